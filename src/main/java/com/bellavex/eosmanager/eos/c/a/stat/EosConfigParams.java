/*
 * Describes each configuration setting of the device as an enum constant and, through the
 * EosParameter interface, answers for each one its size, display label, icon resource and index,
 * always under the EOS_CONF category. Each of those answers comes from a private table indexed by
 * ordinal(), so the constant list and the sizes, descriptions and flags tables form one record per
 * position. getIndex also returns ordinal(), so declaration order is part of what callers see. The
 * tables are filled by field initializers and are only read afterwards.
 */
package com.bellavex.eosmanager.eos.c.a.stat;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Declaration order is the only link between a constant and its table entries: the Nth constant
 * reads the Nth element of sizes, descriptions and flags. Inserting, removing or reordering a
 * constant without doing the same in all three tables pairs it with another setting's values. If a
 * table is shorter than the constant list, the getters of the trailing constants throw
 * ArrayIndexOutOfBoundsException.
 */
public enum  EosConfigParams implements EosParameter {

    // Digital input 0 settings
    CONF_DIGITALIN0_USE,
    CONF_DIGITALIN0_DETECTION_INTERVAL_S,
    CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS,
    /**
     * Its label documents the value mapping: 1 is motion, 2 is light and any other value is level.
     */
    CONF_DIGITALIN0_RESPONSE_TYPE,
    /**
     * Has size 4 in the sizes table, as do CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM and
     * CONF_DEVICE_PART_OF_GROUPS; most other settings have size 1.
     */
    CONF_DIGITALIN0_NETWORKS_TO_INFORM,
    CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM,
    CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S,
    CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT,
    CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC,

    /**
     * One of the few digital-input settings with size 2, together with the two VALIDITY_S entries
     * of this block.
     */
    CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S,

    CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION,
    CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION,

    CONF_DIGITALIN0_STAYSHIGHWITHEVENT,
    CONF_DIGITALIN0_STAYSLOWWITHEVENT,

    /**
     * The LIGHT_ constants are labelled only "Percentage", "Type (1: relative, else absolute)" and
     * "Validity", with no mention of light, so a screen that shows labels alone needs the constant
     * or its position for context.
     */
    CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX,
    CONF_DIGITALIN0_LIGHT_TYPE,
    CONF_DIGITALIN0_LIGHT_VALIDITY_S,

    /**
     * This block's labels match the CONF_CONTINOUS_END_LEVEL_ block word for word, so getLabel
     * cannot tell CONF_DIGITALIN0_LEVEL_VALIDITY_S from CONF_CONTINOUS_END_LEVEL_VALIDITY_S. Both
     * VALIDITY_S entries have size 2.
     */
    CONF_DIGITALIN0_LEVEL_MIN_PERC,
    CONF_DIGITALIN0_LEVEL_MAX_PERC,
    CONF_DIGITALIN0_LEVEL_SETTO_PERC,
    CONF_DIGITALIN0_LEVEL_SETTO_PRIO,
    CONF_DIGITALIN0_LEVEL_TYPE,
    CONF_DIGITALIN0_LEVEL_VALIDITY_S,

    CONF_STATUS_IND_USED,

    /**
     * Has size 1, while the group membership that follows has size 4.
     */
    CONF_DEVICE_NETWORK_ID,
    CONF_DEVICE_PART_OF_GROUPS,

    /**
     * The map identifier has size 2 and each coordinate has size 1.
     */
    CONF_DEVICE_MAP_ID,
    CONF_DEVICE_COORDINATES_X,
    CONF_DEVICE_COORDINATES_Y,

    CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,

    /**
     * Has size 2, unlike the forced-restart setting that follows, which has size 1.
     */
    CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
    CONF_BLE_FORCED_RESTART_WITHIN_MIN,

    CONF_BLE_STORE_DEVICES,
    CONF_BLE_RECORD_RSSI,
    CONF_BLE_SECRET_HANDSHAKE,
    CONF_BLE_HARDCODED_SECRET_USED_BEFORE,
    CONF_BLE_USE_CONNECTABLE_PACKETS,
    /**
     * The 10MS suffix appears only in the name; getUnit reports no unit for it.
     */
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
    CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
    /**
     * Its label documents two sample values, 2 for -20dBm and 7 for 0dBm; no other value mapping
     * is encoded here.
     */
    CONF_BLE_BROADCAST_POWER_LEVEL,
    CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
    /**
     * Kept in the list even though it is marked as not used, because removing it would shift the
     * ordinal of each constant declared after it, and with it getIndex and every table lookup.
     */
    NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
    CONF_BLE_SCANNER_SCAN_WINDOW_MS,
    CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
    CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,
    CONF_PA_USE_EXTERNAL_ANT,
    CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,

