/*
 * Builds the help dialog: a ListView fed by FileListAdapter in mode 0, inside an AlertDialog whose
 * Close button only dismisses it.
 */
package com.bellavex.eosmanager.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.ListView;

/**
 * Help: lists the PDF manuals in the documents folder (FileListAdapter type 0); a tap on one opens
 * it in a PDF viewer.
 */
public class HelpDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		ListView manualsListView = new ListView(getActivity());
		// The cast means this dialog can only be shown from a BeverAppMainActivity; any other host
		// throws ClassCastException.
		manualsListView.setAdapter(new FileListAdapter((BeverAppMainActivity) getActivity(), 0));

		builder.setTitle("The following manuals are available:");
		builder.setView(manualsListView);
		// Back key and outside taps are both disabled, so Close is the only way out.
		builder.setCancelable(false);
		builder.setPositiveButton("Close", null);

		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
