/*
 * Runs a sync over a list of devices one at a time, sending each device's qualifying parameters as
 * per-category bitstrings through the connection manager's connector. start filters the device
 * list and records the start time, then startNext posts transferTask, which sends one batch and
 * posts pollTask. pollTask re-posts itself every 200 ms until the connector has no pending
 * messages, then hands over to timeoutTask. timeoutTask moves to the next device once nothing
 * qualifies, or else waits up to waitLimit ticks and posts transferTask again, marking the device
 * failed after the configured maximum number of retries. The running, cancelRequested, retryCount
 * and current-device fields are shared by these three tasks, and since every Handler runs on the
 * same looper the tasks never overlap.
 */
package com.bellavex.eosmanager.eos.upload;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

// Handles syncing data between device and app
public class SyncManager
{
	// app listener for sync events notification
	private Listener listener;

	// interface to implement by client app to get notified about sync process events
	public interface Listener
	{
		// called when a sync run is started
		void onFinished();

		// called before every transfer attempt for the current item
		void onProgress(int attempt);

		// called when the eligible data of one item has been sent
		void onItemDone(Device device, int param_count);

		// called with the ids of the items that could not be synced (empty if there was no item to start with)
		void onFailed(ArrayList<Long> device_ids);

		// called when data transfer was cancelled
		void onCancelled();

		// called when all items have been synced without failures
		void onIdle();
	}

	// remove client app listener
	public void clearListener()
	{
		listener = null;
	}

	/**
	 * running is true from start until a result or a cancellation is reported, but onCancelled
	 * clears it at once even though handler tasks may still be queued.
	 */
	private boolean running = false;
	/**
	 * Holds the ids of devices that ran out of retries in the current run; startNext clears it.
	 */
	private ArrayList<Long> failedIds = new ArrayList<>();
	private ArrayList<Device> pendingItems = new ArrayList<>();
	private ArrayList<EosParameter> activeItems = new ArrayList<>();
	private Activity activity;
	/**
	 * startTime is taken in start, and isEligible compares each parameter's timestamp on the
	 * current device against it.
	 */
	private long startTime = 0;
	private Device currentItem = null;
	/**
	 * itemIndex points at the next device nextItem will take, so after a call it is one past
	 * currentItem's position.
	 */
	private int itemIndex = 0;
	private EosConnectionManager eosHub;
	/**
	 * onCancelled or onFinished sets this while a sync runs, and pollTask, timeoutTask or the next
	 * start consumes it.
	 */
	private boolean cancelRequested = false;
	private boolean forceMode;

	// filter data and decide if we should upload / download it
	private boolean isEligible(EosParameter paramDescr, boolean forceMode)
	{
		if (paramDescr == null)
			return false;

		boolean eligible = false;
		EosCategory cat = paramDescr.getCategory();
		int index = paramDescr.getIndex();

		// currentItem must already be set by nextItem. In force mode a parameter qualifies when
		// its timestamp is at or before startTime and the device does not report it as synced;
		// otherwise a timestamp strictly before startTime is enough, so a value stamped in the
		// same millisecond as startTime qualifies only in force mode.
		if (forceMode)
		{
			// only send data modified before sync started AND that are marked as !synced
			if (currentItem.getTimestamp(cat, index) <= startTime)
			{
				if (!currentItem.isSynced(cat, index))
					eligible = true;
			}
		}

		else
		{
			// send data modified before sync started
			if (currentItem.getTimestamp(cat, index) < startTime)
				eligible = true;
		}

		return eligible;
	}

	// reset state and start with the first item
	private void startNext()
	{
		if (listener != null)
			listener.onFinished();

		// Clears the per-run state, and retryCount starts at 0 so that the first transferTask
		// reports attempt 1.
		failedIds.clear();
		retryCount = 0;
		cancelRequested = false;
		itemIndex = 0;

		// When no device can be taken, the listener gets onFailed with the just-cleared, empty id
		// list.
		if (!nextItem())
		{
			if (listener != null)
				listener.onFailed(failedIds);

			running = false;
		}

		else
		{
			mainHandler.post(transferTask);		// will invoke itself indefinitely, or until all items have been sent / received
		}
	}

