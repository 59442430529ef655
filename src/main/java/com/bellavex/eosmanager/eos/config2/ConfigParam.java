/*
 * Describes each configuration parameter of the EOS_CONF category. Every constant answers the
 * EosParameter getters by using its own ordinal as an index into parallel tables of byte size,
 * display label and icon resource. Declaration order is therefore the layout: the nth constant,
 * the nth entry of each table and the value of getIndex all refer to the same parameter. Adding,
 * removing or reordering a constant needs the same change in every table, or sizes, labels and
 * icons shift onto the wrong parameter.
 */
package com.bellavex.eosmanager.eos.config2;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum ConfigParam implements EosParameter {

    EOS_CONF_SITE_ID,
    EOS_CONF_DEVICE_NETWORK_ID,
    EOS_CONF_DEVICE_PART_OF_GROUPS,
    EOS_CONF_DEVICE_MAP_ID,
    EOS_CONF_DEVICE_COORDINATES_X,
    EOS_CONF_DEVICE_COORDINATES_Y,
    EOS_CONF_TIME_BETWEEN_STAT_BACKUPS_IN_FLASH_H,
    EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN,
    EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN,
    EOS_CONF_BLE_STORE_DEVICES,
    EOS_CONF_BLE_RECORD_RSSI,
    EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
    EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_PER_PACKET,
    EOS_CONF_BLE_BROADCAST_ADVERTISEMENT_UPDATES_BEFORE_OWN_PACKET,
    EOS_CONF_BLE_BROADCAST_POWER_LEVEL,
    EOS_CONF_BLE_BROADCAST_EXTRA_HOPS_RESPONSE,
    EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_FIRST_RESPONSE,
    EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET,
    EOS_CONF_BLE_BROADCAST_NR_INTERVALS_FOR_LAST_PACKET_SENSOR_INFO,
    EOS_CONF_BLE_SCANNER_SCAN_WINDOW_MS,
    EOS_CONF_BLE_SCANNER_SCAN_INTERVAL_MS,
    EOS_CONF_PA_USE_EXTERNAL_ANT,
    EOS_CONF_PA_USE_HIGHIDQTX_LOWCURRENTRX,
    EOS_CONF_STATUS_IND_USED,
    EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION,
    /**
     * Keeps its slot so that later constants keep their ordinals: it holds ordinal 25, size 1 and
     * the label "Send periodic presence", and deleting it would move every later constant one step
     * away from its table entries.
     */
    NOT_USED_EOS_CONF_CONNECT_SEND_PERIODIC_PRESENCE,
    EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS,
    EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M,
    EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS,
    EOS_CONF_AUTH_FIXED_CHALLENGE,
    EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,
    EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,
    EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,
    EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,
    EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,
    EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,
    EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,
    EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,
    EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,
    EOS_CONF_DO_NOT_RELAY,
    EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES,
    EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M,
    EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH,
    EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS,
    /**
     * Last constant, ordinal 44, so each table needs exactly 45 entries; a shorter table makes the
     * getters throw ArrayIndexOutOfBoundsException for the trailing constants.
     */
    EOS_CONF_BLE_BROADCAST_EXTENDED_ADVERTISEMENT_INTERVAL_10MS;


    // Size in bytes of each parameter, indexed by ordinal
    private int[] sizes = {4, 1, 4, 4, 1, 1, 1, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2, 1, 1,
            4, 4, 4, 4, 4, 4, 4, 4, 4, 1, 1, 2, 1, 1, 1};

    /**
     * Labels in constant order; for example EOS_CONF_DEVICE_MAP_ID is ordinal 3, which gives
     * "Device map identifier" here and 4 bytes from sizes.
     */
    private String[] descriptions = {
            "Site identifier",
            "Device network identifier",
            "Device part of groups",
            "Device map identifier",
            "Device map x-coordinate",
            "Device map y-coordinate",
            "Time between statistics backups in flash",
            "First start configuration time",
            "Time for forced restart",
            "Store devices",
            "Record RSSI",
            "Broadcast advertisement interval",
            "Number of intervals per packet",
            "Minimum number of packets before own packet",
            "Broadcast power level (2:-20dBm, 7:0dBm)",
            "Broadcast extra hops in response",
            "Number of intervals for first response",
            "Number of intervals for last packet",
            "Number of intervals for last sensor info packet",
            "Scan window length",
            "Scan interval",
            "Use external antenna",
            "Use High IDQ TX, Low current RX mode",
            "Use status indicator",
            "EOS compatibility mode",
            "Send periodic presence",
            "Periodic presence interval",
            "Time to send periodic presence",
            "Broadcast advertisement interval connection",
            "Fix authorization challenge",
            "Motion sharing groups used",
            "Motion sharing network informed",
            "Motion sharing groups informed",
            "Light sharing groups used",
            "Light sharing network informed",
            "Light sharing groups informed",
            "Level sharing groups used",
            "Level sharing network informed",
            "Level sharing groups informed",
            "Do not relay packets",
            "Only visible for authorized devices",
            "Invisible after startup",
            "Allow device to device authorization",
            "Number of hops",
            "Extended broadcast interval (10ms)"
    };

    // Icon resource of each parameter, 0 where there is none
    private int[] iconIds = {0, R.drawable.network_identifier_icon, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0, 0, 0, 0, R.drawable.eos_compatibility, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};


    @Override
    public String getLabel() {
        return descriptions[this.ordinal()];
    }

    @Override
    public String getUnit() {
        return "";
    }

    @Override
    public int getSize() {
        // Byte width of the parameter: EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN at ordinal 7 gets
        // sizes[7] = 2, while EOS_CONF_SITE_ID at ordinal 0 gets 4.
        return sizes[this.ordinal()];
    }

    @Override
    public int getIconResId() {
        // Non-zero only for EOS_CONF_DEVICE_NETWORK_ID (ordinal 1) and
        // EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION (ordinal 24), the two slots of iconIds that hold
        // drawable resources.
        return iconIds[this.ordinal()];
    }

    @Override
    public int getIndex() {
        // The index is the ordinal itself, so it starts at 0 and changes whenever constants are
        // inserted or reordered.
        return this.ordinal();
    }

    @Override
    public EosCategory getCategory() {
        // Fixed for all constants; CurrentValue and InfoParam also start their indices at 0, so
        // the category is what tells this enum's index 0 apart from theirs.
        return EosCategory.EOS_CONF;
    }
}
