/*
 * Describes each device configuration parameter for the EosParameter interface. The constant's
 * ordinal indexes three parallel arrays to give its byte size, display label and icon id, and the
 * ordinal is also returned as the parameter's index. Every constant belongs to the DEVICE_CONF
 * category. Because the constant order fixes every lookup, a constant that is added or moved must
 * be matched at the same position in sizes, descriptions and icons.
 */
package com.bellavex.eosmanager.eos.device2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceConf implements EosParameter {
    DEVICE_CONF_WRITEPRICES_NR_PRICES,
    DEVICE_CONF_WRITEPRICES_CHAR_1,
    DEVICE_CONF_WRITEPRICES_DOT_1,
    DEVICE_CONF_WRITEPRICES_CHAR_2,
    DEVICE_CONF_WRITEPRICES_DOT_2,
    DEVICE_CONF_WRITEPRICES_CHAR_3,
    DEVICE_CONF_WRITEPRICES_DOT_3,
    DEVICE_CONF_WRITEPRICES_CHAR_4,
    DEVICE_CONF_WRITEPRICES_DOT_4,
    DEVICE_CONF_WRITEPRICES_CHAR_5,
    DEVICE_CONF_WRITEPRICES_DOT_5,
    /**
     * The three send intervals are the only two-byte entries. For example, SEND_PRICES_INTERVAL_S
     * has ordinal 12, so getSize reads sizes[12] = 2 and getLabel returns "Send prices interval".
     */
    DEVICE_CONF_SEND_ADDRESSES_INTERVAL_S,
    DEVICE_CONF_SEND_PRICES_INTERVAL_S,
    DEVICE_CONF_SEND_BRIGHTNESS_INTERVAL_S,
    DEVICE_CONF_FORCE_BRIGHTNESS,
    DEVICE_CONF_BRIGHTNESS_PERC,
    DEVICE_CONF_DIGITNET_TO_DIGITS_REQUEST_UPDATE_CONF,
    DEVICE_CONF_EXT_MOTION_RESPONSE,
    DEVICE_CONF_DIGIT_VOLTAGE_CONFIG;

    /**
     * Byte width per constant, in declaration order. As an instance field initializer, it is built
     * once for each constant. An entry missing here makes getSize throw
     * ArrayIndexOutOfBoundsException for the constants past the end.
     */
    private int[] sizes = new int[]{
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            2,
            2,
            2,
            1,
            1,
            1,
            1,
            1

    };

    private String [] descriptions = new String[]{
            "Number of prices",
            "Character 1 (digitnet charset)",
            "Use dot 1 (if any)",
            "Character 2 (digitnet charset)",
            "Use dot 2 (if any)",
            "Character 3 (digitnet charset)",
            "Use dot 3 (if any)",
            "Character 4 (digitnet charset)",
            "Use dot 4 (if any)",
            "Character 5 (digitnet charset)",
            "Use dot 5 (if any)",
            "Send addresses interval",
            "Send prices interval",
            "Send brightness interval",
            "Force brightness",
            "Brightness",
            "Update conf on direct digitnet request",
            "Ext motion response (1: rand, 2: count)",
            "Voltage to digits (1: 9.5V, 2:10.8V, else 7.8V. Reboot!)"
    };
    /**
     * All zeros, so getIconResId returns 0, which is never a valid Android resource id, for every
     * constant in this enum.
     */
    private int[] icons = new int[]{0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0};


    /* Do not change these methods. They are added to each enum to realize the EosParameter interface */
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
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
    public int getIconResId() {return icons[ordinal()];}
    @Override
    public int getIndex() {return ordinal();}
    @Override
    public EosCategory getCategory() {return EosCategory.DEVICE_CONF;}


}
