/*
 * Shows and edits one numeric device parameter as a row of a list. The constructor picks a range,
 * step and unit from the display type, builds the picker labels and wires the row's listeners.
 * updateDisplay folds the selected devices' values into a single value or a min-max text and
 * decides whether the row shows a picker or a settings icon. Edits from the row picker and from
 * showEditDialog are written into the shared values array at rowID in device units, where
 * Long.MAX_VALUE means no pending change. Picker positions are indexes, so index i stands for
 * minValue + step * i.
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
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.device.params.DeviceConfParam;
import com.bellavex.eosmanager.eos.device2.DisplayChar;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

import java.util.ArrayList;

/**
 * ValueItem holds the logic of showing/editing a numeric item of the EosManager.
 * The values of the selected devices are merged into a statistic-object (min, max) in updateDisplay.
 */
public class ValueItem {

    /**
     * Picker labels indexed by picker position; parseDisplayed reads numbers back from them, so
     * the order must match the picker index order.
     */
    private String[] displayedValues;
    private BaseListAdapter adapter;
    private EosManagerMainActivity activity;
    private EosParameter parameter;

    private TextView unitView;
    private TextView subtextView;
    private NumberPicker valuePicker;
    private RelativeLayout itemLayout;
    private ImageView configImage;
    private ItemType displayType;

    /**
     * Defaults of 0..100; the constructor overwrites range, step and unit for each display type it
     * handles.
     */
    private int maxValue = 100;
    private int minValue = 0;
    /**
     * Spacing between picker entries in display units; every index-to-value conversion multiplies
     * or divides by it.
     */
    private int step;
    /**
     * Suffix shown next to the picker and appended to every value text, e.g. "%" gives "50%".
     */
    private String unit = "";


