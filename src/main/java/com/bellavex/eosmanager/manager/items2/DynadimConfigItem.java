/*
 * Drives a list row and an edit dialog for night-time dimming settings on a group of devices. The
 * settings are five output percentages, four period lengths and a midpoint time, with the times
 * kept as minutes counted from 12:00. Opening the dialog binds its views and calls refreshViews,
 * which merges the values cached on each device, shows the times and percentages, and seeds the
 * shared working fields. The download button fetches values one device after another through
 * downloadDevice, and the time pickers and percentage fields edit the working fields. Apply then
 * sends those fields one device after another through uploadDevice. Long.MAX_VALUE marks a value
 * as not yet known, both on the devices and in the working fields.
 */
package com.bellavex.eosmanager.manager.items2;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.datapoint.DeviceConfig;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.eos.upload.UploadManager.UploadListener;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * One instance holds both the row views and, after showEditDialog has run, the dialog views. The
 * dialog view fields are null until then, so refreshViews, the pickers and the transfer chains can
 * only run once the dialog has been opened.
 */
public class DynadimConfigItem {
    /**
     * Devices being configured. refreshViews reads every entry, and the download and upload chains
     * walk it by index, so its order decides the order of the transfers.
     */
    private ArrayList<Device> devices;
    private EosManagerMainActivity activity;
    private BaseListAdapter callback;
    private RelativeLayout itemLayout;
    private TextView tvSubtext;
    private ImageView configImage;

    /**
     * Status line in the dialog. It is hidden while any value is missing; otherwise it reports
     * whether the devices agree and whether their values are in range.
     */
    private TextView helpText;
    /**
     * Each boundary between two periods is shown twice: once as the end of one period and once as
     * the begin of the next. Both labels always get the same text and open the same picker.
     */
    private TextView tvPeriod0Begin,tvPeriod0End;
    private TextView tvPeriod1Begin,tvPeriod1End;
    private TextView tvPeriod2Begin,tvPeriod2End;
    private TextView tvPeriod3Begin,tvPeriod3End;
    private TextView tvPeriod4Begin,tvPeriod4End;
    private TextView tvMidpoint;
    /**
     * Typed percentages. They reach the working fields only when the field loses focus, through
     * the listeners set in showEditDialog.
     */
    private EditText etPeriod0Perc;
    private EditText etPeriod1Perc;
    private EditText etPeriod2Perc;
    private EditText etPeriod3Perc;
    private EditText etPeriod4Perc;
    /**
     * Shown only while the working fields are loaded and differ from the values the devices hold.
     */
    private Button applyButton;

    /**
     * Its visibility doubles as the data-missing flag: every time picker refuses to open while it
     * is visible.
     */
    private Button dynadimButton;
    /**
     * Progress bar for the download chain. refreshViews hides it in both of its branches.
     */
    private ProgressBar downloadProgress;

    /**
     * Working copy that is edited in the dialog and sent by Apply. Each length is in minutes from
     * where the previous period ends, and period 0 is measured from 12:00. MAX_VALUE means not
     * loaded yet, and refreshViews fills a field only while it still holds MAX_VALUE, so edits
     * survive later refreshes.
     */
    private Long period0Length = Long.MAX_VALUE;
    private Long period1Length = Long.MAX_VALUE;
    private Long period2Length = Long.MAX_VALUE;
    private Long period3Length = Long.MAX_VALUE;
    /**
     * Output percentages of periods 0 to 4. The edit fields accept 0 to 100; refreshViews treats
     * device values above 100 as invalid.
     */
    private Long period0Perc = Long.MAX_VALUE;
    private Long period1Perc = Long.MAX_VALUE;
    private Long period2Perc = Long.MAX_VALUE;
    private Long period3Perc = Long.MAX_VALUE;
    private Long period4Perc = Long.MAX_VALUE;
    /**
     * Minutes counted from 12:00, shown and picked like a boundary but not part of the chained
     * period lengths.
     */
    private Long midpointShiftMin = Long.MAX_VALUE;

