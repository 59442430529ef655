package com.bellavex.eosmanager.eos.device;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * The DEVICE_INFO category has one placeholder constant. Each array below has exactly one entry,
 * and each array must grow with any added constant.
 */
public enum  DeviceInfoParams implements EosParameter {
    DEVICE_INFO_DUMMY // uint8
    ;

    // Sizes for each Enum, same order
    private int[] sizes = {
            1, // DEVICE_INFO_DUMMY, uint8_t

    };

    // Descriptions for each Enum, same order
    private String[] descriptions = {
            "", // DEVICE_INFO_DUMMY,
    };

    // Units for each Enum, same order
    private String[] units = {
            "", // DEVICE_INFO_DUMMY,
    };

    @Override
    public String getLabel() {
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return units[this.ordinal()];
    }

    @Override
    public int getSize() {
        // Always 1 while only the placeholder exists.
        return sizes[this.ordinal()];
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
