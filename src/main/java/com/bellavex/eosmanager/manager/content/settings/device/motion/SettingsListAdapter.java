/*
 * A list adapter for the motion settings screen that currently shows a single row: getCount
 * returns 1 and the only configured row kind is a header. Each getView call compares the network's
 * current device list with the last one it saw and calls refreshItems when they differ, then
 * inflates the header row. A SyncManager listener passes finish, failure, cancel and idle events
 * on to forwardListener when one is set, and drops progress and per-device updates.
 */
package com.bellavex.eosmanager.manager.content.settings.device.motion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.parameters.ConfigValue;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import java.util.ArrayList;

public class SettingsListAdapter extends BaseListAdapter {
	
	private EosManagerMainActivity activity;
	/**
	 * getView indexes this array directly by position, so it needs an entry for every position
	 * that getCount reports.
	 */
	private ItemType[] itemTypes;
	private ConfigValue[] viewTypes;
	int count = 0;
	
	private ArrayList<Device> cachedList = new ArrayList<>();
	
	public SettingsListAdapter(EosManagerMainActivity activity) {
		this.activity = activity;
		itemTypes = new ItemType[] {
				ItemType.HEADER_ITEM,
		};
		viewTypes = new ConfigValue[] {
				null,
		};
		boolean[] enabledItems = new boolean[] { false };
		
		if (activity.getEosNetwork().getUserSettings().level == UserLevel.BEVER) {
			enabledItems = new boolean[] { true };
		}
	}
	
	private enum ItemType {
		HEADER_ITEM,
		OVERVIEW_ITEM,
		GRAPH_ITEM,
	}
	
	@Override
	public int getSize() {
		return 0;
	}
	
	@Override
	public boolean isLoading() {
		return false;
	}
	
	@Override
	public void setFiltered(boolean filtered) {
	
	}
	
	@Override
	public boolean areAllItemsEnabled() {
		return true;
	}
	
	@Override
	public boolean isEnabled(int position) {
		return true;
	}
	
	@Override
	public int getCount() {
		return 1;
	}
	
	@Override
	public Object getItem(int position) {
		return position;
	}
	
	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Each position gets its own view type, so a recycled view always comes from the same row
		// and keeps the header text set when it was inflated. The value must stay below
		// getViewTypeCount, which is viewTypes.length (1).
		return position;
	}
	
	@Override
	public int getViewTypeCount() {
		return viewTypes.length;
	}
	
	@Override
	public View getView(int position, View reusedView, ViewGroup parent) {
		ArrayList<Device> list = activity.getEosNetwork().getDeviceManager().getDevices();
		
		// Rebuild the items whenever the device list has changed
		if (cachedList == null || ! cachedList.equals(list)) {
			refreshItems();
		}
		
		cachedList = list;
		
		ItemType type = itemTypes[position];
		
		View view = reusedView;
		switch (type) {
			case HEADER_ITEM:
				if (view == null) {
					
					view = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
					TextView header = (TextView) view.findViewById(R.id.lv_item_header);
					String title;
					// Position 0 gets "Overview", position 2 gets "Graphs" and any other position
					// gets an empty title; the text is set only when a new view is inflated.
					if (position == 2) title = "Graphs";
					else title = position == 0 ? "Overview" : "";
					header.setText(title);
				}
				break;
			default:
				break;
		}
		return view;
	}
	
	@Override public void reset() {
	}
	
	@Override
	public void refreshItems() {
		
	}
	
	private SyncManager.Listener listener = new SyncManager.Listener() {
		@Override
		public void onProgress(int progress) {
		}
		
		@Override public void onItemDone(Device device, int remainingRetries) {
		}
		
		@Override public void onFinished() {
			if (forwardListener != null) forwardListener.onFinished();
		}
		
		@Override public void onFailed(ArrayList<Long> failedDevices) {
			if (forwardListener != null) forwardListener.onFailed(failedDevices);
		}
		
		@Override public void onCancelled() {
			if (forwardListener != null) forwardListener.onCancelled();
		}
		
		@Override
		public void onIdle() {
			if (forwardListener != null) forwardListener.onIdle();
		}
		
	};
}
