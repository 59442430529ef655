/*
 * Builds the about dialog: it inflates its layout, fills the info text with a notice whose year
 * comes from the device clock, and adds a Close button as the only way out.
 */
package com.bellavex.eosmanager.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bellavex.eosmanager.R;

import java.util.Calendar;

public class AboutDialogFragment extends DialogFragment {

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = getActivity().getLayoutInflater();

		// A null root is passed because the AlertDialog supplies the parent once the view is set
		// on the builder.
		View contentView = inflater.inflate(R.layout.main_about_dialog, null);

		builder.setView(contentView);
		builder.setCancelable(false);
		// A null listener is enough, because AlertDialog dismisses itself when a button is
		// pressed.
		builder.setPositiveButton("Close", null);

		int year = Calendar.getInstance().get(Calendar.YEAR);
		// Clamps the clock's year to a floor, so a device set to an old date still shows a year no
		// earlier than that floor.
		year = year < 2018 ? 2018 : year;

		String aboutString = "This application is developed by Acme Labs (\u00A9 " +
				year + " All Rights Reserved). It is under continuous development to keep providing you with the newest features. " +
				"Crash reports are automatically reported back to us. " +
				"Bugs and feature requests can be send to app@company.example. \n";

		((TextView)contentView.findViewById(R.id.info_about_text)).setText(aboutString);

		// Create the AlertDialog object and return it
		AlertDialog dialog = builder.create();
		// setCancelable(false) only blocks the back key; this also blocks outside taps, so Close
		// is the only way to dismiss.
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}
}
