/*
 * Describes 47 info-status values as EOS_INFO parameters. They run from preconfiguration flags and
 * identifiers through version numbers, stored BLE devices and step 4 and step 5 results to
 * test-mode data. Each constant looks up its label, size and access flag in three parallel arrays
 * by ordinal(), and getIndex returns the same ordinal. Inserting or moving a constant shifts every
 * later entry unless all three arrays change at the same position.
 */
package com.bellavex.eosmanager.eos.stats;

import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.field.EosCategory;

public enum EosInfoStatus implements EosParameter {
    INFO_PRECONFIG_CONF_PERFORMED, // UINT8 bool
    INFO_PRECONFIG_INFO_PERFORMED, // UINT8 bool
    INFO_PRECONFIG_STAT_PERFORMED, // UNT8 bool
    INFO_DEVICE_UNIQUE_ID,
    INFO_COMPANY_ID,
    INFO_DEVICE_TYPE, // UINT8
    INFO_DEVICE_SERIAL_NR,
    INFO_ANTENNA_TYPE,
    INFO_AC_SERIAL_NR,
    /**
     * The version fields come in MAYOR/MINOR pairs of size 1, and each pair shares one label, so
     * the two halves differ only by ordinal.
     */
    INFO_AC_APP_VERSION_MAYOR, // UINT8
    INFO_AC_APP_VERSION_MINOR, // UINT8
    INFO_AC_BL_VERSION_MAYOR, // UINT8
    INFO_AC_BL_VERSION_MINOR, // UINT8
    INFO_AC_SD_VERSION_MAYOR, // UINT8
    INFO_AC_SD_VERSION_MINOR, // UNIT8
    INFO_BLE_BEVER_COMPANY_CODE, // UINT16
    INFO_BLE_SHARED_SECRET, //UINT32
    INFO_BLE_STORED_DEVICE0, //UINT32
    INFO_BLE_STORED_DEVICE1, //UINT32
    INFO_BLE_STORED_DEVICE2, //UINT32
    INFO_BLE_STORED_DEVICE3, //UINT32
    INFO_BLE_STORED_DEVICE4,
    INFO_BLE_STORED_DEVICE5,
    INFO_BLE_STORED_DEVICE6,
    INFO_BLE_STORED_DEVICE7,
    INFO_BLE_STORED_DEVICE8,
    INFO_BLE_STORED_DEVICE9,
    INFO_BLE_DEVICE_WRITE_POINTER,
    INFO_BLE_FORCED_RESTART_AT_UPTIME, //UINT32
    INFO_BLE_DEVICE_ID_TO_AUTHORIZE, //UINT32
    INFO_STEP4_PAT_SAFETY_CHECK, // UINT8 bool
    INFO_STEP4_FT_MAX_POWER,
    INFO_STEP4_FT_MIN_POWER,
    INFO_STEP5_PAT_SAFETY_CHECK, //UINT8 bool
    INFO_STEP5_MIN, // UINT8
    INFO_STEP5_HOUR, // UINT8
    INFO_STEP5_DAY, // UINT8
    INFO_STEP5_MONTH, // UINT8
    INFO_STEP5_YEAR,
    INFO_STEP5_FT_MAX_POWER,
    INFO_STEP5_FT_MIN_POWER,
    INFO_HW_UNIQUE_ID0, // UINT32
    INFO_HW_UNIQUE_ID1, // UINT32
    INFO_TESTMODE_DATA0,
    INFO_TESTMODE_DATA1,
    INFO_TESTMODE_DATA2,
    INFO_TESTMODE_DATA3;

    /**
     * One size per constant, 47 in all; INFO_BLE_BEVER_COMPANY_CODE at ordinal 15 reads
     * lengths[15] = 2, and the ten stored-device slots at ordinals 17 to 26 each read 4.
     */
    private int[] lengths = {1,1,1,4,1,1,4,1,4,1,1,1,1,1,1,2,4,4,4,4,4,4,4,4,4,4,4,1,4,4,1,1,1,1,1,1,1,1,1,1,1,4,4,4,4,4,4};
    private String[] descriptions = {
            "Conf preconfig performed",
            "Info preconfig performed",
            "Stat preconfig performed",
            "Unique ID",
            "Company id",
            "Type",
            "Serial number",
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
            "Testmode data byte 0",
            "Testmode data byte 1",
            "Testmode data byte 2",
            "Testmode data byte 3"
    };

    /**
     * Holds "W" only at ordinals 31 and 32, which are INFO_STEP4_FT_MAX_POWER and
     * INFO_STEP4_FT_MIN_POWER; they come after the 29 blanks of the first row and two more. Every
     * other entry is an empty string.
     */
    private String[] accessFlags= {"","","","","","","","","","","","","","","","","","","","","","","","","","","","","",
            "","","W","W",
            "","","","","","","","","","","","","",""};

    @Override
    public String getLabel(){
        return descriptions[this.ordinal()];
    }

    /**
     * Returns the access flag for this constant rather than a unit, so getUnit gives "W" for the
     * two step 4 power values and an empty string for the rest.
     */
    @Override
    public String getUnit() {
        return accessFlags[this.ordinal()];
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
        return EosCategory.EOS_INFO;
    }

}
