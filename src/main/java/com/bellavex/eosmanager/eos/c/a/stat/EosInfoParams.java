package com.bellavex.eosmanager.eos.c.a.stat;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Identity and production values of the EOS_INFO category. There are 43 constants, their sizes add
 * up to 98 bytes, and each ordinal indexes sizes and descriptions.
 */
public enum  EosInfoParams implements EosParameter {
    INFO_PRECONFIG_CONF_PERFORMED, // bool
    INFO_PRECONFIG_INFO_PERFORMED, // bool
    INFO_PRECONFIG_STAT_PERFORMED, // bool
    INFO_DEVICE_UNIQUE_ID, // uint32_t
    INFO_DEVICE_TYPE, // uint8_t
    INFO_DEVICE_SERIAL_NR, // uint32_t
    INFO_ANTENNA_TYPE, // uint8_t
    INFO_AC_SERIAL_NR, // uint32_t
    /**
     * Each MAYOR/MINOR pair shares one label, so the two halves of a version are only told apart
     * by their constants.
     */
    INFO_AC_APP_VERSION_MAYOR, // uint8_t
    INFO_AC_APP_VERSION_MINOR, // uint8_t
    INFO_AC_BL_VERSION_MAYOR, // uint8_t
    INFO_AC_BL_VERSION_MINOR, // uint8_t
    INFO_AC_SD_VERSION_MAYOR, // uint8_t
    INFO_AC_SD_VERSION_MINOR, // uint8_t
    /**
     * From this ordinal (14) onward, the descriptions entries carry no trailing name comment. They
     * line up with the constants by position alone, so count entries before inserting one.
     */
    INFO_BLE_BEVER_COMPANY_CODE, // uint16_t
    INFO_BLE_SHARED_SECRET, // uint32_t
    /**
     * The ten stored-device slots occupy ordinals 16 to 25 at four bytes each, 40 bytes in all.
     */
    INFO_BLE_STORED_DEVICE0, // uint32_t
    INFO_BLE_STORED_DEVICE1, // uint32_t
    INFO_BLE_STORED_DEVICE2, // uint32_t
    INFO_BLE_STORED_DEVICE3, // uint32_t
    INFO_BLE_STORED_DEVICE4, // uint32_t
    INFO_BLE_STORED_DEVICE5, // uint32_t
    INFO_BLE_STORED_DEVICE6, // uint32_t
    INFO_BLE_STORED_DEVICE7, // uint32_t
    INFO_BLE_STORED_DEVICE8, // uint32_t
    INFO_BLE_STORED_DEVICE9, // uint32_t
    /**
     * One byte wide, placed directly after the ten stored-device slots.
     */
    INFO_BLE_DEVICE_WRITE_POINTER, // uint8_t
    INFO_BLE_FORCED_RESTART_AT_UPTIME, // uint32_t
    INFO_BLE_DEVICE_ID_TO_AUTHORIZE, // uint32_t
    /**
     * The step 4 fields at ordinals 29 to 31 are one byte each.
     */
    INFO_STEP4_PAT_SAFETY_CHECK, // uint8_t
    INFO_STEP4_FT_MAX_POWER, // uint8_t
    INFO_STEP4_FT_MIN_POWER, // uint8_t
    /**
     * The step 5 fields at ordinals 32 to 39 are one byte each, so each holds at most 256 distinct
     * values, including the year.
     */
    INFO_STEP5_PAT_SAFETY_CHECK, // uint8_t
    INFO_STEP5_MIN, // uint8_t
    INFO_STEP5_HOUR, // uint8_t
    INFO_STEP5_DAY, // uint8_t
    INFO_STEP5_MONTH, // uint8_t
    INFO_STEP5_YEAR, // uint8_t
    INFO_STEP5_FT_MAX_POWER, // uint8_t
    INFO_STEP5_FT_MIN_POWER, // uint8_t
    /**
     * The two hardware id halves are four bytes each, 8 bytes together.
     */
    INFO_HW_UNIQUE_ID0, // uint32_t
    INFO_HW_UNIQUE_ID1, // uint32_t
    /**
     * This is the last constant. A new constant appended after it needs new entries at the end of
     * both arrays.
     */
    INFO_COMPANY_ID //uint8_t
    ;

