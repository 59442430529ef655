/*
 * Authorizes a chosen set of devices by running a chain of Handler runnables that drive one
 * progress dialog. startAuthorization marks each device pending, shows the dialog, and posts
 * sendAuthorizations plus a repeating timeoutCheck. Each round queues one authorize frame per
 * pending device; remainingChecker follows the connector queue as it drains, responsePoll sends a
 * status request (direct or broadcast), and progressTick waits out a randomized response window
 * before starting the next round. handleResponse decodes replies by protocol version into
 * authorization state, settings and group membership. cancel stops every runnable and shows a
 * reset dialog if any device reached status 3; deviceIds, cancelled and the tick counters are
 * shared by all steps.
 */
package com.bellavex.eosmanager.eos.authorization;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.eos.upload.BlockCipher.AuthFrame;
import com.bellavex.eosmanager.eos.upload.BlockCipher.BlockFrame;
import com.bellavex.eosmanager.eos.upload.BlockCipher.KeyFrame;
import com.bellavex.eosmanager.eos.upload.BlockCipher.ShortFrame;
import com.bellavex.eosmanager.eos.upload.BlockCipher.TinyFrame;
import com.bellavex.eosmanager.main.UserLevel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Random;

public class Authorizer
{
    /**
     * Guards re-entry: startAuthorization returns at once while it is true, and cancel does
     * nothing while it is false, so a second cancel (timeout, then button) is harmless.
     */
    private boolean authorizing = false;
    /**
     * Devices of the current run; startAuthorization stores the caller's list by reference and
     * cancel replaces it with an empty one. Every runnable iterates it.
     */
    private ArrayList<Long> deviceIds = new ArrayList<Long>();
    /**
     * Length of the current response window in 100 ms ticks, set by responsePoll; progressTicks
     * counts up to it.
     */
    private int progressMax = 0;
    private int progressTicks = 0;
    private Handler progressHandler = new Handler();

    private Runnable progressTick = new Runnable()
    {
        @Override
        public void run()
        {
        // Counts one tick every 100 ms until the window is used up or the run is cancelled.
        if(progressTicks < progressMax && !cancelled)
            {
            if(progressDialog != null)
                {
                // Window position as a percentage: tick 10 of 25 gives 0.4 * 100 = 40.
                progressDialog.setProgress((int)(((double)progressTicks / progressMax) * 100));
                }
            progressTicks++;
            progressHandler.postDelayed(this, 100);
            }
        else
            {
            if(!cancelled)
                {
                // Starting another round here closes the loop; it repeats until timeoutCheck or
                // the Cancel button calls cancel.
                startHandler.post(sendAuthorizations);
                }
            // Zeroed so the next window set by responsePoll starts from the beginning.
            progressMax = 0;
            progressTicks = 0;
            }
        }
    };

    private Handler pollHandler = new Handler();

    private Runnable responsePoll = new Runnable()
    {
        @Override
        public void run()
        {
        // Counts devices still pending (not authorized, status 0); destinationUid ends up as the
        // last pending uid found.
        int leftCount = 0;
        long destinationUid = 0xff;
        Iterator<Long> idIterator = deviceIds.iterator();

        while(idIterator.hasNext())
            {
            long uid = idIterator.next();
            Device device = context.getDeviceRegistry().getDevice(uid);
            if(device == null)
                {
                // A uid missing from the registry ends the poll without scheduling progressTick,
                // so no further round starts from here.
                return;
                }
            if(!device.isAuthorized() && device.getAuthorizationStatus() == 0)
                {
                leftCount++;
                destinationUid = uid;
                }
            }
        if(leftCount == 0)
            {
            // With nothing pending no window is scheduled; timeoutCheck sees the same condition
            // and calls cancel.
            return;
            }
        else if(leftCount == 1)
            {
            // We can send the request to a uid directly.
            context.getConnector().sendAuthorizationStatusRequest(destinationUid, context.getPresenceState().getSendMode(), context.getPresenceState().getSendRepeats(), context.getPresenceState().getSendInterval());
            }
        else
            {
            // Send a broadcast request.
            destinationUid = ValueConverter.bytesToLong(BlockCipher.FILLER_BYTES);
            // The broadcast uid comes from BlockCipher.FILLER_BYTES, the same id sendDeviceReset
            // uses.
            context.getConnector().sendAuthorizationStatusRequest(destinationUid, context.getPresenceState().getSendMode(), context.getPresenceState().getSendRepeats(), context.getPresenceState().getSendInterval());
            }

        progressDialog.setMessage("Waiting for response... (" + leftCount + " remaining)");
        Random randomGenerator = new Random();

        // Wait the response time plus up to one second extra, counted in ticks of 100 ms.
        int randomInt = randomGenerator.nextInt(1000);
        // With a 5000 ms timeout and randomInt 300, (5000 + 300) / 100. = 53 ticks, about 5.3 s.
        progressMax = (int)((context.getPresenceState().getResponseTimeout() + randomInt) / 100.);
        // elapsedTicks counts rounds, not ticks; after round 20 with over 20 devices pending, the
        // window grows by the round count: round 25 gives 53 + 25 = 78.
        if(elapsedTicks > 20 && leftCount > 20)
            {
            progressMax += elapsedTicks;     // Add more time on every poll.
            }

        // The cap is twice the timeout in ticks: 10000 / 100 = 100, so 78 is kept, while round 50
        // gives 103 and drops back to 53.
        if(progressMax > (context.getPresenceState().getResponseTimeout() * 2) / 100) // Fall back to the normal interval if it grew beyond twice the response time.
            {
            progressMax = (int)((context.getPresenceState().getResponseTimeout() + randomInt) / 100.);
            }

        progressTicks = 0;
        // The first tick comes 100 ms later; when the window ends, progressTick posts
        // sendAuthorizations.
        progressHandler.postDelayed(progressTick, 100);
        }
    };

