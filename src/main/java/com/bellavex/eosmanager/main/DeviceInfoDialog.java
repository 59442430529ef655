/*
 * Builds and returns a read-only style information dialog that shows the logged-in account, the
 * phone and app, the available map and firmware files, local database sizes, and sync settings.
 * Nearly every readout and setting is pulled from the host activity, which must be a
 * BeverAppMainActivity, and from a LoginFragment found by tag. Account details are filled only
 * when the activity reports a login and that fragment exists. Checkbox and text-field listeners
 * write straight back into the activity's syncStore, so changes take effect as soon as they are
 * made, with no save step on Close.
 */
package com.bellavex.eosmanager.main;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.misc.database.BluetoothServiceManager;
import com.bellavex.eosmanager.misc.database.DatabaseManager;
import com.bellavex.eosmanager.misc.database.DeviceLogStore;
import com.bellavex.eosmanager.misc.database.DeviceTable;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class DeviceInfoDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Get the layout inflater
        final View dialogView = getActivity().getLayoutInflater().inflate(R.layout.main_info_dialog, null);
        // The inflated view is kept in dialogView so the rest of the method can keep finding
        // widgets in it, even after the dialog itself is created further down.
        builder.setView(dialogView);

        // Cannot be canceled with back button or outside the dialog
        builder.setCancelable(false);

        // Add action buttons
        builder.setPositiveButton("Close", null);

        //
        // Account readouts
        //
        final TextView accountEmail = (TextView) dialogView.findViewById(R.id.info_account_email);
        final TextView accountCompany = (TextView) dialogView.findViewById(R.id.info_account_assigned_comp);
        final TextView accountLevel = (TextView) dialogView.findViewById(R.id.info_account_level);
        final TextView accountValidity = (TextView) dialogView.findViewById(R.id.info_account_validity);
        final TextView accountDFU = (TextView) dialogView.findViewById(R.id.info_account_dfu);
        final TextView accountEosId = (TextView) dialogView.findViewById(R.id.info_account_eosid);
        final Button activateVoucher = (Button) dialogView.findViewById(R.id.info_voucher_activate);
        // Account details are shown only when the activity says a user is logged in. Otherwise the
        // voucher button is disabled and demo-mode text is shown instead.
        if (((BeverAppMainActivity)getActivity()).loggedIn) {
            activateVoucher.setEnabled(true);

            accountEmail.setText("Email: " + ((BeverAppMainActivity)getActivity()).userName);

            accountCompany.setText("Brightfield Company: " + ((BeverAppMainActivity)getActivity()).userToken);

            // The account level, validity, DFU right and id all come from the LoginFragment
            // registered under this tag. If it is not present, those four readouts show UNKNOWN
            // rather than stale layout text.
            LoginFragment lf = (LoginFragment) getActivity().getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
            if (lf != null) {
                // The user is valid until the cows come home
                accountValidity.setText("Valid until: End-of-Time");

                // The user is valid util a specific point in time
                Calendar cal = Calendar.getInstance();
                // The calendar and formatter are only used by the OBSERVER, BASIC, ADVANCED and
                // EXPERT cases, which overwrite the default end-of-time validity. For example, a
                // validUntil in March prints as "Valid until: March 4, 2025"-style text from the
                // "MMMM d, yyyy" pattern.
                cal.setTime(lf.getValidUntil());
                SimpleDateFormat sdf = new SimpleDateFormat("MMMM d, yyyy");

                // DFU counts as allowed only when getDfuAllowed returns exactly 1; any other value
                // shows as not allowed.
                accountDFU.setText((1 == lf.getDfuAllowed()) ? "DFU: Allowed" : "DFU: Not allowed");

                long curId = lf.getUserId();
                // Long.MAX_VALUE serves as the marker for an unknown user id, so that value prints
                // "Unknown" instead of the number.
                accountEosId.setText((Long.MAX_VALUE != curId) ? "EOS id: " + Long.toString(curId) : "EOS id: Unknown");

                switch (lf.getUserType()) {
                    case NOT_REGISTERED:
                        accountLevel.setText("Level: Not Registered");
                        break;

                    case REGISTERED:
                        accountLevel.setText("Level: Registered");
                        break;

                    case OBSERVER:
                        accountLevel.setText("Level: Observer");
                        accountValidity.setText("Valid until: " + sdf.format(cal.getTime()));
                        break;

                    case BASIC:
                        accountLevel.setText("Level: Basic");
                        accountValidity.setText("Valid until: " + sdf.format(cal.getTime()));
                        break;

                    case ADVANCED:
                        accountLevel.setText("Level: Advanced");
                        accountValidity.setText("Valid until: " + sdf.format(cal.getTime()));
                        break;

                    case EXPERT:
                        accountLevel.setText("Level: Expert");
                        accountValidity.setText("Valid until: " + sdf.format(cal.getTime()));
                        break;

                    // NOT_REGISTERED, REGISTERED and this top level keep the end-of-time validity
                    // set above because they never replace it.
                    case BEVER:
                        accountLevel.setText("Level: Northwind");
                        // Top-level user: overrule dfu
                        accountDFU.setText("DFU: Allowed");
                        break;
                }
            } else {
                accountLevel.setText("Level: UNKNOWN");
                accountValidity.setText("Validity: UNKNOWN");
                accountDFU.setText("DFU: UNKNOWN");
                accountEosId.setText("EOS id: UNKNOWN");
            }
        } else {
            activateVoucher.setEnabled(false);
            accountEmail.setText("No user logged in.");
            accountCompany.setText("");
            accountLevel.setText("DEMO mode only");
            accountValidity.setText("Please register and log in.");
            accountDFU.setText("");
            accountEosId.setText("");
        }
        activateVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userEmail = ((BeverAppMainActivity)getActivity()).userName;
                // An empty user name opens the voucher page without a query. Otherwise the name is
                // passed through Uri.encode so characters like "@" or spaces are escaped in the
                // email parameter.
                if (userEmail.equals("")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brightfield.example/activate_voucher"));
                    getActivity().startActivity(i);
                } else {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.brightfield.example/activate_voucher?email=" + Uri.encode(userEmail)));
                    getActivity().startActivity(i);
                }
            }
        });

        //
        // Device information
        //
        final TextView deviceModel = (TextView) dialogView.findViewById(R.id.info_devicemodel);
        final TextView androidVersion = (TextView) dialogView.findViewById(R.id.info_androidversion);
        final TextView deviceId = (TextView) dialogView.findViewById(R.id.info_deviceid);
        final TextView eosCompatible = (TextView) dialogView.findViewById(R.id.info_eoscompatible);
        final TextView swVersion = (TextView) dialogView.findViewById(R.id.info_swversion);
        final TextView nrStoredUsers = (TextView) dialogView.findViewById(R.id.info_nr_stored_users);
        deviceModel.setText("Device Model: " + android.os.Build.MODEL);
        androidVersion.setText("Android Version: " + android.os.Build.VERSION.RELEASE);
        deviceId.setText("Remote id: " + ((BeverAppMainActivity)getActivity()).deviceId);
        // bluetoothMode 1 means compatible, possibly shown as forced off by the syncStore flag; 0
        // means not compatible; any other value is printed raw, e.g. 3 gives "EOS Compatible:
        // Unknown (3)". This text is built once and is not refreshed when the checkbox below
        // changes.
        eosCompatible.setText(((BeverAppMainActivity)getActivity()).bluetoothMode == 1 ? ((BeverAppMainActivity)getActivity()).syncStore.isForceNonCompatible() ? "EOS Compatible: YES (Forced to NO)" : "EOS Compatible: YES" : ((BeverAppMainActivity)getActivity()).bluetoothMode == 0 ? "EOS Compatible: NO" : "EOS Compatible: Unknown (" + ((BeverAppMainActivity)getActivity()).bluetoothMode + ")");
        final CheckBox forceNonCompatible = (CheckBox) dialogView.findViewById(R.id.info_forcenoncomp_checkbox);
        // The checked state is set before the listener is attached, so this initial setChecked
        // does not write the same value back into syncStore.
        forceNonCompatible.setChecked(((BeverAppMainActivity)getActivity()).syncStore.isForceNonCompatible());
        forceNonCompatible.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((BeverAppMainActivity)getActivity()).syncStore.setForceNonCompatible(isChecked);

            }
        });

        int maj = 2; // Major version number
        int min = 5; // Minor version number
        int fix = 3; // Fix version number
        int ser = 0; // Serial number
        int buildNumber = 24;
        // The optional serial suffix is appended only when ser is above zero and is padded to two
        // digits. With the values here the text is "Software version: 2.5.3 (24)"; ser 7 would
        // give "2.5.3-07 (24)".
        swVersion.setText("Software version: " + maj + "." + min + "." + fix + ((ser > 0) ? String.format("-%02d",ser) : "") + " (" + Integer.toString(buildNumber) + ")");
        nrStoredUsers.setText("Number of stored users: " + DatabaseManager.getInstance().getUserCount());

        //
        // Map updates
        //
        ((TextView) dialogView.findViewById(R.id.info_map_text)).setText("The following maps are available:");
        ListView mapFilesListView = (ListView) dialogView.findViewById(R.id.info_map_listview);
        // The same adapter class serves both lists; the second argument selects which files it
        // lists, 2 for the maps list here and 1 for the firmware list below.
        FileListAdapter mapFilesArrayAdapter = new FileListAdapter((BeverAppMainActivity) getActivity(), 2);
        mapFilesListView.setAdapter(mapFilesArrayAdapter);


        //
        // DFU updates
        //
        ((TextView) dialogView.findViewById(R.id.info_dfu_text)).setText("The following firmware update files are available:");
        ListView dfuFilesListView = (ListView) dialogView.findViewById(R.id.info_dfu_listview);
        FileListAdapter dfuFilesArrayAdapter = new FileListAdapter((BeverAppMainActivity)getActivity(), 1);
        dfuFilesListView.setAdapter(dfuFilesArrayAdapter);

        //
        // Developer support
        //
        final Button clearUserDbButton = (Button) dialogView.findViewById(R.id.info_clear_user_db);
        final Button clearRemoteDbButton = (Button) dialogView.findViewById(R.id.info_clear_remote_db);
        final TextView dbSizes = (TextView) dialogView.findViewById(R.id.info_dbsizes);
        int nrOfDevices = BluetoothServiceManager.getInstance().getCount();
        int nrOfReadings = DeviceTable.getInstance().getCount();
        int nrOfLogs = DeviceLogStore.getInstance().getCount();
        // A full query on DeviceTable is counted separately from its getCount so both figures can
        // be shown side by side. The cursor is closed right away because only its row count is
        // needed.
        Cursor cu = DeviceTable.getInstance().queryAll();
        int cnt = cu.getCount();
        cu.close();
        // The developer controls start hidden, and only the top two user types reveal them. Their
        // click listeners are attached unconditionally below, but a GONE button cannot be clicked.
        clearUserDbButton.setVisibility(View.GONE);
        clearRemoteDbButton.setVisibility(View.GONE);
        dbSizes.setVisibility(View.GONE);
        LoginFragment lf = (LoginFragment) getActivity().getFragmentManager().findFragmentByTag("Bever_App_Main_Fragment_Tag");
        if (null != lf) {
            switch (lf.getUserType()) {
                case BEVER:
                case EXPERT:
                    clearUserDbButton.setVisibility(View.VISIBLE);
                    clearRemoteDbButton.setVisibility(View.VISIBLE);
                    clearUserDbButton.setEnabled(true);
                    clearRemoteDbButton.setEnabled(true);
                    dbSizes.setVisibility(View.VISIBLE);
                    // Shows devices/readings(queried rows)/logs, for example "Readouts:
                    // 3/10(10)/5".
                    dbSizes.setText("Readouts: " + nrOfDevices + "/" + nrOfReadings + "(" + cnt + ")/" + nrOfLogs);
                    break;

                default:
                    break;
            }
        }

        clearUserDbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatabaseManager dm = DatabaseManager.getInstance();
                dm.clearUsers();
                Toast.makeText(getActivity(),"Users deleted from local database", Toast.LENGTH_SHORT).show();
            }
        });

        clearRemoteDbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the readings table, the device list and the log store one after another.
                // Only the local stores are touched.
                DeviceTable.getInstance().clear();
                BluetoothServiceManager.getInstance().clear();
                DeviceLogStore.getInstance().clear();
                Toast.makeText(getActivity(),"Data deleted from local database", Toast.LENGTH_SHORT).show();
            }
        });

        // Create the AlertDialog object and return it
        final Dialog result = builder.create();
        // Combined with setCancelable(false) on the builder, this leaves the Close button as the
        // intended way to dismiss. A null listener on a positive AlertDialog button still
        // dismisses the dialog.
        result.setCanceledOnTouchOutside(false);

        //
        // Syncing
        //
        final TextView syncReadoutText = (TextView) dialogView.findViewById(R.id.info_readout_txt);
        final TextView syncRepeatReadoutText = (TextView) dialogView.findViewById(R.id.info_repeat_readout_txt);
        final TextView syncDelayText = (TextView) dialogView.findViewById(R.id.info_reportinterval_txt);
        final CheckBox syncReadoutCheckBox = (CheckBox) dialogView.findViewById(R.id.info_readout_checkbox);
        final CheckBox syncRepeatReadoutCheckBox = (CheckBox) dialogView.findViewById(R.id.info_repeat_readout_checkbox);
        final EditText syncReportIntervalPicker = (EditText) dialogView.findViewById(R.id.info_reportinterval_picker);

        // As with the compatibility checkbox, the initial state is set before the listener so that
        // setup does not trigger a store write.
        syncReadoutCheckBox.setChecked(((BeverAppMainActivity)getActivity()).syncStore.isReadoutEnabled());
        syncReadoutCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((BeverAppMainActivity)getActivity()).syncStore.setReadoutEnabled(isChecked);
            }
        });
        syncRepeatReadoutCheckBox.setChecked(((BeverAppMainActivity)getActivity()).syncStore.isRepeatReadoutEnabled());
        syncRepeatReadoutCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ((BeverAppMainActivity)getActivity()).syncStore.setRepeatReadoutEnabled(isChecked);
            }
        });
        // The field is prefilled with the stored interval; the new value is applied only when the
        // keyboard's search or done action fires, not on every keystroke.
        syncReportIntervalPicker.setText(Integer.toString(((BeverAppMainActivity)getActivity()).syncStore.getReportInterval()));
        syncReportIntervalPicker.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    Toast.makeText(getActivity(), "New value for report interval saved", Toast.LENGTH_SHORT).show();
                    try {
                        // Values are clamped to 1..60000, and the field text is corrected to
                        // match. For example, "0" is stored as 1 and "70000" is stored as 60000.
                        // Text that does not parse as an int, such as an empty field, throws, so
                        // nothing is stored and the field is left as typed.
                        int interval = Integer.parseInt(syncReportIntervalPicker.getText().toString());
                        if (interval < 1) {
                            Toast.makeText(getActivity(), "Interval: Select value between 1 and 60000", Toast.LENGTH_SHORT).show();
                            syncReportIntervalPicker.setText(Integer.toString(1));
                            interval = 1;
                        }
                        if (interval > 60000) {
                            Toast.makeText(getActivity(), "Interval: Select value between 1 and 60000", Toast.LENGTH_SHORT).show();
                            syncReportIntervalPicker.setText(Integer.toString(60000));
                            interval = 60000;
                        }
                        ((BeverAppMainActivity)getActivity()).syncStore.setReportInterval(interval);
                    } catch (Exception ex) {
                        Toast.makeText(getActivity(), "Interval: Select value between 1 and 60000", Toast.LENGTH_SHORT).show();
                    }
                }
                // Returning true marks every editor action as handled, including actions other
                // than search or done, so the default handling such as closing the keyboard does
                // not run.
                return true;
            }
        });
        return result;
    }

}
