/*
 * Enumerates the EOS device information parameters and gives each one a label, a width, a fixed
 * index and the EOS_INFO category. getLabel and getSize look up the constant's ordinal in two
 * parallel arrays, and getIndex returns that same ordinal. As a result, the arrays and the
 * constant order must change together. No constant has an icon.
 */
package com.bellavex.eosmanager.eos.field.param.eos;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum EosInfo implements EosParameter {

    /**
     * Declaration order defines every index. For example, INFO_BLE_STORED_DEVICE0 to
     * INFO_BLE_STORED_DEVICE9 occupy ordinals 24 to 33, so adding a constant before them shifts
     * all ten slots.
     */
    INFO_PRECONFIG_CONF_PERFORMED,
    INFO_PRECONFIG_INFO_PERFORMED,
    INFO_PRECONFIG_STAT_PERFORMED,
    INFO_DEVICE_UNIQUE_ID,
    INFO_DEVICE_TYPE,
    INFO_DEVICE_SERIAL_NR,
    INFO_LL_SERIAL_NR,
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
     * The MAYOR and MINOR constants share one label, such as "Software version" at ordinals 16 and
     * 17. A view that shows only labels therefore cannot tell the two parts apart, and the
     * constant itself must be used.
     */
    INFO_LC_APP_VERSION_MAYOR,
    INFO_LC_APP_VERSION_MINOR,
    INFO_LC_BL_VERSION_MAYOR,
    INFO_LC_BL_VERSION_MINOR,
    INFO_LC_SD_VERSION_MAYOR,
    INFO_LC_SD_VERSION_MINOR,
    INFO_BLE_BEVER_COMPANY_CODE,
    INFO_BLE_SHARED_SECRET,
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
    INFO_BLE_DEVICE_WRITE_POINTER,
    INFO_BLE_FORCED_RESTART_AT_UPTIME,
    INFO_BLE_DEVICE_ID_TO_AUTHORIZE,
    INFO_STEP4_PAT_SAFETY_CHECK,
    INFO_STEP4_FT_MAX_POWER,
    INFO_STEP4_FT_MIN_POWER,
    INFO_STEP5_PAT_SAFETY_CHECK,
    INFO_STEP5_MIN,
    INFO_STEP5_HOUR,
    INFO_STEP5_DAY,
    INFO_STEP5_MONTH,
    INFO_STEP5_YEAR,
    INFO_STEP5_FT_MAX_POWER,
    INFO_STEP5_FT_MIN_POWER,
    INFO_HW_UNIQUE_ID0,
    INFO_HW_UNIQUE_ID1,
    INFO_COMPANY_ID;

    /**
     * Widths are 1, 2 or 4. INFO_BLE_BEVER_COMPANY_CODE, at ordinal 22, is the only 2-wide entry.
     * The ten stored-device slots are each 4 wide, so together they span 40 of the widths.
     */
    private int[] byteSizes = new int[] {1,1,1,4,1,4,4,1,1,1,1,1,1,1,1,4,1,1,1,1,1,1,2,4,4,4,4,4,4,4,4,4,4,4,1,4,4,1,1,1,1,1,1,1,1,1,1,1,4,4,1};
    /**
     * Labels repeat: "Serial number" appears at ordinals 5, 6 and 15, and each version label
     * appears twice. Each entry must stay aligned with the constant of the same ordinal, not with
     * its label text.
     */
    private String[] labels = new String[] {"Conf preconfig performed", "Info preconfig performed", "Stat preconfig performed", "Unique ID", "Type", "Serial number", "Serial number", "Maximum output power", "Number of LED's", "Type of optic", "Optic symmetry", "Color temperature", "LED type", "PIR type", "Antenna type", "Serial number", "Software version", "Software version", "Bootloader version", "Bootloader version", "SoftDevice version", "SoftDevice version", "Company code", "Shared EOS id", "Stored device 0", "Stored device 1", "Stored device 2", "Stored device 3", "Stored device 4", "Stored device 5", "Stored device 6", "Stored device 7", "Stored device 8", "Stored device 9", "Write pointer", "Forced reset at uptime", "Device identifier to authorize", "Step 4 PAT safety check", "Step 4 FT Max power", "Step 4 FT Min power", "Step 5 PAT safety check", "Step 5 min", "Step 5 hour", "Production date", "Step 5 month", "Step 5 year",  "Step 5 FT Max power", "Step 5 FT Min power", "Device unique HW id 0", "Device unique HW id 1", "Company id"};

    @Override
    public String getLabel() {
        return labels[this.ordinal()];
    }

    @Override
    public String getUnit()
    {
        return "";
    }

    @Override
    public int getSize() {
        return byteSizes[this.ordinal()];
    }

    @Override
    public int getIconResId()
    {
        // Always returns 0, because this enum keeps no icon table.
        return 0;
    }

    @Override
    public int getIndex() {
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_INFO;
    }
}
