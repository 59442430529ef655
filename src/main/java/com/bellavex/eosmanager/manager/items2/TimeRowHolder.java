/*
 * Binds one list row that shows and edits a single time-valued device parameter, counted in
 * seconds (TIME_SEC) or in minutes (TIME_MIN). The constructor looks up the row's views, sets
 * default contents and attaches listeners. updateDisplay later summarises the current devices'
 * values and sets the pickers and row colour. showEditDialog offers a slider and a picker as a
 * second way to enter a value. All of them share the caller's values[index] slot, which holds the
 * pending edit in base units, with Long.MAX_VALUE meaning no pending change; each edit is then
 * reported through adapter.callback as adapter.getChangeCount().
 */
package com.bellavex.eosmanager.manager.items2;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.items3.Items;

import java.util.ArrayList;

/**
 * One instance wraps one inflated row view, and every field is assigned in the constructor. Each
 * row has two pickers: valuePicker holds a magnitude from 0 to 60, and unitPicker holds the index
 * of a unit label that picks the multiplier.
 */
public class TimeRowHolder {

    /**
     * Shows either the summary of the device values or a status text such as "No devices
     * selected." or "N unknown".
     */
    private TextView subtextView;
    private RelativeLayout itemLayout;

    /**
     * Together with unitPicker it encodes values[index] as magnitude times the unit multiplier.
     */
    private NumberPicker valuePicker;
    private NumberPicker unitPicker;

    /**
     * The parameter read from each Device through getValue; the long-press sync also runs for this
     * parameter alone.
     */
    private EosParameter property;
    /**
     * Only TIME_SEC and TIME_MIN are handled; for any other type the pickers keep their default
     * ranges and the listeners leave values[index] untouched.
     */
    private Items.ItemType valueType;
    private BaseListAdapter adapter;
    /**
     * updateDisplay makes this icon visible only when the devices disagree and no edit is pending,
     * and the right-part click opens the dialog only while it is visible.
     */
    private ImageView configImage;

    private EosManagerMainActivity activity;

    /**
     * Builds a new dialog on each call. Set converts the slider magnitude with the chosen unit and
     * stores it in values[index]; Cancel leaves the slot as it was. The list is refreshed through
     * the holder's own adapter field.
     */
    public void showEditDialog(String title, final EosManagerMainActivity activity, final long[] values, final int index, final BaseListAdapter adapter) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();

        // The null root is passed because the AlertDialog supplies the parent once the view is set
        // on the builder.
        View dialogView = inflater.inflate(R.layout.dialog_edit_value_time, null);
        dialogBuilder.setView(dialogView);

        final SeekBar seekBar = (SeekBar) dialogView.findViewById(R.id.sb_output_level);
        final NumberPicker seekBarText = (NumberPicker) dialogView.findViewById(R.id.np_output_value);
        final NumberPicker spinner = (NumberPicker) dialogView.findViewById(R.id.item_unit_picker);

        // The six unit labels repeat the three units, so a unit is found by index: 1 or 4 means
        // minutes and 2 or 5 means hours.
        if (this.valueType == Items.ItemType.TIME_SEC) {

            spinner.setDisplayedValues(new String[]{"sec", "min", "hrs","sec", "min", "hrs"});
            spinner.setMinValue(0);
            spinner.setMaxValue(5);
        }

        // Four entries in which indices 1 and 3 are "hrs". The Set handler relies on this order.
        if (this.valueType == Items.ItemType.TIME_MIN) {

            spinner.setDisplayedValues(new String[]{"min", "hrs","min", "hrs"});
            spinner.setMinValue(0);
            spinner.setMaxValue(3);
        }

