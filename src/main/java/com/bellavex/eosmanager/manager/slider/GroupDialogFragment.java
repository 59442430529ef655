/*
 * Builds a dialog that adds the currently selected devices to a numbered group chosen with a
 * number picker. It reads the hosting activity's network selection and group manager to put the
 * selected count in the title, list the group numbers already in use (leaving out 31), and
 * preselect the lowest number from 1 to 30 that no group uses. Pressing Add passes the selected
 * devices, true and the picker value to addDevicesToGroup, then opens the drawer; Cancel just
 * closes the dialog. Every access casts getActivity() to EosManagerMainActivity, so the dialog
 * must be shown from that activity.
 */
package com.bellavex.eosmanager.manager.slider;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.DeviceGroup;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

public class GroupDialogFragment extends DialogFragment {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // No parent is passed because the AlertDialog supplies the window the layout is placed in.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_group_edit, null);

        final NumberPicker picker = (NumberPicker) view.findViewById(R.id.add_group_np);
        TextView groupOverviewText = (TextView) view.findViewById(R.id.group_overview_text);



        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The count is read once when the dialog is built, so the title does not follow later
        // changes to the selection.
        builder.setTitle("Add the "+((EosManagerMainActivity)getActivity()).getEosNetwork().getSelection().getSelectedCount()+" selected devices to group:");
        builder.setView(view);

        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // do nothing
            }
        });

        builder.setPositiveButton("Add", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The value is read when Add is pressed, so it reflects the user's scrolling; the
                // picker range keeps it within 1 to 30.
                int number = picker.getValue();
                ((EosManagerMainActivity)getActivity()).getEosNetwork().getGroupManager().addDevicesToGroup(((EosManagerMainActivity)getActivity()).getEosNetwork().getSelection().getSelectedDevices(), true, number);

                ((EosManagerMainActivity)getActivity()).openDrawer();
            }
        });

        // Indexed directly by group number, so the 31 slots cover numbers 0 to 30; every number
        // starts out free.
        boolean[] availableGroups = new boolean[31];
        for(int i=0;i<31;i++)
        {
            availableGroups[i] = true;
        }

                    String s = "";
                    boolean groupDefinitionsAvailable = false;

                    // Each known group both adds its number to the "Used groups" text and marks
                    // its slot as taken.
                    for(int i=0;i<((EosManagerMainActivity)getActivity()).getEosNetwork().getGroupManager().getGroupCount();i++)
                    {
                        DeviceGroup dg = ((EosManagerMainActivity)getActivity()).getEosNetwork().getGroupManager().getGroup(i);

                        // Group number 31 is not listed as a used group
                        if(dg.getGroupNumber() != 31)
                        {
                            // The separator goes in before every number except the first, so
                            // groups 2 and 5 give "2, 5".
                            if(groupDefinitionsAvailable == true)
                                s += ", ";

                            s += dg.getGroupNumber();

                            // Group 31 is already filtered out above, so only numbers up to 30
                            // reach the array here.
                            if(dg.getGroupNumber() <= 31)
                                availableGroups[dg.getGroupNumber()] = false;


                            groupDefinitionsAvailable = true;
                        }
                    }
                    if(groupDefinitionsAvailable)
                        groupOverviewText.setText("Used groups: " + s);
                    else
                        groupOverviewText.setText("No groups defined yet.");


                    // Only numbers 1 to 30 can be chosen; 0 and 31 are never offered.
                    picker.setMinValue(1);
                    picker.setMaxValue(30);
                    // Blocking descendant focus keeps the picker's text field from taking keyboard
                    // input, so the value changes only by scrolling.
                    picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

                    boolean didSetGroupNr = false;
                    // Stops at the first free number: if groups 1, 2 and 4 are used, 3 is
                    // preselected. If 1 to 30 are all used, no value is set here and the picker
                    // keeps its own default.
                    for(int i=1;i<31 && !didSetGroupNr; i++)
                    {
                        if(availableGroups[i] == true)
                        {
                            picker.setValue(i);

                            didSetGroupNr = true;
                        }
                    }


        // Create the AlertDialog object and return it
        return builder.create();
    }
}
