/*
 * Describes the device's maximum output power as a single EosParameter constant in the DEVICE_INFO
 * category. Size, label and unit are read by ordinal from per-constant arrays.
 */
package com.bellavex.eosmanager.eos.params.device;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum MaxOutputInfo implements EosParameter {
    INFO_MAX_OUTPUT_POWER_W;

    private int[] sizes = {1};
    private String[] names = {"Maximum output power"};
    private String[] units = {"", "W", "", "", "", "", "", "", "",
            "W", "W", "", "", "", "", "",
            "", "W", "W"};

    @Override
    public String getLabel() {
        return names[ordinal()];
    }

    @Override
    public String getUnit() {
        // With the single constant at ordinal 0, this returns units[0], the empty string.
        return units[ordinal()];
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }

    @Override
    public int getIconResId() {
        // No icon is attached.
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