	// select the next item to be uploaded / downloaded, false if none is left
	private boolean nextItem()
	{
		if (pendingItems == null)
			return false;

		if (itemIndex >= pendingItems.size())
			return false;

		currentItem = pendingItems.get(itemIndex);
		itemIndex++;

		return true;
	}

	// check if there are any eligible items
	private boolean hasEligibleItem()
	{
		// A null or empty parameter list counts as nothing eligible, which timeoutTask treats as
		// the device being finished.
		if (activeItems == null || activeItems.isEmpty())
			return false;

		for (int i=0; i<activeItems.size(); i++)
		{
			if (isEligible(activeItems.get(i), forceMode))
				return true;
		}

		return false;
	}

	// request cancellation of a running sync
	public void onFinished()
	{
		// Behaves like onCancelled: while a sync runs it only flags the request, which a queued
		// task reports later, and when idle it tells the listener onCancelled at once.
		if (running)
		{
			cancelRequested = true;
			running = false;
		}

		else if (listener != null)
			listener.onCancelled();
	}

	// actually upload or download data to/from device and notify listener
	private Runnable transferTask = new Runnable()
	{
		@Override
		public void run()
		{
			// retryCount counts transfer attempts for the current device and is reset to 0
			// whenever timeoutTask moves to another device.
			retryCount++;

			// show progress
			if (listener != null)
				listener.onProgress(retryCount);

			// mask holds 8 bits and bits holds 96 bits, so parameter index i sets bit number i /
			// 96 in mask and bit number i % 96 in bits; for example, index 100 sets bit 1 of mask
			// and bit 4 of bits.
			byte[] mask = new byte[1];
			byte[] bits = new byte[12];
			EosCategory[] categories = EosCategory.values();
			int count = 0;

			// loop by data category
			for (EosCategory cat : categories)
			{
				// Both buffers are cleared for each category, so each broadcast carries only that
				// category's parameters.
				Arrays.fill(mask, (byte)0);
				Arrays.fill(bits, (byte)0);

				int num = 0;

				// loop by data item
				for (int i=0; i<activeItems.size(); i++)
				{
					if ((activeItems.get(i).getCategory() != cat) ||
						(!isEligible(activeItems.get(i), forceMode)))
						continue;

					int n1 = activeItems.get(i).getIndex() / 96;
					int n2 = activeItems.get(i).getIndex() % 96;

					ValueConverter.setBit(mask, n1);
					ValueConverter.setBit(bits, n2);

					num++;
					count++;
				}

				// A category with no qualifying parameter sends nothing, and the hop count and
				// timing values are read from the presence state at the moment of sending.
				if (num > 0)
				{
					eosHub.getConnector().sendBroadcastItemBitstring(currentItem.getId(), cat,
							mask[0], bits, eosHub.getPresenceState().getNrHopsAuth(),
							eosHub.getPresenceState().getAuthTimeMsAuth(), eosHub.getPresenceState().getMinTimeAfterAuth());
				}
			}

			// update listener
			if (listener != null)
				listener.onItemDone(currentItem, count);

			// wait for all messages to get sent out
			pollDelay = eosHub.getPresenceState().getPollDelay();
			// waitLimit counts timeoutTask ticks: one per five parameters sent, multiplied by the
			// attempt number from the second attempt on, plus 2, then clamped to 6 through 40. For
			// example, 30 parameters on attempt 3 give 30/5*3+2 = 20, while 4 parameters on
			// attempt 1 give 0+2, which is raised to 6.
			waitLimit = count / 5;

			// if multiple attempts are needed, scale the wait with the number of attempts
			if (retryCount > 1)
				waitLimit *= retryCount;

			// add a fixed margin
			waitLimit += 2;

			if (waitLimit < 6)		waitLimit = 6;
			if (waitLimit > 40)		waitLimit = 40;

			// wait a bit, then resume
			pollHandler.post(pollTask);		// will wake up regularly to check if all the messages have been sent / received
		}
	};