    /**
     * Queue size measured right after a round's frames were queued, used as the 100 % baseline for
     * the bar.
     */
    private int lastRemaining = 0;
    private Handler remainingHandler = new Handler();

    private Runnable remainingChecker = new Runnable()
    {
        @Override
        public void run()
        {
        if(context.getConnector().queueSize() > 0)
            {
            if(progressDialog != null)
                {
                // The bar shows the share already sent: 6 of 8 frames left gives 6 / 8 * 100 = 75,
                // so the bar reads 25.
                progressDialog.setProgress((100 - (int)((double)context.getConnector().queueSize() / lastRemaining * 100)));
                }
            // Once cancelled the checker stops reposting; otherwise it polls every 100 ms until
            // the queue is empty.
            if(!cancelled)
                {
                remainingHandler.postDelayed(this, 100);
                }
            }
        else
            {
            if(progressDialog != null)
                {
                progressDialog.setProgress(100);
                }

            // A drained queue means every authorize frame was sent, so the status request can
            // follow.
            pollHandler.post(responsePoll);
            }
        }
    };

    /**
     * Set by cancel and cleared by startAuthorization; progressTick, remainingChecker and
     * sendAuthorizations check it before scheduling more work.
     */
    private boolean cancelled = false;
    /**
     * Mode requested by startAuthorization; a round may overwrite it with -1, which then sticks
     * for the rest of the run.
     */
    private byte authMode = -1;
    /**
     * Number of sendAuthorizations rounds in this run, zeroed by startAuthorization and read by
     * responsePoll to widen the window.
     */
    private int elapsedTicks = 0;
    private Handler startHandler = new Handler();

