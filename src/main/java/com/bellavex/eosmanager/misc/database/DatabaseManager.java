/*
 * Shares one DatabaseManager over the encrypted user database and answers account and login
 * queries on table_users. init must run before getInstance, and openDatabase must run before any
 * query, since database stays null until the first open. Opens are reference-counted, so each
 * openDatabase call is paired with closeDatabase, and the helper closes only when the last caller
 * releases it.
 */
package com.bellavex.eosmanager.misc.database;

import android.content.ContentValues;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;

import net.sqlcipher.Cursor;
import net.sqlcipher.database.SQLiteDatabase;

public class DatabaseManager {
    private static DatabaseManager instance;
    private static UserDatabaseHelper userHelper;
    private SQLiteDatabase database;

    /**
     * Number of openDatabase calls not yet matched by closeDatabase; the database is opened on the
     * step from 0 to 1 and the helper closed on the step from 1 to 0.
     */
    private int openCount;

    public DatabaseManager() {}

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException(DatabaseManager.class.getSimpleName() +
                    " is not initialized, call init(..) method first.");
        }

        return instance;
    }

    /**
     * Later calls are ignored, so the helper keeps the Context from the first call.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            userHelper = new UserDatabaseHelper(context);
            instance = new DatabaseManager();
        }
    }

    /**
     * Because col_email is unique, the count here is either 0 or 1, so this is a plain existence
     * test.
     */
    public boolean hasUser(String email) {
        Cursor cursor = database.rawQuery("SELECT *  FROM table_users WHERE col_email = ?", new String[] {email});
        boolean isRegistered;
        if (cursor.getCount() == 1) {
            isRegistered = true;
        }
        else {
            isRegistered = false;
        }
        cursor.close();
        return isRegistered;
    }

    /**
     * Returns false for an unknown email (count 0) and for a stored password that differs by exact
     * string comparison; a null password throws when a row exists.
     */
    public boolean isPasswordValid(String email, String password) {
        boolean correctCredentials = true;

        Cursor cursor = database.rawQuery("SELECT *  FROM table_users WHERE col_email = ?", new String[] {email});
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            String databasePassword = cursor.getString(cursor.getColumnIndex("col_password"));
            if (!password.equals(databasePassword)) {
                correctCredentials = false;
            }
        }
        else {
            correctCredentials = false;
        }
        cursor.close();
        return correctCredentials;
    }

    public boolean saveUser(String email, String name, String company, String password, long eosId, int userType, long authenticationKey, Date validUntil, int nrUncheckeds, int[] staticKeys, int staticKey4, int trialHours, int dfuAllowed, String assignedComp) {
        // An array of any other length is rejected with false before anything is written; a null
        // array throws.
        if (staticKeys.length != 4) {
            return false;
        }

        ContentValues values = new ContentValues();
        values.put("col_email", email);
        values.put("col_name", name);
        values.put("col_company", company);
        values.put("col_password", password);
        values.put("col_eosid", eosId);
        values.put("col_usertype", userType);
        values.put("col_authkey", authenticationKey);
        values.put("col_nrunchecked", nrUncheckeds);
        values.put("col_statickey0", staticKeys[0]);
        values.put("col_statickey1", staticKeys[1]);
        values.put("col_statickey2", staticKeys[2]);
        values.put("col_statickey3", staticKeys[3]);
        values.put("col_statickey4", staticKey4);
        values.put("col_trialhours", trialHours);
        values.put("col_dfuallowed", dfuAllowed);
        values.put("col_assignedcomp", assignedComp);

        // The expiry is stored as date-only text in yyyy-MM-dd form, so any time of day in
        // validUntil is dropped.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        values.put("col_validuntil", df.format(validUntil));

        // With col_email unique, saving an email that already exists replaces that user's row
        // instead of failing; insertWithOnConflict returns -1 on error, which the check below
        // turns into false.
        int conflictAlgorithm = SQLiteDatabase.CONFLICT_REPLACE;
        long rowId = database.insertWithOnConflict("table_users", null, values, conflictAlgorithm);
        if (rowId > 0) {
            return true;
        }
        return false;
    }

    /**
     * The caller owns the returned cursor and must close it.
     */
    public Cursor getUser(String email) {
        return database.rawQuery("SELECT *  FROM table_users WHERE col_email = ?", new String[] {email});
    }

    public synchronized SQLiteDatabase openDatabase() {
        openCount++;
        if (openCount == 1) {
            database = userHelper.getWritableDatabase("DATABASE_PASSPHRASE_PLACEHOLDER");
            // Reads all of table_users on the first open, so a failure to read the encrypted file
            // shows up here rather than in a later query.
            Cursor cursor = database.rawQuery("SELECT  * FROM table_users", null);
            cursor.getCount();
            cursor.close();
        }
        return database;
    }

    public synchronized void closeDatabase() {
        openCount--;
        if (openCount == 0) {
            userHelper.close();
        }
    }

    public void clearUsers() {
        userHelper.clearUsers(database);
    }

    public int getUserCount() {
        Cursor cursor = database.rawQuery("SELECT *  FROM table_users", null);
        int result = 0;
        if (cursor != null) {
            result = cursor.getCount();
            cursor.close();
        }
        return result;
    }
}
