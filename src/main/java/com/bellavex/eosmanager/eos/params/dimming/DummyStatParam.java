/*
 * Provides one placeholder constant, DEVICE_STAT_DUMMY, in the DEVICE_STAT category. Its label
 * "Dummy" and size 1 come by ordinal from one-entry arrays, and it reports an empty unit, icon 0
 * and index 0.
 */
package com.bellavex.eosmanager.eos.params.dimming;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DummyStatParam implements EosParameter{
    DEVICE_STAT_DUMMY;

    private int[] sizes = {1};
    private String[] names = {"Dummy"};

    @Override
    public String getLabel() {
        return names[ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public int getIndex() {
        // The only constant has ordinal 0, so the index is always 0.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_STAT;
    }
}
