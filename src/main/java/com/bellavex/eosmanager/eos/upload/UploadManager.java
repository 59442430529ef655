package com.bellavex.eosmanager.eos.upload;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

import java.util.ArrayList;

public class UploadManager {

	/*
	 * Note: pressing Cancel on the progress dialog stops the upload by
	 * calling the cancel() method.
	 */

	public interface UploadListener {

		public void onComplete(ArrayList<Device> devices);

		/**
		 * The list holds device ids, and it is cleared right after this call returns, so a
		 * listener that keeps it must copy it.
		 */
		public void onFailed(ArrayList<Long> ids);
		
		public void onAlreadyRunning();

		public void onProgress(Device currentDevice, int currentAttempts,
				int progress);

	}

	/**
	 * Set true only when the upload runnable runs, and false again on finish or cancel.
	 */
	private boolean uploading = false;

	// Passed parameters
	private ArrayList<Device> devices = new ArrayList<Device>();
	private ArrayList<EosParameter> items;
	private ArrayList<Long> itemIds;
	private UploadListener listener;
	private Activity activity;
	private EosConnectionManager controller;

	// Internals
	private Device currentDevice = null;
	private ArrayList<Long> failedIds = new ArrayList<Long>();
	private ProgressDialog progressDialog;
	private boolean showProgress = true;

	/**
	 * Stop the upload and cancel a running verification.
	 */
	public void cancel() {
		// The poll runnable is not removed here; it stops on its next run by reading this flag.
		cancelled = true;
		attempt = 0;
		handler.removeCallbacks(uploadRunnable);
		verifyHandler.removeCallbacks(verifyRunnable);
		if (controller != null && controller.getMonitor() != null)
			controller.getMonitor().onCancelled();
		this.uploading = false;
	}

	// ////////////////////////////////////////////////////////
	// ////////////////////////////////////////////////////////
	// UPLOADING ////////////////////////////////////////////
	// ///////////////////////////////////////////////////////
	// ////////////////////////////////////////////////////////

	private int countPending(Device d) {
		// Checked after verification; a non-zero count means the device still differs from the
		// requested values and triggers a retry.
		int count = 0;
		for (int i = 0; i < items.size(); i++) {
			if (needsUpdate(d, items.get(i), itemIds.get(i)))
				count++;
		}
		return count;
	}

	/**
	 * Example: -1 is compared as 255 and -2 as 254; values of -255 and below, zero and positives
	 * are compared unchanged.
	 */
	private boolean needsUpdate(Device d, EosParameter type, long longValue) {
		// Small negative values are compared as unsigned bytes
		if (longValue < 0 && longValue > -255)
			longValue &= 0xFFL;
		return (d.getValue(type) != longValue);
	}

	/**
	 * Loads the next device and leaves deviceIndex one past it, so the progress text shows a
	 * 1-based position. Returns false and resets the index to 0 at the end of the list or when the
	 * list is null.
	 */
	private boolean advanceDevice() {
		// Check for advancement
		if (devices == null) {
			deviceIndex = 0;
			return false;
		}
		if (deviceIndex >= devices.size()) {
			deviceIndex = 0;
			return false;
		}
		this.currentDevice = devices.get(deviceIndex);
		deviceIndex++;
		return true;
	}

	/**
	 * Start uploading the given data to given devices. Caution: It's not
	 * allowed to change the arrays until the process is done.
	 * 
	 * @param devices
	 *            List of devices to upload data to
	 * @param items
	 *            List of items to upload
	 * @param itemsData
	 *            Data elements corresponding to items (index 0 is data for
	 *            first item, etc. )
	 * @param listener
	 *            A listener to receive information of success or failure
	 * @param activity
	 *            The activity to show progress dialogs in
	 */
	public void start(ArrayList<Device> devices, ArrayList<EosParameter> items,
			ArrayList<Long> itemsData, UploadListener listener,
			Activity activity, EosConnectionManager controller) {
		start(devices, items, itemsData, listener, activity, controller, true);
	}
	
