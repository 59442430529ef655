/*
 * Builds a four-row statistics list for the devices held in the activity's EOS network: an
 * Overview header, an overview row, a Graphs header and a graph row. It drives both the reading
 * and the display of their statistics. requestStats picks the fields to read from the graph index
 * in selectedGraph and hands them, with the device list last stored by getView, to the network's
 * SyncManager; the finish, failure, cancel and idle callbacks are passed on to the inherited
 * listener. getView reads the values cached on each Device, where Long.MAX_VALUE stands for a
 * field not yet read, and turns them into energy and savings figures, column charts and export
 * buttons. The Show button copies one figure per device into that device's title, value and
 * summary text, and the disk and mail icons write semicolon-separated CSV files into the readouts
 * directory, the mail icon then offering the file to a send intent.
 */
package com.bellavex.eosmanager.manager.devicedetail.items;

import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.config2.EosStatField;
import com.bellavex.eosmanager.eos.device.param2.CurrentReading;
import com.bellavex.eosmanager.eos.device.param2.DeviceInfoField;
import com.bellavex.eosmanager.eos.device.param2.DeviceStat;
import com.bellavex.eosmanager.eos.device5.Capability;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.packages.ConfigSupport;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.main.StoragePaths;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.SliderFragment;
import com.bellavex.eosmanager.manager.control.ControlDeviceGroupFeatureDialog;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartInput;
import com.bellavex.eosmanager.manager.misc.ColumnChartFactory.ChartSeries;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import lecho.lib.hellocharts.view.ColumnChartView;

/**
 * The row layout is fixed by itemTypes and addressed only by position, so every per-position rule
 * (header text, view type, row count) has to agree with that array. The adapter keeps no chart
 * data between binds. Each bind recomputes everything from the values cached on the Device objects
 * of the activity's network, so a new read shows up the next time the list is drawn.
 */
public class StatisticsAdapter extends BaseListAdapter
{
	// List of devices used for reading the stats
    private ArrayList<Device> devices;
    /**
     * Callback passed to each SyncManager start made by requestStats. Progress and per-device
     * results are dropped here; only the end states reach the listener inherited from
     * BaseListAdapter.
     */
    private SyncManager.Listener statsCallback;
    /**
     * Index of the chosen graph, 0 to 9, in the order of the spinner labels built in getView.
     * requestStats, the chart branches, the Show button and exportGraphCsv all branch on this same
     * numbering, so a new graph needs a matching case in each of them. It starts at 0, the kWh
     * (Total) graph.
     */
    int selectedGraph = 0;
    
	// Activity
    private EosManagerMainActivity activity;
    
	// List contains all types of items visible 
    private ItemType itemTypes[];
    
    // One slot per list item; its length gives the view type count
    private DeviceStat itemSlots[];

    // Types of items in the list
    private enum ItemType {
    	/**
    	 * Used twice, at positions 0 and 2; getView tells the two headers apart by position when
    	 * it picks their text.
    	 */
    	HEADER_ITEM,
        OVERVIEW_ITEM,
        GRAPH_ITEM
    }

    /**
     * Create new statistics adapter
     * @param context main activity
     */
    public StatisticsAdapter(EosManagerMainActivity context)
    {
        super();

        // Starts empty and is only replaced in getView, so a requestStats call before the first
        // bind starts a read over no devices.
        devices = new ArrayList<Device>();
        // One listener object serves every read. It looks up listener when each callback arrives,
        // so a listener set after construction still receives the events.
        statsCallback = new SyncManager.Listener() {
            @Override
            public void onProgress(int progress) {
                // Not used
            }

            @Override
            public void onItemDone(Device device, int result) {
                // Not used
            }

            @Override
            public void onFinished() {
                // listener may be unset; each forwarding callback then does nothing.
                if (listener != null)
                    listener.onFinished();
            }

            @Override
            public void onFailed(ArrayList<Long> failedIds) {
                // The ids of the devices that failed are passed on unchanged.
                if (listener != null)
                    listener.onFailed(failedIds);
            }

            @Override
            public void onCancelled() {
                if (listener != null)
                    listener.onCancelled();
            }

            @Override
            public void onIdle() {
                if (listener != null)
                    listener.onIdle();
            }

        };

        activity = context;
        // Positions map to rows as 0 header, 1 overview, 2 header, 3 graph. When getCount returns
        // 2, only the Overview header and the overview row remain, so the overview has to stay in
        // the first two slots.
        itemTypes = new ItemType[]{
        	ItemType.HEADER_ITEM,
        	ItemType.OVERVIEW_ITEM,
            ItemType.HEADER_ITEM,
            ItemType.GRAPH_ITEM};
        // Only the length of this array is read, as the view type count. Since getItemViewType
        // returns the position, the length must be at least the highest position plus one: here 4,
        // for positions 0 to 3.
        itemSlots = new DeviceStat[]{null,null,null,null};
        boolean enabled[] = {false, false, false, false};
        if(context.getUserInfo().level == UserLevel.BEVER){
        	boolean enabled2[] = {true, true, true, false, false};
        }
    }

    @Override
    public boolean areAllItemsEnabled()
    {
        return true;
    }

    @Override
    public boolean isEditable()
    {
        return false;
    }

    @Override
    public int getViewTypeCount()
    {
        // Four types for four positions gives each row its own type. ListView then only reuses a
        // view at the position it was built for, and getView relies on that when it skips setting
        // the header text on reused views.
        return itemSlots.length;
    }

    @Override
    public int getSectionCount()
    {
       return 0;
    }

    @Override
    public boolean isEnabled(int position)
    {
        return true; // All list items are enabled
    }

    @Override
    public int getCount()
    {
    	// Starts from all four rows and drops to the first two for OBSERVER users. It also drops
    	// to two for any user other than BEVER when any network device lacks EXT_STATS. Example: a
    	// BEVER with one device lacking the capability still sees 4 rows, an OBSERVER always sees
    	// 2, and with no devices a non-observer sees 4.
    	int length = itemSlots.length;
    	UserLevel ul = activity.getUserInfo().level;
    	if (ul == UserLevel.OBSERVER) {
    		length = 2;
    	}
        // Stops at the first device without EXT_STATS when the user is not BEVER, since one such
        // device is enough to hide the graph rows.
        for (Device dev: activity.getEosNetwork().getDevices().getAll()) {
        	if (!ConfigSupport.isFeatureSupported(dev, Capability.EXT_STATS) && ul != UserLevel.BEVER) {
        		length = 2;
        		break;
        	}
        }
        return length;
    }

    @Override
    public Object getItem(int position)
    {
        // The position is returned boxed as an Integer; callers get no device or stat object from
        // it.
        return position; // Item id = position
    }

    @Override
    public long getItemId(int position)
    {
        return position; // Item id = position
    }

    @Override
    public int getItemViewType(int position)
    {
        // Pairs with getViewTypeCount, which supplies one type per position.
        return position; // View type id = position
    }

