/*
 * Sends account, license and usage data to one server URL as Volley POST form requests and turns
 * the JSON replies into ServerCallback events. Each public method builds a StringRequest whose
 * getParams puts a plain "tag" request code next to values passed through AesCipher.encrypt. Its
 * listeners decrypt element 0 of the reply array as a status string before reading the rest and
 * calling back. Most methods count in-flight requests in pendingRequests and share one progress
 * dialog, shown when a request is queued and dismissed once the counter returns to zero. Four of
 * them cancel the whole queue once three counted requests are pending, and the three table uploads
 * bump errorCount when a request fails at the network level.
 */
package com.bellavex.eosmanager.misc.extdatabase;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.packages.PackageInfo;
import com.bellavex.eosmanager.eos.packages.PackageType;
import com.bellavex.eosmanager.main.BeverAppMainActivity;
import com.bellavex.eosmanager.main.UserLevel;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance owns its own callback, counters and dialog, while every request goes through the
 * queue returned by ExtDatabaseManager.getInstance(activity).
 */
public class ServerRequestManager {
    /**
     * Receives results and errors from the listeners, which call it with no null check, so it must
     * be set before any reply arrives.
     */
    private ServerCallback callback;
    /**
     * Number of requests queued by the counting senders and not yet answered. Listeners decrement
     * it only while it is positive. Replies to login and verifySignature, which never increment
     * it, therefore cannot push it below zero.
     */
    private int pendingRequests = 0;
    /**
     * Only incremented, by the error listeners of uploadLicenseUsage, uploadDataLog and
     * uploadDeviceInfo; nothing in this class resets it.
     */
    private int errorCount = 0;
    /**
     * Built once in the constructor and reused. Showing and dismissing depend on pendingRequests
     * rather than on any single request, so one dialog covers several overlapping calls.
     */
    private Dialog progressDialog;
    private BeverAppMainActivity activity;
    /**
     * Views found inside the inflated dialog layout; they are set once in the constructor and not
     * changed by any request afterwards.
     */
    private TextView progressText;
    private TextView progressPercent;
    private ProgressBar progressBar;

    /**
     * Builds the progress dialog up front, so the senders only need to show or dismiss it. The
     * committer argument becomes the callback for every reply. The activity is kept for the
     * dialogs, the store intent and the ExtDatabaseManager lookup.
     */
    public ServerRequestManager(BeverAppMainActivity activity, ServerCallback committer)
    {
        this.activity = activity;
        this.callback = committer;

        //create the pop-up
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        // A null root is passed because the AlertDialog supplies the parent when setView attaches
        // this layout.
        View dialogLayout = inflater.inflate(R.layout.dialog_custom_progress, null);
        builder.setView(dialogLayout);

        // These casts assume the layout holds these ids with these view types; a missing id gives
        // null, and the setText calls below would then throw.
        progressText = (TextView) dialogLayout.findViewById(R.id.dialog_progress_text);
        progressBar = (ProgressBar) dialogLayout.findViewById(R.id.dialog_progress_bar);
        progressPercent = (TextView) dialogLayout.findViewById(R.id.dialog_progress_perc);

        progressText.setText("Syncing account details. Please wait...");
        progressPercent.setText("");
        // Indeterminate because no request reports progress; progressPercent stays empty for the
        // same reason.
        progressBar.setIndeterminate(true);
        // Only created here, not shown; the senders call show after queueing their first counted
        // request.
        progressDialog = builder.create();
    }

    /**
     * Implemented by the caller to receive results. Across this class the errcode arguments follow
     * one scheme: 0 for a Volley error response, 1 for a failure while decoding the reply, and 2
     * for a non-success status sent by the server together with its decrypted message.
     */
    public interface ServerCallback
    {
        /**
         * login fills these slots positionally from the decoded reply; the call in login shows
         * which reply field goes into which slot.
         */
        void onLoginSucceeded(String user, String pass, boolean savePass, String token, String organization, long accountDtTo, Date prefsLastEderSyncDt, Date eosLastEderSyncDt, UserLevel userLevel, long accountId, ArrayList<String> packNames, ArrayList<String> packDescriptions, ArrayList<Integer> packRanks, ArrayList<String> packUnlockCode1s, ArrayList<String> packUnlockCode2s, int[] eventSyncFlags, int eventsPerUploadLimit, int missionsPerUploadLimit, int listenUseLogEnabled, String lastDeviceIdUsed);
        void onLoginError(int errorcode, String msg, String user, String pass, boolean savePass);
        void onLicensesFetched(String originatingEosid, ArrayList<PackageInfo> packages);
        void onLicenseDownloaded(String eosid, String packagename, int newRank, int newSize);
        void onDataLogUploaded(List<Long> uploadedIds);
        void onDataLogError(int errcode, String errmsg);
        void onDeviceInfoRecorded(long deviceId);
        void onDeviceIdSynced(long deviceId);
        void onLicenseUploadError(int errcode, String errmsg, String eosid);
        void onLicenseUploaded(String eosid, String packagename, int newRank, int newSize);
        void onLicenseFetchError(int errcode, String errmsg, String eosid);
        void onLicenseDownloadError(int errcode, String errmsg, String eosid);
        void onLicenseUsageError(int errcode, String errmsg);
        void onLicenseUsageRecorded(long listenDateTimeFrom);
        void onDataLogRecorded(long id);
        void onSignatureVerified(String emailAddr);
        void onPasswordResetSent(String emailAddr);
        void onPasswordRequestError(int errcode, String errmsg, String emailAddr);
        void onDeviceRequestError(int errcode, String errmsg);
        void onDataLogAcknowledged(List<Long> uploadedIds);
    }

    /**
     * The code goes out unencrypted as the "tag" form field and selects the server operation; all
     * other fields of a request are encrypted.
     */
    private enum RequestType
    {
        //Request codes sent to the server as the "tag" parameter
        SIGCHECK(0),
        LOGIN(1),
        REGISTER(2),
        EOSDATA(3),
        VOUCHER(4),
        CHANGEPASS(5),
        FORGOTPASS(6),
        PACKAGELICENSE(7),
        EOSIDFROMEMAIL(8);

        private int code;

        RequestType(int c)
        {
            code = c;
        }

        public int getCode()
        {
            return code;
        }
    }

    /**
     * Unlike the tag, this code is encrypted before it is sent. GETALL comes from fetchLicenses,
     * DOWNLOAD from downloadLicenses and UPLOAD from uploadLicenses.
     */
    private enum LicenseOperation
    {
        //Operation codes sent as parameter "0" of PACKAGELICENSE requests
        GETALL(0),
        DOWNLOAD(1),
        UPLOAD(2);