    private Runnable sendAuthorizations = new Runnable()
    {
        @Override
        public void run()
        {
        // Incremented once per round, before any early return.
        elapsedTicks++;
        Iterator<Long> idIterator = deviceIds.iterator();
        while(idIterator.hasNext())
            {
            long uid = idIterator.next();
            Device device = context.getDeviceRegistry().getDevice(uid);
            if(device == null)
                {
                // A missing uid ends the round without queueing anything, and nothing reschedules
                // the chain from here.
                return;
                }
            if(device.getProtocolVersion() < 4)
                {
                break;
                }
            }
        if(!cancelled)
            {
            int queued = 0;
            Iterator<Long> idIterator2 = deviceIds.iterator();
            while(idIterator2.hasNext())
                {
                long uid = idIterator2.next();
                Device device = context.getDeviceRegistry().getDevice(uid);
                if(device == null)
                    {
                    return;
                    }
                // Only pending devices get a frame, so devices that answered in an earlier round
                // are skipped in later rounds.
                if(!device.isAuthorized() && device.getAuthorizationStatus() == 0)
                    {
                    // The mode falls back to -1 when the device already reports a mode in 1..30 or
                    // the requested mode lies outside 1..30. Because the field is overwritten,
                    // with mode 5 a device reporting 0 gets 5, but a later device reporting 3 sets
                    // -1 for itself and all devices after it.
                    if((device.getAuthMode() >= 1 && device.getAuthMode() <= 30) || authMode < 1 || authMode > 30)
                        {
                        authMode = -1;
                        }

                    byte[] deviceKeyBytes = ValueConverter.toBytes(device.getKey());
                    // The frame key combines the device's own key bytes with the key from the app
                    // settings.
                    byte[] finalKeyBytes = BlockCipher.combineBytes(deviceKeyBytes, context.getAppSettings().key);
                    TinyFrame frame1 = new TinyFrame();
                    frame1.key = finalKeyBytes;
                    frame1.session = ValueConverter.toByte(context.getSessionId());
                    frame1.authMode = authMode;
                    // Frames go into the connector queue rather than out at once; remainingChecker
                    // follows them by queue size.
                    context.getConnector().sendAuthorize(device.getUid(), frame1,(byte) context.getPresenceState().getSendMode(), context.getPresenceState().getSendRepeats(), context.getPresenceState().getSendInterval());
                    queued++;
                    }
                }

            // Taken after the loop, so it covers every frame queued this round, plus anything
            // already waiting.
            lastRemaining = context.getConnector().queueSize();
            progressDialog.setMessage("Request authorization (" + queued + " remaining)");
            // From here the chain runs remainingChecker, responsePoll, progressTick and back to
            // this runnable.
            remainingHandler.post(remainingChecker);
            }
        }
    };

    private Handler timeoutHandler = new Handler();


    private Runnable timeoutCheck = new Runnable()
    {
        @Override
        public void run()
        {
        // done stays true only if no device in the run is still pending.
        boolean done = true;
        Iterator<Long> idIterator = deviceIds.iterator();
        while(idIterator.hasNext())
            {
            long uid = idIterator.next();
            Device device = context.getDeviceRegistry().getDevice(uid);
            if(device == null)
                {
                // A missing uid stops the timeout check without rescheduling it.
                return;
                }
            if(!device.isAuthorized() && device.getAuthorizationStatus() == 0)
                {
                done = false;
                break;
                }
            }
        if(done)
            {
            // cancel removes every posted runnable, this one included, and dismisses the dialog.
            Authorizer.this.cancel();
            }
        else
            {
            // Rechecks at the presence state's interval until all devices have left the pending
            // state.
            timeoutHandler.postDelayed(this, context.getPresenceState().getTimeoutCheckInterval());
            }
        }
    };

    private Activity activity;
    private EosConnectionManager context = null;
    private ProgressDialog progressDialog = null;

    /**
     * The Handlers above are created in field initializers before this body runs, bound to the
     * constructing thread's Looper, so construct on a thread that has one, such as the UI thread.
     * The dialog is built once and reused by every run.
     */
    public Authorizer(Activity activity, EosConnectionManager context)
    {
        this.activity = activity;
        this.context = context;
        progressDialog = new ProgressDialog(activity);
    }

    private void continueAfterReset()
    {
    }