	private int retryCount = 0;
	/**
	 * The Handlers are created without a Looper argument, so they bind to the thread that
	 * constructs this SyncManager, and that thread must have a Looper.
	 */
	private Handler mainHandler = new Handler();
	private Handler pollHandler = new Handler();

	// poll the connector until all messages are sent, then wait a bit more for data transmission to complete
	private Runnable pollTask = new Runnable()
	{
		@Override
		public void run()
		{
			// While the connector still has pending messages the check repeats every 200 ms, and a
			// cancellation seen here ends the chain without reaching timeoutTask.
			if (eosHub.getConnector().getPendingCount() > 0)
			{
				if (!cancelRequested)
					pollHandler.postDelayed(this, 200);		// keep waiting while messages are pending

				else
				{
					running = false;		// cancelled: stop and notify the listener
					cancelRequested = false;

					if (listener != null)
						listener.onCancelled();
				}
			}

			else
			{
				// data transfer is done, wait a bit more for buffers to empty
				waitTicks = 0;
				// waitTicks restarts at 0 for each wait, and the first timeoutTask runs after a
				// fixed 500 ms, before the ticks spaced by pollDelay.
				timeoutHandler.postDelayed(timeoutTask, 500);
			}
		}
	};

	private int waitTicks = 0;
	private int waitLimit = 0;
	private int pollDelay = 0;
	private Handler timeoutHandler = new Handler();

	// wait for data transfer to complete and then initiate the next one
	private Runnable timeoutTask = new Runnable()
	{
		@Override
		public void run()
		{
			// A cancellation requested during the wait is reported here, and the chain ends
			// because no further task is posted.
			if (cancelRequested)
			{
				running = false;
				cancelRequested = false;

				if (listener != null)
					listener.onCancelled();

				return;
			}

			// nothing left to send for the current item: move on to the next one
			if (!hasEligibleItem())
			{
				// no items left: report the result
				if (!nextItem())
				{
					// Every device is done, so running ends and the listener gets onFailed if any
					// device ran out of retries, or onIdle otherwise.
					running = false;

					if (!failedIds.isEmpty())
					{
						if (listener != null)
							listener.onFailed(failedIds);				// signal listener we have failed
					}

					else
					{
						if (listener != null)
							listener.onIdle();							// signal listener we are done
					}

					return;
				}

				// A new device starts with a fresh retry count and falls through to post
				// transferTask for it.
				retryCount = 0;
			}

			else
			{
				// only check progress after a certain amount of time to avoid flooding
				waitTicks++;

				// The resend happens 500 ms plus (waitLimit - 1) * pollDelay ms after the
				// connector drains; for example, a limit of 6 with a pollDelay of 500 gives 3 s.
				if (waitTicks < waitLimit)
				{
					timeoutHandler.postDelayed(this, pollDelay);		// wait until waitTicks reaches waitLimit
					return;
				}

				// exceeded max retry count, mark item as failed then try next one
				if (retryCount >= eosHub.getPresenceState().getMaxRetries())
				{
					failedIds.add(currentItem.getId());

					if (!nextItem())
					{
						running = false;

						if (!failedIds.isEmpty())
						{
							if (listener != null)
								listener.onFailed(failedIds);				// signal listener we failed
						}

						else
						{
							if (listener != null)
								listener.onIdle();							// signal listener we are done
						}

						return;
					}

					retryCount = 0;
				}
			}

			// trigger a new send process
			mainHandler.post(transferTask);
		}
	};