    /**
     * Starts the final run of constants, which the tables also set apart with a blank line; any
     * addition needs entries at the matching position in all three tables.
     */
    CONF_USE_RESTART_BOOTLOADER_TRIGGER,
    CONF_NR_TRIGGERS_BEFORE_BOOTLOAD,
    CONF_MAX_TIME_BEFORE_TRIGGER_S,
    CONF_HANDLE_END_OF_CONTINOUS_EVENT,
    CONF_CONTINOUS_END_LEVEL_MIN_PERC,
    CONF_CONTINOUS_END_LEVEL_MAX_PERC,
    CONF_CONTINOUS_END_LEVEL_SETTO_PERC,
    CONF_CONTINOUS_END_LEVEL_SETTO_PRIO,
    CONF_CONTINOUS_END_LEVEL_TYPE,
    CONF_CONTINOUS_END_LEVEL_VALIDITY_S,
    /**
     * The semicolon ends the constant list and is required because fields and methods follow. The
     * comma before it is legal Java, so a constant can be appended here as long as each table
     * gains an entry at the same position.
     */
    ;

/**
 * This is an instance field, so every constant carries its own copy of this table and of the two
 * below and reads only the element at its own ordinal. The trailing comments name the constant
 * each value belongs to; for example, CONF_DEVICE_PART_OF_GROUPS has 4 and CONF_DEVICE_MAP_ID has
 * 2.
 */
private int[] sizes = {
            1, // CONF_DIGITALIN0_USE
            1, // CONF_DIGITALIN0_DETECTION_INTERVAL_S
            1, // CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS
            1, // CONF_DIGITALIN0_RESPONSE_TYPE
            4, // CONF_DIGITALIN0_NETWORKS_TO_INFORM
            4, // CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM
            1, // CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S
            1, // CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT
            1, // CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC
            2, // CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S
            1, // CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION
            1, // CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION
            1, // CONF_DIGITALIN0_STAYSHIGHWITHEVENT
            1, // CONF_DIGITALIN0_STAYSLOWWITHEVENT
            1, // CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX
            1, // CONF_DIGITALIN0_LIGHT_TYPE
            2, // CONF_DIGITALIN0_LIGHT_VALIDITY_S
            1, // CONF_DIGITALIN0_LEVEL_MIN_PERC
            1, // CONF_DIGITALIN0_LEVEL_MAX_PERC
            1, // CONF_DIGITALIN0_LEVEL_SETTO_PERC
            1, // CONF_DIGITALIN0_LEVEL_SETTO_PRIO
            1, // CONF_DIGITALIN0_LEVEL_TYPE
            2, // CONF_DIGITALIN0_LEVEL_VALIDITY_S
            1, // CONF_STATUS_IND_USED
            1, // CONF_DEVICE_NETWORK_ID
            4, // CONF_DEVICE_PART_OF_GROUPS
            2, // CONF_DEVICE_MAP_ID
            1, // CONF_DEVICE_COORDINATES_X
            1, // CONF_DEVICE_COORDINATES_Y
            1, // CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H
            2, // CONF_BLE_FIRST_START_CONFIG_TIME_MIN
            1, // CONF_BLE_FORCED_RESTART_WITHIN_MIN
            1, // CONF_BLE_STORE_DEVICES
            1, // CONF_BLE_RECORD_RSSI
            2, // CONF_BLE_SECRET_HANDSHAKE
            1, // CONF_BLE_HARDCODED_SECRET_USED_BEFORE
            1, // CONF_BLE_USE_CONNECTABLE_PACKETS
            1, // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS
            1, // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET
            1, // CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET
            1, // CONF_BLE_BROADCAST_POWER_LEVEL
            1, // CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE
            1, // NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS
            1, // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE
            1, // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET
            1, // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO
            1, // CONF_BLE_SCANNER_SCAN_WINDOW_MS
            1, // CONF_BLE_SCANNER_SCAN_INTERVAL_MS
            1, // CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS
            1, // CONF_PA_USE_EXTERNAL_ANT
            1, // CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX

            1, // CONF_USE_RESTART_BOOTLOADER_TRIGGER
            1, // CONF_NR_TRIGGERS_BEFORE_BOOTLOAD
            1, // CONF_MAX_TIME_BEFORE_TRIGGER_S
            1, // CONF_HANDLE_END_OF_CONTINOUS_EVENT
            1, // CONF_CONTINOUS_END_LEVEL_MIN_PERC
            1, // CONF_CONTINOUS_END_LEVEL_MAX_PERC
            1, // CONF_CONTINOUS_END_LEVEL_SETTO_PERC
            1, // CONF_CONTINOUS_END_LEVEL_SETTO_PRIO
            1, // CONF_CONTINOUS_END_LEVEL_TYPE
            2, // CONF_CONTINOUS_END_LEVEL_VALIDITY_S
    };