    @Override
    public void requestStats(boolean force) {
        // Relies on the declaration order of UserLevel: any level declared before OBSERVER gets a
        // toast, and no read is started.
        if (activity.getUserInfo().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }
        // Perform grouped read
        ArrayList<EosParameter> fields = new ArrayList<EosParameter>();
        // kWh (Total) needs nothing beyond the common fields.
        if(selectedGraph==0){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
        }
        // kWh (Startup) adds the time since startup and the average output since startup, the two
        // inputs its chart uses in place of the total values.
        if(selectedGraph==1){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        }
        // Output % (Total) adds the twelve output-range times, in the same order as the twelve
        // bucket bars built in getView.
        if(selectedGraph==2){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
        }
        // Output % (Startup) adds the time since startup, the startup average and the twelve
        // since-startup output-range times.
        if(selectedGraph==3){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
        }
        // Light Level (Total) adds the thirteen light-range times and the total average light
        // level, matching the thirteen buckets and the per-device bar drawn in getView.
        if(selectedGraph==4){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
	        fields.add(DeviceStat.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
        }
        // Light Level (Startup) adds the time since startup, the since-startup average light level
        // and the thirteen since-startup light-range times.
        if(selectedGraph==5){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
	        fields.add(DeviceStat.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
        }
        // Temperature (Total) reads the LLTEMP and LCTEMP averages plus CURR_LLTEMP_AVAILABLE,
        // because getView only decides per device which average to show after the read.
        if(selectedGraph==6){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
	        fields.add(DeviceStat.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_0_10_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_10_20_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_20_30_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_30_40_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_30_40_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_40_50_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_50_60_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_60_70_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_70_80_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_80_90_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_90_100_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
	        fields.add(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL);
	        fields.add(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
	        fields.add(CurrentReading.CURR_LLTEMP_AVAILABLE);
        }
        // Temperature (Startup) mirrors the total case with since-startup fields, again reading
        // both averages and the selector value.
        if(selectedGraph==7){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP);
	        fields.add(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
	        fields.add(CurrentReading.CURR_LLTEMP_AVAILABLE);
        }
        // PIR Detections (Total) adds only the detection count.
        if(selectedGraph==8){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
	        fields.add(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
        }
        // PIR Detections (Startup) adds the time since startup and the since-startup detection
        // count.
        if(selectedGraph==9){
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
	        fields.add(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
	        fields.add(DeviceStat.STAT_AVERAGE_OUTPUT_KWH_TOTAL);
	        fields.add(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
	        fields.add(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
        }
        // Use the passed fields to perform grouped read
        activity.getEosNetwork().getSyncManager().start(devices, fields, activity, activity.getEosNetwork(), statsCallback, force);
    }

    /**
     * onShow and onHide have empty bodies here, so the onHide call that getView makes when the
     * device list changes does nothing in this class.
     */
    @Override
    public void onShow()
    {
    }

    @Override
    public void onHide()
    {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View inflatedView = convertView;
        
        // ArrayList.equals compares element by element, so onHide fires only when the network's
        // list differs in content or order from the stored one.
        ArrayList<Device> newDevices = activity.getEosNetwork().getDevices().getAll();
        
        if(devices == null || !devices.equals(newDevices)) {
        	onHide();
        }

        // Stores the current list so the next requestStats reads exactly the devices shown.
        devices = newDevices;

        // A position outside 0 to 3 would throw here; getCount never reports more than four rows.
        ItemType type = itemTypes[position]; // Get item type from position

        // Create item based on type and position
        switch (type)
        {
			case HEADER_ITEM:
	            // Header text is set only when the view is first inflated. A reused view comes
	            // from the same position through the per-position view type, so its text is
	            // already right.
	            if (convertView == null) {
	                // Item or view is visible for the first time
	                // So create a new item depending on its type
	                inflatedView = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
	
	                TextView headerText = (TextView) inflatedView.findViewById(R.id.lv_item_header);
	
	                // Position 2 is labelled Graphs and position 0 Overview; any other header
	                // position would get an empty label.
	                if (position == 2) headerText.setText("Graphs");
	                else if (position == 0) headerText.setText("Overview");
	                else headerText.setText("");
	            }

            break;
            //OVERVIEW item
            case OVERVIEW_ITEM:
                if (convertView == null) {
                    // Item or view is visible for the first time
                    // So create a new item depending on its type
                	inflatedView = activity.getLayoutInflater().inflate(R.layout.listview_item_stats, parent, false);
                }
            	// Tapping the overview row writes kWh (Total) figures onto each device through
            	// updateKwhTotal, whatever graph is selected.
            	RelativeLayout expand = (RelativeLayout)inflatedView.findViewById(R.id.item_layout);
            	expand.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						updateKwhTotal();
					}
				});
            	// The edit field holds a reference wattage that is applied to every device. It is
            	// re-read on each bind, so a change only shows after the list is redrawn.
            	EditText kwhEdit = (EditText)inflatedView.findViewById(R.id.stat_kwh_compare_edit);
            	int selectedKwh;
            	try{
            		selectedKwh = Integer.parseInt(kwhEdit.getText().toString());
            	} catch(NumberFormatException e){
            		// An empty or non-numeric entry falls back to 400 and writes 400 back to the
            		// field, so the next bind parses cleanly. The toast still appears on every
            		// bind that reaches this branch.
            		selectedKwh = 400;
            		kwhEdit.setText("400");
            		e.printStackTrace();
            		Toast.makeText(activity, "Wrong kWh value selected", Toast.LENGTH_SHORT).show();
            	}
            	
            	ImageView wattIV = (ImageView)inflatedView.findViewById(R.id.stat_watt_image);
        		ImageView uptimeIV = (ImageView)inflatedView.findViewById(R.id.stat_uptime_image);
        		ImageView kwhRedIV = (ImageView)inflatedView.findViewById(R.id.stat_kwh_reduction_image);
        		ImageView c02RedIV = (ImageView)inflatedView.findViewById(R.id.stat_c02_reduction_image);
        		ImageView moneyRedIV = (ImageView)inflatedView.findViewById(R.id.stat_money_reduction_image);
                ImageView exportToCsvTV = (ImageView) inflatedView.findViewById(R.id.graph_export_disk);
                // The export icons are made visible on each bind. Their click handlers are set
                // further down, depending on whether all the data is present.
                exportToCsvTV.setVisibility(View.VISIBLE);
                ImageView shareToEmailTV = (ImageView) inflatedView.findViewById(R.id.graph_export_email);
                shareToEmailTV.setVisibility(View.VISIBLE);
                
                wattIV.setImageResource(R.drawable.total_kwh);
        		uptimeIV.setImageResource(R.drawable.total_uptime);
        		kwhRedIV.setImageResource(R.drawable.kwh_reduction);
        		c02RedIV.setImageResource(R.drawable.co2_reduction);
        		moneyRedIV.setImageResource(R.drawable.money_reduction);
        		
            	TextView wattTV = (TextView)inflatedView.findViewById(R.id.stat_watt_value);
        		TextView uptimeTV = (TextView)inflatedView.findViewById(R.id.stat_uptime_value);
        		TextView kwhTV = (TextView)inflatedView.findViewById(R.id.stat_kwh_value);
        		TextView kwhRedTV = (TextView)inflatedView.findViewById(R.id.stat_kwh_reduction_value);
        		TextView c02RedTV = (TextView)inflatedView.findViewById(R.id.stat_c02_reduction_value);
        		TextView moneyRedTV = (TextView)inflatedView.findViewById(R.id.stat_money_reduction_value);
        		
        		// dimKwh sums the estimated real energy, maxKwh the energy at full power and ceKwh
        		// the energy at the reference wattage, each taken over the device's total uptime.
        		double dimKwh = 0.0;
        		double maxKwh = 0.0;
        		double ceKwh = 0.0;
        		double uptimeHoursTotal = 0.0;
        		// Turns false at the first device with any of its three inputs missing. The loop
        		// stops there, so the partial sums are never shown.
        		boolean dataAvailable = true;
        		
        		for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        				long uptimeMins = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
    	        		long maxPower = dev.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
    	        		long deviceCurrent = dev.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
    	        		// Long.MAX_VALUE marks a cached field that has not been read. All three
    	        		// inputs feed every sum, so one missing value voids the whole overview.
    	        		if(deviceCurrent==Long.MAX_VALUE || uptimeMins == Long.MAX_VALUE || maxPower == Long.MAX_VALUE){
    	        			dataAvailable = false;
    	        			break;
    	        		}
    	        		// Full-power energy: 100 W over 600 minutes adds 0.1 kW times 10 h, which
    	        		// is 1.0 kWh.
    	        		maxKwh = maxKwh + (double)maxPower/1000*((double)uptimeMins/60);
    	        		uptimeHoursTotal = uptimeHoursTotal + (double)uptimeMins/60;
    	        		// Estimated average draw in W from the average output percentage: 2 W at 0
    	        		// %, rising linearly to maxPower at 100 %. Example: 50 % of a 102 W device
    	        		// gives 50 * 100 / 100 + 2 = 52 W.
    	        		double outputPercKwh = (double)deviceCurrent*(double)(maxPower-2)/100+2;
    	        		
    	        		// 52 W over 600 minutes adds 0.052 kW * 10 h, about 0.52 kWh.
    	        		dimKwh += outputPercKwh/1000*(double)uptimeMins/60;
    	        		// The reference wattage runs over the same uptime: 400 W over 600 minutes
    	        		// adds 4.0 kWh.
    	        		ceKwh += (double)selectedKwh/1000*((double)uptimeMins/60);
    	        	}
            	if(dataAvailable){
	            	// Average draw over the combined uptime. With the single device above, 0.52
	            	// kWh / 10 h * 1000 gives 52 W.
	            	double powerUsage = dimKwh/uptimeHoursTotal*1000;
	        		wattTV.setText(String.format("%.1f", powerUsage)+" W");
	        		uptimeTV.setText(String.format("%.1f", uptimeHoursTotal)+" h");
	        		kwhTV.setText(String.format("=  %.1f", dimKwh)+" kWh");
	        		
	        		// Saving against full power, kept only for the CSV export. Example: (1.0 -
	        		// 0.52) / 1.0 gives about 48 %. The ratio stays 0 when maxKwh is 0, so there
	        		// is no division by zero.
	        		double kWhReduction = maxKwh - dimKwh;
	        		long dimmingKwhRatio2 = 0;
	        		if(maxKwh!=0)dimmingKwhRatio2 = (long)(100*(kWhReduction/maxKwh));
	        		// Saving against the reference wattage, which is the percentage shown on
	        		// screen. Example: (4.0 - 0.52) / 4.0 * 100 gives about 87 after the cast
	        		// truncates. The ratio stays 0 when ceKwh is 0.
	        		double kWhReduction2 = ceKwh - dimKwh;
	        		long dimmingKwhRatio = 0;
	        		if(ceKwh!=0)dimmingKwhRatio = (long)(100*(kWhReduction2/ceKwh));
	        		// The shown percentage is clamped to 0..100, while the unclamped value is what
	        		// gets exported.
	        		kwhRedTV.setText(dimmingKwhRatio<0 ? "0 %" : dimmingKwhRatio > 100 ? "100 %" : Long.toString(dimmingKwhRatio)+" %");
	        		
	        		// A negative saving shows as zero, and one above 1e7 kWh shows as text.
	        		// Otherwise the kg and euro figures come from multiplying by fixed factors and
	        		// truncating: 3.48 kWh gives (long) 2.3996 = 2 kg and (long) 0.4176 = 0 euro.
	        		if(kWhReduction2<0){
		        		c02RedTV.setText("0 kg");
		        		moneyRedTV.setText("€ 0");
	        		}else if(kWhReduction2>1e7){
	        			c02RedTV.setText(" A lot of kg");
		        		moneyRedTV.setText("A lot of €");
	        		}else{
	        			c02RedTV.setText(Long.toString((long) (kWhReduction2 * 0.689551))+" kg");
		        		moneyRedTV.setText("€ "+Long.toString((long) (kWhReduction2 * 0.12)));
	        		}
	        		
	        		// Final copies let the click handlers export the figures computed in this
	        		// bind, rather than re-reading the devices at click time.
	        		final double kWhRed = dimKwh;
	        		final double uptim = uptimeHoursTotal;
	        		final long rat1 = dimmingKwhRatio2;
	        		final int selected2 = selectedKwh;
	        		final double kWhReduction3 = kWhReduction2;
	        		final long rat2 = dimmingKwhRatio;
	        		// Export needs EXPORT_STATS on every network device. The first device without
	        		// it ends the check, and a dialog is shown instead; its Ok button opens
	        		// ControlDeviceGroupFeatureDialog.
	        		exportToCsvTV.setOnClickListener(new View.OnClickListener() {
						

						@Override
						public void onClick(View v) {
							Iterator<Device> iter = activity.getEosNetwork().getDevices().getAll().iterator();
							boolean supportOK = true;
							while (iter.hasNext()) {
								Device dev = iter.next();
								if (!ConfigSupport.isFeatureSupported(dev, Capability.EXPORT_STATS)) {
									supportOK = false;
									break;
								}
							}
							if (!supportOK) {
								AlertDialog.Builder builder = new AlertDialog.Builder(activity);
								builder.setTitle("Statistics package missing.")
									.setMessage("Please enable the statistics package for all devices.")
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fm = activity.getFragmentManager();
											new ControlDeviceGroupFeatureDialog().show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
										}
									})
									.setNeutralButton("Cancel", null)
									.show();
							}
							else {
								// Argument order follows exportOverviewCsv's parameters: the shown
								// energy, the hours, the ratio against full power, the saving
								// against full power, the reference wattage, the ratio against the
								// reference and the saving against the reference.
								File filez = exportOverviewCsv(kWhRed,uptim,rat1,kWhReduction,
		        							selected2,rat2,kWhReduction3);
			        			// A null file means the directory or the write failed. In the
			        			// directory case exportOverviewCsv has already shown its own
			        			// toast.
			        			if(filez!=null){
			        				Toast.makeText(activity, "Graph details written to "
			        					+activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();;
			        			}else{
			        				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();;
			        			}
							}
						}
					});
	        		
	        		// Same capability check as the disk icon; the file is then written and offered
	        		// to a mail app instead of only being stored.
	        		shareToEmailTV.setOnClickListener(new View.OnClickListener() {

		        		public void onClick(View v) {
		        			Iterator<Device> iter = activity.getEosNetwork().getDevices().getAll().iterator();
							boolean supportOK = true;
							while (iter.hasNext()) {
								Device dev = iter.next();
								if (!ConfigSupport.isFeatureSupported(dev, Capability.EXPORT_STATS)) {
									supportOK = false;
									break;
								}
							}
							if (!supportOK) {
								AlertDialog.Builder builder = new AlertDialog.Builder(activity);
								builder.setTitle("Statistics package missing.")
									.setMessage("Please enable the statistics package for all devices.")
									.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

										@Override
										public void onClick(DialogInterface dialog, int which) {
											FragmentManager fm = activity.getFragmentManager();
											new ControlDeviceGroupFeatureDialog().show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
										}
									})
									.setNeutralButton("Cancel", null)
									.show();
								}else{
		        			File filez = exportOverviewCsv(kWhRed,uptim,rat1,kWhReduction,
		        							selected2,rat2,kWhReduction3);
		        			if(filez!=null){
				                // The file is written first and then attached as a readable content
				                // Uri to a send intent with the mail MIME type. If no app accepts
				                // the intent, the toast below is shown.
				                Intent i = new Intent(Intent.ACTION_SEND);
				                // The type message/rfc822 asks for apps that accept mail messages,
				                // so the chooser lists mail clients.
				                i.setType("message/rfc822");
				                String fileName = "[EOS Manager] Statistics Read-out ";
				                String message = "Attached you will find an Excel-compatible .CSV file.";
				                i.putExtra(Intent.EXTRA_SUBJECT,fileName);
				                i.putExtra(Intent.EXTRA_TEXT, message);
				                i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, filez));
				                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				                try {
				                    // createChooser lets the user pick a handler.
				                    // ActivityNotFoundException is caught so that a device without
				                    // a matching app gets a toast instead of a crash.
				                    activity.startActivity(Intent.createChooser(i, "Send mail..."));
				                } catch (ActivityNotFoundException ex) {
				                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();;
				                }
			        		}else{
			        			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();;
			        		}}
		        		}
	        		});
            	}else{

	        		// Without all inputs, every overview figure shows N/A.
	        		wattTV.setText("N/A");
	        		uptimeTV.setText("N/A");
	        		kwhTV.setText("N/A");
	        		kwhRedTV.setText("N/A");
	        		c02RedTV.setText("N/A");
	        		moneyRedTV.setText("N/A");
	        		
	        		// Both export listeners are replaced, so a reused view cannot keep handlers
	        		// that carry figures from an earlier, complete bind.
	        		exportToCsvTV.setOnClickListener(new View.OnClickListener() {
	        			
	        			@Override
	        			public void onClick(View v) {
	        				Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();;
	        			}
	        		});
        			shareToEmailTV.setOnClickListener(new View.OnClickListener() {
        			
	        			@Override
	        			public void onClick(View v) {
	        				Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();;
	        			}
	        		});
            	}

