/*
 * Backs an overview list that reports exactly one row of one view type; getView fills that row
 * with an inflated header reading "Overview". Before building the row, getView reads the device
 * list from the activity's network device store and calls refresh when it differs from the list
 * seen last. The SyncManager listener relays finish, failure, cancel and idle events to callback
 * whenever one is set, and ignores progress events.
 */
package com.bellavex.eosmanager.manager.items.detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.parameters.ConfigValue;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import java.util.ArrayList;

public class OverviewListAdapter extends BaseListAdapter {
	
	int position = 0;
	
	private EosManagerMainActivity parentActivity;
	
	/**
	 * viewTypes and itemTypes are parallel one-element arrays: getViewTypeCount reports
	 * viewTypes.length, while getView indexes itemTypes by row position, so both must grow
	 * together if rows are added.
	 */
	private ConfigValue[] viewTypes;
	private RowType[] itemTypes;	
	
	private ArrayList<Device> deviceList = new ArrayList<Device>();
		
	
	public OverviewListAdapter(EosManagerMainActivity activity) {
		
		parentActivity = activity;
	
		itemTypes = new RowType[] { RowType.HEADER_ITEM };	
		viewTypes = new ConfigValue[] {	null };
			
		boolean itemsEnabled[] = new boolean[1];
		itemsEnabled[0] = false;	
		
		if (activity.getEosNetwork().getNetworkSettings().level == UserLevel.BEVER) { 
			itemsEnabled[0] = true;
		}
	}
	
	
	private SyncManager.Listener listener = new SyncManager.Listener() {

		@Override
		public void onProgress(int progress) {
			
		}

		@Override
		public void onFinished() {			
			if (callback != null) {
				callback.onFinished();
			}
		}

		@Override
		public void onItemDone(Device device, int progress) {
			
		}

		@Override
		public void onFailed(ArrayList<Long> failedIDs) {
			if (callback != null) {
				callback.onFailed(failedIDs);
			}
		}

		@Override
		public void onCancelled() {
			if (callback != null) {
				callback.onCancelled();
			}
		}

		@Override
		public void onIdle() {
			if (callback != null) {
				callback.onIdle();
			}
		}	
	};	

	
	@Override
	public int getCount() { 
		return 1;
	}

	@Override
	public int getSectionCount() {
		return 0;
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
	public void setSelectable(boolean selectable) {
		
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
	public int getItemViewType(int position) {	
		// The row position doubles as the view type. Row 0 gives type 0, which lies inside the
		// list view's required range of 0 to getViewTypeCount() - 1, that is 0 to 0.
		int requestedViewType = position;
		return requestedViewType;
	}


	@Override
	public int getViewTypeCount() { 
		return viewTypes.length;
	}


	@Override
	public boolean isFiltering() {
		return false;
	}	
	

	private enum RowType {	
		HEADER_ITEM,		
		OVERVIEW_ITEM,		
		GRAPH_ITEM,		
	}
	

	@Override
	public void refresh() {	
	}

	@Override
	public void reset() {
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		ArrayList<Device> deviceList = parentActivity.getEosNetwork().getDeviceStore().getDevices();
		
		// refresh when the known device list has changed
		if (this.deviceList == null || !this.deviceList.equals(deviceList)) {
			refresh();
		}		
		this.deviceList = deviceList;
	
		final RowType rowType = itemTypes[position];
		
		switch (rowType) {
		
			case HEADER_ITEM:
				// The header text is set only when a new view is inflated; a recycled convertView
				// is returned unchanged and keeps its current text.
				if (convertView == null) { 
					convertView = parentActivity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
					TextView sectionText = (TextView) convertView.findViewById(R.id.lv_item_header);	
					
					String stringResource = "";					
					// Position 0 gives "Overview" and position 2 gives "Graphs"; any other
					// position leaves the empty string.
					switch (position) {
						case 0:
							stringResource = "Overview";
							break;
						case 2:
							stringResource = "Graphs";
							break;
					}
					sectionText.setText(stringResource);
				}
			break;
			
			case OVERVIEW_ITEM:			
				
			break;
			
			case GRAPH_ITEM:
				
			break;
		}
		return convertView;
	}
}
