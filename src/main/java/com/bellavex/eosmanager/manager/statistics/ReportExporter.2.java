package com.bellavex.eosmanager.manager.statistics;

import android.app.Fragment;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import java.util.ArrayList;

/**
 * Writes one statistic at a time into every device of the network as a stat value, a label and a
 * display text. It then refreshes the device list and collapses the slider panel if one is
 * showing.
 */
public class ReportExporter extends BaseListAdapter {

    private int mode = 0;
    private ArrayList<Device> devices = new ArrayList<Device>();
    private EosManagerMainActivity activity;


    private enum ItemType {
        HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM;

    }

    private void updateTotalKwh() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            // Each statistic passes its own row index to isRowAvailable, 0 to 5 across these
            // methods. A device that fails the check gets "N/A" and no calculation.
            if (!isRowAvailable(d, 0)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("kWh (Total):");
            } else {
                final long outputPercent = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                // Integer maths truncates here. Power 80 with dim 30 gives (100 - 30) * 80 / 100 =
                // 56, and deep dim 90 gives 10 * 80 / 100 = 8. With those levels, the 80–90 band
                // is weighted by 80, 50–60 by 56, 0–10 by 8, and every other band by its midpoint.
                final long outputPercentDim = (100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC)) * outputPercent / 100;
                final long outputPercentDeepDim = (100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC)) * outputPercent / 100;
                long total = 0;

                // Weight the minutes of each output band by the configured level inside that band, or by the band's midpoint
                total += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                // Each band tries the undimmed level first, then the dim level, then the deep-dim
                // level. When two levels share a band, the earlier one wins and the later one is
                // not used for any band. Upper bounds are exclusive. A level of exactly 100
                // matches no 90–100 check, so that band uses 95, while exactly 90 counts as
                // 90–100.
                if ((outputPercent >= 90) && (outputPercent < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 90) && (outputPercentDim < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 90) && (outputPercentDeepDim < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;
                }

                if ((outputPercent >= 80) && (outputPercent < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 80) && (outputPercentDim < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 80) && (outputPercentDeepDim < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;
                }

                if ((outputPercent >= 70) && (outputPercent < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 70) && (outputPercentDim < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 70) && (outputPercentDeepDim < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;
                }

                if ((outputPercent >= 60) && (outputPercent < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 60) && (outputPercentDim < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 60) && (outputPercentDeepDim < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;
                }

                if ((outputPercent >= 50) && (outputPercent < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 50) && (outputPercentDim < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 50) && (outputPercentDeepDim < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;
                }

                if ((outputPercent >= 40) && (outputPercent < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 40) && (outputPercentDim < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 40) && (outputPercentDeepDim < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;
                }

                if ((outputPercent >= 30) && (outputPercent < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 30) && (outputPercentDim < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 30) && (outputPercentDeepDim < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;
                }

                if ((outputPercent >= 20) && (outputPercent < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 20) && (outputPercentDim < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 20) && (outputPercentDeepDim < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;
                }

                if ((outputPercent >= 10) && (outputPercent < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 10) && (outputPercentDim < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 10) && (outputPercentDeepDim < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;
                }

                // The lower bound is inclusive. A level of 0, for instance from a deep dim of 100,
                // weights the 0–10 minutes by 0, so they add nothing to the total.
                if ((outputPercent >= 0) && (outputPercent < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 0) && (outputPercentDim < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 0) && (outputPercentDeepDim < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
                }

                // This is long division, so the average is a whole percent rounded down. A zero
                // up-time reaching this line throws ArithmeticException. The average is computed
                // even when setting 1 later discards it.
                final long average = total / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                long result = d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                // Power above the fixed 2 W standby draw
                long freePower = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) - 2;
                // average * freePower is a long product taken before the division by 100.0. For
                // example, an average of 60 with a 52 W maximum gives 60 * 50 / 100.0 + 2.0 = 32.0
                // W.
                double avgPower = average * freePower / 100.0 + 2.0;

                // Same formula as avgPower but using the device's own total average. It is
                // prepared on every pass so setting 1 can swap it in.
                double avgPower2 = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL) * freePower / 100.0 + 2.0;

                // Setting 1 uses the average reported by the device instead of the computed one
                if (activity.getEosNetwork().getSettings().getStatisticsSource() == 1) {
                    avgPower = avgPower2;
                }
                // Up-time minutes become hours here, and the next line turns Wh into kWh. For
                // example, 32.0 W over 6000 minutes is 32.0 * 100 = 3200 Wh, shown as "3.2".
                double doubleKwh = avgPower * (result / 60.0);
                doubleKwh /= 1000;
                // String.format uses the default locale, so the decimal separator in the stored
                // value can be a comma.
                value = String.format("%.1f", doubleKwh);
                d.setStatValue(value);
                d.setStatLabel("kWh (Total):");
                // The stat value stays a bare number next to its label; only the display text
                // carries the unit.
                value = String.format("%.1f", doubleKwh) + " kWh";
            }
            // Set on both paths, so an unavailable device shows "N/A" instead of keeping an
            // earlier figure.
            d.setStatDisplayText(value);
        }
        // Listeners are notified once, after every device has been updated, not once per device.
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        // instanceof is false for null, so when the content frame holds no fragment, the panel is
        // left as it is.
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    private void updateKwhSinceStartup() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 1)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("kWh (Since startup):");
            } else {
                final long percent = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                // Uses the same 2 W offset as the total kWh figure. The device-reported
                // since-startup average is used directly, with no statistics-source setting
                // involved.
                final long powerRange = d.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W) - 2;
                long time = d.getValue(StatKey.STAT_TIME_SINCE_STARTUP_MIN);
                // For example, 50 % on a 52 W maximum over 6000 minutes gives (50 * 50 / 100.0 +
                // 2.0) * 100 = 2700 Wh, shown as "2.7". Nothing is divided by a time counter here,
                // so zero minutes simply yields 0.0.
                double avgPower = (percent * powerRange / 100.0 + 2.0) * (time / 60.0);
                avgPower /= 1000;
                value = String.format("%.1f", avgPower);
                d.setStatValue(value);
                d.setStatLabel("kWh (Since startup):");
                value = String.format("%.1f", avgPower) + " kWh";
            }
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    private void updateTotalOutputPercent() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 2)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("Output % (Total):");
            } else {
                final long outputPercent = d.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC);
                final long outputPercentDim = (100 - d.getValue(ConfigParameter.CONF_MOTION_DIM_PERC)) * outputPercent / 100;
                final long outputPercentDeepDim = (100 - d.getValue(ConfigParameter.CONF_MOTION_DEEPDIM_PERC)) * outputPercent / 100;
                long total = 0;

                // Weight the minutes of each output band by the configured level inside that band, or by the band's midpoint
                total += d.getValue(StatKey.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN) * 100;

                // Same band order, bounds and midpoints as the kWh figure. A change to one copy
                // has to be made in the other for the two statistics to agree.
                if ((outputPercent >= 90) && (outputPercent < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 90) && (outputPercentDim < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 90) && (outputPercentDeepDim < 100)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN) * 95;
                }

                if ((outputPercent >= 80) && (outputPercent < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 80) && (outputPercentDim < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 80) && (outputPercentDeepDim < 90)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN) * 85;
                }

                if ((outputPercent >= 70) && (outputPercent < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 70) && (outputPercentDim < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 70) && (outputPercentDeepDim < 80)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN) * 75;
                }

                if ((outputPercent >= 60) && (outputPercent < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 60) && (outputPercentDim < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 60) && (outputPercentDeepDim < 70)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN) * 65;
                }

                if ((outputPercent >= 50) && (outputPercent < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 50) && (outputPercentDim < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 50) && (outputPercentDeepDim < 60)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN) * 55;
                }

                if ((outputPercent >= 40) && (outputPercent < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 40) && (outputPercentDim < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 40) && (outputPercentDeepDim < 50)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN) * 45;
                }

                if ((outputPercent >= 30) && (outputPercent < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 30) && (outputPercentDim < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 30) && (outputPercentDeepDim < 40)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN) * 35;
                }

                if ((outputPercent >= 20) && (outputPercent < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 20) && (outputPercentDim < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 20) && (outputPercentDeepDim < 30)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN) * 25;
                }

                if ((outputPercent >= 10) && (outputPercent < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 10) && (outputPercentDim < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 10) && (outputPercentDeepDim < 20)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN) * 15;
                }

                if ((outputPercent >= 0) && (outputPercent < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercent;
                } else if ((outputPercentDim >= 0) && (outputPercentDim < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercentDim;
                } else if ((outputPercentDeepDim >= 0) && (outputPercentDeepDim < 10)) {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * outputPercentDeepDim;
                } else {
                    total += d.getValue(StatKey.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN) * 5;
                }

                // Same whole-percent average as the kWh figure, with the same need for a non-zero
                // up-time.
                final long average = total / d.getValue(StatKey.STAT_TOTAL_UP_TIME_MIN);
                // Starts as the device-reported average. Any setting other than 1 replaces it with
                // the computed band average, so each setting value picks the same source as in the
                // kWh figure even though the check reads the other way round.
                long result = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
                // Setting 1 uses the average reported by the device instead of the computed one
                if (activity.getEosNetwork().getSettings().getStatisticsSource() != 1) {
                    result = average;
                }
                // The percentage is a whole number, so unlike the kWh figures the stored value has
                // no decimals.
                value = Long.toString(result);
                d.setStatValue(value);
                d.setStatLabel("Output % (Total):");
                value = Long.toString(result) + '%';
            }
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    private void updateOutputPercentSinceStartup() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 3)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("Output % (Since startup):");
            } else {
                final long percent = d.getValue(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
                // Reported as-is by the device, with no up-time or power maths involved.
                d.setStatValue(Long.toString(percent));
                d.setStatLabel("Output % (Since startup):");
                value = Long.toString(percent) + '%';
            }
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    private void updateTotalLight() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 4)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("Light (Total):");
            } else {
                // The light statistic goes through ValueConverter.curveToPercent before it is
                // stored or displayed.
                final long light = ValueConverter.curveToPercent(d.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL));
                d.setStatValue(Long.toString(light));
                d.setStatLabel("Light (Total):");
                // Unlike the kWh and percentage statistics, the display text gets no unit suffix
                // and equals the stat value.
                value = "" + Long.toString(light);
            }
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    private void updateLightSinceStartup() {
        String value;
        for (Device d : activity.getEosNetwork().getDeviceList().getDevices()) {
            if (!isRowAvailable(d, 5)) {
                value = "N/A";
                d.setStatValue(value);
                d.setStatLabel("Light (Since startup):");
            } else {
                // Same conversion as the total light figure, applied to the since-startup average.
                final long light = ValueConverter.curveToPercent(d.getValue(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP));
                d.setStatValue(Long.toString(light));
                d.setStatLabel("Light (Since startup):");
                value = "" + Long.toString(light);
            }
            d.setStatDisplayText(value);
        }
        activity.getEosNetwork().notifyDevicesChanged();
        Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
        if (f instanceof SliderFragment) {
            ((SliderFragment) f).collapsePanel();
        }
    }

    @Override
    public int getType() {
        return 0;
    }

}
