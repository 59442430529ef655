/*
 * Describes 11 current-status values as EOS_CURR parameters. Each constant passes its ordinal() as
 * an index into two parallel arrays to get its label and size, and getIndex returns that same
 * ordinal, so the constants and both arrays must stay in matching order. Unit is always empty and
 * icon id always 0.
 */
package com.bellavex.eosmanager.eos.stats;

import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.field.EosCategory;

public enum EosCurrentStatus implements EosParameter {
    CURR_SEC_CHALLENGE_TO_APP, // UINT32
    CURR_AUTHORIZED_DEVICE_ID, // UINT32
    CURR_TIME_AUTHORIZED, // UINT32
    CURR_TEST_MODE_USED,
    CURR_ANALOGIN_LAST_CALCULATED_PERC, //UINT8
    CURR_ANALOGIN_LAST_REPORTED_PERC, //UINT8
    CURR_NTW_COMPLETE_FAILURE, //UINT8
    CURR_NTW_NR_DEVICES_LAST_CHECK,
    CURR_TIME_SINCE_EVENT_S_DIGITALIN0, //UINT32
    CURR_TIME_SINCE_EVENT_S_DIGITALIN1, //UINT32
    CURR_RELAY_CURRENT_PIN_STATE; //UINT8

    /**
     * Each constant marked UINT32 has size 4 and each marked UINT8 has size 1; for example
     * CURR_TIME_SINCE_EVENT_S_DIGITALIN0 at ordinal 8 reads lengths[8] = 4.
     */
    private int[] lengths = {4,4,4,1,1,1,1,1,4,4,1};
    private String[] descriptions = {
            "Current security challenge to app",
            "Current device id authorized",
            "Current device id authorization time",
            "Test mode used",
            "Last calculated perc",
            "Last reported perc",
            "Network completeness failure",
            "Nr devices last check",
            "Time since digital in 0 event",
            "Time since digital in 1 event",
            "Current relay pin state"
 };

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
        return 0; //no icon
    }

    @Override
    public int getIndex() {
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_CURR;
    }

}
