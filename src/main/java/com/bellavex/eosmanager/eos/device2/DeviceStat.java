/*
 * Declares one statistics parameter in the DEVICE_STAT category. Its ordinal 0 picks a one-byte
 * size, the "Dummy" label and the "x" unit, and it reports icon id 0.
 */
package com.bellavex.eosmanager.eos.device2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceStat implements EosParameter {
    STAT_DUMMY;

    private int[] sizes = new int[]{
            1
    };

    private String [] descriptions = new String[]{
            "Dummy"
    };

    /**
     * getUnit reads this array at the ordinal, so a new constant without an entry here would throw
     * ArrayIndexOutOfBoundsException on that call.
     */
    private String[] units = new String[]{"x"};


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
    public EosCategory getCategory() {return EosCategory.DEVICE_STAT;}


}
