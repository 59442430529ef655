/*
 * Defines the table_data schema for the SQLCipher helper used by BluetoothServiceManager. Each row
 * stores one reading: device, manufacturer, device type, data type, data id, value, entry time and
 * upload email. The file is at schema version 2.
 */
package com.bellavex.eosmanager.misc.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DataDatabaseHelper extends SQLiteOpenHelper{
	
	private Context context;
	
    public DataDatabaseHelper(Context context) {
        super(context, "sampleapp_data.db",
                null, 2);
        this.context = context;
    }


	/**
	 * Deletes all rows but keeps the table; a null database is ignored.
	 */
	public void clearData(SQLiteDatabase db) {
		
		 if (db != null) {
			 db.delete("table_data", null, null);
		 }
	}

    @Override
    public void onCreate(SQLiteDatabase database) {
        String DATABASE_CREATE = "create table " + "table_data" // Table Name
        + "(_id integer primary key autoincrement, "					// Field 1
        + "col_deviceid integer not null, "							// Field 2
        + "col_manufactid integer not null, "						// Field 3
        + "col_devicetype integer not null, "						// Field 4
        + "col_datatype integer not null, "							// Field 5
        + "col_dataid integer not null, "					// Field 6
        + "col_value integer not null, "					// Field 7
        + "col_entrytime timestamp not null, "						// Field 8
        + "col_email text"					// Field 9
        + ");" ;														
        database.execSQL(DATABASE_CREATE);

    }


	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + "table_data");
		onCreate(db);
	}
}