	/**
	 * Start uploading the given data to given devices. Caution: It's not
	 * allowed to change the arrays until the process is done.
	 * 
	 * @param devices
	 *            List of devices to upload data to
	 * @param items
	 *            List of items to upload
	 * @param itemsData
	 *            Data elements corresponding to items (index 0 is data for
	 *            first item, etc. )
	 * @param listener
	 *            A listener to receive information of success or failure
	 * @param activity
	 *            The activity to show progress dialogs in
	 * @param showProgress
	 * 			  Whether progress dialog should be shown
	 */
	public void start(ArrayList<Device> devices, ArrayList<EosParameter> items,
			ArrayList<Long> itemsData, UploadListener listener,
			Activity activity, EosConnectionManager controller, boolean showProgress) {
		if(uploading) {
			if(listener != null) listener.onAlreadyRunning();
			return;
		}
		this.devices = devices;
		this.items = items;
		this.itemIds = itemsData;
		this.listener = listener;
		this.activity = activity;
		this.controller = controller;
		this.showProgress = showProgress;

		// If the monitor reports idle, it is cancelled before this upload starts.
		if (controller.getMonitor().onIdle())
			controller.getMonitor().onCancelled();

		// Remove demo devices from the list
		this.devices = new ArrayList<Device>();
		// From here on, the filtered list replaces the caller's list; onComplete receives this
		// filtered list.
		for (Device d : devices)
			if (d.getType() != DeviceType.BEVER_LUCI_DEMO_SECOND_GEN && d.getType() != DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN)
				this.devices.add(d);

		// If only demo devices were given, this returns after the toast without calling the
		// listener.
		if (this.devices.isEmpty()) {
			Toast.makeText(this.activity,
					"No uploading needed for this set of devices",
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		if(showProgress) progressDialog = new ProgressDialog(this.activity);
		
		if(devices.isEmpty()) return;

		if(showProgress && progressDialog != null) {
			if (this.devices.size() == 1)
				progressDialog.setTitle("Uploading to "+this.devices.size()+" device");
			else
				progressDialog.setTitle("Uploading to "+this.devices.size()+" devices");
			progressDialog.setCanceledOnTouchOutside(false);
			// The dialog can only be closed through its Cancel button, which calls cancel().
			progressDialog.setCancelable(false);
			progressDialog.setProgressNumberFormat(null);
	
			progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							cancel();
						}
	
					});
	
			progressDialog.show();
		}

		// Just in case
		deviceIndex = 0;

		// The list is non-empty here, so this loads the first device.
		if (!advanceDevice())
			return;

		// Reset flags for the new one
		attempt = 0;
		cancelled = false;
		failedIds.clear();

