/*
 * Lists every device that supports feature packages, one row each, and lets the user switch
 * packages on or off for a single device or for all listed devices at once. Row 0 is a fixed
 * header, row 1 holds the "all devices" checkboxes, and every later row is one device. A change
 * goes through setFeatureState or applyFeatureToDevices, which check licenses and trials and then
 * call startUpdate. startUpdate walks the chosen devices one at a time through uploadFeature, and
 * fetchDeviceData then reads the package bits back to settle license counts. The progress dialog
 * and the run state (pendingDevices, currentIndex, selectedPackage, cancelled and the failure
 * lists) are shared fields, so only one run can be in progress at a time.
 */
package com.bellavex.eosmanager.manager.control;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.packages.ConfigSupport;
import com.bellavex.eosmanager.eos.packages.PackageType;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.eos.upload.UploadManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.misc.database.DatabaseHelper;
import com.bellavex.eosmanager.misc.database.DeviceLogStore;

import java.util.ArrayList;

/**
 * List adapter to enable and disable the feature packages of devices.
 */

public class FeatureAdapter extends BaseAdapter
{
	/**
	 * Host activity: the source of the device manager, upload and sync managers, the user's name
	 * and level, and the layout inflater.
	 */
	private EosManagerMainActivity activity;
	/**
	 * When true, every list query uses getAllDevices; otherwise it uses getVisibleDevices. The
	 * same choice is applied in getCount, getView and the package listeners.
	 */
	private boolean showAllDevices;
	/**
	 * When false, enabling a package never offers a trial: a license is used directly, or the user
	 * is told none is available.
	 */
	private boolean trialAllowed;
	/**
	 * Set by the cancel button and cleared in startUpdate after the dialog is shown. While it is
	 * set, the final read-back in fetchDeviceData is skipped.
	 */
	private boolean cancelled;
	/**
	 * Built once in the constructor and reused for every run. startUpdate shows it, and the
	 * fetchDeviceData callbacks or the cancel button dismiss it.
	 */
	private Dialog progressDialog;
	private TextView progressTitle;
	private TextView progressSubtext;
	private ProgressBar progressBar;
	private TextView progressPercent;
	private Button cancelButton;
	/**
	 * Package of the current run. The sync listener in fetchDeviceData reads it after the uploads
	 * finish.
	 */
	private PackageType selectedPackage;
	/**
	 * Devices of the current run, taken from the caller's list in startUpdate. uploadFeature
	 * handles them in order, one per call.
	 */
	private ArrayList<Device> pendingDevices;
	/**
	 * Position in pendingDevices of the device being uploaded. Once it reaches the list size, the
	 * chain of uploadFeature calls stops.
	 */
	private int currentIndex;
	/**
	 * Devices whose enabling upload (unlimited period) reported a failure. onIdle checks them
	 * again after the read-back and charges a license if the package did get switched on.
	 */
	private ArrayList<Device> enableDevices;
	/**
	 * Devices whose disabling upload (period 0) reported a failure. onIdle returns the license if
	 * the package did get switched off.
	 */
	private ArrayList<Device> disableDevices;
	/**
	 * Its refresh is called after each completed device upload.
	 */
	private ControlDeviceGroupFeatureDialog callback;

	/**
	 * These point at the checkboxes of the device row that was inflated most recently. getView
	 * rebinds them just before updateFeatureChecks and setting the listeners, so helpers that use
	 * them are only valid right after that binding.
	 */
	private CheckBox feature1Check;
	private CheckBox feature2Check;
	private CheckBox feature3Check;
	private CheckBox feature4Check;
	private CheckBox feature5Check;

	/**
	 * Labels showing each package's remaining trial time, rebound per row like the checkboxes and
	 * filled by updateTrialLabels.
	 */
	private TextView feature1TrialTime;
	private TextView feature2TrialTime;
	private TextView feature3TrialTime;
	private TextView feature4TrialTime;
	private TextView feature5TrialTime;

	/**
	 * The package checkboxes of row 1, which apply a change to all listed devices. They are
	 * rebound each time that row is built.
	 */
	private CheckBox feature1Select;
	private CheckBox feature2Select;
	private CheckBox feature3Select;
	private CheckBox feature4Select;
	private CheckBox feature5Select;

