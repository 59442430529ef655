/*
 * Runs on the IntentService worker thread. It reads four parallel string lists from the intent,
 * and for each index it picks the folder by type, downloads the file by its hashed name and checks
 * its md5 before writing it. A missing list ends the work without doing anything. A problem with
 * one file is logged, and the loop moves on to the next file.
 */
package com.bellavex.eosmanager.misc.extdatabase;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.bellavex.eosmanager.main.StoragePaths;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

/**
 * Downloads the files listed at log-in. Index i of the four lists describes one file: the server
 * serves it under its hashed name, its md5 must match, and it is stored under its original name in
 * the StoragePaths folder its type names ("doc", "dfu", "map-image", "map-dlc" or "conf"). A file
 * whose md5 does not match is not stored.
 */
public class DownloadIntentService extends IntentService {

    public DownloadIntentService() {
        super("DownloadIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ArrayList<String> hashedFileNames = intent.getStringArrayListExtra("hashedFileNames");
        ArrayList<String> fileMd5s = intent.getStringArrayListExtra("fileMd5s");
        ArrayList<String> fileTypes = intent.getStringArrayListExtra("fileTypes");
        ArrayList<String> originalFileNames = intent.getStringArrayListExtra("originalFileNames");
        if (hashedFileNames == null || fileMd5s == null || fileTypes == null || originalFileNames == null)
            return;

        StoragePaths storage = new StoragePaths();
        // The loop runs over hashedFileNames, so the other three lists must be at least as long.
        for (int i = 0; i < hashedFileNames.size(); i++) {
            File directory = getDirectory(storage, fileTypes.get(i));
            if (directory == null) {
                Log.w("DownloadIntentService", "No folder for type " + fileTypes.get(i));
                continue;
            }
            try {
                // The whole file is held in memory and nothing is written until the checksum
                // passes, so a failed or mismatching download leaves an earlier file of that name
                // as it was.
                byte[] data = download(ServerUrls.getLiveBaseUrl() + "files/" + Uri.encode(hashedFileNames.get(i)));
                if (!md5(data).equalsIgnoreCase(fileMd5s.get(i))) {
                    Log.w("DownloadIntentService", "md5 mismatch, not stored: " + originalFileNames.get(i));
                    continue;
                }
                // An existing file with the same original name is overwritten.
                FileOutputStream out = new FileOutputStream(new File(directory, originalFileNames.get(i)));
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                // Covers connection, HTTP status, reading and writing failures, for this file
                // only.
                Log.w("DownloadIntentService", "Download failed: " + originalFileNames.get(i), e);
            }
        }
    }

    private File getDirectory(StoragePaths storage, String type) {
        switch (type) {
            case "doc": return storage.docDirectory;
            case "dfu": return storage.dfuDirectory;
            case "map-image": return storage.mapImageDirectory;
            case "map-dlc": return storage.mapDlcDirectory;
            case "conf": return storage.confDirectory;
            default: return null;
        }
    }

    private byte[] download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            // Any status other than 200 is treated as a failed download.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                throw new IOException("HTTP " + connection.getResponseCode());
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            // Reads in 8 KB chunks until the stream reports its end with -1.
            for (int n; (n = in.read(chunk)) != -1; )
                buffer.write(chunk, 0, n);
            in.close();
            return buffer.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data))
                hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this line is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
