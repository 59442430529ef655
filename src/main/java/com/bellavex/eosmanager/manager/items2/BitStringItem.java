/*
 * Shows one bit-string parameter as a list row and edits it through a 32-checkbox dialog. The
 * constructor wires three gestures. Tapping the left side writes each listed device's set bits
 * into the info drawer. Long-pressing it starts a SyncManager download of just this parameter for
 * the selected devices. Tapping the right side opens showEditDialog, which stores a staged value
 * in values[index]. updateState redraws the summary and status colour and clears the staged value
 * once every device already reports it. Long.MAX_VALUE means both "unknown" in device values and
 * "nothing staged" in values[index].
 */
package com.bellavex.eosmanager.manager.items2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

import java.util.ArrayList;

/**
 * Holds the row's views so that updateState can redraw the same row after the constructor has
 * wired it.
 */
public class BitStringItem {

    /**
     * Row background; updateState sets it to a colour that shows unknown, changed or not-pending
     * state.
     */
    private RelativeLayout itemLayout;
    private ImageView configImage;
    private EosManagerMainActivity activity;
    /**
     * The single device parameter this row reads, compares and downloads.
     */
    private EosParameter parameter;
    /**
     * Supplies the optional progress callback and change count, and is told to redraw after an
     * edit.
     */
    private BaseListAdapter adapter;

    private TextView subtextView;

    /**
     * Chooses the dialog titles and whether rows 0 and 31 are shown; only BITS_SENSORTYPES,
     * BITS_NETWORKS and BITS_GROUPS get titles.
     */
    private ItemType itemType;

