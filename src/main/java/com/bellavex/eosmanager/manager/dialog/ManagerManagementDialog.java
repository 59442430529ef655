/*
 * Lets the user add or remove an EOS id on the selected devices, or check whether they already
 * store it. Add or remove sends a TripleFrame to each selected online device of generation 2 or
 * higher through the manager updater. It then shows a waiting dialog and polls once a second until
 * no updates are pending or about 20 seconds pass. After that it downloads the stored-device info
 * parameters for each selected device, one device at a time, and the sync listener callbacks move
 * it to the next device. Verify only compares the entered id with the info values the devices
 * already hold, and sends nothing. onCreateDialog must run first, because it sets the activity and
 * input fields that every handler reads.
 */
package com.bellavex.eosmanager.manager.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.upload.BlockCipher.TripleFrame;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

/**
 * A DialogFragment whose buttons act on the devices currently selected in the activity's EOS
 * network.
 */
public class ManagerManagementDialog extends DialogFragment {

    /**
     * Set in onCreateDialog; the click handlers, the poll runnable and the sync chain dereference
     * it, so it must be set before any of them run.
     */
    private EosManagerMainActivity activity;
    private EditText eosIdInput;
    /**
     * Shown while the sent updates are still pending; pollRunnable only does work while this
     * dialog is showing.
     */
    private ProgressDialog informDialog;
    /**
     * Created fresh on each poll outcome and advanced by syncDeviceData; onStop dismisses it and
     * sets it to null.
     */
    private ProgressDialog progressDialog;

    /**
     * Holds the id parsed by the last add or remove click; reset to 0 before each parse.
     */
    private long eosId = 0;
    /**
     * Counts pollRunnable runs since the last send; it is reset to 0 before the first post.
     */
    private int pollCount = 0;

    private Handler handler = new Handler();
    /**
     * Runs on the handler's thread. When informDialog is dismissed (for example by its Cancel
     * button), the next run does nothing, which ends the polling.
     */
    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            pollCount++;

