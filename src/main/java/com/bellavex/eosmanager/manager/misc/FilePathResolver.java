/*
 * Resolves a picker Uri to a local path in one of three ways: a file Uri gives its own path, a
 * primary external-storage document is mapped onto the external storage directory, and any other
 * content Uri is looked up through its DATA column.
 */
package com.bellavex.eosmanager.manager.misc;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns the Uri a picker returns into a file path on the device.
 */
public class FilePathResolver {

    /**
     * @return the path of the file, or null when the Uri names no file on the device
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null)
            return null;

        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();

        // Any scheme other than file and content yields null.
        if (!"content".equalsIgnoreCase(uri.getScheme()))
            return null;

        // A document of the external storage provider names its file as "<volume>:<relative path>"
        if (DocumentsContract.isDocumentUri(context, uri) && "com.android.externalstorage.documents".equals(uri.getAuthority())) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            // Example: the id "primary:Download/a.pdf" gives the external storage directory plus
            // "/Download/a.pdf"; another volume, or a relative path that contains a further colon,
            // gives null.
            if (split.length == 2 && "primary".equalsIgnoreCase(split[0]))
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            return null;
        }

        // Otherwise the provider is asked for the file behind the Uri
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (column >= 0)
                    return cursor.getString(column);
            }
        } catch (Exception e) {
            // A failing query yields null; the finally block closes the cursor on every path,
            // including the return inside the try.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
