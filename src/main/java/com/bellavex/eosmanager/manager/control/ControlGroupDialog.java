/*
 * A dialog fragment that lists the devices of one group and lets the user fetch each device's
 * motion, light and level sharing configuration when any of it has not been downloaded yet.
 * onCreateDialog finds the group from the "groupid" argument, wires the list adapter, download
 * button, status text and checkbox, then calls updateDataStatus to decide whether the button is
 * shown. The button opens a progress dialog and calls downloadFrom(0), which syncs one device at a
 * time; the sync listener's onIdle or onFailed callback calls downloadFrom with the next index
 * until the list is exhausted. The onlySelected flag is shared by both methods so they walk the
 * same id list, and onStop dismisses the progress dialog and detaches the sync managers.
 */
package com.bellavex.eosmanager.manager.control;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceGroup;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.field.param.eos.EosConfig;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

/**
 * Controller dialog to show all available motion / presence / light data in a group.
 * It might require the data to be downloaded, hence the button to download all data.
 */
public class ControlGroupDialog extends DialogFragment {

    /** Group being shown */
    int groupId;

    /** Main activity */
    private EosManagerMainActivity activity;

    /** Pointer to group */
    private DeviceGroup group;

    /** List view */
    private ListView listView;

    /** Adapter */
    private GroupListAdapter adapter;

    /**
     * Made visible by updateDataStatus while any checked parameter still reads Long.MAX_VALUE, and
     * hidden again once nothing is missing or when a sync reports onFinished.
     */
    private Button getDataButton;

    /**
     * Shows "All data available." only in the case where the download button is hidden; the two
     * views are never visible together after updateDataStatus.
     */
    private TextView statusText;

    /**
     * Mirrors the checkbox; when true, both updateDataStatus and downloadFrom use the group's
     * selected device ids instead of all of them.
     */
    private boolean onlySelected = false;

    /**
     * Created anew for each download run by the button handler; stays null before the first run
     * and is set back to null in onStop, which is why downloadFrom checks it before each use.
     */
    private ProgressDialog progressDialog;