	// start sending some data to all given devices
	public void start(ArrayList<Device> list, ArrayList<EosParameter> items, Activity activity, EosConnectionManager eos, Listener listener, boolean forceMode)
	{
		// An empty parameter list returns without any listener call and leaves a running sync
		// alone.
		if (items.isEmpty())
			return;

		// While a sync runs, the user is asked whether to stop it, and Yes calls onCancelled; the
		// new request is dropped either way.
		if (running)
		{
			DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					switch (which){
						case DialogInterface.BUTTON_POSITIVE:
							onCancelled();
							break;

						case DialogInterface.BUTTON_NEGATIVE:
							break;
					}
				}
			};

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setMessage("Data is currently being downloaded. Stop it?").setPositiveButton
					("Yes", dialogClickListener).setNegativeButton("No", dialogClickListener).show();
			return;
		}

		// exclude second generation demo devices from sync
		pendingItems = new ArrayList<>();

		for (Device device : list)
		{
			// Second-generation demo devices of both types are skipped; if none remain, the new
			// listener gets onFailed with an empty list and the running state is not changed.
			if (device.getType() == DeviceType.BEVER_LUCI_DEMO_SECOND_GEN || device.getType() == DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN)
				continue;

			pendingItems.add(device);
		}

		if (pendingItems.isEmpty())
		{
			if (listener != null)
				listener.onFailed(new ArrayList<Long>());

			return;
		}

		// A cancellation not yet consumed by the earlier run's tasks is settled here: their queued
		// callbacks are removed and the previous listener is told onCancelled before the fields
		// are replaced.
		if (cancelRequested)
		{
			mainHandler.removeCallbacks(transferTask);
			pollHandler.removeCallbacks(pollTask);
			timeoutHandler.removeCallbacks(timeoutTask);
			cancelRequested = false;

			if (this.listener != null)
				this.listener.onCancelled();
		}

		running = true;
		activeItems = items;
		this.activity = activity;
		this.eosHub = eos;
		this.listener = listener;
		this.forceMode = forceMode;

		// Parameters stamped after this moment never qualify in this run, so changes made during a
		// sync wait for the next one.
		Calendar now = Calendar.getInstance();
		startTime = now.getTimeInMillis();

		startNext();
	}

	// request cancellation of a running sync
	public void onCancelled()
	{
		if (running)
		{
			cancelRequested = true;
			running = false;
		}

		else if (listener != null)
			listener.onCancelled();
	}

	/**
	 * Returns true while a sync is running, and false right after a cancellation request even
	 * while tasks are still queued.
	 */
	public boolean onIdle()
	{
		return running;
	}

	// The reader under the names its callers use.
	public void sync(ArrayList<Device> list, ArrayList<EosParameter> items, Activity activity, EosConnectionManager eos, Listener listener, boolean forceMode)
	{
		// sync, syncDevices, readParameters and readStats all forward their arguments unchanged to
		// start, so they behave the same.
		start(list, items, activity, eos, listener, forceMode);
	}

	public void syncDevices(ArrayList<Device> list, ArrayList<EosParameter> items, Activity activity, EosConnectionManager eos, Listener listener, boolean forceMode)
	{
		start(list, items, activity, eos, listener, forceMode);
	}

	public void readParameters(ArrayList<Device> list, ArrayList<EosParameter> items, Activity activity, EosConnectionManager eos, Listener listener, boolean forceMode)
	{
		start(list, items, activity, eos, listener, forceMode);
	}

	public void readStats(ArrayList<Device> list, ArrayList<EosParameter> items, Activity activity, EosConnectionManager eos, Listener listener, boolean forceMode)
	{
		start(list, items, activity, eos, listener, forceMode);
	}

	public void cancel()
	{
		// cancel and stop both go through onCancelled.
		onCancelled();
	}

	public void stop()
	{
		onCancelled();
	}

	public void reset()
	{
		// reset only drops the listener, so a running sync keeps going and its events are no
		// longer reported.
		clearListener();
	}
}
