/*
 * Lists the device's current-state values as enum constants and serves each one's size and label
 * from private tables indexed by ordinal(), under the EOS_CURR category. The sizes follow the type
 * comments: 4 for each uint32, 2 for the uint16 and 1 for the bool.
 */
package com.bellavex.eosmanager.eos.c.a.stat;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum  EosCurrentParams implements EosParameter {
    CURR_SEC_CHALLENGE_TO_APP, // uint32
    CURR_AUTHORIZED_DEVICE_ID, // uint32
    CURR_TIME_AUTHORIZED, // uint32
    CURR_TEST_MODE_USED, // bool
    /**
     * This is the last constant and has no trailing comma; any added constant needs matching
     * entries at the same position in sizes and descriptions.
     */
    CURR_TIME_SINCE_EVENT_S_DIGITALIN0 // uint16
    ;


    // Sizes for each Enum, same order
    private int[] sizes = {
            4, // CURR_SEC_CHALLENGE_TO_APP,
            4, // CURR_AUTHORIZED_DEVICE_ID,
            4, // CURR_TIME_AUTHORIZED,
            1, // CURR_TEST_MODE_USED
            2, // CURR_TIME_SINCE_EVENT_S_DIGITALIN0
    };

    // Descriptions for each Enum, same order
    private String[] descriptions = {
            "Current security challenge to app", // CURR_SEC_CHALLENGE_TO_APP
            "Current device id authorized", // CURR_AUTHORIZED_DEVICE_ID
            "Current device id authorization time", // CURR_TIME_AUTHORIZED,
            "Test mode used", // CURR_TEST_MODE_USED
            "Time since digital in event" // CURR_TIME_SINCE_EVENT_S_DIGITALIN0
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
        // Unlike the configuration table, there is no icon table here, so every constant returns
        // 0.
        return 0;
    }

    @Override
    public int getIndex() {
        return ordinal();
    }

@Override
    public EosCategory getCategory() {
        return EosCategory.EOS_CURR;
    }
}
