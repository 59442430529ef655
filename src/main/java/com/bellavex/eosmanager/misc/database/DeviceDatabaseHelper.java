/*
 * Creates and resets table_device in its own encrypted database file at schema version 4.
 */
package com.bellavex.eosmanager.misc.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DeviceDatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    public DeviceDatabaseHelper(Context context) {
        super(context, "beverapp_device.db", null, 4);
        this.context = context;
    }

    /**
     * Deletes every row but keeps the table; does nothing when handed a null database.
     */
    public void clearDevices(SQLiteDatabase database) {
        if (database != null) {
            database.delete("table_device",null,null);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table table_device(_id integer primary key autoincrement, col_deviceid integer not null, col_manufactid integer not null, col_devicetype integer not null, col_eospacketversion integer not null, col_mapid integer, col_siteid integer, col_xpos integer, col_ypos integer, col_challenge integer, col_groups integer, col_uploadreq boolean not null,col_uploademail string);");
    }

    /**
     * Any version change drops the table and recreates it empty, so stored devices are lost on
     * upgrade rather than migrated.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS table_device");
        onCreate(db);
    }
}
