/*
 * Lists the package kinds, each with a numeric code and the UserLevel it needs, which is BASIC for
 * every constant; the codes run from 0 to 5 in declaration order, so each code equals its
 * constant's ordinal.
 */
package com.bellavex.eosmanager.eos.packages;

import com.bellavex.eosmanager.main.UserLevel;

public enum PackageType {

    CONFIG_PACKAGE(0, UserLevel.BASIC),
    PREMIUM_PACKAGE(1, UserLevel.BASIC),
    SENSOR_SHARING_PACKAGE(2, UserLevel.BASIC),
    BRIDGE_PACKAGE(3, UserLevel.BASIC),
    STATISTICS_PACKAGE(4, UserLevel.BASIC),
    KEEP_ALIVE_FALLBACK(5, UserLevel.BASIC);


    private int code;
    private UserLevel tier;

    private PackageType(int code, UserLevel tier) {
        this.code = code;
        this.tier = tier;
    }

    public int getCode() {
        return code;
    }

    public UserLevel getTier() {
        return tier;
    }
}
