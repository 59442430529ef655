/*
 * Defines table_license in its own encrypted database file at schema version 1: rows keyed by
 * email with twenty integer counters, col_feature0_licenses through col_feature19_licenses. Unlike
 * the other helpers, it has no method to clear rows.
 */
package com.bellavex.eosmanager.misc.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class LicenseDatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    public LicenseDatabaseHelper(Context context) {
        super(context, "beverapp_licenses.db", null, 1);
        this.context = context;
    }

    /**
     * Every counter defaults to 0, so an insert that names only col_email yields a row with all
     * twenty counters at zero; col_email is not unique here, so one email may have several rows.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table table_license(_id integer primary key autoincrement, col_email text not null," +
                "col_feature0_licenses integer not null default 0, col_feature1_licenses integer not null default 0," +
                " col_feature2_licenses integer not null default 0, col_feature3_licenses integer not null default 0," +
                " col_feature4_licenses integer not null default 0, col_feature5_licenses integer not null default 0," +
                " col_feature6_licenses integer not null default 0, col_feature7_licenses integer not null default 0," +
                " col_feature8_licenses integer not null default 0, col_feature9_licenses integer not null default 0," +
                " col_feature10_licenses integer not null default 0, col_feature11_licenses integer not null default 0," +
                " col_feature12_licenses integer not null default 0, col_feature13_licenses integer not null default 0," +
                " col_feature14_licenses integer not null default 0, col_feature15_licenses integer not null default 0," +
                " col_feature16_licenses integer not null default 0, col_feature17_licenses integer not null default 0," +
                " col_feature18_licenses integer not null default 0, col_feature19_licenses integer not null default 0);");
    }

    /**
     * Upgrades drop and rebuild the table, discarding all license rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS table_license");
        onCreate(db);
    }
}
