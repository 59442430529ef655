/*
 * Keeps the in-memory list of devices seen by the scanner, keyed by a long id, and answers
 * lookups, filters and counts over it. Scan results come in through addOrUpdateDevice, which
 * either refreshes an existing entry or builds a new Device and starts the core's list timer for
 * it. Two demo builders add a fake device the same way and then fill in its settings, info and
 * statistics by hand. refreshRanks labels each device from the parser's sample statistics, either
 * as raw averages or as a position in an output-sorted order. hasStaleDevice checks update times
 * against a timeout taken from the presence state.
 */
package com.bellavex.eosmanager.eos.device5;

import android.app.Activity;
import android.graphics.PointF;

import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.EosPacketDispatcher;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.eos.datapoint.DeviceInfo;
import com.bellavex.eosmanager.eos.datapoint.LightStatKeys;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.eos.device.param2.DeviceStat;
import com.bellavex.eosmanager.manager.dialog.DevicesFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Random;

public class DeviceManager {

    /**
     * Live backing list; several getters hand out this same object, and clearDevices swaps in a
     * new list rather than emptying it, so a caller holding an old reference keeps the old
     * contents.
     */
    private ArrayList<Device> devices;
    /**
     * Used to build each Device and to find the devices fragment when clearing.
     */
    private Activity activity;
    /**
     * Core connection object that supplies the registry, scanner, presence state and timers.
     */
    private EosConnectionManager eosCore;

    public DeviceManager(Activity activity, EosConnectionManager core) {
        this.activity = activity;
        this.eosCore = core;
        devices = new ArrayList<>();
    }

    /**
     * Linear search that returns the first match's position, or devices.size() as the "not found"
     * value; callers test the result with i < devices.size() rather than against -1.
     */
    private int indexOfDevice(long id) {
        int index = devices.size();

        for (int i = 0; i<devices.size();i++) {
            if (devices.get(i).getId() == id) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * A missing id yields DeviceType.UNKNOWN instead of null, so callers can switch on the result
     * directly.
     */
    public DeviceType getDeviceType(long id) {
        Device device = getDevice(id);
        if(device == null) {
            return DeviceType.UNKNOWN;
        }
        return device.getType();
    }

    public void clearDevices() {
        // Clears the fragment's views before the list is replaced, so the screen does not keep
        // rows for devices that are gone; if the fragment is not attached under that tag, only the
        // list is reset.
        DevicesFragment df = (DevicesFragment) activity.getFragmentManager().findFragmentByTag("Devices_Fragment_Tag");
        if ( df != null ) {
            df.clearDeviceViews();
        }
        // A fresh list, not clear(), so any list handed out earlier is left untouched.
        devices = new ArrayList<>();
    }

    /**
     * Builds a demo device at screen position (x, y) and gives it a complete set of values so the
     * detail screens have something to show without real hardware.
     */
    public void addLuciDemo(float x, float y) {
        Random rg = new Random();
        // Id is a random value from 0 to 99,999,999; if it equals an existing id,
        // addOrUpdateDevice only updates that device's scan data and the values below are written
        // onto it.
        long id = rg.nextInt(100000000);
        byte[] scanData =  {18, 22, 18, 23};
        PointF pos =  new PointF(x, y);
        byte[] statusData = {0, 0, 0, 0};
        // Goes through the normal add path, so the new device also gets the core's list timer
        // started.
        addOrUpdateDevice(DeviceType.BEVER_LUCI_DEMO_SECOND_GEN.getCode(), id, 1, scanData, pos, statusData, 1, 1);
        // The device is fetched back from the core's registry rather than from this manager's
        // list, and every setValue below works on that object.
        Device device = eosCore.getDeviceRegistry().getDevice(id);

        //set connected
        device.setConnected(true, 0);

        // Written before the settings below.
        device.setValue(InfoParam.EOS_INFO_FEATURES_ENABLED,-1L);

        //Device Settings
        device.setValue(DeviceSetting.CONF_POWER_LEVEL_PERC,80L);

        // nextInt(2) gives 0 or 1, so each demo device randomly has this option on or off; the
        // same holds for the deep-dim and own-DLS flags below.
        device.setValue(DeviceSetting.CONF_MOTION_OWN_PIR_USED,rg.nextInt(2));
        device.setValue(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S,120L);
        device.setValue(DeviceSetting.CONF_MOTION_DIM_PERC,70L);
        device.setValue(DeviceSetting.CONF_MOTION_USE_DEEPDIM,rg.nextInt(2));
        device.setValue(DeviceSetting.CONF_MOTION_TIME_TO_DEEPDIM_S,360L);
        device.setValue(DeviceSetting.CONF_MOTION_DEEPDIM_PERC,100L);

        device.setValue(DeviceSetting.CONF_LIGHT_OWN_DLS_USED,rg.nextInt(2));
        // Both lux thresholds, 200 high and 100 low, are stored in the form
        // ValueConverter.toCurveValue returns, not as raw lux.
        device.setValue(DeviceSetting.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,ValueConverter.toCurveValue(200L));
        device.setValue(DeviceSetting.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,ValueConverter.toCurveValue(100L));

        //Device Info
        device.setValue(DeviceSetting.CONF_POWER_LEVEL_PERC,80L);
        // Fixed info values, so every Luci demo device reports the same serial number and
        // versions.
        device.setValue(InfoParam.EOS_INFO_COMPANY_ID,1L);
        device.setValue(InfoParam.EOS_INFO_DEVICE_SERIAL_NR,123456789L);
        device.setValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W,180L);
        device.setValue(DeviceInfoField.INFO_NR_LEDS,80L);
        device.setValue(DeviceInfoField.INFO_OPTIC_TYPE,1L);
        device.setValue(DeviceInfoField.INFO_OPTIC_SYMMETRY,1L);
        device.setValue(DeviceInfoField.INFO_COLOR_TEMP,1L);
        device.setValue(DeviceInfoField.INFO_LED_TYPE,3L);
        device.setValue(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE,1L);
        device.setValue(DeviceInfoField.INFO_PIR_TYPE,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR,0L);
        device.setValue(InfoParam.EOS_INFO_CORE_VERSION,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR,3L);

        //Stats
        device.setValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL, 65L);
        // Total up time is 50000 minutes and the buckets below add up to it: 10000 at 0 percent,
        // 15000 at 50–60 and 25000 at 100.
        device.setValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, 50000L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN,10000L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN, 15000L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN,25000L);

