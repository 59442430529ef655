/*
 * Builds the information dialog: an about text, an id line taken from the user info's timestamp, a
 * software version line built from fixed literals, and a list of PDF documents backed by
 * DocumentsAdapter. The host activity must be an EosManagerMainActivity, as it is cast without a
 * check.
 */
package com.bellavex.eosmanager.manager.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

public class InfoDialogFragment extends DialogFragment {

    EosManagerMainActivity activity;


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with no parent because the dialog builder supplies the container.
        final View dialogView = inflater.inflate(R.layout.info_dialog, null);
        this.activity = (EosManagerMainActivity)getActivity();

        builder.setView(dialogView);
        builder.setCancelable(false);

        // A null listener still closes the dialog, as AlertDialog dismisses itself on its buttons
        // by default.
        builder.setPositiveButton("Close", null);

        final TextView aboutText = (TextView)dialogView.findViewById(R.id.info_about_text);
        aboutText.setText("This application is developed by Sample Works (© 2017 All Rights Reserved). It is under" +
                " continuous development to keep providing you with the newest features. Crash reports are automatically" +
                " reported back to us. Bugs and feature requests can be send to app@vendor.example.");

        final TextView deviceIdText = (TextView)dialogView.findViewById(R.id.info_deviceid);
        final TextView swVersionText = (TextView)dialogView.findViewById(R.id.info_swversion);

        // The id shown is the user info timestamp written in decimal.
        deviceIdText.setText("EOS id: " + Long.toString(((EosManagerMainActivity)getActivity()).getEosNetwork().getUserInfo().timestamp));
        swVersionText.setText("Software version: 2.5.3 (" + Integer.toString(24) + ")");

        final TextView docText = (TextView)dialogView.findViewById(R.id.eosinfo_doc_text);
        docText.setText("The following documents are available:");

        final ListView listView = (ListView)dialogView.findViewById(R.id.eosinfo_doc_listview);
        // The adapter reads the document directory on each call, so the list shows the files
        // present when its rows are drawn.
        final DocumentsAdapter docAdapter = new DocumentsAdapter((EosManagerMainActivity) getActivity());
        listView.setAdapter(docAdapter);


        final AlertDialog dialog = builder.create();
        // A tap outside does not close the dialog; the Close button does.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }
}