    /**
     * Holds the display texts returned by getLabel. Labels need not be unique: "Set to priority",
     * for example, appears for both the digital-input level block and the continuous-end block.
     * The flags table that follows holds 0 for every constant.
     */
    private String[] descriptions = {
            "Use digital input for sensor", // CONF_DIGITALIN0_USE
            "Event interval", // CONF_DIGITALIN0_DETECTION_INTERVAL_S
            "Triggers before event", // CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS
            "Response type (1: Motion, 2: Light, else: Level)", // CONF_DIGITALIN0_RESPONSE_TYPE
            "Networks to inform", // CONF_DIGITALIN0_NETWORKS_TO_INFORM
            "Groups to inform", // CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM
            "Minimum inform interval", // CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S
            "Broadcast hop-count", // CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT
            "Minimum time between informing groups", // CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC
            "Time to inform after event", // CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S
            "Pin low to high voltage is trigger", // CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION
            "Pin high to low voltage is trigger", // CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION
            "Stays high with detection", // CONF_DIGITALIN0_STAYSHIGHWITHEVENT
            "Stays low with detection", // CONF_DIGITALIN0_STAYSLOWWITHEVENT
            "Percentage", // CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX
            "Type (1: relative, else absolute)", // CONF_DIGITALIN0_LIGHT_TYPE
            "Validity", // CONF_DIGITALIN0_LIGHT_VALIDITY_S
            "Minimum percentage", // CONF_DIGITALIN0_LEVEL_MIN_PERC
            "Maximum percentage", // CONF_DIGITALIN0_LEVEL_MAX_PERC
            "Set to percentage", // CONF_DIGITALIN0_LEVEL_SETTO_PERC
            "Set to priority", // CONF_DIGITALIN0_LEVEL_SETTO_PRIO
            "Type (1: relative, else absolute)", // CONF_DIGITALIN0_LEVEL_TYPE
            "Validity", // CONF_DIGITALIN0_LEVEL_VALIDITY_S
            "Use status indicator", // CONF_STATUS_IND_USED
            "Device network identifier", // CONF_DEVICE_NETWORK_ID
            "Device part of groups", // CONF_DEVICE_PART_OF_GROUPS
            "Device map identifier", // CONF_DEVICE_MAP_ID
            "Device map x-coordinate", // CONF_DEVICE_COORDINATES_X
            "Device map y-coordinate", // CONF_DEVICE_COORDINATES_Y
            "Time between statistics backups in flash", // CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H
            "First start configuration time", // CONF_BLE_FIRST_START_CONFIG_TIME_MIN
            "Time for forced restart", // CONF_BLE_FORCED_RESTART_WITHIN_MIN
            "Store devices", // CONF_BLE_STORE_DEVICES
            "Record RSSI", // CONF_BLE_RECORD_RSSI
            "Used secret handshake", // CONF_BLE_SECRET_HANDSHAKE
            "", // CONF_BLE_HARDCODED_SECRET_USED_BEFORE
            "Use connectable packets", // CONF_BLE_USE_CONNECTABLE_PACKETS
            "Broadcast advertisement interval", // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS
            "Number of intervals per packet", // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET
            "Minimum number of packets before own packet", // CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET
            "Broadcast power level (2:-20dBm, 7:0dBm)", // CONF_BLE_BROADCAST_POWER_LEVEL
            "Broadcast extra hops in response", // CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE
            // Not Used
            "Broadcast hops for own packets", // NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS
            "Number of intervals for first response", // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE
            "Number of intervals for last packet", // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET
            "Number of intervals for last sensor info packet", // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO
            "Scan window length", // CONF_BLE_SCANNER_SCAN_WINDOW_MS
            "Scan interval", // CONF_BLE_SCANNER_SCAN_INTERVAL_MS
            "First window time-out", // CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS
            "Use external antenna", // CONF_PA_USE_EXTERNAL_ANT
            "Use High IDQ TX, Low current RX", // CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX

            "Use bootload trigger", // CONF_USE_RESTART_BOOTLOADER_TRIGGER
            "Number of triggers before bootload", // CONF_NR_TRIGGERS_BEFORE_BOOTLOAD
            "Max time before trigger", // CONF_MAX_TIME_BEFORE_TRIGGER_S
            "Send packet on end of continuous event", // CONF_HANDLE_END_OF_CONTINOUS_EVENT
            "Minimum percentage", // CONF_CONTINOUS_END_LEVEL_MIN_PERC
            "Maximum percentage", // CONF_CONTINOUS_END_LEVEL_MAX_PERC
            "Set to percentage", // CONF_CONTINOUS_END_LEVEL_SETTO_PERC
            "Set to priority", // CONF_CONTINOUS_END_LEVEL_SETTO_PRIO
            "Type (1: relative, else absolute)", // CONF_CONTINOUS_END_LEVEL_TYPE
            "Validity", // CONF_CONTINOUS_END_LEVEL_VALIDITY_S
    };

