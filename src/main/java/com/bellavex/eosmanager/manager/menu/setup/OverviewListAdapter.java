/*
 * Feeds a list view that holds a single header row reading Overview. Each time a row is drawn, it
 * compares the device registry's current list with the last list it saw. It calls refresh when the
 * two differ and then keeps the new list. The finished, failed, cancelled and idle sync callbacks
 * are passed on to the adapter's listener.
 */
package com.bellavex.eosmanager.manager.menu.setup;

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
    private enum RowType {
        HEADER_ITEM, OVERVIEW_ITEM, GRAPH_ITEM
    }

    private EosManagerMainActivity activity;
    private RowType[] rowTypes;
    private ConfigValue[] placeholders;
    int itemCount = 0;

    private ArrayList<Device> devices = new ArrayList<Device>();

    public OverviewListAdapter(EosManagerMainActivity activity) {
        super();
        this.activity = activity;
        // rowTypes and placeholders are parallel one-entry arrays. getView indexes rowTypes by
        // position, and the length of placeholders sets the view type count. A new row therefore
        // needs an entry in both arrays and a higher getCount.
        rowTypes = new RowType[] {RowType.HEADER_ITEM};
        placeholders = new ConfigValue[] {null};
        boolean[] active = new boolean[1];
        active[0] = false;
        if (activity.getEosNetwork().getCurrentUser().level == UserLevel.BEVER){
            active[0] = true;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public boolean hasPendingChanges() {
        return false;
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
        // Using the position as the type only works while every position is below
        // getViewTypeCount. Here position 0 and a count of 1 satisfy that.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ArrayList<Device> deviceList = activity.getEosNetwork().getDeviceRegistry().getDevices();
        // ArrayList.equals compares elements in order, so a reordered, added or removed device
        // triggers refresh.
        if (devices == null || !devices.equals(deviceList)) {
            refresh();
        }
        devices = deviceList;

        RowType rowType = rowTypes[position];
        switch (rowType) {
        case HEADER_ITEM:
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                TextView tv = (TextView)convertView.findViewById(R.id.lv_item_header);
                // With one row, only position 0 reaches here, so the header reads Overview. The
                // text is set only when the view is inflated, so a recycled view keeps the text it
                // already shows.
                String text = position == 2 ? "Graphs" : position == 0 ? "Overview" : "";
                tv.setText(text);
            }
            break;
        default:
            break;
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return placeholders.length;
    }

    @Override
    public boolean isEnabled(int index) {
            return true;
    }

    @Override
    public void setSelectable(boolean selectable) {
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;

    }

    @Override
    public int getFooterCount() {
        return 0;
    }

    /**
     * Progress and per-device callbacks are dropped. The other four are passed on unchanged, and
     * the null checks let a sync end without error when no listener is set.
     */
    private SyncManager.Listener dataListener = new SyncManager.Listener() {
        @Override
        public void onProgress(int total) {
        }

        @Override
        public void onItemDone(Device device, int index) {
        }

        @Override
        public void onFinished() {
            if (listener != null) {
                listener.onFinished();
            }
        }

        @Override
        public void onFailed(ArrayList<Long> addresses) {
            if (listener != null) {
                listener.onFailed(addresses);
            }
        }

        @Override
        public void onCancelled() {
            if (listener != null) {
                listener.onCancelled();
            }
        }

        @Override
        public void onIdle() {
            if (listener != null) {
                listener.onIdle();
            }
        }
    };

    @Override
    public void refresh() {

    }
}
