/*
 * Shows package and feature status for every generation 2 or higher device in the network's device
 * store, next to a list of feature tokens for the current user. onCreateDialog builds the views,
 * collects the devices and calls updateControls once. The get-data button opens a progress dialog
 * and starts requestDataFrom(0), which syncs one device at a time; the sync listener's onIdle or
 * onFailed moves on to the next index. Past the last device it closes the progress dialog and
 * calls updateControls again. hasAllData counts a parameter equal to Long.MAX_VALUE as missing,
 * and the trial checkbox is enabled only when no device is missing data and the user's flags are
 * nonzero. onStop stops transfers, cancels the sync and clears its listener.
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
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.packages.ConfigSupport;
import com.bellavex.eosmanager.eos.packages.PackageType;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.FeatureTokensAdapter;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;

import java.util.ArrayList;

public class ControlDeviceGroupFeatureDialog extends DialogFragment {
	/**
	 * Set in onCreateDialog; updateControls does nothing while this is still null.
	 */
	private EosManagerMainActivity mainActivity;

	private FeatureTokensAdapter licenseAdapter;

	/**
	 * Filled once in onCreateDialog with devices of generation 2 or higher; requestDataFrom walks
	 * it by position and updateControls checks every entry.
	 */
	private ArrayList<Device> devices = new ArrayList<>();        // only v2 and higher

	private ListView groupListView;
	private FeatureAdapter groupAdapter;
	private TextView downloadText;
	private Button getDataButton;
	private CheckBox enableTrialCheckBox;
	/**
	 * Null until the get-data button is pressed and reset to null in onStop, so each use checks
	 * for null first.
	 */
	private ProgressDialog progressDialog;


	/**
	 * Handles one device per call and continues the chain by recursion. Skipped devices recurse at
	 * once; synced devices continue later from the listener's onIdle or onFailed, so only one sync
	 * runs at a time.
	 */
	private void requestDataFrom(final int index) {
		// End of the chain, also reached at once when devices is empty: the progress dialog is
		// closed and the list and controls are rebuilt from the values now stored on the devices.
		if (index >= devices.size()) {
			if (progressDialog != null) {
				progressDialog.setProgress(100);
				progressDialog.dismiss();
			}
			if (groupAdapter != null) {
				groupAdapter.notifyDataSetChanged();
			}
			updateControls();
			return;
		}
		if (progressDialog != null) {
			// Progress is the share of devices already passed, for example index 1 of 4 devices
			// gives (1 / 4.0) * 100 = 25.
			progressDialog.setProgress((int) ((index/((double)devices.size()))*100));
		}

		final Device device = devices.get(index);

		// Skip devices whose data can't be requested
		if (!device.isDataRequestable()) {
			// Not-requestable devices count as complete in hasAllData, so skipping them does not
			// leave the get-data button visible.
			requestDataFrom(index + 1);
			return;
		}

		// Demo devices are skipped
		if (device.getType() == DeviceType.BEVER_LUCI_DEMO_SECOND_GEN
				|| device.getType() == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
			// hasAllData also returns true for these two demo types, so skipping them here keeps
			// the two methods in step.
			requestDataFrom(index + 1);
			return;
		}

		// The sync gets a list holding only this device, so each listener callback belongs to
		// exactly this index.
		final ArrayList<Device> deviceList = new ArrayList<>();
		deviceList.add(device);

		final ArrayList<EosParameter> parameters = new ArrayList<>();
		// Every entry of devices passed the same generation test in onCreateDialog; for any other
		// device parameters would stay empty and the check below would skip it.
		if (device.getType().getGeneration() >= 2) {
			parameters.add(InfoParam.EOS_INFO_FEATURES_ENABLED);
			parameters.add(InfoParam.EOS_INFO_FEATURES_TRIAL_USED);
			parameters.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);

			// Collect the distinct package indices of the device
			final ArrayList<Integer> packageIndexList = new ArrayList<>();
			// Takes the union of the indices for every PackageType, keeping first-seen order and
			// dropping duplicates; for example [0, 2] and then [2, 3] give [0, 2, 3].
			for (PackageType packageType : PackageType.values()) {
				ArrayList<Integer> deviceIndices = ConfigSupport.getPackageIndices(device, packageType);
				for (final int deviceIndex : deviceIndices) {
					if (!packageIndexList.contains(deviceIndex)) {
						packageIndexList.add(deviceIndex);
					}
				}
			}
			// Each index adds its matching per-feature parameter; an index outside 0 to 30 adds
			// nothing and is also not checked in hasAllData.
			for(final int deviceIndex : packageIndexList) {
				if (deviceIndex == 0) parameters.add(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M);    // indices 0 - 30
				if (deviceIndex == 1) parameters.add(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 2) parameters.add(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 3) parameters.add(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 4) parameters.add(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 5) parameters.add(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 6) parameters.add(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 7) parameters.add(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 8) parameters.add(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 9) parameters.add(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 10) parameters.add(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 11) parameters.add(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 12) parameters.add(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 13) parameters.add(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 14) parameters.add(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 15) parameters.add(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 16) parameters.add(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 17) parameters.add(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 18) parameters.add(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 19) parameters.add(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 20) parameters.add(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 21) parameters.add(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 22) parameters.add(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 23) parameters.add(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 24) parameters.add(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 25) parameters.add(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 26) parameters.add(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 27) parameters.add(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 28) parameters.add(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 29) parameters.add(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M);
				if (deviceIndex == 30) parameters.add(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M);
			}
		}

		// Reached with an empty list only when the generation test above fails; there is nothing
		// to request, so the chain moves on.
		if (parameters.isEmpty()) {
			requestDataFrom(index + 1);
			return;
		}

		// Only onIdle and onFailed call requestDataFrom for the next index; onCancelled does
		// nothing, so a cancelled sync ends the chain without closing the progress dialog here.
		final SyncManager.Listener syncManagerListener = new SyncManager.Listener() {
			@Override
			public void onItemDone(Device device, int progress) {
			}

			@Override
			public void onIdle() {
				requestDataFrom(index + 1);
			}

			@Override
			public void onCancelled() {
			}

			@Override
			public void onFailed(ArrayList<Long> failedDeviceIds) {
				// Joins the failed ids with commas and no spaces, for example ids 12 and 34 give
				// "12,34".
				String failedDevicesString = "";
				for (Long failedDeviceId : failedDeviceIds) {
					if (!failedDevicesString.equals(""))
						failedDevicesString += ",";
					failedDevicesString += Long.toString(failedDeviceId);
				}
				Toast.makeText(mainActivity, "Downloading data for the following device(s) failed: " + failedDevicesString, Toast.LENGTH_SHORT).show();
				// A failed device does not stop the walk; the remaining devices are still
				// requested.
				requestDataFrom(index + 1);
			}

			@Override
			public void onFinished() {
				// These views are hidden here, but the updateControls call at the end of the chain
				// sets their visibility again.
				getDataButton.setVisibility(View.INVISIBLE);
				downloadText.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onProgress(int progress) {
			}
		};

		((EosManagerMainActivity) getActivity()).getEosNetwork().getSyncManager().start(deviceList, parameters, mainActivity, mainActivity.getEosNetwork(), syncManagerListener, true);
	}

	// Returns true if all needed data of the device is available
	private boolean hasAllData(final Device device) {
		// A device whose data can't be requested must not block the all-data state, so it counts
		// as complete.
		if (!device.isDataRequestable()) {
			return true;
		}

		// Unknown, first-generation and demo types are never requested by requestDataFrom, so they
		// count as complete here.
		switch (device.getType()) {
			case UNKNOWN:
			case BEVER_LUCI_FIRST_GEN:
			case BEVER_RGB_LUCI_FIRST_GEN:
			case BEVER_AMBIENTE_FIRST_GEN:
			case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
			case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
			case BEVER_ELENA_FIRST_GEN:
			case BEVER_LUCI_DEMO_SECOND_GEN:
			case BEVER_AMBIENTE_DEMO_SECOND_GEN:
				return true;
		}

		// A value of Long.MAX_VALUE counts as not yet downloaded.
		if (device.getParamValue(InfoParam.EOS_INFO_FEATURES_ENABLED) == Long.MAX_VALUE) {
			return false;
		}
		if (device.getParamValue(InfoParam.EOS_INFO_FEATURES_TRIAL_USED) == Long.MAX_VALUE) {
			return false;
		}
		if (device.getParamValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) {
			return false;
		}


		// Collect the distinct package indices of the device
		final ArrayList<Integer> packageIndexList = new ArrayList<>();
		// Builds the same index list as requestDataFrom, so the values checked here are the ones
		// that method requests; the two lists must change together.
		for (PackageType packageType : PackageType.values()) {
			ArrayList<Integer> deviceIndices = ConfigSupport.getPackageIndices(device, packageType);
			for (final int index : deviceIndices) {
				if (!packageIndexList.contains(index)) {
					packageIndexList.add(index);
				}
			}
		}
		// Any listed index whose feature value is still Long.MAX_VALUE makes the device
		// incomplete.
		for(final int index : packageIndexList) {
			if (index == 0 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)   // indices 0 - 30
				return false;
			if (index == 1 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 2 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 3 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 4 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 5 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 6 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 7 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 8 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 9 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 10 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 11 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 12 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 13 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 14 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 15 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 16 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 17 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 18 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 19 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 20 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 21 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 22 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 23 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 24 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 25 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 26 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 27 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 28 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 29 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
			if (index == 30 && device.getParamValue(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE)
				return false;
		}

		return true;
	}

	/**
	 * Recomputes the button, text and trial checkbox from the values currently stored on the
	 * devices; it runs after dialog creation, after each download walk and in onStop.
	 */
	private void updateControls() {
		if (mainActivity == null) {
			return;
		}

		// Update button and text
		boolean hasAllData = true;
		// No early exit: one incomplete device makes the result false, and an empty device list
		// leaves it true.
		for (final Device device : this.devices) {
			if (!hasAllData(device))
				hasAllData = false;
		}

		if (hasAllData) {
			this.getDataButton.setVisibility(View.INVISIBLE);
			this.downloadText.setVisibility(View.VISIBLE);
			this.downloadText.setText("All data available.");
			this.enableTrialCheckBox.setVisibility(View.VISIBLE);
			this.enableTrialCheckBox.setEnabled(true);
		} else {
			this.getDataButton.setVisibility(View.VISIBLE);
			this.downloadText.setVisibility(View.INVISIBLE);
			// The checkbox is disabled but its visibility is left unchanged in this branch.
			this.enableTrialCheckBox.setEnabled(false);
		}

		// The user's flags value is used as the trial length in hours. This step must run after
		// the block above, because zero disables the checkbox even when all data is present.
		final int trialHours = mainActivity.getUserInfo().flags;
		if (trialHours == 0) {
			this.enableTrialCheckBox.setEnabled(false);
			this.enableTrialCheckBox.setText("No permissions to set trial");
		} else if (trialHours == 1) {
			this.enableTrialCheckBox.setText("Allow to set trial (" + trialHours + " hour)");
		} else {
			this.enableTrialCheckBox.setText("Allow to set trial (" + trialHours + " hours)");
		}
	}

	/**
	 * Both adapters are created in onCreateDialog, so this works only after the dialog has been
	 * built.
	 */
	public void refresh() {
		this.licenseAdapter.notifyDataSetChanged();
		this.groupAdapter.notifyDataSetChanged();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		View dialogView = getActivity().getLayoutInflater().inflate(R.layout.control_devicegroupfeature_dialog, null);
		builder.setView(dialogView);
		// The dialog can't be cancelled by the back button or by touching outside (see below); the
		// Close button's listener is empty and the button simply closes the dialog.
		builder.setCancelable(false);
		builder.setPositiveButton("Close", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {
			}
		});


		// Assigned before the adapters below, which receive it as their context.
		mainActivity = (EosManagerMainActivity) getActivity();

		((TextView) dialogView.findViewById(R.id.controlfeaturegroupdialog_title)).setText("Package overview");
		((TextView) dialogView.findViewById(R.id.controlfeature_explain_text)).setText("Package 1: Premium \nPackage 2: Sensor Sharing\nPackage 3: Bridge Connect\nPackage 4: Data Export\nPackage 5: Emergency Lighting");

		final ListView localLicensesListView = (ListView) dialogView.findViewById(R.id.controlfeaturelocallicenses_listview);
		this.licenseAdapter = new FeatureTokensAdapter(mainActivity, mainActivity.getUserInfo().name);
		localLicensesListView.setAdapter(this.licenseAdapter);

		CheckBox onlySelectedCheckBox = (CheckBox) dialogView.findViewById(R.id.controlfeaturedialog_only_selected);
		// The checked state is passed straight to setShowAllDevices; the null check covers a
		// change before groupAdapter is assigned a few lines below.
		onlySelectedCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(ControlDeviceGroupFeatureDialog.this.groupAdapter != null) {
					ControlDeviceGroupFeatureDialog.this.groupAdapter.setShowAllDevices(isChecked);
				}
			}
		});

		this.groupListView = (ListView) dialogView.findViewById(R.id.controlfeaturegroupdialog_listview);
		this.groupAdapter = new FeatureAdapter(mainActivity, this);
		this.groupListView.setAdapter(this.groupAdapter);


		this.downloadText = (TextView) dialogView.findViewById(R.id.controlfeaturegroupdialog_download_text);
		this.getDataButton = (Button) dialogView.findViewById(R.id.controlfeaturegroupdialog_getdata);
		this.getDataButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new progress dialog is created on each press, and the walk always restarts
				// from the first device.
				progressDialog = new ProgressDialog(mainActivity);
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.setCancelable(false);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setTitle("Please wait..");
				progressDialog.setMessage("Downloading all data");
				progressDialog.setProgress(0);
				progressDialog.show();
				requestDataFrom(0);
			}
		});
		this.enableTrialCheckBox = (CheckBox) dialogView.findViewById(R.id.controlfeaturegroupdialog_enabletrial);
		// Shows a hint to download the data first while the checkbox is disabled.
		this.enableTrialCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!enableTrialCheckBox.isEnabled()) {
					Toast.makeText(mainActivity, "Please get all detailed info...", Toast.LENGTH_SHORT).show();
				}
			}
		});
		// The checked state is forwarded to the adapter, which decides whether a trial may be set.
		this.enableTrialCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				groupAdapter.setTrialAllowed(isChecked);
			}
		});


		// Only devices of generation 2 or higher are kept.
		for (Device device : mainActivity.getEosNetwork().getDeviceStore().getAll()) {
			if (device.getType().getGeneration() >= 2) {
				devices.add(device);
			}
		}

		// Runs before the dialog is shown, so the initial button and checkbox state reflects
		// values the devices already hold.
		updateControls();

		final AlertDialog alertDialog = builder.create();
		alertDialog.setCanceledOnTouchOutside(false);
		return alertDialog;
	}

	@Override
	public void onStop() {
		// Stops feature transfers and cancels the sync before clearing them and the sync listener,
		// then closes the progress dialog and sets it to null. Later requestDataFrom calls then
		// skip the progress updates, and updateControls rebuilds the controls.
		super.onStop();

		((EosManagerMainActivity) getActivity()).getEosNetwork().getFeatureTransfer().stopAll();

		((EosManagerMainActivity) getActivity()).getEosNetwork().getSyncManager().cancel();

		((EosManagerMainActivity) getActivity()).getEosNetwork().getFeatureTransfer().clearAll();
		((EosManagerMainActivity) getActivity()).getEosNetwork().getSyncManager().clearListener();

		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		updateControls();
	}
}
