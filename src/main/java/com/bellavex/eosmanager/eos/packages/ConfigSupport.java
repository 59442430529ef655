/*
 * Maps a device and a numeric feature index to the configuration parameters that index governs,
 * then uses that mapping to decide whether a second-generation device allows a parameter or
 * capability. getConfigParams picks a parameter set first by the ordinal of the device type and
 * then by the index. isConfigSupported walks indices 0 to 30 through getConfigParams and, for each
 * index that holds the parameter, checks the matching bit of the device's
 * EOS_INFO_FEATURES_ENABLED value. isFeatureSupported reads one bit of that same value, chosen by
 * the capability's code, and getPackageIndices lists which indices make up a package type for a
 * device type. All methods are static and keep no state of their own; the reported feature value
 * is the only input the two checks share.
 */
package com.bellavex.eosmanager.eos.packages;

import com.bellavex.eosmanager.eos.device5.Capability;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device.params.DeviceConfParam;
import com.bellavex.eosmanager.eos.device4.DeviceConfig;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.eos.codec.ValueConverter;

import java.util.ArrayList;

/**
 * This Class gives support for the 1st generation and 2nd generation devices. It checks which EosParameters and features
 * can be read/written on the 2nd generation devices, based on the feature bits the device reports.
 * For 1st generation devices everything turns out to be possible.
 */
public class ConfigSupport {