    /**
     * values[index] is the slot for a staged edit, with Long.MAX_VALUE meaning none; the same
     * array is written by the dialog and reset by updateState. The final parameters are captured
     * by the listeners, so the dialog always uses the devices list given here.
     */
    public BitStringItem(final View configView, final EosManagerMainActivity activity, final ArrayList<Device> devices,
                           ItemType itemType,
                           EosParameter parameter,
                           int imageId,
                           final String label, final long values[], final int index,
                           final boolean hasEditPermission,
                           boolean pendingChanges,
                           BaseListAdapter caller) {

        this.parameter = parameter;
        this.itemType = itemType;
        this.adapter = caller;
        this.activity = activity;

        TextView headingTextView = (TextView) configView.findViewById(R.id.lv_item_header);
        subtextView = (TextView) configView.findViewById(R.id.lv_item_subtext);
        itemLayout = (RelativeLayout) configView.findViewById(R.id.item_layout);
        RelativeLayout leftPart = (RelativeLayout) configView.findViewById(R.id.left_part_item);
        RelativeLayout rightPart = (RelativeLayout) configView.findViewById(R.id.right_part_item);
        configImage = (ImageView) configView.findViewById(R.id.config_image);
        ImageView itemImageView = (ImageView) configView.findViewById(R.id.item_image);

        headingTextView.setText(label);

        // An image id of 0 means no icon, so the view is removed from the layout instead of left
        // empty.
        if (imageId == 0) {
            leftPart.removeView(itemImageView);
        } else {
            itemImageView.setImageResource(imageId);
        }

        // Fills the info drawer with one line per listed device (getListedDevices, not the
        // selection), then refreshes and opens the drawer.
        leftPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each device is given the label as its title and a comma-separated list of its
                // set bit positions as its value.
                for (Device targetDevice : activity.getEosNetwork().getDeviceSelection().getListedDevices()) {
                    targetDevice.setInfoTitle(label + ":");
                    long value = targetDevice.getValue(parameter);
                    byte bValues[] = ValueConverter.longToBytes(value);
                    int first = 1;

                    String descriptionForDevice = "";

                    // Long.MAX_VALUE marks a value not yet read from the device, so no bits are
                    // decoded for it.
                    if (value == Long.MAX_VALUE) {
                        descriptionForDevice = "Unknown";
                    } else {
                        // Only positions 1 to 30 are listed; bits 0 and 31 never appear here. For
                        // example, bits 3 and 7 set gives "3, 7", with the first flag keeping the
                        // separator off the front.
                        for (int p = 1; p < 31; p++) {
                            if (ValueConverter.getBit(bValues, p) == 1) {
                                if (first == 1) {
                                    descriptionForDevice += Integer.toString(p);
                                    first = 0;
                                } else {
                                    descriptionForDevice += ", " + Integer.toString(p);
                                }
                            }
                        }
                    }

                    // Reached both when a known value has none of bits 1 to 30 set and when only
                    // bit 0 or 31 is set.
                    if (descriptionForDevice.equals("")) {
                        descriptionForDevice = "None selected";
                    }

                    targetDevice.setInfoValue(descriptionForDevice);
                    targetDevice.setInfoSubtitle("");
                }

                activity.getEosNetwork().refreshDeviceInfo();
                activity.openDrawer();
            }
        });

        // Long press re-reads only this parameter from every selected device in the background.
        leftPart.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Uses the selected devices, unlike the tap handler, which uses the listed ones.
                ArrayList<Device> targetsToUpdate = activity.getEosNetwork().getDeviceSelection().getSelectedDevices();

                ArrayList<EosParameter> parametersToUpdate = new ArrayList<EosParameter>();
                parametersToUpdate.add(parameter);

                // Only the finishing, failure and idle events show toasts; progress and cancel
                // events are ignored.
                SyncManager.Listener biListener = new SyncManager.Listener() {
                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onItemDone(Device device, int progress) {
                    }

                    @Override
                    public void onFinished() {
                        Toast.makeText(activity, "Downloading this single item for all selected devices.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailed(ArrayList<Long> deviceIds) {
                        Toast.makeText(activity, "Download failed.", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancelled() {
                       // Do nothing
                    }

                    @Override
                    public void onIdle() {
                        Toast.makeText(activity, "Download completed.", Toast.LENGTH_SHORT).show();
                    }

                };

                // The final false is passed through to SyncManager.start unchanged; its effect is
                // set there.
                activity.getEosNetwork().getSyncManager().start(targetsToUpdate, parametersToUpdate, activity, activity.getEosNetwork(), biListener, false);

                // Returning true consumes the long press, so the plain tap listener does not also
                // fire.
                return true;
            }
        });

        // Editing is allowed with edit permission or at the BEVER user level.
        rightPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both conditions must fail to block: an item without permission is still editable
                // for a BEVER-level user.
                if (!hasEditPermission && activity.getUserInfo().level != UserLevel.BEVER) {
                    Toast.makeText(activity, "Not enough permissions to edit", Toast.LENGTH_SHORT).show();
                } else {
                    // The config image is hidden by updateState when no devices are selected, so a
                    // tap on an empty selection opens nothing.
                    if (configImage.getVisibility() == View.VISIBLE) {
                        showEditDialog(label, activity, devices, values, index, adapter);
                    }
                }
            }
        });

        // Placeholder state until the first updateState call supplies real values.
        itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        subtextView.setText("Missing values.");
        configImage.setImageResource(R.drawable.settings_icon);
        configImage.setVisibility(View.VISIBLE);
        configImage.setEnabled(hasEditPermission);
    }

    /**
     * Builds a dialog with one checkbox, title and warning icon per bit 0 to 31. Boxes are
     * pre-checked from the staged value or the devices' values. "Set" packs the boxes into
     * values[index].
     */
    public void showEditDialog(String label, final EosManagerMainActivity activity, final ArrayList<Device> devices, final long values[], final int index, final BaseListAdapter adapter) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_bitstring_edit, null);
        builder.setView(view);

        TextView titleText = (TextView) view.findViewById(R.id.dialogbitstring_title);
        titleText.setText(label);

        TextView subtitleText = (TextView) view.findViewById(R.id.dialogbitstring_subtitle);
        subtitleText.setText("Hint: Make sure to get all data first");

        // Indexed by bit position 0 to 31, so array slot i always belongs to bit i.
        final CheckBox checks[] = new CheckBox[32];
        final ImageView warnings[] = new ImageView[32];
        TextView titles[] = new TextView[32];


        // Views are looked up by fixed ids; indices 1 to 30 first, then 0 and 31 separately,
        // because only those two rows are hidden per item type.
        warnings[1] = (ImageView) view.findViewById(R.id.dialogbitstring_group1_warning);
        warnings[2] = (ImageView) view.findViewById(R.id.dialogbitstring_group2_warning);
        warnings[3] = (ImageView) view.findViewById(R.id.dialogbitstring_group3_warning);
        warnings[4] = (ImageView) view.findViewById(R.id.dialogbitstring_group4_warning);
        warnings[5] = (ImageView) view.findViewById(R.id.dialogbitstring_group5_warning);
        warnings[6] = (ImageView) view.findViewById(R.id.dialogbitstring_group6_warning);
        warnings[7] = (ImageView) view.findViewById(R.id.dialogbitstring_group7_warning);
        warnings[8] = (ImageView) view.findViewById(R.id.dialogbitstring_group8_warning);
        warnings[9] = (ImageView) view.findViewById(R.id.dialogbitstring_group9_warning);
        warnings[10] = (ImageView) view.findViewById(R.id.dialogbitstring_group10_warning);
        warnings[11] = (ImageView) view.findViewById(R.id.dialogbitstring_group11_warning);
        warnings[12] = (ImageView) view.findViewById(R.id.dialogbitstring_group12_warning);
        warnings[13] = (ImageView) view.findViewById(R.id.dialogbitstring_group13_warning);
        warnings[14] = (ImageView) view.findViewById(R.id.dialogbitstring_group14_warning);
        warnings[15] = (ImageView) view.findViewById(R.id.dialogbitstring_group15_warning);
        warnings[16] = (ImageView) view.findViewById(R.id.dialogbitstring_group16_warning);
        warnings[17] = (ImageView) view.findViewById(R.id.dialogbitstring_group17_warning);
        warnings[18] = (ImageView) view.findViewById(R.id.dialogbitstring_group18_warning);
        warnings[19] = (ImageView) view.findViewById(R.id.dialogbitstring_group19_warning);
        warnings[20] = (ImageView) view.findViewById(R.id.dialogbitstring_group20_warning);
        warnings[21] = (ImageView) view.findViewById(R.id.dialogbitstring_group21_warning);
        warnings[22] = (ImageView) view.findViewById(R.id.dialogbitstring_group22_warning);
        warnings[23] = (ImageView) view.findViewById(R.id.dialogbitstring_group23_warning);
        warnings[24] = (ImageView) view.findViewById(R.id.dialogbitstring_group24_warning);
        warnings[25] = (ImageView) view.findViewById(R.id.dialogbitstring_group25_warning);
        warnings[26] = (ImageView) view.findViewById(R.id.dialogbitstring_group26_warning);
        warnings[27] = (ImageView) view.findViewById(R.id.dialogbitstring_group27_warning);
        warnings[28] = (ImageView) view.findViewById(R.id.dialogbitstring_group28_warning);
        warnings[29] = (ImageView) view.findViewById(R.id.dialogbitstring_group29_warning);
        warnings[30] = (ImageView) view.findViewById(R.id.dialogbitstring_group30_warning);

        TextView specialNoSetZero = (TextView) view.findViewById(R.id.dialogbitstring_special_text);
        // The extra note is shown by default and hidden only for the two types without rows 0 and
        // 31.
        specialNoSetZero.setVisibility(View.VISIBLE);

        //Remove zero and 31 for lists that dont include them
        if (itemType == ItemType.BITS_SENSORTYPES || itemType == ItemType.BITS_GROUPS) {
            // INVISIBLE keeps the row's space in the layout, so the other rows do not shift.
            specialNoSetZero.setVisibility(View.INVISIBLE);
        }

        warnings[0] = (ImageView) view.findViewById(R.id.dialogbitstring_group0_warning);
        warnings[31] = (ImageView) view.findViewById(R.id.dialogbitstring_group31_warning);

        //Remove zero and 31 for lists that dont include them
        if (itemType == ItemType.BITS_SENSORTYPES || itemType == ItemType.BITS_GROUPS) {
            // Same rule as the note above: sensor types and groups have no row 0 or 31.
            warnings[0].setVisibility(View.INVISIBLE);
        }
        if (itemType == ItemType.BITS_SENSORTYPES || itemType == ItemType.BITS_GROUPS) {
            warnings[31].setVisibility(View.INVISIBLE);
        }

        titles[1] = (TextView) view.findViewById(R.id.dialogbitstring_group1_title);
        titles[2] = (TextView) view.findViewById(R.id.dialogbitstring_group2_title);
        titles[3] = (TextView) view.findViewById(R.id.dialogbitstring_group3_title);
        titles[4] = (TextView) view.findViewById(R.id.dialogbitstring_group4_title);
        titles[5] = (TextView) view.findViewById(R.id.dialogbitstring_group5_title);
        titles[6] = (TextView) view.findViewById(R.id.dialogbitstring_group6_title);
        titles[7] = (TextView) view.findViewById(R.id.dialogbitstring_group7_title);
        titles[8] = (TextView) view.findViewById(R.id.dialogbitstring_group8_title);
        titles[9] = (TextView) view.findViewById(R.id.dialogbitstring_group9_title);
        titles[10] = (TextView) view.findViewById(R.id.dialogbitstring_group10_title);
        titles[11] = (TextView) view.findViewById(R.id.dialogbitstring_group11_title);
        titles[12] = (TextView) view.findViewById(R.id.dialogbitstring_group12_title);
        titles[13] = (TextView) view.findViewById(R.id.dialogbitstring_group13_title);
        titles[14] = (TextView) view.findViewById(R.id.dialogbitstring_group14_title);
        titles[15] = (TextView) view.findViewById(R.id.dialogbitstring_group15_title);
        titles[16] = (TextView) view.findViewById(R.id.dialogbitstring_group16_title);
        titles[17] = (TextView) view.findViewById(R.id.dialogbitstring_group17_title);
        titles[18] = (TextView) view.findViewById(R.id.dialogbitstring_group18_title);
        titles[19] = (TextView) view.findViewById(R.id.dialogbitstring_group19_title);
        titles[20] = (TextView) view.findViewById(R.id.dialogbitstring_group20_title);
        titles[21] = (TextView) view.findViewById(R.id.dialogbitstring_group21_title);
        titles[22] = (TextView) view.findViewById(R.id.dialogbitstring_group22_title);
        titles[23] = (TextView) view.findViewById(R.id.dialogbitstring_group23_title);
        titles[24] = (TextView) view.findViewById(R.id.dialogbitstring_group24_title);
        titles[25] = (TextView) view.findViewById(R.id.dialogbitstring_group25_title);
        titles[26] = (TextView) view.findViewById(R.id.dialogbitstring_group26_title);
        titles[27] = (TextView) view.findViewById(R.id.dialogbitstring_group27_title);
        titles[28] = (TextView) view.findViewById(R.id.dialogbitstring_group28_title);
        titles[29] = (TextView) view.findViewById(R.id.dialogbitstring_group29_title);
        titles[30] = (TextView) view.findViewById(R.id.dialogbitstring_group30_title);
        titles[0] = (TextView) view.findViewById(R.id.dialogbitstring_group0_title);
        titles[31] = (TextView) view.findViewById(R.id.dialogbitstring_group31_title);

        //Remove zero and 31 for lists that dont include them
        if (itemType == ItemType.BITS_SENSORTYPES || itemType == ItemType.BITS_GROUPS) {
            // Hidden titles still exist, so code below may still set their text.
            titles[0].setVisibility(View.INVISIBLE);
        }

        if (itemType == ItemType.BITS_SENSORTYPES || itemType == ItemType.BITS_GROUPS) {
            titles[31].setVisibility(View.INVISIBLE);
        }

        // Each case numbers rows 1 to 30: the loop stops before titles.length - 1, i.e. 31. For
        // example, BITS_GROUPS yields "Group 1:" through "Group 30:".
        int titlei = 1;
        switch (itemType) {
            case BITS_SENSORTYPES:
                // Sensor types set no text on rows 0 and 31, which are hidden for this type
                // anyway.
                while (titlei < (titles.length - 1)) {
                    titles[titlei].setText("Type " + Integer.toString(titlei) + ":");
                    titlei++;
                }
                break;

            case BITS_NETWORKS:
                while (titlei < (titles.length - 1)) {
                    titles[titlei].setText("Network " + Integer.toString(titlei) + ":");
                    titlei++;
                }
                // Networks is the only type that shows both ends: bit 0 as the own network and bit
                // 31 as all networks.
                titles[0].setText("Own Network" + ":");
                titles[31].setText("All Networks" + ":");
                break;
            case BITS_GROUPS:
                while (titlei < (titles.length - 1)) {
                    titles[titlei].setText("Group " + Integer.toString(titlei) + ":");
                    titlei++;
                }
                // Row 31 is invisible for groups, but its title is still given text.
                titles[31].setText("All Groups" + ":");
                break;
        }

        checks[1] = (CheckBox) view.findViewById(R.id.dialogbitstring_group1_check);
        checks[2] = (CheckBox) view.findViewById(R.id.dialogbitstring_group2_check);
        checks[3] = (CheckBox) view.findViewById(R.id.dialogbitstring_group3_check);
        checks[4] = (CheckBox) view.findViewById(R.id.dialogbitstring_group4_check);
        checks[5] = (CheckBox) view.findViewById(R.id.dialogbitstring_group5_check);
        checks[6] = (CheckBox) view.findViewById(R.id.dialogbitstring_group6_check);
        checks[7] = (CheckBox) view.findViewById(R.id.dialogbitstring_group7_check);
        checks[8] = (CheckBox) view.findViewById(R.id.dialogbitstring_group8_check);
        checks[9] = (CheckBox) view.findViewById(R.id.dialogbitstring_group9_check);
        checks[10] = (CheckBox) view.findViewById(R.id.dialogbitstring_group10_check);
        checks[11] = (CheckBox) view.findViewById(R.id.dialogbitstring_group11_check);
        checks[12] = (CheckBox) view.findViewById(R.id.dialogbitstring_group12_check);
        checks[13] = (CheckBox) view.findViewById(R.id.dialogbitstring_group13_check);
        checks[14] = (CheckBox) view.findViewById(R.id.dialogbitstring_group14_check);
        checks[15] = (CheckBox) view.findViewById(R.id.dialogbitstring_group15_check);
        checks[16] = (CheckBox) view.findViewById(R.id.dialogbitstring_group16_check);
        checks[17] = (CheckBox) view.findViewById(R.id.dialogbitstring_group17_check);
        checks[18] = (CheckBox) view.findViewById(R.id.dialogbitstring_group18_check);
        checks[19] = (CheckBox) view.findViewById(R.id.dialogbitstring_group19_check);
        checks[20] = (CheckBox) view.findViewById(R.id.dialogbitstring_group20_check);
        checks[21] = (CheckBox) view.findViewById(R.id.dialogbitstring_group21_check);
        checks[22] = (CheckBox) view.findViewById(R.id.dialogbitstring_group22_check);
        checks[23] = (CheckBox) view.findViewById(R.id.dialogbitstring_group23_check);
        checks[24] = (CheckBox) view.findViewById(R.id.dialogbitstring_group24_check);
        checks[25] = (CheckBox) view.findViewById(R.id.dialogbitstring_group25_check);
        checks[26] = (CheckBox) view.findViewById(R.id.dialogbitstring_group26_check);
        checks[27] = (CheckBox) view.findViewById(R.id.dialogbitstring_group27_check);
        checks[28] = (CheckBox) view.findViewById(R.id.dialogbitstring_group28_check);
        checks[29] = (CheckBox) view.findViewById(R.id.dialogbitstring_group29_check);
        checks[30] = (CheckBox) view.findViewById(R.id.dialogbitstring_group30_check);
        checks[0] = (CheckBox) view.findViewById(R.id.dialogbitstring_group0_check);
        checks[31] = (CheckBox) view.findViewById(R.id.dialogbitstring_group31_check);

        //Remove zero and 31 for lists that dont include them
        if (itemType == ItemType.BITS_SENSORTYPES || itemType == ItemType.BITS_GROUPS) {
            // Hidden boxes keep whatever checked state the loop below gives them, and the Set
            // handler still reads checks[31].
            checks[0].setVisibility(View.INVISIBLE);
        }
        if (itemType == ItemType.BITS_SENSORTYPES || itemType == ItemType.BITS_GROUPS) {
            checks[31].setVisibility(View.INVISIBLE);
        }

        int checkedCount;
        int allPresent;

        // For each bit i, two flags are gathered over all devices: checkedCount becomes 1 if any
        // device has the bit, and allPresent becomes 0 if any device lacks it.
        for (int i = 0; i <= 31; i++) {
            checkedCount = 0;
            allPresent = 1;

            // With an empty device list neither flag changes, so every box stays unchecked and no
            // warning appears.
            for (Device targetDevice : devices) {
                // Get values from device or array
                long value;

                // A staged value overrides every device, so all devices compare the same number
                // and no warning can appear while an edit is pending.
                if (values[index] != Long.MAX_VALUE) {
                    value = values[index];
                } else {
                    value = targetDevice.getValue(parameter);
                }

                // Unknown device values count as all bits clear, so they can trigger the warning
                // on bits other devices have.
                if (value == Long.MAX_VALUE) { value = 0; }
                long bitStringValue = value;
                byte bValuesFromUploadOrDevice[] = ValueConverter.longToBytes(bitStringValue);

                // Example with three devices where bit 5 is set on two: checkedCount = 1 and
                // allPresent = 0, so box 5 is checked and its warning shown.
                if (ValueConverter.getBit(bValuesFromUploadOrDevice, i) == 1) {
                    checkedCount = 1;
                } else {
                    allPresent = 0;
                }

            }

            // Reset first so each box and warning reflects only this pass.
            checks[i].setChecked(false);
            warnings[i].setVisibility(View.INVISIBLE);

            // A box is checked if at least one device has the bit, not only when all do; the
            // warning marks the mixed case.
            if (checkedCount > 0) {
                checks[i].setChecked(true);
                if (allPresent == 0) { // Bit is not set on every device
                    warnings[i].setVisibility(View.VISIBLE);
                }
            }

            // Runs on every pass so that the end-row warnings stay hidden even after pass 0 or 31
            // has just made one visible.
            if (itemType == ItemType.BITS_SENSORTYPES || itemType == ItemType.BITS_GROUPS) {
                warnings[0].setVisibility(View.INVISIBLE);
            }

            if (itemType == ItemType.BITS_SENSORTYPES || itemType == ItemType.BITS_GROUPS) {
                warnings[31].setVisibility(View.INVISIBLE); // Remove warning for last option (all sensors/all groups)
            }
        }

        // Cancel has no listener, so dismissing leaves values[index] untouched.
        builder.setNeutralButton("Cancel", null);
        // Packs the boxes into four bytes, converts them to a long and stores it as the staged
        // value. A value equal to the devices' current values is still stored, and is cleared
        // later by updateState.
        builder.setPositiveButton("Set", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

                // Starts all zero, so bit 31 stays clear unless the overrule branch fills every
                // byte.
                byte[] bVals = new byte[4];

                // A checked row 31 ignores all other boxes and sets all 32 bits. This also applies
                // when row 31 is hidden but was checked because a device had bit 31.
                if (checks[31].isChecked()) { // All checks set - overrule
                    bVals[0] = (byte) 0xff;
                    bVals[1] = (byte) 0xff;
                    bVals[2] = (byte) 0xff;
                    bVals[3] = (byte) 0xff;
                } else { //Go through all checks and update upload
                    // Bits 0 to 30 follow their boxes one to one, including hidden row 0 for
                    // sensor types and groups.
                    for (int x = 0; x <= 30; x++) {
                        if (checks[x].isChecked()) {
                            ValueConverter.setBit(bVals, x);
                        } else {
                            ValueConverter.clearBit(bVals, x);
                        }
                    }
                }

                // Writes into the caller's array, so the adapter sees the staged value without any
                // further call.
                values[index] = ValueConverter.bytesToLong(bVals);

                // Update item
                if (adapter.callback != null) {
                    // Reports the adapter's recount of staged changes to the optional callback.
                    adapter.callback.onProgress(adapter.getChangeCount());
                }

                // Asks the list to redraw its rows so the new staged value is shown.
                adapter.notifyDataSetChanged();
            }
        });

        builder.show();

    }

    /**
     * Redraws the row for the current device list: a summary text, a status colour and the config
     * icon state. It also clears values[index] when the staged value already matches every device.
     * An empty list is handled first and returns early.
     */
    public void updateState(ArrayList<Device> devices, final long values[], final int index, boolean hasEditPermission, boolean containsPendingChanges) {

        // With no devices the icon is hidden, which also blocks the edit dialog. The early return
        // skips the staged-value check, so a staged value survives an empty selection.
        if (devices.isEmpty()) {
            subtextView.setText("No devices selected.");
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
            configImage.setVisibility(View.INVISIBLE);
            return;
        } else if (devices.size() == 1) {
            long value = devices.get(0).getValue(parameter);
            byte bValues[] = ValueConverter.longToBytes(value);
            String subText = "";
            int first = 1;

            // Unknown is tested before the bit listing, and the all-bits value 4294967295 gets a
            // fixed text for every item type.
            if (value == Long.MAX_VALUE) {
                subText = "Unknown";
            } else if (value == 4294967295L) {
                subText = "All networks";
            } else {
                // Same listing as the drawer: positions 1 to 30 only, comma-separated.
                for (int p = 1; p < 31; p++) {
                    if (ValueConverter.getBit(bValues, p) == 1) {
                        if (first == 1) {
                            subText += Integer.toString(p);
                            first = 0;
                        } else {
                            subText += ", " + Integer.toString(p);
                        }
                    }
                }

                //Handle network item exception here
                if (itemType == ItemType.BITS_NETWORKS) {
                    // Networks add bit 0 as "Own Network" at the end. For example, bits 0, 2 and 5
                    // give "2, 5, Own Network", and bit 0 alone gives "Own Network".
                    if (subText.equals("") && ValueConverter.getBit(bValues, 0) == 1) {
                        subText += "Own Network";
                    } else if (!subText.equals("") && ValueConverter.getBit(bValues, 0) == 1) {
                        subText += ", Own Network";
                    } else if (subText.equals("") && ValueConverter.getBit(bValues, 0) == 0) {
                        subText = "None selected";
                    }
                }
            }
            // Catches the other item types when no listed bit is set, since only networks handle
            // that case above.
            if (subText.equals("")) {
                subText = "None selected";
            }


            subtextView.setText(subText);
        } else {
            // Several devices are not summarised here because their values may differ.
            subtextView.setText("Click for more details.");
        }
        // Re-shown on every path after the empty case, since the empty case hides it.
        configImage.setVisibility(View.VISIBLE);

        // Do we have changes equal to device values
        boolean noChangesFromDeviceValues = true;
        // Starts true, so with nothing staged the row counts as unchanged unless values are
        // unknown.
        long valueFromUploadObject = values[index];

        // A staged value counts as redundant only if every device reports exactly that number. For
        // example, staged 6 with device values 6 and 6 clears it, while 6 and 2 keeps it and marks
        // the row changed.
        if (valueFromUploadObject != Long.MAX_VALUE) {
            noChangesFromDeviceValues = true;
            for (Device targetDevice : devices) {
                long value = targetDevice.getValue(parameter);
                if (value != valueFromUploadObject) {
                    noChangesFromDeviceValues = false;
                }
            }

            if (noChangesFromDeviceValues) {
                // Clearing the slot drops the edit from the change count, which is reported right
                // after.
                values[index] = Long.MAX_VALUE;
                if (adapter.callback != null) {
                    adapter.callback.onProgress(adapter.getChangeCount());
                }
            }
        }

        // Do we have unknown values
        int unknownValueCount = 0;

        // Counted separately from the check above, so unknown values win the colour choice below.
        for (Device targetDevice: devices) {
            long value = targetDevice.getValue(parameter);
            if (value == Long.MAX_VALUE) {
                unknownValueCount++;
            }
        }

        // Update status colour
        if (unknownValueCount > 0) {
            // Order of precedence: grey for any unknown value, then blue for unchanged, then the
            // changed colour.
            itemLayout.setBackgroundResource(R.color.LightGrey);
        } else if (noChangesFromDeviceValues) {
            itemLayout.setBackgroundResource(R.color.BeverBlue_20);
        } else {
            itemLayout.setBackgroundResource(R.color.RowChangedItem);
        }

        // Set edit permission
        if (hasEditPermission || activity.getUserInfo().level.equals(UserLevel.BEVER)) {
            // Same rule as the tap handler: edit permission or BEVER level enables the icon.
            configImage.setEnabled(true);
        } else {
            configImage.setEnabled(false);
        }

        // Applied last, so when containsPendingChanges is false this colour replaces whatever
        // status colour was chosen above.
        if (!containsPendingChanges) {
            itemLayout.setBackgroundResource(R.color.RedSubtle);
        }
    }
}
