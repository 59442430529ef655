/*
 * Describes the information parameters of the EOS_INFO category. Each constant's ordinal indexes a
 * byte-size array and a label array, and the ordinal also serves as the parameter's index. No
 * constant has a unit or an icon. The 43 constants are grouped by blank lines, and both arrays
 * follow the declaration order entry for entry.
 */
package com.bellavex.eosmanager.eos.eoscontrol;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum EosInfo implements EosParameter {
    INFO_PRECONFIG_CONF_PERFORMED,
    INFO_PRECONFIG_INFO_PERFORMED,
    INFO_PRECONFIG_STAT_PERFORMED,
    /**
     * Four bytes wide, as is the serial number at ordinal 5; every other entry from ordinal 0 to
     * 13 is one byte.
     */
    INFO_DEVICE_UNIQUE_ID,
    INFO_DEVICE_TYPE,
    INFO_DEVICE_SERIAL_NR,
    INFO_MAX_OUTPUT_POWER_W,
    INFO_NR_LEDS,
    INFO_OPTIC_TYPE,
    INFO_OPTIC_SYMMETRY,
    INFO_COLOR_TEMP,
    INFO_LED_TYPE,
    INFO_PIR_TYPE,
    INFO_ANTENNA_TYPE,

    INFO_LC_SERIAL_NR,
    /**
     * The major and minor parts share a label, so ordinals 15 and 16 both read "Software version",
     * and only the index tells them apart. The same holds for the bootloader pair (17, 18) and the
     * SoftDevice pair (19, 20), and the serial number at ordinal 14 repeats the label at ordinal
     * 5.
     */
    INFO_LC_APP_VERSION_MAYOR,
    INFO_LC_APP_VERSION_MINOR,
    INFO_LC_BL_VERSION_MAYOR,
    INFO_LC_BL_VERSION_MINOR,
    INFO_LC_SD_VERSION_MAYOR,
    INFO_LC_SD_VERSION_MINOR,

    /**
     * Ordinal 21 is the only two-byte entry in this enum; the shared secret at ordinal 22 is four
     * bytes.
     */
    INFO_BLE_BEVER_COMPANY_CODE,
    INFO_BLE_SHARED_SECRET,

    /**
     * Ten four-byte slots at ordinals 23 to 32, labelled "Stored device 0" to "Stored device 9".
     */
    INFO_BLE_STORED_DEVICE0,
    INFO_BLE_STORED_DEVICE1,
    INFO_BLE_STORED_DEVICE2,
    INFO_BLE_STORED_DEVICE3,
    INFO_BLE_STORED_DEVICE4,
    INFO_BLE_STORED_DEVICE5,
    INFO_BLE_STORED_DEVICE6,
    INFO_BLE_STORED_DEVICE7,
    INFO_BLE_STORED_DEVICE8,
    INFO_BLE_STORED_DEVICE9,

    /**
     * Ordinal 33 is one byte and is followed by two four-byte values at ordinals 34 and 35.
     */
    INFO_BLE_DEVICE_WRITE_POINTER,
    INFO_BLE_FORCED_RESTART_AT_UPTIME,
    INFO_BLE_DEVICE_ID_TO_AUTHORIZE,

    /**
     * Two four-byte values at ordinals 36 and 37.
     */
    INFO_HW_UNIQUE_ID0,
    INFO_HW_UNIQUE_ID1,

    /**
     * One byte at ordinal 38. The four test-mode entries after it are four bytes each, ending at
     * ordinal 42.
     */
    INFO_COMPANY_ID,
    INFO_TESTMODE_DATA0,
    INFO_TESTMODE_DATA1,
    INFO_TESTMODE_DATA2,
    INFO_TESTMODE_DATA3

    ;


    /**
     * Widths in bytes per constant, in declaration order, with no names beside the entries. Any
     * change to the constant list must therefore be matched by counting. For example, sizes[21] =
     * 2 is the company code entry.
     */
    private int[] sizes = new int[]{
            1,
            1,
            1,
            4,
            1,
            4,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            1,
            4,
            1,
            1,
            1,
            1,
            1,
            1,
            2,
            4,
            4,
            4,
            4,
            4,
            4,
            4,
            4,
            4,
            4,
            4,
            1,
            4,
            4,
            4,
            4,
            1,
            4,
            4,
            4,
            4
    };

    /**
     * Labels in the same order, with blank lines marking the constant groups; getLabel returns
     * descriptions[ordinal()].
     */
    private String [] descriptions = new String[]{
            "Conf preconfig performed",
            "Info preconfig performed",
            "Stat preconfig performed",
            "Unique ID",
            "Type",
            "Serial number",
            "Maximum output power",
            "Number of LED's",
            "Type of optic",
            "Optic symmetry",
            "Color temperature",
            "LED type",
            "PIR type",
            "Antenna type",

            "Serial number",
            "Software version",
            "Software version",
            "Bootloader version",
            "Bootloader version",
            "SoftDevice version",
            "SoftDevice version",

            "Company code",
            "Shared EOS id",
            "Stored device 0",
            "Stored device 1",
            "Stored device 2",
            "Stored device 3",
            "Stored device 4",
            "Stored device 5",
            "Stored device 6",
            "Stored device 7",
            "Stored device 8",
            "Stored device 9",
            "Write pointer",
            "Forced reset at uptime",
            "Device identifier to authorize",

            "Device unique HW id 0",
            "Device unique HW id 1",

            "Company id",
            "Testmode data 0",
            "Testmode data 1",
            "Testmode data 2",
            "Testmode data 3"
    };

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
    /**
     * Always 0, since this enum defines no icon array.
     */
    @Override
    public int getIconResId() {return 0;}
    @Override
    public int getIndex() {return ordinal();}
    @Override
    public EosCategory getCategory() {return EosCategory.EOS_INFO;}


}
