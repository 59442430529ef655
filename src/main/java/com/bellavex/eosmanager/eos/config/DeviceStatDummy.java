/*
 * Single placeholder parameter in the DEVICE_STAT category. With one constant at ordinal 0, label
 * lookup gives "Dummy", size lookup gives 1, and unit and icon id are fixed at empty and 0.
 */
package com.bellavex.eosmanager.eos.config;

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
