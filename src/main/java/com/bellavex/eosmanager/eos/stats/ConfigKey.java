package com.bellavex.eosmanager.eos.stats;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Configuration of the first-generation multiple-IO bridge, all in the EOS_CONF category. getIndex
 * is the ordinal, so the declaration order is the index the device uses. The settings it shares
 * with the single-input bridge keep the order, sizes and labels of c.a.stat.EosConfigParams; the
 * multiple-IO settings follow them. sizes and descriptions hold one entry per constant, in the same
 * order.
 */
public enum ConfigKey implements EosParameter {
    CONF_DIGITALIN0_USE,
    CONF_DIGITALIN0_DETECTION_INTERVAL_S,
    CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS,
    CONF_DIGITALIN0_RESPONSE_TYPE,
    CONF_DIGITALIN0_NETWORKS_TO_INFORM,
    CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM,
    CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S,
    CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT,
    CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC,
    CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S,
    CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION,
    CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION,
    CONF_DIGITALIN0_STAYSHIGHWITHEVENT,
    CONF_DIGITALIN0_STAYSLOWWITHEVENT,
    CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX,
    CONF_DIGITALIN0_LIGHT_TYPE,
    CONF_DIGITALIN0_LIGHT_VALIDITY_S,
    CONF_DIGITALIN0_LEVEL_MIN_PERC,
    CONF_DIGITALIN0_LEVEL_MAX_PERC,
    CONF_DIGITALIN0_LEVEL_SETTO_PERC,
    CONF_DIGITALIN0_LEVEL_SETTO_PRIO,
    CONF_DIGITALIN0_LEVEL_TYPE,
    CONF_DIGITALIN0_LEVEL_VALIDITY_S,
    CONF_DEVICE_NETWORK_ID,
    CONF_DEVICE_PART_OF_GROUPS,
    CONF_DEVICE_MAP_ID,
    CONF_DEVICE_COORDINATES_X,
    CONF_DEVICE_COORDINATES_Y,
    CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
    CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
    CONF_BLE_FORCED_RESTART_WITHIN_MIN,
    CONF_BLE_STORE_DEVICES,
    CONF_BLE_RECORD_RSSI,
    CONF_BLE_USE_CONNECTABLE_PACKETS,
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
    CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
    CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
    CONF_BLE_BROADCAST_POWER_LEVEL,
    CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
    CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
    CONF_BLE_SCANNER_SCAN_WINDOW_MS,
    CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
    CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS,
    CONF_PA_USE_EXTERNAL_ANT,
    CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,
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
    CONF_CANCEL_DIGITALIN0_ALLOWED,
    CONF_CANCEL_DIGITALIN0_TIME_AFTER_EVENT_S,
    CONF_CANCEL_DIGITALIN0_TIME_AFTER_CANCEL_S,
    CONF_DIGITALIN1_LEVEL_MIN_PERC,
    CONF_DIGITALIN1_LEVEL_MAX_PERC,
    CONF_DIGITALIN1_LEVEL_SETTO_PERC,
    CONF_DIGITALIN1_LEVEL_SETTO_PRIO,
    CONF_DIGITALIN1_LEVEL_TYPE,
    CONF_DIGITALIN1_LEVEL_VALIDITY_S,
    CONF_DIGITALIN1_NETWORKS_TO_INFORM,
    CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S,
    CONF_DIGITALIN1_BLE_BROADCAST_HOPCOUNT,
    CONF_DIGITALIN1_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC,
    CONF_DIGITALIN1_TIME_TO_INFORM_AFTER_EVENT_S,
    CONF_CANCEL_DIGITALIN1_ALLOWED,
    CONF_CANCEL_DIGITALIN1_TIME_AFTER_EVENT_S,
    CONF_CANCEL_DIGITALIN1_TIME_AFTER_CANCEL_S,
    CONF_DIGITALIN1_USE_LOWTOHIGH_FOR_DETECTION,
    CONF_DIGITALIN1_USE_HIGHTOLOW_FOR_DETECTION,
    CONF_DIGITALIN1_STAYSHIGHWITHEVENT,
    CONF_DIGITALIN1_STAYSLOWWITHEVENT,
    CONF_ANALOGIN_STARTUP_DELAY_S,
    CONF_ANALOGIN_SAMPLING_INTERVAL_S,
    CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGING,
    CONF_ANALOGIN_BLE_BROADCAST_HOPCOUNT,
    CONF_ANALOGIN_REPORT_INTERVAL_S,
    CONF_ANALOGIN_MIN_DIF_PERC_FOR_DIRECT_REPORT,
    CONF_ANALOGIN_REPORT_VALIDITY_S,
    CONF_ANALOGIN_INPUT_REPORT_LOWER_THAN_OPERC,
    CONF_ANALOGIN_RESPONSE_PERC_TYPE,
    CONF_ANALOGIN_RESPONSE_SETTO_PRIO,
    CONF_ANALOGIN_RESPONSE_VALUE_TYPE,
    CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK,
    CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC,
    CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE,
    CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT,
    CONF_NTW_COMPLETE_COMPANYID_TO_DETECT,
    CONF_NTW_COMPLETE_NETWORKID_TO_DETECT,
    CONF_CANCEL_DIGITALIN0_PERC,
    CONF_CANCEL_DIGITALIN0_PERC_PRIO,
    CONF_CANCEL_DIGITALIN0_PERC_VALIDITY_S,
    CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX,
    CONF_DIGITALIN1_LIGHT_TYPE,
    CONF_DIGITALIN1_LIGHT_VALIDITY_S,
    CONF_CANCEL_DIGITALIN1_PERC,
    CONF_CANCEL_DIGITALIN1_PERC_PRIO,
    CONF_CANCEL_DIGITALIN1_PERC_VALIDITY_S,
    CONF_DIGITALIN1_DETECTION_INTERVAL_S,
    CONF_DIGITALIN1_DETECTION_AMOUNT_EVENTS,
    CONF_ANALOGIN_INPUT_VOLTAGE_100PERC,
    CONF_ANALOGIN_INPUT_VOLTAGE_0PERC,
    CONF_ANALOGIN_INPUT_ADC_INPUT_VOLTAGE_100PERC,
    CONF_ANALOGIN_INPUT_REPORT_MARGIN_PERC,
    CONF_ANALOGIN_ADC_REFERENCE,
    CONF_ANALOGIN_ADC_REFERENCE_EXT_VOLTAGE_TIMES10,
    CONF_ANALOGIN_ADC_INPUT_SCALING,
    CONF_ANALOGIN_MAX_ALLOWED_ADC_VALUE,
    CONF_ANALOGIN_ERROR_BELOW_ADC,
    CONF_ANALOGIN_DIGITALOUT_TO_USE,
    CONF_ANALOGIN_DIGITALOUT_PULLUP_TYPE,
    CONF_ANALOGIN_DIGITALOUT_USE_HIGH_DRIVE,
    CONF_ANALOGIN_DIGITALOUT_HIGH_ON_ERROR,
    CONF_FLICKER_ON_SELECT_PERC,
    CONF_NTW_COMPLETE_NR_HOPS_REQUEST,
    CONF_RELAY_INCORRECT_VALUE_IS_ABOVE,
    CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD,
    CONF_RELAY_LIGHT_PERC_THRESHOLD,
    CONF_RELAY_LEVEL_PERC_THRESHOLD,
    CONF_RELAY_LEVEL_PERC_TYPE,
    CONF_RELAY_DIGITALIN0_THRESHOLD_S,
    CONF_RELAY_DIGITALIN1_THRESHOLD_S,
    CONF_DIGITALIN1_USE,
    CONF_DIGITALIN1_RESPONSE_TYPE,
    CONF_DIGITALIN1_EXTERNAL_GROUPS_TO_INFORM,
    CONF_ANALOGIN_USE,
    CONF_ANALOGIN_EXTERNAL_GROUPS_TO_INFORM,
    CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING,
    CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT,
    CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN,
    CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT,
    CONF_NTW_COMPLETE_DIGITALOUT_TO_USE,
    CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE,
    CONF_RELAY_USE,
    CONF_RELAY_USE_EXTERNAL_GROUPS,
    CONF_RELAY_SENSOR_SOURCE,
    CONF_RELAY_DIGITALOUT_TO_USE,
    CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD;

