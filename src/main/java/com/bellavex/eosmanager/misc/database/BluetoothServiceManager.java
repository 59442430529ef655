/*
 * Keeps one shared, reference-counted handle to the encrypted SQLCipher database of table_data,
 * which holds device readings waiting to be uploaded. init must run once before getInstance, and
 * open must run before the query and write methods, because database is set only on the first
 * open. insertData adds a reading unless an identical one is stored; getUnsynced returns every
 * stored row. markSynced deletes a row after upload, so every row still stored counts as unsynced.
 * The first open also warns the user when many rows are stored and Wi-Fi is off.
 */
package com.bellavex.eosmanager.misc.database;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class BluetoothServiceManager {
	
    private SQLiteDatabase database;
    private static DataDatabaseHelper dbHelper;
    /**
     * Number of open calls not yet matched by close; the file is opened at 1 and closed again at
     * 0.
     */
    private int openCount;
    private static BluetoothServiceManager instance;
    /**
     * The context passed to init, used by open to get the Wi-Fi service and build the dialog.
     */
    private static Context context;

    public static synchronized BluetoothServiceManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(BluetoothServiceManager.class.getSimpleName() +
                    " is not initialized, call init(..) method first.");
        }

        return instance;
    }

    /**
     * Only the first call does anything; later calls keep the existing helper and context.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            dbHelper = new DataDatabaseHelper(context);
            instance = new BluetoothServiceManager();
            BluetoothServiceManager.context = context;
        }
    }
    
    /**
     * Uploaded rows are deleted rather than flagged, matched by their _id.
     */
    public void markSynced(long id) {

		String table = "table_data";
		String whereClause = "_id = ?";
		String[] whereArgs = new String[] { String.valueOf(id) };
		database.delete(table, whereClause, whereArgs);
	}
    
    public void insertData(long deviceId, int manufacturerId, int deviceTypeId, int eosDataType, int dataId, long value, String uploadEmail) {

    	// Six columns are compared; email and entry time are not. A reading equal to a stored one
    	// in all six is skipped even when it comes from another email.
    	Cursor c = database.rawQuery("SELECT *  FROM table_data WHERE col_deviceid = ? AND col_manufactid = ? AND col_devicetype = ? AND col_datatype = ? AND col_dataid = ? AND col_value = ?",
				  new String[] {Long.toString(deviceId), Integer.toString(manufacturerId), Integer.toString(deviceTypeId), Integer.toString(eosDataType), Integer.toString(dataId), Long.toString(value)});
		if (!c.moveToFirst()) {
			//Get current system time
			Calendar calendar = Calendar.getInstance();
			Date now = calendar.getTime();
			// The entry time is the device's local clock time, formatted as text in the pattern
			// shown.
			SimpleDateFormat outputDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			String entrytime = outputDf.format(now);
			
			ContentValues values = new ContentValues();
			values.put("col_deviceid", deviceId);
			values.put("col_manufactid", manufacturerId);
			values.put("col_devicetype", deviceTypeId);
			values.put("col_manufactid", manufacturerId);
			values.put("col_devicetype", deviceTypeId);
			values.put("col_datatype", eosDataType);
			values.put("col_dataid", dataId);
			values.put("col_value", value);
			values.put("col_entrytime", entrytime);
			values.put("col_email", uploadEmail);
	
	
			// insert returns -1 when the row cannot be written.
			long rowId = database.insert("table_data", null, values);
	
			int result = rowId < 0 ? -1 : rowId == 0 ? 0 : 1;
		}
		c.close();
	}
    
    public int getCount() {
    	
    	// When the manager is not open, 0 is returned without touching the database.
    	if (openCount == 0) {
    		return 0;
    	}
    	
		Cursor c = database.rawQuery("SELECT  * FROM table_data", null);
		
		int count = c.getCount();
		
		c.close();
		
		return count;
	}
	
    public synchronized SQLiteDatabase open() {
    	openCount++;
    	if (openCount == 1) {
            // The first opener sets database, and later openers share it.
            database = dbHelper.getWritableDatabase("YOUR_DATABASE_KEY");
            
            int count = getCount();

            try {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

                // Many stored rows and no WiFi: ask the user to connect
                if (count > 5000 && !wifiManager.isWifiEnabled()) {
                    new AlertDialog.Builder(context)
                            .setTitle("No internet connection detected.")
                            .setMessage("Please connect to internet to ensure optimal functionality of this app.")
                            .setPositiveButton("Enable WiFi", new DialogInterface.OnClickListener(){

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Pressing the positive button asks WifiManager to turn Wi-Fi
                                    // on.
                                    wifiManager.setWifiEnabled(true);

                                }

                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // do nothing
                                }
                            })
                            .show();
                }
            } catch (Exception e) {
                // do nothing
            }
    	}

		return database;
	}

	/**
	 * Each open must be matched by one close; the helper closes only when the count returns to 0.
	 */
	public synchronized void close() {
		openCount--;
		if (openCount == 0) {
			dbHelper.close();
		}
	}

    public void clear() {            
        dbHelper.clearData(database);
    }
    
    /**
     * Returns every row, because synced rows are deleted. The caller must close the cursor.
     */
    public Cursor getUnsynced() {
    	
		Cursor c = database.rawQuery("SELECT *  FROM table_data", null);
		
		return c;
	}

}
