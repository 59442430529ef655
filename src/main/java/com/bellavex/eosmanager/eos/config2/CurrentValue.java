package com.bellavex.eosmanager.eos.config2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Same ordinal-indexed layout as the other parameter enums. The sizes and descriptions arrays need
 * one entry per constant, 12 each, in declaration order.
 */
public enum CurrentValue implements EosParameter {
    EOS_CURR_AUTHORIZED_DEVICE_ID,             /*!< The device currently authorized */
    EOS_CURR_TIME_AUTHORIZED,                  /*!< When the current device was authorized */
    EOS_CURR_TIME_SINCE_LAST_MOTION_SHARED_S,  /*!< The time since last shared motion event */
    EOS_CURR_TIME_SINCE_LAST_MOTION_USED_S,    /*!< The time since last used motion event */
    EOS_CURR_TIME_SINCE_LAST_LIGHT_SHARED_S,   /*!< The time since last shared light event */
    EOS_CURR_VALUE_LAST_LIGHT_SHARED,          /*!< The last value of shared light */
    EOS_CURR_TIME_SINCE_LAST_LIGHT_USED_S,     /*!< The time since last used light event */
    EOS_CURR_VALUE_LAST_LIGHT_USED,            /*!< The last value of used light */
    EOS_CURR_TIME_SINCE_LAST_LEVEL_SHARED_S,   /*!< The time since last shared level event */
    EOS_CURR_VALUE_LAST_LEVEL_SHARED,          /*!< The last value of shared level */
    EOS_CURR_TIME_SINCE_LAST_LEVEL_USED_S,     /*!< The time since last used level event */
    EOS_CURR_VALUE_LAST_LEVEL_USED;            /*!< The last value of used level */

    /**
     * Every value here is 4 bytes wide. A new constant of another width needs its own correct
     * entry, not a copy of the last one.
     */
    private int[] sizes = {
            4,  // AUTHORIZED_DEVICE_ID
            4,  // TIME_AUTHORIZED
            4,  // TIME_SINCE_LAST_MOTION_SHARED_S
            4,  // TIME_SINCE_LAST_MOTION_USED_S
            4,  // TIME_SINCE_LAST_LIGHT_SHARED_S
            4,  // VALUE_LAST_LIGHT_SHARED
            4,  // TIME_SINCE_LAST_LIGHT_USED_S
            4,  // VALUE_LAST_LIGHT_USED
            4,  // TIME_SINCE_LAST_LEVEL_SHARED_S
            4,  // VALUE_LAST_LEVEL_SHARED
            4,  // TIME_SINCE_LAST_LEVEL_USED_S
            4   // VALUE_LAST_LEVEL_USED
    };

    private String[] descriptions = {
            "Current device id authorized",
            "Current device id authorization time",
            "Time since last motion shared",
            "Time since last motion used",
            "Time since last light shared",
            "Value last light shared",
            "Time since last light used",
            "Value last light used",
            "Time since last level shared",
            "Value last level shared",
            "Time since last level used",
            "Value last level used"
    };

    @Override
    public String getLabel() {
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        return sizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        // No constant in this category has an icon.
        return 0;
    }

    @Override
    public int getIndex() {
        // The index is the ordinal, so reordering the constants changes the index reported for
        // each.
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_CURR;
    }
}