		handler.post(uploadRunnable);
	}

	private int deviceIndex = 0;
	private int attempt = 0;
	private boolean cancelled = false;
	private Handler handler = new Handler();
	private ArrayList<EosParameter> pendingItems = new ArrayList<EosParameter>();
	private Runnable uploadRunnable = new Runnable() {

		@Override
		public void run() {
			// Set upload flag
			uploading = true;

			// New attempt
			attempt++;

			if (listener != null)
				listener.onProgress(currentDevice, attempt, 0);

			if (showProgress && progressDialog != null)
				progressDialog.setMessage("Uploading to device: "
						+ Long.toString(currentDevice.getId()) + " ("
						+ deviceIndex + " out of " + devices.size()
						+ " , try " + attempt + ")");

			byte[] i0 = null;
			byte[] i1 = null;
			byte[] i2 = null;
			byte[] i3 = null;

			// Build the array of items that needs to be uploaded
			pendingItems = new ArrayList<EosParameter>();

			// Value buffers for the four slots of a packet
			i0 = new byte[2];
			i1 = new byte[2];
			i2 = new byte[2];
			i3 = new byte[2];

			// Each category is packed and flushed separately, so a packet never mixes categories.
			// A packet has four two-byte value slots with one index each. A two-byte item takes
			// one slot, and a four-byte item takes two adjacent slots with its index repeated. For
			// example, items A (2 bytes), B (4 bytes) and C (2 bytes) are sent as indices A, B, B,
			// C.
			for (EosCategory subCat : EosCategory.values()) {
				// Indices of the first three slots; the last one is passed directly
				byte c0 = 0,
				c1 = 0,
				c2 = 0;
				// The flags mark slots 0, 1 and 2 as filled; slot 3 is only ever filled right
				// before a send.
				boolean temp0 = false, temp1 = false, temp2 = false;

				for (int i = 0; i < items.size(); i++) {
					if (items.get(i).getCategory() != subCat)
						continue;

					if (!needsUpdate(currentDevice, items.get(i), itemIds.get(i)))
						continue;

					int size = items.get(i).getSize();
					byte ii = (byte) items.get(i).getIndex();

					// //////////////////////////////////////////////
					// ///////////// FILL VALUES ////////////////////
					// //////////////////////////////////////////////
					pendingItems.add(items.get(i));
					if (temp0) {
						if (temp1) {
							if (temp2) {
								// Last slot filled: send the packet
								if (size <= 2) {
									i3[0] = ValueConverter.longToBytes(itemIds.get(i))[0];
									i3[1] = ValueConverter.longToBytes(itemIds.get(i))[1];
									long id = currentDevice.getId();
									controller.getConnector().sendWriteItems(
											id,
											subCat, c0, c1, c2, ii,
											i0, 
											i1, 
											i2,
											i3,
											controller.getPresenceState().getNrHopsAuth(),
											controller.getPresenceState().getAuthTimeMsAuth(),
											controller.getPresenceState().getMinTimeAfterAuth()
									);
									temp0 = temp1 = temp2 = false;
								}
								// Legacy: does not fit, send the packet and start a new one
								else if (size <= 4) {
									// A four-byte item cannot fit in the single free slot, so slot
									// 3 is sent as unused (index -1) and the item starts the next
									// packet.
									i3[0] = -1;
									i3[1] = -1;
									long id = currentDevice.getId();
									controller.getConnector().sendWriteItems(
											id,
											subCat, c0, c1, c2, (byte) -1,
											i0, 
											i1, 
											i2,
											i3,
											controller.getPresenceState().getNrHopsAuth(),
											controller.getPresenceState().getAuthTimeMsAuth(),
											controller.getPresenceState().getMinTimeAfterAuth()
									);

									i0[0] = ValueConverter.longToBytes(itemIds.get(i))[0];
									i0[1] = ValueConverter.longToBytes(itemIds.get(i))[1];
									i1[0] = ValueConverter.longToBytes(itemIds.get(i))[2];
									i1[1] = ValueConverter.longToBytes(itemIds.get(i))[3];

									c0 = c1 = ii;
									temp0 = temp1 = true;
									temp2 = false;
								}
							} else {
								// Compact packet
								if (size <= 2) {
									i2[0] = ValueConverter.longToBytes(itemIds.get(i))[0];
									i2[1] = ValueConverter.longToBytes(itemIds.get(i))[1];
									
									c2 = ii;
									temp2 = true;
								}
								// Legacy: fills the last two slots, send the packet
								else if (size <= 4) {
									i2[0] = ValueConverter.longToBytes(itemIds.get(i))[0];
									i2[1] = ValueConverter.longToBytes(itemIds.get(i))[1];
									i3[0] = ValueConverter.longToBytes(itemIds.get(i))[2];
									i3[1] = ValueConverter.longToBytes(itemIds.get(i))[3];

									long id = currentDevice.getId();
									// The four-byte item occupies slots 2 and 3, so its index is
									// passed for both.
									controller.getConnector().sendWriteItems(
											id,
											subCat, c0, c1, ii, ii, 
											i0, 
											i1, 
											i2, 
											i3,
											controller.getPresenceState().getNrHopsAuth(),
											controller.getPresenceState().getAuthTimeMsAuth(),
											controller.getPresenceState().getMinTimeAfterAuth()
									);

									c2 = ii;
									temp0 = temp1 = temp2 = false;
								}
							}
						} else {
							// Compact packet
							if (size <= 2) {
								i1[0] = ValueConverter.longToBytes(itemIds.get(i))[0];
								i1[1] = ValueConverter.longToBytes(itemIds.get(i))[1];

								c1 = ii;
								temp1 = true;
							}
							// Legacy
							else if (size <= 4) {
								i1[0] = ValueConverter.longToBytes(itemIds.get(i))[0];
								i1[1] = ValueConverter.longToBytes(itemIds.get(i))[1];
								i2[0] = ValueConverter.longToBytes(itemIds.get(i))[2];
								i2[1] = ValueConverter.longToBytes(itemIds.get(i))[3];

								c1 = ii;
								c2 = c1;
								temp1 = temp2 = true;
							}
						}
					}
					// New packet
					else {
						// Compact packet
						if (size <= 2) {
							i0[0] = ValueConverter.longToBytes(itemIds.get(i))[0];
							i0[1] = ValueConverter.longToBytes(itemIds.get(i))[1];

							c0 = ii;

							temp0 = true;
						}
						// Legacy
						else if (size <= 4) {
							i0[0] = ValueConverter.longToBytes(itemIds.get(i))[0];
							i0[1] = ValueConverter.longToBytes(itemIds.get(i))[1];
							i1[0] = ValueConverter.longToBytes(itemIds.get(i))[2];
							i1[1] = ValueConverter.longToBytes(itemIds.get(i))[3];

							c0 = c1 = ii;
							temp0 = temp1 = true;
						}
					}
				}

				// In case some values remaining and not sent yet
				if (temp0) {
					// Append dummies for unused ones
					if (!temp1)
						c1 = -1;
					if (!temp2)
						c2 = -1;
					
					long id = currentDevice.getId();
					controller.getConnector().sendWriteItems(id, subCat, c0,
							c1, c2, (byte) -1, i0, i1, i2, i3, 
							controller.getPresenceState().getNrHopsAuth(),
							controller.getPresenceState().getAuthTimeMsAuth(),
							controller.getPresenceState().getMinTimeAfterAuth()
					);
					temp0 = temp1 = temp2 = false;
				}
			}

			// After a cancel, no poll is scheduled, so no verification follows.
			if(cancelled) 
				return;
			
			// Schedule to detect the end of uploading
			pollHandler.post(pollRunnable);
		}

	};

	private Handler pollHandler = new Handler();
	private Runnable pollRunnable = new Runnable() {

		@Override
		public void run() {
			// Polls every 200 ms until the connector queue has drained, then waits a second before
			// verifying.
			if (controller.getConnector().queueSize() > 0) {
				if (!cancelled)
					pollHandler.postDelayed(this, 200);
				else
					uploading = false;
			}
			else {
				// Start verifying after a second
				if (!cancelled)
					verifyHandler.postDelayed(verifyRunnable, 1000);
				else
					uploading = false;
			}
		}

	};

	private int remaining = 0;
	private int verifiedProgress = 0;
	private Handler verifyHandler = new Handler();
	private Runnable verifyRunnable = new Runnable() {

		@Override
		public void run() {
			// Use monitor to check the uploaded values
			ArrayList<Device> select = new ArrayList<Device>();
			select.add(currentDevice);
			// Nothing differed on this device, so verification is skipped and the next device
			// starts.
			if(pendingItems.isEmpty()) {
				if(advanceDevice()) {
					// Reset flags for the new one
					attempt = 0;
					cancelled = false;
					handler.post(uploadRunnable);
				}
				// Finished
				else {
					if(showProgress && progressDialog != null)
						progressDialog.dismiss();
					uploading = false;

					if(listener != null) {
						if(failedIds.isEmpty())
							listener.onComplete(devices);
						else {
							listener.onFailed(failedIds);
							failedIds.clear();
						}
					}

				}
				return;
			}
			
			
			
			// Only the current device and the items just sent are verified.
			controller.getMonitor().start(select, pendingItems, activity, controller , new SyncManager.Listener() {

				@Override
				public void onItemDone(Device device, int itemsRemaining) {
					remaining = itemsRemaining;
					String dotString = "";
					for (int i = 0; i < verifiedProgress; i++)
						dotString += ".";

					if(remaining > 0) {
						if(showProgress && progressDialog != null)
							progressDialog.setMessage("Verifying" + dotString + " ( "
									+ Integer.toString(remaining) + " remaining )");
					}
				}

				@Override
				public void onProgress(int value) {
					verifiedProgress = value;
					if (listener != null)
						listener.onProgress(currentDevice, attempt,
								verifiedProgress);
					String dotString = "";
					for (int i = 0; i < verifiedProgress; i++)
						dotString += ".";

					if(remaining > 0) {
						if(showProgress && progressDialog != null)
							progressDialog.setMessage("Verifying" + dotString + " ( "
									+ Integer.toString(remaining) + " remaining )");
					}
				}

				@Override
				public void onFailed(ArrayList<Long> failedIds) {
					// A failure reported by the monitor is not retried; the upload moves straight
					// on to the next device.
					UploadManager.this.failedIds.addAll(failedIds);
					if (advanceDevice()) {
						// Reset flags for the new one
						attempt = 0;
						cancelled = false;
						handler.post(uploadRunnable);
					}
					// Finished
					else {
						if(showProgress && progressDialog != null)
							progressDialog.dismiss();
						uploading = false;

						if(listener != null) {
							if(UploadManager.this.failedIds.isEmpty())
								listener.onComplete(devices);
							else {
								listener.onFailed(UploadManager.this.failedIds);
								UploadManager.this.failedIds.clear();
							}
						}
					}
				}

				@Override
				public void onCancelled() {
				}

				@Override
				public void onFinished() {
					// Reset progress
					remaining = 0;
					verifiedProgress = 0;
					if(showProgress && progressDialog != null)
						progressDialog.setMessage("Verifying");
				}

				@Override
				public void onIdle() {
					if(showProgress && progressDialog != null)
						progressDialog.setMessage("Download finished");
					// If probable error
					if (countPending(currentDevice) > 0) {
						// If count of attempts is less than given max count,
						// then try again
						if (attempt != controller.getPresenceState().getMaxAttempts()) { 
							cancelled = false;
							handler.post(uploadRunnable);
						}
						// Given max count is reached, mark the device as failed
						else {
							Toast.makeText(
									activity,
									"Uploading one or more items to device "
											+ Long.toString(currentDevice.getId())
											+ " failed!", Toast.LENGTH_SHORT)
									.show();
							// The device is marked failed and the upload continues with the
							// remaining devices.
							failedIds.add(currentDevice.getId());
							if (advanceDevice()) {
								// Reset flags for the new one
								attempt = 0;
								cancelled = false;
								handler.post(uploadRunnable);
							}
							// Finished
							else {
								if(showProgress && progressDialog != null)
									progressDialog.dismiss();
								uploading = false;

								if(listener != null) {
									if(failedIds.isEmpty())
										listener.onComplete(devices);
									else {
										listener.onFailed(failedIds);
										failedIds.clear();
									}
								}
							}
						}
					}
					// Uploading was successful!
					else {
						if (advanceDevice()) {
							// Reset flags for the new one
							attempt = 0;
							cancelled = false;
							handler.post(uploadRunnable);
						}
						// Finished
						else {
							if(showProgress && progressDialog != null)
								progressDialog.dismiss();
							uploading = false;

							if(listener != null) {
								if(failedIds.isEmpty())
									listener.onComplete(devices);
								else {
									listener.onFailed(failedIds);
									failedIds.clear();
								}
							}
						}

					}

				}

			}, false);
		}

	};

	/**
	 * Detaches the listener, e.g. before the activity is destroyed.
	 */
	public void detachListener() {
		// Every callback checks for a null listener, so the upload keeps running after this call
		// without reporting.
		this.listener = null;
	}

	public void upload(ArrayList<Device> devices, ArrayList<EosParameter> items,
			ArrayList<Long> itemsData, UploadListener listener,
			Activity activity, EosConnectionManager controller, boolean showProgress) {
		start(devices, items, itemsData, listener, activity, controller, showProgress);
	}

	public void stopAll() {
		cancel();
	}

	public void clearAll() {
		detachListener();
	}
}
