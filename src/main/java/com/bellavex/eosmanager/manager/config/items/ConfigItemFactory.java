/*
 * Builds one fixed, ordered array of configuration items in a single static call and keeps no
 * state between calls. Each of the three sections starts with an item that carries only a text
 * label. Each item after a label binds one configuration key to a value kind and a user level; the
 * value kind is a boolean flag or a bit set over groups or networks. The counter advances in step
 * with the code, so each entry's index in the result is its position in the code below.
 */
package com.bellavex.eosmanager.manager.config.items;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.deviceinfo.DeviceConfigKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

/**
 * Has no fields, and its only shown member is the static createItems, so nothing is shared between
 * calls.
 */
public class ConfigItemFactory {
    /**
     * Creates new Item objects on every call, so each caller gets its own array and items. Every
     * slot gets filled: 3 labels, 30 logical device flags, 9 sharing bit sets and 2 further flags
     * make 44 entries.
     */
    public static Items.Item[] createItems(){
        // This size must equal the number of items[i++] stores below. Adding an item without
        // raising 44 throws ArrayIndexOutOfBoundsException at the extra store. Removing one leaves
        // a null in the last slot of the returned array.
        Items.Item[] items = new Items.Item[44];
        // Index of the next free slot, bumped by each items[i++] store; it reaches 44 exactly when
        // the last slot is written.
        int i = 0;

        // Label-only item with no configuration key and no user level set here. It takes index 0,
        // ahead of the 30 logical device enable flags.
        Items.Item dali_section = new Items.Item();
        dali_section.setLabel("Dali to EOS enabling");
        items[i++] = dali_section;

        // Because the label holds index 0, logical device N's enable flag sits at index N. For
        // example, LOGDEVICE1 is at index 1 and LOGDEVICE30 at index 30. All thirty are boolean
        // items at EXPERT level.
        Items.Item dali_dev_1 = new Items.Item();
        dali_dev_1.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE1_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_1;

        Items.Item dali_dev_2 = new Items.Item();
        dali_dev_2.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE2_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_2;

        Items.Item dali_dev_3 = new Items.Item();
        dali_dev_3.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE3_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_3;

        Items.Item dali_dev_4 = new Items.Item();
        dali_dev_4.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE4_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_4;

        Items.Item dali_dev_5 = new Items.Item();
        dali_dev_5.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE5_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_5;

        Items.Item dali_dev_6 = new Items.Item();
        dali_dev_6.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE6_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_6;

        Items.Item dali_dev_7 = new Items.Item();
        dali_dev_7.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE7_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_7;

        Items.Item dali_dev_8 = new Items.Item();
        dali_dev_8.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE8_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_8;

        Items.Item dali_dev_9 = new Items.Item();
        dali_dev_9.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE9_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_9;

        // The pattern holds past single digits: LOGDEVICE10 is written at index 10. After this
        // store, i is 11.
        Items.Item dali_dev_10 = new Items.Item();
        dali_dev_10.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE10_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_10;

        Items.Item dali_dev_11 = new Items.Item();
        dali_dev_11.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE11_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_11;

        Items.Item dali_dev_12 = new Items.Item();
        dali_dev_12.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE12_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_12;

        Items.Item dali_dev_13 = new Items.Item();
        dali_dev_13.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE13_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_13;

        Items.Item dali_dev_14 = new Items.Item();
        dali_dev_14.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE14_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_14;

        Items.Item dali_dev_15 = new Items.Item();
        dali_dev_15.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE15_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_15;

        Items.Item dali_dev_16 = new Items.Item();
        dali_dev_16.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE16_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_16;

        Items.Item dali_dev_17 = new Items.Item();
        dali_dev_17.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE17_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_17;

        Items.Item dali_dev_18 = new Items.Item();
        dali_dev_18.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE18_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_18;

        Items.Item dali_dev_19 = new Items.Item();
        dali_dev_19.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE19_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_19;

        Items.Item dali_dev_20 = new Items.Item();
        dali_dev_20.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE20_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_20;

        Items.Item dali_dev_21 = new Items.Item();
        dali_dev_21.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE21_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_21;

        Items.Item dali_dev_22 = new Items.Item();
        dali_dev_22.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE22_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_22;

        Items.Item dali_dev_23 = new Items.Item();
        dali_dev_23.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE23_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_23;

        Items.Item dali_dev_24 = new Items.Item();
        dali_dev_24.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE24_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_24;

        Items.Item dali_dev_25 = new Items.Item();
        dali_dev_25.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE25_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_25;

        Items.Item dali_dev_26 = new Items.Item();
        dali_dev_26.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE26_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_26;

        Items.Item dali_dev_27 = new Items.Item();
        dali_dev_27.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE27_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_27;

        Items.Item dali_dev_28 = new Items.Item();
        dali_dev_28.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE28_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_28;

        Items.Item dali_dev_29 = new Items.Item();
        dali_dev_29.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE29_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_29;

        // Last of the sequential device flags; after this store the next free index is 31.
        Items.Item dali_dev_30 = new Items.Item();
        dali_dev_30.setConfig(DeviceConfigKey.DEVICE_CONF_LOGDEVICE30_ENABLED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = dali_dev_30;

        // Second label, written at index 31, opening the sharing block that runs to index 41.
        Items.Item sensors_network_groups = new Items.Item();
        sensors_network_groups.setLabel("Sensor sharing");
        items[i++] = sensors_network_groups;

        // Motion, light and level sharing each use the same three entries in the same order. These
        // are external groups used (group bits), external networks to inform (network bits) and
        // shared to external groups (group bits). Motion fills indices 32 to 34, light 35 to 37
        // and level 38 to 40.
        Items.Item sensor_sharing_motion_ext_groups_used = new Items.Item();
        sensor_sharing_motion_ext_groups_used.setConfig(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i++] = sensor_sharing_motion_ext_groups_used;

        // BITS_NETWORKS appears once per sensor kind, always as the middle entry of its triple.
        // The other two entries in each triple use BITS_GROUPS.
        Items.Item sensor_sharing_motion_ext_networks_to_inform = new Items.Item();
        sensor_sharing_motion_ext_networks_to_inform.setConfig(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[i++] = sensor_sharing_motion_ext_networks_to_inform;

        Items.Item sensor_sharing_motion_shared_to_ext_groups = new Items.Item();
        sensor_sharing_motion_shared_to_ext_groups.setConfig(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i++] = sensor_sharing_motion_shared_to_ext_groups;

        Items.Item sensor_sharing_light_ext_groups_used = new Items.Item();
        sensor_sharing_light_ext_groups_used.setConfig(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i++] = sensor_sharing_light_ext_groups_used;

        Items.Item sensor_sharing_light_ext_networks_to_inform = new Items.Item();
        sensor_sharing_light_ext_networks_to_inform.setConfig(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[i++] = sensor_sharing_light_ext_networks_to_inform;

        Items.Item sensor_sharing_light_shared_to_ext_groups = new Items.Item();
        sensor_sharing_light_shared_to_ext_groups.setConfig(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i++] = sensor_sharing_light_shared_to_ext_groups;

        // Level sharing repeats the motion and light triple. Keeping the same order here keeps the
        // index arithmetic above true: this entry is at 38.
        Items.Item sensor_sharing_level_ext_groups_used = new Items.Item();
        sensor_sharing_level_ext_groups_used.setConfig(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i++] = sensor_sharing_level_ext_groups_used;

        Items.Item sensor_sharing_level_ext_networks_to_inform = new Items.Item();
        sensor_sharing_level_ext_networks_to_inform.setConfig(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM, Items.ItemType.BITS_NETWORKS, UserLevel.EXPERT);
        items[i++] = sensor_sharing_level_ext_networks_to_inform;

        Items.Item sensor_sharing_level_shared_to_ext_groups = new Items.Item();
        sensor_sharing_level_shared_to_ext_groups.setConfig(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS, Items.ItemType.BITS_GROUPS, UserLevel.EXPERT);
        items[i++] = sensor_sharing_level_shared_to_ext_groups;

        // Index 41 holds a boolean keyed from DeviceConfigKey rather than ConfigParam, stored
        // after the sharing bit sets and before the LIPS label. Its keys show that setConfig in
        // this method is called with keys from both DeviceConfigKey and ConfigParam.
        Items.Item ble_scu_area = new Items.Item();
        ble_scu_area.setConfig(DeviceConfigKey.DEVICE_CONF_SENSORS_USE_MAX_WITH_EQUAL_PRIO, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
        items[i++] = ble_scu_area;


        // Third and last label, written at index 42.
        Items.Item lips_setup = new Items.Item();
        lips_setup.setLabel("LIPS");
        items[i++] = lips_setup;

        // Index 43 is the final slot, so i is 44 afterwards and the array is full. Every other
        // configured item here uses UserLevel.EXPERT; this is the only one that uses
        // UserLevel.ADVANCED.
        Items.Item status_ind_used = new Items.Item();
        status_ind_used.setConfig(ConfigParam.EOS_CONF_STATUS_IND_USED, Items.ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        items[i++] = status_ind_used;


        int length = items.length;

        return items;
    }
}
