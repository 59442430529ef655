/*
 * Single placeholder parameter in the DEVICE_STAT category. Its lone constant has ordinal 0, which
 * selects "Dummy" as label and 1 as size from the one-element arrays; unit stays empty and icon id
 * stays 0.
 */
package com.bellavex.eosmanager.eos.deviceinfo;

import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.field.EosCategory;

/**
 * Dummy parameter
 */


public enum DeviceStatDummy implements EosParameter {
    DEVICE_STAT_DUMMY;

    private int[] lengths = {1};
    private String[] descriptions ={"Dummy"};

    @Override
    public String getLabel(){
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return ""; //no unit
    }

    @Override
    public int getSize() {
        return lengths[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0; //not icon used
    }

    @Override
    public int getIndex() {
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_STAT;
    }

}
