/*
 * Declares a single placeholder parameter in the DEVICE_INFO category: one byte, labelled "Dummy",
 * with an empty unit, icon id 0 and index 0.
 */
package com.bellavex.eosmanager.eos.c.a.device;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceInfo implements EosParameter {

    DEVICE_INFO_DUMMY,
    ;

    private int[] valueSizes = new int[]{
            1,	// DEVICE_INFO_DUMMY,
};

    private String[] descriptions = new String[] {
            "Dummy",	// DEVICE_INFO_DUMMY,
    };



    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        // Only ordinal 0 exists, so this reads valueSizes[0], which is 1.
        return valueSizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_INFO;
    }

}
