/*
 * Wraps another DeviceManager and answers its device queries from that manager's selection: the
 * device list and single lookups come from the registry, limited to selected devices, while ids
 * and counts come from the inherited selection methods.
 */
package com.bellavex.eosmanager.eos.device5;

import android.app.Activity;

import com.bellavex.eosmanager.eos.EosConnectionManager;

import java.util.ArrayList;

/**
 * The selection, as getSelection() and getDeviceSelection() hand it out: the devices, ids and
 * counts of the registry's selected devices, in list order, in a new list on each call. A device
 * that is not selected is not found in it. The listed and displayed devices stay the whole list.
 */
public class DeviceSelection extends DeviceManager {

    /**
     * Every override reads from this manager at call time, so a change to its selection shows up
     * on the next call.
     */
    private DeviceManager registry;

    public DeviceSelection(Activity activity, EosConnectionManager core, DeviceManager registry) {
        super(activity, core);
        this.registry = registry;
    }

    @Override
    public ArrayList<Device> getDevices() {
        return registry.getSelectedDevices();
    }

    @Override
    public ArrayList<Device> getSelectedDevices() {
        return registry.getSelectedDevices();
    }

    @Override
    public Device getDevice(long id) {
        Device device = registry.getDevice(id);
        // An id the registry knows but that is not selected returns null, the same as an unknown
        // id.
        return device != null && device.isSelected() ? device : null;
    }

    @Override
    public ArrayList<Long> getDeviceIds() {
        return getSelectedIds();
    }

    @Override
    public int getDeviceCount() {
        return getSelectedCount();
    }

    @Override
    public int getCount() {
        return getSelectedCount();
    }

    @Override
    public int size() {
        return getSelectedCount();
    }

    @Override
    public ArrayList<Device> getListedDevices() {
        return registry.getListedDevices();
    }

    @Override
    public ArrayList<Device> getDisplayedDevices() {
        return registry.getDisplayedDevices();
    }
}
