/*
 * Declares a single current-value parameter in the DEVICE_CURR category, whose ordinal 0 selects
 * its one-byte size, "Dummy" label and "%" unit from the parallel arrays, with no icon.
 */
package com.bellavex.eosmanager.eos.device2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceCurr implements EosParameter {
    CURR_DUMMY;

    private int[] sizes = new int[]{
            1
    };

    private String [] descriptions = new String[]{
            "Dummy"
    };

    /**
     * getUnit reads this array by ordinal, so each added constant needs a unit entry here as well.
     */
    private String[] units = new String[]{"%"};

    /* Do not change these methods. They are added to each enum to realize the EosParameter interface */
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        return units[ordinal()];
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }
    @Override
    public int getIconResId() {return 0;}
    @Override
    public int getIndex() {return ordinal();}
    @Override
    public EosCategory getCategory() {return EosCategory.DEVICE_CURR;}

}