    // Icons for each Enum, same order
    private int[] flags = {
            0, // CONF_DIGITALIN0_USE
            0, // CONF_DIGITALIN0_DETECTION_INTERVAL_S
            0, // CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS
            0, // CONF_DIGITALIN0_RESPONSE_TYPE
            0, // CONF_DIGITALIN0_NETWORKS_TO_INFORM
            0, // CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM
            0, // CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S
            0, // CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT
            0, // CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC
            0, // CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S
            0, // CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION
            0, // CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION
            0, // CONF_DIGITALIN0_STAYSHIGHWITHEVENT
            0, // CONF_DIGITALIN0_STAYSLOWWITHEVENT
            0, // CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX
            0, // CONF_DIGITALIN0_LIGHT_TYPE
            0, // CONF_DIGITALIN0_LIGHT_VALIDITY_S
            0, // CONF_DIGITALIN0_LEVEL_MIN_PERC
            0, // CONF_DIGITALIN0_LEVEL_MAX_PERC
            0, // CONF_DIGITALIN0_LEVEL_SETTO_PERC
            0, // CONF_DIGITALIN0_LEVEL_SETTO_PRIO
            0, // CONF_DIGITALIN0_LEVEL_TYPE
            0, // CONF_DIGITALIN0_LEVEL_VALIDITY_S
            0, // CONF_STATUS_IND_USED
            0, // CONF_DEVICE_NETWORK_ID
            0, // CONF_DEVICE_PART_OF_GROUPS
            0, // CONF_DEVICE_MAP_ID
            0, // CONF_DEVICE_COORDINATES_X
            0, // CONF_DEVICE_COORDINATES_Y
            0, // CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H
            0, // CONF_BLE_FIRST_START_CONFIG_TIME_MIN
            0, // CONF_BLE_FORCED_RESTART_WITHIN_MIN
            0, // CONF_BLE_STORE_DEVICES
            0, // CONF_BLE_RECORD_RSSI
            0, // CONF_BLE_SECRET_HANDSHAKE
            0, // CONF_BLE_HARDCODED_SECRET_USED_BEFORE
            0, // CONF_BLE_USE_CONNECTABLE_PACKETS
            0, // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS
            0, // CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET
            0, // CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET
            0, // CONF_BLE_BROADCAST_POWER_LEVEL
            0, // CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE
            // Not Used
            0, // NOT_USED_CONF_BLE_BROADCAST_HOPS_OWN_PACKETS
            0, // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE
            0, // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET
            0, // CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO
            0, // CONF_BLE_SCANNER_SCAN_WINDOW_MS
            0, // CONF_BLE_SCANNER_SCAN_INTERVAL_MS
            0, // CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS
            0, // CONF_PA_USE_EXTERNAL_ANT
            0, // CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX

            0, // CONF_USE_RESTART_BOOTLOADER_TRIGGER
            0, // CONF_NR_TRIGGERS_BEFORE_BOOTLOAD
            0, // CONF_MAX_TIME_BEFORE_TRIGGER_S
            0, // CONF_HANDLE_END_OF_CONTINOUS_EVENT
            0, // CONF_CONTINOUS_END_LEVEL_MIN_PERC
            0, // CONF_CONTINOUS_END_LEVEL_MAX_PERC
            0, // CONF_CONTINOUS_END_LEVEL_SETTO_PERC
            0, // CONF_CONTINOUS_END_LEVEL_SETTO_PRIO
            0, // CONF_CONTINOUS_END_LEVEL_TYPE
            0, // CONF_CONTINOUS_END_LEVEL_VALIDITY_S
    };

    @Override
    public int getSize() {
        // Worked case: CONF_DEVICE_MAP_ID is the 27th constant, so its ordinal is 26, and
        // sizes[26] is 2.
        return sizes[this.ordinal()];
    }

    @Override
    public String getLabel() {
        // Returns the text at the same position in descriptions. Two constants can yield the same
        // text, so the label does not identify a constant on its own.
        return descriptions[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        // Reads the flags table, whose entries are all 0, so every constant returns 0 here.
        return flags[this.ordinal()];
    }

    @Override
    public String getUnit() {
        // Returns the same empty literal for every constant; unit suffixes in constant names, such
        // as _S, _MS or _H, are not reflected.
        return "";
    }

    @Override
    public int getIndex() {
        // Equals the declaration position, for example 0 for CONF_DIGITALIN0_USE and 26 for
        // CONF_DEVICE_MAP_ID, so it changes when constants are inserted or removed earlier in the
        // list.
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // Fixed for every constant. EosCurrentParams returns EOS_CURR instead, which lets code
        // holding only an EosParameter tell which table it came from.
        return EosCategory.EOS_CONF;
    }
}
