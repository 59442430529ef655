/*
 * Holds a named group of device ids, kept sorted ascending and free of duplicates, and asks the
 * connection manager to refresh devices whenever membership actually changes. The online and
 * selected queries look each id up in the manager's device registry and skip ids that have no
 * registered device.
 */
package com.bellavex.eosmanager.eos.device5;

import com.bellavex.eosmanager.eos.EosConnectionManager;

import java.util.ArrayList;
import java.util.Collections;

public class DeviceGroup {
    private EosConnectionManager deviceManager;
    private int groupId;
    private String name;
    /**
     * The constructor replaces this initial list, so each group starts empty.
     */
    private ArrayList<Long> deviceIds = new ArrayList<Long>();

    public DeviceGroup(EosConnectionManager deviceManager, int groupId, String name) {
        this.deviceManager = deviceManager;
        this.groupId = groupId;
        this.name = name;
        this.deviceIds = new ArrayList<Long>();
    }

    public int getGroupId() {
        return groupId;
    }

    /**
     * getGroupId, getId and getGroupNumber all return the same value.
     */
    public int getId() {
        return groupId;
    }

    public int getGroupNumber() {
        return groupId;
    }

    /**
     * Adding an id that is already present does nothing, not even a refresh; otherwise the list is
     * re-sorted before the refresh.
     */
    public void addDevice(long id) {
        if (!deviceIds.contains(id)) {
            deviceIds.add(id);
            Collections.sort(deviceIds);
            deviceManager.refreshDevices();
        }
    }

    public String getName() {
        return name;
    }

    public void removeDevice(long id) {
        if (deviceIds.contains(id)) {
            // Removes by the position that indexOf finds, so exactly one entry goes; an absent id
            // changes nothing and skips the refresh.
            deviceIds.remove(deviceIds.indexOf(id));
            Collections.sort(deviceIds);
            deviceManager.refreshDevices();
        }
    }

    /**
     * Returns the live list, so changes made through it skip both the sorting and the refresh.
     */
    public ArrayList<Long> getDeviceIds() {
        return deviceIds;
    }

    public int count() {
        return deviceIds.size();
    }

    public int getDeviceCount() {
        return count();
    }

    /**
     * Keeps group order, so the result is ascending too.
     */
    public ArrayList<Long> getOnlineDevices() {
        ArrayList<Long> onlineDevices = new ArrayList<Long>();
        for (long deviceId : deviceIds) {
            if (deviceManager.getDeviceRegistry().getDevice(deviceId) != null) {
                if (deviceManager.getDeviceRegistry().getDevice(deviceId).isOnline()) {
                    onlineDevices.add(deviceId);
                }
            }
        }
        return onlineDevices;
    }

    public int countOnlineDevices() {
        return getOnlineDevices().size();
    }

    public ArrayList<Long> getSelectedDeviceIds() {
        ArrayList<Long> selectedDevices = new ArrayList<Long>();
        for (long deviceId : deviceIds) {
            if (deviceManager.getDeviceRegistry().getDevice(deviceId) != null
                    && deviceManager.getDeviceRegistry().getDevice(deviceId).isSelected()) {
                selectedDevices.add(deviceId);
            }
        }
        return selectedDevices;
    }
}