    public void cancel()
    {
        if(!authorizing)
            {
            return;
            }

        // Unsent authorize or status frames are dropped first, so nothing more goes out after
        // cancel.
        context.getConnector().clearQueue();
        progressDialog.dismiss();
        boolean needsReset = false;

        Iterator<Long> idIterator = deviceIds.iterator();
        while(idIterator.hasNext())
            {
            long uid = idIterator.next();
            Device device = context.getDeviceRegistry().getDevice(uid);
            if(device == null)
                {
                continue;
                }
            // Status 3 is what handleResponse sets for response code 8; one such device is enough
            // to ask for a power cycle.
            if(device.getAuthorizationStatus() == 3)
                {
                needsReset = true;
                break;
                }
            }

        if(needsReset)
            {
            // Close App finishes the activity, and Continue calls continueAfterReset, the same
            // call made directly when no reset is needed.
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("Authorization requires reset.");
            builder.setMessage("Please turn the selected devices off and on again. Restart the app to retry authorization.");
            builder.setPositiveButton("Close App", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                activity.finish();
                }
            });
            builder.setNeutralButton("Continue", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                continueAfterReset();
                }
            });
            builder.show();
            }
        else
            {
            continueAfterReset();
            }

        // Removing each pending callback stops any step already posted, and the cancelled flag
        // stops a step that checks it before reposting.
        startHandler.removeCallbacks(sendAuthorizations);
        remainingHandler.removeCallbacks(remainingChecker);
        pollHandler.removeCallbacks(responsePoll);
        progressHandler.removeCallbacks(progressTick);
        timeoutHandler.removeCallbacks(timeoutCheck);
        cancelled = true;
        // A new list is assigned instead of clearing, so the list the caller passed to
        // startAuthorization is left untouched.
        deviceIds = new ArrayList<Long>();
        authorizing = false;
    }

    /**
     * Takes a device's reply payload and runs whether or not a run is active; unknown uids and
     * payloads under 13 bytes are ignored, and bytes after index 12 are never read.
     */
    public void handleResponse(long uid, byte[] data)
    {
        boolean handledAuthorization = authorizing;
        Device device = context.getDeviceRegistry().getDevice(uid);

        if(device == null)
            {
            return;
            }

        deviceIds.contains(device.getUid());

        if(data == null || data.length < 13)
            {
            return;
            }

        int status = device.getProtocolVersion();
        AuthFrame frame0 = new AuthFrame();
        KeyFrame frame1 = new KeyFrame();
        BlockFrame frame2 = new BlockFrame();

        byte response;
        // The frame layout follows the device's protocol version: 0 uses AuthFrame (config,
        // stats), 1 uses KeyFrame (groups, config), and anything else uses BlockFrame (groups,
        // features); byte 0 is the code in all three.
        switch(status)
            {
            case 0:
                frame0.code = data[0];
                frame0.source = Arrays.copyOfRange(data, 1, 5);
                frame0.config = Arrays.copyOfRange(data, 5, 9);
                frame0.stats = Arrays.copyOfRange(data, 9, 13);
                response = frame0.code;
                break;
            case 1:
                frame1.code = data[0];
                frame1.source = Arrays.copyOfRange(data, 1, 5);
                frame1.groups = Arrays.copyOfRange(data, 5, 9);
                frame1.config = Arrays.copyOfRange(data, 9, 13);
                response = frame1.code;
                break;
            default:
                frame2.code = data[0];
                frame2.source = Arrays.copyOfRange(data, 1, 5);
                frame2.groups = Arrays.copyOfRange(data, 5, 9);
                frame2.features = Arrays.copyOfRange(data, 9, 13);
                response = frame2.code;
                break;
            }

        // Map the response code onto the device's authorization state.
        switch(response)
            {
            case 0:
                device.setAuthorization(false, 1);
                break;
            // Codes 1, 3, 5 and 7 all authorize the device and clear its status to 0.
            case 1:
            case 3:
            case 5:
            case 7:
                device.setAuthorization(true, 0);
                break;
            case 2:
            case 4:
            case 6:
            case 9:
                device.setAuthorization(false, 2);
                break;
            // Status 3 makes cancel show the reset dialog.
            case 8:
                device.setAuthorization(false, 3);
                break;
            case 11:
                device.setAuthorization(true, 0);
                // Code 11 also authorizes, but tells the user about it with a short toast.
                Toast.makeText(activity, "You overruled the authorization of device " + device.getUid(), Toast.LENGTH_SHORT).show();
                break;
            case 25:
                // Code 25 puts the device back to pending, so the next round sends it another
                // authorize frame; unknown codes change nothing and have the same effect on a
                // pending device.
                device.setAuthorization(false, 0);
                break;
            default:
                break;
            }

        // Settings and groups are stored only once the device is authorized, whatever the code
        // was.
        if(device.isAuthorized())
            {
            // Store the settings that the authorized device reported.
            byte[] toParse;
            switch(device.getType())
                {

                case BEVER_AMBIENTE_FIRST_GEN:
                    if(status != 0)
                        {
                        // Each config byte packs a 7-bit percentage and a top-bit flag: 0xB2 gives
                        // 0x32 = 50 percent with the flag set.
                        device.setParameter(ConfigParameter.CONF_POWER_LEVEL_PERC, frame1.config[0] & 127);
                        // A set bit leaves the stored external-groups value as it was.
                        if(((frame1.config[0] & 0x80) >> 7) == 0)
                            { // A cleared bit disables the external motion groups.
                            device.setParameter(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED, 0L);
                            }
                        device.setParameter(ConfigParameter.CONF_MOTION_DIM_PERC, frame1.config[1] & 127);
                        device.setParameter(ConfigParameter.CONF_LIGHT_OWN_DLS_USED, (frame1.config[1] & 0x80) >> 7);

                        // Config bytes 2 and 3 form one unsigned 16-bit time in seconds, decoded
                        // by ValueConverter.
                        toParse = Arrays.copyOfRange(frame1.config, 2, 4);

                        device.setParameter(ConfigParameter.CONF_MOTION_TIME_TO_DIM_S, ValueConverter.bytesToUnsignedShort(toParse));
                        }
                    else
                        {
                        device.setParameter(ConfigParameter.CONF_POWER_LEVEL_PERC, frame0.config[0] & 127);
                        if(((frame0.config[0] & 0x80) >> 7) == 0)
                            { // A cleared bit disables the external motion groups.
                            device.setParameter(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED, 0L);
                            }
                        device.setParameter(ConfigParameter.CONF_MOTION_DIM_PERC, frame0.config[1] & 127);
                        device.setParameter(ConfigParameter.CONF_LIGHT_OWN_DLS_USED, (frame0.config[1] & 0x80) >> 7);

                        toParse = Arrays.copyOfRange(frame0.config, 2, 4);
                        device.setParameter(ConfigParameter.CONF_MOTION_TIME_TO_DIM_S, ValueConverter.bytesToUnsignedShort(toParse));

                        // Save the average output stat.
                        long average = (frame0.stats[0] & 0xff) + ((frame0.stats[1] & 0xff) << 8) + ((frame0.stats[2] & 0xff) << 16);   // Use long for long statistics
                        // average joins stats bytes 0 to 2 low byte first, each masked with 0xff
                        // to avoid sign extension: 0x10, 0x27, 0x00 give 16 + 39 * 256 = 10000.
                        device.setParameter(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL, average);

                        // Save the maximum rated power.
                        device.setParameter(InfoParameter.INFO_MAX_OUTPUT_POWER_W, ValueConverter.toUnsigned(frame0.stats[3]) );
                        }
                    break;

                case BEVER_LUCI_FIRST_GEN:
                    if(status != 0)
                        {
                        device.setParameter(EosConf.CONF_POWER_LEVEL_PERC, frame1.config[0] & 127);
                        // Unlike the first-gen Ambiente case, the top bit of config byte 0 is
                        // stored directly as the PIR flag.
                        device.setParameter(EosConf.CONF_MOTION_OWN_PIR_USED, (frame1.config[0] & 0x80) >> 7);
                        device.setParameter(EosConf.CONF_MOTION_DIM_PERC, frame1.config[1] & 127);
                        device.setParameter(EosConf.CONF_LIGHT_OWN_DLS_USED, (frame1.config[1] & 0x80) >> 7);

                        toParse = Arrays.copyOfRange(frame1.config, 2, 4);

                        device.setParameter(EosConf.CONF_MOTION_TIME_TO_DIM_S, ValueConverter.bytesToUnsignedShort(toParse));
                        }
                    else
                        {
                        device.setParameter(EosConf.CONF_POWER_LEVEL_PERC, frame0.config[0] & 127);
                        device.setParameter(EosConf.CONF_MOTION_OWN_PIR_USED, (frame0.config[0] & 0x80) >> 7);
                        device.setParameter(EosConf.CONF_MOTION_DIM_PERC, frame0.config[1] & 127);
                        device.setParameter(EosConf.CONF_LIGHT_OWN_DLS_USED, (frame0.config[1] & 0x80) >> 7);

                        toParse = Arrays.copyOfRange(frame0.config, 2, 4);

                        device.setParameter(EosConf.CONF_MOTION_TIME_TO_DIM_S, ValueConverter.bytesToUnsignedShort(toParse));
                        }
                    break;

                default:
                    // Other device types report no detailed settings here.
                    break;
                }

            // Version 0 frames carry no group data, so only versions 1 and up update group
            // membership.
            switch(status)
                {
                case 0:
                    break;
                case 1:
                    // The key frame carries the group status of this device, kept in its type's
                    // group bitmap parameter.
                    device.setParameter(context.getGroupManager().getGroupParameter(device.getType()), ValueConverter.bytesToLong(frame1.groups));
                    // Every authorized device joins group 31, then groups 1 to 30 for each bit set
                    // in the groups bytes.
                    context.getGroupManager().addToGroup(false, 31, device.getUid());
                    for(int i = 1; i < 31; i++)
                        {
                        if(ValueConverter.getBit(frame1.groups, i) == 1)
                            {
                            context.getGroupManager().addToGroup(false, i, device.getUid());
                            }
                        }
                    break;
                default:
                    // The block frame carries the group status and the enabled features.
                    device.setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ValueConverter.bytesToLong(frame2.groups));
                    // Same group rule as protocol 1, read from the BlockFrame, which also carries
                    // the feature bits stored below.
                    context.getGroupManager().addToGroup(false, 31, device.getUid());
                    for(int i = 1; i < 31; i++)
                        {
                        if(ValueConverter.getBit(frame2.groups, i) == 1)
                            {
                            context.getGroupManager().addToGroup(false, i, device.getUid());
                            }
                        }
                    device.setParameter(InfoParam.EOS_INFO_FEATURES_ENABLED, ValueConverter.bytesToLong(frame2.features));
                    break;
                }
            }
    }

    /**
     * Starts a run unless one is active. Users below OBSERVER by ordinal instead get every
     * registry device set to unauthorized with status 5, and no dialog appears.
     */
    public void startAuthorization(ArrayList<Long> deviceIds, byte authMode)
    {
        if(authorizing)
            {
            return;
            }

        if(context.getAppSettings().level.ordinal() < UserLevel.OBSERVER.ordinal())
            {
            Log.d("EosAuthorization", "Trying to authorize with no permissions. Resetting all");
            for(Device device : context.getDeviceRegistry().getDevices())
                {
                device.setAuthorization(false, 5);   // Turn all to unauthorized.
                }
            return;
            }

        Iterator<Long> idIterator = deviceIds.iterator();
        while(idIterator.hasNext())
            {
            long uid = idIterator.next();
            Device device = context.getDeviceRegistry().getDevice(uid);
            if(device == null)
                {
                // A missing uid aborts before the dialog shows and leaves authorizing false,
                // though devices earlier in the list were already reset.
                return;
                }
            // Status 0 with no authorization is the pending state that every runnable looks for.
            device.setAuthorization(false, 0); // Reset status codes
            }

        // Held by reference, so later changes the caller makes to this list affect the running
        // rounds.
        this.deviceIds = deviceIds;
        int numDevices = deviceIds.size();
        progressDialog.setTitle("Authorizing ...");
        progressDialog.setMessage("Preparing...");

        progressDialog.setCanceledOnTouchOutside(false);
        // Back and outside touches are ignored, so the Cancel button is the user's only way to
        // stop the run early.
        progressDialog.setCancelable(false);
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
            cancel();
            }
        });
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // A null format hides the dialog's count text and leaves only the percentage bar.
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setProgress(0);
        progressDialog.show();
        cancelled = false;
        this.authMode = authMode;
        elapsedTicks = 0;
        // Both posts run later on this thread's Looper, so setting authorizing after them still
        // happens before the first round.
        startHandler.post(sendAuthorizations);
        timeoutHandler.postDelayed(timeoutCheck, context.getPresenceState().getTimeoutCheckInterval());
        authorizing = true;
    }

    /**
     * Broadcasts an unauthorize frame carrying the app settings timestamp, but only when the
     * registry holds at least one authorized device that is not a second-gen demo type.
     */
    public void sendDeviceReset()
    {
        if(context != null)
            {
            // Check for at least one authorized device that is not a demo device.
            boolean foundConnectable = false;
            Iterator<Device> idIterator = context.getDeviceRegistry().getDevices().iterator();
            while(idIterator.hasNext())
                {
                Device device = idIterator.next();
                if(device.isAuthorized() && device.getType() != DeviceType.BEVER_LUCI_DEMO_SECOND_GEN && device.getType() != DeviceType.BEVER_AMBIENTE_DEMO_SECOND_GEN)
                    {
                    foundConnectable = true;
                    break;
                    }
                }

            if(foundConnectable)
                {
                ShortFrame frame = new ShortFrame();
                frame.code = ValueConverter.toBytes(context.getAppSettings().timestamp);
                frame.flags = 0;

                long broadcastId = ValueConverter.bytesToLong(BlockCipher.FILLER_BYTES); // Broadcast id.
                context.getConnector().sendUnauthorize(broadcastId, frame, context.getPresenceState().getSendMode(), context.getPresenceState().getSendRepeats(), context.getPresenceState().getSendInterval());
                }
            }
    }

    /**
     * Same as startAuthorization, including the early return while a run is active.
     */
    public void authorize(ArrayList<Long> deviceIds, byte authMode)
    {
        startAuthorization(deviceIds, authMode);
    }

    /**
     * Sends the broadcast unauthorize frame; the local device states are left unchanged.
     */
    public void disconnect()
    {
        sendDeviceReset();
    }
}
