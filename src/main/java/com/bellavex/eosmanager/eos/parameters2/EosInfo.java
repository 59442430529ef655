package com.bellavex.eosmanager.eos.parameters2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Device information values in the EOS_INFO category. Size, label and unit are read by ordinal()
 * from three parallel arrays of 51 entries each. The arrays must follow the constant order
 * exactly, or a constant reads another constant's row or throws ArrayIndexOutOfBoundsException.
 * The sizes add up to 109 bytes.
 */
public enum EosInfo implements EosParameter {
    /**
     * Three 1-byte preconfig flags, one each for conf, info and stat.
     */
    INFO_PRECONFIG_CONF_PERFORMED,
    INFO_PRECONFIG_INFO_PERFORMED,
    INFO_PRECONFIG_STAT_PERFORMED,

    INFO_DEVICE_UNIQUE_ID, // 4 bytes
    INFO_DEVICE_TYPE,
    INFO_DEVICE_SERIAL_NR, // 4 byte

    /**
     * Labelled "Serial number", like INFO_DEVICE_SERIAL_NR and INFO_LC_SERIAL_NR. Only the
     * constant distinguishes the three.
     */
    INFO_LL_SERIAL_NR, // 4 bytes

    /**
     * One byte each. The maximum output power carries the unit "W", so it holds at most 255 if
     * read as unsigned.
     */
    INFO_MAX_OUTPUT_POWER_W,
    INFO_NR_LEDS,
    INFO_OPTIC_TYPE,
    INFO_OPTIC_SYMMETRY,
    INFO_COLOR_TEMP,
    INFO_LED_TYPE,
    INFO_PIR_TYPE,
    INFO_ANTENNA_TYPE,

    INFO_LC_SERIAL_NR, // 4 byte
    /**
     * Each MAYOR/MINOR pair shares one label ("Software version", "Bootloader version",
     * "SoftDevice version"), so the label does not show which half a value is.
     */
    INFO_LC_APP_VERSION_MAYOR,
    INFO_LC_APP_VERSION_MINOR,
    INFO_LC_BL_VERSION_MAYOR,
    INFO_LC_BL_VERSION_MINOR,
    INFO_LC_SD_VERSION_MAYOR, // SoftDevice
    INFO_LC_SD_VERSION_MINOR, // SoftDevice

    /**
     * The company code is 2 bytes, and the shared secret is 4 bytes.
     */
    INFO_BLE_BEVER_COMPANY_CODE, // 2 bytes
    INFO_BLE_SHARED_SECRET, // 4 bytes
    /**
     * Ten consecutive 4-byte slots. Slot k has ordinal INFO_BLE_STORED_DEVICE0.ordinal() + k, as
     * long as none is inserted or reordered.
     */
    INFO_BLE_STORED_DEVICE0, // 4 bytes
    INFO_BLE_STORED_DEVICE1, // 4 bytes
    INFO_BLE_STORED_DEVICE2, // 4 bytes
    INFO_BLE_STORED_DEVICE3, // 4 bytes
    INFO_BLE_STORED_DEVICE4, // 4 bytes
    INFO_BLE_STORED_DEVICE5, // 4 bytes
    INFO_BLE_STORED_DEVICE6, // 4 bytes
    INFO_BLE_STORED_DEVICE7, // 4 bytes
    INFO_BLE_STORED_DEVICE8, // 4 bytes
    INFO_BLE_STORED_DEVICE9, // 4 bytes
    /**
     * A single byte that follows the ten stored device slots.
     */
    INFO_BLE_DEVICE_WRITE_POINTER, // 1 byte

    INFO_BLE_FORCED_RESTART_AT_UPTIME, // 4 bytes
    INFO_BLE_DEVICE_ID_TO_AUTHORIZE, // 4 bytes

    // Step 4
    INFO_STEP4_PAT_SAFETY_CHECK,
    /**
     * Both FT power values are 1 byte with the unit "W", as are the step 5 ones.
     */
    INFO_STEP4_FT_MAX_POWER,
    INFO_STEP4_FT_MIN_POWER,

    // Step 5
    INFO_STEP5_PAT_SAFETY_CHECK,
    /**
     * Each date or time part is one byte, so the year cannot hold a four-digit number.
     */
    INFO_STEP5_MIN,
    INFO_STEP5_HOUR,
    INFO_STEP5_DAY,
    INFO_STEP5_MONTH,
    INFO_STEP5_YEAR,
    INFO_STEP5_FT_MAX_POWER,
    INFO_STEP5_FT_MIN_POWER,

    /**
     * Two 4-byte hardware ids.
     */
    INFO_HW_UNIQUE_ID0,
    INFO_HW_UNIQUE_ID1,
    /**
     * This is the last constant. Appending after it keeps all existing indices unchanged.
     */
    INFO_COMPANY_ID
    ;

