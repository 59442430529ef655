/*
 * Backs a list of configuration rows for the devices currently selected on the EOS network, one
 * row per item whose type is not NO_VIEW_ITEM. getView picks a row holder class by the item's type
 * and passes it the adapter's values array, where Long.MAX_VALUE marks a slot with no value set.
 * loadValues hands the items' parameters to the sync manager, and uploadValues hands the set
 * values to the upload manager. Both managers report back through the listeners held here, which
 * refresh the list and pass progress or results to the callback when one is set. The values are
 * wiped whenever getView sees a different device selection.
 */
package com.bellavex.eosmanager.manager.items2;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.packages.ConfigSupport;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.eos.upload.UploadManager;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

import java.util.ArrayList;

public class ItemListAdapter extends BaseListAdapter {

    private final EosManagerMainActivity activity;
    private Item[] items;
    /**
     * Holds the selection seen by the most recent getView call; loadValues and uploadValues act on
     * this list, so they use the selection that was last drawn.
     */
    private ArrayList<Device> devices = new ArrayList<>();
    /**
     * One slot per entry of items, at the same index; Long.MAX_VALUE means unset, and
     * countSetValues counts every other slot.
     */
    private long values[];
    /**
     * Upload results refresh the list and update the callback's progress; progress and
     * already-running events are ignored.
     */
    private UploadManager.UploadListener uploadListener = new UploadManager.UploadListener() {
        @Override
        public void onProgress(Device d, int used, int left) {

        }

        @Override
        public void onComplete(ArrayList<Device> devices) {
            notifyDataSetChanged();
            if (callback != null) {
                callback.onProgress(0);
            }
        }

        @Override
        public void onFailed(ArrayList<Long> faultyDevices) {
            notifyDataSetChanged();
            // Joins the failed ids with commas and no spaces, e.g. failures for 12 and 7 give
            // "12,7".
            String ids = "";
            for (Long id : faultyDevices) {
                if (!ids.equals("")) {
                    ids += ",";
                }
                ids += Long.toString(id);
            }

            if (callback != null) {
                // After a failure the callback is told how many values are still set, while a full
                // completion reports 0.
                callback.onProgress(countSetValues());
            }

            Toast.makeText(activity, "Upload to the following device(s) failed: " + ids, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onAlreadyRunning() {

        }
    };
    /**
     * Forwards finish, failure, cancel and idle events from the sync manager to the callback when
     * one is set; progress and per-device events are dropped.
     */
    private SyncManager.Listener valueListener = new SyncManager.Listener() {
        @Override
        public void onFinished() {
            if (callback != null) {
                callback.onFinished();
            }
        }

        @Override
        public void onProgress(int progressPercent) {
        }

        @Override
        public void onItemDone(Device d, int left) {
        }

        @Override
        public void onFailed(ArrayList<Long> faultyDevices) {
            if (callback != null) {
                callback.onFailed(faultyDevices);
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

    public ItemListAdapter(EosManagerMainActivity activity, Item[] items) {
        this.activity = activity;
        this.items = items;
        // The values array matches items in length and starts fully unset, so countSetValues
        // returns 0 until a holder stores a value.
        values = new long[items.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = Long.MAX_VALUE;
        }
    }

    @Override
    public int getCount() {
        // Counts items that are not NO_VIEW_ITEM; if any entry is null, even after visible ones,
        // the list reports 0 rows.
        int items = 0;
        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i] == null) {
                return 0;
            }
            if (this.items[i].getType() != ItemType.NO_VIEW_ITEM) {
                ++items;
            }
        }

        return items;
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Gives every position its own view type, so a recycled rowView was always built for this same
     * position; getView relies on that when it casts the tag to a holder class and when it sets
     * header text only on first inflation.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Matches getCount(), except that a null entry gives one type, so the types 0..count-1
     * returned by getItemViewType all stay in range.
     */
    @Override
    public int getViewTypeCount() {
        int types = 0;
        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i] == null) {
                return 1;
            }
            if (this.items[i].getType() != ItemType.NO_VIEW_ITEM) {
                ++types;
            }
        }

        return types;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int i) {
        return true;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        ArrayList<Device> devices = activity.getEosNetwork().getSelection().getSelectedDevices();

        // ArrayList.equals compares the devices element by element in order; any difference resets
        // all values so they never carry over to another selection.
        if (this.devices == null || !this.devices.equals(devices)) {
            clearValues();
        }

        this.devices = devices;

        // retrieve the correct item
        int i = 0;
        // Maps the list position to an index into items by skipping NO_VIEW_ITEM entries; e.g.
        // with items HEADER, NO_VIEW, BOOLEAN and position 1, the loop passes i=0 (item becomes
        // 1), skips i=1, and stops at i=2.
        int item = 0;
        while (i < this.items.length) {
            if (this.items[i].getType() != ItemType.NO_VIEW_ITEM) {
                if (position == item) {
                    break;
                }
            }

            if (this.items[i].getType() != ItemType.NO_VIEW_ITEM) {
                ++item;
            }
            ++i;
        }

        // no visible item at this position
        if (i >= this.items.length) {
            // With no visible item at this position, i becomes Integer.MAX_VALUE, which the check
            // below catches so the rowView passed in is returned unchanged.
            i = Integer.MAX_VALUE;
        }

        if (i > this.items.length) {
            return rowView;
        }

        boolean permission;
        boolean configSupport;
        // Permission holds when the current user's level ordinal is at least the item's series
        // ordinal.
        permission = (activity.getEosNetwork().getCurrentUser().level.ordinal() >= this.items[i].getSeries().ordinal());
        configSupport = true;
        // A single selected device that lacks support for the item's parameter clears both flags;
        // with no devices selected, configSupport stays true.
        for (Device device : devices) {
            if (!ConfigSupport.isConfigSupported(device, this.items[i].getParameter())) {
                configSupport = false;
                permission = false;
                break;
            }
        }

        // use the holder pattern to provide scrolling in the list
        switch (this.items[i].getType()) {
            case HEADER_ITEM: {
                View v;
                // Header text is set only when the view is inflated, which holds because a reused
                // header view always belongs to the same position.
                if (rowView == null) {
                    v = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                    TextView text = (TextView) v.findViewById(R.id.lv_item_header);
                    text.setText(items[i].getLabel());
                    rowView = v;
                }

                return rowView;
            }

            case BOOLEAN_ITEM: {
                if (rowView == null) {
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_item_switch, parent, false);
                    // Passes the adapter's own values array, not a copy, together with index i, so
                    // the holder is given the same slot that countSetValues and uploadValues read.
                    rowView.setTag(new SwitchItem(rowView, activity, items[i].getParameter(), items[i].getSubIndex(), items[i].getLabel(), values, i, permission, configSupport, this));
                }

                ((SwitchItem) rowView.getTag()).updateItem(devices, values, i, permission, configSupport);

                return rowView;
            }

            case CURR_NORMAL:
            case CURR_TIME_MIN:
            case CURR_TIME_SEC:
            case CURR_ADCTEMP:
            case CURR_LUX:
            case CURR_SIGNED_TEMP:
            case STAT_NORMAL:
            case STAT_TIME_MIN:
            case STAT_LUX:
            case STAT_ADCTEMP:
            case STAT_SIGNED_TEMP:
            case INFO_NORMAL:
            case INFO_DEVICETYPE:
            case INFO_OPTICTYPE:
            case INFO_COLORTEMP:
            case INFO_LEDTYPE:
            case INFO_PRODUCTION_DATE:
            case INFO_VERSION_APP:
            case INFO_VERSION_BL:
            case INFO_VERSION_SD:
            case INFO_VERSION_PLB:
            case INFO_VERSION_DALI:
            case INFO_SYMMETRY:
            case INFO_PIRTYPE:
            case INFO_ANTENNATYPE: {
                if (rowView == null) {
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_item, parent, false);
                    // Unlike the editable row types, this holder is given neither the values array
                    // nor configSupport, and its update takes only the devices and permission.
                    rowView.setTag(new InfoItemHolder(rowView, activity, items[i].getType(), items[i].getParameter(), items[i].getLabel(), items[i].getDescription(), permission, this));
                }

                ((InfoItemHolder) rowView.getTag()).updateItem(devices, permission);

                return rowView;
            }