    private int[] sizes = new int[] {
            1,	// CONF_DIGITALIN0_USE
            1,	// CONF_DIGITALIN0_DETECTION_INTERVAL_S
            1,	// CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS
            1,	// CONF_DIGITALIN0_RESPONSE_TYPE
            4,	// CONF_DIGITALIN0_NETWORKS_TO_INFORM
            4,	// CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM
            1,	// CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S
            1,	// CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT
            1,	// CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC
            2,	// CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S
            1,	// CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION
            1,	// CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION
            1,	// CONF_DIGITALIN0_STAYSHIGHWITHEVENT
            1,	// CONF_DIGITALIN0_STAYSLOWWITHEVENT
            1,	// CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX
            1,	// CONF_DIGITALIN0_LIGHT_TYPE
            2,	// CONF_DIGITALIN0_LIGHT_VALIDITY_S
            1,	// CONF_DIGITALIN0_LEVEL_MIN_PERC
            1,	// CONF_DIGITALIN0_LEVEL_MAX_PERC
            1,	// CONF_DIGITALIN0_LEVEL_SETTO_PERC
            1,	// CONF_DIGITALIN0_LEVEL_SETTO_PRIO
            1,	// CONF_DIGITALIN0_LEVEL_TYPE
            2,	// CONF_DIGITALIN0_LEVEL_VALIDITY_S
            1,	// CONF_DEVICE_NETWORK_ID
            4,	// CONF_DEVICE_PART_OF_GROUPS
            2,	// CONF_DEVICE_MAP_ID
            1,	// CONF_DEVICE_COORDINATES_X
            1,	// CONF_DEVICE_COORDINATES_Y
            1,	// CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H
            2,	// CONF_BLE_FIRST_START_CONFIG_TIME_MIN
            1,	// CONF_BLE_FORCED_RESTART_WITHIN_MIN
            1,	// CONF_BLE_STORE_DEVICES
            1,	// CONF_BLE_RECORD_RSSI
            1,	// CONF_BLE_USE_CONNECTABLE_PACKETS
            1,	// CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS
            1,	// CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET
            1,	// CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET
            1,	// CONF_BLE_BROADCAST_POWER_LEVEL
            1,	// CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE
            1,	// CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE
            1,	// CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET
            1,	// CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO
            1,	// CONF_BLE_SCANNER_SCAN_WINDOW_MS
            1,	// CONF_BLE_SCANNER_SCAN_INTERVAL_MS
            1,	// CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS
            1,	// CONF_PA_USE_EXTERNAL_ANT
            1,	// CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX
            1,	// CONF_USE_RESTART_BOOTLOADER_TRIGGER
            1,	// CONF_NR_TRIGGERS_BEFORE_BOOTLOAD
            1,	// CONF_MAX_TIME_BEFORE_TRIGGER_S
            1,	// CONF_HANDLE_END_OF_CONTINOUS_EVENT
            1,	// CONF_CONTINOUS_END_LEVEL_MIN_PERC
            1,	// CONF_CONTINOUS_END_LEVEL_MAX_PERC
            1,	// CONF_CONTINOUS_END_LEVEL_SETTO_PERC
            1,	// CONF_CONTINOUS_END_LEVEL_SETTO_PRIO
            1,	// CONF_CONTINOUS_END_LEVEL_TYPE
            2,	// CONF_CONTINOUS_END_LEVEL_VALIDITY_S
            1,	// CONF_CANCEL_DIGITALIN0_ALLOWED
            2,	// CONF_CANCEL_DIGITALIN0_TIME_AFTER_EVENT_S
            2,	// CONF_CANCEL_DIGITALIN0_TIME_AFTER_CANCEL_S
            1,	// CONF_DIGITALIN1_LEVEL_MIN_PERC
            1,	// CONF_DIGITALIN1_LEVEL_MAX_PERC
            1,	// CONF_DIGITALIN1_LEVEL_SETTO_PERC
            1,	// CONF_DIGITALIN1_LEVEL_SETTO_PRIO
            1,	// CONF_DIGITALIN1_LEVEL_TYPE
            2,	// CONF_DIGITALIN1_LEVEL_VALIDITY_S
            4,	// CONF_DIGITALIN1_NETWORKS_TO_INFORM
            1,	// CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S
            1,	// CONF_DIGITALIN1_BLE_BROADCAST_HOPCOUNT
            1,	// CONF_DIGITALIN1_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC
            2,	// CONF_DIGITALIN1_TIME_TO_INFORM_AFTER_EVENT_S
            1,	// CONF_CANCEL_DIGITALIN1_ALLOWED
            2,	// CONF_CANCEL_DIGITALIN1_TIME_AFTER_EVENT_S
            2,	// CONF_CANCEL_DIGITALIN1_TIME_AFTER_CANCEL_S
            1,	// CONF_DIGITALIN1_USE_LOWTOHIGH_FOR_DETECTION
            1,	// CONF_DIGITALIN1_USE_HIGHTOLOW_FOR_DETECTION
            1,	// CONF_DIGITALIN1_STAYSHIGHWITHEVENT
            1,	// CONF_DIGITALIN1_STAYSLOWWITHEVENT
            2,	// CONF_ANALOGIN_STARTUP_DELAY_S
            2,	// CONF_ANALOGIN_SAMPLING_INTERVAL_S
            1,	// CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGING
            1,	// CONF_ANALOGIN_BLE_BROADCAST_HOPCOUNT
            2,	// CONF_ANALOGIN_REPORT_INTERVAL_S
            1,	// CONF_ANALOGIN_MIN_DIF_PERC_FOR_DIRECT_REPORT
            2,	// CONF_ANALOGIN_REPORT_VALIDITY_S
            1,	// CONF_ANALOGIN_INPUT_REPORT_LOWER_THAN_OPERC
            1,	// CONF_ANALOGIN_RESPONSE_PERC_TYPE
            1,	// CONF_ANALOGIN_RESPONSE_SETTO_PRIO
            1,	// CONF_ANALOGIN_RESPONSE_VALUE_TYPE
            1,	// CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK
            2,	// CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC
            1,	// CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE
            1,	// CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT
            1,	// CONF_NTW_COMPLETE_COMPANYID_TO_DETECT
            1,	// CONF_NTW_COMPLETE_NETWORKID_TO_DETECT
            1,	// CONF_CANCEL_DIGITALIN0_PERC
            1,	// CONF_CANCEL_DIGITALIN0_PERC_PRIO
            2,	// CONF_CANCEL_DIGITALIN0_PERC_VALIDITY_S
            1,	// CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX
            1,	// CONF_DIGITALIN1_LIGHT_TYPE
            2,	// CONF_DIGITALIN1_LIGHT_VALIDITY_S
            1,	// CONF_CANCEL_DIGITALIN1_PERC
            1,	// CONF_CANCEL_DIGITALIN1_PERC_PRIO
            2,	// CONF_CANCEL_DIGITALIN1_PERC_VALIDITY_S
            1,	// CONF_DIGITALIN1_DETECTION_INTERVAL_S
            1,	// CONF_DIGITALIN1_DETECTION_AMOUNT_EVENTS
            1,	// CONF_ANALOGIN_INPUT_VOLTAGE_100PERC
            1,	// CONF_ANALOGIN_INPUT_VOLTAGE_0PERC
            1,	// CONF_ANALOGIN_INPUT_ADC_INPUT_VOLTAGE_100PERC
            1,	// CONF_ANALOGIN_INPUT_REPORT_MARGIN_PERC
            1,	// CONF_ANALOGIN_ADC_REFERENCE
            1,	// CONF_ANALOGIN_ADC_REFERENCE_EXT_VOLTAGE_TIMES10
            1,	// CONF_ANALOGIN_ADC_INPUT_SCALING
            1,	// CONF_ANALOGIN_MAX_ALLOWED_ADC_VALUE
            1,	// CONF_ANALOGIN_ERROR_BELOW_ADC
            1,	// CONF_ANALOGIN_DIGITALOUT_TO_USE
            1,	// CONF_ANALOGIN_DIGITALOUT_PULLUP_TYPE
            1,	// CONF_ANALOGIN_DIGITALOUT_USE_HIGH_DRIVE
            1,	// CONF_ANALOGIN_DIGITALOUT_HIGH_ON_ERROR
            1,	// CONF_FLICKER_ON_SELECT_PERC
            1,	// CONF_NTW_COMPLETE_NR_HOPS_REQUEST
            1,	// CONF_RELAY_INCORRECT_VALUE_IS_ABOVE
            2,	// CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD
            1,	// CONF_RELAY_LIGHT_PERC_THRESHOLD
            1,	// CONF_RELAY_LEVEL_PERC_THRESHOLD
            1,	// CONF_RELAY_LEVEL_PERC_TYPE
            2,	// CONF_RELAY_DIGITALIN0_THRESHOLD_S
            2,	// CONF_RELAY_DIGITALIN1_THRESHOLD_S
            1,	// CONF_DIGITALIN1_USE
            1,	// CONF_DIGITALIN1_RESPONSE_TYPE
            4,	// CONF_DIGITALIN1_EXTERNAL_GROUPS_TO_INFORM
            1,	// CONF_ANALOGIN_USE
            4,	// CONF_ANALOGIN_EXTERNAL_GROUPS_TO_INFORM
            1,	// CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING
            1,	// CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT
            2,	// CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN
            1,	// CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT
            1,	// CONF_NTW_COMPLETE_DIGITALOUT_TO_USE
            1,	// CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE
            1,	// CONF_RELAY_USE
            4,	// CONF_RELAY_USE_EXTERNAL_GROUPS
            1,	// CONF_RELAY_SENSOR_SOURCE
            1,	// CONF_RELAY_DIGITALOUT_TO_USE
            1,	// CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD
    };