    // Sizes for each Enum, same order
    private int[] sizes = {
            1, // INFO_PRECONFIG_CONF_PERFORMED, // bool
            1, // INFO_PRECONFIG_INFO_PERFORMED, // bool
            1, // INFO_PRECONFIG_STAT_PERFORMED, // bool
            4, // INFO_DEVICE_UNIQUE_ID, // uint32_t
            1, // INFO_DEVICE_TYPE, // uint8_t
            4, // INFO_DEVICE_SERIAL_NR, // uint32_t
            1, // INFO_ANTENNA_TYPE, // uint8_t
            4, // INFO_AC_SERIAL_NR, // uint32_t
            1, // INFO_AC_APP_VERSION_MAYOR, // uint8_t
            1, // INFO_AC_APP_VERSION_MINOR, // uint8_t
            1, // INFO_AC_BL_VERSION_MAYOR, // uint8_t
            1, // INFO_AC_BL_VERSION_MINOR, // uint8_t
            1, // INFO_AC_SD_VERSION_MAYOR, // uint8_t
            1, // INFO_AC_SD_VERSION_MINOR, // uint8_t
            2, // INFO_BLE_BEVER_COMPANY_CODE, // uint16_t
            4, // INFO_BLE_SHARED_SECRET, // uint32_t
            4, // INFO_BLE_STORED_DEVICE0, // uint32_t
            4, // INFO_BLE_STORED_DEVICE1, // uint32_t
            4, // INFO_BLE_STORED_DEVICE2, // uint32_t
            4, // INFO_BLE_STORED_DEVICE3, // uint32_t
            4, // INFO_BLE_STORED_DEVICE4, // uint32_t
            4, // INFO_BLE_STORED_DEVICE5, // uint32_t
            4, // INFO_BLE_STORED_DEVICE6, // uint32_t
            4, // INFO_BLE_STORED_DEVICE7, // uint32_t
            4, // INFO_BLE_STORED_DEVICE8, // uint32_t
            4, // INFO_BLE_STORED_DEVICE9, // uint32_t
            1, // INFO_BLE_DEVICE_WRITE_POINTER, // uint8_t
            4, // INFO_BLE_FORCED_RESTART_AT_UPTIME, // uint32_t
            4, // INFO_BLE_DEVICE_ID_TO_AUTHORIZE, // uint32_t
            1, // INFO_STEP4_PAT_SAFETY_CHECK, // uint8_t
            1, // INFO_STEP4_FT_MAX_POWER, // uint8_t
            1, // INFO_STEP4_FT_MIN_POWER, // uint8_t
            1, // INFO_STEP5_PAT_SAFETY_CHECK, // uint8_t
            1, // INFO_STEP5_MIN, // uint8_t
            1, // INFO_STEP5_HOUR, // uint8_t
            1, // INFO_STEP5_DAY, // uint8_t
            1, // INFO_STEP5_MONTH, // uint8_t
            1, // INFO_STEP5_YEAR, // uint8_t
            1, // INFO_STEP5_FT_MAX_POWER, // uint8_t
            1, // INFO_STEP5_FT_MIN_POWER, // uint8_t
            4, // INFO_HW_UNIQUE_ID0, // uint32_t
            4, // INFO_HW_UNIQUE_ID1, // uint32_t
            1, // INFO_COMPANY_ID //uint8_t
    };

    // Descriptions for each Enum, same order
    private String[] descriptions = {
            "Conf preconfig performed", // INFO_PRECONFIG_CONF_PERFORMED,
            "Info preconfig performed", // INFO_PRECONFIG_INFO_PERFORMED,
            "Stat preconfig performed", // INFO_PRECONFIG_STAT_PERFORMED,
            "Unique ID", // INFO_DEVICE_UNIQUE_ID,
            "Type", // INFO_DEVICE_TYPE,
            "Serial number", // INFO_DEVICE_SERIAL_NR,
            "Antenna type", // INFO_ANTENNA_TYPE,
            "Serial number", // INFO_AC_SERIAL_NR,
            "Software version", // INFO_AC_APP_VERSION_MAYOR,
            "Software version", // INFO_AC_APP_VERSION_MINOR,
            "Bootloader version", // INFO_AC_BL_VERSION_MAYOR,
            "Bootloader version", // INFO_AC_BL_VERSION_MINOR,
            "SoftDevice version", // INFO_AC_SD_VERSION_MAYOR,
            "SoftDevice version", // INFO_AC_SD_VERSION_MINOR,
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
            "Company id",
    };

    @Override
    public String getLabel() {
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    /**
     * Returns the byte width by ordinal, for example 2 for INFO_BLE_BEVER_COMPANY_CODE at ordinal
     * 14.
     */
    @Override
    public int getSize() {
        return sizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    /**
     * The index is the declaration position. Reordering constants also reorders which description
     * each one gets.
     */
    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_INFO;
    }
}