            case NP_PERC_ONLY:
            case NP_PROMILLE:
            case NP_PERC_WITH_W_EXACT:
            case NP_PERC_WITH_W_DIM:
            case NP_LUX_ADC:
            case NP_LUX_NOADC:
            case NP_TEMP_ADC:
            case NP_SIGNED_TEMP:
            case NP_SPEED_DS:
            case NP_AMOUNT0_20:
            case NP_AMOUNT0_100:
            case NP_NETWORKID:
            case NP_TIMEHOUR:
            case NP_TIMEMS:
            case NP_TIME10MS:
            case NP_TIME100MS:
            case NP_KELVIN:
            case NP_DIGITNET_CHAR: {
                if (rowView == null) {
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_item_np, parent, false);
                    rowView.setTag(new ValueItem(rowView, activity, items[i].getType(), items[i].getParameter(), items[i].getSubIndex(), items[i].getLabel(), values, i, permission, configSupport, this));
                }

                ((ValueItem) rowView.getTag()).updateDisplay(devices, values, i, permission, configSupport);

                return rowView;
            }

            case TIME_SEC:
            case TIME_MIN: {
                if (rowView == null) {
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_item_time, parent, false);
                    rowView.setTag(new TimeRowHolder(rowView, activity, items[i].getType(), items[i].getParameter(), items[i].getSubIndex(), items[i].getLabel(), values, i, permission, configSupport, this));
                }

                ((TimeRowHolder) rowView.getTag()).updateDisplay(devices, values, i, permission, configSupport);

                return rowView;
            }

            case CP_RGB: {
                if (rowView == null) {
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_item_color, parent, false);
                    rowView.setTag(new ColorItem(rowView, activity, items[i].getType(), items[i].getParameter(), items[i].getSubIndex(), items[i].getLabel(), values, i, permission, configSupport, this));
                }

                ((ColorItem) rowView.getTag()).updateItem(devices, values, i, permission, configSupport);

                return rowView;
            }

            case BITS_SENSORTYPES:
            case BITS_NETWORKS:
            case BITS_GROUPS: {
                if (rowView == null) {
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_item_empty, parent, false);
                    // This holder also receives the device list at construction, besides the
                    // update call on every draw.
                    rowView.setTag(new BitStringItem(rowView, activity, devices, items[i].getType(), items[i].getParameter(), items[i].getSubIndex(), items[i].getLabel(), values, i, permission, configSupport, this));
                }

                ((BitStringItem) rowView.getTag()).updateState(devices, values, i, permission, configSupport);
                return rowView;
            }

            case DYNADIM_CONFIG: {
                if (rowView == null) {
                    rowView = activity.getLayoutInflater().inflate(R.layout.listview_item_empty, parent, false);
                    // Gets the devices and permission only at construction, and no update is made
                    // on reuse, so the row keeps the selection it was first built with.
                    rowView.setTag(new DynadimConfigItem(rowView, activity, devices, permission, this));
                }

                DynadimConfigItem item1 = (DynadimConfigItem) rowView.getTag();
                return rowView;
            }

            case NO_VIEW_ITEM: {
                // shouldn't be the case
                return rowView;
            }

        }

        // Any type without a case above returns the rowView as given, which may be null.
        return rowView;
    }

    @Override
    public int countSetValues() {
        int setValues = 0;
        for (int i = 0; i < values.length; i++) {
            if (values[i] != Long.MAX_VALUE) {
                ++setValues;
            }
        }

        return setValues;
    }

    @Override
    public void loadValues(boolean recursive) {
        int level = activity.getEosNetwork().getCurrentUser().level.ordinal();
        // Users ranked below OBSERVER get a toast and no request is sent.
        if (level < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to get data", Toast.LENGTH_SHORT).show();
            return;
        }

        ArrayList<EosParameter> params = new ArrayList<>();

        // Collects the parameter of every item whose getValue() is not null; results arrive
        // through valueListener.
        for (int i = 0; i < items.length; i++) {
            if (items[i].getValue() != null) {
                params.add(items[i].getParameter());
            }
        }

        activity.getEosNetwork().getSyncManager().start(devices, params, activity, activity.getEosNetwork(), valueListener, recursive);
    }

    @Override
    public boolean isUploadEnabled() {
        return false;
    }

    @Override
    public void uploadValues() {
        // Parallel lists: parameters.get(k) is uploaded with values.get(k).
        ArrayList<EosParameter> parameters = new ArrayList<>();
        ArrayList<Long> values = new ArrayList<>();
        boolean tooHigh = false;

        for (int i = 0; i < items.length; i++) {
            if (items[i] != null) {
                // Slots still at Long.MAX_VALUE are not uploaded.
                if (this.values[i] != Long.MAX_VALUE) {

                    // getIndex 1 to 4 caps the value at the largest unsigned number of that many
                    // bytes; e.g. 300 with index 1 exceeds 255 and blocks the upload, while an
                    // index outside 1 to 4 gets no cap.
                    tooHigh = (items[i].getIndex() == 1 && this.values[i] > 255)
                            || (items[i].getIndex() == 2 && this.values[i] > 65535)
                            || (items[i].getIndex() == 3 && this.values[i] > 16777215)
                            || (items[i].getIndex() == 4 && this.values[i] > 4294967295L);

                    if (tooHigh) {
                        new AlertDialog.Builder(activity)
                                .setTitle("Cannot upload")
                                .setMessage("Value for item \"" + items[i].getLabel() + "\" is too high. Please reduce before upload.")
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                        // Stops at the first value that is too high, leaving tooHigh true so
                        // nothing at all is uploaded.
                        break;
                    }

                    parameters.add(items[i].getParameter());
                    values.add(this.values[i]);
                }
            }
        }

        if (!tooHigh) {
            activity.getEosNetwork().getUploadManager().start(devices, parameters, values, uploadListener, activity, activity.getEosNetwork());
        }
    }

    @Override
    public void clearValues() {
        // Resets every slot to unset, redraws the rows and reports zero progress to the callback
        // when one is set.
        for (int i = 0; i < values.length; i++) {
            values[i] = Long.MAX_VALUE;
        }

        notifyDataSetChanged();
        if (callback != null) {
            callback.onProgress(0);
        }
    }
}