    /**
     * The group id travels in the arguments bundle under "groupid", the same key onCreateDialog
     * reads, so a fragment recreated by the framework still knows its group.
     */
    static ControlGroupDialog newInstance(int groupId) {
        ControlGroupDialog dialog = new ControlGroupDialog();
        Bundle args = new Bundle();
        args.putInt("groupid", groupId);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * The activity field is only set in onCreateDialog, so a call before that returns without
     * touching the views, which would also still be null.
     */
    private void updateDataStatus() {
        if (activity == null) {
            return;
        }
        // Each flag starts true and can only be cleared, so one missing parameter on any device
        // marks its category as incomplete; for example, two devices where only the second has
        // motion external groups at Long.MAX_VALUE leave motionDataOK false and keep the button
        // visible.
        boolean motionDataOK = true;
        boolean lightDataOK = true;
        boolean levelDataOK = true;
        ArrayList<Long> deviceIds;

        // Use only the selected devices if requested
        if (onlySelected) {
            deviceIds = group.getSelectedDeviceIds();
        } else {
            deviceIds = group.getDeviceIds();
        }

        // A value of Long.MAX_VALUE marks a parameter that has not been downloaded yet
        for (long deviceId : deviceIds) {
            Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceId);
            // Each first-generation family reads its parameters through its own definition class,
            // while every type not listed falls to the sensor-sharing parameters in the default
            // branch; this switch has to list the same parameters as the one in downloadFrom, or
            // the button will stay visible after a download or hide too early.
            switch (device.getType()) {
                case BEVER_AMBIENTE_FIRST_GEN:
                    if (device.getParameterValue(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) {
                        motionDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParameter.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) {
                        lightDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParameter.CONF_LIGHT_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) {
                        lightDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED) == Long.MAX_VALUE) {
                        levelDataOK = false;
                    }
                    break;
                case BEVER_LUCI_FIRST_GEN:
                    if (device.getParameterValue(EosConf.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) {
                        motionDataOK = false;
                    }
                    if (device.getParameterValue(EosConf.CONF_MOTION_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) {
                        motionDataOK = false;
                    }
                    if (device.getParameterValue(EosConf.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) {
                        lightDataOK = false;
                    }
                    if (device.getParameterValue(EosConf.CONF_LIGHT_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) {
                        lightDataOK = false;
                    }
                    if (device.getParameterValue(EosConf.CONF_EXT_LEVEL_SENSORS_GROUPS_USED) == Long.MAX_VALUE) {
                        levelDataOK = false;
                    }
                    break;
                case BEVER_RGB_LUCI_FIRST_GEN:
                    if (device.getParameterValue(EosConfig.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) {
                        motionDataOK = false;
                    }
                    if (device.getParameterValue(EosConfig.CONF_MOTION_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) {
                        motionDataOK = false;
                    }
                    if (device.getParameterValue(EosConfig.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM) == Long.MAX_VALUE) {
                        lightDataOK = false;
                    }
                    if (device.getParameterValue(EosConfig.CONF_LIGHT_EXTERNAL_GROUPS_USED) == Long.MAX_VALUE) {
                        lightDataOK = false;
                    }
                    if (device.getParameterValue(EosConfig.CONF_EXT_LEVEL_SENSORS_GROUPS_USED) == Long.MAX_VALUE) {
                        levelDataOK = false;
                    }
                    break;
                // Bridges, Elena units and unknown devices have no checked parameters, so they can
                // never keep the download button visible.
                case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                case BEVER_ELENA_FIRST_GEN:
                case UNKNOWN:
                    // Do nothing
                    break;
                default:
                    // Devices with sensor sharing parameters
                    if (device.getParameterValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED) == Long.MAX_VALUE) {
                        levelDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM) == Long.MAX_VALUE) {
                        levelDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS) == Long.MAX_VALUE) {
                        levelDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED) == Long.MAX_VALUE) {
                        lightDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM) == Long.MAX_VALUE) {
                        lightDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS) == Long.MAX_VALUE) {
                        lightDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED) == Long.MAX_VALUE) {
                        motionDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM) == Long.MAX_VALUE) {
                        motionDataOK = false;
                    }
                    if (device.getParameterValue(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS) == Long.MAX_VALUE) {
                        motionDataOK = false;
                    }
                    break;
            }
        }
        // Only when all three categories are complete is the button swapped for the status text.
        if (motionDataOK && lightDataOK && levelDataOK) {
            // All data available
            getDataButton.setVisibility(View.INVISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText("All data available.");
        } else {
            // Still missing data
            getDataButton.setVisibility(View.VISIBLE);
            statusText.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Handles one device at the given index and moves on to the next only from a listener callback
     * or by a direct call, so at most one SyncManager.start from this chain is pending at a time.
     * The id list is read again on every step, so toggling the checkbox during a run changes which
     * list the remaining indices refer to.
     */
    private void downloadFrom(int index) {
        ArrayList<Long> deviceIds;
        // Use only the selected devices if requested
        if (onlySelected) {
            deviceIds = group.getSelectedDeviceIds();
        } else {
            deviceIds = group.getDeviceIds();
        }
        // An index at or past the list size ends the run, which also covers an empty group:
        // downloadFrom(0) closes the progress dialog at once and refreshes the list and status.
        if (index >= deviceIds.size()) {
            // All done! Close the progress dialog
            if (progressDialog != null) {
                progressDialog.setProgress(100);
                progressDialog.dismiss();
            }
            adapter.notifyDataSetChanged();
            // Recheck all data availability
            updateDataStatus();
            return;
        }

        if (progressDialog != null) {
            // Progress is the share of devices already passed, e.g. index 3 of 4 devices gives 75;
            // 100 is only set in the finishing branch above.
            progressDialog.setProgress((int) ((double) index / (double) deviceIds.size() * 100.0));
        }

        Device device = activity.getEosNetwork().getDeviceList().getDevice(deviceIds.get(index));
        // Do not download data for demo units
        if (device.getType() == DeviceType.BEVER_LUCI_DEMO_SECOND_GEN || device.getType() == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
            downloadFrom(index + 1);
            return;
        }

        // The sync manager takes a list of devices, so the single device is wrapped in a
        // one-element list.
        ArrayList<Device> devices = new ArrayList<>();
        devices.add(device);

        ArrayList<EosParameter> params = new ArrayList<>();

        // Same per-type parameter sets as updateDataStatus, except that the default branch also
        // fetches the six InfoParam capability values, which updateDataStatus does not check.
        switch (device.getType()) {
            case BEVER_AMBIENTE_FIRST_GEN:
                params.add(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED);
                params.add(ConfigParameter.CONF_PLB_DLS_EXTERNAL_GROUPS_TO_INFORM);
                params.add(ConfigParameter.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                params.add(ConfigParameter.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                break;
            case BEVER_LUCI_FIRST_GEN:
                params.add(EosConf.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                params.add(EosConf.CONF_MOTION_EXTERNAL_GROUPS_USED);
                params.add(EosConf.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                params.add(EosConf.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                params.add(EosConf.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                break;
            case BEVER_RGB_LUCI_FIRST_GEN:
                params.add(EosConfig.CONF_LOCAL_PIR_EXTERNAL_GROUPS_TO_INFORM);
                params.add(EosConfig.CONF_MOTION_EXTERNAL_GROUPS_USED);
                params.add(EosConfig.CONF_LOCAL_DLS_EXTERNAL_GROUPS_TO_INFORM);
                params.add(EosConfig.CONF_LIGHT_EXTERNAL_GROUPS_USED);
                params.add(EosConfig.CONF_EXT_LEVEL_SENSORS_GROUPS_USED);
                break;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
            case BEVER_ELENA_FIRST_GEN:   // Do not download data for Elenas.
            case UNKNOWN:
                // Download nothing
                break;
            default:
                params.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_GROUPS_USED);
                params.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_EXT_NETWORKS_TO_INFORM);
                params.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LEVEL_SHARED_TO_EXT_GROUPS);
                params.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_GROUPS_USED);
                params.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_EXT_NETWORKS_TO_INFORM);
                params.add(ConfigParam.EOS_CONF_SENSOR_SHARING_LIGHT_SHARED_TO_EXT_GROUPS);
                params.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_GROUPS_USED);
                params.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_EXT_NETWORKS_TO_INFORM);
                params.add(ConfigParam.EOS_CONF_SENSOR_SHARING_MOTION_SHARED_TO_EXT_GROUPS);
                params.add(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LEVEL);
                params.add(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LEVEL);
                params.add(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_LIGHT);
                params.add(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_LIGHT);
                params.add(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_SHARE_MOTION);
                params.add(InfoParam.EOS_INFO_SENSOR_SHARE_CAN_USE_EXT_MOTION);
                break;
        }

        // A new listener is made for each device and captures this call's index, so onFailed and
        // onIdle each continue from exactly the next device.
        SyncManager.Listener downloadListener = new SyncManager.Listener() {
            @Override
            public void onFinished() {
                // Hides both views during the run; the updateDataStatus call after the last device
                // sets the final state.
                getDataButton.setVisibility(View.INVISIBLE);
                statusText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onItemDone(Device device, int remainingItems) {

            }

            @Override
            public void onFailed(ArrayList<Long> deviceIdsThatFailed) {
                // Joins the failed ids with commas and no spaces; ids 12 and 40 give "12,40".
                String ids = "";

                for (long id : deviceIdsThatFailed) {
                    if (!ids.equals("")) {
                        ids = ids + ",";
                    }
                    ids = ids + Long.toString(id);
                }
                // A failure is only reported, not retried: the chain then continues with the next
                // device, so one bad device does not stop the run.
                Toast.makeText(activity, "Downloading all data for the following device(s) failed: " + ids, Toast.LENGTH_SHORT).show();

                // Do the next step
                downloadFrom(index + 1);
            }

            @Override
            public void onCancelled() {

            }

            // On success the chain advances from here.
            @Override
            public void onIdle() {
                // Do the next step
                downloadFrom(index + 1);
            }
        };

        if (params.isEmpty()) {
            // Nothing to do for this module
            downloadFrom(index + 1);
        } else {
            EosManagerMainActivity mainActivity = (EosManagerMainActivity) getActivity();
            mainActivity.getEosNetwork().getSyncManager().start(devices, params, activity, activity.getEosNetwork(), downloadListener, true);
        }
    }

    /**
     * The button, status text and adapter must be assigned before updateDataStatus is first called
     * at the end of the group branch, since that method writes to the views without null checks.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.control_devicegroup_dialog, null);
        builder.setView(dialogView);
        // Together with setCanceledOnTouchOutside(false) below, back presses and outside taps do
        // not close the dialog, leaving the Close button; its listener is empty because
        // AlertDialog dismisses itself after a button click.
        builder.setCancelable(false);
        builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // do nothing
            }
        });

        groupId = getArguments().getInt("groupid");

        activity = (EosManagerMainActivity) getActivity();
        group = activity.getEosNetwork().getGroupList().findGroup(groupId);
        // With no group, none of the views are wired up: the layout is shown with an empty list
        // and a button that has no listener, and updateDataStatus is never called.
        if (group == null) {
            // No group by this ID. :(
        } else {
            TextView title = (TextView) dialogView.findViewById(R.id.controlgroupdialog_title);
            title.setText("Details of group " + Long.toString(groupId) + " ");

            listView = (ListView) dialogView.findViewById(R.id.controlgroupdialog_listview);
            // The adapter is given the group id and builds its own rows from it.
            adapter = new GroupListAdapter((EosManagerMainActivity) getActivity(), groupId);
            listView.setAdapter(adapter);

            getDataButton = (Button) dialogView.findViewById(R.id.controlgroupdialog_getdata);
            statusText = (TextView) dialogView.findViewById(R.id.controlgroupdialog_download_text);

            getDataButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Start download
                    if (group == null) {
                        return; // Nothing to do here...
                    }

                    // The progress dialog cannot be cancelled or closed by a tap outside it, so
                    // the user cannot start a second run while one is in progress.
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    progressDialog.setCancelable(false);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setTitle("Please wait..");
                    progressDialog.setMessage("Downloading all data");
                    progressDialog.setProgress(0);
                    progressDialog.show();

                    downloadFrom(0);
                }
            });

            CheckBox onlySelectedCheckbox = (CheckBox) dialogView.findViewById(R.id.controlgroupdialog_only_selected);

            // Checking the box also switches the adapter to its extended rows, and the status is
            // recomputed for the newly chosen id list.
            onlySelectedCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Update the boolean
                    onlySelected = isChecked;

                    // Update the view
                    if (adapter != null) {
                        adapter.setShowExtended(isChecked);
                    }

                    // Go through all items and check if all data is loaded
                    updateDataStatus();
                }
            });

            // Go through all items and check if all data is loaded
            updateDataStatus();

        }


        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    /**
     * Stopping the fragment ends any run in progress: the progress dialog is dismissed and set to
     * null so later downloadFrom calls skip it. The secondary sync manager is cancelled, the main
     * sync manager is told it was cancelled, and both have their listeners cleared so no callback
     * starts another device.
     */
    @Override
    public void onStop() {
        super.onStop();
        // The status is only refreshed when a run was in progress, since otherwise nothing has
        // changed since the last check.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
            updateDataStatus();
        }
        ((EosManagerMainActivity) getActivity()).getEosNetwork().getSecondarySyncManager().cancel();
        ((EosManagerMainActivity) getActivity()).getEosNetwork().getSyncManager().onCancelled();
        ((EosManagerMainActivity) getActivity()).getEosNetwork().getSecondarySyncManager().clearListener();
        ((EosManagerMainActivity) getActivity()).getEosNetwork().getSyncManager().clearListener();
    }
}
