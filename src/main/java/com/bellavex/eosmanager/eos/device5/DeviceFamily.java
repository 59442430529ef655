/*
 * Maps three device families to fixed integer codes 0 to 2, which getCode returns.
 */
package com.bellavex.eosmanager.eos.device5;

public enum DeviceFamily {
    UNKNOWN(0),
    BEVER(1),
    ILLUXTRON(2);
    private int code;
    DeviceFamily(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
