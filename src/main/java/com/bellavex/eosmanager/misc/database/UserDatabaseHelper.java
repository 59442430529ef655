/*
 * Owns the schema of table_users, the account table that DatabaseManager reads and writes, in an
 * encrypted file at schema version 6. DatabaseManager opens it with a passphrase and passes its
 * open database to clearUsers.
 */
package com.bellavex.eosmanager.misc.database;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

public class UserDatabaseHelper extends SQLiteOpenHelper {
    private Context context;

    public UserDatabaseHelper(Context context) {
        super(context, "beverapp_user.db", null, 6);
        this.context = context;
    }

    public void clearUsers(SQLiteDatabase database) {
        if (database != null) {
            database.delete("table_users",null,null);
        }
    }

    /**
     * The unique constraint on col_email is what lets DatabaseManager treat a count of 1 as a
     * match, and it makes the CONFLICT_REPLACE insert overwrite an existing user; col_validuntil
     * holds the yyyy-MM-dd text that saveUser writes.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table table_users(_id integer primary key autoincrement, " +
                "col_email text not null unique, " +
                "col_name text not null, " +
                "col_company text, " +
                "col_password text not null, " +
                "col_eosid integer not null, " +
                "col_usertype integer not null, " +
                "col_authkey integer not null, " +
                "col_nrunchecked integer not null, " +
                "col_statickey0 integer not null, " +
                "col_statickey1 integer not null, " +
                "col_statickey2 integer not null, " +
                "col_statickey3 integer not null, " +
                "col_statickey4 integer not null, " +
                "col_trialhours integer not null, " +
                "col_dfuallowed integer not null, " +
                "col_assignedcomp integer, " +
                "col_validuntil text not null" +
                ");");
    }

    /**
     * Dropping the table on upgrade deletes every stored user.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS table_users");
        onCreate(db);
    }
}