    private int[] sizes = new int[] {                                                            // BYTES   PARAMETER
            1,                                          //  1     Conf preconfig performed
            1,                                          //  1     Info preconfig performed
            1,                                          //  1     Stat preconfig performed
            4,                                          //  4     Unique ID
            1,                                          //  1     Type
            4,                                          //  4     Serial number
            4,                                          //  4     Serial number
            1,                                          //  1     Maximum output power
            1,                                          //  1     Number of LED's
            1,                                          //  1     Type of optic
            1,                                          //  1     Optic symmetry
            1,                                          //  1     Color temperature
            1,                                          //  1     LED type
            1,                                          //  1     PIR type
            1,                                          //  1     Antenna type
            4,                                          //  4     Serial number
            1,                                          //  1     Software version
            1,                                          //  1     Software version
            1,                                          //  1     Bootloader version
            1,                                          //  1     Bootloader version
            1,                                          //  1     SoftDevice version
            1,                                          //  1     SoftDevice version
            2,                                          //  2     Company code
            4,                                          //  4     Shared EOS id
            4,                                          //  4     Stored device 0
            4,                                          //  4     Stored device 1
            4,                                          //  4     Stored device 2
            4,                                          //  4     Stored device 3
            4,                                          //  4     Stored device 4
            4,                                          //  4     Stored device 5
            4,                                          //  4     Stored device 6
            4,                                          //  4     Stored device 7
            4,                                          //  4     Stored device 8
            4,                                          //  4     Stored device 9
            1,                                          //  1     Write pointer
            4,                                          //  4     Forced reset at uptime
            4,                                          //  4     Device identifier to authorize
            1,                                          //  1     Step 4 PAT safety check
            1,                                          //  1     Step 4 FT Max power
            1,                                          //  1     Step 4 FT Min power
            1,                                          //  1     Step 5 PAT safety check
            1,                                          //  1     Step 5 min
            1,                                          //  1     Step 5 hour
            1,                                          //  1     Production date
            1,                                          //  1     Step 5 month
            1,                                          //  1     Step 5 year
            1,                                          //  1     Step 5 FT Max power
            1,                                          //  1     Step 5 FT Min power
            4,                                          //  4     Device unique HW id 0
            4,                                          //  4     Device unique HW id 1
            1                                           //  1     Company id
    };

    /**
     * "Serial number" appears three times, and the version labels appear in pairs. A label cannot
     * identify a constant.
     */
    private String [] descriptions = {
            "Conf preconfig performed",
            "Info preconfig performed",
            "Stat preconfig performed",
            "Unique ID",
            "Type",
            "Serial number",
            "Serial number",
            "Maximum output power",
            "Number of LED's",
            "Type of optic",
            "Optic symmetry",
            "Color temperature",
            "LED type",
            "PIR type",
            "Antenna type",
            "Serial number", // LC
            "Software version", // LC
            "Software version", // LC
            "Bootloader version", // LC
            "Bootloader version", // LC
            "SoftDevice version", // LC
            "SoftDevice version", // LC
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
            "Step 4 PAT safety check",
            "Step 4 FT Max power",
            "Step 4 FT Min power",
            "Step 5 PAT safety check",
            "Step 5 min",
            "Step 5 hour",
            "Production date",
            "Step 5 month",
            "Step 5 year",
            "Step 5 FT Max power",
            "Step 5 FT Min power",
            "Device unique HW id 0",
            "Device unique HW id 1",
            "Company id"
    };

    /**
     * Only maximum output power and the four FT power entries have a unit, "W".
     */
    private String [] units = {
            "",                 // Conf preconfig performed
            "",                 // Info preconfig performed
            "",                 // Stat preconfig performed
            "",                 // Unique ID
            "",                 // Type
            "",                 // Serial number
            "",                 // Serial number
            "W",                // Maximum output power
            "",                 // Number of LED's
            "",                 // Type of optic
            "",                 // Optic symmetry
            "",                 // Color temperature
            "",                 // LED type
            "",                 // PIR type
            "",                 // Antenna type
            "",                 // Serial number // LC
            "",                 // Software version // LC
            "",                 // Software version // LC
            "",                 // Bootloader version // LC
            "",                 // Bootloader version // LC
            "",                 // SoftDevice version // LC
            "",                 // SoftDevice version // LC
            "",                 // Company code
            "",                 // Shared EOS id
            "",                 // Stored device 0
            "",                 // Stored device 1
            "",                 // Stored device 2
            "",                 // Stored device 3
            "",                 // Stored device 4
            "",                 // Stored device 5
            "",                 // Stored device 6
            "",                 // Stored device 7
            "",                 // Stored device 8
            "",                 // Stored device 9
            "",                 // Write pointer
            "",                 // Forced reset at uptime
            "",                 // Device identifier to authorize
            "",                 // Step 4 PAT safety check
            "W",                // Step 4 FT Max power
            "W",                // Step 4 FT Min power
            "",                 // Step 5 PAT safety check
            "",                 // Step 5 min
            "",                 // Step 5 hour
            "",                 // Production date
            "",                 // Step 5 month
            "",                 // Step 5 year
            "W",                // Step 5 FT Max power
            "W",                // Step 5 FT Min power
            "",                 // Device unique HW id 0
            "",                 // Device unique HW id 1
            ""                  // Company id
    };

    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        return units[ordinal()];
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }

    /**
     * No info parameter has an icon, so this always returns 0.
     */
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
        return EosCategory.EOS_INFO;
    }
}