    /**
     * Create a value item with specific type (e.g. volume)
     *
     * @param v           the view of the item, all child views are looked up in it
     * @param activity    for context purposes
     * @param displayType the display type of the item, defines range, step and unit
     * @param parameter   the EosParameter (e.g. Volume)
     * @param resource    resource id of the caption image
     * @param headerText  header text of the item, e.g. "Volume"
     * @param values      holds the current gui values that have to be uploaded
     * @param rowID       index of this item in values
     * @param isEditable  must be true if the value item can actively be changed, false if its only view
     * @param rowOk       false marks the row as not ok
     * @param adapter     the basic adapter, holding all info needed for the gui
     */
    public ValueItem(View v, final EosManagerMainActivity activity, ItemType displayType, final EosParameter parameter, int resource, final String headerText,
                     final long[] values, final int rowID, final boolean isEditable, boolean rowOk, BaseListAdapter adapter) {
        this.parameter = parameter;
        this.displayType = displayType; // includes info about min/max etc.
        this.adapter = adapter;
        this.activity = activity;

        // Linear Percentage
        if (this.displayType == ItemType.NP_PERC_ONLY || this.displayType == ItemType.NP_PERC_WITH_W_EXACT || this.displayType == ItemType.NP_PERC_WITH_W_DIM) {
            this.minValue = 0;
            this.maxValue = 100;
            this.step = 1;
            this.unit = "%";


            // Below the BEVER user level the power level cannot be set under 35 %, so the picker
            // then starts at 35 instead of 0.
            if (parameter == DeviceConfParam.CONF_POWER_LEVEL_PERC && activity.getUserInfo().level != UserLevel.BEVER) {
                this.minValue = 35;
            }
        }

        // Linear Promille
        if (displayType == ItemType.NP_PROMILLE) {
            this.minValue = 0;
            // Values 0..1000 in steps of 10 give 101 picker entries.
            this.maxValue = 1000;
            this.step = 10;
            this.unit = "";
        }

        if (displayType == ItemType.NP_LUX_ADC) {
            this.minValue = 0;
            this.maxValue = 2000;
            this.step = 10;
            this.unit = "";
        }

        if (displayType == ItemType.NP_LUX_NOADC) {
            this.minValue = 0;
            this.maxValue = 2000;
            this.step = 10;
            this.unit = "";
        }

        // Temperature
        if (displayType == ItemType.NP_TEMP_ADC || displayType == ItemType.NP_SIGNED_TEMP) {
            // The temperature range of -30..100 gives 131 entries, and index 0 stands for -30.
            this.minValue = -30;
            this.maxValue = 100;
            this.unit = " ℃";
            this.step = 1;
        }

        if (displayType == ItemType.NP_SPEED_DS) {
            // This type is shown divided by 10 and stored multiplied by 10, so a displayed 25 is
            // stored as 250.
            this.minValue = 1;
            this.maxValue = 100;
            this.unit = "%/sec";
            this.step = 1;
        }

        if (displayType == ItemType.NP_AMOUNT0_20) {
            this.minValue = 0;
            this.maxValue = 20;
            this.unit = "x";
            this.step = 1;
        }

        if (displayType == ItemType.NP_AMOUNT0_100) {
            this.minValue = 0;
            this.maxValue = 100;
            this.unit = "";
            this.step = 1;
        }

        if (displayType == ItemType.NP_NETWORKID) {
            this.minValue = 1;
            this.maxValue = 30;
            this.unit = "";
            this.step = 1;
        }

        if (displayType == ItemType.NP_TIMEHOUR) {
            minValue = 1;
            maxValue = 10;
            unit = "hr";
            step = 1;
        }

        if (displayType == ItemType.NP_TIMEMS) {
            minValue = 0;
            maxValue = 100;
            unit = "ms";
            step = 1;
        }

        if (displayType == ItemType.NP_TIME10MS) {
            minValue = 0;
            maxValue = 300;
            unit = " x 10ms";
            step = 1;
        }

        if (displayType == ItemType.NP_TIME100MS) {
            minValue = 0;
            maxValue = 300;
            unit = " x 100ms";
            step = 1;
        }

        if (displayType == ItemType.NP_KELVIN) {
            // 2000..6500 K in steps of 100 give 46 entries, e.g. index 3 is 2300 K.
            minValue = 2000;
            maxValue = 6500;
            unit = "K";
            step = 100;
        }

        if (displayType == ItemType.NP_DIGITNET_CHAR) {
            minValue = 0;
            // The last DisplayChar index is the maximum, so a picker index equals the position of
            // the character in DisplayChar.values().
            maxValue = DisplayChar.values().length - 1;
            unit = "";
            step = 1;
        }

        // **********************************************************************************
        // Reference all textView, layout and picker elements in the item layout
        TextView headerView = (TextView) v.findViewById(R.id.lv_item_header);
        // Looked up once and kept in fields because updateDisplay rewrites the subtext, picker and
        // icon each time the selection changes.
        subtextView = (TextView) v.findViewById(R.id.lv_item_subtext);

        this.itemLayout = (RelativeLayout) v.findViewById(R.id.item_layout);
        RelativeLayout leftPartLayout = (RelativeLayout) v.findViewById(R.id.left_part_item);
        RelativeLayout rightPartLayout = (RelativeLayout) v.findViewById(R.id.right_part_item);
        valuePicker = (NumberPicker) v.findViewById(R.id.item_value);
        unitView = (TextView) v.findViewById(R.id.item_unit);
        configImage = (ImageView) v.findViewById(R.id.config_image);
        ImageView catPicture = (ImageView) v.findViewById(R.id.item_image);

        headerView.setText(headerText);

        // check if resource id is 0
        if (resource == 0) {
            // A resource id of 0 means no caption image, so the image view is taken out of the
            // left layout instead of being given an image.
            leftPartLayout.removeView(catPicture);
        } else {
            catPicture.setImageResource(resource);
        }

        // Clicking the entire left part of the item layout shows the value of this item on the devices
        final int minValueF = this.minValue;
        final int maxValueF = this.maxValue;
        final String unitF = this.unit;
        leftPartLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works on every device the device manager holds, not only the selected ones, and
                // writes each one's label, value text and subtext.
                final ArrayList<Device> devices = activity.getEosNetwork().getDeviceManager().getDevices();

                boolean valueNormal = false;
                boolean subtextCleared = false;
                for (Device d : devices) {
                    // The same conversions to display units as in updateDisplay: curve value for
                    // lux, percent for temperature, tenths for speed.
                    long value = d.getValue(parameter);
                    if (displayType == ItemType.NP_LUX_ADC) value = ValueConverter.fromCurveValue(value);
                    else if (displayType == ItemType.NP_TEMP_ADC) value = ValueConverter.rawToPercent(value);
                    else if (displayType == ItemType.NP_SPEED_DS) value /= 10;

                    d.setLabel(headerText + ":");
                    // Values outside the item's range, such as a Long.MAX_VALUE for an unread
                    // parameter, are shown as "n/a".
                    if (value >= minValueF && value <= maxValueF)
                        d.setValueText(Long.toString(value) + unitF);
                    else
                        d.setValueText("n/a");

                    // When both power figures are known, the value text gets an estimate in watts.
                    // Example: 50 % with a normal power of 102 W gives 2 + 0.5 * 100 = 52 W.
                    if (displayType == ItemType.NP_PERC_WITH_W_EXACT || displayType == ItemType.NP_PERC_WITH_W_DIM) {
                        long pwrNormalM = d.getPower(true);
                        long pwrDim = d.getDimPower();

                        // Long.MAX_VALUE marks an unknown power, and then the plain value text is
                        // kept.
                        if (!(pwrNormalM == Long.MAX_VALUE || pwrDim == Long.MAX_VALUE)) {
                            if (displayType == ItemType.NP_PERC_WITH_W_EXACT)
                                d.setValueText(Long.toString(value) + unitF + " (" + Long.toString((long) (2 + value / 100.0d * (pwrNormalM - 2))) + "W)");

                            // The dim estimate scales the dim power by the remaining share.
                            // Example: dim 40, value 25, normal 102 gives 2 + 40 * 0.75 / 100 *
                            // 100 = 32 W.
                            if (displayType == ItemType.NP_PERC_WITH_W_DIM)
                                d.setValueText(Long.toString(value) + unitF + " (" + Long.toString((long) (2 + pwrDim * ((100 - value) / 100.0d) / 100.0d * (pwrNormalM - 2))) + "W)");
                        }
                    }

                    // Whether a subtext is set depends only on displayType, so within one click
                    // all devices take the same branch. Types outside this list, such as the
                    // millisecond time types, get their subtext cleared.
                    if (displayType == ItemType.NP_PERC_ONLY
                            || displayType == ItemType.NP_PROMILLE
                            || displayType == ItemType.NP_PERC_WITH_W_EXACT
                            || displayType == ItemType.NP_PERC_WITH_W_DIM
                            || displayType == ItemType.NP_TEMP_ADC
                            || displayType == ItemType.NP_SIGNED_TEMP
                            || displayType == ItemType.NP_AMOUNT0_20
                            || displayType == ItemType.NP_AMOUNT0_100
                            || displayType == ItemType.NP_NETWORKID
                            || displayType == ItemType.NP_TIMEHOUR
                            || displayType == ItemType.NP_LUX_ADC
                            || displayType == ItemType.NP_LUX_NOADC
                            || displayType == ItemType.NP_SPEED_DS
                            || displayType == ItemType.NP_KELVIN
                            || displayType == ItemType.NP_DIGITNET_CHAR
                            ) {
                        if (value >= minValueF && value <= maxValueF)
                            d.setSubtext(Long.toString(value) + unitF);
                        else
                            d.setSubtext("n/a");
                        // Decides below whether the slider panel collapses.
                        valueNormal = true;
                    } else {
                        d.setSubtext("");
                        // Decides below whether the drawer opens.
                        subtextCleared = true;
                    }
                }

                // Pushes the label, value text and subtext changes made on the devices through the
                // network object in one step after the loop.
                activity.getEosNetwork().commit();

                // only collapse the device panel if a value subtext was shown
                if(valueNormal){
                    // Only a SliderFragment in the content frame has a panel to collapse; any
                    // other fragment is left as it is.
                    Fragment f = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
                    if (f instanceof SliderFragment) {
                        ((SliderFragment) f).collapsePanel();
                    }
                }

                // open the drawer if a subtext was cleared
                if (subtextCleared) {
                    activity.openDrawer();
                }
            }
        });

        // Set the special long press on the entire left part of the item layout triggering an immediate single
        // item download based on the selected devices.
        leftPartLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Downloads just this one parameter again for the currently selected devices,
                // without touching the other rows.
                ArrayList<Device> selectedDevices = activity.getEosNetwork().getDeviceManager().getSelectedDevices();
                ArrayList<EosParameter> p = new ArrayList<>();
                p.add(parameter);
                // The listener only shows toasts for finish, failure, cancellation and idle; item
                // and progress callbacks are ignored.
                SyncManager.Listener downloadListener = new SyncManager.Listener() {
                    @Override
                    public void onItemDone(Device device, int remaining) {
                    }

                    @Override
                    public void onFinished() {
                        Toast.makeText(activity, "Downloading this single item for all selected devices. Please wait.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(ArrayList<Long> failedDevices) {
                        Toast.makeText(activity, "Download failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled() {
                        Toast.makeText(activity, "Download stopped.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onIdle() {
                        Toast.makeText(activity, "Download completed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onProgress(int progress) {
                    }
                };
                activity.getEosNetwork().getSyncManager().start(selectedDevices, p, activity, activity.getEosNetwork(), downloadListener, false);
                // Returning true consumes the long press, so the normal click listener does not
                // also fire.
                return true;
            }
        });


        // Set corresponding OnValueChangedListening for the numberPickers
        valuePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int i, int j) {


                // Turns the picker index j back into device units before storing it. Lux goes
                // through toCurveValue, temperature through percentToRaw and speed is multiplied
                // by 10. A DigitNet character stores its index, since its labels are not numbers.
                if (displayType == ItemType.NP_LUX_ADC)
                    values[rowID] = ValueConverter.toCurveValue(parseDisplayed(j));
                else if (displayType == ItemType.NP_TEMP_ADC)
                    values[rowID] = ValueConverter.percentToRaw(parseDisplayed(j));
                else if (displayType == ItemType.NP_SPEED_DS)
                    values[rowID] = parseDisplayed(j) * 10;
                else if (displayType == ItemType.NP_DIGITNET_CHAR) values[rowID] = j;
                else values[rowID] = parseDisplayed(j);


                // Marks the row as changed at once; updateDisplay later keeps this color only
                // while the value in values[rowID] is still pending.
                itemLayout.setBackgroundResource(R.color.RowChangedItem);

                // Reports the new number of pending edits to whoever listens on the adapter.
                if (adapter.callback != null) {
                    adapter.callback.onProgress(adapter.getChangeCount());
                }
            }
        });


        rightPartLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {


                // Editing is allowed for editable rows and for BEVER level users. The dialog opens
                // only while the settings icon is visible, which updateDisplay sets when the
                // devices disagree or the value is out of range.
                if (isEditable || activity.getUserInfo().level == UserLevel.BEVER) {
                    if (configImage.getVisibility() == View.VISIBLE) {

                        // Passes the field displayType, so the dialog's checks on tgtTS and on the
                        // field see the same type.
                        showEditDialog(headerText, activity, ValueItem.this.displayType, values, rowID, adapter);
                    }

                } else {
                    Toast.makeText(activity, "Not enough permissions to edit", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Save all the displayed values
        displayedValues = new String[(maxValue - minValue) / step + 1];

        if(this.displayType == ItemType.NP_DIGITNET_CHAR){
            // For DigitNet the labels are the character texts, one per DisplayChar, which is the
            // same count as the computed size.
            displayedValues = new String[DisplayChar.values().length];

            for(int index = 0; index < DisplayChar.values().length; index++){
                displayedValues[index] = DisplayChar.values()[index].getText();
            }
        }else{
            for (int i = 0; i < displayedValues.length; i++) {
                // Example: with a power level floor of 35, index 0 reads "35" and index 65 reads
                // "100".
                displayedValues[i] = Integer.toString(minValue + step * i);
            }
        }

        valuePicker.setDisplayedValues(this.displayedValues);


        // *************************************************************************************************
        // Set all attributes of gui elements according to default configuration
        // *************************************************************************************************
        // Default config is missing value configuration
        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        // Placeholder state that holds until updateDisplay is first called with the device
        // selection.
        subtextView.setText("Missing values.");

        // default is, that the numberPicker is visible
        valuePicker.setVisibility(View.VISIBLE);
        // The picker runs over indexes 0..(max - min) / step and shows displayedValues as labels,
        // so its value is never the number itself.
        valuePicker.setMaxValue((maxValue - minValue) / step);
        valuePicker.setValue(0);
        // Blocks focus on the picker's inner text field, so values change only by scrolling and no
        // keyboard input happens.
        valuePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        unitView.setText(unit);

        // default is, that the image is not visible
        configImage.setImageResource(R.drawable.settings_icon);
        // Hidden by default; updateDisplay shows it when no single value can be put in the picker.
        configImage.setVisibility(View.INVISIBLE);

        // deactivate all elements if the item is not editable
        if (!isEditable) {
            // Only the enabled state is set here; updateDisplay sets it again using the user level
            // as well.
            valuePicker.setEnabled(false);
            unitView.setEnabled(false);
            configImage.setEnabled(false);

        } else {
            valuePicker.setEnabled(true);
            unitView.setEnabled(true);
            configImage.setEnabled(true);
        }
    }

    /**
     * Parses the number at the start of a displayed value (text before the first space)
     */
    private int parseDisplayed(int i) {
        // Turns a picker index into its number by parsing the label. Text from the first space
        // onward is cut off, and a label without a space is parsed whole, e.g. "-30" gives -30.
        int result;
        String tempVal = displayedValues[i];
        int idx = displayedValues[i].indexOf(" ");
        // A space at position 0 does not cut anything, because idx must be greater than 0.
        if(idx > 0){
            tempVal = tempVal.substring(0, idx);
        }

        result = Integer.parseInt(tempVal);

        return result;
    }

    /**
     * Helper function to  update the value in the NumberPicker ValuePicker
     *
     * @param value long value to set
     */
    private void setPickerValue(long value) {
        // Clamps to the item range before converting to an index. Example: 120 on a percent row
        // becomes 100, which is index 100. With the 35 floor, 20 becomes 35, which is index 0.
        if (value > maxValue) value = maxValue;
        else if (value < minValue) value = minValue;

        // Integer division rounds down to a step. Example: 2350 K gives (2350 - 2000) / 100 = 3,
        // which shows 2300 K.
        int pVal = (int) (value - minValue) / step;
        valuePicker.setValue(pVal);
    }


    /**
     * Creates a new Alert dialog to edit a value
     * The dialog consists of a number picker and a slider that are kept in sync.
     *
     * @param title      Label of parameter
     * @param context    Activity context
     * @param tgtTS      Display type of the item
     * @param values     Array of values (gui values, yet to be uploaded)
     * @param rowID      Index in array
     * @param baseAdapter Adapter of List
     */
    public void showEditDialog(final String title, final EosManagerMainActivity context, final ItemType tgtTS,
                               final long[] values, final int rowID, final BaseListAdapter baseAdapter) {


        // Create new alert dialog
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);

        // Inflate custom view with number picker and slider
        LayoutInflater layoutInflater = context.getLayoutInflater();
        // The dialog layout holds a slider and a number picker that share one index range and are
        // kept in step.
        View view = layoutInflater.inflate(R.layout.dialog_edit_value_unit, null);
        alertDialog.setView(view);

        // References to slider, number picker and text for units (number picker)
        final SeekBar seekBar = (SeekBar) view.findViewById(R.id.sb_output_level);
        final NumberPicker numberPicker = (NumberPicker) view.findViewById(R.id.np_output_value);
        TextView unitTextView = (TextView) view.findViewById(R.id.text_output_value);

        // The dialog works out its own range, step and unit from the type rather than reading the
        // item's fields.
        int max, rawMin, step;
        String unit = "";

        if (tgtTS == ItemType.NP_PERC_ONLY || tgtTS == ItemType.NP_PERC_WITH_W_EXACT || tgtTS == ItemType.NP_PERC_WITH_W_DIM) {
            rawMin = 0;
            max = 100;
            step = 1;
            unit = "%";
        } else {
            rawMin = 0;
            max = 100;
            step = 1;
        }

        if (tgtTS == ItemType.NP_PROMILLE) {
            rawMin = 0;
            max = 1000;
            step = 10;
            unit = "";
        }

        if (tgtTS == ItemType.NP_LUX_ADC) {
            rawMin = 0;
            max = 2000;
            step = 10;
            unit = "";
        }

        if (tgtTS == ItemType.NP_LUX_NOADC) {
            rawMin = 0;
            max = 1000;
            step = 10;
            unit = "";
        }

        // The else branch resets rawMin to 0 for every non-temperature type, so any other minimum
        // has to be set after this block, as the power level floor and the later type blocks are.
        if (tgtTS == ItemType.NP_TEMP_ADC || tgtTS == ItemType.NP_SIGNED_TEMP) {
            rawMin = -30;
            max = 100;
            unit = " ℃";
            step = 1;
        } else {
            rawMin = 0;
        }

        // Below the BEVER user level the power level cannot go under 35 %, as in the item picker.
        if ((tgtTS == ItemType.NP_PERC_ONLY || tgtTS == ItemType.NP_PERC_WITH_W_EXACT || tgtTS == ItemType.NP_PERC_WITH_W_DIM)
                && parameter == DeviceConfParam.CONF_POWER_LEVEL_PERC && context.getUserInfo().level != UserLevel.BEVER) {
            // The same 35 % floor as in the constructor, so the dialog offers no value the row
            // picker could not show.
            rawMin = 35;
        }

        // From here the checks read the field displayType rather than tgtTS.
        if (displayType == ItemType.NP_SPEED_DS) {
            rawMin = 0;
            max = 100;
            unit = "%/sec";
            step = 1;
        }

        if (displayType == ItemType.NP_AMOUNT0_20) {
            rawMin = 0;
            max = 20;
            unit = "x";
            step = 1;
        }

        if (displayType == ItemType.NP_AMOUNT0_100) {
            rawMin = 0;
            max = 100;
            unit = "";
            step = 1;
        }

        if (displayType == ItemType.NP_NETWORKID) {
            rawMin = 1;
            max = 30;
            unit = "";
            step = 1;
        }

        if (displayType == ItemType.NP_KELVIN) {
            rawMin = 2000;
            max = 6500;
            unit = "K";
            step = 100;
        }

        if(displayType == ItemType.NP_DIGITNET_CHAR){
            rawMin = 0;
            max = DisplayChar.values().length - 1;
            unit = "";
            step = 1;
        }

        // One label per step from rawMin to max, built the same way as the row picker's labels.
        String[] pickerValues = new String[(max - rawMin) / step + 1];

        if(this.displayType == ItemType.NP_DIGITNET_CHAR){
            pickerValues = new String[DisplayChar.values().length];

            for(int index = 0; index < DisplayChar.values().length; index++){
                pickerValues[index] = DisplayChar.values()[index].getText();
            }
        }else{
            for (int i = 0; i < pickerValues.length; i++) {
                pickerValues[i] = Integer.toString(rawMin + step * i);
            }
        }

        numberPicker.setDisplayedValues(pickerValues);

        unitTextView.setText(unit);

        // Set some properties of the number picker (no fading edge etc.)
        numberPicker.setHorizontalFadingEdgeEnabled(false);
        numberPicker.setVerticalScrollBarEnabled(false);
        numberPicker.setFadingEdgeLength(0);
        // The picker and the slider both run over 0..(max - rawMin) / step, so positions pass
        // between them without scaling.
        numberPicker.setMaxValue((max - rawMin) / step);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Overwrite progress and value when change becomes apparent by the owner
        // Via the number picker, the progress of the seek bar is updated
        numberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                // Moving the picker moves the slider to the same index.
                seekBar.setProgress(newValue);
            }
        });

        // Via the seek bar, the number picker is updated
        seekBar.setMax((max - rawMin) / step);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // NumberPicker.setValue does not call the picker's change listener, so the two
                // listeners do not bounce updates back and forth.
                numberPicker.setValue((int) Math.ceil(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Set title for dialog
        alertDialog.setTitle(title);

        // Neutral and positive buttons
        alertDialog.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {

            // Cancel only closes the dialog; values and the row stay as they were.
            public void onClick(DialogInterface dialog, int which) {
                // Nothing
            }
        });
        // Final copies so the positive button listener can read the range it was built with.
        final int rawMint = rawMin;
        final int stept = step;
        alertDialog.setPositiveButton("Set", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Set output levels values from seek bar position
                int progress = seekBar.getProgress();
                // The slider position is the source of the result. Example: Kelvin with progress 5
                // gives 2000 + 5 * 100 = 2500.
                int disVal = rawMint + progress * stept;

                // Converts to device units like the row picker's listener does. DigitNet needs no
                // branch here, because with rawMin 0 and step 1 disVal equals the character index.
                if (tgtTS == ItemType.NP_LUX_ADC)
                    values[rowID] = ValueConverter.toCurveValue(disVal);
                else if (tgtTS == ItemType.NP_TEMP_ADC)
                    values[rowID] = ValueConverter.percentToRaw(disVal);
                else if (tgtTS == ItemType.NP_SPEED_DS)
                    values[rowID] = disVal * 10;
                else values[rowID] = disVal;

                // Uses the item's adapter field for the callback and the refresh, not the
                // baseAdapter argument.
                if (adapter.callback != null) {
                    adapter.callback.onProgress(adapter.getChangeCount());
                }

                // Makes the list redraw its rows so the new pending value shows up.
                adapter.notifyDataSetChanged();
            }
        });

        // Show the dialog
        alertDialog.show();
    }


    /**
     * update the display after new devices have been selected
     *
     * @param devices containing all devices which are selected on the GUI
     * @param values  the array of edits holding the uncommitted changes from the gui
     * @param rowID   posiiton of this item in the gui
     */
    public void updateDisplay(ArrayList<Device> devices, long[] values, final int rowID, boolean isEditable, boolean rowOk) {
        // With no selection the row shows a notice and hides the picker, unit and icon.
        // values[rowID] is left as it is.
        if (devices.isEmpty()) {
            subtextView.setText("No devices selected.");
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            valuePicker.setVisibility(View.INVISIBLE);
            unitView.setVisibility(View.INVISIBLE);
            configImage.setVisibility(View.INVISIBLE);
        } else {
            ArrayList<Long> rawValues = new ArrayList<>();

            // Counts devices whose parameter reads as Long.MAX_VALUE; they are left out of the min
            // and max.
            int unknownCount = 0;
            // Show minimum and maximum of all selected devices on the left part on the GUI
            for (Device d : devices) {

                // Despite its name this flag applies to every display type.
                boolean lux_data_avail = true;

                // try to fetch the parameter
                long rawValue = d.getValue(parameter);

                // if out of range for current value consider the parameter as not available.
                if (rawValue == Long.MAX_VALUE) {
                    unknownCount++;
                    lux_data_avail = false;
                }

                if (lux_data_avail) {
                    // Converts to display units as the click listener does. NP_SIGNED_TEMP also
                    // keeps element 0 of ValueConverter.longToBytes.
                    if (displayType == ItemType.NP_LUX_ADC) {
                        rawValue = ValueConverter.fromCurveValue(rawValue);
                    } else if (displayType == ItemType.NP_TEMP_ADC) {
                        rawValue = ValueConverter.rawToPercent(rawValue);
                    } else if (displayType == ItemType.NP_SIGNED_TEMP) {
                        rawValue = ValueConverter.longToBytes(rawValue)[0];
                    } else if (displayType == ItemType.NP_SPEED_DS) {
                        rawValue = rawValue / 10;
                    }
                    rawValues.add(rawValue);
                }
            }

            // Stats cover only known values, so min and max ignore devices that report nothing.
            ValueConverter.Stats stat = ValueConverter.computeStats(rawValues);

            // With no known value at all, only the count is shown, e.g. "3 unknown".
            if (rawValues.isEmpty()) {
                subtextView.setText(Integer.toString(unknownCount) + " unknown");
            } else if (stat.min == stat.max) {
                String tempOut = Long.toString(stat.min) + unit;
                if (displayType == ItemType.NP_PERC_WITH_W_DIM)
                    tempOut = Long.toString(stat.min) + unit;
                if (displayType == ItemType.NP_PERC_WITH_W_EXACT || displayType == ItemType.NP_PERC_WITH_W_DIM) {
                    // Power figures come from the device manager's selected ids, with the first id
                    // as the reference that every other selected device is compared against.
                    ArrayList<Long> MyIDs = activity.getEosNetwork().getDeviceManager().getSelectedIds();
                    long pwrNormalM = activity.getEosNetwork().getDeviceManager().getDevice(MyIDs.get(0)).getPower(true);
                    long pwrDim = activity.getEosNetwork().getDeviceManager().getDevice(MyIDs.get(0)).getDimPower();
                    boolean isOkM = true;
                    boolean isOkD = true;

                    for (Long i : MyIDs) {
                        long act_pwrNormalM = activity.getEosNetwork().getDeviceManager().getDevice(i).getPower(true);
                        long act_pwrDim = activity.getEosNetwork().getDeviceManager().getDevice(i).getDimPower();

                        if (act_pwrNormalM != pwrNormalM) {
                            isOkM = false;
                        }
                        if (act_pwrDim != pwrDim) {
                            isOkD = false;
                        }
                    }

                    // Watts are added only when all selected devices share both power figures and
                    // none is Long.MAX_VALUE. Example: 25 %, dim 40, normal 102 shows "25% (42 W
                    // -> 32 W)".
                    if (isOkM == true && pwrNormalM != Long.MAX_VALUE && isOkD == true && pwrDim != Long.MAX_VALUE) {
                        if (displayType == ItemType.NP_PERC_WITH_W_EXACT)
                            tempOut = Long.toString(stat.min) + unit + " (" + Long.toString((long) (2 + stat.min / 100.0d * (pwrNormalM - 2))) + " W)";

                        if (displayType == ItemType.NP_PERC_WITH_W_DIM)
                            tempOut = Long.toString(stat.min) + unit + " (" + Long.toString((long) (2 + pwrDim / 100.0d * (pwrNormalM - 2))) + " W -> "
                                    + Long.toString((long) (2 + pwrDim * ((100 - stat.min) / 100.0d) / 100.0d * (pwrNormalM - 2))) + " W)";
                    }
                }

                // Example: "50% ( 2 unknown )" when two selected devices did not report.
                if (unknownCount > 0)
                    tempOut += " ( " + Integer.toString(unknownCount) + " unknown )";

                subtextView.setText(tempOut);
            } else {
                // Devices disagree, so both ends are shown, e.g. "30% - 60%".
                String tempOut = Long.toString(stat.min) + unit + " - " + Long.toString(stat.max) + unit;
                if (displayType == ItemType.NP_PERC_WITH_W_DIM)
                    tempOut = Long.toString(stat.min) + unit + " - " + Long.toString(stat.max) + unit;
                if (displayType == ItemType.NP_PERC_WITH_W_EXACT || displayType == ItemType.NP_PERC_WITH_W_DIM) {

                    ArrayList<Long> MyIDs = activity.getEosNetwork().getDeviceManager().getSelectedIds();
                    long pwrNormalM = activity.getEosNetwork().getDeviceManager().getDevice(MyIDs.get(0)).getPower(true);
                    long pwrDim = activity.getEosNetwork().getDeviceManager().getDevice(MyIDs.get(0)).getDimPower();
                    boolean isOkM = true;
                    boolean isOkD = true;

                    for (Long i : MyIDs) {
                        long act_pwrNormalM = activity.getEosNetwork().getDeviceManager().getDevice(i).getPower(true);
                        long act_pwrDim = activity.getEosNetwork().getDeviceManager().getDevice(i).getDimPower();

                        if (act_pwrNormalM != pwrNormalM) {
                            isOkM = false;
                        }
                        if (act_pwrDim != pwrDim) {
                            isOkD = false;
                        }
                    }

                    // minM and maxM are the watt figures for the two ends of the range, worked out
                    // with the same formulas as the single-value case.
                    if (isOkM == true && pwrNormalM != Long.MAX_VALUE && isOkD == true && pwrDim != Long.MAX_VALUE) {
                        long minM = 0;
                        long maxM = 0;

                        if (displayType == ItemType.NP_PERC_WITH_W_EXACT)
                            minM = (long) (2 + stat.min / 100.0d * (pwrNormalM - 2));
                        if (displayType == ItemType.NP_PERC_WITH_W_DIM)
                            minM = (long) (2 + pwrDim * ((100 - stat.min) / 100.0d) / 100.0d * (pwrNormalM - 2));
                        if (displayType == ItemType.NP_PERC_WITH_W_EXACT)
                            maxM = (long) (2 + stat.max / 100.0d * (pwrNormalM - 2));
                        if (displayType == ItemType.NP_PERC_WITH_W_DIM)
                            maxM = (long) (2 + pwrDim * ((100 - stat.max) / 100.0d) / 100.0d * (pwrNormalM - 2));

                        if (displayType == ItemType.NP_PERC_WITH_W_EXACT)
                            tempOut = Long.toString(stat.min) + unit + " (" + Long.toString(minM) + " W) - "
                                    + Long.toString(stat.max) + unit + " (" + Long.toString(maxM) + " W)";
                        if (displayType == ItemType.NP_PERC_WITH_W_DIM)
                            tempOut = Long.toString(stat.min) + unit + " (" + Long.toString((long) (2 + pwrDim / 100.0d * (pwrNormalM - 2))) + " W -> " + Long.toString(minM) + " W) - "
                                    + Long.toString(stat.max) + unit + " (" + Long.toString((long) (2 + pwrDim / 100.0d * (pwrNormalM - 2))) + " W -> " + Long.toString(maxM) + " W)";
                    }
                }

                if (unknownCount > 0) tempOut += " ( " + Integer.toString(unknownCount) + " unknown )";

                subtextView.setText(tempOut);
            }

            // **********************************************************************************
            // Right part of GUI element
            // Check if commit values in the queue
            long actVal = values[rowID];

            if (displayType == ItemType.NP_SPEED_DS) actVal = actVal / 10;
            else if (displayType == ItemType.NP_LUX_ADC)
                actVal = ValueConverter.fromCurveValue(values[rowID]);
            else if (displayType == ItemType.NP_TEMP_ADC)
                actVal = ValueConverter.rawToPercent(values[rowID]);

            // Clear the queued value if all devices already have it
            if (actVal != Long.MAX_VALUE && stat.min == stat.max && actVal == stat.min && unknownCount == 0) {
                values[rowID] = Long.MAX_VALUE;
                if (adapter.callback != null) {
                    adapter.callback.onProgress(adapter.getChangeCount());
                }
            }

            // If queue is not empty / value has changed show the corresponding value in the number picker
            if (values[rowID] != Long.MAX_VALUE) {
                if (actVal >= minValue) {
                    int upperLimit = maxValue;
                }

                itemLayout.setBackgroundResource(R.color.RowChangedItem);
                configImage.setVisibility(View.INVISIBLE);
                valuePicker.setVisibility(View.VISIBLE);
                unitView.setVisibility(View.VISIBLE);

                unitView.setText(unit);
                this.setPickerValue(actVal);
            } else {
                // If min and max are different, put the config picture to settings mode
                // Else select the device value
                if (unknownCount > 0) {
                    // Grey shows that some devices did not report, even when the known ones agree.
                    itemLayout.setBackgroundResource(R.color.LightGrey);
                } else {
                    itemLayout.setBackgroundResource(R.color.BeverBlue_20);
                }

                // The picker shows the common value only when all known values agree and lie
                // inside the range. Otherwise the settings icon appears, and tapping the right
                // part then opens the dialog.
                if (stat.min != stat.max || stat.min < this.minValue || stat.min > maxValue) {
                    valuePicker.setVisibility(View.INVISIBLE);
                    unitView.setVisibility(View.INVISIBLE);
                    configImage.setVisibility(View.VISIBLE);
                } else {
                    valuePicker.setVisibility(View.VISIBLE);
                    unitView.setVisibility(View.VISIBLE);

                    unitView.setText(unit);
                    this.setPickerValue(stat.min);
                    configImage.setVisibility(View.INVISIBLE);
                }
            }

            // If the item is not editable
            if (!isEditable && !activity.getUserInfo().level.equals(UserLevel.BEVER)) {
                valuePicker.setEnabled(false);
                unitView.setEnabled(false);
                configImage.setEnabled(false);
            } else {
                valuePicker.setEnabled(true);
                unitView.setEnabled(true);
                configImage.setEnabled(true);
            }

            // Runs last so that a row marked not ok shows red over any changed, grey or blue
            // background set above.
            if(!rowOk){
                itemLayout.setBackgroundResource(R.color.RedSubtle);
            }
        }

    }
}
