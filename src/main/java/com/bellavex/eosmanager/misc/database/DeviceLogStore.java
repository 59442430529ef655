/*
 * Keeps one shared, reference-counted handle to the encrypted table_license_usage log of license
 * events. init must run before getInstance, and open before the other methods, because database is
 * set only on the first open. addEntry appends one row per call with a local timestamp and no
 * duplicate check. getUnsynced returns all rows, and markSynced deletes an uploaded row, so the
 * table holds only events not yet sent.
 */
package com.bellavex.eosmanager.misc.database;

import android.content.ContentValues;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.bellavex.eosmanager.eos.packages.PackageType;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class DeviceLogStore {
	
    private SQLiteDatabase database;
    private static LicenseUsageDatabaseHelper licenseUsageDbHelper;
    /**
     * Counts unmatched open calls; the helper is closed when this returns to 0.
     */
    private int openCount;
    private static DeviceLogStore instance;
    private static Context context;

    public static synchronized DeviceLogStore getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DeviceLogStore.class.getSimpleName() +
                    " is not initialized, call init(..) method first.");
        }

        return instance;
    }

    /**
     * Only the first call creates the helper and the instance.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            licenseUsageDbHelper = new LicenseUsageDatabaseHelper(context);
            instance = new DeviceLogStore();
            DeviceLogStore.context = context;
        }
    }
    
    /**
     * Uploaded events are deleted by _id rather than flagged.
     */
    public void markSynced(long id) {

		String table = "table_license_usage";
		String whereClause = "_id = ?";
		String[] whereArgs = new String[] { String.valueOf(id) };
		database.delete(table, whereClause, whereArgs);
	}
    
    /**
     * Stores the package's numeric code, not the PackageType object, and the local time as
     * formatted text.
     */
    public void addEntry(String uploadEmail, PackageType packageId, long deviceId, int eventType) {
			
		ContentValues values = new ContentValues();
		values.put("col_email", uploadEmail);
		values.put("col_feature_packageid", packageId.getCode());
		values.put("col_feature_deviceid", deviceId);
		values.put("col_feature_type", eventType);
		Calendar calendar = Calendar.getInstance();
		Date now = calendar.getTime();
		SimpleDateFormat outputDf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String entrytime = outputDf.format(now);
		values.put("col_feature_entrytime", entrytime);
		
		database.insert("table_license_usage", null, values);
	}
    
    public int getCount() {
    	
    	// Returns 0 without querying when the store is not open.
    	if (openCount == 0) {
    		return 0;
    	}
    	
		Cursor c = database.rawQuery("SELECT  * FROM table_license_usage", null);
		
		int count = c.getCount();
		
		c.close();
		
		return count;
	}
	
    /**
     * The first opener opens the file with the key, and later openers get the same database.
     */
    public synchronized SQLiteDatabase open() {
    	openCount++;
    	if (openCount == 1) {
            database = licenseUsageDbHelper.getWritableDatabase("YOUR_DATABASE_KEY");
                        
            getCount();
    	}

		return database;
	}

	public synchronized void close() {
		openCount--;
		if (openCount == 0) {
			licenseUsageDbHelper.close();
		}
	}

    /**
     * Deletes every event row through the helper.
     */
    public void clear() {            
        licenseUsageDbHelper.clearLicenseUsage(database);
    }
    
    /**
     * Returns every stored event, since synced ones are deleted; the caller must close the cursor.
     */
    public Cursor getUnsynced() {
    	
		Cursor c = database.rawQuery("SELECT *  FROM table_license_usage", null);
		
		return c;
	}

}
