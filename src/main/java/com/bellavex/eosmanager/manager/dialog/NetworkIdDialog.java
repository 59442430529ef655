/*
 * Asks the user for a network identifier when it is unknown and passes the answer to the network's
 * ID handler. "Set" sends the picker's value, 1 to 30, and "Cancel" calls the handler's cancel.
 * The dialog can't be dismissed by back, by a touch outside or by cancel, so one of the two
 * buttons always answers the handler.
 */
package com.bellavex.eosmanager.manager.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.util.Random;

public class NetworkIdDialog extends DialogFragment
{
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Use the Builder class for convenient dialog construction
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_group_edit, null);
        TextView overview = (TextView)v.findViewById(R.id.group_overview_text);
        overview.setText("Select network identifier:");
        final NumberPicker picker = (NumberPicker)v.findViewById(R.id.add_group_np);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Unknown network ID.");
        builder.setView(v);
        // Together with setCanceledOnTouchOutside and the fragment's setCancelable below, this
        // leaves the two buttons as the only way out.
        builder.setCancelable(false);

        builder.setNeutralButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                EosManagerMainActivity mainActivity = (EosManagerMainActivity)getActivity();
                // The activity is fetched when the button is pressed, not when the dialog is
                // built.
                mainActivity.getEosNetwork().getNetworkIdHandler().cancel();
            }
        });
        builder.setPositiveButton("Set", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int id)
            {
                int netId = picker.getValue();
                EosManagerMainActivity mainActivity = (EosManagerMainActivity)getActivity();
                // Values range from 1 to 30, so the byte cast keeps them as they are.
                mainActivity.getEosNetwork().getNetworkIdHandler().setNetworkId((byte)netId);
            }
        });


        picker.setMinValue(1);
        picker.setMaxValue(30);
        // nextInt(29) gives 0 to 28, so the preset value is 1 to 29 and never 30.
        picker.setValue(new Random().nextInt(29) + 1);
        // Keeps the picker's text field from taking focus, so the value can only be changed by
        // scrolling the picker.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Create the AlertDialog object and return it
        AlertDialog netIdDialog = builder.create();
        netIdDialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return netIdDialog;
    }
}