        // Time since startup is 10000 minutes, again matched by its buckets: 5000 at 50–60 plus
        // 5000 at 100.
        device.setValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN,10000L);
        device.setValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,75L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN,5000L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN,0L);
        device.setValue(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN,5000L);

        // This demo can share motion and light but not level, while it can use all three from
        // outside.
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION,1L);
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION,1L);
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT,1L);
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT,1L);
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL,0L);
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL,1L);

        // The motion, light and level sharing blocks each set groups used, networks to inform and
        // shared-to groups; the Ambiente demo uses a different mix.
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,0L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,1L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,65535L);

        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,0L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,1L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,0L);

        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,0L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,1L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,0L);
    }

    /**
     * On a known id only the scan data is replaced and the core is told the status changed; type,
     * position, status bytes, group and network are then ignored. On a new id a Device is built
     * from all arguments, appended and its list timer started. The result is true in both
     * branches.
     */
    public boolean addOrUpdateDevice(int type, long id, int devId, byte[] scanData, PointF pos, byte[] statusData, int group, int network) {
        int i = indexOfDevice(id);
        if (i<devices.size()) {
            devices.get(i).updateScanData(scanData);
            eosCore.onDeviceStatusChanged(id);
        } else {
            Device newDevice = new Device(activity, eosCore, type, network, id, devId, scanData, pos, statusData, group);
            devices.add(newDevice);
            eosCore.startListTimer(id);
        }
        return true;
    }

    /**
     * Returns null, not UNKNOWN or an exception, when the id is not present.
     */
    public Device getDevice(long id) {
        int i = indexOfDevice(id);
        if (i < devices.size()) {
            return devices.get(i);
        }
        return null;
    }

    /**
     * A new list on each call, so removing from it leaves the backing list unchanged.
     */
    public ArrayList<Device> getOnlineDevices() {
        ArrayList<Device> online = new ArrayList<>();
        for (Device device : devices) {
            if (device.isOnline()) {
                online.add(device);
            }
        }
        return online;
    }

    /**
     * Builds the second demo type in the same way as addLuciDemo, but writes its settings, info
     * and statistics under the DeviceConfig, DeviceInfo and LightStatKeys key sets.
     */
    public void addAmbienteDemo(float x, float y) {

        Random rg = new Random();
        // Same random id range and collision behaviour as the Luci demo.
        long id = rg.nextInt(100000000);
        byte[] scanData =  {18, 22, 18, 23};
        PointF pos =  new PointF(x, y);
        byte[] statusData = {0, 0, 0, 0};
        addOrUpdateDevice(DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN.getCode(), id, 1, scanData, pos, statusData, 1, 1);
        Device device = eosCore.getDeviceRegistry().getDevice(id);

        //set connected
        device.setConnected(true, 0);

        device.setValue(InfoParam.EOS_INFO_FEATURES_ENABLED,-1L);

        //Device Settings
        device.setValue(DeviceConfig.CONF_POWER_LEVEL_PERC,80L);
        device.setValue(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S,120L);
        device.setValue(DeviceConfig.CONF_MOTION_DIM_PERC,70L);
        device.setValue(DeviceConfig.CONF_MOTION_USE_DEEPDIM,rg.nextInt(2));
        device.setValue(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S,360L);
        device.setValue(DeviceConfig.CONF_MOTION_DEEPDIM_PERC,100L);

        // The Ambiente demo sets no own-PIR flag and no DLS lux thresholds, unlike the Luci demo.
        device.setValue(DeviceConfig.CONF_LIGHT_OWN_DLS_USED,rg.nextInt(2));

        //Device Info
        device.setValue(DeviceConfig.CONF_POWER_LEVEL_PERC,80L);
        device.setValue(InfoParam.EOS_INFO_COMPANY_ID,1L);
        device.setValue(InfoParam.EOS_INFO_DEVICE_SERIAL_NR,123456789L);
        device.setValue(DeviceInfo.INFO_MAX_OUTPUT_POWER_W,180L);
        device.setValue(DeviceInfo.INFO_NR_LEDS,80L);
        device.setValue(DeviceInfo.INFO_OPTIC_TYPE,1L);
        device.setValue(DeviceInfo.INFO_OPTIC_SYMMETRY,1L);
        device.setValue(DeviceInfo.INFO_COLOR_TEMP,1L);
        device.setValue(DeviceInfo.INFO_LED_TYPE,3L);
        device.setValue(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE,1L);
        device.setValue(DeviceInfo.INFO_PIR_TYPE,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR,0L);
        device.setValue(InfoParam.EOS_INFO_CORE_VERSION,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR,1L);
        device.setValue(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR,3L);

        //Stats
        device.setValue(LightStatKeys.STAT_AVERAGE_OUTPUT_PERC_TOTAL, 65L);
        // Same totals as the Luci demo: 10000 + 15000 + 25000 bucket minutes equal the 50000 up
        // time.
        device.setValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN, 50000L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN,10000L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN, 15000L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN,25000L);

        // Since-startup buckets 5000 + 5000 equal the 10000 minutes set here.
        device.setValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN,10000L);
        device.setValue(LightStatKeys.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP,75L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN,5000L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN,0L);
        device.setValue(LightStatKeys.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN,5000L);

        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION,1L);
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION,1L);
        // Unlike the Luci demo, this one cannot share light.
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT,0L);
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT,1L);
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL,0L);
        device.setValue(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL,1L);

        // The motion values are the reverse of the Luci demo: 65535 goes into groups used and 0
        // into shared-to groups.
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED,65535L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM,1L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS,0L);

        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED,0L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM,1L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS,0L);

        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED,0L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM,1L);
        device.setValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS,0L);
    }

    /**
     * Same online filter as getOnlineDevices, but it collects only the ids, in list order.
     */
    public ArrayList<Long> getOnlineIds() {
        ArrayList<Long> ids = new ArrayList<>();

        for (Device device : devices) {
            if (device.isOnline()) {
                ids.add(device.getId());
            }
        }
        return ids;
    }

    /**
     * Counts without allocating a list; it gives the same number as getOnlineDevices().size().
     */
    public int countOnlineDevices() {
        int result = 0;
        for (Device device : devices) {
            if (device.isOnline()) {
                result++;
            }
        }
        return result;
    }

    /**
     * Returns the backing list itself, so changes made by the caller change this manager's state.
     */
    public ArrayList<Device> getDevices() {
        return devices;
    }

    /**
     * Keeps devices whose isUpdated flag is set; hasStaleDevice uses the same flag to decide which
     * update times to check.
     */
    public ArrayList<Device> getUpdatedDevices() {
        ArrayList<Device> ds = new ArrayList<>();
        for (Device d : devices) {
            if(d.isUpdated()) {
                ds.add(d);
            }
        }
        return ds;
    }

    /**
     * Ids in list order, including offline devices.
     */
    public ArrayList<Long> getAllIds() {
        ArrayList<Long> result = new ArrayList<>();
        for(int i = 0; i<devices.size();i++) {
            result.add(devices.get(i).getId());
        }
        return result;
    }

    /**
     * Kept as a field and cleared at the start of each sorted refresh, so after a call it holds
     * the last computed order.
     */
    private ArrayList<RankEntry> rankEntries = new ArrayList<>();

    /**
     * One sorting record per device: output holds the sample average, with Integer.MAX_VALUE
     * meaning no usable average, and totalTime holds the sample count.
     */
    private class RankEntry {
        public long id;
        public int output;
        public int totalTime;
    }

    /**
     * Labels each device from the parser's sample statistics, over a window of 15000 ms when scan
     * mode is 1 and 16000 ms otherwise. In raw mode the label is the average and count, for
     * example average 72 over 5 samples becomes "72\n(5)". Otherwise the devices are sorted by
     * average output and labelled by position.
     */
    public void refreshRanks() {
        long timeoutMsec;
        if (eosCore.getPresenceState().getScanMode() != 1) {
            timeoutMsec = 16000;
        } else {
            timeoutMsec = 15000;
        }
        if ( eosCore.getPresenceState().showRawValues() ) {
            // Show the averaged output and the sample count per device
            for (Device device : devices) {
                EosPacketDispatcher.SampleStats stats = eosCore.getScanner().getParser().getSampleStats(device.getId(), timeoutMsec);
                String rank = "";
                // A label needs a real average and more than one sample; a single sample or the
                // MAX_VALUE marker leaves it blank.
                if ( stats.average != Integer.MAX_VALUE && stats.count > 1 ) {
                    rank = Integer.toString(stats.average) + "\n(" + Integer.toString(stats.count) + ")";
                    device.setRankText(Integer.toString(stats.average) + "\n(" + Integer.toString(stats.count) + ")");
                } else {
                    device.setRankText("");
                }
                // The same string goes to setRank and setRankText, so both stay in step, blank
                // included.
                device.setRank(rank);
            }
        } else {
            // Get output values and sort by this.
            if ( !rankEntries.isEmpty() ) {
                rankEntries.clear();
            }
            // Every device gets an entry, even one with no samples, so it still takes a place in
            // the sort.
            for (Device device : devices) {
                EosPacketDispatcher.SampleStats stats = eosCore.getScanner().getParser().getSampleStats(device.getId(), timeoutMsec);
                RankEntry entry = new RankEntry();
                entry.id = device.getId();
                entry.output = stats.average;
                entry.totalTime = stats.count;
                rankEntries.add(entry);
            }
            // A failed sort is ignored; ranks are then shown in the current order.
            try {
                // If the sort throws IllegalArgumentException the entries stay in the order they
                // were added, which is the device list order.
                Collections.sort(rankEntries, new RankComparator());
            } catch (IllegalArgumentException e) {
            }

            // Display rank
            for ( int i = 0; i < rankEntries.size(); i++ ) {
                RankEntry entry = rankEntries.get(i);
                String rank = "";
                // The device is looked up again by id; an entry whose id is no longer in the list
                // is skipped.
                Device device = getDevice(entry.id);
                if ( device != null ) {
                    if ( entry.output != Integer.MAX_VALUE && entry.totalTime > 1) {
                        rank = Integer.toString(i + 1);
                        device.setRankText(Integer.toString(i + 1));
                    } else {
                        device.setRankText("");
                    }
                    device.setRank(rank);
                }
            }
        }
    }

    /**
     * Raw Comparator whose compare casts both arguments to RankEntry, so it may only be used on
     * the rankEntries list.
     */
    private class RankComparator implements Comparator {
        @Override
        public int compare(Object a, Object b) {
            return compareEntries( (RankEntry)a, (RankEntry)b );
        }

        /**
         * Entries with the MAX_VALUE marker go after every real value and tie with each other;
         * real values are ordered highest first. For example 50, MAX_VALUE and 80 sort as 80, 50,
         * MAX_VALUE.
         */
        public int compareEntries(RankEntry a, RankEntry b) {
            if ( a.output == Integer.MAX_VALUE ) {
                if ( b.output == Integer.MAX_VALUE )
                    return 0;
                else
                    return 1;
            } else if ( b.output == Integer.MAX_VALUE )
                return -1;

            // Sort descending. The device with the highest output goes at the top.
            if(a.output > b.output)
                return -1;
            else if(a.output < b.output)
                return 1;
            else
                return 0;
        }
    }

    /**
     * True as soon as one non-demo device has isUpdated set and its last update is at least the
     * stale timeout old, given in minutes and turned into milliseconds; for example 5 minutes
     * gives 300000 ms. Devices without the flag are never counted as stale.
     */
    public boolean hasStaleDevice() {
        long timeoutMsec = eosCore.getPresenceState().getStaleTimeoutMinutes() * 60 * 1000;
        long nowMs = Calendar.getInstance().getTimeInMillis();

        for ( Device device : devices ) {
            // Both demo types are skipped, since they never receive real updates.
            if ( device.getType() == DeviceType.BEVER_LUCI_DEMO_SECOND_GEN || device.getType() == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                continue;
            }
            if ( device.isUpdated() && (nowMs - device.getLastUpdateTime().getTimeInMillis()) >= timeoutMsec ) {
                return true;
            }
        }

        return false;
    }

    // The registry under the names its callers use.
    public void addDemoDevice(float x, float y) {
        addLuciDemo(x, y);
    }

    /**
     * Forwards to addAmbienteDemo, the second demo type.
     */
    public void addDemoSensor(float x, float y) {
        addAmbienteDemo(x, y);
    }

    public ArrayList<Long> getDeviceIds() {
        return getAllIds();
    }

    /**
     * Just the stale check under another name; it does no further work.
     */
    public boolean needsReauthorization() {
        return hasStaleDevice();
    }

    public Device findDevice(long id) {
        return getDevice(id);
    }

    public Device getById(long id) {
        return getDevice(id);
    }

    /**
     * This getter and the four after it all return the same live backing list, with no filter or
     * copy.
     */
    public ArrayList<Device> getAll() {
        return devices;
    }

    public ArrayList<Device> getAllDevices() {
        return devices;
    }

    public ArrayList<Device> getVisibleDevices() {
        return devices;
    }

    public ArrayList<Device> getDisplayedDevices() {
        return devices;
    }

    public ArrayList<Device> getListedDevices() {
        return devices;
    }

    /**
     * This count and the three after it all return the size of the full list, online or not.
     */
    public int getDeviceCount() {
        return devices.size();
    }

    public int getCount() {
        return devices.size();
    }

    public int size() {
        return devices.size();
    }

    public int count() {
        return devices.size();
    }

    /**
     * Kept in list order; a new list on each call.
     */
    public ArrayList<Device> getSelectedDevices() {
        ArrayList<Device> selected = new ArrayList<>();
        for (Device device : devices) {
            if (device.isSelected()) {
                selected.add(device);
            }
        }
        return selected;
    }

    /**
     * Builds the selected list once and maps it to ids, keeping the same order.
     */
    public ArrayList<Long> getSelectedIds() {
        ArrayList<Long> ids = new ArrayList<>();
        for (Device device : getSelectedDevices()) {
            ids.add(device.getId());
        }
        return ids;
    }

    public ArrayList<Long> getSelectedDeviceIds() {
        return getSelectedIds();
    }

    /**
     * Builds the full selected list just to count it.
     */
    public int getSelectedCount() {
        return getSelectedDevices().size();
    }
}
