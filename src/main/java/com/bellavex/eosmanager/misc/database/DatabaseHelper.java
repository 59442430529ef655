/*
 * Keeps one shared, reference-counted handle to the encrypted license database. Its table_license
 * has one row per email and a license count column for each feature package, with codes 0 to 19.
 * init must run before getInstance, and open before getLicenses or addLicenses, because database
 * is set only on the first open. addLicenses finds or creates the email's row, then adds to one
 * feature column.
 */
package com.bellavex.eosmanager.misc.database;

import android.content.ContentValues;
import android.content.Context;

import com.bellavex.eosmanager.eos.packages.PackageType;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseHelper {
	
    private SQLiteDatabase database;
	/**
	 * Created once in init and shared by every open and close.
	 */
	private static LicenseDatabaseHelper licenseDbHelper;
    /**
     * Counts unmatched open calls; the file opens at 1 and closes at 0.
     */
    private int openCount;
    private static DatabaseHelper instance;

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseHelper.class.getSimpleName() +
                    " is not initialized, call init(..) method first.");
        }

        return instance;
    }

    /**
     * Only the first call creates the helper and the instance.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            licenseDbHelper = new LicenseDatabaseHelper(context);
            instance = new DatabaseHelper();
        }
    }
	
	/**
	 * Returns the rows for this email; the caller must close the cursor.
	 */
	public Cursor getLicenses(String email) {
		Cursor c = database.rawQuery("SELECT *  FROM table_license WHERE col_email = ?", new String[] {email});
		
		return c;
	}
	
	/**
	 * Adds licenseCount to the column for packageType and returns true when the update changed a
	 * row. Example: a stored count of 3 plus 2 gives 5. A negative count lowers the stored value.
	 */
	public boolean addLicenses(String email, PackageType packageType, int licenseCount) {
		
		// Rejects a missing package, a zero count and an empty email before any database work.
		if (packageType == null || licenseCount == 0 || email.equals("")) {
			return false;
		}
		
		String licenseColumn = "";
		int numrows = 0;
		
		// Package codes 0 to 19 map to their own column; any other code returns false.
		switch(packageType.getCode()) {
		case 0:
			licenseColumn = "col_feature0_licenses";
			break;
		case 1:
			licenseColumn = "col_feature1_licenses";
			break;
		case 2:
			licenseColumn = "col_feature2_licenses";
			break;
		case 3:
			licenseColumn = "col_feature3_licenses";
			break;
		case 4:
			licenseColumn = "col_feature4_licenses";
			break;
		case 5:
			licenseColumn = "col_feature5_licenses";
			break;
		case 6:
			licenseColumn = "col_feature6_licenses";
			break;
		case 7:
			licenseColumn = "col_feature7_licenses";
			break;
		case 8:
			licenseColumn = "col_feature8_licenses";
			break;
		case 9:
			licenseColumn = "col_feature9_licenses";
			break;
		case 10:
			licenseColumn = "col_feature10_licenses";
			break;
		case 11:
			licenseColumn = "col_feature11_licenses";
			break;
		case 12:
			licenseColumn = "col_feature12_licenses";
			break;
		case 13:
			licenseColumn = "col_feature13_licenses";
			break;
		case 14:
			licenseColumn = "col_feature14_licenses";
			break;
		case 15:
			licenseColumn = "col_feature15_licenses";
			break;
		case 16:
			licenseColumn = "col_feature16_licenses";
			break;
		case 17:
			licenseColumn = "col_feature17_licenses";
			break;
		case 18:
			licenseColumn = "col_feature18_licenses";
			break;
		case 19:
			licenseColumn = "col_feature19_licenses";
			break;
		default:
			return false;
		}
		
		Cursor c = database.rawQuery("SELECT *  FROM table_license WHERE col_email = ?", new String[] {email});
		int prevLicenses = 0;
		
		// Existing email: start from its stored count for this column.
		if (c.moveToFirst()) {

			prevLicenses = c.getInt(c.getColumnIndex(licenseColumn));
		} else {
			// New email: insert a row holding only the email, so the update below can set the
			// count from 0.
			ContentValues values = new ContentValues();
			values.put("col_email", email);

			long rowId = database.insert("table_license", null, values);
	
			// A failed insert returns -1, which is caught here.
			if (rowId <= 0) {
				return false;
			}
		}
		
		ContentValues cv=new ContentValues();
		// The new total is the previous value plus licenseCount, written back by email.
		cv.put(licenseColumn, prevLicenses + licenseCount);
		 
		numrows = database.update("table_license", cv, "col_email = ?", new String[] {email});
		
		c.close();
		
		if (numrows > 0) {
			return true;
		} 
		
		return false;
	}
	
	/**
	 * The first opener sets database with the key, and later openers share it.
	 */
	public synchronized SQLiteDatabase open() {
		openCount++;
    	if (openCount == 1) {
            database = licenseDbHelper.getWritableDatabase("YOUR_DATABASE_KEY");

            Cursor c = database.rawQuery("SELECT  * FROM table_license", null);

            c.getCount();
            c.close();
    	}

		return database;
	}
	
	/**
	 * The helper closes only when every open has been matched.
	 */
	public synchronized void close() {
		openCount--;
		if (openCount == 0) {
			licenseDbHelper.close();
		}
	}
}