    private String[] descriptions = new String[] {
            "Use digital input for sensor",	// CONF_DIGITALIN0_USE
            "Event interval",	// CONF_DIGITALIN0_DETECTION_INTERVAL_S
            "Triggers before event",	// CONF_DIGITALIN0_DETECTION_AMOUNT_EVENTS
            "Response type (1: Motion, 2: Light, else: Level)",	// CONF_DIGITALIN0_RESPONSE_TYPE
            "Networks to inform",	// CONF_DIGITALIN0_NETWORKS_TO_INFORM
            "Groups to inform",	// CONF_DIGITALIN0_EXTERNAL_GROUPS_TO_INFORM
            "Minimum inform interval",	// CONF_DIGITALIN0_MIN_INFORM_INTERVAL_S
            "Broadcast hop-count",	// CONF_DIGITALIN0_BLE_BROADCAST_HOPCOUNT
            "Minimum time between informing groups",	// CONF_DIGITALIN0_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC
            "Time to inform after event",	// CONF_DIGITALIN0_TIME_TO_INFORM_AFTER_EVENT_S
            "Pin low to high voltage is trigger",	// CONF_DIGITALIN0_USE_LOWTOHIGH_FOR_DETECTION
            "Pin high to low voltage is trigger",	// CONF_DIGITALIN0_USE_HIGHTOLOW_FOR_DETECTION
            "Stays high with detection",	// CONF_DIGITALIN0_STAYSHIGHWITHEVENT
            "Stays low with detection",	// CONF_DIGITALIN0_STAYSLOWWITHEVENT
            "Percentage",	// CONF_DIGITALIN0_LIGHT_RESPONSE_WANTED_MAX
            "Type (1: relative, else absolute)",	// CONF_DIGITALIN0_LIGHT_TYPE
            "Validity",	// CONF_DIGITALIN0_LIGHT_VALIDITY_S
            "Minimum percentage",	// CONF_DIGITALIN0_LEVEL_MIN_PERC
            "Maximum percentage",	// CONF_DIGITALIN0_LEVEL_MAX_PERC
            "Set to percentage",	// CONF_DIGITALIN0_LEVEL_SETTO_PERC
            "Set to priority",	// CONF_DIGITALIN0_LEVEL_SETTO_PRIO
            "Type (1: relative, else absolute)",	// CONF_DIGITALIN0_LEVEL_TYPE
            "Validity",	// CONF_DIGITALIN0_LEVEL_VALIDITY_S
            "Device network identifier",	// CONF_DEVICE_NETWORK_ID
            "Device part of groups",	// CONF_DEVICE_PART_OF_GROUPS
            "Device map identifier",	// CONF_DEVICE_MAP_ID
            "Device map x-coordinate",	// CONF_DEVICE_COORDINATES_X
            "Device map y-coordinate",	// CONF_DEVICE_COORDINATES_Y
            "Time between statistics backups in flash",	// CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H
            "First start configuration time",	// CONF_BLE_FIRST_START_CONFIG_TIME_MIN
            "Time for forced restart",	// CONF_BLE_FORCED_RESTART_WITHIN_MIN
            "Store devices",	// CONF_BLE_STORE_DEVICES
            "Record RSSI",	// CONF_BLE_RECORD_RSSI
            "Use connectable packets",	// CONF_BLE_USE_CONNECTABLE_PACKETS
            "Broadcast advertisement interval",	// CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS
            "Number of intervals per packet",	// CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET
            "Minimum number of packets before own packet",	// CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET
            "Broadcast power level (2:-20dBm, 7:0dBm)",	// CONF_BLE_BROADCAST_POWER_LEVEL
            "Broadcast extra hops in response",	// CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE
            "Number of intervals for first response",	// CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE
            "Number of intervals for last packet",	// CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET
            "Number of intervals for last sensor info packet",	// CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO
            "Scan window length",	// CONF_BLE_SCANNER_SCAN_WINDOW_MS
            "Scan interval",	// CONF_BLE_SCANNER_SCAN_INTERVAL_MS
            "First window time-out",	// CONF_BLE_SCANNER_FIRST_SCAN_WINDOW_TIMEOUT_MS
            "Use external antenna",	// CONF_PA_USE_EXTERNAL_ANT
            "Use High IDQ TX, Low current RX",	// CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX
            "Use bootload trigger",	// CONF_USE_RESTART_BOOTLOADER_TRIGGER
            "Number of triggers before bootload",	// CONF_NR_TRIGGERS_BEFORE_BOOTLOAD
            "Max time before trigger",	// CONF_MAX_TIME_BEFORE_TRIGGER_S
            "Send packet on end of continuous event",	// CONF_HANDLE_END_OF_CONTINOUS_EVENT
            "Minimum percentage",	// CONF_CONTINOUS_END_LEVEL_MIN_PERC
            "Maximum percentage",	// CONF_CONTINOUS_END_LEVEL_MAX_PERC
            "Set to percentage",	// CONF_CONTINOUS_END_LEVEL_SETTO_PERC
            "Set to priority",	// CONF_CONTINOUS_END_LEVEL_SETTO_PRIO
            "Type (1: relative, else absolute)",	// CONF_CONTINOUS_END_LEVEL_TYPE
            "Validity",	// CONF_CONTINOUS_END_LEVEL_VALIDITY_S
            "Cancel digital input 0 allowed",	// CONF_CANCEL_DIGITALIN0_ALLOWED
            "Cancel digital input 0 time after event",	// CONF_CANCEL_DIGITALIN0_TIME_AFTER_EVENT_S
            "Cancel digital input 0 time after cancel",	// CONF_CANCEL_DIGITALIN0_TIME_AFTER_CANCEL_S
            "Digital input 1 level min percentage",	// CONF_DIGITALIN1_LEVEL_MIN_PERC
            "Digital input 1 level max percentage",	// CONF_DIGITALIN1_LEVEL_MAX_PERC
            "Digital input 1 level set-to percentage",	// CONF_DIGITALIN1_LEVEL_SETTO_PERC
            "Digital input 1 level set-to priority",	// CONF_DIGITALIN1_LEVEL_SETTO_PRIO
            "Digital input 1 level type",	// CONF_DIGITALIN1_LEVEL_TYPE
            "Digital input 1 level validity",	// CONF_DIGITALIN1_LEVEL_VALIDITY_S
            "Digital input 1 networks to inform",	// CONF_DIGITALIN1_NETWORKS_TO_INFORM
            "Digital input 1 min inform interval s",	// CONF_DIGITALIN1_MIN_INFORM_INTERVAL_S
            "Digital input 1 BLE broadcast hop-count",	// CONF_DIGITALIN1_BLE_BROADCAST_HOPCOUNT
            "Digital input 1 min time between informing groups about event sec",	// CONF_DIGITALIN1_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_EVENT_SEC
            "Digital input 1 time to inform after event",	// CONF_DIGITALIN1_TIME_TO_INFORM_AFTER_EVENT_S
            "Cancel digital input 1 allowed",	// CONF_CANCEL_DIGITALIN1_ALLOWED
            "Cancel digital input 1 time after event",	// CONF_CANCEL_DIGITALIN1_TIME_AFTER_EVENT_S
            "Cancel digital input 1 time after cancel",	// CONF_CANCEL_DIGITALIN1_TIME_AFTER_CANCEL_S
            "Digital input 1 use low-to-high for detection",	// CONF_DIGITALIN1_USE_LOWTOHIGH_FOR_DETECTION
            "Digital input 1 use high-to-low for detection",	// CONF_DIGITALIN1_USE_HIGHTOLOW_FOR_DETECTION
            "Digital input 1 stays high with event",	// CONF_DIGITALIN1_STAYSHIGHWITHEVENT
            "Digital input 1 stays low with event",	// CONF_DIGITALIN1_STAYSLOWWITHEVENT
            "Analog input startup delay",	// CONF_ANALOGIN_STARTUP_DELAY_S
            "Analog input sampling interval",	// CONF_ANALOGIN_SAMPLING_INTERVAL_S
            "Analog input number of samples for averaging",	// CONF_ANALOGIN_NR_SAMPLES_FOR_AVERAGING
            "Analog input BLE broadcast hop-count",	// CONF_ANALOGIN_BLE_BROADCAST_HOPCOUNT
            "Analog input report interval",	// CONF_ANALOGIN_REPORT_INTERVAL_S
            "Analog input min difference percentage for direct report",	// CONF_ANALOGIN_MIN_DIF_PERC_FOR_DIRECT_REPORT
            "Analog input report validity",	// CONF_ANALOGIN_REPORT_VALIDITY_S
            "Analog input input report lower than 0 percentage",	// CONF_ANALOGIN_INPUT_REPORT_LOWER_THAN_OPERC
            "Analog input response percentage type",	// CONF_ANALOGIN_RESPONSE_PERC_TYPE
            "Analog input response set-to priority",	// CONF_ANALOGIN_RESPONSE_SETTO_PRIO
            "Analog input response value type",	// CONF_ANALOGIN_RESPONSE_VALUE_TYPE
            "Network complete number of requests per check",	// CONF_NTW_COMPLETE_NR_REQUESTS_PER_CHECK
            "Network complete time between requests",	// CONF_NTW_COMPLETE_TIME_BETWEEN_REQUESTS_SEC
            "Network complete handle empty network as failure",	// CONF_NTW_COMPLETE_HANDLE_EMPTY_NETWORK_AS_FAILURE
            "Network complete device type to detect",	// CONF_NTW_COMPLETE_DEVICETYPE_TO_DETECT
            "Network complete company id to detect",	// CONF_NTW_COMPLETE_COMPANYID_TO_DETECT
            "Network complete network id to detect",	// CONF_NTW_COMPLETE_NETWORKID_TO_DETECT
            "Cancel digital input 0 percentage",	// CONF_CANCEL_DIGITALIN0_PERC
            "Cancel digital input 0 percentage priority",	// CONF_CANCEL_DIGITALIN0_PERC_PRIO
            "Cancel digital input 0 percentage validity",	// CONF_CANCEL_DIGITALIN0_PERC_VALIDITY_S
            "Digital input 1 light response wanted max",	// CONF_DIGITALIN1_LIGHT_RESPONSE_WANTED_MAX
            "Digital input 1 light type",	// CONF_DIGITALIN1_LIGHT_TYPE
            "Digital input 1 light validity",	// CONF_DIGITALIN1_LIGHT_VALIDITY_S
            "Cancel digital input 1 percentage",	// CONF_CANCEL_DIGITALIN1_PERC
            "Cancel digital input 1 percentage priority",	// CONF_CANCEL_DIGITALIN1_PERC_PRIO
            "Cancel digital input 1 percentage validity",	// CONF_CANCEL_DIGITALIN1_PERC_VALIDITY_S
            "Digital input 1 detection interval",	// CONF_DIGITALIN1_DETECTION_INTERVAL_S
            "Digital input 1 detection amount events",	// CONF_DIGITALIN1_DETECTION_AMOUNT_EVENTS
            "Analog input input voltage 100perc",	// CONF_ANALOGIN_INPUT_VOLTAGE_100PERC
            "Analog input input voltage 0perc",	// CONF_ANALOGIN_INPUT_VOLTAGE_0PERC
            "Analog input input ADC input voltage 100perc",	// CONF_ANALOGIN_INPUT_ADC_INPUT_VOLTAGE_100PERC
            "Analog input input report margin percentage",	// CONF_ANALOGIN_INPUT_REPORT_MARGIN_PERC
            "Analog input ADC reference",	// CONF_ANALOGIN_ADC_REFERENCE
            "Analog input ADC reference external voltage x10",	// CONF_ANALOGIN_ADC_REFERENCE_EXT_VOLTAGE_TIMES10
            "Analog input ADC input scaling",	// CONF_ANALOGIN_ADC_INPUT_SCALING
            "Analog input max allowed ADC value",	// CONF_ANALOGIN_MAX_ALLOWED_ADC_VALUE
            "Analog input error below ADC",	// CONF_ANALOGIN_ERROR_BELOW_ADC
            "Analog input digital output to use",	// CONF_ANALOGIN_DIGITALOUT_TO_USE
            "Analog input digital output pullup type",	// CONF_ANALOGIN_DIGITALOUT_PULLUP_TYPE
            "Analog input digital output use high drive",	// CONF_ANALOGIN_DIGITALOUT_USE_HIGH_DRIVE
            "Analog input digital output high on error",	// CONF_ANALOGIN_DIGITALOUT_HIGH_ON_ERROR
            "Max flicker percentage",	// CONF_FLICKER_ON_SELECT_PERC
            "Network complete number of hops request",	// CONF_NTW_COMPLETE_NR_HOPS_REQUEST
            "Relay incorrect value is above",	// CONF_RELAY_INCORRECT_VALUE_IS_ABOVE
            "Relay time since motion s threshold",	// CONF_RELAY_TIME_SINCE_MOTION_S_THRESHOLD
            "Relay light percentage threshold",	// CONF_RELAY_LIGHT_PERC_THRESHOLD
            "Relay level percentage threshold",	// CONF_RELAY_LEVEL_PERC_THRESHOLD
            "Relay level percentage type",	// CONF_RELAY_LEVEL_PERC_TYPE
            "Relay digital input 0 threshold",	// CONF_RELAY_DIGITALIN0_THRESHOLD_S
            "Relay digital input 1 threshold",	// CONF_RELAY_DIGITALIN1_THRESHOLD_S
            "Digital input 1 use",	// CONF_DIGITALIN1_USE
            "Digital input 1 response type",	// CONF_DIGITALIN1_RESPONSE_TYPE
            "Digital input 1 external groups to inform",	// CONF_DIGITALIN1_EXTERNAL_GROUPS_TO_INFORM
            "Analog input use",	// CONF_ANALOGIN_USE
            "Analog input external groups to inform",	// CONF_ANALOGIN_EXTERNAL_GROUPS_TO_INFORM
            "Network complete use network completeness checking",	// CONF_NTW_COMPLETE_USE_NETWORK_COMPLETENESS_CHECKING
            "Network complete number of devices to detect",	// CONF_NTW_COMPLETE_NR_DEVICES_TO_DETECT
            "Network complete time between checks",	// CONF_NTW_COMPLETE_TIME_BETWEEN_CHECKS_MIN
            "Network complete failures before report",	// CONF_NTW_COMPLETE_FAILURES_BEFORE_REPORT
            "Network complete digital output to use",	// CONF_NTW_COMPLETE_DIGITALOUT_TO_USE
            "Network complete digital output high on failure",	// CONF_NTW_COMPLETE_DIGITALOUT_HIGH_ON_FAILURE
            "Relay use",	// CONF_RELAY_USE
            "Relay use external groups",	// CONF_RELAY_USE_EXTERNAL_GROUPS
            "Relay sensor source",	// CONF_RELAY_SENSOR_SOURCE
            "Relay digital output to use",	// CONF_RELAY_DIGITALOUT_TO_USE
            "Relay output state above threshold",	// CONF_RELAY_OUTPUT_STATE_ABOVE_THRESHOLD
    };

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
    public int getIconResId() {
        return 0;
    }

    /**
     * The index is the ordinal, so inserting a constant before an existing one shifts the index of
     * every constant after it.
     */
    @Override
    public int getIndex() {
        return ordinal();
    }

    @Override
    public EosCategory getCategory() {
        return EosCategory.EOS_CONF;
    }
}