            if (informDialog != null && informDialog.isShowing()) {

                if (activity.getEosNetwork().getManagerUpdater().getPendingCount() > 0) {
                    // The first run happens at once with pollCount 1, and each repost adds 1 s, so
                    // the run with pollCount 21 comes about 20 s later. It then starts the
                    // download even though updates are still pending.
                    if (pollCount > 20) { // more than 20s timeout

                        informDialog.dismiss();
                        progressDialog = new ProgressDialog(activity);
                        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                        progressDialog.setCancelable(false);
                        progressDialog.setCanceledOnTouchOutside(false);
                        progressDialog.setTitle("Please wait..");
                        progressDialog.setMessage("Downloading all data");
                        progressDialog.setProgress(0);
                        progressDialog.show();
                        // Both this timeout branch and the success branch start the per-device
                        // download at the first selected device.
                        syncDeviceData(0);

                        return;
                    } else { // retry

                        // Reposts this same runnable, so the polling continues until the pending
                        // count drops to 0 or the count limit is passed.
                        handler.postDelayed(this, 1000);
                        return;
                    }

                } else { // success

                    // No updates are pending, so the new values can be read back from the devices.
                    informDialog.dismiss();
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setTitle("Please wait..");
                    progressDialog.setMessage("Downloading all data");
                    progressDialog.setProgress(0);
                    progressDialog.show();
                    syncDeviceData(0);

                }
            }
        }
    };

    /**
     * Builds the shared handler for the Add and Remove buttons; add selects operation 1 and remove
     * selects operation 0 in the frame.
     */
    private View.OnClickListener createEosIdClickListener( final boolean add ){

        return new View.OnClickListener(){
            @Override
            public void onClick(View v) {

                TripleFrame frame;
                int numSent;

                if ( activity.getEosNetwork().getDeviceSelection().getCount() == 0 ) {

                    Toast.makeText(activity, "Please select at least one device", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Cleared first, so input that fails to parse leaves 0 and is then rejected by the
                // range check below.
                eosId = 0;
                //noinspection EmptyCatchBlock
                try {

                    eosId = Long.parseLong( eosIdInput.getText().toString() );

                } catch( Exception ignored ) { }

                // Accepts 1000 through 9999999999 inclusive, so 4 to 10 decimal digits; for
                // example "999" and "-5" are rejected and "1234" is accepted.
                if ( (eosId < 1000) || (eosId > 9999999999L) ) {

                    Toast.makeText(activity, "Please fill in a correct EOS id", Toast.LENGTH_SHORT).show();

                } else {

                    numSent = 0;
                    for ( Device device : activity.getEosNetwork().getDeviceSelection().getDevices() ) {

                        // Offline devices and older generations are skipped silently; only devices
                        // that get a frame are counted in numSent.
                        if ( device.isOnline() &&  // device online

                            ( device.getType().getGeneration() >= 2 ) ) { // BLE manager supported

                            frame = new TripleFrame();

                            if( add ) frame.operation = 1;
                            else frame.operation = 0;

                            // The id is packed into the frame as bytes by ValueConverter, and
                            // extraValue is set to zero bytes.
                            frame.managerId = ValueConverter.longToBytes(eosId);

                            frame.extraValue = ValueConverter.longToBytes( 0 );

                            // The priority from the send settings is cast to byte, so only its low
                            // 8 bits are sent.
                            activity.getEosNetwork().getManagerUpdater().sendUpdate( activity.getUserInfo().timestamp, // user id
                                                        device.getId(), // device id
                                                        frame,
                                                        (byte) activity.getEosNetwork().getSendSettings().getPriority(),
                                                        activity.getEosNetwork().getSendSettings().getTimeout(),
                                                        activity.getEosNetwork().getSendSettings().getRetries() );

                            numSent++;
                        }
                    }

                    // When nothing was sent, no waiting dialog is shown and no polling starts.
                    if ( numSent == 0 ) {

                        Toast.makeText(activity, "No EOS2 devices selected.", Toast.LENGTH_SHORT).show();

                    } else { // devices were informed/contacted

                        informDialog = new ProgressDialog(activity);
                        informDialog.setTitle("Informing all devices about the new Manager");
                        informDialog.setMessage("Please wait...");
                        informDialog.setCanceledOnTouchOutside(false);
                        informDialog.setCancelable(false);
                        informDialog.setProgressNumberFormat(null);

                        // Create cancel button
                        informDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, "Cancel",
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Closes the fragment itself. The button also closes
                                    // informDialog, so the next poll run finds it not showing and
                                    // stops.
                                    dismiss();
                                }
                            });

                        informDialog.show();

                        pollCount = 0;
                        // The first check runs as soon as possible instead of waiting one second.
                        handler.post(pollRunnable);
                    }
                }
            }
        };
    }

    /**
     * Checks only the info values already held in memory, without sending anything. Any non-zero
     * id that parses is accepted here, unlike the 1000 to 9999999999 range used by add and remove.
     */
    private void verifyEosId() {
        int numChecked;
        boolean allAuthorized;
        boolean allUnauthorized;
        long authorizedId;

        if (activity.getEosNetwork().getDeviceSelection().getCount() == 0) {

            Toast.makeText(activity, "Please select at least one device", Toast.LENGTH_SHORT).show();
            return;
        }

        authorizedId = 0;
        //noinspection EmptyCatchBlock
        try {

            authorizedId = Long.parseLong( eosIdInput.getText().toString() );

        } catch( Exception ignored ) { }

        if ( authorizedId == 0 ) {

            Toast.makeText(activity, "Please fill in a correct EOS id", Toast.LENGTH_SHORT).show();

        } else {

            numChecked = 0;
            allAuthorized = true;
            allUnauthorized = true;

            for ( Device device : activity.getEosNetwork().getDeviceSelection().getDevices() ) {

                if ( device.getType().getGeneration() >= 2 ) { // BLE Manager supported

                    // A slot equal to Long.MAX_VALUE is treated as not yet known. Such a device is
                    // skipped and not counted, so it does not affect the result flags.
                    if ( ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE0 ) == Long.MAX_VALUE ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE1 ) == Long.MAX_VALUE ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE2 ) == Long.MAX_VALUE ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE3 ) == Long.MAX_VALUE ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE4 ) == Long.MAX_VALUE ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE5 ) == Long.MAX_VALUE ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE6 ) == Long.MAX_VALUE ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE7 ) == Long.MAX_VALUE ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE8 ) == Long.MAX_VALUE ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE9 ) == Long.MAX_VALUE ) ) {

                        // not all fields are available, inform user
                        Toast.makeText(activity, "Unable to check device: " + device.getId() + " Please add or remove first, or check advanced info screen.", Toast.LENGTH_SHORT).show();
                        continue;
                    }

                    // The id counts as present if any of the ten stored-device slots equals it.
                    if ( ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE0 ) == authorizedId ) ||
                            ( device.getInfoValue(InfoParam.EOS_INFO_BLE_STORED_DEVICE1) == authorizedId ) ||
                            ( device.getInfoValue(InfoParam.EOS_INFO_BLE_STORED_DEVICE2) == authorizedId ) ||
                            ( device.getInfoValue(InfoParam.EOS_INFO_BLE_STORED_DEVICE3) == authorizedId ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE4 ) == authorizedId ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE5 ) == authorizedId ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE6 ) == authorizedId ) ||
                            ( device.getInfoValue(InfoParam.EOS_INFO_BLE_STORED_DEVICE7) == authorizedId ) ||
                            ( device.getInfoValue(InfoParam.EOS_INFO_BLE_STORED_DEVICE8) == authorizedId ) ||
                            ( device.getInfoValue( InfoParam.EOS_INFO_BLE_STORED_DEVICE9 ) == authorizedId ) ) {

                        allUnauthorized = false;

                    } else {

                        allAuthorized = false;
                    }

                    numChecked++;
                }
            }

            String msg;
            // Both flags stay true when nothing was checked, so this case must be tested first.
            // For two devices where only one holds the id, both flags become false and the mixed
            // message is chosen.
            if ( numChecked == 0 ) {

                msg = "No EOS2 devices to verify";

            } else if ( allUnauthorized && !allAuthorized ) {

                msg = "All devices have EOS id " + authorizedId + ": NOT AUTHORIZED";

            } else if ( allAuthorized && !allUnauthorized ) {

                msg = "All devices have EOS id " + authorizedId + ": AUTHORIZED";

            } else {

                msg = "No matching authorization between devices. Please retry or check manually";
            }

            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Syncs the device at syncIndex and moves to the next one through listener callbacks or direct
     * calls. It reads the selection's id list again on each step. Progress is syncIndex over the
     * count, for example 2 of 4 gives 50 percent.
     */
    private void syncDeviceData( final int syncIndex ) {
        Device device;
        ArrayList<Long> deviceIds;
        ArrayList<Device> deviceList;
        ArrayList<EosParameter> parameterList;
        SyncManager.Listener syncListener;

        deviceIds = activity.getEosNetwork().getDeviceSelection().getDeviceIds();
        // Past the last device: the progress dialog is filled to 100 and dismissed, and the chain
        // ends.
        if (syncIndex >= deviceIds.size()) {

            if (progressDialog != null) {

                progressDialog.setProgress(100);
                progressDialog.dismiss();
            }

            return;
        }

        if (progressDialog != null) progressDialog.setProgress( (int)(( (double)syncIndex / deviceIds.size() ) * 100.0) );

        // When the selection no longer has a device for this id, the chain stops here and does not
        // move on.
        device = activity.getEosNetwork().getDeviceSelection().getDevice( deviceIds.get(syncIndex) );
        if ( device == null ) return;

        deviceList = new ArrayList<>();
        deviceList.add( device );

        parameterList = new ArrayList<>();
        // Devices below generation 2 get an empty list and are passed over by the isEmpty branch
        // below.
        if ( device.getType().getGeneration() >= 2 ) { // BLE Manager supported

            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE0 );
            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE1 );
            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE2 );
            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE3 );
            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE4 );
            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE5 );
            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE6 );
            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE7 );
            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE8 );
            parameterList.add( InfoParam.EOS_INFO_BLE_STORED_DEVICE9 );
            parameterList.add( InfoParam.EOS_INFO_BLE_DEVICE_WRITE_POINTER );
        }

        // Only onFailed and onIdle move the chain forward; the other callbacks do nothing.
        syncListener = new SyncManager.Listener() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onProgress(int done) {
            }

            @Override
            public void onItemDone( Device device, int side ) {
            }

            @Override
            public void onFailed( ArrayList<Long> deviceIds ) {
                String msg;

                msg = "";
                // Joins the failed ids with commas and no spaces; for example ids 12 and 34 give
                // "12,34".
                for (Long id : deviceIds){
                    if ( ! msg.equals("") ) msg = msg + ",";
                    msg = msg + Long.toString(id);
                }

                Toast.makeText(activity, "Downloading all data for the following device(s) failed: " + msg, Toast.LENGTH_SHORT).show();

                // A failed device is reported and then skipped, so one failure does not stop the
                // rest.
                syncDeviceData(syncIndex + 1);
            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onIdle() { // continue with the next device

                syncDeviceData(syncIndex + 1);
            }
        };

        // With nothing to read, the next device is started directly. Otherwise only this one
        // device and its parameter list are handed to the sync manager, and its listener continues
        // the chain.
        if ( parameterList.isEmpty() ) {

            syncDeviceData(syncIndex + 1);

        } else {

            ( (EosManagerMainActivity) getActivity() ).getEosNetwork().getSyncManager().syncDevices(
                deviceList,
                parameterList,
                activity, // context
                activity.getEosNetwork(),
                syncListener, // listener
                false );
        }
    }

    /**
     * Inflates the layout, caches the activity and the input field, and wires the three buttons
     * before the dialog is returned.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.manager_management_dialog, null);
        builder.setView(v);
        builder.setCancelable(false);

        // The listener is empty; an AlertDialog button closes its dialog on its own.
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // nothing to do; the dialog closes itself
            }
        });

        // Get views
        activity =  (EosManagerMainActivity)getActivity();
        eosIdInput = (EditText) v.findViewById(R.id.managerdialog_eosid_input);
        Button managerAdd = (Button) v.findViewById(R.id.managerdialog_add);
        Button managerRemove = (Button) v.findViewById(R.id.managerdialog_remove);
        Button managerVerify = (Button) v.findViewById(R.id.managerdialog_verify);

        // Set button listeners
        managerAdd.setOnClickListener( createEosIdClickListener(true ) );
        managerRemove.setOnClickListener(createEosIdClickListener(false ) );
        managerVerify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyEosId();
            }
        });

        // Create dialog
        Dialog dialog = builder.create();
        // Together with setCancelable(false), this means the dialog closes only through its Close
        // button.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Dismisses the progress dialog, then stops and resets the activity network's task manager and
     * sync manager, so a download that is still running does not continue after the fragment
     * stops.
     */
    @Override
    public void onStop() {

        super.onStop();

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        ((EosManagerMainActivity)getActivity()).getEosNetwork().getTaskManager().stop();
        ((EosManagerMainActivity)getActivity()).getEosNetwork().getSyncManager().stop();
        ((EosManagerMainActivity)getActivity()).getEosNetwork().getTaskManager().reset();
        ((EosManagerMainActivity)getActivity()).getEosNetwork().getSyncManager().reset();
    }
}
