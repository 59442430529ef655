package com.bellavex.eosmanager.manager.statistics3;

import android.app.Fragment;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.parameters2.StatType;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

/**
 * Adapter that writes one chosen statistic into each device's label, value and text fields, then
 * tells the network and the visible slider view to update.
 */
public class CsvExporter extends BaseListAdapter {
    private EosManagerMainActivity activity;

    /**
     * The trailing numbers are the ordinals; getType returns an ordinal, so reordering these
     * constants changes the reported type.
     */
    private enum ItemType {
        HEADER_ITEM,            //0
        OVERVIEW_ITEM,          //1
        GRAPH_ITEM              //2
    }

    /**
     * A device that fails hasRequiredValues gets "N/A" as both its value and its text, with the
     * same label as a device that passes.
     */
    private void refreshTotalTemperature() {
        for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
            String btnString;
            if (!hasRequiredValues(device, 6)) {
                btnString = "N/A";
                device.setStatValue(btnString);
                device.setStatLabel("Temperature (Total):");
                btnString = "N/A";
            }
            else {
                long temperature = ValueConverter.rawToPercent(device.getStatValue(StatType.STAT_AVERAGE_LLTEMP_ADC_TOTAL));
                btnString = Long.toString(temperature); //TEMP (Celcius)
                device.setStatValue(btnString);
                device.setStatLabel("Temperature (Total):");
                // The unit is appended only after setStatValue, so the value keeps the bare number
                // ("42") while the text reads "42 (Celcius)".
                btnString += " (Celcius)";
            }
            device.setStatText(btnString);
        }
        // Listeners are notified once, after every device is updated, not per device.
        activity.getEosNetwork().notifyDevicesChanged();
        // Let the visible fragment redraw with the new values
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        // Only a SliderFragment in the content frame is refreshed; any other fragment there is
        // left as it is.
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).refresh();
        }
    }
    /**
     * Same as the total temperature, but it reads the since-startup statistic.
     */
    private void refreshStartupTemperature() {
        for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
            String btnString;
            if (!hasRequiredValues(device, 7)) {
                btnString = "N/A";
                device.setStatValue(btnString);
                device.setStatLabel("Temperature (Since startup):");
                btnString = "N/A";
            }
            else {
                long temperature = ValueConverter.rawToPercent(device.getStatValue(StatType.STAT_AVERAGE_LLTEMP_ADC_SINCE_STARTUP));
                btnString = Long.toString(temperature); //TEMP (Celcius)
                device.setStatValue(btnString);
                device.setStatLabel("Temperature (Since startup):");
                btnString += " (Celcius)";
            }
            device.setStatText(btnString);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).refresh();
        }
    }
    private void refreshTotalPirDetections() {
        for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
            String btnString;
            if (!hasRequiredValues(device, 8)) {
                btnString = "N/A";
                device.setStatValue(btnString);
                device.setStatLabel("PIR detections (Total):");
                btnString = "N/A";
            }
            else {
                long pirTotal = device.getStatValue(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
                btnString = Long.toString(pirTotal); //PIR total
                device.setStatValue(btnString);
                device.setStatLabel("PIR detections (Total):");
                // As with temperature, the value stays "12" and only the text becomes "12x".
                btnString += "x";
            }
            device.setStatText(btnString);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).refresh();
        }
    }
    /**
     * Same as the total PIR count, but it reads the since-startup statistic.
     */
    private void refreshStartupPirDetections() {
        for (Device device : activity.getEosNetwork().getDeviceList().getDevices()) {
            String btnString;
            if (!hasRequiredValues(device, 9)) {
                btnString = "N/A";
                device.setStatValue(btnString);
                device.setStatLabel("PIR detections (Since startup):");
                btnString = "N/A";
            }
            else {
                long pirStartup = device.getStatValue(StatType.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
                btnString = Long.toString(pirStartup); //PIR startup
                device.setStatValue(btnString);
                device.setStatLabel("PIR detections (Since startup):");
                btnString += "x";
            }
            device.setStatText(btnString);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (fragment instanceof SliderFragment) {
            ((SliderFragment) fragment).refresh();
        }
    }

    /**
     * Always reports the header type, whichever statistic was last written.
     */
    @Override
    public int getType() {
        return ItemType.HEADER_ITEM.ordinal();
    }
}
