/*
 * Keeps one shared, reference-counted handle to the encrypted table_device, which stores each
 * device's identity, map and site, position, challenge, groups and upload email. Every write sets
 * col_uploadreq to the text TRUE, and getUnsynced selects those rows. init must run before
 * getInstance, and open before other methods, because database is set only on the first open. The
 * update methods match rows by col_deviceid, so they change nothing for a device that has no row
 * yet.
 */
package com.bellavex.eosmanager.misc.database;

import android.content.ContentValues;
import android.content.Context;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class DeviceTable {
	
    private SQLiteDatabase database;
    private static DeviceDatabaseHelper deviceDbHelper;
    /**
     * Counts unmatched open calls; the file is opened at 1 and closed again at 0.
     */
    private int openCount;
    private static DeviceTable instance;

    public static synchronized DeviceTable getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DeviceTable.class.getSimpleName() +
                    " is not initialized, call init(..) method first.");
        }

        return instance;
    }

    /**
     * Only the first call creates the helper and the instance.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            deviceDbHelper = new DeviceDatabaseHelper(context);
            instance = new DeviceTable();
        }
    }
    
	/**
	 * Stores the text FALSE, which getUnsynced no longer matches. This matches the row key
	 * _id, while the other updates match col_deviceid.
	 */
	public void markSynced(long deviceId) {

		 ContentValues cv=new ContentValues();
		 cv.put("col_uploadreq", "FALSE");
		 
		 // When the database is closed, the row is left flagged and is returned again by
		 // getUnsynced.
		 if (database.isOpen()) { 
		 	database.update("table_device", cv, "_id= ?", new String[] {String.valueOf(deviceId)});
		 }
	    
	}
    
    /**
     * All eleven columns must match for the call to do nothing. Any difference, such as a new x
     * position, replaces the device's row with a new one flagged TRUE.
     */
    public void insertDevice(long deviceId, int manufacturerId, int deviceTypeId, int eosPacketVersion, int mapId, int siteId, int xPosition, int yPosition, long challenge, long groups, String uploadEmail) {

    	Cursor c = database.rawQuery("SELECT *  FROM table_device WHERE col_deviceid = ? AND col_manufactid = ? AND col_devicetype = ? AND col_eospacketversion = ? AND col_mapid = ? AND col_siteid = ? AND col_xpos = ? AND col_ypos = ? AND col_challenge = ? AND col_groups = ? AND col_uploademail = ?",
				  new String[] {Long.toString(deviceId), Integer.toString(manufacturerId), Integer.toString(deviceTypeId), Integer.toString(eosPacketVersion), Integer.toString(mapId), Integer.toString(siteId), Integer.toString(xPosition), Integer.toString(yPosition), Long.toString(challenge),
				  Long.toString(groups), uploadEmail});
		if (!c.moveToFirst()) {
			
			// Deletes every existing row for this device id first, which leaves at most one row
			// per device id.
			database.delete("table_device", "col_deviceid=" + deviceId, null);
			
			ContentValues values = new ContentValues();
			values.put("col_deviceid", deviceId);
			values.put("col_manufactid", manufacturerId);
			values.put("col_devicetype", deviceTypeId);
			values.put("col_eospacketversion", eosPacketVersion);
			values.put("col_mapid", mapId);
			values.put("col_siteid", siteId);
			values.put("col_xpos", xPosition);
			values.put("col_ypos", yPosition);
			values.put("col_challenge", challenge);
			values.put("col_groups", groups);
			values.put("col_uploademail", uploadEmail);
			values.put("col_uploadreq", "TRUE");

			long rowId = database.insert("table_device", null, values);

			int result = rowId < 0 ? -1 : rowId == 0 ? 0 : 1;
		}
		c.close();
	}
	
	/**
	 * Changes position and upload email for all rows with this device id and flags them for
	 * upload.
	 */
	public void updatePosition(long deviceId, int xPosition, int yPosition, String uploadEmail) {
		ContentValues values = new ContentValues();
		values.put("col_xpos", xPosition);
		values.put("col_ypos", yPosition);
		values.put("col_uploademail", uploadEmail);
		values.put("col_uploadreq", "TRUE");
		
		database.update("table_device", values, "col_deviceid = ?", new String[] {Long.toString(deviceId)});
	}
	
	/**
	 * Writes the new challenge and flags the row for upload.
	 */
	public void updateChallenge(long deviceId, long challenge) {
		ContentValues values = new ContentValues();
		values.put("col_challenge", challenge);
		values.put("col_uploadreq", "TRUE");
		
		database.update("table_device", values, "col_deviceid = ?", new String[] {Long.toString(deviceId)});
	}
	
	public int getCount() {
    	
    	// Returns 0 without querying when the table is not open.
    	if (openCount == 0) {
    		return 0;
    	}
    	
		Cursor c = database.rawQuery("SELECT  * FROM table_device", null);
		
		int count = c.getCount();
		
		c.close();
		
		return count;
	}
	
	/**
	 * Every row of table_device. The caller must close the cursor.
	 */
	public Cursor queryAll() {
		return database.rawQuery("SELECT * FROM table_device", null);
	}
	
	/**
	 * Changes map, site and upload email, and flags the row for upload.
	 */
	public void storeMapAndSite(long deviceId, int mapId, int siteId, String uploadEmail) {
		ContentValues values = new ContentValues();
		values.put("col_siteid", siteId);
		values.put("col_mapid", mapId);
		values.put("col_uploademail", uploadEmail);
		values.put("col_uploadreq", "TRUE");
				
		database.update("table_device", values, "col_deviceid = ?", new String[] {Long.toString(deviceId)});
	}
	
	/**
	 * Replaces the stored groups value and flags the row for upload.
	 */
	public void setDeviceGroups(long deviceId, long groups) {
		ContentValues values = new ContentValues();
		values.put("col_groups", groups);
		values.put("col_uploadreq", "TRUE");
		
		database.update("table_device", values, "col_deviceid = ?", new String[] {Long.toString(deviceId)});
	}
	
    /**
     * The first opener opens the file with the key, and later openers share it.
     */
    public synchronized SQLiteDatabase open() {
    	openCount++;
    	if (openCount == 1) {
            database = deviceDbHelper.getWritableDatabase("YOUR_DATABASE_KEY");
                        
            getCount();
    	}

		return database;
	}

	/**
	 * The helper closes only when the count of open calls returns to 0.
	 */
	public synchronized void close() {
		openCount--;
		if (openCount == 0) {
			deviceDbHelper.close();
		}
	}

    /**
     * Deletes every device row through the helper.
     */
    public void clear() {            
        deviceDbHelper.clearDevices(database);
    }

	/**
	 * Returns only the rows whose col_uploadreq is the text TRUE; the caller must close the
	 * cursor.
	 */
	public Cursor getUnsynced() {
			
		String[] selectionArgs = new String[] {"TRUE"};
		Cursor c = database.rawQuery("SELECT *  FROM table_device WHERE col_uploadreq = ?", selectionArgs);
		
		return c;
	}

}