    /**
     * Fills the list row and wires both halves of it to open the edit dialog. canEdit is fixed for
     * the life of the row: without it, a tap only shows a toast.
     */
    public DynadimConfigItem(final View item, final EosManagerMainActivity activity, final ArrayList<Device> devices, final boolean canEdit, final BaseListAdapter callback) {
        this.callback = callback;
        this.activity = activity;
        this.devices = devices;

        TextView tvHeader = item.findViewById(R.id.lv_item_header);
        this.tvSubtext = item.findViewById(R.id.lv_item_subtext);
        this.itemLayout = item.findViewById(R.id.item_layout);
        RelativeLayout left_part = item.findViewById(R.id.left_part_item);
        RelativeLayout right_part = item.findViewById(R.id.right_part_item);
        this.configImage = item.findViewById(R.id.config_image);
        ImageView itemImage = item.findViewById(R.id.item_image);

        tvHeader.setText("Dimming Configurator");
        itemImage.setImageResource(R.drawable.dynadimming_icon);

        left_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two gates: the permission flag and a visible settings icon. The constructor
                // makes the icon visible below, so for an editable row a tap opens the dialog
                // unless the icon is hidden later.
                if (canEdit) {
                    if(configImage.getVisibility() == View.VISIBLE) {
                        showEditDialog("Night-time Dimming Configurator",activity,devices,callback);
                    }
                }
                else{
                    Toast.makeText(activity, "Not enough permissions to edit", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same handling as the left half, so a tap anywhere on the row leads to the same dialog.
        right_part.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canEdit) {
                    if(configImage.getVisibility() == View.VISIBLE) {
                        showEditDialog("Night-time Dimming Configurator",activity,devices,callback);
                    }
                }
                else{
                    Toast.makeText(activity, "Not enough permissions to edit", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Row styling is set once here. Disabling the icon only changes its enabled state; the tap
        // handlers test canEdit themselves.
        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        tvSubtext.setText("Click to configure");
        configImage.setImageResource(R.drawable.settings_icon);
        configImage.setVisibility(View.VISIBLE);
        if(!canEdit)
            configImage.setEnabled(false);
        else
            configImage.setEnabled(true);
    }

    /**
     * Merges the cached dimming values of every supported device and redraws the dialog. For each
     * of the ten values, the first value that is not MAX_VALUE becomes the reference. all_set
     * turns false when any device reports MAX_VALUE, and all_equal turns false when a later device
     * differs from the reference. Example: two devices with period-0 lengths of 420 and 450 give
     * all_set true and all_equal false, so the differing-data message is shown and nothing is
     * copied into the working fields.
     */
    private void refreshViews(){
        Long tmpPeriod0Length = Long.MAX_VALUE;
        Long tmpPeriod1Length = Long.MAX_VALUE;
        Long tmpPeriod2Length = Long.MAX_VALUE;
        Long tmpPeriod3Length = Long.MAX_VALUE;
        Long tmpPeriod0Perc = Long.MAX_VALUE;
        Long tmpPeriod1Perc = Long.MAX_VALUE;
        Long tmpPeriod2Perc = Long.MAX_VALUE;
        Long tmpPeriod3Perc = Long.MAX_VALUE;
        Long tmpPeriod4Perc = Long.MAX_VALUE;
        Long tmpMidpointShift = Long.MAX_VALUE;
        // With an empty list, or only devices of other types, both flags stay true and every temp
        // stays MAX_VALUE. That then fails the range check below, which shows the
        // not-correctly-set message.
        boolean all_set = true;
        boolean all_equal = true;

        // First- and second-generation devices read the same ten values through different
        // definitions, ConfigParameter and DeviceConfig, so each type has its own block. Both
        // blocks feed the same temps, so a mixed group is compared across both types, and devices
        // of any other type are ignored.
        for(Device iDevice : devices){
            if(iDevice.getDeviceType().getCode() == DeviceType.BEVER_AMBIENTE_FIRST_GEN.getCode()) {
                // A device answer of MAX_VALUE means that value has not been read from it yet.
                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN) == Long.MAX_VALUE)
                    all_set = false;
                // While the temp still holds MAX_VALUE, the device value becomes the reference. A
                // device reporting MAX_VALUE leaves the temp unset, so the next device's value is
                // taken instead.
                if (tmpPeriod0Length == Long.MAX_VALUE)
                    tmpPeriod0Length = iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                else if (tmpPeriod0Length != iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN))
                    all_equal = false;

                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod1Length == Long.MAX_VALUE)
                    tmpPeriod1Length = iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                else if (tmpPeriod1Length != iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN))
                    all_equal = false;

                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod2Length == Long.MAX_VALUE)
                    tmpPeriod2Length = iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                else if (tmpPeriod2Length != iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN))
                    all_equal = false;

                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod3Length == Long.MAX_VALUE)
                    tmpPeriod3Length = iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                else if (tmpPeriod3Length != iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN))
                    all_equal = false;

                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod0Perc == Long.MAX_VALUE)
                    tmpPeriod0Perc = iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                else if (tmpPeriod0Perc != iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod1Perc == Long.MAX_VALUE)
                    tmpPeriod1Perc = iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                else if (tmpPeriod1Perc != iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod2Perc == Long.MAX_VALUE)
                    tmpPeriod2Perc = iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                else if (tmpPeriod2Perc != iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod3Perc == Long.MAX_VALUE)
                    tmpPeriod3Perc = iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                else if (tmpPeriod3Perc != iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod4Perc == Long.MAX_VALUE)
                    tmpPeriod4Perc = iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                else if (tmpPeriod4Perc != iDevice.getValue(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpMidpointShift == Long.MAX_VALUE)
                    tmpMidpointShift = iDevice.getValue(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                else if (tmpMidpointShift != iDevice.getValue(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN))
                    all_equal = false;
            }

            // Second-generation block, using the same order and rules as the block above but with
            // DeviceConfig definitions.
            if(iDevice.getDeviceType().getCode() == DeviceType.BEVER_AMBIENTE_SECOND_GEN.getCode()) {
                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD0_LENGTH_MIN) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod0Length == Long.MAX_VALUE)
                    tmpPeriod0Length = iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                else if (tmpPeriod0Length != iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD0_LENGTH_MIN))
                    all_equal = false;

                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD1_LENGTH_MIN) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod1Length == Long.MAX_VALUE)
                    tmpPeriod1Length = iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                else if (tmpPeriod1Length != iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD1_LENGTH_MIN))
                    all_equal = false;

                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD2_LENGTH_MIN) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod2Length == Long.MAX_VALUE)
                    tmpPeriod2Length = iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                else if (tmpPeriod2Length != iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD2_LENGTH_MIN))
                    all_equal = false;

                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD3_LENGTH_MIN) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod3Length == Long.MAX_VALUE)
                    tmpPeriod3Length = iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                else if (tmpPeriod3Length != iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD3_LENGTH_MIN))
                    all_equal = false;

                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD0_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod0Perc == Long.MAX_VALUE)
                    tmpPeriod0Perc = iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                else if (tmpPeriod0Perc != iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD0_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD1_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod1Perc == Long.MAX_VALUE)
                    tmpPeriod1Perc = iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                else if (tmpPeriod1Perc != iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD1_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD2_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod2Perc == Long.MAX_VALUE)
                    tmpPeriod2Perc = iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                else if (tmpPeriod2Perc != iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD2_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD3_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod3Perc == Long.MAX_VALUE)
                    tmpPeriod3Perc = iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                else if (tmpPeriod3Perc != iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD3_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD4_OUTPUT_PERC) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpPeriod4Perc == Long.MAX_VALUE)
                    tmpPeriod4Perc = iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                else if (tmpPeriod4Perc != iDevice.getValue(DeviceConfig.CONF_DYNADIM_PERIOD4_OUTPUT_PERC))
                    all_equal = false;

                if (iDevice.getValue(DeviceConfig.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN) == Long.MAX_VALUE)
                    all_set = false;
                if (tmpMidpointShift == Long.MAX_VALUE)
                    tmpMidpointShift = iDevice.getValue(DeviceConfig.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                else if (tmpMidpointShift != iDevice.getValue(DeviceConfig.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN))
                    all_equal = false;
            }
        }

        // Every value is present on every device, so the download button and progress bar are
        // hidden. The help text then says whether the values can be shown.
        if(all_set) {
            this.dynadimButton.setVisibility(View.INVISIBLE);
            this.downloadProgress.setVisibility(View.INVISIBLE);
            this.helpText.setVisibility(View.VISIBLE);
            this.helpText.setText("All data available.");
            if(!all_equal){
                this.helpText.setText("All data available, but differs between the devices! Please select the individual devices");
            }
            else if(all_equal){
                // Lengths above 24*60 = 1440 minutes or percentages above 100 count as invalid
                // device data; the midpoint is not range-checked. In this branch the working
                // fields and the time labels are left untouched.
                if(tmpPeriod0Length > 24*60 || tmpPeriod1Length > 24*60 || tmpPeriod2Length > 24*60 || tmpPeriod3Length > 24*60 ||
                        tmpPeriod0Perc > 100 || tmpPeriod1Perc > 100 || tmpPeriod2Perc > 100 || tmpPeriod3Perc > 100 ||
                        tmpPeriod4Perc > 100){
                    this.helpText.setText("All data available, but not correctly set in the device!");
                }
                else { // Do iff everything is ok
                    // Only working fields that are still unloaded take the device values. This
                    // keeps edits from being overwritten when a refresh follows a picker or a
                    // typed percentage.
                    if (this.period0Length == Long.MAX_VALUE) this.period0Length = tmpPeriod0Length;
                    if (this.period1Length == Long.MAX_VALUE) this.period1Length = tmpPeriod1Length;
                    if (this.period2Length == Long.MAX_VALUE) this.period2Length = tmpPeriod2Length;
                    if (this.period3Length == Long.MAX_VALUE) this.period3Length = tmpPeriod3Length;
                    if (this.period0Perc == Long.MAX_VALUE) this.period0Perc = tmpPeriod0Perc;
                    if (this.period1Perc == Long.MAX_VALUE) this.period1Perc = tmpPeriod1Perc;
                    if (this.period2Perc == Long.MAX_VALUE) this.period2Perc = tmpPeriod2Perc;
                    if (this.period3Perc == Long.MAX_VALUE) this.period3Perc = tmpPeriod3Perc;
                    if (this.period4Perc == Long.MAX_VALUE) this.period4Perc = tmpPeriod4Perc;
                    if (this.midpointShiftMin == Long.MAX_VALUE) this.midpointShiftMin = tmpMidpointShift;

                    // Pads to two digits, so 7 hours and 5 minutes prints as 07:05.
                    NumberFormat f = new DecimalFormat("00");

                    // Lengths are minutes counted from 12:00
                    Long tmpHours = (period0Length) / 60;
                    // Remainder minutes. Example: a period0Length of 420 gives 7 hours and 0
                    // minutes, and (7 + 12) % 24 = 19, so period 0 ends and period 1 begins at
                    // 19:00.
                    Long tmpMinutes = period0Length - tmpHours * 60;

                    // The end of period 0 and the begin of period 1 are the same instant, so both
                    // labels get the same text.
                    this.tvPeriod0End.setText(f.format((tmpHours + 12) % 24) + ":" + f.format(tmpMinutes));
                    this.tvPeriod1Begin.setText(f.format((tmpHours + 12) % 24) + ":" + f.format(tmpMinutes));
                    this.etPeriod0Perc.setText(Long.toString(this.period0Perc));
                    this.etPeriod0Perc.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));

                    // Boundaries are cumulative sums of the lengths. Example: 420 + 300 = 720
                    // minutes is 12 hours, and (12 + 12) % 24 = 0, so period 1 ends at 00:00; the
                    // modulo wraps past midnight.
                    tmpHours = (period0Length + period1Length) / 60;
                    tmpMinutes = (period0Length + period1Length) - tmpHours * 60;

                    this.tvPeriod1End.setText(f.format((tmpHours + 12) % 24) + ":" + f.format(tmpMinutes));
                    this.tvPeriod1End.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));
                    this.tvPeriod2Begin.setText(f.format((tmpHours + 12) % 24) + ":" + f.format(tmpMinutes));
                    this.tvPeriod2Begin.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));
                    this.etPeriod1Perc.setText(Long.toString(this.period1Perc));
                    this.etPeriod1Perc.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));

                    // Third boundary, counting periods 0 to 2. Example: adding 180 minutes to the
                    // 720 above gives 900, which is 15 hours and prints as 03:00.
                    tmpHours = (period0Length + period1Length + period2Length) / 60;
                    tmpMinutes = (period0Length + period1Length + period2Length) - tmpHours * 60;

                    this.tvPeriod2End.setText(f.format((tmpHours + 12) % 24) + ":" + f.format(tmpMinutes));
                    this.tvPeriod2End.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));
                    this.tvPeriod3Begin.setText(f.format((tmpHours + 12) % 24) + ":" + f.format(tmpMinutes));
                    this.tvPeriod3Begin.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));
                    this.etPeriod2Perc.setText(Long.toString(this.period2Perc));
                    this.etPeriod2Perc.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));

                    // The end of period 3 is also the start of period 4. Period 4 has no stored
                    // length, so only its percentage follows.
                    tmpHours = (period0Length + period1Length + period2Length + period3Length) / 60;
                    tmpMinutes = (period0Length + period1Length + period2Length + period3Length) - tmpHours * 60;

                    this.tvPeriod3End.setText(f.format((tmpHours + 12) % 24) + ":" + f.format(tmpMinutes));
                    this.tvPeriod3End.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));
                    this.tvPeriod4Begin.setText(f.format((tmpHours + 12) % 24) + ":" + f.format(tmpMinutes));
                    this.tvPeriod4Begin.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));
                    this.etPeriod3Perc.setText(Long.toString(this.period3Perc));
                    this.etPeriod3Perc.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));

                    // Period 4 is shown only through its percentage and the begin label set just
                    // above.
                    this.etPeriod4Perc.setText(Long.toString(this.period4Perc));
                    this.etPeriod4Perc.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));

                    // The midpoint uses the same noon-based clock, so 60 minutes shows as 13:00
                    // and 780 minutes shows as 01:00.
                    tmpHours = (midpointShiftMin) / 60;
                    tmpMinutes = (midpointShiftMin) - tmpHours * 60;

                    this.tvMidpoint.setText(f.format((tmpHours + 12) % 24) + ":" + f.format(tmpMinutes));
                    this.tvMidpoint.setTextColor(this.activity.getResources().getColor(R.color.BeverBlue_100));
                }
            }
        }
        else{
            // Some value is missing: the download button is offered and the help text is hidden.
            // That button's visibility also blocks every time picker until a later refresh hides
            // it.
            this.dynadimButton.setVisibility(View.VISIBLE);
            this.downloadProgress.setVisibility(View.INVISIBLE);
            this.helpText.setVisibility(View.INVISIBLE);
        }

        // Apply is offered only while the working fields are loaded and differ from what the
        // devices hold, meaning there are unsent edits. Objects.equals compares the Long values,
        // not the object references.
        if(this.period0Length == Long.MAX_VALUE || Objects.equals(this.period0Length, tmpPeriod0Length) &&
                Objects.equals(this.period1Length, tmpPeriod1Length) &&
                Objects.equals(this.period2Length, tmpPeriod2Length) &&
                Objects.equals(this.period3Length, tmpPeriod3Length) &&
                Objects.equals(this.period0Perc, tmpPeriod0Perc) &&
                Objects.equals(this.period1Perc, tmpPeriod1Perc) &&
                Objects.equals(this.period2Perc, tmpPeriod2Perc) &&
                Objects.equals(this.period3Perc, tmpPeriod3Perc) &&
                Objects.equals(this.period4Perc, tmpPeriod4Perc) &&
                Objects.equals(this.midpointShiftMin, tmpMidpointShift)
                )
            this.applyButton.setVisibility(View.INVISIBLE);
        else
            this.applyButton.setVisibility(View.VISIBLE);
    }

    /**
     * Downloads the dimming values of the device at deviceNr, then continues with deviceNr + 1
     * from the listener. Past the end of the list it redraws and stops. Starting at 0 walks the
     * whole list one device at a time, each device in its own request.
     */
    private void downloadDevice(final int deviceNr){
        // Also ends the chain at once when the list is empty, leaving only a redraw.
        if(deviceNr >= devices.size()){
            refreshViews();
            return;
        }

        Device iDevice = devices.get(deviceNr);

        // This local list shadows the field and holds only this device, so each request covers a
        // single device.
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(iDevice);

        // Ten values in the same order for both generations. Other device types get an empty
        // parameter list, and the request is still started for them.
        ArrayList parameters = new ArrayList<>();

        switch(iDevice.getDeviceType()){
            case BEVER_AMBIENTE_FIRST_GEN:
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                break;
            case BEVER_AMBIENTE_SECOND_GEN:
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                break;
            default:
                break;
        }

        // onIdle, onFailed and onCancelled each start the next device, so the chain also moves on
        // after a failure or a cancel. One device that fails does not stop the others from being
        // read.
        SyncManager.Listener listener = new SyncManager.Listener() {
            @Override
            public void onFinished() {
                dynadimButton.setVisibility(View.INVISIBLE);
                downloadProgress.setVisibility(View.VISIBLE);
                helpText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onItemDone(Device device, int progress) {

            }

            @Override
            public void onFailed(ArrayList<Long> failedIDs) {
                // Builds a comma-separated list. The separator is added before every ID except the
                // first, so IDs 5 and 9 give "5,9".
                String failedString = "";

                for (Long currID : failedIDs) {
                    if (!failedString.equals("")) {
                        failedString += ",";
                    }

                    failedString += Long.toString(currID);
                }

                Toast.makeText(activity,"Downloading all data for the following device(s) failed: " + failedString,Toast.LENGTH_SHORT).show();
                // Redraws before moving on, so values from devices already read are shown even if
                // later ones fail.
                refreshViews();
                downloadDevice(deviceNr + 1);
            }

            @Override
            public void onCancelled() {
                Toast.makeText(activity, "Download stopped. Not all data may have been downloaded.", Toast.LENGTH_SHORT).show();
                // A cancel is treated like a failure: the user is warned, the dialog is redrawn
                // and the next device is still requested.
                refreshViews();
                downloadDevice(deviceNr + 1);
            }

            @Override
            public void onIdle() {
                // Idle is the ordinary path to the next device here. No redraw happens until the
                // chain runs past the end of the list.
                downloadDevice(deviceNr + 1);
            }
        };

        // Starts the download for the single-device list; the listener above decides what follows.
        activity.getEosNetwork().getDownloadManager().start(devices, parameters, activity, activity.getEosNetwork(), listener, true);
    }

    /**
     * Sends the working fields to the device at deviceNr and chains to the next device from the
     * upload listener, redrawing after each step. deviceNr must be a valid index, because
     * ArrayList.get throws otherwise and there is no end check on entry.
     */
    private void uploadDevice(final int deviceNr){
        Device iDevice = devices.get(deviceNr);

        // A local single-device list that shadows the field, so each upload request covers one
        // device.
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(iDevice);

        ArrayList<EosParameter> parameters = new ArrayList<>();
        // values is matched to parameters by position, so both lists must be filled in the same
        // order; the period-0 length goes with the period-0 length definition, and so on.
        ArrayList<Long> values = new ArrayList<>();

        UploadListener uploadListener;

        switch(iDevice.getDeviceType()){
            case BEVER_AMBIENTE_FIRST_GEN:
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                parameters.add(ConfigParameter.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                // Working fields in the same order as the definitions just above: length, then
                // percentage for periods 0 to 3, then the period-4 percentage and the midpoint.
                values.add(period0Length);
                values.add(period0Perc);
                values.add(period1Length);
                values.add(period1Perc);
                values.add(period2Length);
                values.add(period2Perc);
                values.add(period3Length);
                values.add(period3Perc);
                values.add(period4Perc);
                values.add(midpointShiftMin);
                uploadListener = new UploadListener() {
                    @Override
                    public void onAlreadyRunning() {

                    }

                    @Override
                    public void onProgress(Device device, int progress, int total) {

                    }

                    @Override
                    public void onComplete(ArrayList<Device> completeDevices) {
                        // Starts the next device before this step's redraw. The last device in the
                        // list only redraws.
                        if((deviceNr + 1) < DynadimConfigItem.this.devices.size())
                            uploadDevice(deviceNr + 1);

                        refreshViews();
                    }

                    @Override
                    public void onFailed(ArrayList<Long> failedIDs) {
                        String failedString = "";

                        for (Long currID : failedIDs) {
                            if (!failedString.equals("")) {
                                failedString += ",";
                            }

                            failedString += Long.toString(currID);
                        }

                        // A failure is reported and then passed over: the chain still continues
                        // with the next device.
                        Toast.makeText(activity,"Upload to the following device(s) failed: " + failedString,Toast.LENGTH_SHORT).show();
                        if((deviceNr + 1) < DynadimConfigItem.this.devices.size())
                            uploadDevice(deviceNr + 1);

                        refreshViews();
                    }
                };
                break;
            case BEVER_AMBIENTE_SECOND_GEN:
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD0_LENGTH_MIN);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD0_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD1_LENGTH_MIN);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD1_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD2_LENGTH_MIN);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD2_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD3_LENGTH_MIN);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD3_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_PERIOD4_OUTPUT_PERC);
                parameters.add(DeviceConfig.CONF_DYNADIM_ADDITIONAL_MIDPOINT_SHIFT_MIN);
                // Second generation sends the same working fields in the same order, with
                // DeviceConfig definitions.
                values.add(period0Length);
                values.add(period0Perc);
                values.add(period1Length);
                values.add(period1Perc);
                values.add(period2Length);
                values.add(period2Perc);
                values.add(period3Length);
                values.add(period3Perc);
                values.add(period4Perc);
                values.add(midpointShiftMin);
                // Same chaining as the first-generation listener: next device first, then a
                // redraw, whether this upload completed or failed.
                uploadListener = new UploadListener() {
                    @Override
                    public void onAlreadyRunning() {

                    }

                    @Override
                    public void onProgress(Device device, int progress, int total) {

                    }

                    @Override
                    public void onComplete(ArrayList<Device> completeDevices) {
                        if((deviceNr + 1) < DynadimConfigItem.this.devices.size())
                            uploadDevice(deviceNr + 1);

                        refreshViews();
                    }

                    @Override
                    public void onFailed(ArrayList<Long> failedIDs) {
                        String failedString = "";

                        for (Long currID : failedIDs) {
                            if (!failedString.equals("")) {
                                failedString += ",";
                            }

                            failedString += Long.toString(currID);
                        }

                        Toast.makeText(activity,"Upload to the following device(s) failed: " + failedString,Toast.LENGTH_SHORT).show();

                        if((deviceNr + 1) < DynadimConfigItem.this.devices.size())
                            uploadDevice(deviceNr + 1);

                        refreshViews();
                    }
                };
                break;
            // An unsupported type ends the upload chain here. Later devices in the list are not
            // reached and no redraw happens.
            default:
                return;
        }

        // The upload runs on the single-device list with the matched values; the listener picked
        // above continues the chain.
        activity.getEosNetwork().getUploadManager().start(devices, parameters, values, uploadListener, activity, activity.getEosNetwork());
    }

    /**
     * Moves the boundary between periods 0 and 1 while keeping the later boundaries where they
     * are, as far as the lengths allow. It is blocked while data is missing, since the arithmetic
     * below needs loaded lengths.
     */
    private void pickPeriod0Start(){
        if(dynadimButton.getVisibility() == View.VISIBLE){
            Toast.makeText(activity, "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int currentHour, currentMinute;

        // The picker opens at the current boundary: 420 minutes gives 7 + 12 = 19, so 19:00.
        // Without a loaded value, it opens at the current clock time instead.
        if(period0Length != Long.MAX_VALUE) {
            Long tmpHours = (period0Length) / 60;
            Long tmpMinutes = (period0Length) - tmpHours * 60;

            currentHour = tmpHours.intValue() + 12;
            currentMinute = tmpMinutes.intValue();
        }
        else {
            Calendar currentTime = Calendar.getInstance();
            currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
            currentMinute = currentTime.get(Calendar.MINUTE);
        }

        TimePickerDialog dp = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Converts the picked clock time back to minutes after 12:00, wrapping times
                // before noon to the next day. Example: 22:30 gives 60 * 10 + 30 = 630, and 03:15
                // gives -525 + 1440 = 915.
                Long clickedTime = 60*((long)hourOfDay-12) + minute;
                if(clickedTime < 0)
                    clickedTime+=(60*24);

                Long oldPeriod0Length = period0Length;
                Long timeDiff = clickedTime-oldPeriod0Length;

                // An earlier boundary makes period 1 grow by the same amount, so its end stays
                // put. Example: lengths 420 and 300 with a pick of 18:00 (360) give a diff of -60,
                // so the new lengths are 360 and 360, still ending at 720.
                if(timeDiff < 0) {
                    period0Length = clickedTime;
                    period1Length = period1Length - timeDiff;
                }
                else{
                    period0Length = clickedTime;
                    // A later boundary is taken from the following periods in turn. Example:
                    // period 1 at 300 with a diff of 60 leaves 240. With period 1 at 30 and period
                    // 2 at 200, period 1 becomes 0 and period 2 becomes 170, so period 2 still
                    // ends where it did.
                    if(period1Length > timeDiff) {
                        period1Length = period1Length - timeDiff;
                    }
                    else if(period1Length + period2Length > timeDiff){
                        period2Length = (period1Length + period2Length) - timeDiff;
                        period1Length = 0L;
                    }
                    else if(period1Length + period2Length + period3Length > timeDiff){
                        period3Length = (period1Length + period2Length + period3Length) - timeDiff;
                        period1Length = 0L;
                        period2Length = 0L;
                    }
                    else{ // time diff bigger than total time left
                        // The shift passes the end of period 3, so periods 1 to 3 all become zero
                        // and period 4 starts at the new boundary.
                        period1Length = 0L;
                        period2Length = 0L;
                        period3Length = 0L;
                    }
                }

                // The redraw shows the new times and makes Apply visible, since the working fields
                // now differ from the device values.
                refreshViews();
            }
        },currentHour,currentMinute,true);
        dp.setTitle("Select Time");
        dp.show();
    }

    /**
     * Same scheme for the boundary between periods 1 and 2. The picked time is turned into a
     * period-1 length by subtracting period 0.
     */
    private void pickPeriod1Start(){
        if(dynadimButton.getVisibility() == View.VISIBLE){
            Toast.makeText(activity, "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int currentHour, currentMinute;

        if(period1Length != Long.MAX_VALUE) {
            Long tmpHours = (period1Length) / 60;
            Long tmpMinutes = (period1Length) - tmpHours * 60;

            currentHour = tmpHours.intValue() + 12;
            currentMinute = tmpMinutes.intValue();
        }
        else {
            Calendar currentTime = Calendar.getInstance();
            currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
            currentMinute = currentTime.get(Calendar.MINUTE);
        }

        TimePickerDialog dp = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Long clickedTime = 60*((long)hourOfDay-12) + minute;
                if(clickedTime < 0)
                    clickedTime+=(60*24);

                // Example: picking 01:00 (780) with a period-0 length of 420 gives a period-1
                // length of 360. A time before the end of period 0 gives a negative length and is
                // refused without changing anything.
                clickedTime = clickedTime-period0Length;

                if(clickedTime < 0){
                    Toast.makeText(activity,"Wrong time selected",Toast.LENGTH_SHORT).show();
                    return;
                }

                Long oldPeriod1Length = period1Length;
                Long timeDiff = clickedTime-oldPeriod1Length;

                // An earlier boundary grows period 2. A later one is taken from period 2 first and
                // then from period 3, so the end of period 3 stays in place where possible.
                if(timeDiff < 0) {
                    period1Length = clickedTime;
                    period2Length = period2Length - timeDiff;
                }
                else{
                    period1Length = clickedTime;
                    if(period2Length > timeDiff) {
                        period2Length = period2Length - timeDiff;
                    }
                    else if(period2Length + period3Length > timeDiff){
                        period3Length = (period2Length + period3Length) - timeDiff;
                        period2Length = 0L;
                    }
                    else{ // time diff bigger than total time left
                        period2Length = 0L;
                        period3Length = 0L;
                    }
                }

                refreshViews();
            }
        },currentHour,currentMinute,true);
        dp.setTitle("Select Time");
        dp.show();
    }

    /**
     * Boundary between periods 2 and 3. Only period 3 can give or take the difference.
     */
    private void pickPeriod2Start(){
        if(dynadimButton.getVisibility() == View.VISIBLE){
            Toast.makeText(activity, "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int currentHour, currentMinute;

        if(period2Length != Long.MAX_VALUE) {
            Long tmpHours = (period2Length) / 60;
            Long tmpMinutes = (period2Length) - tmpHours * 60;

            currentHour = tmpHours.intValue() + 12;
            currentMinute = tmpMinutes.intValue();
        }
        else {
            Calendar currentTime = Calendar.getInstance();
            currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
            currentMinute = currentTime.get(Calendar.MINUTE);
        }

        TimePickerDialog dp = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Long clickedTime = 60*((long)hourOfDay-12) + minute;
                if(clickedTime < 0)
                    clickedTime+=(60*24);

                // Subtracting the first two lengths leaves the new period-2 length. A negative
                // result means a time before period 2 starts, which is refused.
                clickedTime = clickedTime-period0Length-period1Length;

                if(clickedTime < 0){
                    Toast.makeText(activity,"Wrong time selected",Toast.LENGTH_SHORT).show();
                    return;
                }

                Long oldPeriod2Length = period2Length;
                Long timeDiff = clickedTime-oldPeriod2Length;

                if(timeDiff < 0) {
                    period2Length = clickedTime;
                    // Period 3 takes up the freed minutes, so the start of period 4 does not move.
                    period3Length = period3Length - timeDiff;
                }
                else{
                    period2Length = clickedTime;
                    if(period3Length > timeDiff) {
                        period3Length = period3Length - timeDiff;
                    }
                    else{ // time diff bigger than total time left
                        // The shift passes the end of period 3, so period 3 becomes empty and
                        // period 4 begins at the new boundary.
                        period3Length = 0L;
                    }
                }

                refreshViews();
            }
        },currentHour,currentMinute,true);
        dp.setTitle("Select Time");
        dp.show();
    }

    /**
     * Boundary between periods 3 and 4. Period 4 has no stored length, so the new period-3 length
     * is set directly and only the start of period 4 moves.
     */
    private void pickPeriod3Start(){
        if(dynadimButton.getVisibility() == View.VISIBLE){
            Toast.makeText(activity, "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int currentHour, currentMinute;

        if(period3Length != Long.MAX_VALUE) {
            Long tmpHours = (period3Length) / 60;
            Long tmpMinutes = (period3Length) - tmpHours * 60;

            currentHour = tmpHours.intValue() + 12;
            currentMinute = tmpMinutes.intValue();
        }
        else {
            Calendar currentTime = Calendar.getInstance();
            currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
            currentMinute = currentTime.get(Calendar.MINUTE);
        }

        TimePickerDialog dp = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                Long clickedTime = 60*((long)hourOfDay-12) + minute;
                if(clickedTime < 0)
                    clickedTime+=(60*24);

                // Subtracting the three earlier lengths leaves the new period-3 length. A time
                // before period 3 starts gives a negative value and is refused.
                clickedTime = clickedTime-period0Length-period1Length-period2Length;

                if(clickedTime < 0){
                    Toast.makeText(activity,"Wrong time selected",Toast.LENGTH_SHORT).show();
                    return;
                }

                Long oldPeriod3Length = period3Length;
                Long timeDiff = clickedTime-oldPeriod3Length;

                if(timeDiff < 0) {
                    // Do nothing
                }
                else if(timeDiff == 0) {
                    // Do nothing
                }
                else{
                    // Do nothing
                }

                // The picked length is stored as it is, whatever the sign of the difference.
                period3Length = clickedTime;

                refreshViews();
            }
        },currentHour,currentMinute,true);
        dp.setTitle("Select Time");
        dp.show();
    }

    /**
     * Sets the midpoint on the same noon-based minute scale, without touching any period length.
     */
    private void pickMidpointTime(){
        if(dynadimButton.getVisibility() == View.VISIBLE){
            Toast.makeText(activity, "Make sure to get all data first before editing.", Toast.LENGTH_SHORT).show();
            return;
        }

        int currentHour, currentMinute;

        if(midpointShiftMin != Long.MAX_VALUE) {
            Long tmpHours = (midpointShiftMin) / 60;
            Long tmpMinutes = (midpointShiftMin) - tmpHours * 60;

            currentHour = tmpHours.intValue() + 12;
            currentMinute = tmpMinutes.intValue();
        }
        else {
            Calendar currentTime = Calendar.getInstance();
            currentHour = currentTime.get(Calendar.HOUR_OF_DAY);
            currentMinute = currentTime.get(Calendar.MINUTE);
        }

        TimePickerDialog dp = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // After the wrap, clickedTime lies between 0 and 1439; for example, 11:59 becomes
                // -1 + 1440 = 1439.
                Long clickedTime = 60*((long)hourOfDay-12) + minute;
                if(clickedTime < 0)
                    clickedTime+=(60*24);

                if(clickedTime < 0){
                    Toast.makeText(activity,"Wrong time selected",Toast.LENGTH_SHORT).show();
                    return;
                }

                // Differs from the device value after this, so the redraw offers Apply.
                midpointShiftMin = clickedTime;

                refreshViews();
            }
        },currentHour,currentMinute,true);
        dp.setTitle("Select Time");
        dp.show();
    }

    /**
     * Builds the dialog, binds every dialog view to the instance fields and only then calls
     * refreshViews, which writes into those views. Each call rebinds, so the fields point at the
     * latest dialog. The activity and devices parameters shadow the fields: the inflater comes
     * from the parameter, while downloads and uploads use the fields.
     */
    public void showEditDialog(String headerText, final EosManagerMainActivity activity, final ArrayList<Device> devices, final BaseListAdapter callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_dynadimconfig_edit, null);
        builder.setView(view);

        TextView tvHeader = view.findViewById(R.id.dynadim_title);
        tvHeader.setText(headerText);

        this.dynadimButton = view.findViewById(R.id.dynadim_button);
        this.downloadProgress = view.findViewById(R.id.dynadim_download_progress);
        this.helpText = view.findViewById(R.id.dynadim_help_text);

        this.tvPeriod0Begin = view.findViewById(R.id.dynadim_period0_begin);
        this.tvPeriod0End = view.findViewById(R.id.dynadim_period0_end);
        this.etPeriod0Perc = view.findViewById(R.id.dynadim_period0_perc);

        this.tvPeriod1Begin = view.findViewById(R.id.dynadim_period1_begin);
        this.tvPeriod1End = view.findViewById(R.id.dynadim_period1_end);
        this.etPeriod1Perc = view.findViewById(R.id.dynadim_period1_perc);

        this.tvPeriod2Begin = view.findViewById(R.id.dynadim_period2_begin);
        this.tvPeriod2End = view.findViewById(R.id.dynadim_period2_end);
        this.etPeriod2Perc = view.findViewById(R.id.dynadim_period2_perc);

        this.tvPeriod3Begin = view.findViewById(R.id.dynadim_period3_begin);
        this.tvPeriod3End = view.findViewById(R.id.dynadim_period3_end);
        this.etPeriod3Perc = view.findViewById(R.id.dynadim_period3_perc);

        this.tvPeriod4Begin = view.findViewById(R.id.dynadim_period4_begin);
        this.tvPeriod4End = view.findViewById(R.id.dynadim_period4_end);
        this.etPeriod4Perc = view.findViewById(R.id.dynadim_period4_perc);

        this.tvMidpoint = view.findViewById(R.id.dynadim_midpoint);

        this.applyButton = view.findViewById(R.id.dynadim_apply_button);

        // Must follow the binding above, because refreshViews writes into the dialog views.
        refreshViews();

        this.dynadimButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DynadimConfigItem.this.devices == null) return;
                // Starts the per-device download chain at the first device. The chain continues
                // from the download listener callbacks.
                downloadDevice(0);
            }
        });

        // Boundary between periods 0 and 1. It is reachable from the end label here and from the
        // period-1 begin label below.
        this.tvPeriod0End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPeriod0Start();
            }
        });
        this.tvPeriod1Begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPeriod0Start();
            }
        });
        // Boundary between periods 1 and 2, reachable from both of its labels.
        this.tvPeriod1End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPeriod1Start();
            }
        });
        this.tvPeriod2Begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPeriod1Start();
            }
        });
        // Boundary between periods 2 and 3, reachable from both of its labels.
        this.tvPeriod2End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPeriod2Start();
            }
        });
        this.tvPeriod3Begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPeriod2Start();
            }
        });
        // Boundary between periods 3 and 4, reachable from both of its labels.
        this.tvPeriod3End.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPeriod3Start();
            }
        });
        this.tvPeriod4Begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPeriod3Start();
            }
        });
        this.tvMidpoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickMidpointTime();
            }
        });

        // Starts the upload chain at index 0. The button is shown only when refreshViews finds
        // unsent edits.
        this.applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadDevice(0);
            }
        });

        // Percentages are taken on focus loss only, so typing alone changes nothing. Numbers out
        // of range are shown clamped (150 becomes 100) but not stored until the field loses focus
        // again. Text that does not parse, such as an empty field, is replaced by the stored
        // value.
        this.etPeriod0Perc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    try {
                        int newValue = Integer.parseInt(etPeriod0Perc.getText().toString());

                        if (newValue < 0) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod0Perc.setText("0");
                            return;
                        }

                        if (newValue > 100) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod0Perc.setText("100");
                            return;
                        }

                        // The stored value now differs from the device value, which makes Apply
                        // appear on the redraw.
                        period0Perc = (long) newValue;

                        refreshViews();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                        etPeriod0Perc.setText(period0Perc.toString());
                    }
                }
            }
        });

        // Same rules as the period-0 field: clamp and show out-of-range input, restore on a parse
        // failure, store and redraw otherwise.
        this.etPeriod1Perc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    try {
                        int newValue = Integer.parseInt(etPeriod1Perc.getText().toString());

                        if (newValue < 0) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod1Perc.setText("0");
                            return;
                        }

                        if (newValue > 100) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod1Perc.setText("100");
                            return;
                        }

                        period1Perc = (long) newValue;

                        refreshViews();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                        etPeriod1Perc.setText(period1Perc.toString());
                    }
                }
            }
        });

        // Same rules for period 2; a value is stored only when it is between 0 and 100 on focus
        // loss.
        this.etPeriod2Perc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    try {
                        int newValue = Integer.parseInt(etPeriod2Perc.getText().toString());

                        if (newValue < 0) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod2Perc.setText("0");
                            return;
                        }

                        if (newValue > 100) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod2Perc.setText("100");
                            return;
                        }

                        period2Perc = (long) newValue;

                        refreshViews();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                        etPeriod2Perc.setText(period2Perc.toString());
                    }
                }
            }
        });

        // Same rules for period 3.
        this.etPeriod3Perc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    try {
                        int newValue = Integer.parseInt(etPeriod3Perc.getText().toString());

                        if (newValue < 0) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod3Perc.setText("0");
                            return;
                        }

                        if (newValue > 100) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod3Perc.setText("100");
                            return;
                        }

                        period3Perc = (long) newValue;

                        refreshViews();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                        etPeriod3Perc.setText(period3Perc.toString());
                    }
                }
            }
        });

        // Same rules for period 4, which has only this percentage and no length.
        this.etPeriod4Perc.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus) {
                    try {
                        int newValue = Integer.parseInt(etPeriod4Perc.getText().toString());

                        if (newValue < 0) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod4Perc.setText("0");
                            return;
                        }

                        if (newValue > 100) {
                            Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                            etPeriod4Perc.setText("100");
                            return;
                        }

                        period4Perc = (long) newValue;

                        refreshViews();
                    } catch (Exception e) {
                        Toast.makeText(activity, "Percentage: Select value between 0 and 100", Toast.LENGTH_SHORT).show();
                        etPeriod4Perc.setText(period4Perc.toString());
                    }
                }
            }
        });

        // Not cancelable, so the dialog closes only through Cancel or Done.
        builder.setCancelable(false);

        // Cancel drops all edits by returning the working fields to MAX_VALUE, so the next opening
        // reloads them from the devices.
        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                period0Length = Long.MAX_VALUE;
                period1Length = Long.MAX_VALUE;
                period2Length = Long.MAX_VALUE;
                period3Length = Long.MAX_VALUE;
                period0Perc = Long.MAX_VALUE;
                period1Perc = Long.MAX_VALUE;
                period2Perc = Long.MAX_VALUE;
                period3Perc = Long.MAX_VALUE;
                period4Perc = Long.MAX_VALUE;
                midpointShiftMin = Long.MAX_VALUE;
            }
        });

        // Done only closes the dialog. Unsent edits stay in the working fields and reappear, with
        // Apply visible, when the dialog is reopened.
        builder.setPositiveButton("Done", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.show();
    }
}