                break;
			case GRAPH_ITEM:
			// The graph row is inflated once and then rebuilt on every bind: listeners, spinner
			// adapter and charts are all set again each time.
			if (convertView == null) {
                // Item or view is visible for the first time
                // So create a new item depending on its type
                inflatedView = activity.getLayoutInflater().inflate(R.layout.listview_item_graph, parent, false);
            }
            Button showBtn = (Button)inflatedView.findViewById(R.id.item_graph_show);
            // The handler reads selectedGraph when clicked, so it always acts on the graph
            // currently chosen in the spinner.
            showBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(selectedGraph==0){
						updateKwhTotal();
					}
					if(selectedGraph==1){
						updateKwhSinceStartup();
					}
					if(selectedGraph==2){
						updateOutputTotal();
					}
					if(selectedGraph==3){
						updateOutputSinceStartup();
					}
					if(selectedGraph==4){
						updateLightTotal();
					}
					if(selectedGraph==5){
						updateLightSinceStartup();
					}
					if(selectedGraph==6){
						updateTempTotal();
					}
					if(selectedGraph==7){
						updateTempSinceStartup();
					}
					if(selectedGraph==8){
						updatePirTotal();
					}
					if(selectedGraph==9){
						updatePirSinceStartup();
					}
				}
			});
            // A reused view still holds the charts from its last bind, so both holders are emptied
            // first. Graphs 0, 1, 8 and 9 draw only into graph2Holder and leave graphHolder empty.
            RelativeLayout graphHolder = (RelativeLayout)inflatedView.findViewById(R.id.item_graph_layout);
            graphHolder.removeAllViews();
            RelativeLayout graph2Holder = (RelativeLayout)inflatedView.findViewById(R.id.item_graph2_layout);
            graph2Holder.removeAllViews();
            final ImageView exportToCsvTV2 = (ImageView) inflatedView.findViewById(R.id.graph_export_disk);
            exportToCsvTV2.setVisibility(View.VISIBLE);
            ImageView shareToEmailTV2 = (ImageView) inflatedView.findViewById(R.id.graph_export_email);
            shareToEmailTV2.setVisibility(View.VISIBLE);
            
            Spinner graphSpinner = (Spinner) inflatedView.findViewById(R.id.graph_spinner);
            // The label order defines the graph index: entry n of this array is selectedGraph
            // value n everywhere else in the class.
            String types[] = {"kWh (Total)", "kWh (Startup)","Output % (Total)","Output % (Startup)",
            		"Light Level (Total)","Light Level (Startup)","Temperature  (Total)","Temperature  (Startup)",
            		"PIR Detections  (Total)","PIR Detections  (Startup)"};
            // spinner_layout styles the closed spinner, and the platform dropdown layout styles
            // the open list.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, R.layout.spinner_layout, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            graphSpinner.setAdapter(adapter);
            // A freshly set adapter starts at position 0, so only a non-zero index needs
            // restoring.
            if(selectedGraph!=0)graphSpinner.setSelection(selectedGraph);
            graphSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int pos, long id) {
					// The spinner reports its current selection after layout. This guard makes
					// that report a no-op, so notifyDataSetChanged does not trigger an endless
					// redraw.
					if(pos!=selectedGraph){
						selectedGraph = pos;
						notifyDataSetChanged();
					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
					
				}
            	
            });
            
            // Colours are handed out one per device and wrap back to the first colour when there
            // are more devices than colours.
            int[] colorList = activity.getResources().getIntArray(R.array.colorsForItems);
            // xLabels and data hold one label and one single-value series per device, in network
            // order. barLabels and barData hold one series per bucket, each carrying one value per
            // device in that same order; exportGraphCsv relies on this when it reads bucket j for
            // device i.
            ArrayList<String> xLabels = new ArrayList<String>();
			ArrayList<ChartSeries> data = new ArrayList<ChartSeries>();
			ArrayList<String> barLabels = new ArrayList<String>();
			ArrayList<ChartSeries> barData = new ArrayList<ChartSeries>();
			// Set when any plotted bucket or main value is missing; it decides which export
			// handlers are installed after the charts.
			boolean dataNotAvailable = false;
			int colorPos = 0;
			// kWh per device uses the same draw estimate as the overview row but truncates to
			// whole kWh: 52 W over 600 minutes is 0.52 kWh, which is plotted as 0.
			if(selectedGraph==0){
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					long value = 0;
					long totalEnergy = 0;
					long maxPower = dev.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
					long uptimeMins = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					long deviceCurrent = dev.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					if(deviceCurrent==Long.MAX_VALUE || maxPower==Long.MAX_VALUE || uptimeMins == Long.MAX_VALUE){
						value = 0;
						dataNotAvailable = true;
					}else{
						
						long outputPerc = deviceCurrent;
						double outputPercKwh = (double)outputPerc*(double)(maxPower-2)/100+2;
						totalEnergy = (long)(outputPercKwh/1000*(double)uptimeMins/60);
						value = totalEnergy;
					}
					ChartSeries newSeries = new ChartSeries();
					newSeries.colors.add(colorList[colorPos]);
					newSeries.values.add(value);
					// Device ids become the x labels as text; exportGraphCsv parses them back to
					// look the devices up again.
					xLabels.add(Long.toString(dev.getId()));
					data.add(newSeries);
					colorPos = colorPos + 1;
					// Example: with five colours, the sixth device reuses the first colour.
					if(colorPos >= colorList.length) colorPos = 0;
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "Power Consumption (KwH)";
				newInput.labels = xLabels;
				newInput.series = data;
				// Each device's single-value series becomes one column on the chart placed in
				// graph2Holder.
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
        	}
			
			// Same as the total case, but with the time since startup and the average output since
			// startup.
			if(selectedGraph==1){
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					long value = 0;
					long totalEnergy = 0;
					long maxPower = dev.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
					long uptimeMins = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					long deviceCurrent = dev.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
					if(deviceCurrent==Long.MAX_VALUE || maxPower==Long.MAX_VALUE || uptimeMins == Long.MAX_VALUE){
						value = 0;
						dataNotAvailable = true;
					}else{
						
						long outputPerc = deviceCurrent;
						double outputPercKwh = (double)outputPerc*(double)(maxPower-2)/100+2;
						totalEnergy = (long)(outputPercKwh/1000*(double)uptimeMins/60);
						value = totalEnergy;
					}
					ChartSeries newSeries = new ChartSeries();
					newSeries.colors.add(colorList[colorPos]);
					newSeries.values.add(value);
					xLabels.add(Long.toString(dev.getId()));
					data.add(newSeries);
					colorPos = colorPos + 1;
					if(colorPos >= colorList.length) colorPos = 0;
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "Power Consumption (KwH)";
				newInput.labels = xLabels;
				newInput.series = data;
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
        	}
			
			if(selectedGraph==2){
				// All bucket series exist before the device loop, so each device can append to
				// bucket i directly.
				for(int i = 0; i < 12; i++){
					barData.add(new ChartSeries());
				}
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					// Buckets are divided by total uptime here, so each share is the part of the
					// device's whole recorded time spent in that output range.
					long totalUptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					// A missing or zero uptime marks the device unusable from the start, which
					// also prevents a division by zero.
					boolean totalTimeNotAvailable = totalUptime==Long.MAX_VALUE || totalUptime == 0;
					for(int i = 0; i < 12; i++){
						// Bucket index i selects the field for the i-th output range. Index 0 is
						// read through the conditional, and the other indexes overwrite it through
						// their own checks.
						long timeInSeg = i == 0 ? dev.getValue(DeviceStat.STAT_OUTPUT_PERC_0_TOTAL_TIME_MIN):0;
						if(i==1)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_010_TOTAL_TIME_MIN);
						if(i==2)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_1020_TOTAL_TIME_MIN);
						if(i==3)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_2030_TOTAL_TIME_MIN);
						if(i==4)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_3040_TOTAL_TIME_MIN);
						if(i==5)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_4050_TOTAL_TIME_MIN);
						if(i==6)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_5060_TOTAL_TIME_MIN);
						if(i==7)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_6070_TOTAL_TIME_MIN);
						if(i==8)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_7080_TOTAL_TIME_MIN);
						if(i==9)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_8090_TOTAL_TIME_MIN);
						if(i==10)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_90100_TOTAL_TIME_MIN);
						if(i==11)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_100_TOTAL_TIME_MIN);
						long timeInSegPerc = 0;
						// Once any bucket is missing, totalTimeNotAvailable stays set, so every
						// later bucket of that device is plotted as 0 even if it was read.
						if(timeInSeg==Long.MAX_VALUE || totalTimeNotAvailable){
							timeInSegPerc = 0;
							dataNotAvailable = true;
							totalTimeNotAvailable = true;
						}else{
							// Share of uptime in this bucket, truncated: 150 of 600 minutes gives
							// 25.
							timeInSegPerc = (long)(100*((double)timeInSeg/(double)totalUptime));
						}
						// Caps the share at 100 when a bucket reports more minutes than the
						// uptime.
						if(timeInSegPerc>100)timeInSegPerc=100;
						// Each device keeps its colour in every bucket series, so its bars can be
						// matched across buckets.
						barData.get(i).colors.add(colorList[colorPos]);
						barData.get(i).values.add(timeInSegPerc);
					}
					ChartSeries newSeries = new ChartSeries();
					newSeries.colors.add(colorList[colorPos]);
					// A missing average is plotted as 0 without setting dataNotAvailable; only the
					// bucket values and uptime affect the export buttons here.
					long deviceAvgOutput = dev.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
					if(deviceAvgOutput == Long.MAX_VALUE) deviceAvgOutput = 0;
					newSeries.values.add(deviceAvgOutput);
					xLabels.add(Long.toString(dev.getId()));
					data.add(newSeries);
					colorPos = colorPos + 1;
					if(colorPos >= colorList.length) colorPos = 0;
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "Average Output (%)";
				newInput.labels = xLabels;
				newInput.series = data;
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
	    		
	    		ChartInput newInput2 = new ChartInput();
				newInput2.xAxisName = "Output (%)";
				newInput2.yAxisName = "Percentage of Total Time (%)"; 
				// Twelve labels for the twelve bucket series. The two lists are paired by index,
				// so they must keep the same length and order.
				barLabels.add("0");
				barLabels.add("1-10");
				barLabels.add("10-20");
				barLabels.add("20-30");
				barLabels.add("30-40");
				barLabels.add("40-50");
				barLabels.add("50-60");
				barLabels.add("60-70");
				barLabels.add("70-80");
				barLabels.add("80-90");
				barLabels.add("90-100");
				barLabels.add("100");
				newInput2.labels = barLabels;
				newInput2.series = barData;
				ColumnChartView mBarLayout = ColumnChartFactory.createColumnChart(activity, newInput2);
	    		graphHolder.removeAllViews();
	    		graphHolder.addView(mBarLayout);
        	}
			// Output % (Startup) uses the same bucket logic as the total case, dividing by the
			// time since startup instead.
			if(selectedGraph==3){
				for(int i = 0; i < 12; i++){
					barData.add(new ChartSeries());
				}
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					long totalUptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean totalTimeNotAvailable = totalUptime==Long.MAX_VALUE || totalUptime == 0;
					for(int i = 0; i < 12; i++){
						long timeInSeg = 0;
						if(i == 0)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_0_SINCE_STARTUP_MIN);
						if(i == 1)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_010_SINCE_STARTUP_MIN);
						if(i == 2)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_1020_SINCE_STARTUP_MIN);
						if(i == 3)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_2030_SINCE_STARTUP_MIN);
						if(i == 4)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_3040_SINCE_STARTUP_MIN);
						if(i == 5)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_4050_SINCE_STARTUP_MIN);
						if(i == 6)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_5060_SINCE_STARTUP_MIN);
						if(i == 7)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_6070_SINCE_STARTUP_MIN);
						if(i == 8)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_7080_SINCE_STARTUP_MIN);
						if(i == 9)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_8090_SINCE_STARTUP_MIN);
						if(i == 10)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_90100_SINCE_STARTUP_MIN);
						if(i == 11)timeInSeg = dev.getValue(DeviceStat.STAT_OUTPUT_PERC_100_SINCE_STARTUP_MIN);
						long timeInSegPerc = 0;
						if(timeInSeg==Long.MAX_VALUE || totalTimeNotAvailable){
							timeInSegPerc = 0;
							dataNotAvailable = true;
							totalTimeNotAvailable = true;
						}else{
							timeInSegPerc = (long)(100*((double)timeInSeg/(double)totalUptime));
						}
						if(timeInSegPerc>100)timeInSegPerc=100;
						barData.get(i).colors.add(colorList[colorPos]);
						barData.get(i).values.add(timeInSegPerc);
					}
						ChartSeries newSeries = new ChartSeries();
						newSeries.colors.add(colorList[colorPos]);
						long deviceAvgOutput = dev.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
						if(deviceAvgOutput == Long.MAX_VALUE) deviceAvgOutput = 0;
						newSeries.values.add(deviceAvgOutput);
						xLabels.add(Long.toString(dev.getId()));
						data.add(newSeries);
						colorPos = colorPos + 1;
						if(colorPos >= colorList.length) colorPos = 0;
					
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "Average Output (%)";
				newInput.labels = xLabels;
				newInput.series = data;
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
	    		
	    		ChartInput newInput2 = new ChartInput();
				newInput2.xAxisName = "Output (%)";
				newInput2.yAxisName = "Percentage of Time Since Startup (%)";
				barLabels.add("0");
				barLabels.add("1-10");
				barLabels.add("10-20");
				barLabels.add("20-30");
				barLabels.add("30-40");
				barLabels.add("40-50");
				barLabels.add("50-60");
				barLabels.add("60-70");
				barLabels.add("70-80");
				barLabels.add("80-90");
				barLabels.add("90-100");
				barLabels.add("100");
				newInput2.labels = barLabels;
				newInput2.series = barData;
				ColumnChartView mBarLayout = ColumnChartFactory.createColumnChart(activity, newInput2);
	    		graphHolder.removeAllViews();
	    		graphHolder.addView(mBarLayout);
        	}
			if(selectedGraph==4){
				for(int i = 0; i < 13; i++){
					barData.add(new ChartSeries());
				}
				// Light Level (Total) has thirteen buckets and follows the same missing-value and
				// percentage rules as the output graphs.
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					long totalUptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					boolean totalTimeNotAvailable = totalUptime==Long.MAX_VALUE || totalUptime == 0;
					for(int i = 0; i < 13; i++){
						long timeInSeg = 0;
						if(i == 0)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_0_422ADC_TOTAL_TIME_MIN);
						if(i == 1)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_422_459ADC_TOTAL_TIME_MIN);
						if(i == 2)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_459_485ADC_TOTAL_TIME_MIN);
						if(i == 3)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_485_505ADC_TOTAL_TIME_MIN);
						if(i == 4)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_505_522ADC_TOTAL_TIME_MIN);
						if(i == 5)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_522_536ADC_TOTAL_TIME_MIN);
						if(i == 6)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_536_549ADC_TOTAL_TIME_MIN);
						if(i == 7)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_549_569ADC_TOTAL_TIME_MIN);
						if(i == 8)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_569_606ADC_TOTAL_TIME_MIN);
						if(i == 9)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_606_632ADC_TOTAL_TIME_MIN);
						if(i == 10)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_632_716ADC_TOTAL_TIME_MIN);
						if(i == 11)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_716_780ADC_TOTAL_TIME_MIN);
						if(i == 12)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_HIGHER780ADC_TOTAL_TIME_MIN);
						long timeInSegPerc = 0;
						if(timeInSeg==Long.MAX_VALUE || totalTimeNotAvailable){
							timeInSegPerc = 0;
							dataNotAvailable = true;
							totalTimeNotAvailable = true;
						}else{
							timeInSegPerc = (long)(100*((double)timeInSeg/(double)totalUptime));
						}
						if(timeInSegPerc>100)timeInSegPerc=100;
						barData.get(i).colors.add(colorList[colorPos]);
						barData.get(i).values.add(timeInSegPerc);
					}
						ChartSeries newSeries = new ChartSeries();
						newSeries.colors.add(colorList[colorPos]);
						long deviceAvgOutputRaw = dev.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
						// The average light value is passed through ValueConverter.curveToPercent
						// before plotting; a missing value becomes 0.
						long deviceAvgOutput = deviceAvgOutputRaw == Long.MAX_VALUE ? 0 : ValueConverter.curveToPercent(deviceAvgOutputRaw);
						newSeries.values.add(deviceAvgOutput);
						xLabels.add(Long.toString(dev.getId()));
						data.add(newSeries);
						colorPos = colorPos + 1;
						if(colorPos >= colorList.length) colorPos = 0;
					
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "Average Light";
				newInput.labels = xLabels;
				newInput.series = data;
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
	    		
	    		ChartInput newInput2 = new ChartInput();
	    		newInput2.xAxisName = "Light level";
	    		newInput2.yAxisName = "Percentage of Total Time (%)";
	    		// Thirteen labels, paired by index with the thirteen light fields read in the loop
	    		// above.
	    		barLabels.add("0-100");
				barLabels.add("100-150");
				barLabels.add("150-200");
				barLabels.add("200-250");
				barLabels.add("250-300");
				barLabels.add("300-350");
				barLabels.add("350-400");
				barLabels.add("400-500");
				barLabels.add("500-750");
				barLabels.add("750-1000");
				barLabels.add("1000-2500");
				barLabels.add("2500-5000");
				barLabels.add("5000+");
				newInput2.labels = barLabels;
				newInput2.series = barData;
				ColumnChartView mBarLayout = ColumnChartFactory.createColumnChart(activity, newInput2);
	    		graphHolder.removeAllViews();
	    		graphHolder.addView(mBarLayout);
        	}
			// Light Level (Startup) is the total case with since-startup fields and the time since
			// startup as divisor.
			if(selectedGraph==5){
				for(int i = 0; i < 13; i++){
					barData.add(new ChartSeries());
				}
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					long totalUptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean totalTimeNotAvailable = totalUptime==Long.MAX_VALUE || totalUptime == 0;
					for(int i = 0; i < 13; i++){
						long timeInSeg = 0;
						if(i == 0)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_0_422ADC_SINCE_STARTUP_MIN);
						if(i == 1)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_422_459ADC_SINCE_STARTUP_MIN);
						if(i == 2)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_459_485ADC_SINCE_STARTUP_MIN);
						if(i == 3)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_485_505ADC_SINCE_STARTUP_MIN);
						if(i == 4)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_505_522ADC_SINCE_STARTUP_MIN);
						if(i == 5)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_522_536ADC_SINCE_STARTUP_MIN);
						if(i == 6)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_536_549ADC_SINCE_STARTUP_MIN);
						if(i == 7)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_549_569ADC_SINCE_STARTUP_MIN);
						if(i == 8)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_569_606ADC_SINCE_STARTUP_MIN);
						if(i == 9)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_606_632ADC_SINCE_STARTUP_MIN);
						if(i == 10)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_632_716ADC_SINCE_STARTUP_MIN);
						if(i == 11)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_716_780ADC_SINCE_STARTUP_MIN);
						if(i == 12)timeInSeg = dev.getValue(DeviceStat.STAT_LIGHT_HIGHER780ADC_SINCE_STARTUP_MIN);
						long timeInSegPerc = 0;
						if(timeInSeg==Long.MAX_VALUE || totalTimeNotAvailable){
							timeInSegPerc = 0;
							dataNotAvailable = true;
							totalTimeNotAvailable = true;
						}else{
							timeInSegPerc = (long)(100*((double)timeInSeg/(double)totalUptime));
						}
						if(timeInSegPerc>100)timeInSegPerc=100;
						barData.get(i).colors.add(colorList[colorPos]);
						barData.get(i).values.add(timeInSegPerc);
					}
						ChartSeries newSeries = new ChartSeries();
						newSeries.colors.add(colorList[colorPos]);
						long deviceAvgOutputRaw = dev.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
						long deviceAvgOutput = deviceAvgOutputRaw == Long.MAX_VALUE ? 0 : ValueConverter.curveToPercent(deviceAvgOutputRaw);
						newSeries.values.add(deviceAvgOutput);
						xLabels.add(Long.toString(dev.getId()));
						data.add(newSeries);
						colorPos = colorPos + 1;
						if(colorPos >= colorList.length) colorPos = 0;
					
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "Average Light";
				newInput.labels = xLabels;
				newInput.series = data;
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
	    		
	    		ChartInput newInput2 = new ChartInput();
	    		newInput2.xAxisName = "Light level";
	    		newInput2.yAxisName = "Percentage of Time Since Startup (%)";
	    		barLabels.add("0-100");
				barLabels.add("100-150");
				barLabels.add("150-200");
				barLabels.add("200-250");
				barLabels.add("250-300");
				barLabels.add("300-350");
				barLabels.add("350-400");
				barLabels.add("400-500");
				barLabels.add("500-750");
				barLabels.add("750-1000");
				barLabels.add("1000-2500");
				barLabels.add("2500-5000");
				barLabels.add("5000+");
				newInput2.labels = barLabels;
				newInput2.series = barData;
				ColumnChartView mBarLayout = ColumnChartFactory.createColumnChart(activity, newInput2);
	    		graphHolder.removeAllViews();
	    		graphHolder.addView(mBarLayout);
        	}
			// Temperature (Total) has fifteen buckets and follows the same rules as the other
			// bucket graphs.
			if(selectedGraph==6){
				for(int i = 0; i < 15; i++){
					barData.add(new ChartSeries());
				}
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					long totalUptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
					boolean totalTimeNotAvailable = totalUptime==Long.MAX_VALUE || totalUptime == 0;
					for(int i = 0; i < 15; i++){
						long timeInSeg = 0;
						if(i == 0)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_LESSMIN30_TOTAL_TIME_MIN);
						if(i == 1)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_MIN30_MIN20_TOTAL_TIME_MIN);
						if(i == 2)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_MIN20_MIN10_TOTAL_TIME_MIN);
						if(i == 3)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_MIN10_0_TOTAL_TIME_MIN);
						if(i == 4)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_0_10_TOTAL_TIME_MIN);
						if(i == 5)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_10_20_TOTAL_TIME_MIN);
						if(i == 6)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_20_30_TOTAL_TIME_MIN);
						if(i == 7)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_30_40_TOTAL_TIME_MIN);
						if(i == 8)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_40_50_TOTAL_TIME_MIN);
						if(i == 9)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_50_60_TOTAL_TIME_MIN);
						if(i == 10)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_60_70_TOTAL_TIME_MIN);
						if(i == 11)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_70_80_TOTAL_TIME_MIN);
						if(i == 12)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_80_90_TOTAL_TIME_MIN);
						if(i == 13)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_90_100_TOTAL_TIME_MIN);
						if(i == 14)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_HIGHER100_TOTAL_TIME_MIN);
						long timeInSegPerc = 0;
						if(timeInSeg==Long.MAX_VALUE || totalTimeNotAvailable){
							timeInSegPerc = 0;
							dataNotAvailable = true;
							totalTimeNotAvailable = true;
						}else{
							timeInSegPerc = (long)(100*((double)timeInSeg/(double)totalUptime));
						}
						if(timeInSegPerc>100)timeInSegPerc=100;
						barData.get(i).colors.add(colorList[colorPos]);
						barData.get(i).values.add(timeInSegPerc);
					}
						ChartSeries newSeries = new ChartSeries();
						newSeries.colors.add(colorList[colorPos]);
						// Picks the LLTEMP average when CURR_LLTEMP_AVAILABLE reads 1, and the
						// LCTEMP average for any other read value. An unread selector gives
						// Long.MAX_VALUE, which is plotted as 0. Example: a raw 250 becomes 250 -
						// 256 = -6, while a raw 25 stays 25.
						long deviceAvgOutputRaw = dev.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE) == Long.MAX_VALUE ? Long.MAX_VALUE : dev.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE) == 1 ? dev.getValue(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL) : dev.getValue(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
						// Raw value is a signed byte
						long deviceAvgOutput = deviceAvgOutputRaw == Long.MAX_VALUE ? 0 : deviceAvgOutputRaw > 127 ? deviceAvgOutputRaw-256 : deviceAvgOutputRaw;
						newSeries.values.add(deviceAvgOutput);
						xLabels.add(Long.toString(dev.getId()));
						data.add(newSeries);
						colorPos = colorPos + 1;
						if(colorPos >= colorList.length) colorPos = 0;
					
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "Average Temperature (Celcius)";
				newInput.labels = xLabels;
				newInput.series = data;
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
	    		
	    		ChartInput newInput2 = new ChartInput();
	    		newInput2.xAxisName = "Temperature (Celcius)";
	    		newInput2.yAxisName = "Percentage of Total Time (%)";
	    		// Fifteen labels, paired by index with the fifteen temperature fields read above.
	    		barLabels.add("-30-");
				barLabels.add("-30 - -20");
				barLabels.add("-20 - -10");
				barLabels.add("-10 - 0");
				barLabels.add("0 - 10");
				barLabels.add("10 - 20");
				barLabels.add("20 - 30");
				barLabels.add("30 - 40");
				barLabels.add("40 - 50");
				barLabels.add("50 - 60");
				barLabels.add("60 - 70");
				barLabels.add("70 - 80");
				barLabels.add("80 - 90");
				barLabels.add("90 - 100");
				barLabels.add("100+");
				newInput2.labels = barLabels;
				newInput2.series = barData;
				ColumnChartView mBarLayout = ColumnChartFactory.createColumnChart(activity, newInput2);
	    		graphHolder.removeAllViews();
	    		graphHolder.addView(mBarLayout);
        	}
			// Temperature (Startup) is the total case with since-startup bucket and average
			// fields.
			if(selectedGraph==7){
				for(int i = 0; i < 15; i++){
					barData.add(new ChartSeries());
				}
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					long totalUptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
					boolean totalTimeNotAvailable = totalUptime==Long.MAX_VALUE || totalUptime == 0;
					for(int i = 0; i < 15; i++){
						long timeInSeg = 0;
						if(i == 0)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_LESSMIN30_SINCE_STARTUP_MIN);
						if(i == 1)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_MIN30_MIN20_SINCE_STARTUP_MIN);
						if(i == 2)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_MIN20_MIN10_SINCE_STARTUP_MIN);
						if(i == 3)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_MIN10_0_SINCE_STARTUP_MIN);
						if(i == 4)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_0_10_SINCE_STARTUP_MIN);
						if(i == 5)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_10_20_SINCE_STARTUP_MIN);
						if(i == 6)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_20_30_SINCE_STARTUP_MIN);
						if(i == 7)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_30_40_SINCE_STARTUP_MIN);
						if(i == 8)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_40_50_SINCE_STARTUP_MIN);
						if(i == 9)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_50_60_SINCE_STARTUP_MIN);
						if(i == 10)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_60_70_SINCE_STARTUP_MIN);
						if(i == 11)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_70_80_SINCE_STARTUP_MIN);
						if(i == 12)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_80_90_SINCE_STARTUP_MIN);
						if(i == 13)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_90_100_SINCE_STARTUP_MIN);
						if(i == 14)timeInSeg = dev.getValue(DeviceStat.STAT_TEMP_HIGHER100_SINCE_STARTUP_MIN);
						long timeInSegPerc = 0;
						if(timeInSeg==Long.MAX_VALUE || totalTimeNotAvailable){
							timeInSegPerc = 0;
							dataNotAvailable = true;
							totalTimeNotAvailable = true;
						}else{
							timeInSegPerc = (long)(100*((double)timeInSeg/(double)totalUptime));
						}
						if(timeInSegPerc>100)timeInSegPerc=100;
						barData.get(i).colors.add(colorList[colorPos]);
						barData.get(i).values.add(timeInSegPerc);
					}
						ChartSeries newSeries = new ChartSeries();
						newSeries.colors.add(colorList[colorPos]);
						long deviceAvgOutputRaw = dev.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE) == Long.MAX_VALUE ? Long.MAX_VALUE : dev.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE) == 1 ? dev.getValue(DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP) : dev.getValue(DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
						// Raw value is a signed byte
						long deviceAvgOutput = deviceAvgOutputRaw == Long.MAX_VALUE ? 0 : deviceAvgOutputRaw > 127 ? deviceAvgOutputRaw-256 : deviceAvgOutputRaw;
						newSeries.values.add(deviceAvgOutput);
						xLabels.add(Long.toString(dev.getId()));
						data.add(newSeries);
						colorPos = colorPos + 1;
						if(colorPos >= colorList.length) colorPos = 0;
					
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "Average Temperature (Celcius)";
				newInput.labels = xLabels;
				newInput.series = data;
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
	    		
	    		ChartInput newInput2 = new ChartInput();
	    		newInput2.xAxisName = "Temperature (Celcius)";
	    		newInput2.yAxisName = "Percentage of Time Since Startup (%)";
	    		barLabels.add("-30-");
				barLabels.add("-30 - -20");
				barLabels.add("-20 - -10");
				barLabels.add("-10 - 0");
				barLabels.add("0 - 10");
				barLabels.add("10 - 20");
				barLabels.add("20 - 30");
				barLabels.add("30 - 40");
				barLabels.add("40 - 50");
				barLabels.add("50 - 60");
				barLabels.add("60 - 70");
				barLabels.add("70 - 80");
				barLabels.add("80 - 90");
				barLabels.add("90 - 100");
				barLabels.add("100+");
				newInput2.labels = barLabels;
				newInput2.series = barData;
				ColumnChartView mBarLayout = ColumnChartFactory.createColumnChart(activity, newInput2);
	    		graphHolder.removeAllViews();
	    		graphHolder.addView(mBarLayout);
        	}
			// PIR Detections (Total) plots the raw count per device with no bucket chart, so
			// barLabels and barData stay empty.
			if(selectedGraph==8){
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					long pirEvents = dev.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
					// A missing count is plotted as 0 and marks the data as incomplete.
					if(pirEvents==Long.MAX_VALUE){
						pirEvents = 0;
						dataNotAvailable = true;
					}
					
					ChartSeries newSeries = new ChartSeries();
					newSeries.colors.add(colorList[colorPos]);
					newSeries.values.add(pirEvents);
					xLabels.add(Long.toString(dev.getId()));
					data.add(newSeries);
					colorPos = colorPos + 1;
					if(colorPos >= colorList.length) colorPos = 0;
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "PIR Detections (x)";
				newInput.labels = xLabels;
				newInput.series = data;
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
        	}
			// PIR Detections (Startup) plots the since-startup count the same way.
			if(selectedGraph==9){
				for(Device dev : activity.getEosNetwork().getDevices().getAll()){
					long pirEvents = dev.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
					if(pirEvents==Long.MAX_VALUE){
						pirEvents = 0;
						dataNotAvailable = true;
					}
					
					ChartSeries newSeries = new ChartSeries();
					newSeries.colors.add(colorList[colorPos]);
					newSeries.values.add(pirEvents);
					xLabels.add(Long.toString(dev.getId()));
					data.add(newSeries);
					colorPos = colorPos + 1;
					if(colorPos >= colorList.length) colorPos = 0;
				}
				ChartInput newInput = new ChartInput();
				newInput.xAxisName = "Selected Devices";
				newInput.yAxisName = "PIR Detections (x)";
				newInput.labels = xLabels;
				newInput.series = data;
				ColumnChartView mChartView = ColumnChartFactory.createColumnChart(activity, newInput);
	    		graph2Holder.removeAllViews();
	    		graph2Holder.addView(mChartView);
        	}
			// With any value missing, both export icons only show a toast.
			if(dataNotAvailable){
            	exportToCsvTV2.setOnClickListener(new View.OnClickListener() {
            			
    			@Override
    			public void onClick(View v) {
    				Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();;
    			}
    		});
			shareToEmailTV2.setOnClickListener(new View.OnClickListener() {
        		
    			@Override
    			public void onClick(View v) {
    				Toast.makeText(activity, "Not all information available. Please get data first.", Toast.LENGTH_SHORT).show();;
    			}
    		});
            }else{
            // Captures this bind's label and series lists. selectedGraph is read at click time,
            // but any spinner change triggers a rebind that replaces these handlers, so the index
            // and the lists stay matched.
            exportToCsvTV2.setOnClickListener(new View.OnClickListener() {
    			
    			@Override
    			public void onClick(View v) {
    				// Same EXPORT_STATS check as the overview row: every device must have it, and
    				// otherwise the dialog offers the feature dialog.
    				Iterator<Device> iter = activity.getEosNetwork().getDevices().getAll().iterator();
					boolean supportOK = true;
					while (iter.hasNext()) {
						Device dev = iter.next();
						if (!ConfigSupport.isFeatureSupported(dev, Capability.EXPORT_STATS)) {
							supportOK = false;
							break;
						}
					}
					if (!supportOK) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle("Statistics package missing.")
							.setMessage("Please enable the statistics package for all devices.")
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									FragmentManager fm = activity.getFragmentManager();
									new ControlDeviceGroupFeatureDialog().show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
								}
							})
							.setNeutralButton("Cancel", null)
							.show();
					}
					else {
	        			// The result is the written file, or null when the directory could not be
	        			// created, the index had no case or the write failed.
	        			File filez = exportGraphCsv(selectedGraph,xLabels,data,barLabels,barData);
	        			if(filez!=null){
	        				Toast.makeText(activity, "Graph details written to "
	        					+activity.getStorage().readoutsPathPrefix, Toast.LENGTH_SHORT).show();;
	        			}else{
	        				Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();;
	        			}
					}
    			}
    		});
            shareToEmailTV2.setOnClickListener(new View.OnClickListener() {

        		public void onClick(View v) {
        			Iterator<Device> iter = activity.getEosNetwork().getDevices().getAll().iterator();
					boolean supportOK = true;
					while (iter.hasNext()) {
						Device dev = iter.next();
						if (!ConfigSupport.isFeatureSupported(dev, Capability.EXPORT_STATS)) {
							supportOK = false;
							break;
						}
					}
					if (!supportOK) {
						AlertDialog.Builder builder = new AlertDialog.Builder(activity);
						builder.setTitle("Statistics package missing.")
							.setMessage("Please enable the statistics package for all devices.")
							.setPositiveButton("Ok", new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog, int which) {
									FragmentManager fm = activity.getFragmentManager();
									new ControlDeviceGroupFeatureDialog().show(fm, "LUCI_GROUP_FEATURE_DIALOG_FRAGMENT");
								}
							})
							.setNeutralButton("Cancel", null)
							.show();
						}else{
        			// Writes the same CSV as the disk icon, then attaches it to a send intent just
        			// like the overview row's mail icon.
        			File filez = exportGraphCsv(selectedGraph,xLabels,data,barLabels,barData);
        			if(filez!=null){
		                Intent i = new Intent(Intent.ACTION_SEND);
		                i.setType("message/rfc822");
		                String fileName = "[EOS Manager] Statistics Read-out ";
		                String message = "Attached you will find an Excel-compatible .CSV file.";
		                i.putExtra(Intent.EXTRA_SUBJECT,fileName);
		                i.putExtra(Intent.EXTRA_TEXT, message);
		                i.putExtra(Intent.EXTRA_STREAM, StoragePaths.contentUri(activity, filez));
		                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		                try {
		                    activity.startActivity(Intent.createChooser(i, "Send mail..."));
		                } catch (ActivityNotFoundException ex) {
		                    Toast.makeText(activity, "There are no email clients installed.", Toast.LENGTH_SHORT).show();;
		                }
        		}else{
        			Toast.makeText(activity, "Error. Could not create file", Toast.LENGTH_SHORT).show();;
        		}}
        		}
    		});
            }
            
            break;
	        // For unknown item types we just return the convert view
	        default:
	            break;
        }
        // In the default branch this is the convertView passed in, which may be null.
        return inflatedView;
    }

    /**
     * Writes one semicolon-separated file: a title, the device count and readout time, a
     * nine-column header, one row of values, then the id of each network device. Returns the file,
     * or null after a toast when no directory is usable, or null after an IOException.
     */
    private File exportOverviewCsv(double dimKwh,double uptimeHours,long ratio,double wattReduction,
    		double selectedKwh,long ratioForEco,double wattEcoReduction){
    File fileN = null;
      File traceFile = null;

      // use the export directory if external storage is mounted
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
          traceFile = activity.getStorage().readoutsDirectory;
          if (!traceFile.exists()) {
              if (!traceFile.mkdirs()) {
                  traceFile = null;
              }
          }
      }
      // A null traceFile covers both an unmounted storage and a directory that could not be
      // created.
      if (null == traceFile) {
          Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT ).show();
          return null;
      }
      else {
          try{
        	  Calendar cal = Calendar.getInstance();
        	  // sdf2 gives a separator-free stamp for the file name and sdf3 a readable one for
        	  // the file body, both from the same Calendar instant.
        	  SimpleDateFormat sdf2 = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
        	  SimpleDateFormat sdf3 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
	          // The name only changes once per second. Two exports within one second reuse the
	          // name, and FileWriter's single-argument constructor truncates the existing file.
	          String fileName = "Power consumption total overview"+"-"+sdf2.format(cal.getTime())+".csv";
              File settingsFile = new File(traceFile,fileName);
              FileWriter fwfile = new FileWriter(settingsFile);
              fileN = settingsFile;
              fwfile.append("Power consumption overview").append("\n");
              // count() comes from the network's device list, the same source as the id list
              // written at the end.
              fwfile.append("Number of devices: ").append(";").append(Integer.toString(activity.getEosNetwork().getDevices().count())).append("\n");
              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
              // Header order must match the value row below, column for column. The reference
              // wattage appears inside three headers and is written with Double.toString, so 400
              // shows as 400.0.
              fwfile.append("Combined Average Consumption (Watt)").append(";")
              .append("Total Uptime (h)").append(";")
              .append("Total power consumption (kWh)").append(";")
              .append("Saved by dimming (%)").append(";")
              .append("CO2 reduction by dimming (kg)").append(";")
              .append("Money saved by dimming, 12 cent/kWh (euro)").append(";")
              .append("Saved vs ").append(Double.toString(selectedKwh)).append("W (%)").append(";")
              .append("CO2 reduction vs ").append(Double.toString(selectedKwh)).append(" W (kg)").append(";")
              .append("Money saved vs ").append(Double.toString(selectedKwh)).append("W, 12 cent/kWh (euro)").append(";").append("\n");
              // Recomputes the average draw exactly as the overview row does, from the captured
              // energy and hours.
              double powerUsage = dimKwh/uptimeHours*1000;
              fwfile.append(String.format("%.1f", powerUsage)).append(";");
              fwfile.append(String.format("%.1f", uptimeHours)).append(";");
              fwfile.append(String.format("%.1f", dimKwh)).append(";");
              fwfile.append(Long.toString(ratio)).append(";");
              // Same factors as on screen, but without clamping: a saving of -1.5 kWh is written
              // as (long) -1.034 = -1 kg.
              fwfile.append(Long.toString((long) (wattReduction * 0.689551))).append(";");
              fwfile.append(Long.toString((long) (wattReduction * 0.12))).append(";");
              // The ratio against the reference wattage is written unclamped, so unlike the screen
              // it can be negative or above 100.
              fwfile.append(Long.toString(ratioForEco)).append(";");
              fwfile.append(Long.toString((long) (wattEcoReduction * 0.689551))).append(";");
              fwfile.append(Long.toString((long) (wattEcoReduction * 0.12))).append(";").append("\n").append("\n");
              // Device ids are read from the network at export time, not taken from the list used
              // when the figures were computed.
              fwfile.append("List of devices: ").append("\n");
              Iterator<Device> iter = activity.getEosNetwork().getDevices().getAll().iterator();
			  while (iter.hasNext()) {
				  Device dev = iter.next();
				  fwfile.append(Long.toString(dev.getId())).append("\n");
			  }
              fwfile.flush();
              fwfile.close();
          } catch (IOException e) {
              e.printStackTrace();
              return null;
         }

      }
      return fileN;
  }
    
    /**
     * Writes one CSV for graph index 0 to 9: a title and readout time, a header, then one row per
     * label with the plotted value and the device's uptime re-read from the network. Bucket graphs
     * also get one percentage column per bucket. Returns the file, or null on directory failure,
     * an index with no case or an IOException.
     */
    private File exportGraphCsv(int index,ArrayList<String> labels,
    		ArrayList<ChartSeries> data,ArrayList<String> barLabels,ArrayList<ChartSeries> barData){
    		File fileN = null;
      File traceFile = null;

      // use the export directory if external storage is mounted
      if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
          traceFile = activity.getStorage().readoutsDirectory;
          if (!traceFile.exists()) {
              if (!traceFile.mkdirs()) {
                  traceFile = null;
              }
          }
      }
      if (null == traceFile) {
          Toast.makeText(activity, "Cannot create file to save to", Toast.LENGTH_SHORT ).show();
          return null;
      }
      else {
          try{
        	  Calendar cal = Calendar.getInstance();
        	  SimpleDateFormat sdf2 = new SimpleDateFormat("ddMMyyyyHHmmss", Locale.getDefault());
        	  SimpleDateFormat sdf3 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss", Locale.getDefault());
        	  FileWriter fwfile = null;
        	  File settingsFile = null;
        	  // kWh (Total) rows hold the id, the plotted kWh and the total uptime in minutes.
        	  if(index==0){
        		  String fileName = "Power consumption total"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("Power consumption (Total uptime)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              fwfile.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Total uptime (min)").append("\n");
	              // Row i pairs labels.get(i) with data.get(i); both lists were filled together,
	              // one entry per device.
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  // The label holds the device id as text, so it parses back to a long. A
	            	  // device no longer in the network gets a placeholder instead of its uptime.
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
		            	  // An unread uptime is written as the same placeholder text.
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append("\n");
	              }
        	  }

        	  // kWh (Startup) uses the same layout with the time since startup.
        	  if(index==1){
        		  String fileName = "Power consumption since last startup"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("Power consumption (Since last startup)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              fwfile.append("Device id").append(";").append("Power consumption total (kWh)").append(";").append("Time since startup (min)").append("\n");
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append("\n");
	              }
        	  }

        	  // Output % (Total) adds the bucket columns after the uptime column.
        	  if(index==2){
        		  String fileName = "Output percentage total"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("Output percentage (Total uptime)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              // The two semicolons end the uptime cell and leave one empty cell before the
	              // bucket headers; data rows write the same pair to stay aligned.
	              fwfile.append("Device id").append(";").append("Average output total (%)").append(";").append("Total uptime (min)")
	              .append(";").append(";");
	              for(int j = 0; j < barLabels.size(); j++){
	                  // Each bucket label is written as "=""1-10""", which a CSV reader unquotes
	                  // to the formula ="1-10", so a spreadsheet shows the literal text.
	                  fwfile.append("\"=\"\"").append(barLabels.get(j)).append("\"\"\"").append(";");
	              }
	              fwfile.append("\n");
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append(";").append(";");
	            	  for(int j = 0; j < barLabels.size(); j++){
		            	  // barData is bucket-major: get(j) is bucket j and values.get(i) is the
		            	  // share for device i, written with a percent sign.
		            	  long segValue = barData.get(j).values.get(i);
		                  fwfile.append(Long.toString(segValue)).append("%").append(";");
	                  }
	            	  fwfile.append("\n");
	              }
        	  }
        	  // Output % (Startup) uses the same layout with the time since startup.
        	  if(index==3){
        		  String fileName = "Output percentage startup"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("Output percentage (Since startup)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              fwfile.append("Device id").append(";").append("Average output total (%)").append(";").append("Time since last start (min)")
	              .append(";").append(";");
	              for(int j = 0; j < barLabels.size(); j++){
	                  fwfile.append("\"=\"\"").append(barLabels.get(j)).append("\"\"\"").append(";");
	              }
	              fwfile.append("\n");
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append(";").append(";");
	            	  for(int j = 0; j < barLabels.size(); j++){
		            	  long segValue = barData.get(j).values.get(i);
		                  fwfile.append(Long.toString(segValue)).append("%").append(";");
	                  }
	            	  fwfile.append("\n");
	              }
        	  }
        	  // Light Level (Total) uses the same bucket layout, with the converted average light
        	  // in the second column.
        	  if(index==4){
        		  String fileName = "Light level total"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("Light level (Total uptime)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              fwfile.append("Device id").append(";").append("Average light total").append(";").append("Total uptime (min)")
	              .append(";").append(";");
	              for(int j = 0; j < barLabels.size(); j++){
	                  fwfile.append("\"=\"\"").append(barLabels.get(j)).append("\"\"\"").append(";");
	              }
	              fwfile.append("\n");
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append(";").append(";");
	            	  for(int j = 0; j < barLabels.size(); j++){
		            	  long segValue = barData.get(j).values.get(i);
		                  fwfile.append(Long.toString(segValue)).append("%").append(";");
	                  }
	            	  fwfile.append("\n");
	              }
        	  }
        	  // Light Level (Startup) uses the same layout with the time since startup.
        	  if(index==5){
        		  String fileName = "Light level startup"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("Light level (Since last startup)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              fwfile.append("Device id").append(";").append("Average light total").append(";").append("Time since last startup (min)")
	              .append(";").append(";");
	              for(int j = 0; j < barLabels.size(); j++){
	                  fwfile.append("\"=\"\"").append(barLabels.get(j)).append("\"\"\"").append(";");
	              }
	              fwfile.append("\n");
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append(";").append(";");
	            	  for(int j = 0; j < barLabels.size(); j++){
		            	  long segValue = barData.get(j).values.get(i);
		                  fwfile.append(Long.toString(segValue)).append("%").append(";");
	                  }
	            	  fwfile.append("\n");
	              }
        	  }
        	  // Temperature (Total) puts the signed Celsius average, as plotted, in the second
        	  // column.
        	  if(index==6){
        		  String fileName = "Temperature total"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("Temperature (Total uptime)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              fwfile.append("Device id").append(";").append("Average temperature total (Celcius)").append(";").append("Total uptime (min)")
	              .append(";").append(";");
	              for(int j = 0; j < barLabels.size(); j++){
	                  fwfile.append("\"=\"\"").append(barLabels.get(j)).append("\"\"\"").append(";");
	              }
	              fwfile.append("\n");
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append(";").append(";");
	            	  for(int j = 0; j < barLabels.size(); j++){
		            	  long segValue = barData.get(j).values.get(i);
		                  fwfile.append(Long.toString(segValue)).append("%").append(";");
	                  }
	            	  fwfile.append("\n");
	              }
        	  }
        	  // Temperature (Startup) uses the same layout with since-startup values.
        	  if(index==7){
        		  String fileName = "Temperature startup"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("Temperature (Since last startup)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              fwfile.append("Device id").append(";").append("Average temperature since startup (Celcius)").append(";").append("Time since last startup (min)")
	              .append(";").append(";");
	              for(int j = 0; j < barLabels.size(); j++){
	                  fwfile.append("\"=\"\"").append(barLabels.get(j)).append("\"\"\"").append(";");
	              }
	              fwfile.append("\n");
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append(";").append(";");
	            	  for(int j = 0; j < barLabels.size(); j++){
		            	  long segValue = barData.get(j).values.get(i);
		                  fwfile.append(Long.toString(segValue)).append("%").append(";");
	                  }
	            	  fwfile.append("\n");
	              }
        	  }
        	  // PIR Detections (Total) has three columns and no bucket section.
        	  if(index==8){
        		  String fileName = "PIR detections total"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("PIR detections (Total uptime)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              fwfile.append("Device id").append(";").append("PIR detections total (x)").append(";").append("Total uptime (min)").append("\n");
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append("\n");
	              }
        	  }
        	  // PIR Detections (Startup) has the same three columns with the time since startup.
        	  if(index==9){
        		  String fileName = "PIR detections startup"+"-"+sdf2.format(cal.getTime())+".csv";
	              settingsFile = new File(traceFile,fileName);
	              fwfile = new FileWriter(settingsFile);
	              fileN = settingsFile;
	              fwfile.append("PIR detections (Since last startup)").append("\n");
	              fwfile.append("Time of readout: ").append(";").append(sdf3.format(cal.getTime())).append("\n").append("\n");
	              fwfile.append("Device id").append(";").append("PIR detections since last startup (x)").append(";").append("Time since last startup (min)").append("\n");
	              for(int i=0;i<labels.size();i++){
	            	  String deviceLabel = labels.get(i);
	            	  fwfile.append(deviceLabel).append(";");
	            	  fwfile.append(Long.toString(data.get(i).values.get(0))).append(";");
	            	  Device dev = activity.getEosNetwork().getDevices().getById(Long.parseLong(deviceLabel));
	            	  if(dev==null){
	            		  fwfile.append("Unknown. Please readout using app.");
	            	  }else{
		            	  long totalUptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
		            	  if(totalUptime==Long.MAX_VALUE){
		            		  fwfile.append("Unknown. Please readout using app.");
		            	  }else{
		            		  fwfile.append(Long.toString(totalUptime));
		            	  }
	            	  }
	            	  fwfile.append("\n");
	              }
        	  }
              // fwfile stays null when the index matched no case. fileN is then null too, so the
              // caller reports a failure.
              if(fwfile!=null){
	              fwfile.flush();
	              fwfile.close();
              }
          } catch (IOException e) {
              e.printStackTrace();
              return null;
         }

      }
      return fileN;
  }
  
    /**
     * Writes a kWh (Total) figure, or N/A where an input is missing, into each device's title,
     * value and summary text. It then refreshes the network and collapses the slider panel so the
     * device list shows the new text.
     */
    private void updateKwhTotal(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long uptime = dev.getValue(EosStatField.EOS_STAT_TOTAL_UP_TIME_MIN);
        	long outputPerc = dev.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        	long maxPower = dev.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
        	String val = null;
        	String summ = null;
        	if(outputPerc==Long.MAX_VALUE ||
        			uptime==Long.MAX_VALUE ||
        			maxPower==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("kWh (Total):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
				// Unlike the chart, this draw estimate uses long arithmetic, so the division
				// truncates: 33 % of 50 W gives 33 * 48 / 100 = 15, plus 2, so 17 W rather than
				// 17.84 W.
				long outputPercKwh = outputPerc*(maxPower-2)/100 + 2;
				// 17 W over 600 minutes gives 17 * 10 / 1000 = 0.17 kWh, shown as 0.2 with one
				// decimal.
				double totalEnergy = (double)outputPercKwh*((double)uptime/60)/1000;
				
        		val = String.format("%.1f", totalEnergy);
        		dev.setValueText(val);
        		dev.setTitle("kWh (Total):");
        		summ = String.format("%.1f", totalEnergy)+" kWh";
        		dev.setSummaryText(summ);
        	}
    	}
    	// The refresh is what makes the new device texts visible. The panel is collapsed only when
    	// the content frame holds a SliderFragment.
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
    /**
     * kWh (Startup) is the total case with the time since startup and the average output since
     * startup.
     */
    private void updateKwhSinceStartup(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long maxPower = dev.getValue(DeviceInfoField.INFO_MAX_OUTPUT_POWER_W);
        	long uptime = dev.getValue(EosStatField.EOS_STAT_TIME_SINCE_STARTUP_MIN);
        	long outputPerc = dev.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        	String val = null;
        	String summ = null;
        	if(outputPerc==Long.MAX_VALUE ||
        			uptime==Long.MAX_VALUE ||
        			maxPower==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("kWh (Since startup):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
				long outputPercKwh = outputPerc*(maxPower-2)/100 + 2;
				double totalEnergy = (double)outputPercKwh*((double)uptime/60)/1000;
				
        		val = String.format("%.1f", totalEnergy);
        		dev.setValueText(val);
        		dev.setTitle("kWh (Since startup):");
        		summ = String.format("%.1f", totalEnergy)+" kWh";
        		dev.setSummaryText(summ);
        	}
    	}
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
    /**
     * Output % (Total) shows the raw average output percentage, with a percent sign in the
     * summary.
     */
    private void updateOutputTotal(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long outputPerc = dev.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_TOTAL);
        	String val = null;
        	String summ = null;
        	// Only the average output is needed here, so a missing uptime or power does not turn
        	// this figure into N/A.
        	if(outputPerc==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("Output % (Total):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
        		val = Long.toString(outputPerc);
        		dev.setValueText(val);
        		dev.setTitle("Output % (Total):");
        		summ = Long.toString(outputPerc)+"%";
        		dev.setSummaryText(summ);
        	}
    	}
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
    /**
     * Output % (Startup) works the same way with the since-startup average.
     */
    private void updateOutputSinceStartup(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long outputPerc = dev.getValue(DeviceStat.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP);
        	String val = null;
        	String summ = null;
        	if(outputPerc==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("Output % (Since startup):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
        		val = Long.toString(outputPerc);
        		dev.setValueText(val);
        		dev.setTitle("Output % (Since startup):");
        		summ = Long.toString(outputPerc)+"%";
        		dev.setSummaryText(summ);
        	}
    	}
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
    /**
     * Light (Total) shows the average light level passed through ValueConverter.curveToPercent,
     * with no unit in the summary.
     */
    private void updateLightTotal(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long light = dev.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL);
        	String val = null;
        	String summ = null;
        	if(light==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("Light (Total):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
				long percentLight = ValueConverter.curveToPercent(light);
        		val = Long.toString(percentLight);
        		dev.setValueText(val);
        		dev.setTitle("Light (Total):");
        		summ = ""+Long.toString(percentLight);
        		dev.setSummaryText(summ);
        	}
    	}
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
    /**
     * Light (Startup) works the same way with the since-startup average light level.
     */
    private void updateLightSinceStartup(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long light = dev.getValue(DeviceStat.STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP);
        	String val = null;
        	String summ = null;
        	if(light==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("Light (Since startup):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
				long percentLight = ValueConverter.curveToPercent(light);
        		val = Long.toString(percentLight);
        		dev.setValueText(val);
        		dev.setTitle("Light (Since startup):");
        		summ = ""+Long.toString(percentLight);
        		dev.setSummaryText(summ);
        	}
    	}
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
    /**
     * Shows the LLTEMP or LCTEMP average per device, chosen by CURR_LLTEMP_AVAILABLE as in the
     * chart, read as a signed byte and labelled in Celsius.
     */
    private void updateTempTotal(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long sensorAvailableLL = dev.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
        	// An unread selector short-circuits to Long.MAX_VALUE without reading either average,
        	// and any read value other than 1 selects the LCTEMP average.
        	long temp = sensorAvailableLL == Long.MAX_VALUE ? Long.MAX_VALUE : dev.getValue(sensorAvailableLL == 1 ? DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_TOTAL : DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_TOTAL);
        	String val = null;
        	String summ = null;
        	if(temp==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("Temperature (Total):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
				// Raw value is a signed byte
				long percentTemp = temp > 127 ? temp-256 : temp;
        		// Example: a raw 200 is shown as 200 - 256 = -56, and a raw 40 as 40.
        		val = Long.toString(percentTemp);
        		dev.setValueText(val);
        		dev.setTitle("Temperature (Total):");
        		summ = Long.toString(percentTemp)+" (Celcius)";
        		dev.setSummaryText(summ);
        	}
    	}
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
    /**
     * Temperature (Startup) uses the same selection and sign handling with the since-startup
     * averages.
     */
    private void updateTempSinceStartup(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long sensorAvailableLL = dev.getValue(CurrentReading.CURR_LLTEMP_AVAILABLE);
        	long temp = sensorAvailableLL == Long.MAX_VALUE ? Long.MAX_VALUE : dev.getValue(sensorAvailableLL == 1 ? DeviceStat.STAT_AVERAGE_LLTEMP_CELCIUS_SINCE_STARTUP : DeviceStat.STAT_AVERAGE_LCTEMP_CELCIUS_SINCE_STARTUP);
        	String val = null;
        	String summ = null;
        	if(temp==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("Temperature (Since startup):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
				// Raw value is a signed byte
				long percentTemp = temp > 127 ? temp-256 : temp;
        		val = Long.toString(percentTemp);
        		dev.setValueText(val);
        		dev.setTitle("Temperature (Since startup):");
        		summ = Long.toString(percentTemp)+" (Celcius)";
        		dev.setSummaryText(summ);
        	}
    	}
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
    /**
     * PIR detections (Total) shows the raw count, with an x suffix in the summary.
     */
    private void updatePirTotal(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long pirEvents = dev.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL);
        	String val = null;
        	String summ = null;
        	if(pirEvents==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("PIR detections (Total):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
        		val = Long.toString(pirEvents);
        		dev.setValueText(val);
        		dev.setTitle("PIR detections (Total):");
        		summ = Long.toString(pirEvents)+"x";
        		dev.setSummaryText(summ);
        	}
    	}
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
    /**
     * PIR detections (Startup) shows the since-startup count the same way.
     */
    private void updatePirSinceStartup(){
    	for(Device dev : activity.getEosNetwork().getDevices().getAll()){
        	long pirEvents = dev.getValue(DeviceStat.STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP);
        	String val = null;
        	String summ = null;
        	if(pirEvents==Long.MAX_VALUE){
        		val = "N/A";
        		dev.setValueText(val);
        		dev.setTitle("PIR detections (Since startup):");
        		summ = "N/A";
        		dev.setSummaryText(summ);
        		continue;
        	}else{
        		val = Long.toString(pirEvents);
        		dev.setValueText(val);
        		dev.setTitle("PIR detections (Since startup):");
        		summ = Long.toString(pirEvents)+"x";
        		dev.setSummaryText(summ);
        	}
    	}
    	activity.getEosNetwork().refresh();
		Fragment frag = activity.getFragmentManager().findFragmentById(R.id.eoscontrol_content_frame);
		if(frag instanceof SliderFragment){
			SliderFragment slider = (SliderFragment)frag;
			slider.collapsePanel();
		}
    }
    
}