        spinner.setHorizontalFadingEdgeEnabled(false);
        spinner.setVerticalScrollBarEnabled(false);
        spinner.setFadingEdgeLength(0);
        // Blocking descendant focus keeps the picker's inner text field from taking focus and
        // opening the keyboard, so the value changes only by scrolling.
        spinner.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        seekBarText.setHorizontalFadingEdgeEnabled(false);
        seekBarText.setVerticalScrollBarEnabled(false);
        seekBarText.setFadingEdgeLength(0);
        seekBarText.setMinValue(0);
        seekBarText.setMaxValue(60);
        seekBarText.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // The picker and the seek bar mirror each other over the same 0 to 60 range.
        // NumberPicker.setValue does not fire this listener, so the picker, the slider and the
        // slider callback do not call each other in an endless loop.
        seekBarText.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                seekBar.setProgress(newVal);
            }
        });

        // Matches the picker's maximum of 60, so every slider position has a picker value.
        seekBar.setMax(60);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress is already an int, so Math.ceil passes it through unchanged.
                seekBarText.setValue((int) Math.ceil(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        dialogBuilder.setTitle(title);

        // The empty handler is enough because the dialog closes itself after any button is
        // pressed.
        dialogBuilder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        dialogBuilder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // The slider progress is taken as the magnitude. For TIME_SEC, progress 15 with
                // unit index 4 ("min") gives 900 seconds, and the same progress with index 5
                // ("hrs") gives 54000.
                values[index] = (long) seekBar.getProgress();

                // The unit entries repeat: indices 1/4 are minutes, 2/5 are hours.
                if (valueType == Items.ItemType.TIME_SEC) {
                    if(spinner.getValue() == 1 || spinner.getValue() == 4){
                        values[index] =  values[index] * 60;
                    }
                    else if(spinner.getValue() == 2 || spinner.getValue() == 5){
                        values[index] =  values[index] * 3600;
                    }
                }

                // For TIME_MIN, progress 2 with unit index 1 ("hrs") gives 120 minutes. Index 0 or
                // 2 leaves the value in minutes.
                if (valueType == Items.ItemType.TIME_MIN) {
                    if(spinner.getValue() == 1 || spinner.getValue() == 3){
                        values[index] =  values[index] * 60;
                    }
                }

                // Makes the list redraw its rows from the updated values array.
                TimeRowHolder.this.adapter.notifyDataSetChanged();

                // The callback is optional. When it is set, it receives the adapter's current
                // change count after each edit.
                if (TimeRowHolder.this.adapter.callback != null) {
                    TimeRowHolder.this.adapter.callback.onProgress(TimeRowHolder.this.adapter.getChangeCount());
                }
            }
        });

        dialogBuilder.show();
    }

    /**
     * view is the inflated row, and iconId 0 means the row has no icon. Until updateDisplay runs,
     * the row shows "Missing values." on a blue background with both pickers at 0.
     */
    public TimeRowHolder(View view, final EosManagerMainActivity activity, Items.ItemType valueType,
                            EosParameter property,
                            int iconId, final String label,
                                   final long[] values, final int index, final boolean canEdit,
                                   boolean valid,
                            BaseListAdapter adapter) {

        this.property = property;
        this.valueType = valueType;
        this.adapter = adapter;
        this.activity = activity;

        TextView headerView = (TextView) view.findViewById(R.id.lv_item_header);
        subtextView = (TextView) view.findViewById(R.id.lv_item_subtext);
        itemLayout = (RelativeLayout) view.findViewById(R.id.item_layout);
        RelativeLayout leftPart = (RelativeLayout) view.findViewById(R.id.left_part_item);
        RelativeLayout rightPart = (RelativeLayout) view.findViewById(R.id.right_part_item);

        valuePicker = (NumberPicker) view.findViewById(R.id.item_value);

        unitPicker = (NumberPicker) view.findViewById(R.id.item_unit_picker);

        configImage = (ImageView) view.findViewById(R.id.config_image);

        ImageView imageView = (ImageView) view.findViewById(R.id.item_image);

        // Uses the same six repeating labels as the dialog, so the unit indices mean the same
        // thing here.
        if (this.valueType == Items.ItemType.TIME_SEC) {

            unitPicker.setDisplayedValues(new String[]{"sec", "min", "hrs","sec", "min", "hrs"});
            unitPicker.setMinValue(0);
            unitPicker.setMaxValue(5);
        }

        // The row's unit picker has only two entries, so its values are 0 ("min") and 1 ("hrs").
        if (this.valueType == Items.ItemType.TIME_MIN) {

            unitPicker.setDisplayedValues(new String[]{"min", "hrs"});
            unitPicker.setMinValue(0);
            unitPicker.setMaxValue(1);
        }

        headerView.setText(label);

        // With no icon the image view is removed rather than hidden, so it takes no space in the
        // left part.
        if(iconId == 0){
            leftPart.removeView(imageView);
        }
        else{
            imageView.setImageResource(iconId);
        }

        // A tap sets each displayed device's header and labels from its own value of this
        // property, collapses the slider panel if one is shown, and then has the network refresh
        // its labels. The labels are set first so that the refresh shows the new text.
        leftPart.setOnClickListener(new RelativeLayout.OnClickListener() {

            @Override
            public void onClick(View v) {

                for (Device d : activity.getEosNetwork().getSelection().getDisplayedDevices()) {

                    d.setLabelHeader(label + ":");

                    if (TimeRowHolder.this.valueType == Items.ItemType.TIME_SEC) {
                        String testString;

                        long tempValue1 = d.getValue(TimeRowHolder.this.property);

                        // Long.MAX_VALUE marks a device whose value is not known, and such a
                        // device gets "n/a".
                        if (tempValue1 != Long.MAX_VALUE) {

                            // The largest whole unit is chosen by integer division, which drops
                            // any remainder. For example, 7300 gives "2h" and "2 hrs", 90 gives
                            // "1m", and 59 gives "59s".
                            if(tempValue1 >=  3600) {
                                d.setShortLabel(Long.toString(tempValue1 / 3600) + "h");
                                testString = Long.toString(tempValue1 / 3600) + " hrs";
                            }
                            else if(tempValue1 >=  60){
                                d.setShortLabel(Long.toString(tempValue1 / 60) + "m");
                                testString = Long.toString(tempValue1 / 60) + " min";
                            }
                            else{
                                d.setShortLabel(Long.toString(tempValue1) + "s");
                                testString = Long.toString(tempValue1) + " sec";
                            }
                        } else {

                            d.setShortLabel("n/a");

                            testString = "n/a";
                        }

                        d.setLabelText(testString);
                    }

                    if (TimeRowHolder.this.valueType == Items.ItemType.TIME_MIN) {
                        String testString;

                        long tempValue1 = d.getValue(TimeRowHolder.this.property);

                        if (tempValue1 != Long.MAX_VALUE) {

                            // Minute values: 150 gives "2h" and "2 hrs", and 45 gives "45m".
                            if(tempValue1 >=  60) {
                                d.setShortLabel(Long.toString(tempValue1/60) + "h");
                                testString = Long.toString(tempValue1/60) + " hrs";
                            }
                            else{
                                d.setShortLabel(Long.toString(tempValue1) + "m");
                                testString = Long.toString(tempValue1) + " min";
                            }
                        } else {

                            d.setShortLabel("n/a");

                            testString = "n/a";
                        }

                        d.setLabelText(testString);
                    }
                }
                // The panel is collapsed only when the current content fragment is a
                // SliderFragment; any other fragment is left alone.
                Fragment fragment = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);

                if (fragment instanceof SliderFragment) {
                    ((SliderFragment) fragment).collapsePanel();
                }

                activity.getEosNetwork().refreshLabels();
            }
        });

        // A long press acts on the selected devices, which are not the same set as the displayed
        // devices the tap uses, and syncs only this one parameter. Returning true consumes the
        // event, so the click listener does not also run.
        leftPart.setOnLongClickListener(new RelativeLayout.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                ArrayList<Device> lightControllers = activity.getEosNetwork().getSelection().getSelectedDevices();
                ArrayList<EosParameter> selectedParameters = new ArrayList<>();
                selectedParameters.add(TimeRowHolder.this.property);

                // The listener only shows toasts on finish, failure and idle; progress, per-item
                // results and cancellation are ignored.
                SyncManager.Listener uploadCallback = new SyncManager.Listener() {
                    @Override
                    public void onProgress(int percent) {

                    }

                    @Override
                    public void onItemDone(Device device, int value) {

                    }

                    @Override
                    public void onFinished() {
                        Toast.makeText(activity, "Downloading this single item for all selected devices.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(ArrayList<Long> failed) {
                        Toast.makeText(activity, "Download failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled() {

                    }

                    @Override
                    public void onIdle() {
                        Toast.makeText(activity, "Download completed.", Toast.LENGTH_SHORT).show();
                    }
                };

                activity.getEosNetwork().getSyncManager().start(lightControllers, selectedParameters, activity, activity.getEosNetwork(),
                        uploadCallback, false);

                return true;
            }
        });


        // i1 is the new magnitude, and it is scaled by the unit picker's current index. For
        // TIME_SEC, magnitude 3 with unit index 2 stores 10800. The row turns to the changed
        // colour at once, without waiting for updateDisplay.
        valuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {

                int temp_timeValue = i1;


                if (TimeRowHolder.this.valueType == Items.ItemType.TIME_SEC) {
                    if(TimeRowHolder.this.unitPicker.getValue() == 1 || TimeRowHolder.this.unitPicker.getValue() == 4){
                        temp_timeValue = i1 * 60;
                    }
                    else if(TimeRowHolder.this.unitPicker.getValue() == 2 || TimeRowHolder.this.unitPicker.getValue() == 5){
                        temp_timeValue = i1 * 3600;
                    }
                    values[index] = temp_timeValue;
                }

                // Minute rows scale by 60 when the hours entry is chosen. For example, magnitude 5
                // with unit index 1 stores 300.
                if (TimeRowHolder.this.valueType == Items.ItemType.TIME_MIN) {
                    if(TimeRowHolder.this.unitPicker.getValue() == 1 || TimeRowHolder.this.unitPicker.getValue() == 3){
                        temp_timeValue = i1 * 60;
                    }
                    values[index] = temp_timeValue;
                }

                itemLayout.setBackgroundResource(R.color.RowChangedItem);

                if (adapter.callback != null) {
                    adapter.callback.onProgress(adapter.getChangeCount());
                }
            }
        });

        // Unlike the value listener, this one takes the multiplier from the new unit index i1 and
        // the magnitude from valuePicker. For TIME_SEC, a magnitude of 20 switched to "min" stores
        // 1200.
        unitPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int i1) {

                int dummy = valuePicker.getValue();

                int temp_timeValue = valuePicker.getValue();

                if (TimeRowHolder.this.valueType == Items.ItemType.TIME_SEC) {
                    if(i1 == 1 || i1 == 4){
                        temp_timeValue = dummy * 60;
                    }
                    else if(i1 == 2 || i1 == 5){
                        temp_timeValue = dummy * 3600;
                    }
                    values[index] = temp_timeValue;
                }

                if (TimeRowHolder.this.valueType == Items.ItemType.TIME_MIN) {
                    if(i1 == 1 || i1 == 3){
                        temp_timeValue = dummy * 60;
                    }
                    values[index] = temp_timeValue;
                }

                itemLayout.setBackgroundResource(R.color.RowChangedItem);

                if (adapter.callback != null) {
                    adapter.callback.onProgress(adapter.getChangeCount());
                }
            }
        });

        // Editing is allowed for rows marked canEdit or for BEVER users. Even then, the dialog
        // opens only while configImage is visible, which is when the devices hold differing
        // values.
        rightPart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (canEdit || activity.getUserInfo().level == UserLevel.BEVER) {
                    if (configImage.getVisibility() == View.VISIBLE) {
                        showEditDialog(label, activity, values, index, adapter);
                    }
                } else {
                    Toast.makeText(activity, "Not enough permissions to edit", Toast.LENGTH_SHORT).show();
                }
            }
        });

        itemLayout.setBackgroundResource(R.color.BeverBlue_20);

        subtextView.setText("Missing values.");

        valuePicker.setVisibility(View.VISIBLE);
        // The minimum stays at the NumberPicker default of 0, so the magnitude range is 0 to 60,
        // the same as the dialog.
        valuePicker.setMaxValue(60);
        valuePicker.setValue(0);
        valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        unitPicker.setVisibility(View.VISIBLE);
        unitPicker.setValue(0);
        unitPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        configImage.setImageResource(R.drawable.settings_icon);
        configImage.setVisibility(View.INVISIBLE);

        // This initial state looks only at canEdit. updateDisplay later also enables the controls
        // for BEVER users.
        if (!canEdit) {
            valuePicker.setEnabled(false);
            unitPicker.setEnabled(false);
            configImage.setEnabled(false);
        } else {
            valuePicker.setEnabled(true);
            unitPicker.setEnabled(true);
            configImage.setEnabled(true);
        }
    }

    /**
     * Call this whenever the device set or values change. It builds the subtext from the known
     * values, drops a pending edit once it matches every device, sets the pickers from the pending
     * edit or the shared device value, and then applies the enabled state and the invalid colour.
     */
    public void updateDisplay(ArrayList<Device> devices, long[] values, int index, final boolean canEdit, boolean valid) {
        // With no devices the controls are hidden and the method returns before any stats are
        // computed.
        if (devices.isEmpty()) {
            subtextView.setText("No devices selected.");

            itemLayout.setBackgroundResource(R.color.BeverBlue_20);

            valuePicker.setVisibility(View.INVISIBLE);

            unitPicker.setVisibility(View.INVISIBLE);

            configImage.setVisibility(View.INVISIBLE);
            return;
        }

        // Long.MAX_VALUE marks an unknown device value or an unchanged row value.
        ArrayList<Long> paramValues = new ArrayList<>();
        // Devices reporting Long.MAX_VALUE are counted as unknown rather than added to the stats.
        int unknownValues = 0;
        for (Device device : devices) {
            long param = device.getValue(this.property);

            if (param == Long.MAX_VALUE) {
                unknownValues++;
                continue;
            }

            paramValues.add(param);
        }

        ValueConverter.Stats stats = ValueConverter.computeStats(paramValues);

        // Every device is unknown, so only that count is shown.
        if (paramValues.isEmpty()) {
            subtextView.setText(Integer.toString(unknownValues) + " unknown");

        } else {
            String description = "";
            // Equal min and max give one value, otherwise a range. For TIME_SEC, known values 90
            // and 7200 plus one unknown device give "1 min - 2 hrs ( 1 unknown )".
            if (stats.min == stats.max) {

                if (this.valueType == Items.ItemType.TIME_SEC) {
                    if(stats.min >= 3600){
                        description = Long.toString(stats.min / 3600) + " hrs";
                    }
                    else if(stats.min >= 60){
                        description = Long.toString(stats.min / 60) + " min";
                    }
                    else{
                        description = Long.toString(stats.min) + " sec";
                    }
                }

                if (this.valueType == Items.ItemType.TIME_MIN) {
                    if(stats.min >= 60){
                        description = Long.toString(stats.min / 60) + " hrs";
                    }
                    else{
                        description = Long.toString(stats.min) + " min";
                    }
                }

                if (unknownValues > 0) {
                    description += " ( " + Integer.toString(unknownValues) + " unknown )";
                }
            } else {
                if (this.valueType == Items.ItemType.TIME_SEC) {
                    if(stats.min >= 3600){
                        description = Long.toString(stats.min / 3600) + " hrs";
                    }
                    else if(stats.min >= 60){
                        description = Long.toString(stats.min / 60) + " min";
                    }
                    else{
                        description = Long.toString(stats.min) + " sec";
                    }
                }

                if (this.valueType == Items.ItemType.TIME_MIN) {
                    if(stats.min >= 60){
                        description = Long.toString(stats.min / 60) + " hrs";
                    }
                    else{
                        description = Long.toString(stats.min) + " min";
                    }
                }

                description += " - ";

                if (this.valueType == Items.ItemType.TIME_SEC) {
                    if(stats.max >= 3600){
                        description += Long.toString(stats.max / 3600) + " hrs";
                    }
                    else if(stats.max >= 60){
                        description += Long.toString(stats.max / 60) + " min";
                    }
                    else{
                        description += Long.toString(stats.max) + " sec";
                    }
                }

                if (this.valueType == Items.ItemType.TIME_MIN) {
                    if(stats.max >= 60){
                        description += Long.toString(stats.max / 60) + " hrs";
                    }
                    else{
                        description += Long.toString(stats.max) + " min";
                    }
                }

                if (unknownValues > 0) {
                    description += " ( " + Integer.toString(unknownValues) + " unknown )";
                }
            }

            subtextView.setText(description);
        }

        // A pending edit is cleared once it equals the single value every device already holds,
        // with no unknowns. For example, a pending 600 with all devices at 600 returns the row to
        // the unchanged state, and the change count is reported again.
        if (values[index] != Long.MAX_VALUE) {
            if (stats.min == stats.max && values[index] == stats.min && unknownValues == 0) {
                values[index] = Long.MAX_VALUE;


                if (adapter.callback != null) {
                    adapter.callback.onProgress(adapter.getChangeCount());
                }
            }
        }

        // For a pending edit the pickers show that value in its largest whole unit, with the
        // magnitude capped at 60. For TIME_SEC, 4000 becomes 1 with unit index 2, and 300 becomes
        // 5 with unit index 1.
        if (values[index] != Long.MAX_VALUE) {
            itemLayout.setBackgroundResource(R.color.RowChangedItem);

            configImage.setVisibility(View.INVISIBLE);
            valuePicker.setVisibility(View.VISIBLE);
            unitPicker.setVisibility(View.VISIBLE);

            if (this.valueType == Items.ItemType.TIME_SEC) {
                long temp1;

                temp1 = (values[index] >= 0 ? values[index] : 0);

                if (temp1 >= 3600) {
                    temp1 = (int) values[index] / 3600;

                    valuePicker.setValue((int) (temp1 > 60 ? 60 : temp1));
                    unitPicker.setValue(2);
                }
                else if (temp1 >= 60) {
                    temp1 = (int) values[index] / 60;

                    valuePicker.setValue((int) (temp1 > 60 ? 60 : temp1));
                    unitPicker.setValue(1);
                }
                else {
                    valuePicker.setValue((int) values[index] > 60 ? 60 : (int) values[index]);
                    unitPicker.setValue(0);
                }

            }

            if (this.valueType == Items.ItemType.TIME_MIN) {
                long temp1;

                temp1 = (values[index] >= 0 ? values[index] : 0);

                // For minute rows, 150 becomes 2 with unit index 1, and 45 stays 45 with unit
                // index 0.
                if (temp1 >= 60) {
                    temp1 = (int) values[index] / 60;

                    valuePicker.setValue((int) (temp1 > 60 ? 60 : temp1));
                    unitPicker.setValue(1);
                }
                else {
                    valuePicker.setValue((int) values[index] > 60 ? 60 : (int) values[index]);
                    unitPicker.setValue(0);
                }

            }
        }
        else {
            // With no pending edit the background is grey when some device is unknown and blue
            // otherwise.
            if (unknownValues > 0) {
                itemLayout.setBackgroundResource(R.color.LightGrey);
            } else {
                itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            }

            // When all known devices agree, the pickers show the shared value, converted the same
            // way as a pending edit. Otherwise the pickers are hidden and the config icon is
            // shown, so that tapping the right part opens the dialog.
            if (stats.min == stats.max) {
                valuePicker.setVisibility(View.VISIBLE);
                unitPicker.setVisibility(View.VISIBLE);

                if (this.valueType == Items.ItemType.TIME_SEC) {
                    long temp1;

                    if (stats.min >= 3600) {
                        temp1 = stats.min / 3600;

                        valuePicker.setValue((int) (temp1 > 60 ? 60 : temp1));
                        unitPicker.setValue(2);
                    }
                    else if (stats.min >= 60) {
                        temp1 = stats.min / 60;

                        valuePicker.setValue((int) (temp1 > 60 ? 60 : temp1));
                        unitPicker.setValue(1);
                    } else {
                        valuePicker.setValue((int) (stats.min > 60 ? 60 : stats.min));
                        unitPicker.setValue(0);
                    }
                }

                if (this.valueType == Items.ItemType.TIME_MIN) {
                    long temp1;

                    if (stats.min >= 60) {
                        temp1 = stats.min / 60;

                        valuePicker.setValue((int) (temp1 > 60 ? 60 : temp1));
                        unitPicker.setValue(1);
                    }
                    else {
                        valuePicker.setValue((int) (stats.min > 60 ? 60 : stats.min));
                        unitPicker.setValue(0);
                    }
                }

                configImage.setVisibility(View.INVISIBLE);
            } else {
                valuePicker.setVisibility(View.INVISIBLE);
                unitPicker.setVisibility(View.INVISIBLE);
                configImage.setVisibility(View.VISIBLE);
            }

        }

        // The controls are disabled only when the row is not editable and the user is not at the
        // BEVER level.
        if (!canEdit && !activity.getUserInfo().level.equals(UserLevel.BEVER)) {
            valuePicker.setEnabled(false);
            unitPicker.setEnabled(false);
            configImage.setEnabled(false);
        } else {
            valuePicker.setEnabled(true);
            unitPicker.setEnabled(true);
            configImage.setEnabled(true);
        }

        // This check comes last so that the red invalid colour overrides any background chosen
        // above.
        if(!valid) {
            itemLayout.setBackgroundResource(R.color.RedSubtle);
        }
    }

}