    /**
     * Use this to get the Config params that are related to the desired index. This index belongs to one specific ConfigPackage.
     * @param device the device
     * @param index the index
     * @return an Arraylist with EosParameters.
     */
    public static ArrayList<EosParameter> getConfigParams(Device device, int index) {
        // A new list is built on every call, so callers may change it without affecting later
        // lookups. A device type ordinal or index with no case below yields this list empty and
        // never null. isConfigSupported relies on that for indices 18 to 30, which no type fills.
        ArrayList<EosParameter> conf = new ArrayList<>();

        // device types are told apart by the ordinal of their type
        switch (device.getDeviceType().ordinal()) {
            // add the params that belong to this index
            case 11:
                // Ordinal 11 takes its device-specific entries from DeviceSetting and fills
                // indices 0 to 17. Indices 8 to 14 use the config2 ConfigParam constants, the same
                // constants every other block uses for those indices, so a contains check on one
                // of them matches in any of these blocks.
                switch (index) {
                    case 0:
                        // Index 0 always holds exactly one entry, the power level for this type's
                        // parameter family.
                        conf.add(DeviceSetting.CONF_POWER_LEVEL_PERC);
                        break;
                    case 1:
                        // Index 1 for ordinals 11, 17 and 19 starts with the own-PIR flag;
                        // ordinals 15 and 22 leave it out and list only the time and dim entries.
                        conf.add(DeviceSetting.CONF_MOTION_OWN_PIR_USED);
                        conf.add(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S);
                        conf.add(DeviceSetting.CONF_MOTION_DIM_PERC);
                        break;
                    case 2:
                        conf.add(DeviceSetting.CONF_MOTION_USE_DEEPDIM);
                        conf.add(DeviceSetting.CONF_MOTION_TIME_TO_DEEPDIM_S);
                        conf.add(DeviceSetting.CONF_MOTION_DEEPDIM_PERC);
                        break;
                    case 3:
                        conf.add(DeviceSetting.CONF_LOCAL_PIR_DETECTION_INTERVAL_S);
                        conf.add(DeviceSetting.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR);
                        conf.add(DeviceSetting.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE);
                        conf.add(DeviceSetting.CONF_MOTION_EXTERNAL_MOTION_PERC);
                        break;
                    case 4:
                        conf.add(DeviceSetting.CONF_LIGHT_OWN_DLS_USED);
                        conf.add(DeviceSetting.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC);
                        conf.add(DeviceSetting.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC);
                        break;
                    case 5:
                        conf.add(DeviceSetting.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC);
                        conf.add(DeviceSetting.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC);
                        conf.add(DeviceSetting.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS);
                        break;
                    case 6:
                        conf.add(DeviceSetting.CONF_ATTENDED_TIMEOUT_MIN);
                        break;
                    case 7:
                        conf.add(DeviceSetting.CONF_LIGHT_NORMALIZER_USED);
                        conf.add(DeviceSetting.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                        conf.add(DeviceSetting.CONF_COLDSTART_USED);
                        conf.add(DeviceSetting.CONF_COLDSTART_MIN_TIME_S);
                        conf.add(DeviceSetting.CONF_COLDSTART_SPEED_DS);
                        conf.add(DeviceSetting.CONF_COLDSTART_TEMPERATURE_CELCIUS);
                        break;
                    case 8:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                        break;
                    case 9:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                        break;
                    case 10:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                        break;
                    case 11:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                        break;
                    case 12:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                        break;
                    case 13:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                        break;
                    case 14:
                        conf.add(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION);
                        break;
                    case 15:
                        conf.add(DeviceSetting.CONF_FADE_IN_SPEED_DS);
                        conf.add(DeviceSetting.CONF_FADE_OUT_SPEED_DS);
                        break;
                    // Index 16 groups 24 entries in five runs separated by blank lines. Each
                    // appears at no other index, so isConfigSupported accepts or rejects all 24 on
                    // the single feature bit 16.
                    case 16:
                        conf.add(DeviceSetting.CONF_FALLBACK_SEND_KEEP_ALIVE);
                        conf.add(DeviceSetting.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S);
                        conf.add(DeviceSetting.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM);
                        conf.add(DeviceSetting.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS);
                        conf.add(DeviceSetting.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS);

                        conf.add(DeviceSetting.CONF_FALLBACK_USE);
                        conf.add(DeviceSetting.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M);
                        conf.add(DeviceSetting.CONF_FALLBACK_EXT_GROUPS_USED);
                        conf.add(DeviceSetting.CONF_FALLBACK_TYPE);
                        conf.add(DeviceSetting.CONF_FALLBACK_VALUE);
                        conf.add(DeviceSetting.CONF_FALLBACK_OVERRULE_TEMP);

                        conf.add(DeviceSetting.CONF_FALLBACK_BOOT_IN_FALLBACK);
                        conf.add(DeviceSetting.CONF_USE_FORCED_FALLBACK_PERC);
                        conf.add(DeviceSetting.CONF_KEEP_ALIVE_OVERRULE_FALLBACK);

                        conf.add(DeviceSetting.CONF_VDROP_FALLBACK_INFORM);
                        conf.add(DeviceSetting.CONF_VDROP_FALLBACK_START_AFTER_TIME_S);
                        conf.add(DeviceSetting.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM);
                        conf.add(DeviceSetting.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM);
                        conf.add(DeviceSetting.CONF_VDROP_FALLBACK_PRIO);
                        conf.add(DeviceSetting.CONF_VDROP_FALLBACK_TYPE);
                        conf.add(DeviceSetting.CONF_VDROP_FALLBACK_VALUE);
                        conf.add(DeviceSetting.CONF_VDROP_FALLBACK_LENGTH_MIN);

                        conf.add(DeviceSetting.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE);
                        conf.add(DeviceSetting.CONF_FALLBACK_TIME_WINDOW_S);
                        break;
                    // Index 17 is the highest index filled for any type; the support loop still
                    // asks for 18 to 30 and gets empty lists back.
                    case 17:
                        conf.add(DeviceSetting.CONF_STAT_BROADCAST_USE);
                        conf.add(DeviceSetting.CONF_STAT_BROADCAST_INTERVAL_M);
                        conf.add(DeviceSetting.CONF_STAT_BROADCAST_TARGET_DEVICE_ID);
                        conf.add(DeviceSetting.CONF_STAT_BROADCAST_HOPS);
                        break;
                }
                // Without this break, control would fall through into the ordinal 15 block and
                // append its entries as well, mixing two parameter families in one list.
                break;
            case 15:
                switch (index) {
                    case 0:
                        // Ordinal 15 takes its entries from the datapoint package's DeviceConfig,
                        // written out in full because the imported simple name DeviceConfig refers
                        // to the device4 class used by ordinal 17. Swapping one for the other puts
                        // constants of a different class in the list.
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_POWER_LEVEL_PERC);
                        break;
                    case 1:
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_MOTION_TIME_TO_DIM_S);
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_MOTION_DIM_PERC);
                        break;
                    case 2:
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_MOTION_USE_DEEPDIM);
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S);
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_MOTION_DEEPDIM_PERC);
                        break;
                    case 3:
                        // Ordinal 15 puts its DYNADIM entry at index 3, where ordinals 11, 17 and
                        // 19 keep their PIR detection settings, so the same feature bit governs
                        // different parameters depending on the type.
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_DYNADIM_USE);
                        break;
                    case 4:
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_LIGHT_OWN_DLS_USED);
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_PLB_DLS_HIGH_LUX_VALUE);
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_PLB_DLS_LOW_LUX_VALUE);
                        break;
                    case 5:
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_PLB_DLS_HIGH_LUX_DIM_PERC);
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_PLB_DLS_LOW_LUX_DIM_PERC);
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_PLB_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS);
                        break;
                    case 6:
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_ATTENDED_TIMEOUT_MIN);
                        break;
                    case 7:
                        // For ordinal 15, index 7 holds only the two normalizer entries; the
                        // coldstart entries the other blocks add at this index have no counterpart
                        // here.
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_LIGHT_NORMALIZER_USED);
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                        break;
                    case 8:
                        // Indices 8 to 14 list the same config2 constants in every block, so a
                        // type's verdict on these shared params depends only on its bits 8 to 14.
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                        break;
                    case 9:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                        break;
                    case 10:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                        break;
                    case 11:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                        break;
                    case 12:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                        break;
                    case 13:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                        break;
                    case 14:
                        conf.add(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION);
                        break;
                    // Index 15 is the last case for ordinal 15, so indices 16 and 17 come back
                    // empty for this type.
                    case 15:
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_FADE_IN_SPEED_DS);
                        conf.add(com.bellavex.eosmanager.eos.datapoint.DeviceConfig.CONF_FADE_OUT_SPEED_DS);
                        break;
                }
                break;
            // Ordinal 17 uses the imported device4 DeviceConfig. Its index 0 and the dim entries
            // of indices 1 and 2 are SETTING constants rather than the PERC constants the ordinal
            // 11, 19 and 22 blocks use.
            case 17:
                switch (index) {
                    case 0:
                        conf.add(DeviceConfig.CONF_POWER_LEVEL_SETTING);
                        break;
                    case 1:
                        conf.add(DeviceConfig.CONF_MOTION_OWN_PIR_USED);
                        conf.add(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S);
                        conf.add(DeviceConfig.CONF_MOTION_DIM_SETTING);
                        break;
                    case 2:
                        conf.add(DeviceConfig.CONF_MOTION_USE_DEEPDIM);
                        conf.add(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S);
                        conf.add(DeviceConfig.CONF_MOTION_DEEPDIM_SETTING);
                        break;
                    case 3:
                        conf.add(DeviceConfig.CONF_LOCAL_PIR_DETECTION_INTERVAL_S);
                        conf.add(DeviceConfig.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR);
                        conf.add(DeviceConfig.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE);
                        conf.add(DeviceConfig.CONF_MOTION_EXTERNAL_MOTION_PERC);
                        break;
                    case 4:
                        conf.add(DeviceConfig.CONF_LIGHT_OWN_DLS_USED);
                        conf.add(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC);
                        conf.add(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC);
                        break;
                    case 5:
                        conf.add(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC);
                        conf.add(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC);
                        conf.add(DeviceConfig.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS);
                        break;
                    case 6:
                        conf.add(DeviceConfig.CONF_ATTENDED_TIMEOUT_MIN);
                        break;
                    case 7:
                        conf.add(DeviceConfig.CONF_LIGHT_NORMALIZER_USED);
                        conf.add(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                        conf.add(DeviceConfig.CONF_COLDSTART_USED);
                        conf.add(DeviceConfig.CONF_COLDSTART_MIN_TIME_S);
                        conf.add(DeviceConfig.CONF_COLDSTART_SPEED_DS);
                        conf.add(DeviceConfig.CONF_COLDSTART_TEMPERATURE_CELCIUS);
                        break;
                    case 8:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                        break;
                    case 9:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                        break;
                    case 10:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                        break;
                    case 11:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                        break;
                    case 12:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                        break;
                    case 13:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                        break;
                    case 14:
                        conf.add(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION);
                        break;
                    case 15:
                        conf.add(DeviceConfig.CONF_FADE_IN_SPEED_DS);
                        conf.add(DeviceConfig.CONF_FADE_OUT_SPEED_DS);
                        break;
                    case 16:
                        conf.add(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE);
                        conf.add(DeviceConfig.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S);
                        conf.add(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM);
                        conf.add(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS);
                        conf.add(DeviceConfig.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS);

                        conf.add(DeviceConfig.CONF_FALLBACK_USE);
                        conf.add(DeviceConfig.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M);
                        conf.add(DeviceConfig.CONF_FALLBACK_EXT_GROUPS_USED);
                        conf.add(DeviceConfig.CONF_FALLBACK_TYPE);
                        conf.add(DeviceConfig.CONF_FALLBACK_VALUE);
                        conf.add(DeviceConfig.CONF_FALLBACK_OVERRULE_TEMP);

                        conf.add(DeviceConfig.CONF_FALLBACK_BOOT_IN_FALLBACK);
                        conf.add(DeviceConfig.CONF_USE_FORCED_FALLBACK_PERC);
                        conf.add(DeviceConfig.CONF_KEEP_ALIVE_OVERRULE_FALLBACK);

                        conf.add(DeviceConfig.CONF_VDROP_FALLBACK_INFORM);
                        conf.add(DeviceConfig.CONF_VDROP_FALLBACK_START_AFTER_TIME_S);
                        conf.add(DeviceConfig.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM);
                        conf.add(DeviceConfig.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM);
                        conf.add(DeviceConfig.CONF_VDROP_FALLBACK_PRIO);
                        conf.add(DeviceConfig.CONF_VDROP_FALLBACK_TYPE);
                        conf.add(DeviceConfig.CONF_VDROP_FALLBACK_VALUE);
                        conf.add(DeviceConfig.CONF_VDROP_FALLBACK_LENGTH_MIN);

                        conf.add(DeviceConfig.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE);
                        conf.add(DeviceConfig.CONF_FALLBACK_TIME_WINDOW_S);
                        break;
                    case 17:
                        conf.add(DeviceConfig.CONF_STAT_BROADCAST_USE);
                        conf.add(DeviceConfig.CONF_STAT_BROADCAST_INTERVAL_M);
                        conf.add(DeviceConfig.CONF_STAT_BROADCAST_TARGET_DEVICE_ID);
                        conf.add(DeviceConfig.CONF_STAT_BROADCAST_HOPS);
                        break;
                }
                break;
            // Ordinal 19 uses the ConfigParam from device.values, written in full because the
            // simple name ConfigParam already belongs to the config2 import, which supplies
            // indices 8 to 14 in this same block.
            case 19:
                switch (index) {
                    case 0:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_POWER_LEVEL_PERC);
                        break;
                    case 1:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_MOTION_OWN_PIR_USED);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_MOTION_TIME_TO_DIM_S);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_MOTION_DIM_PERC);
                        break;
                    case 2:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_MOTION_USE_DEEPDIM);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_MOTION_TIME_TO_DEEPDIM_S);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_MOTION_DEEPDIM_PERC);
                        break;
                    case 3:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LOCAL_PIR_DETECTION_INTERVAL_S);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_MOTION_USE_EXTERNAL_MOTION_PERCENTAGE);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_MOTION_EXTERNAL_MOTION_PERC);
                        break;
                    case 4:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LIGHT_OWN_DLS_USED);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC);
                        break;
                    case 5:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS);
                        break;
                    case 6:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_ATTENDED_TIMEOUT_MIN);
                        break;
                    case 7:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LIGHT_NORMALIZER_USED);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_COLDSTART_USED);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_COLDSTART_MIN_TIME_S);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_COLDSTART_SPEED_DS);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_COLDSTART_TEMPERATURE_CELCIUS);
                        break;
                    case 8:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                        break;
                    case 9:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                        break;
                    case 10:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                        break;
                    case 11:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                        break;
                    case 12:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                        break;
                    case 13:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                        break;
                    case 14:
                        conf.add(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION);
                        break;
                    case 15:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FADE_IN_SPEED_DS);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FADE_OUT_SPEED_DS);
                        break;
                    case 16:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS);

                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_USE);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_EXT_GROUPS_USED);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_TYPE);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_VALUE);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_OVERRULE_TEMP);

                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_BOOT_IN_FALLBACK);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_USE_FORCED_FALLBACK_PERC);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_KEEP_ALIVE_OVERRULE_FALLBACK);

                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_VDROP_FALLBACK_INFORM);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_VDROP_FALLBACK_START_AFTER_TIME_S);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_VDROP_FALLBACK_PRIO);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_VDROP_FALLBACK_TYPE);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_VDROP_FALLBACK_VALUE);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_VDROP_FALLBACK_LENGTH_MIN);

                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_FALLBACK_TIME_WINDOW_S);
                        break;
                    case 17:
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_STAT_BROADCAST_USE);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_STAT_BROADCAST_INTERVAL_M);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_STAT_BROADCAST_TARGET_DEVICE_ID);
                        conf.add(com.bellavex.eosmanager.eos.device.values.ConfigParam.CONF_STAT_BROADCAST_HOPS);
                        break;
                }
                break;
            // Ordinal 22 draws its device-specific entries from DeviceConfParam. It follows the
            // index layout of ordinals 11, 17 and 19, except that index 1 lacks the own-PIR flag
            // and indices 3, 4 and 5 have no case.
            case 22:
                switch (index) {
                    case 0:
                        conf.add(DeviceConfParam.CONF_POWER_LEVEL_PERC);
                        break;
                    case 1:
                        conf.add(DeviceConfParam.CONF_MOTION_TIME_TO_DIM_S);
                        conf.add(DeviceConfParam.CONF_MOTION_DIM_PERC);
                        break;
                    case 2:
                        conf.add(DeviceConfParam.CONF_MOTION_USE_DEEPDIM);
                        conf.add(DeviceConfParam.CONF_MOTION_TIME_TO_DEEPDIM_S);
                        conf.add(DeviceConfParam.CONF_MOTION_DEEPDIM_PERC);
                        break;
                    // Index 6 follows index 2 directly: for this type, a feature value with bits 3
                    // to 5 set still brings no parameters from those indices.
                    case 6:
                        conf.add(DeviceConfParam.CONF_ATTENDED_TIMEOUT_MIN);
                        break;
                    case 7:
                        conf.add(DeviceConfParam.CONF_LIGHT_NORMALIZER_USED);
                        conf.add(DeviceConfParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC);
                        conf.add(DeviceConfParam.CONF_COLDSTART_USED);
                        conf.add(DeviceConfParam.CONF_COLDSTART_MIN_TIME_S);
                        conf.add(DeviceConfParam.CONF_COLDSTART_SPEED_DS);
                        conf.add(DeviceConfParam.CONF_COLDSTART_TEMPERATURE_CELCIUS);
                        break;
                    case 8:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                        break;
                    case 9:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                        break;
                    case 10:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                        break;
                    case 11:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                        break;
                    case 12:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                        break;
                    case 13:
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                        conf.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                        break;
                    case 14:
                        conf.add(ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION);
                        break;
                    case 15:
                        conf.add(DeviceConfParam.CONF_FADE_IN_SPEED_DS);
                        conf.add(DeviceConfParam.CONF_FADE_OUT_SPEED_DS);
                        break;
                    case 16:
                        conf.add(DeviceConfParam.CONF_FALLBACK_SEND_KEEP_ALIVE);
                        conf.add(DeviceConfParam.CONF_FALLBACK_SEND_KEEP_ALIVE_INTERVAL_S);
                        conf.add(DeviceConfParam.CONF_FALLBACK_KEEP_ALIVE_EXT_NETWORKS_TO_INFORM);
                        conf.add(DeviceConfParam.CONF_FALLBACK_KEEP_ALIVE_SHARED_TO_EXT_GROUPS);
                        conf.add(DeviceConfParam.CONF_FALLBACK_KEEP_ALIVE_SEND_HOPS);

                        conf.add(DeviceConfParam.CONF_FALLBACK_USE);
                        conf.add(DeviceConfParam.CONF_FALLBACK_TIME_UNTIL_FALLBACK_M);
                        conf.add(DeviceConfParam.CONF_FALLBACK_EXT_GROUPS_USED);
                        conf.add(DeviceConfParam.CONF_FALLBACK_TYPE);
                        conf.add(DeviceConfParam.CONF_FALLBACK_VALUE);
                        conf.add(DeviceConfParam.CONF_FALLBACK_OVERRULE_TEMP);

                        conf.add(DeviceConfParam.CONF_FALLBACK_BOOT_IN_FALLBACK);
                        conf.add(DeviceConfParam.CONF_USE_FORCED_FALLBACK_PERC);
                        conf.add(DeviceConfParam.CONF_KEEP_ALIVE_OVERRULE_FALLBACK);

                        conf.add(DeviceConfParam.CONF_VDROP_FALLBACK_INFORM);
                        conf.add(DeviceConfParam.CONF_VDROP_FALLBACK_START_AFTER_TIME_S);
                        conf.add(DeviceConfParam.CONF_VDROP_FALLBACK_NETWORK_TO_INFORM);
                        conf.add(DeviceConfParam.CONF_VDROP_FALLBACK_GROUPS_TO_INFORM);
                        conf.add(DeviceConfParam.CONF_VDROP_FALLBACK_PRIO);
                        conf.add(DeviceConfParam.CONF_VDROP_FALLBACK_TYPE);
                        conf.add(DeviceConfParam.CONF_VDROP_FALLBACK_VALUE);
                        conf.add(DeviceConfParam.CONF_VDROP_FALLBACK_LENGTH_MIN);

                        conf.add(DeviceConfParam.CONF_FALLBACK_NR_FORCED_FALLBACK_BEFORE_RESPONSE);
                        conf.add(DeviceConfParam.CONF_FALLBACK_TIME_WINDOW_S);
                        break;
                    case 17:
                        conf.add(DeviceConfParam.CONF_STAT_BROADCAST_USE);
                        conf.add(DeviceConfParam.CONF_STAT_BROADCAST_INTERVAL_M);
                        conf.add(DeviceConfParam.CONF_STAT_BROADCAST_TARGET_DEVICE_ID);
                        conf.add(DeviceConfParam.CONF_STAT_BROADCAST_HOPS);
                        break;
                }
                break;
        }
        // The result may be empty but is never null.
        return conf;
    }

    /**
     * Returns the feature indices that make up packageType for this device. Devices whose version
     * is below 2 get all 31 indices, 0 to 30, whatever the package. Otherwise the list depends on
     * the named device type constant and the package type, and any type or package not handled
     * below gives an empty list. One index can belong to several packages: 29 is in four of them,
     * 27 is in both premium and statistics, and 8 to 11 are in both sensor sharing and bridge.
     * Callers combining packages may therefore see repeated indices.
     */
    public static ArrayList<Integer> getPackageIndices(Device device, PackageType packageType) {
        ArrayList<Integer> list = new ArrayList<>();
        // This gate reads device.getVersion(), not the type's getGeneration() that
        // isConfigSupported and isFeatureSupported test.
        if (device.getVersion() < 2) {
            // The bound 31 matches the 0 to 30 range the isConfigSupported loop walks, so such a
            // device is offered every index that loop can test.
            for (int i = 0; i < 31; i++) {
                list.add(i);
            }
            return list;
        }

        // Unlike getConfigParams, this switch matches enum constants by name, so it does not
        // depend on constant order. A null device type or package type throws NullPointerException
        // here, as any Java enum switch does.
        switch (device.getDeviceType()) {
            case BEVER_LUCI_SECOND_GEN:
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_RGB_LUCI_SECOND_GEN:
            case BEVER_LUCI_HORTI_SECOND_GEN:
                // A package type with no case here leaves the list empty for these four types.
                switch (packageType) {
                    case CONFIG_PACKAGE:
                        list.add(0);
                        list.add(1);
                        // Index 7 goes into the config package, while 2 to 6 form the premium
                        // package. Index 16 is offered only through KEEP_ALIVE_FALLBACK, and index
                        // 17 is in no package for any second-generation type handled here.
                        list.add(7);
                        list.add(14);
                        list.add(15);
                        list.add(29);
                        break;
                    case PREMIUM_PACKAGE:
                        list.add(2);
                        list.add(3);
                        list.add(4);
                        list.add(5);
                        list.add(6);
                        // Index 27 appears both here and in the statistics package. 28 is only in
                        // sensor sharing, and 30 only in statistics; getConfigParams has no
                        // entries at 27 to 30.
                        list.add(27);
                        list.add(29);
                        break;
                    case SENSOR_SHARING_PACKAGE:
                        list.add(8);
                        list.add(9);
                        list.add(10);
                        list.add(11);
                        list.add(28);
                        list.add(29);
                        break;
                    case BRIDGE_PACKAGE:
                        list.add(8);
                        list.add(9);
                        list.add(10);
                        list.add(11);
                        list.add(12);
                        list.add(13);
                        // Bridge repeats 8 to 11 from sensor sharing and adds 12 and 13, but not
                        // 14 and not 28.
                        list.add(29);
                        break;
                    case STATISTICS_PACKAGE:
                        list.add(27);
                        list.add(30);
                        break;
                    case KEEP_ALIVE_FALLBACK:
                        list.add(16);
                        break;
                }
                break;
            // For this type, index 1 moves from the config package to the sensor sharing package,
            // and premium shrinks to 2, 6, 27 and 29. Indices 3, 4 and 5 are therefore in no
            // package for it.
            case BEVER_AVIO_SECOND_GEN:
                switch (packageType) {
                    case CONFIG_PACKAGE:
                        list.add(0);
                        list.add(7);
                        list.add(14);
                        list.add(15);
                        list.add(29);
                        break;
                    case PREMIUM_PACKAGE:
                        list.add(2);
                        list.add(6);
                        list.add(27);
                        list.add(29);
                        break;
                    case SENSOR_SHARING_PACKAGE:
                        list.add(1);
                        list.add(8);
                        list.add(9);
                        list.add(10);
                        list.add(11);
                        list.add(28);
                        list.add(29);
                        break;
                    case BRIDGE_PACKAGE:
                        list.add(8);
                        list.add(9);
                        list.add(10);
                        list.add(11);
                        list.add(12);
                        list.add(13);
                        list.add(29);
                        break;
                    case STATISTICS_PACKAGE:
                        list.add(27);
                        list.add(30);
                        break;
                    case KEEP_ALIVE_FALLBACK:
                        list.add(16);
                        break;
                }
                break;
            // These two types get the same lists as the four types in the first group, but from a
            // separate block, so editing one block does not change the other.
            case BEVER_AMBIENTE_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
                switch (packageType) {
                    case CONFIG_PACKAGE:
                        list.add(0);
                        list.add(1);
                        list.add(7);
                        list.add(14);
                        list.add(15);
                        list.add(29);
                        break;
                    case PREMIUM_PACKAGE:
                        list.add(2);
                        list.add(3);
                        list.add(4);
                        list.add(5);
                        list.add(6);
                        list.add(27);
                        list.add(29);
                        break;
                    case SENSOR_SHARING_PACKAGE:
                        list.add(8);
                        list.add(9);
                        list.add(10);
                        list.add(11);
                        list.add(28);
                        list.add(29);
                        break;
                    case BRIDGE_PACKAGE:
                        list.add(8);
                        list.add(9);
                        list.add(10);
                        list.add(11);
                        list.add(12);
                        list.add(13);
                        list.add(29);
                        break;
                    case STATISTICS_PACKAGE:
                        list.add(27);
                        list.add(30);
                        break;
                    case KEEP_ALIVE_FALLBACK:
                        list.add(16);
                        break;
                }
                break;
        }

        // Second-generation device types not named above reach here with an empty list.
        return list;
    }

    /**
     * For first-generation types and a null param, the answer is always yes. For second-generation
     * types with ordinal 8 to 32, param passes only if two things hold: the feature value is not
     * Long.MAX_VALUE, and every index from 0 to 30 whose getConfigParams list holds param has its
     * bit set. A param found at no index passes. Other ordinals pass without a check. Example: for
     * ordinal 17, CONF_FADE_IN_SPEED_DS sits only at index 15, so the result equals whether bit 15
     * is set.
     */
    public static boolean isConfigSupported(Device device, EosParameter param) {
        if (device.getDeviceType().getGeneration() < 2) {
            //always true if this is a first gen device
            return true;
        }

        // A null param is reported as supported before any device value is read.
        if (param == null) {
            return true;
        }

        // Ordinals 8 to 32 get the bit test. Among them, only 11, 15, 17, 19 and 22 have entries
        // in getConfigParams, so for the rest the loop finds nothing and the result turns only on
        // the Long.MAX_VALUE check.
        switch (device.getDeviceType().ordinal()) {
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                // getConfigParams is given the same device below, so the ordinal it switches on
                // always equals the one matched here.
                long enabled = device.getInfoValue(InfoParam.EOS_INFO_FEATURES_ENABLED);
                // Long.MAX_VALUE makes the result false for every param, including params that no
                // index lists.
                if (enabled == Long.MAX_VALUE) {
                    return false;
                }
                // Starts as true, so a param that no index lists is reported as supported. The
                // loop only ever sets it to false, so one cleared bit at any matching index is
                // enough to fail.
                boolean supported = true;
                // Runs all 31 indices with no early exit, building a fresh list on each pass.
                // Example: for ordinal 19, EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION appears only at
                // index 14, so the method returns false exactly when bit 14 reads 0.
                for (int i = 0; i < 31; i++) {
                    // the param is only supported if every index it belongs to is enabled
                    if (getConfigParams(device, i).contains(param)) {
                        // The bit position is the index itself. Which byte and bit that lands on
                        // is settled by longToBytes and getBit together, and isFeatureSupported
                        // reads its bit through the same pair.
                        int bit = ValueConverter.getBit(ValueConverter.longToBytes(enabled), i);
                        if (bit == 0) {
                            supported = false;
                        }
                    }
                }
                return supported;
        }

        // Second-generation types whose ordinal is below 8 or above 32 skip the bit test and pass.
        return true;
    }

    /**
     * Tells whether the device allows capability param by reading one bit of the feature value, at
     * the position given by param.getCode(). First-generation types and types that are not
     * dimmable always pass. Otherwise three things must hold: the code lies in 0 to 31, the value
     * is not Long.MAX_VALUE, and the bit is non-zero. For example, a code of 16 passes only when
     * bit 16 reads non-zero, while a code of 32 or -1 fails without any bit being read.
     */
    public static boolean isFeatureSupported(Device device, Capability param) {
        if (device.getDeviceType().getGeneration() < 2) {
            return true;
        }
        // Non-dimmable types skip the bit test entirely, even when their feature value is
        // Long.MAX_VALUE.
        if (!device.getDeviceType().isDimmable()) {
            return true;
        }

        // getInfoValue runs before the code range is checked, so the value is fetched even for
        // codes that are then rejected.
        long enabled = device.getInfoValue(InfoParam.EOS_INFO_FEATURES_ENABLED);
        // The && chain evaluates left to right and stops at the first false, so getBit is reached
        // only once the code is in range and the value is not Long.MAX_VALUE. The upper bound 31
        // is one above the highest index isConfigSupported tests.
        return param.getCode() >= 0 && param.getCode() <= 31 && enabled != Long.MAX_VALUE && ValueConverter.getBit(ValueConverter.longToBytes(enabled), param.getCode()) != 0;
    }

}