        private int code;

        LicenseOperation(int c)
        {
            code = c;
        }

        public int getCode()
        {
            return code;
        }
    }

    /**
     * Encrypted into parameter "0": DEVICE by uploadDeviceInfo, DATALOG by uploadDataLog and
     * LICENSE_USAGE by uploadLicenseUsage; each target gets its own column set and reply layout.
     */
    private enum UploadTarget
    {
        //Target codes sent as parameter "0" of EOSDATA requests
        DEVICE(0),
        DATALOG(1),
        LICENSE_USAGE(2);

        private int code;

        UploadTarget(int c)
        {
            code = c;
        }

        public int getCode()
        {
            return code;
        }
    }

    /**
     * The value the queue cap in requestTempPassword, downloadLicenses, fetchLicenses and
     * uploadLicenses compares against.
     */
    public int getPendingRequests()
    {
        return  pendingRequests;
    }

    /**
     * Counts the uploads of the local tables that got no reply.
     */
    public int getErrorCount()
    {
        return errorCount;
    }

    /**
     * Asks the server to send a temporary password for emailAddr. Status "0" leads to
     * onPasswordResetSent. Any other status decrypts element 1 as the message and reports it with
     * code 2.
     */
    public void requestTempPassword(final String emailAddr)
    {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerUrls.getLiveBaseUrl(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Decrement first, then dismiss the shared dialog only when no counted request is
                // left. A reply to one of several overlapping requests thus leaves the dialog up
                // for the rest.
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONArray replyArray;
                try
                {
                    // The body must be a JSON array. A malformed body throws JSONException, which
                    // is only logged below, so the caller gets no callback in that case.
                    replyArray = new JSONArray(response);
                    // The status is compared as the exact string "0" after decryption, so "00" or
                    // " 0" counts as an error status.
                    String decryptedErrOrSuccess = AesCipher.decrypt(replyArray.getString(0));

                    if (decryptedErrOrSuccess.equals("0"))
                    {
                        callback.onPasswordResetSent(emailAddr);
                    }

                    else
                    {
                        String errMsg = AesCipher.decrypt(replyArray.getString(1));
                        callback.onPasswordRequestError(2, errMsg, emailAddr);
                    }

                } catch (JSONException e)
                {
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    // A decryption failure is reported with code 1 and a fixed message instead of
                    // the server's text.
                    callback.onPasswordRequestError(1, "Security Exception occurred", emailAddr);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                // Reached when Volley reports a failed request, such as no connection, a timeout
                // or an error HTTP status; it uses code 0.
                callback.onPasswordRequestError(0, "Request for temporary password failed. Do you have an internet connection?", emailAddr);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("tag", Integer.toString(RequestType.FORGOTPASS.getCode()));
                try
                {
                    String encryptedEmailAddr = AesCipher.encrypt(emailAddr);

                    params.put("0", encryptedEmailAddr);
                } catch(Exception e)
                {
                    //Do not report
                    params.put("0", "");
                    e.printStackTrace();
                }

                return params;
            }
        };

        // Cap on counted requests: with three or more in flight, everything queued is cancelled
        // before this one is added. Example: pendingRequests 3 gives 3 > 2, so cancelPending
        // resets it to 0 and the increment below makes it 1.
        int requestLimit = 3;
        if (getPendingRequests() > requestLimit - 1) {
            cancelPending();
        }

        //Adding request to request queue
        ExtDatabaseManager.getInstance(activity).addToRequestQueue(strReq);
        // Counted only after queueing; the decrement in each listener pairs with this increment.
        pendingRequests++;

        // The check avoids calling show again while the dialog is already up from an earlier
        // request.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Sends a transaction id and amount for checking. Status "0" carries a flag in element 1: flag
     * 0 offers an app update through the store, flag 1 shows the server message from element 2 if
     * it is non-empty, and other flag values show nothing. Status "1" carries an email address in
     * element 1 for onSignatureVerified. Other statuses, decoding failures and network errors
     * produce no callback. Nothing here counts toward pendingRequests or shows the progress
     * dialog.
     */
    public void verifySignature(final String transid, final String amount)
    {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerUrls.getLiveBaseUrl(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Same counter step as the other listeners; since this request is not counted, the
                // positive check keeps the counter from going below zero.
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONArray replyArray;
                String errOrValidReply;
                try
                {
                    replyArray = new JSONArray(response);
                    errOrValidReply = AesCipher.decrypt(replyArray.getString(0));

                    if (errOrValidReply.equals("0"))
                    {
                        // Parsed from the decrypted text; it selects between the update prompt and
                        // the message dialog.
                        int criticalErr = Integer.parseInt(AesCipher.decrypt(replyArray.getString(1)));

                        if (criticalErr == 0)
                        {
                            //Show pop-up for updating (asks if user wants to update or cancel)
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            // Not cancelable, so only the two buttons close the prompt.
                            builder.setTitle("Update available").setMessage("Please update the EOS Manager")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {

                                            //Go to google play
                                            String packageName = activity.getPackageName();
                                            try {
                                                // The market scheme opens the store app. When no
                                                // activity handles it, ActivityNotFoundException is
                                                // caught and the same package page is opened over
                                                // https instead.
                                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                                            } catch (ActivityNotFoundException anfe) {
                                                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                                            }

                                        }
                                    })
                                    .setNegativeButton("Cancel", null);
                            AlertDialog alert = builder.create();
                            alert.show();
                        }

                        if (criticalErr == 1)
                        {
                            String errMsg = AesCipher.decrypt(replyArray.getString(2));

                            // An empty server message is not shown, so flag 1 with an empty
                            // element 2 is silent.
                            if (!errMsg.equals(""))
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setMessage(errMsg).setCancelable(false)
                                        .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {

                                            }
                                        });
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                    }

                    // A separate check rather than an else branch; a status cannot equal both "0"
                    // and "1", so at most one branch runs.
                    if (errOrValidReply.equals("1"))
                    {
                        String decryptedEmailAddress = AesCipher.decrypt(replyArray.getString(1));
                        callback.onSignatureVerified(decryptedEmailAddress);
                    }

                } catch (JSONException e)
                {
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                // The tag is added before the try, so it is present even if encryption fails.
                params.put("tag", Integer.toString(RequestType.SIGCHECK.getCode()));
                try
                {
                    String enctransactionId = AesCipher.encrypt(transid);
                    params.put("0", enctransactionId);

                    String encamount = AesCipher.encrypt(amount);
                    params.put("1", encamount);
                } catch(GeneralSecurityException e)
                {
                    //Do not report
                }

                return params;
            }
        };

        //Adding request to request queue
        ExtDatabaseManager.getInstance(activity).addToRequestQueue(strReq);
    }

    /**
     * Sends a DOWNLOAD license operation for eosid with the four original values as parameters 2
     * to 5. On status "0", element 1 is an array of eosid, package name and two integers, which
     * are passed to onLicenseDownloaded. Other statuses report element 1 as the message with code
     * 2.
     */
    public void downloadLicenses(final String eosid, final String originalMin, final String originalMaj, final String originalMin2, final String originalMaj2)
    {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerUrls.getLiveBaseUrl(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pendingRequests > 0)
                    pendingRequests--;

                // Same dismiss rule as the other counted senders: the dialog closes only when this
                // was the last counted request.
                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONArray replyArray;
                try
                {
                    replyArray = new JSONArray(response);
                    String decryptedErrOrSuccess = AesCipher.decrypt(replyArray.getString(0));

                    if (decryptedErrOrSuccess.equals("0"))
                    {
                        JSONArray modifiedPackage = replyArray.getJSONArray(1);
                        // This local eosid, read from the reply, hides the eosid parameter inside
                        // this block only; the error branches below still report the requested
                        // eosid.
                        String eosid = AesCipher.decrypt(modifiedPackage.getString(0));
                        String packageName = AesCipher.decrypt(modifiedPackage.getString(1));
                        int newMin = Integer.parseInt(AesCipher.decrypt(modifiedPackage.getString(2)));
                        int newMaj = Integer.parseInt(AesCipher.decrypt(modifiedPackage.getString(3)));
                        // The third and fourth decoded values fill the newRank and newSize slots
                        // of the callback, in that order.
                        callback.onLicenseDownloaded(eosid, packageName, newMin, newMaj);
                    }

                    else
                    {
                        String errMsg = AesCipher.decrypt(replyArray.getString(1));
                        callback.onLicenseDownloadError(2, errMsg, eosid);
                    }

                } catch (JSONException e)
                {
                    // Both decoding failures use code 1; only the "(error 1)" or "(error 2)" text
                    // tells a JSON failure from a decryption failure.
                    callback.onLicenseDownloadError(1, "Could not download online licenses (error 1)", eosid);
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    callback.onLicenseDownloadError(1, "Could not download online licenses (error 2)", eosid);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                callback.onLicenseDownloadError(0, "Could not download licenses. Check internet connection.", eosid);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("tag", Integer.toString(RequestType.PACKAGELICENSE.getCode()));
                try
                {
                    // The operation code is encrypted like the data fields, unlike the plain tag.
                    String encLicenseOp = AesCipher.encrypt(Integer.toString(LicenseOperation.DOWNLOAD.getCode()));
                    params.put("0", encLicenseOp);
                    String encEosId = AesCipher.encrypt(eosid);
                    params.put("1", encEosId);
                    String encMin = AesCipher.encrypt(originalMin);
                    params.put("2", encMin);
                    String encMaj = AesCipher.encrypt(originalMaj);
                    params.put("3", encMaj);
                    String encMin2 = AesCipher.encrypt(originalMin2);
                    params.put("4", encMin2);
                    String encMaj2 = AesCipher.encrypt(originalMaj2);
                    params.put("5", encMaj2);
                } catch(Exception e)
                {
                    //Do not report
                }

                return params;
            }
        };

        // Same cap as in requestTempPassword: at three or more counted requests the queue is
        // cancelled and the counter zeroed first.
        int requestLimit = 3;
        if (getPendingRequests() > requestLimit - 1) {
            cancelPending();
        }

        //Adding request to request queue
        ExtDatabaseManager.getInstance(activity).addToRequestQueue(strReq);
        pendingRequests++;

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Sends credentials, the two sync dates, device info and three settings as parameters 0 to 8.
     * On status "0" it decodes three arrays: user info at element 1, packages at element 2 and
     * configuration at element 3. This request is not counted and does not show the dialog,
     * although its listeners run the same decrement step.
     */
    public void login(final String user, final String pass, final boolean savePass, final String lastPrefSyncDt, final String lastEderSyncDt, final String deviceInfo, final String listenIntervalSec, final String maxRetries, final String uploadReminderIntervalDays, final String lastDeviceIdUsed)
    {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerUrls.getLiveBaseUrl(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONArray replyArray;
                // New lists are made for each reply; they stay empty when the server reports no
                // packages.
                ArrayList<String> packNames = new ArrayList<>();
                ArrayList<String> packDescriptions = new ArrayList<>();
                ArrayList<String> packUnlockCode1s = new ArrayList<>();
                ArrayList<String> packUnlockCode2s = new ArrayList<>();
                ArrayList<Integer> packRanks = new ArrayList<>();
                try
                {
                    replyArray = new JSONArray(response);
                    String decryptedErrOrSuccess = AesCipher.decrypt(replyArray.getString(0));

                    if (decryptedErrOrSuccess.equals("0"))
                    {
                        // User info is positional: indices 0 to 10 are read below, so a shorter
                        // array throws JSONException and is reported as "Login failed".
                        JSONArray userInfo = replyArray.getJSONArray(1);
                        String emailAddr = AesCipher.decrypt(userInfo.getString(0));
                        String organization = AesCipher.decrypt(userInfo.getString(1));
                        String lastDeviceIdUsed = AesCipher.decrypt(userInfo.getString(2));
                        int userLevelId = Integer.parseInt(AesCipher.decrypt(userInfo.getString(3)));
                        long accountId = Long.parseLong(AesCipher.decrypt(userInfo.getString(4)));
                        long accountDtTo = Long.parseLong(AesCipher.decrypt(userInfo.getString(5)));
                        // Element 6 is parsed as a date and element 7 as a date-time by
                        // ValueConverter.
                        Date lastEderSyncDt = ValueConverter.parseDate(AesCipher.decrypt(userInfo.getString(6)));
                        Date lastPrefSyncDt = ValueConverter.parseDateTime(AesCipher.decrypt(userInfo.getString(7)));
                        int maxUploadRetries = Integer.parseInt(AesCipher.decrypt(userInfo.getString(8)));
                        // Only "1", compared case-insensitively, gives true; any other text gives
                        // false. The value is passed on below as 1 or 0.
                        boolean listenUseLogEnabled = AesCipher.decrypt(userInfo.getString(9)).equalsIgnoreCase("1");
                        String serverTimestamp = AesCipher.decrypt(userInfo.getString(10));

                        JSONArray packInfo = replyArray.getJSONArray(2);
                        // Element 0 holds the pack count and is only tested for zero; the loop is
                        // bounded by the array length. Example: a count of 2 with two objects
                        // after it gives length 3, so i runs over 1 and 2.
                        int packNum = Integer.parseInt(AesCipher.decrypt(packInfo.getString(0)));

                        if (packNum != 0)
                        {
                            for (int i = 1; i < packInfo.length(); i++)
                            {
                                // Each pack is an object keyed "1" to "5". Every iteration appends
                                // to all five lists, so index i in each list describes the same
                                // pack.
                                JSONObject currentPack = packInfo.getJSONObject(i);

                                String packName = AesCipher.decrypt(currentPack.getString("1"));
                                String packDescription = AesCipher.decrypt(currentPack.getString("2"));
                                int packRank = Integer.parseInt(AesCipher.decrypt(currentPack.getString("3")));
                                String packUnlockCode1 = AesCipher.decrypt(currentPack.getString("4"));
                                String packUnlockCode2 = AesCipher.decrypt(currentPack.getString("5"));
                                packNames.add(packName);
                                packDescriptions.add(packDescription);
                                packRanks.add(packRank);
                                packUnlockCode1s.add(packUnlockCode1);
                                packUnlockCode2s.add(packUnlockCode2);
                            }
                        }

                        JSONArray configInfo = replyArray.getJSONArray(3);
                        // The first four config values become the sync flags and index 4 the
                        // upload limit, so configInfo needs at least five elements.
                        int[] eventSyncFlags = new int[4];
                        for (int i = 0; i < 4; i++)
                            eventSyncFlags[i] = Integer.parseInt(AesCipher.decrypt(configInfo.getString(i)));

                        int eventsPerUploadLimit = Integer.parseInt(AesCipher.decrypt(configInfo.getString(4)));

                        // The decoded values are passed positionally in the order written here.
                        // userLevelId indexes UserLevel.values() directly, so it must lie between
                        // 0 and the number of levels minus one.
                        callback.onLoginSucceeded(organization, pass, savePass, emailAddr, lastDeviceIdUsed, accountDtTo, lastEderSyncDt, lastPrefSyncDt, UserLevel.values()[userLevelId],
                                accountId, packNames, packDescriptions, packRanks, packUnlockCode1s, packUnlockCode2s, eventSyncFlags, eventsPerUploadLimit, maxUploadRetries, listenUseLogEnabled ? 1 : 0, serverTimestamp);
                    }

                    else
                    {
                        // A non-"0" status reports element 1 as the message with code 2, together
                        // with the credentials that were sent, so the caller can retry or prefill.
                        String errMsg = AesCipher.decrypt(replyArray.getString(1));
                        callback.onLoginError(2, errMsg, user, pass, savePass);
                    }

                } catch (JSONException e)
                {
                    // JSON failures give "Login failed" and decryption failures give "Login
                    // Internal error", both with code 1.
                    callback.onLoginError(1,"Login failed", user, pass, savePass);
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    callback.onLoginError(1,"Login Internal error", user, pass, savePass);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                // A Volley error gives code 0, again with the original user, pass and savePass.
                callback.onLoginError(0,"No internet connection?", user, pass, savePass);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("tag", Integer.toString(RequestType.LOGIN.getCode()));
                try
                {
                    // The nine fields are encrypted in order; a failure drops that field and all
                    // later ones from the form.
                    String encUser = AesCipher.encrypt(user);
                    params.put("0", encUser);
                    String encPass = AesCipher.encrypt(pass);
                    params.put("1", encPass);
                    String encPrefSyncDt = AesCipher.encrypt(lastPrefSyncDt);
                    params.put("2", encPrefSyncDt);
                    String encEderSyncDt = AesCipher.encrypt(lastEderSyncDt);
                    params.put("3", encEderSyncDt);
                    String encDeviceInfo = AesCipher.encrypt(deviceInfo);
                    params.put("4", encDeviceInfo);
                    String encListenIntervalSec = AesCipher.encrypt(listenIntervalSec);
                    params.put("5", encListenIntervalSec);
                    String encMaxRetries = AesCipher.encrypt(maxRetries);
                    params.put("6", encMaxRetries);
                    String encUploadReminderIntervalDays = AesCipher.encrypt(uploadReminderIntervalDays);
                    params.put("7", encUploadReminderIntervalDays);
                    String encLastDeviceIdUsed = AesCipher.encrypt(lastDeviceIdUsed);
                    params.put("8", encLastDeviceIdUsed);
                } catch (Exception e)
                {
                    //Do not report
                }

                return params;
            }
        };

        // Queued without the cap, the counter or the dialog that most other senders use.
        ExtDatabaseManager.getInstance(activity).addToRequestQueue(strReq);
    }

    /**
     * Uploads license usage rows as seven parallel lists, one list per column, where index i
     * across all lists forms one row.
     */
    public void uploadLicenseUsage(final List<Long> localMissionIds, final List<String> eosids1, final List<String> drivers, final List<Long> listenFroms, final List<Long> listenTos, final List<Long> durations, final List<String> licFps)
    {
        // Unequal list sizes return at once: nothing is sent, no callback fires and the counters
        // are unchanged.
        if (localMissionIds.size() != eosids1.size() || eosids1.size() != drivers.size() || drivers.size() != listenFroms.size() ||
                listenFroms.size() != listenTos.size() || listenTos.size() != durations.size()
                || durations.size() != licFps.size())
            return;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerUrls.getLiveBaseUrl(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONArray replyArray;
                try
                {
                    replyArray = new JSONArray(response);
                    String decryptedErrOrSuccess = AesCipher.decrypt(replyArray.getString(0));

                    if (decryptedErrOrSuccess.equals("0"))
                    {
                        // Element 1 lists the accepted rows; the decoded "1" field of each entry
                        // triggers one onLicenseUsageRecorded call.
                        JSONArray uploadedMissions = replyArray.getJSONArray(1);
                        for (int i = 0; i < uploadedMissions.length(); i++)
                        {
                            JSONObject currentUploadedData = uploadedMissions.getJSONObject(i);
                            long callbackDt = Long.parseLong(AesCipher.decrypt(currentUploadedData.getString("1")));
                            callback.onLicenseUsageRecorded(callbackDt);
                        }

                        // Element 2 is read next; the decoded "1" field of each entry triggers one
                        // onDataLogRecorded call. Both arrays must be present, or JSONException is
                        // thrown after the first loop's callbacks have already run.
                        JSONArray logMsgMissions = replyArray.getJSONArray(2);
                        for (int i = 0; i < logMsgMissions.length(); i++)
                        {
                            JSONObject currentLogMsg = logMsgMissions.getJSONObject(i);
                            long callbackDt = Long.parseLong(AesCipher.decrypt(currentLogMsg.getString("1")));
                            String notice = AesCipher.decrypt(currentLogMsg.getString("2"));
                            callback.onDataLogRecorded(callbackDt);
                        }
                    }

                    else
                    {
                        // A non-"0" status reports element 1 as the message with code 2.
                        String errMsg = AesCipher.decrypt(replyArray.getString(1));
                        callback.onLicenseUsageError(2, errMsg);
                    }

                } catch (JSONException e)
                {
                    // A malformed reply is only logged, so the caller gets no callback for it.
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    callback.onLicenseUsageError(1, "Security Exception occurred");
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                // Network failures of table uploads are tallied in errorCount before the error
                // callback runs.
                errorCount++;
                callback.onLicenseUsageError(0, "License upload failed. Do you have an internet connection?");

            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("tag", Integer.toString(RequestType.EOSDATA.getCode()));

                try
                {
                    // Parameter "0" names the target table; it is put before the columns are
                    // built, so it survives a later encoding failure.
                    String uploadTarget = Integer.toString(UploadTarget.LICENSE_USAGE.getCode());
                    String enc0 = AesCipher.encrypt(uploadTarget);
                    params.put("0", enc0);

                    // Each list becomes a JSON object keyed by position, with only the values
                    // encrypted. For ids [5, 7] the text is {"0":enc("5"),"1":enc("7")}, and that
                    // text itself is sent as the parameter without further encryption.
                    JSONObject localMissionIdsObj = new JSONObject();
                    for (int i = 0; i < localMissionIds.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Long.toString(localMissionIds.get(i)));
                        localMissionIdsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc1 = localMissionIdsObj.toString();

                    JSONObject eosidsObj = new JSONObject();
                    for (int i = 0; i < eosids1.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(eosids1.get(i));
                        eosidsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc2 = eosidsObj.toString();

                    JSONObject driversObj = new JSONObject();
                    for (int i = 0; i < drivers.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(drivers.get(i));
                        driversObj.put(Integer.toString(i), encEntry);
                    }
                    String enc3 = driversObj.toString();

                    JSONObject listenFromsObj = new JSONObject();
                    for (int i = 0; i < listenFroms.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Long.toString(listenFroms.get(i)));
                        listenFromsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc4 = listenFromsObj.toString();

                    JSONObject listenTosObj = new JSONObject();
                    for (int i = 0; i < listenTos.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Long.toString(listenTos.get(i)));
                        listenTosObj.put(Integer.toString(i), encEntry);
                    }
                    String enc5 = listenTosObj.toString();

                    JSONObject durationsObj = new JSONObject();
                    for (int i = 0; i < durations.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Long.toString(durations.get(i)));
                        durationsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc6 = durationsObj.toString();

                    JSONObject licFpsObj = new JSONObject();
                    for (int i = 0; i < licFps.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(licFps.get(i));
                        licFpsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc7 = licFpsObj.toString();

                    // The columns are put only after all of them are built, so a failure while
                    // encoding never sends a mix of real and empty columns.
                    params.put("1", enc1);
                    params.put("2", enc2);
                    params.put("3", enc3);
                    params.put("4", enc4);
                    params.put("5", enc5);
                    params.put("6", enc6);
                    params.put("7", enc7);
                } catch (Exception e)
                {
                    // On failure, every column parameter is replaced by an empty string and the
                    // request is still sent.
                    params.put("1", "");
                    params.put("2", "");
                    params.put("3", "");
                    params.put("4", "");
                    params.put("5", "");
                    params.put("6", "");
                    params.put("7", "");
                    e.printStackTrace();
                }

                return params;
            }
        };

        //Adding request to request queue
        ExtDatabaseManager.getInstance(activity).addToRequestQueue(strReq);
        // Counted like the other senders; the dialog stays up until this reply or error arrives.
        pendingRequests++;

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Uploads data log rows as nine parallel lists, one list per column. The reply only decides
     * which callback gets the same localIds list that was sent.
     */
    public void uploadDataLog(final List<Long> localIds, final List<Long> eventIds, final List<Integer> logTypes, final List<Integer> missionTypes, final List<Integer> eventSources, final List<Integer> dtVerified, final List<Long> dts, final List<String> descriptions, final List<String> licFps)
    {
        // Unequal sizes return before anything is queued, with no callback.
        if (localIds.size() != eventIds.size() || eventIds.size() != logTypes.size() || logTypes.size() != missionTypes.size() || missionTypes.size() != eventSources.size() || eventSources.size() != dtVerified.size() || dtVerified.size() != dts.size() || dts.size() != descriptions.size() || descriptions.size() != licFps.size())
            return;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerUrls.getLiveBaseUrl(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONArray replyArray;
                try {
                    replyArray = new JSONArray(response);
                    String decryptedErrOrSuccess = AesCipher.decrypt(replyArray.getString(0));

                    // Status "0" passes the sent localIds to onDataLogUploaded.
                    if (decryptedErrOrSuccess.equals("0"))
                        callback.onDataLogUploaded(localIds);

                    else {
                        // Any other status decrypts element 2 and passes the same ids to
                        // onDataLogAcknowledged. A reply shorter than three elements throws
                        // JSONException, which is only logged.
                        String notice = AesCipher.decrypt(replyArray.getString(2));
                        callback.onDataLogAcknowledged(localIds);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    callback.onDataLogError(1, "Security Exception occurred");
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                // The network failure is counted in errorCount, then reported with code 0.
                errorCount++;
                callback.onDataLogError(0, "Upload device failed. Do you have an internet connection?");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("tag", Integer.toString(RequestType.EOSDATA.getCode()));
                try {
                    String uploadTarget = Integer.toString(UploadTarget.DATALOG.getCode());
                    // The encrypted target is held back and put together with the columns below,
                    // so nothing is put until every value has been encrypted.
                    String enc0 = AesCipher.encrypt(uploadTarget);

                    JSONObject localIdsObj = new JSONObject();
                    for (int i = 0; i < localIds.size(); i++) {
                        String encEntry = AesCipher.encrypt(Long.toString(localIds.get(i)));
                        localIdsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc1 = localIdsObj.toString();

                    JSONObject eventIdsObj = new JSONObject();
                    for (int i = 0; i < eventIds.size(); i++) {
                        String encEntry = AesCipher.encrypt(Long.toString(eventIds.get(i)));
                        eventIdsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc2 = eventIdsObj.toString();

                    JSONObject logTypesObj = new JSONObject();
                    for (int i = 0; i < logTypes.size(); i++) {
                        String encEntry = AesCipher.encrypt(Integer.toString(logTypes.get(i)));
                        logTypesObj.put(Integer.toString(i), encEntry);
                    }
                    String enc3 = logTypesObj.toString();

                    JSONObject missionTypesObj = new JSONObject();
                    for (int i = 0; i < missionTypes.size(); i++) {
                        String encEntry = AesCipher.encrypt(Integer.toString(missionTypes.get(i)));
                        missionTypesObj.put(Integer.toString(i), encEntry);
                    }
                    String enc4 = missionTypesObj.toString();

                    JSONObject eventSourcesObj = new JSONObject();
                    for (int i = 0; i < eventSources.size(); i++) {
                        String encEntry = AesCipher.encrypt(Integer.toString(eventSources.get(i)));
                        eventSourcesObj.put(Integer.toString(i), encEntry);
                    }
                    String enc5 = eventSourcesObj.toString();

                    JSONObject dtVerifiedObj = new JSONObject();
                    for (int i = 0; i < dtVerified.size(); i++) {
                        String encEntry = AesCipher.encrypt(Integer.toString(dtVerified.get(i)));
                        dtVerifiedObj.put(Integer.toString(i), encEntry);
                    }
                    String enc6 = dtVerifiedObj.toString();

                    JSONObject dtsObj = new JSONObject();
                    for (int i = 0; i < dts.size(); i++) {
                        String encEntry = AesCipher.encrypt(Long.toString(dts.get(i)));
                        dtsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc7 = dtsObj.toString();

                    JSONObject descriptionsObj = new JSONObject();
                    for (int i = 0; i < descriptions.size(); i++) {
                        String encEntry = AesCipher.encrypt(descriptions.get(i));
                        descriptionsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc8 = descriptionsObj.toString();

                    JSONObject licFpsObj = new JSONObject();
                    for (int i = 0; i < licFps.size(); i++) {
                        String encEntry = AesCipher.encrypt(licFps.get(i));
                        licFpsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc9 = licFpsObj.toString();

                    // All ten parameters are put at once, after every column has been built.
                    params.put("0", enc0);
                    params.put("1", enc1);
                    params.put("2", enc2);
                    params.put("3", enc3);
                    params.put("4", enc4);
                    params.put("5", enc5);
                    params.put("6", enc6);
                    params.put("7", enc7);
                    params.put("8", enc8);
                    params.put("9", enc9);
                } catch (Exception e) {
                    // The fallback sends "1", the DATALOG code, as plain text in parameter "0",
                    // and empty strings in the nine columns.
                    params.put("0", "1");
                    params.put("1", "");
                    params.put("2", "");
                    params.put("3", "");
                    params.put("4", "");
                    params.put("5", "");
                    params.put("6", "");
                    params.put("7", "");
                    params.put("8", "");
                    params.put("9", "");
                    e.printStackTrace();
                }

                return params;
            }
        };

        //Adding request to request queue
        ExtDatabaseManager.getInstance(activity).addToRequestQueue(strReq);
        pendingRequests++;

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Uploads device rows as twelve parallel lists. On status "0", element 1 gives ids for
     * onDeviceIdSynced and element 2 gives ids for onDeviceInfoRecorded, one call per entry.
     */
    public void uploadDeviceInfo(final List<Long> localIds, final List<Long> deviceIds, final List<Integer> accelPresent, final List<Integer> gyroPresent, final List<Integer> magnPresent, final List<Integer> mgcPresent, final List<Integer> onboardPedoPresent, final List<Integer> extInputPresent, final List<Integer> currPackId, final List<Long> onboardPedoDataRel, final List<Long> onboardPedoDataMax, final List<String> licFps)
    {
        // The sizes compared in this chain must be equal, or the method returns without sending
        // and without a callback.
        if (localIds.size() != deviceIds.size() || deviceIds.size() != accelPresent.size() || accelPresent.size() != gyroPresent.size() ||
                gyroPresent.size() != magnPresent.size() || magnPresent.size() != mgcPresent.size() ||
                mgcPresent.size() != onboardPedoPresent.size() || onboardPedoPresent.size() != extInputPresent.size() || extInputPresent.size() != currPackId.size()
                || currPackId.size() != licFps.size())
            return;

        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerUrls.getLiveBaseUrl(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONArray replyArray;
                try
                {
                    replyArray = new JSONArray(response);
                    String decryptedErrOrSuccess = AesCipher.decrypt(replyArray.getString(0));

                    if (decryptedErrOrSuccess.equals("0"))
                    {
                        // Each entry's decoded "1" field is parsed as a long and passed to
                        // onDeviceIdSynced.
                        JSONArray uploadedDevice = replyArray.getJSONArray(1);
                        for (int i = 0; i < uploadedDevice.length(); i++)
                        {
                            JSONObject currentUploadedDeviceId = uploadedDevice.getJSONObject(i);
                            long callbackDt = Long.parseLong(AesCipher.decrypt(currentUploadedDeviceId.getString("1")));
                            callback.onDeviceIdSynced(callbackDt);
                        }

                        // Processed after the first array, so a missing element 2 throws only
                        // after the onDeviceIdSynced calls have run.
                        JSONArray logMsgMissions = replyArray.getJSONArray(2);
                        for (int i = 0; i < logMsgMissions.length(); i++)
                        {
                            JSONObject currentLogMsg = logMsgMissions.getJSONObject(i);
                            long callbackDt = Long.parseLong(AesCipher.decrypt(currentLogMsg.getString("1")));
                            String notice = AesCipher.decrypt(currentLogMsg.getString("2"));
                            callback.onDeviceInfoRecorded(callbackDt);
                        }
                    }

                    else
                    {
                        // A non-"0" status reports element 1 as the message with code 2.
                        String errMsg = AesCipher.decrypt(replyArray.getString(1));
                        callback.onDeviceRequestError(2, errMsg);
                    }

                } catch (JSONException e)
                {
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    callback.onDeviceRequestError(1, "Security Exception occurred");
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                // Counted in errorCount like the other table uploads, then reported with code 0.
                errorCount++;
                callback.onDeviceRequestError(0, "Upload device info failed. Do you have an internet connection?");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("tag", Integer.toString(RequestType.EOSDATA.getCode()));
                try
                {
                    String uploadTarget = Integer.toString(UploadTarget.DEVICE.getCode());
                    String enc0 = AesCipher.encrypt(uploadTarget);

                    // Same positional encoding as in uploadLicenseUsage: an object of encrypted
                    // values keyed "0" to "n-1", sent as plain JSON text.
                    JSONObject localIdsObj = new JSONObject();
                    for (int i = 0; i < localIds.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Long.toString(localIds.get(i)));
                        localIdsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc1 = localIdsObj.toString();

                    JSONObject deviceIdsObj = new JSONObject();
                    for (int i = 0; i < deviceIds.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Long.toString(deviceIds.get(i)));
                        deviceIdsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc2 = deviceIdsObj.toString();

                    JSONObject accelPresentObj = new JSONObject();
                    for (int i = 0; i < accelPresent.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Integer.toString(accelPresent.get(i)));
                        accelPresentObj.put(Integer.toString(i), encEntry);
                    }
                    String enc3 = accelPresentObj.toString();

                    JSONObject gyroPresentObj = new JSONObject();
                    for (int i = 0; i < gyroPresent.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Integer.toString(gyroPresent.get(i)));
                        gyroPresentObj.put(Integer.toString(i), encEntry);
                    }
                    String enc4 = gyroPresentObj.toString();

                    JSONObject magnPresentObj = new JSONObject();
                    for (int i = 0; i < magnPresent.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Integer.toString(magnPresent.get(i)));
                        magnPresentObj.put(Integer.toString(i), encEntry);
                    }
                    String enc5 = magnPresentObj.toString();

                    JSONObject mgcPresentObj = new JSONObject();
                    for (int i = 0; i < mgcPresent.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Integer.toString(mgcPresent.get(i)));
                        mgcPresentObj.put(Integer.toString(i), encEntry);
                    }
                    String enc6 = mgcPresentObj.toString();

                    JSONObject onboardPedoPresentObj = new JSONObject();
                    for (int i = 0; i < onboardPedoPresent.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Integer.toString(onboardPedoPresent.get(i)));
                        onboardPedoPresentObj.put(Integer.toString(i), encEntry);
                    }
                    String enc7 = onboardPedoPresentObj.toString();

                    JSONObject extInputPresentObj = new JSONObject();
                    for (int i = 0; i < extInputPresent.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Integer.toString(extInputPresent.get(i)));
                        extInputPresentObj.put(Integer.toString(i), encEntry);
                    }
                    String enc8 = extInputPresentObj.toString();

                    JSONObject currPackIdObj = new JSONObject();
                    for (int i = 0; i < currPackId.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Integer.toString(currPackId.get(i)));
                        currPackIdObj.put(Integer.toString(i), encEntry);
                    }
                    String enc9 = currPackIdObj.toString();

                    JSONObject onboardPedoDataRelObj = new JSONObject();
                    for (int i = 0; i < onboardPedoDataRel.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Long.toString(onboardPedoDataRel.get(i)));
                        onboardPedoDataRelObj.put(Integer.toString(i), encEntry);
                    }
                    String enc10 = onboardPedoDataRelObj.toString();

                    JSONObject onboardPedoDataMaxObj = new JSONObject();
                    for (int i = 0; i < onboardPedoDataMax.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(Long.toString(onboardPedoDataMax.get(i)));
                        onboardPedoDataMaxObj.put(Integer.toString(i), encEntry);
                    }
                    String enc11 = onboardPedoDataMaxObj.toString();

                    JSONObject licFpsObj = new JSONObject();
                    for (int i = 0; i < licFps.size(); i++)
                    {
                        String encEntry = AesCipher.encrypt(licFps.get(i));
                        licFpsObj.put(Integer.toString(i), encEntry);
                    }
                    String enc12 = licFpsObj.toString();

                    // All thirteen parameters are put only after every column has been built.
                    params.put("0", enc0);
                    params.put("1", enc1);
                    params.put("2", enc2);
                    params.put("3", enc3);
                    params.put("4", enc4);
                    params.put("5", enc5);
                    params.put("6", enc6);
                    params.put("7", enc7);
                    params.put("8", enc8);
                    params.put("9", enc9);
                    params.put("10", enc10);
                    params.put("11", enc11);
                    params.put("12", enc12);
                } catch (Exception e)
                {
                    // On any encoding failure, every key from "0" to "12" is put, so the form
                    // always carries the full key set.
                    params.put("0", "2");
                    params.put("1", "");
                    params.put("2", "");
                    params.put("3", "");
                    params.put("4", "");
                    params.put("5", "");
                    params.put("6", "");
                    params.put("7", "");
                    params.put("8", "");
                    params.put("9", "");
                    params.put("10", "");
                    params.put("11", "");
                    params.put("12", "");
                    e.printStackTrace();
                }

                return params;
            }
        };

        //Adding request to request queue
        ExtDatabaseManager.getInstance(activity).addToRequestQueue(strReq);
        pendingRequests++;

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Asks ExtDatabaseManager to cancel everything in its queue and zeroes the counter. Volley
     * delivers neither listener for a cancelled request, so no decrement would ever arrive for
     * those requests. The dialog is not touched here.
     */
    public void cancelPending()
    {
        ExtDatabaseManager.getInstance(activity).cancelAll();
        pendingRequests = 0;
    }

    /**
     * Fetches all licenses for eosid and driver with the GETALL operation. On status "0", element
     * 1 is an array of package objects that are turned into PackageInfo entries and passed to
     * onLicensesFetched. Other statuses report element 1 as the message with code 2.
     */
    public void fetchLicenses(final String eosid, final String driver)
    {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerUrls.getLiveBaseUrl(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONArray replyArray;
                try
                {
                    replyArray = new JSONArray(response);
                    String errCode = AesCipher.decrypt(replyArray.getString(0));
                    if (errCode.equals("0"))
                    {
                        JSONArray mainInfo = replyArray.getJSONArray(1);
                        ArrayList<PackageInfo> packages = new ArrayList<>();
                        for (int i = 0; i < mainInfo.length(); i++)
                        {
                            JSONObject currentPackage = mainInfo.getJSONObject(i);

                            PackageInfo nextPackage = new PackageInfo();
                            // The name is the requested eosid, not a value from the reply, so
                            // every entry in the list carries the same name.
                            nextPackage.name = eosid;

                            nextPackage.description = AesCipher.decrypt(currentPackage.getString("1"));
                            int pkgType = Integer.parseInt(AesCipher.decrypt(currentPackage.getString("2")));
                            PackageType pkgTypeEnum = null;
                            // Linear search for the first PackageType whose getCode equals the
                            // decoded number.
                            for (PackageType type : PackageType.values())
                            {
                                if (type.getCode() == pkgType)
                                {
                                    pkgTypeEnum = type;
                                    break;
                                }
                            }

                            //Packages of an unknown type are skipped
                            if (pkgTypeEnum != null)
                                nextPackage.type = pkgTypeEnum;
                            else
                                continue;

                            // Rank and size come from keys "3" and "4"; the type check above runs
                            // first, so entries that are skipped are never parsed this far.
                            nextPackage.rank = Integer.parseInt(AesCipher.decrypt(currentPackage.getString("3")));
                            nextPackage.size = Integer.parseInt(AesCipher.decrypt(currentPackage.getString("4")));
                            packages.add(nextPackage);
                        }

                        // Called even when every entry was skipped or element 1 was empty, so the
                        // list can be empty. Example: two entries, one with an unknown type code,
                        // give a list of one.
                        callback.onLicensesFetched(eosid, packages);
                    }

                    else
                    {
                        String errMsg = AesCipher.decrypt(replyArray.getString(1));
                        callback.onLicenseFetchError(2, errMsg, eosid);
                    }

                } catch (JSONException e)
                {
                    // The "(error 1)" and "(error 2)" texts separate a JSON failure from a
                    // decryption failure, while both use code 1.
                    callback.onLicenseFetchError(1,"Could not obtain online licenses (error 1)", eosid);
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    callback.onLicenseFetchError(1,"Could not obtain online licenses (error 2)", eosid);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                // Network failure, reported with code 0 and the requested eosid.
                callback.onLicenseFetchError(0,"Could not obtain online licenses. Check internet connection.", eosid);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("tag", Integer.toString(RequestType.PACKAGELICENSE.getCode()));
                try
                {
                    String op = Integer.toString(LicenseOperation.GETALL.getCode());
                    String encOp = AesCipher.encrypt(op);
                    params.put("0", encOp);

                    String encEosId = AesCipher.encrypt(eosid);
                    params.put("1", encEosId);
                    // The driver is only sent with the request; the reply handling does not use
                    // it.
                    String encDriver = AesCipher.encrypt(driver);
                    params.put("2", encDriver);
                } catch (Exception e)
                {
                    //Do not report
                }

                return params;
            }
        };

        // The same three-request cap applies: the queue is cancelled before this request when
        // three or more counted requests are pending.
        int requestLimit = 3;
        if (getPendingRequests() > requestLimit - 1) {
            cancelPending();
        }

        //Adding request to request queue
        ExtDatabaseManager.getInstance(activity).addToRequestQueue(strReq);
        pendingRequests++;

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Sends an UPLOAD license operation with the same parameter layout as downloadLicenses and the
     * same reply layout, reporting through onLicenseUploaded and onLicenseUploadError instead.
     */
    public void uploadLicenses(final String eosid, final String originalMin, final String originalMaj, final String originalMin2, final String originalMaj2)
    {
        StringRequest strReq = new StringRequest(Request.Method.POST,
                ServerUrls.getLiveBaseUrl(), new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                JSONArray replyArray;
                try
                {
                    replyArray = new JSONArray(response);
                    String decryptedErrOrSuccess = AesCipher.decrypt(replyArray.getString(0));

                    if (decryptedErrOrSuccess.equals("0"))
                    {
                        JSONArray modifiedPackage = replyArray.getJSONArray(1);
                        // Shadows the eosid parameter inside this block, as in downloadLicenses;
                        // the error branches use the requested eosid.
                        String eosid = AesCipher.decrypt(modifiedPackage.getString(0));
                        String packageName = AesCipher.decrypt(modifiedPackage.getString(1));
                        int newMin = Integer.parseInt(AesCipher.decrypt(modifiedPackage.getString(2)));
                        int newMaj = Integer.parseInt(AesCipher.decrypt(modifiedPackage.getString(3)));
                        // The two decoded integers fill the newRank and newSize slots in that
                        // order.
                        callback.onLicenseUploaded(eosid, packageName, newMin, newMaj);
                    }

                    else
                    {
                        String errMsg = AesCipher.decrypt(replyArray.getString(1));
                        callback.onLicenseUploadError(2, errMsg, eosid);
                    }

                } catch (JSONException e)
                {
                    callback.onLicenseUploadError(1, "Could not upload online licenses (error 1)", eosid);
                    e.printStackTrace();
                } catch (GeneralSecurityException e) {
                    callback.onLicenseUploadError(1, "Could not upload online licenses (error 2)", eosid);
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (pendingRequests > 0)
                    pendingRequests--;

                if (pendingRequests == 0) {
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }

                callback.onLicenseUploadError(0, "Could not upload licenses. Check internet connection.", eosid);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<>();
                params.put("tag", Integer.toString(RequestType.PACKAGELICENSE.getCode()));
                try
                {
                    // The UPLOAD code is encrypted, so the same PACKAGELICENSE tag serves fetch,
                    // download and upload.
                    String encLicenseOp = AesCipher.encrypt(Integer.toString(LicenseOperation.UPLOAD.getCode()));
                    params.put("0", encLicenseOp);
                    String encEosId = AesCipher.encrypt(eosid);
                    params.put("1", encEosId);
                    String encMin = AesCipher.encrypt(originalMin);
                    params.put("2", encMin);
                    String encMaj = AesCipher.encrypt(originalMaj);
                    params.put("3", encMaj);
                    String encMin2 = AesCipher.encrypt(originalMin2);
                    params.put("4", encMin2);
                    String encMaj2 = AesCipher.encrypt(originalMaj2);
                    params.put("5", encMaj2);
                } catch(Exception e)
                {
                    //Do not report
                }

                return params;
            }
        };

        // Cap check before queueing, as in the other license senders: at three or more counted
        // requests the queue is cleared and the counter reset first.
        int requestLimit = 3;
        if (getPendingRequests() > requestLimit - 1) {
            cancelPending();
        }

        //Adding request to request queue
        ExtDatabaseManager.getInstance(activity).addToRequestQueue(strReq);
        pendingRequests++;

        // Shown after the increment, so the dialog only closes when this reply or error brings the
        // counter back to zero.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

}