	/**
	 * Builds the progress dialog once from a custom layout and keeps its widgets, so later runs
	 * only change their text, progress and visibility.
	 */
	public FeatureAdapter(EosManagerMainActivity activity, ControlDeviceGroupFeatureDialog callback)
	{
		super();

		showAllDevices = false;
		trialAllowed = false;
		cancelled = false;
		pendingDevices = new ArrayList<>();
		currentIndex = 0;
		enableDevices = new ArrayList<>();
		disableDevices = new ArrayList<>();

		this.activity = activity;
		this.callback = callback;

		/* build up ProgressDialog */
		AlertDialog.Builder builder = new AlertDialog.Builder(FeatureAdapter.this.activity);

		LayoutInflater inflater = activity.getLayoutInflater();
		View dialogLayout = inflater.inflate(R.layout.dialog_custom_progress, null);
		builder.setView(dialogLayout);

		progressTitle = (TextView) dialogLayout.findViewById(R.id.dialog_progress_text);
		progressSubtext = (TextView) dialogLayout.findViewById(R.id.dialog_progress_subtext);
		progressBar = (ProgressBar) dialogLayout.findViewById(R.id.dialog_progress_bar);
		progressPercent = (TextView) dialogLayout.findViewById(R.id.dialog_progress_perc);
		cancelButton = (Button) dialogLayout.findViewById(R.id.dialog_progress_cancel);
		// The cancel button is always shown, because any run can be cancelled.
		cancelButton.setVisibility(View.VISIBLE);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
			{
				// Moving the index to the end makes any further uploadFeature call return at once,
				// and stops the upload callbacks from chaining to the next device.
				currentIndex = pendingDevices.size();
				cancelled = true;
				progressDialog.dismiss();
				// Also stops the upload in progress on the network side. Because cancelled is set,
				// no read-back follows.
				activity.getEosNetwork().getUploadManager().cancel();
			}
		});
		// Created here but not shown; startUpdate shows it.
		progressDialog = builder.create();
	}

	/**
	 * Changes which device list is used and redraws, so the row count and rows follow the new
	 * source.
	 */
	public void setShowAllDevices(boolean show)
	{
		showAllDevices = show;
		notifyDataSetChanged();
	}

	/**
	 * Only read when a package is being enabled.
	 */
	public void setTrialAllowed(boolean trial)
	{
		trialAllowed = trial;
	}

	/**
	 * Listener for one of the row-1 checkboxes. Ticking it asks for confirmation and then enables
	 * the package on all listed devices; unticking asks and then disables it. A null package gives
	 * a null listener, which leaves the checkbox without a handler.
	 */
	private CompoundButton.OnCheckedChangeListener createPackageListener(final PackageType pkg)
	{
		if (pkg == null)
			return null;

		return new CompoundButton.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
			{

				// Enabling for all devices. After OK, the devices are filtered and passed to
				// applyFeatureToDevices, which checks that enough licenses exist for all of them.
				if (isChecked)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(FeatureAdapter.this.activity);
					builder.setTitle("Enable the feature for all devices.");
					builder.setMessage("Licenses will be used. No trials started.");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int arg1)
						{
							ArrayList<Device> devices = new ArrayList<>();
							// The device list is read when OK is pressed, not when the listener
							// was made, so devices added in between are included.
							ArrayList<Device> allDevices = showAllDevices ? activity.getEosNetwork().getDeviceManager().getAllDevices() : activity.getEosNetwork().getDeviceManager().getVisibleDevices();

							// regard only supported devices
							for (Device device : allDevices) {
								if (device.getType().supportsPackages()) {
									// A device with no feature indices for this package cannot
									// carry it, so it is left out. If none remain, nothing
									// happens.
									if (!ConfigSupport.getPackageIndices(device, pkg).isEmpty()) {
										devices.add(device);
									}
								}
							}
							if (!devices.isEmpty()) {
								applyFeatureToDevices(devices, pkg, true);
							}
						}
					});
					builder.setNegativeButton("Cancel", null);
					builder.create().show();

					// Runs right after the dialog is shown, before the user answers. The rebuilt
					// row 1 sets its tick again from the devices' real state, so the tick only
					// stays once an upload has changed the devices.
					notifyDataSetChanged();
				}
				// Disabling for all devices. The same filter applies, and applyFeatureToDevices
				// refuses the change unless every listed device has its detailed info loaded.
				if (!isChecked)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(FeatureAdapter.this.activity);
					builder.setTitle("Disable the feature for all devices.");
					builder.setMessage("All trials will be stopped.");
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int arg1)
						{
							ArrayList<Device> devices = new ArrayList<>();
							ArrayList<Device> allDevices = showAllDevices ? activity.getEosNetwork().getDeviceManager().getAllDevices() : activity.getEosNetwork().getDeviceManager().getVisibleDevices();

							// regard only supported devices
							for (Device device : allDevices) {
								if (device.getType().supportsPackages()) {
									if (!ConfigSupport.getPackageIndices(device, pkg).isEmpty()) {
										devices.add(device);
									}
								}
							}

							if (!devices.isEmpty()) {
								applyFeatureToDevices(devices, pkg, false);
							}
						}
					});
					builder.setNegativeButton("Cancel", null);
					builder.create().show();

					notifyDataSetChanged();
				}
			}
		};
	}

	/**
	 * Sets the enabled and checked state of the five package checkboxes for one device row. The
	 * checkboxes must already be bound to that row's views.
	 */
	private void updateFeatureChecks(final Device device) 
	{
		// A device that is not connected gets all five boxes locked, and their checked state is
		// left as the layout inflated it.
		if (!device.isConnected())
		{
			feature1Check.setEnabled(false);
			feature2Check.setEnabled(false);
			feature3Check.setEnabled(false);
			feature4Check.setEnabled(false);
			feature5Check.setEnabled(false);
		} 
		else 
		{
			// Devices below generation 2 are shown with every package on and locked, since there
			// is nothing to switch on them.
			if (device.getType().getGeneration() < 2) {
				feature1Check.setChecked(true);
				feature1Check.setEnabled(false);
				feature2Check.setChecked(true);
				feature2Check.setEnabled(false);
				feature3Check.setChecked(true);
				feature3Check.setEnabled(false);
				feature4Check.setChecked(true);
				feature4Check.setEnabled(false);
				feature5Check.setChecked(true);
				feature5Check.setEnabled(false);
			} 
			else
			{
				feature1Check.setEnabled(true);
				feature2Check.setEnabled(true);
				feature3Check.setEnabled(true);
				feature4Check.setEnabled(true);
				feature5Check.setEnabled(true);

				// Each package is matched to a checkbox by its code, 1 to 5. A package with any
				// other code has no checkbox here.
				for (PackageType pkg : PackageType.values())
				{
					boolean featureEnabled = this.isFeatureEnabled(device, pkg);

					if (pkg.getCode() == 1)
					{
						feature1Check.setChecked(featureEnabled);
						// A box is locked when the user's level comes earlier in UserLevel than
						// the package's tier, comparing enum ordinals. For example, a level with
						// ordinal 1 cannot change a package whose tier has ordinal 2.
						if (activity.getUserInfo().level.ordinal() < pkg.getTier().ordinal()) {
							feature1Check.setEnabled(false);
						}
					}
					if (pkg.getCode() == 2)
					{
						feature2Check.setChecked(featureEnabled);
						if (activity.getUserInfo().level.ordinal() < pkg.getTier().ordinal()) {
							feature2Check.setEnabled(false);
						}
					}
					if (pkg.getCode() == 3)
					{
						feature3Check.setChecked(featureEnabled);
						if (activity.getUserInfo().level.ordinal() < pkg.getTier().ordinal()) {
							feature3Check.setEnabled(false);
						}
					}
					if (pkg.getCode() == 4)
					{
						feature4Check.setChecked(featureEnabled);
						if (activity.getUserInfo().level.ordinal() < pkg.getTier().ordinal()) {
							feature4Check.setEnabled(false);
						}
					}
					if (pkg.getCode() == 5)
					{
						feature5Check.setChecked(featureEnabled);
						if (activity.getUserInfo().level.ordinal() < pkg.getTier().ordinal()) {
							feature5Check.setEnabled(false);
						}
					}
				}

				// Runs after the loop, so a package with no feature indices on this device stays
				// locked even if the level check allowed it.
				if (ConfigSupport.getPackageIndices(device, PackageType.PREMIUM_PACKAGE).isEmpty())
					feature1Check.setEnabled(false);

				if (ConfigSupport.getPackageIndices(device, PackageType.SENSOR_SHARING_PACKAGE).isEmpty())
					feature2Check.setEnabled(false);

				if (ConfigSupport.getPackageIndices(device, PackageType.BRIDGE_PACKAGE).isEmpty())
					feature3Check.setEnabled(false);

				if (ConfigSupport.getPackageIndices(device, PackageType.STATISTICS_PACKAGE).isEmpty())
					feature4Check.setEnabled(false);

				if (ConfigSupport.getPackageIndices(device, PackageType.KEEP_ALIVE_FALLBACK).isEmpty())
					feature5Check.setEnabled(false);
			}
		}
	}

	/**
	 * Handles the user ticking or unticking one package for one device. It chooses between using a
	 * license, starting a trial, stopping a trial and returning a license, often after a dialog,
	 * and ends in startUpdate for that single device. The bever flag skips the questions; the only
	 * shown caller passes false.
	 */
	private void setFeatureState(final Device device, final PackageType pkg, boolean newState, boolean bever)
	{
		// Demo device types are refused with a toast before any state is read.
		if (device.getType() == DeviceType.BEVER_LUCI_DEMO_SECOND_GEN || device.getType() == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN)
		{
			Toast.makeText(activity, 
					"Cannot adapt the packages of demo devices", 
					Toast.LENGTH_SHORT).show();
			return;
		}

		boolean featureEnabled = isFeatureEnabled(device, pkg);
		boolean trialUsed = isTrialUsed(device, pkg);

		// If the device is already in the wanted state, the row is just redrawn, which puts the
		// checkbox back in step with the device.
		if ((newState && featureEnabled) || (!newState && !featureEnabled))
		{
			// nothing to do
			notifyDataSetChanged();
			return;
		}

		final ArrayList<Device> devices = new ArrayList<>();
		devices.add(device);

		if (newState) // from disabled to enabled
		{
			// License counts come from the first row of the user's license record, with one column
			// per package code. If there is no row, the count stays 0.
			Cursor c = DatabaseHelper.getInstance().getLicenses(activity.getUserInfo().name);

			int licensesAvailable = 0;
			if (c.moveToNext()) 
			{
				if (pkg.getCode() == 0) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature0_licenses"));
				}
				if (pkg.getCode() == 1) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature1_licenses"));
				}
				if (pkg.getCode() == 2) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature2_licenses"));
				}
				if (pkg.getCode() == 3) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature3_licenses"));
				}
				if (pkg.getCode() == 4) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature4_licenses"));
				}
				if (pkg.getCode() == 5) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature5_licenses"));
				}
			}

			// Users at level BEVER are always treated as having one license, whatever the database
			// holds.
			if (activity.getUserInfo().level == UserLevel.BEVER) // ignore licenses
			{
				licensesAvailable = 1;
			}

			// From here the branch is chosen by two facts: whether any license is left and whether
			// the trial was used before. A used trial never offers a trial again.
			if ((licensesAvailable > 0) && (trialUsed==false))  
			{
				if (trialAllowed) 
				{
					if (bever) // no need to ask
					{
						// The trial ends at the current total uptime plus the trial time taken
						// from the user's flags, times 60. For example, uptime 1000 and flags 24
						// give an end value of 1000 + 24 * 60 = 2440.
						int trialTime = activity.getUserInfo().flags;
						long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
						// An unread uptime (Long.MAX_VALUE) or a trial time of 0 makes the trial
						// impossible, and no upload is made.
						if ((uptime != Long.MAX_VALUE) && (trialTime != 0))
							startUpdate(devices, pkg, uptime + (trialTime * 60), false);
						else
							Toast.makeText(activity, 
									"Not allowed to start trial", 
									Toast.LENGTH_SHORT).show();
					} 
					else 
					{
						AlertDialog.Builder builder;
						// The Material alert theme is used only from Lollipop on, because earlier
						// platforms do not have it.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
							builder = new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert);
						}
						else {
							builder = new AlertDialog.Builder(activity);
						}
						builder.setTitle("Use license or start trial?")
						.setMessage("Please select.")
						.setPositiveButton("Trial", new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which)
							{
								int trialTime = activity.getUserInfo().flags;
								long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
								if ((uptime != Long.MAX_VALUE) && (trialTime != 0)) 
								{
									startUpdate(devices, pkg, uptime + (trialTime * 60), false);
								} 
								else 
								{
									Toast.makeText(activity, 
											"Not allowed to start trial", 
											Toast.LENGTH_SHORT).show();
								}
							}
						})
						.setNegativeButton("License", new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which)
							{
								// A period of Long.MAX_VALUE means an unlimited enable. With
								// useLicense true, one license is charged when the upload
								// completes.
								startUpdate(devices, pkg, Long.MAX_VALUE, true);
							}
						})
						.setNeutralButton("Cancel", new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which)
							{
								// nothing to do
							}
						});
						builder.show();
					}

				} 
				else 
				{
					Toast.makeText(activity, 
							"No trial wanted. Directly use license for device: " + device.getSerialNumber(), 
							Toast.LENGTH_SHORT).show();
					// With trials turned off, a license is used directly and no question is asked.
					startUpdate(devices, pkg, Long.MAX_VALUE, true);
				}
			} 
			else if ((licensesAvailable > 0) && (trialUsed==true))  
			{
				// The trial was already used, so the only way to enable is a license, and it is
				// taken without asking.
				Toast.makeText(activity, 
						"Trial already used. Directly use license for device: " + device.getSerialNumber(), 
						Toast.LENGTH_SHORT).show();
				startUpdate(devices, pkg, Long.MAX_VALUE, true);
			} 
			else if ((licensesAvailable == 0) && (trialUsed==false))
			{
				// No license and no trial used: with bever set, the user is only told. Otherwise a
				// trial is offered if trials are allowed.
				if (bever)
				{
					AlertDialog.Builder builder = new AlertDialog.Builder(activity)
					.setTitle("No license available")
					.setMessage("")
					.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() 
					{
						public void onClick(DialogInterface dialog, int which)
						{
							// nothing to do
						}
					});
					builder.show();
				} 
				else 
				{
					if (trialAllowed)
					{
						// inform user about no license, but ask for trial
						AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle("Start trial?")
						.setMessage("")
						.setPositiveButton("Yes", new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which)
							{
								int trialTime = activity.getUserInfo().flags;
								long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
								if ((uptime != Long.MAX_VALUE) && (trialTime != 0)) 
								{
									startUpdate(devices, pkg, uptime + (trialTime * 60), false);
								}
								else 
								{
									Toast.makeText(activity, 
											"Not allowed to start trial", 
											Toast.LENGTH_SHORT).show();
								}
							}
						})
						.setNegativeButton("No", new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which)
							{
								// nothing to do
							}
						});
						builder.show();
					} 
					else 
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle("No license available.")
						.setMessage("")
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which)
							{
								// nothing to do
							}
						});
						builder.show();
					}
				}
			} 
			else if ((licensesAvailable == 0) && (trialUsed==true)) 
			{
				// No license and the trial already used: enabling is impossible. Only the wording
				// of the message depends on trialAllowed.
				if (bever)
				{
					// nothing to do
				} 
				else
				{
					if (trialAllowed) 
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle("No license or trial available")
						.setMessage("")
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which) 
							{
								// nothing to do
							}
						});
						builder.show();
					}
					else 
					{
						AlertDialog.Builder builder = new AlertDialog.Builder(activity)
						.setTitle("No license available")
						.setMessage("")
						.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() 
						{
							public void onClick(DialogInterface dialog, int which)
							{
								// nothing to do
							}
						});
						builder.show();
					}
				}
			}
		} 
		else // target state: disabled
		{
			// Disabling needs the device's feature, trial and uptime values, because the way the
			// license is handled depends on the remaining trial time.
			if (!isDeviceInfoAvailable(device)) 
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Please get detailed information before disabling");
				builder.setMessage("Click the \"Get detailed info\" button.");
				builder.setPositiveButton("OK", null);
				builder.create().show();
			} else 
			{
				if (trialUsed) 
				{
					// getRemainingTrialHours is 0 when the trial has ended, Long.MAX_VALUE when
					// the package runs without a limit, and a positive hour count while a trial is
					// running.
					if (getRemainingTrialHours(device, pkg) > 0) 
					{
						// A used trial that now runs without a limit means the package is on under
						// a license, so switching it off returns that license.
						if (getRemainingTrialHours(device, pkg) == Long.MAX_VALUE) 
						{
							Toast.makeText(activity, 
									"Device used trial before. Directly return license for device: " + device.getSerialNumber(), 
									Toast.LENGTH_SHORT).show();
							// Period 0 switches the package off. With useLicense true, onComplete
							// adds one license back.
							startUpdate(devices, pkg, 0, true);
						} 
						else
						{
							if (bever) 
							{
								// Stopping a running trial uses period 0 with useLicense false, so
								// the license count does not change.
								startUpdate(devices, pkg, 0, false);
							} 
							else 
							{
								AlertDialog.Builder builder = new AlertDialog.Builder(activity);
								builder.setTitle("Trial is currently running.");
								builder.setMessage("Stop trial? This will not allow you to start trial again.");
								builder.setPositiveButton("YES", new DialogInterface.OnClickListener() 
								{
									@Override
									public void onClick(DialogInterface dialog, int arg1)
									{
										startUpdate(devices, pkg, 0, false);	
									}
								});
								builder.setNegativeButton("NO", null);
								builder.create().show();
							}
						}
					} 
					else 
					{
						// The trial has run out but the package bits still show it on, so the
						// license path is taken and one license is returned.
						Toast.makeText(activity, 
								"Device used trial before. Directly return license for device: " + device.getSerialNumber(), 
								Toast.LENGTH_SHORT).show();
						startUpdate(devices, pkg, 0, true);	
					}
				} 
				else 
				{
					Toast.makeText(activity, 
							"Device did not use trial. Directly return license for device: " + device.getSerialNumber(), 
							Toast.LENGTH_SHORT).show();
					startUpdate(devices, pkg, 0, true);	
				}
			}
		}
		// Redrawn on every path, including dialogs that are still open, so the checkbox shows the
		// device state and not the user's tick.
		notifyDataSetChanged();
	}

	/**
	 * Uploads the package change to pendingDevices[currentIndex] and, through the upload callbacks
	 * or the no-parameter branch, calls itself for the next device. After the last device it
	 * starts fetchDeviceData unless the run was cancelled. period is 0 to switch off, a trial end
	 * uptime, or a value above 26280000 for no limit.
	 */
	private void uploadFeature(PackageType pkg, long period, boolean useLicense)
	{
		// Guards against calls after the list is done or after a cancel, which set currentIndex to
		// the size.
		if (currentIndex >= pendingDevices.size()) return;

		Device device = pendingDevices.get(currentIndex);

		// Share of devices already done. For example, index 1 of 4 devices gives 100.0 * 1 / 4 =
		// 25%.
		int progress = (int) (100.0 * ((double) currentIndex / (double) pendingDevices.size()));
		progressBar.setIndeterminate(false);
		progressBar.setProgress(progress);
		progressPercent.setText(progress + "%");

		final ArrayList<Device> devices = new ArrayList<>();
		devices.add(device);

		// prepare the data
		ArrayList<EosParameter> params = new ArrayList<>();
		ArrayList<Long> values = new ArrayList<>();
		final PackageType finalPkg = pkg;
		final long finalPeriod = period;
		final boolean license = useLicense;
		final Device finalDevice = device;
		// Each feature index of the package gives one parameter and one value. Indices above 30
		// have no parameter here, so they are skipped.
		for (int featureIndex : ConfigSupport.getPackageIndices(device, pkg))
		{
			if (featureIndex > 30)
			{
				continue; // only indices up to 30 are handled
			}

			// For a limited period (a trial or a switch-off), an index that is also used by
			// another package that is currently on is not written. This keeps that other package
			// running.
			if (finalPeriod <= 26280000L) // limited period: skip indices shared with other enabled packages
			{
				boolean noConflictDetected = true;

				for (PackageType type : PackageType.values())
				{
					if (type != finalPkg) 
					{
						if (isFeatureEnabled(device, type)) 
						{
							for (Integer index : ConfigSupport.getPackageIndices(device, type))
							{
								if (featureIndex == index)
								{
									noConflictDetected = false;
								}
							}
						}
					}
				}

				if (noConflictDetected) 
				{
					// do nothing
				} 
				else 
				{
					continue;
				}
			}

			// When switching off, the device's local config values for this index are set to
			// Long.MAX_VALUE. That value means "not read" elsewhere in this class, so they must be
			// read again.
			if (period == 0) // switch off
			{
				for (EosParameter param : ConfigSupport.getConfigParams(finalDevice, featureIndex))
				{
					finalDevice.setValue(param, Long.MAX_VALUE);
				}
			}

			// Maps the index to its "feature ends with uptime" parameter, 0 to 30. params and
			// values stay in step, one entry each per index that was not skipped.
			if(featureIndex == 0) 
			{
				params.add(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 1)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 2)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 3)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 4)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 5)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 6)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 7)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 8)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 9)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 10)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 11)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 12)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 13)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 14)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 15)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 16)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 17)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 18)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 19)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 20)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 21)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 22)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 23)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 24)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 25)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 26)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 27)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 28)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 29)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M);
			} 
			else if(featureIndex == 30)
			{
				params.add(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M);
			} 
			// now find value when the feature will expire (how long it will be enabled)
			if (finalPeriod > 26280000L) // no limit 
			{
				// Above the 26280000 limit the fixed value 4294967295 is written for no limit;
				// otherwise the period itself is written, either 0 or the trial end uptime.
				values.add(4294967295L);
			} 
			else 
			{
				values.add(finalPeriod);
			}
		}

		// Holds only the single device of this step, so the checks below always see a size of 1.
		final ArrayList<Device> finalDevices = devices;

		// Callbacks for one device's upload. Both onComplete and onFailed move on to the next
		// device, so one failure does not stop the run.
		UploadManager.UploadListener listener = new UploadManager.UploadListener()
		{
			@Override
			public void onAlreadyRunning()
			{

			}

			@Override
			public void onProgress(Device device, int sendTry, int responseTry)
			{
				// A responseTry of 0 means the step is still sending. After that the count refers
				// to verification attempts.
				if (responseTry == 0)
				{
					progressSubtext.setText("Uploading to device " + device.getSerialNumber() + " (Uploading attempt: " + sendTry + ")");
				} else
				{
					progressSubtext.setText("Uploading to device " + device.getSerialNumber() + " (Verifying attempt: " + responseTry + ")");
				}
			}

			@Override
			public void onComplete(ArrayList<Device> completedDevices)
			{
				// License accounting on success: an unlimited enable charges one license (-1), and
				// a switch-off returns one (+1). Trials do not change the count.
				if (license) 
				{
					if (finalPeriod > 26280000L) // no limit 
					{
						DatabaseHelper.getInstance().addLicenses(activity.getUserInfo().name,
								finalPkg, -1);
					} 
					else if (finalPeriod == 0)  
					{
						DatabaseHelper.getInstance().addLicenses(activity.getUserInfo().name, 
								finalPkg, 1);
					}
				}

				// Called for every device as it completes, not only at the end of the run.
				callback.refresh();

				// Logged with 0 for a switch-off, 2 for a limited period and 1 for an unlimited
				// enable.
				if (finalDevices.size() == 1)
				{
					if (finalPeriod == 0)
					{
						DeviceLogStore.getInstance().addEntry(activity.getUserInfo().name, 
								finalPkg, finalDevices.get(0).getSerialNumber(), 0);
					} 
					else if (finalPeriod <= 26280000L) 
					{
						DeviceLogStore.getInstance().addEntry(activity.getUserInfo().name, 
								finalPkg, finalDevices.get(0).getSerialNumber(), 2);
					} 
					else 
					{
						DeviceLogStore.getInstance().addEntry(activity.getUserInfo().name, 
								finalPkg, finalDevices.get(0).getSerialNumber(), 1);
					}
				}

				// Moves on and calls uploadFeature again for the next device. After the last one,
				// the package bits of all pending devices are read back.
				currentIndex++;
				if (currentIndex < pendingDevices.size()) 
				{
					// send to next device
					uploadFeature(finalPkg, finalPeriod, license);
				} 
				else 
				{
					// After a cancel, currentIndex already equals the list size, so this branch is
					// reached, but the read-back is skipped.
					if (!cancelled) 
					{
						progressTitle.setText("Validating feature update. Please wait...");
						progressSubtext.setText("");
						progressPercent.setText("");
						progressBar.setIndeterminate(true);
						fetchDeviceData(pendingDevices);	
					}
				}
				notifyDataSetChanged();
			}

			@Override
			public void onFailed(ArrayList<Long> failedDevices)
			{
				notifyDataSetChanged();

				// Joins the serial numbers with commas, for example 101 and 102 give "101,102".
				String failedDevicesString = "";
				for (Long sn : failedDevices)
				{
					if (!(failedDevicesString.equals(""))) { failedDevicesString += ","; }

					failedDevicesString += Long.toString(sn);
				}

				if (period == 0) 
				{
					disableDevices.add(finalDevice);
				} 
				else if (period > 26280000L) // no limit 
				{
					enableDevices.add(finalDevice);
				} 
				else 
				{
					// do nothing
				}

				currentIndex++;
				if (currentIndex < pendingDevices.size()) 
				{
					// send to next device
					uploadFeature(finalPkg, finalPeriod, license);
				} 
				else 
				{
					if (!cancelled) 
					{	
						progressTitle.setText("Validating feature update. Please wait...");
						progressSubtext.setText("");
						progressPercent.setText("");
						progressBar.setIndeterminate(true);
						fetchDeviceData(pendingDevices);
					}
				}
				Toast.makeText(activity, "Upload to the following device(s) failed: " + failedDevicesString, Toast.LENGTH_SHORT).show();
			}
		};

		// Uploads only when at least one index survived the filters above. Otherwise nothing is
		// sent to this device.
		if (!params.isEmpty()) 
		{
			activity.getEosNetwork().getUploadManager().upload(devices, params, values, listener, activity, activity.getEosNetwork(), false);
		} 
		else // no package send - finish immediately
		{
			// Same move-on step as in the callbacks, so a device with nothing to send does not
			// stall the run.
			currentIndex++;
			if (currentIndex < pendingDevices.size()) 
			{
				// send to next device
				uploadFeature(finalPkg, finalPeriod, license);
			} 
			else 
			{
				if (!cancelled) 
				{
					progressTitle.setText("Validating feature update. Please wait...");
					progressSubtext.setText("");
					progressPercent.setText("");
					progressBar.setIndeterminate(true);
					fetchDeviceData(pendingDevices);
				}
			}
		}
	}

	/**
	 * Reads the enabled-package bits and the trial-used bits back from the devices after a run.
	 * When the sync goes idle, it settles licenses for uploads that reported failure and closes
	 * the progress dialog.
	 */
	private void fetchDeviceData(ArrayList<Device> fetchDevices)
	{
		if (fetchDevices == null) return;
		final ArrayList<Device> devices = fetchDevices;

		ArrayList<EosParameter> params = new ArrayList<>();
		params.add(InfoParam.EOS_INFO_FEATURES_ENABLED);
		params.add(InfoParam.EOS_INFO_FEATURES_TRIAL_USED);

		// With an empty list no sync is started, so the progress dialog is not dismissed here.
		if (devices.isEmpty()) return; // nothing to fetch

		SyncManager.Listener listener = new SyncManager.Listener()
		{
			@Override
			public void onFinished()
			{

			}

			@Override
			public void onItemDone(Device device, int status)
			{
				// do nothing
			}

			// On a failed sync the shown states cannot be trusted, so the user is told to load
			// detailed info again, and the dialog is closed.
			@Override
			public void onFailed(ArrayList<Long> failedArray)
			{
				String failedSyncsString = "";
				for (Long sn : failedArray)
				{
					if (!(failedSyncsString.equals(""))) { failedSyncsString += ","; }
					failedSyncsString += Long.toString(sn);
				}

				Toast.makeText(activity, "Downloading all data for the following device(s) failed: " + failedSyncsString, Toast.LENGTH_SHORT).show();
				Toast.makeText(activity, "Data shown in this dialog is incorrect. Please get detailed info. " + failedSyncsString, Toast.LENGTH_SHORT).show();
				progressDialog.dismiss();
				notifyDataSetChanged();
			}

			@Override
			public void onProgress(int progress) 
			{

			}

			@Override
			public void onCancelled()
			{
				progressDialog.dismiss();
				notifyDataSetChanged();
			}

			// By now the device values hold the read-back bits. A failed upload that still took
			// effect is charged or refunded here, just as onComplete would have done.
			@Override
			public void onIdle()
			{
				if (!enableDevices.isEmpty()) 
				{
					for (Device device : enableDevices) 
					{
						if (isFeatureEnabled(device, selectedPackage)) 
						{
							// feature got enabled although the upload reported a failure: use a license
							String userId = activity.getUserInfo().name;
							DatabaseHelper.getInstance().addLicenses(userId, selectedPackage, -1);
							// update device log
							DeviceLogStore.getInstance().addEntry(activity.getUserInfo().name,
									selectedPackage, device.getSerialNumber(), 1);
						}
					}
				}
				if (!disableDevices.isEmpty()) 
				{
					for (Device device : disableDevices) 
					{
						if (!isFeatureEnabled(device, selectedPackage)) 
						{
							// feature got disabled although the upload reported a failure: return the license
							String userId = activity.getUserInfo().name;
							DatabaseHelper.getInstance().addLicenses(userId, selectedPackage, 1);
							// update device log
							DeviceLogStore.getInstance().addEntry(activity.getUserInfo().name,
									selectedPackage, device.getSerialNumber(), 0);
						}
					}
				}

				progressDialog.dismiss();
				notifyDataSetChanged();
			}
		};

		// Syncs only the two package bit fields for the devices of the run.
		activity.getEosNetwork().getSyncManager().sync(devices, params, activity, activity.getEosNetwork(), listener, false);
	}

	/**
	 * Starts a run: it resets the shared run state, shows the progress dialog and uploads the
	 * first device. The caller's list is used as it is and is not copied.
	 */
	private void startUpdate(ArrayList<Device> devicesArray, PackageType pkg, long period, boolean useLicense) 
	{
		pendingDevices = devicesArray;
		selectedPackage = pkg;
		currentIndex = 0;
		// Failure lists from an earlier run are cleared, so onIdle only settles devices of this
		// run.
		enableDevices.clear();
		disableDevices.clear();

		if (devicesArray.size() == 1) 
		{
			progressTitle.setText("Updating license for device. Please wait...");
		} 
		else 
		{
			progressTitle.setText("Updating license for " + devicesArray.size() + " devices. Please wait...");
		}
		progressPercent.setText("0%");
		progressDialog.show();
		// Cleared only after the dialog is shown, so a cancel from an earlier run does not block
		// this run's read-back.
		cancelled = false;

		// For users at level BEVER, useLicense is forced to false, so their runs never change the
		// license count.
		if (activity.getUserInfo().level == UserLevel.BEVER) 
		{
			uploadFeature(pkg, period, false);
		} 
		else 
		{
			uploadFeature(pkg, period, useLicense);
		}
	}

	/**
	 * Applies one package change to many devices. Devices already in the wanted state are dropped.
	 * Enabling needs one license per remaining device, and disabling needs every device's detailed
	 * info.
	 */
	private void applyFeatureToDevices(ArrayList<Device> all, PackageType pkg, boolean enable)
	{
		ArrayList <Device> selectedDevices = new ArrayList<>();

		// Checked across all given devices, including those already in the wanted state, so one
		// device without info blocks a disable for all of them.
		boolean deviceSyncAvailable = true;

		for (final Device device : all)
		{

			boolean featureEnabled = isFeatureEnabled(device, pkg);

			if (!isDeviceInfoAvailable(device)) 
			{
				deviceSyncAvailable = false;
			}

			if ((enable && featureEnabled) || (!enable && !featureEnabled))
			{
				// nothing to do
				continue;
			}

			// build up list of devices to enable/disable
			selectedDevices.add(device);
		}

		if (selectedDevices.isEmpty()) 
		{
			return;
		}

		if (enable) // from disabled to enabled
		{
			Cursor c = DatabaseHelper.getInstance().getLicenses(activity.getUserInfo().name);

			int licensesAvailable = 0;
			if (c.moveToNext()) 
			{
				if (pkg.getCode() == 0) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature0_licenses"));
				}
				if (pkg.getCode() == 1) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature1_licenses"));
				}
				if (pkg.getCode() == 2) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature2_licenses"));
				}
				if (pkg.getCode() == 3) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature3_licenses"));
				}
				if (pkg.getCode() == 4) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature4_licenses"));
				}
				if (pkg.getCode() == 5) 
				{
					licensesAvailable = c.getInt(c.getColumnIndex("col_feature5_licenses"));
				}
			}

			// Users at level BEVER always have exactly enough licenses.
			if (activity.getUserInfo().level == UserLevel.BEVER) 
			{
				licensesAvailable = selectedDevices.size();
			}

			// For example, 3 licenses and 4 devices to enable is refused. Enabling for many
			// devices always uses licenses and never trials.
			if (licensesAvailable >= selectedDevices.size())  
			{
				startUpdate(selectedDevices, pkg, Long.MAX_VALUE, true);
			}
			else // not enough licenses
			{
				new AlertDialog.Builder(activity).setTitle("")
				.setMessage("Not enough licenses available. Please select less devices.")
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() 
				{
					@Override
					public void onClick(DialogInterface dialog, int arg1)
					{
						// nothing to do
					}
				}).show();
			}
		}
		else // selected devices go to disabled state
		{
			if (deviceSyncAvailable == false) 
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle("Please get detailed information before disabling");
				builder.setMessage("Click the \"Get detailed info\" button.");
				builder.setPositiveButton("OK", null);
				builder.create().show();
			}
			else
			{
				// Disabling for many devices always returns licenses (period 0, useLicense true),
				// with no check for running trials.
				startUpdate(selectedDevices, pkg, 0, true);
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * A package counts as on only when every one of its feature indices has its bit set in the
	 * enabled-features value. A package with no indices, or a value that was not read
	 * (Long.MAX_VALUE), counts as off.
	 */
	private boolean isFeatureEnabled(Device device, PackageType pkg)
	{
		long enabledFeatures = device.getValue(InfoParam.EOS_INFO_FEATURES_ENABLED);

		if (enabledFeatures == Long.MAX_VALUE) 
		{
			return false;
		}

		// convert to byte array
		byte[] enabledFeatureArray = ValueConverter.longToBytes(enabledFeatures);

		boolean enabled = true;
		if (ConfigSupport.getPackageIndices(device, pkg).isEmpty()) 
		{
			enabled = false;
		}

		// For example, indices {3, 4} with bit 3 set and bit 4 clear give false. The loop stops at
		// the first clear bit.
		for (Integer index : ConfigSupport.getPackageIndices(device, pkg))
		{
			if (ValueConverter.getBit(enabledFeatureArray, index) == 0)
			{
				enabled = false;
				break; // no need to parse further
			}
		}

		return enabled;
	}

	/**
	 * Fills the five trial-time labels for one device row. Without detailed info, all five are
	 * hidden.
	 */
	private void updateTrialLabels(Device device) 
	{
		feature1TrialTime.setVisibility(View.GONE);
		feature2TrialTime.setVisibility(View.GONE);
		feature3TrialTime.setVisibility(View.GONE);
		feature4TrialTime.setVisibility(View.GONE);
		feature5TrialTime.setVisibility(View.GONE);

		if (isDeviceInfoAvailable(device)) 
		{
			feature1TrialTime.setVisibility(View.VISIBLE);
			feature2TrialTime.setVisibility(View.VISIBLE);
			feature3TrialTime.setVisibility(View.VISIBLE);
			feature4TrialTime.setVisibility(View.VISIBLE);
			feature5TrialTime.setVisibility(View.VISIBLE);

			for (PackageType pkg : PackageType.values())
			{
				boolean featureEnabled = this.isFeatureEnabled(device, pkg);
				boolean trialUsed = this.isTrialUsed(device, pkg);
				Long remainingHours;

				// Label rules: a package that is off gets an empty label; a package that is on
				// with no trial used gets "(∞)"; a package on a trial gets its remaining time.
				String label = "(n/a)";
				if (!featureEnabled) 
				{
					label = "";
				}

				if (featureEnabled) 
				{
					if (!trialUsed) 
					{
						label = "(\u221E)";
					}
				}

				if (featureEnabled) 
				{
					if (trialUsed) 
					{
						remainingHours = this.getRemainingTrialHours(device, pkg);

						// A remaining time of 0 means the trial has ended while the package bits
						// still show it on, so "(?)" is shown.
						if (remainingHours == 0) 
						{
							label = "(?)";
						} 
						else if (remainingHours == Long.MAX_VALUE) 
						{
							label = "(\u221E)";
						} 
						else 
						{
							// Values above 100 are capped, so 101 shows "(>99h)" while exactly 100
							// shows "(100h)".
							if (remainingHours > 100)
							{
								label = "(>99h)";
							}
							else
							{
								label = "(" + Long.toString(remainingHours) + "h)";
							}
						}
					}
				}

				if (pkg.getCode() == 1)
				{
					feature1TrialTime.setText(label);
				}
				if (pkg.getCode() == 2)
				{
					feature2TrialTime.setText(label);
				}
				if (pkg.getCode() == 3)
				{
					feature3TrialTime.setText(label);
				}
				if (pkg.getCode() == 4)
				{
					feature4TrialTime.setText(label);
				}
				if (pkg.getCode() == 5)
				{
					feature5TrialTime.setText(label);
				}
			}
		}
	}

	/**
	 * The trial counts as used when any of the package's indices has its bit set, unlike
	 * isFeatureEnabled, which needs all of them. An unread value counts as not used.
	 */
	private boolean isTrialUsed(Device device, PackageType pkg)
	{
		long trialUsedBits = device.getValue(InfoParam.EOS_INFO_FEATURES_TRIAL_USED);

		if (trialUsedBits == Long.MAX_VALUE) 
		{
			return false;
		}

		// convert to byte array
		byte[] trialUsedArray = ValueConverter.longToBytes(trialUsedBits);

		boolean trialUsed = false;

		for (Integer index : ConfigSupport.getPackageIndices(device, pkg))
		{
			if (ValueConverter.getBit(trialUsedArray, index) == 1)
			{
				trialUsed = true;
				break; // no need to parse further
			}
		}

		return trialUsed;
	}

	/**
	 * Returns whole hours left on a running trial: 0 when the info is missing or the package is
	 * off, and Long.MAX_VALUE when it runs with no limit. Any other result is at least 1.
	 */
	private long getRemainingTrialHours(Device device, PackageType pkg) 
	{
		if (!isDeviceInfoAvailable(device)) 
		{
			Log.e("DeviceListAdapter", "Values not available before calling function");
			return 0;
		}

		if (isFeatureEnabled(device, pkg)) 
		{
			if (!isTrialUsed(device, pkg)) 
			{
				return Long.MAX_VALUE;
			}
		} 
		else 
		{
			return 0;
		}

		// Uptime in minutes. The end values are compared against the same unit.
		long uptime = device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
		long endsWithUptime = Long.MAX_VALUE;

		// The earliest end value among the package's indices decides, since the package stops as
		// soon as any of its indices stops.
		for(Integer index : ConfigSupport.getPackageIndices(device, pkg))
		{
			if (index > 30) // for unknown parameters
			{
				continue;
			}

			int paramIndex = index;  
			// Reads the end value by ordinal offset from FEATURE_0. This relies on the FEATURE_0
			// to FEATURE_30 end parameters being declared one after another in InfoParam.
			long endsWithUptime_tmp = device.getValueAt(EosCategory.EOS_INFO, 
					InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M.ordinal() + paramIndex);

			if(endsWithUptime_tmp < endsWithUptime) 
			{
				endsWithUptime = endsWithUptime_tmp;
			}
		}

		// check expectations
		if (endsWithUptime > 26280000L) // no limit 
		{
			// If no index was read, the value stays Long.MAX_VALUE and also counts as no limit.
			return Long.MAX_VALUE;
		}
		else if (endsWithUptime < uptime) 
		{
			return 0; // trial ended
		} 
		else 
		{
			endsWithUptime = endsWithUptime - uptime; // in minutes now
		}

		// For example, uptime 1000 with end 1150 leaves 150 minutes, which gives 2 hours. An end
		// of 1030 leaves 30 minutes, which is reported as 1 so a running trial never shows 0.
		if (endsWithUptime < 60) 
		{
			endsWithUptime = 1; // prevent rounding down to zero
		} 
		else 
		{
			endsWithUptime = endsWithUptime / 60; // in hours, rounding down
		}

		return endsWithUptime;
	}

	/**
	 * True when every value that the trial and license decisions read has been loaded from the
	 * device. Long.MAX_VALUE marks a value that was not read. Devices below generation 2 and demo
	 * types always pass, because their packages are not managed.
	 */
	private boolean isDeviceInfoAvailable(Device device) 
	{
		if ((device.getType().getGeneration() < 2) ||
			(device.getType() == DeviceType.BEVER_LUCI_DEMO_SECOND_GEN) ||
			(device.getType() == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN)) {
			// ignore status of devices below second generation and of demo devices
			return true;
		}

		if (device.getValue(InfoParam.EOS_INFO_FEATURES_ENABLED) == Long.MAX_VALUE) 
			return false;
		if (device.getValue(InfoParam.EOS_INFO_FEATURES_TRIAL_USED) == Long.MAX_VALUE) 
			return false;
		if (device.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN) == Long.MAX_VALUE) 
			return false;

		// Collects each feature index of every package once, so shared indices are checked only
		// once.
		ArrayList<Integer> featureIndices = new ArrayList<>();

		for (PackageType type : PackageType.values()) 
		{
			for (Integer index : ConfigSupport.getPackageIndices(device, type))
			{
				if (!featureIndices.contains(index))
					featureIndices.add(index);
			}
		}

		// Indices above 30 have no end parameter here, so they do not block the check.
		for(Integer index : featureIndices)
		{
			if(index == 0) 
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_0_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 1)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_1_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 2)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_2_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 3)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_3_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 4)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_4_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 5)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_5_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 6)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_6_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 7)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_7_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 8)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_8_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 9)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_9_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 10)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_10_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 11)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_11_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 12)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_12_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 13)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_13_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 14)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_14_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 15)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_15_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 16)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_16_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 17)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_17_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 18)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_18_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 19)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_19_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 20)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_20_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 21)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_21_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 22)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_22_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 23)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_23_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 24)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_24_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 25)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_25_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 26)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_26_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 27)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_27_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 28)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_28_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 29)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_29_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			} 
			else if(index == 30)
			{
				if (device.getValue(InfoParam.EOS_INFO_FEATURE_30_ENDS_WITH_UPTIME_M) == Long.MAX_VALUE) 
				{
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Listener for one device's package checkbox. It passes the new tick to setFeatureState with
	 * bever set to false, so the user is always asked. A null device or package gives no listener.
	 */
	private CompoundButton.OnCheckedChangeListener createCheckListener(final Device device, final PackageType pkg)
	{
		if (device == null || pkg == null) return null;

		return new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				setFeatureState(device, pkg, isChecked, false);
			}
		};
	}

	/**
	 * Two fixed rows (header and row 1) plus one row per device that supports packages. For
	 * example, 3 such devices give 5 rows, and none gives 2.
	 */
	@Override
	public int getCount() 
	{
		ArrayList<Device> devices = new ArrayList<>();
		ArrayList<Device> allDevices = showAllDevices ? activity.getEosNetwork().getDeviceManager().getAllDevices() : activity.getEosNetwork().getDeviceManager().getVisibleDevices();

		// regard only supported devices
		for (Device device : allDevices) {
			if (device.getType().supportsPackages()) {
				devices.add(device);
			}
		}

		if (devices.size() == 0) 
		{
			return 2;
		} 
		else 
		{
			return devices.size() + 2;
		}
	}

	/**
	 * Rows have no model object, so the position itself is returned. getView finds the device
	 * again from the live list.
	 */
	@Override
	public Object getItem(int position) 
	{
		return position;
	}

	@Override
	public long getItemId(int position) 
	{
		return position;
	}

	/**
	 * Rows are always inflated fresh and convertView is not reused. This means no old listener is
	 * attached when the checkboxes are set below.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{	
		if (position == 0)
		{
			// Column Header

			return activity.getLayoutInflater().inflate(R.layout.groupfeature_listview_header, parent, false);
		}

		if (position == 1)
		{
			// Selection
			LayoutInflater inflater = activity.getLayoutInflater();
			View view = inflater.inflate(R.layout.groupfeature_listview_select, parent, false);

			ArrayList<Device> devices = new ArrayList<>();
			ArrayList<Device> allDevices = showAllDevices ? activity.getEosNetwork().getDeviceManager().getAllDevices() : activity.getEosNetwork().getDeviceManager().getVisibleDevices();

			// regard only supported devices
			for (Device device : allDevices) {
				if (device.getType().supportsPackages()) {
					devices.add(device);
				}
			}

			// With no devices that support packages, row 1 hides its checkboxes and shows a
			// message instead.
			if (devices.size() == 0)
			{
				feature1Select = (CheckBox) view.findViewById(R.id.feature_1_select_text);
				feature2Select = (CheckBox) view.findViewById(R.id.feature_2_select_text);
				feature3Select = (CheckBox) view.findViewById(R.id.feature_3_select_text);
				feature4Select = (CheckBox) view.findViewById(R.id.feature_4_select_text);
				feature5Select = (CheckBox) view.findViewById(R.id.feature_5_select_text);

				feature1Select.setVisibility(View.INVISIBLE);
				feature2Select.setVisibility(View.INVISIBLE);
				feature3Select.setVisibility(View.INVISIBLE);
				feature4Select.setVisibility(View.INVISIBLE);
				feature5Select.setVisibility(View.INVISIBLE);

				TextView deviceText = (TextView) view.findViewById(R.id.group_listview_text);
				deviceText.setText("No devices with packages.");

				return view;
			}

			feature1Select = (CheckBox) view.findViewById(R.id.feature_1_select_text);
			feature2Select = (CheckBox) view.findViewById(R.id.feature_2_select_text);
			feature3Select = (CheckBox) view.findViewById(R.id.feature_3_select_text);
			feature4Select = (CheckBox) view.findViewById(R.id.feature_4_select_text);
			feature5Select = (CheckBox) view.findViewById(R.id.feature_5_select_text);

			// A package's row-1 box is ticked only when every generation 2 or later device that
			// has indices for it has it on. With no such device, it stays ticked. This loop runs
			// over the unfiltered list.
			for (PackageType pkg : PackageType.values())
			{
				boolean allSupportFeature = true;

				ArrayList<Device> allDevicesiter = showAllDevices ? activity.getEosNetwork().getDeviceManager().getAllDevices() : activity.getEosNetwork().getDeviceManager().getVisibleDevices();

				for (Device device : allDevicesiter) {
					if (!ConfigSupport.getPackageIndices(device, pkg).isEmpty()) {
						if (device.getType().getGeneration() >= 2) { // ignore first generation devices
							if (!isFeatureEnabled(device, pkg)) {
								allSupportFeature = false;
								break;
							}	
						}	
					}
				}	

				if (pkg.getCode() == 1)
				{
					feature1Select.setChecked(allSupportFeature);	
				}
				if (pkg.getCode() == 2)
				{
					feature2Select.setChecked(allSupportFeature);
				}
				if (pkg.getCode() == 3)
				{
					feature3Select.setChecked(allSupportFeature);
				}
				if (pkg.getCode() == 4)
				{
					feature4Select.setChecked(allSupportFeature);
				}
				if (pkg.getCode() == 5)
				{
					feature5Select.setChecked(allSupportFeature);
				}
			}

			// Listeners are attached only after setChecked, so filling in the state does not open
			// the confirmation dialogs.
			feature1Select.setOnCheckedChangeListener(createPackageListener(PackageType.PREMIUM_PACKAGE));
			feature2Select.setOnCheckedChangeListener(createPackageListener(PackageType.SENSOR_SHARING_PACKAGE));
			feature3Select.setOnCheckedChangeListener(createPackageListener(PackageType.BRIDGE_PACKAGE));
			feature4Select.setOnCheckedChangeListener(createPackageListener(PackageType.STATISTICS_PACKAGE));
			feature5Select.setOnCheckedChangeListener(createPackageListener(PackageType.KEEP_ALIVE_FALLBACK));

			return view;
		}

		LayoutInflater inflater = activity.getLayoutInflater();

		View view = inflater.inflate(R.layout.groupfeature_listview_item, parent, false);

		ArrayList<Device> devices = new ArrayList<>();
		ArrayList<Device> allDevices = showAllDevices ? activity.getEosNetwork().getDeviceManager().getAllDevices() : activity.getEosNetwork().getDeviceManager().getVisibleDevices();

		// regard only supported devices
		for (Device device : allDevices) {
			if (device.getType().supportsPackages()) {
				devices.add(device);
			}
		}

		// Device rows start at position 2. A position past the end of the current list gets an
		// empty row.
		if(devices.size() <= position-2)
		{
			return view;
		}

		// For example, position 4 shows the third supported device (index 2).
		final Device device = devices.get(position-2);

		if (device == null) 
		{
			return view;
		}

		ImageView deviceImage = (ImageView) view.findViewById(R.id.groupfeature_device_type);

		TextView deviceText = (TextView) view.findViewById(R.id.groupfeature_device_id);
		deviceText.setText(Long.toString(device.getSerialNumber()));

		// Set icon for device type
		int icon;
		// The icon shows whether the device is selected, and tapping it toggles the selection and
		// redraws.
		if (device.isSelected()) 
		{
			icon = device.getType().getSelectedIcon();
		} 
		else 
		{
			icon = device.getType().getUnselectedIcon();
		}
		deviceImage.setImageResource(icon);

		// click functionality
		deviceImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (device.isSelected()) {
					device.setSelected(false, true);
				} else {
					device.setSelected(true, true);
				}
				notifyDataSetChanged();
			}
		});

		// The shared checkbox and label fields are pointed at this row here, because the helpers
		// below work on those fields.
		feature1Check = (CheckBox) view.findViewById(R.id.feature_1_check);
		feature2Check = (CheckBox) view.findViewById(R.id.feature_2_check);
		feature3Check = (CheckBox) view.findViewById(R.id.feature_3_check);
		feature4Check = (CheckBox) view.findViewById(R.id.feature_4_check);
		feature5Check = (CheckBox) view.findViewById(R.id.feature_5_check);

		feature1TrialTime = (TextView) view.findViewById(R.id.feature_1_trialtime);
		feature2TrialTime = (TextView) view.findViewById(R.id.feature_2_trialtime);
		feature3TrialTime = (TextView) view.findViewById(R.id.feature_3_trialtime);
		feature4TrialTime = (TextView) view.findViewById(R.id.feature_4_trialtime);
		feature5TrialTime = (TextView) view.findViewById(R.id.feature_5_trialtime);

		// The state is filled in before the listeners are attached, so the setChecked calls in
		// updateFeatureChecks do not start setFeatureState.
		updateFeatureChecks(device);
		updateTrialLabels(device);

		// Each checkbox is tied to its package by position: box 1 to PREMIUM_PACKAGE through box 5
		// to KEEP_ALIVE_FALLBACK, matching updateFeatureChecks.
		feature1Check.setOnCheckedChangeListener(this.createCheckListener(device, PackageType.PREMIUM_PACKAGE));
		feature2Check.setOnCheckedChangeListener(this.createCheckListener(device, PackageType.SENSOR_SHARING_PACKAGE));
		feature3Check.setOnCheckedChangeListener(this.createCheckListener(device, PackageType.BRIDGE_PACKAGE));
		feature4Check.setOnCheckedChangeListener(this.createCheckListener(device, PackageType.STATISTICS_PACKAGE));
		feature5Check.setOnCheckedChangeListener(this.createCheckListener(device, PackageType.KEEP_ALIVE_FALLBACK));

		return view;
	}
}
