/*
 * Maps four device capabilities to fixed integer codes, 30 down to 27, which getCode returns.
 */
package com.bellavex.eosmanager.eos.device5;

public enum  Capability {
    EXPORT_STATS(30),
    ADD_GROUPS(29),
    SENSOR_SHARING(28),
    EXT_STATS(27);
    private int code;
    Capability(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
