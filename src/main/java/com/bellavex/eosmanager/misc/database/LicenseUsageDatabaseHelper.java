/*
 * Defines and clears table_license_usage, a log of entries holding email, package id, device id,
 * type and entry time, kept in its own encrypted file at schema version 1.
 */
package com.bellavex.eosmanager.misc.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class LicenseUsageDatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    public LicenseUsageDatabaseHelper(Context context) {
        super(context, "beverapp_license_usuage.db", null, 1);
        this.context = context;
    }

    /**
     * Removes all usage rows while keeping the table; a null database is skipped.
     */
    public void clearLicenseUsage(SQLiteDatabase database) {
        if (database != null) {
            database.delete("table_license_usage",null,null);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table table_license_usage(_id integer primary key autoincrement, col_email text not null," +
                "col_feature_packageid integer not null, col_feature_deviceid integer not null, col_feature_type integer not null," +
                " col_feature_entrytime timestamp not null );");
    }

    /**
     * Upgrades recreate the table empty.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS table_license_usage");
        onCreate(db);
    }
}
