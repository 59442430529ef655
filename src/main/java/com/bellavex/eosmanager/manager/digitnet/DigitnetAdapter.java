/*
 * Drives the Digitnet display list: row 0 is a header, and each further row shows four digit
 * views, each with plus and minus buttons, for one device of the network's device list. A click
 * steps its digit with wrap-around and starts or restarts a countdown for that display on the
 * adapter's handler. When the countdown runs out, writePrices reads the row's four digits and
 * sendPrices transmits them as one command to that device, using the network's crypto settings.
 * refresh asks the sync manager to read the stored characters of the listed devices and forwards
 * the read's end states to the base class's external listener. getView fills each row from the
 * device values and shows X where no digit from 0 to 9 is stored.
 */
package com.bellavex.eosmanager.manager.digitnet;

import android.graphics.Typeface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.eos.upload.SyncManager;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.device2.DeviceConf;
import com.bellavex.eosmanager.eos.device2.DisplayChar;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.items2.BaseListAdapter;

import java.util.ArrayList;

/*
List adapter to set the characters of each Digitnet display.
One header item plus one item per device.
*/
public class DigitnetAdapter extends BaseListAdapter {

    /**
     * Source of the network, device list, current user, layout inflater and crypto settings; every
     * network call goes through it.
     */
    private EosManagerMainActivity activity;
    /**
     * The device list last seen by getView, where row idx maps to devices.get(idx). refresh passes
     * this field as it is, so before the first getView it passes an empty list.
     */
    private ArrayList<Device> devices = new ArrayList<Device>();
    // Array for all digit views for all displays
    private TextView[][] digitViews = new TextView[16][5];

    /**
     * Forwards the end states of a read (finished, failed with the list of failed devices,
     * cancelled, idle) to externalListener when one is set; progress and per-device results are
     * dropped.
     */
    private SyncManager.Listener listener = new SyncManager.Listener() {
        @Override
        public void onFinished() {
            if (externalListener != null)
                externalListener.onFinished();
        }

        @Override
        public void onProgress(int percentage) {

        }

        @Override
        public void onItemDone(Device device, int part) {

        }

        @Override
        public void onFailed(ArrayList<Long> failedDevices) {
            if (externalListener != null)
                externalListener.onFailed(failedDevices);
        }

        @Override
        public void onCancelled() {
            if (externalListener != null)
                externalListener.onCancelled();
        }

        @Override
        public void onIdle() {
            if (externalListener != null)
                externalListener.onIdle();
        }
    };

    // Delayed sending per display: every click restarts the countdown
    private boolean[] repeating = new boolean[16];
    /**
     * Ticks left before the display's digits are sent: a click sets it to 100 and each runner pass
     * takes one off.
     */
    private int[] holdCounters = new int[16];
    /**
     * The no-argument Handler posts to the looper of the thread that builds the adapter, so when
     * that is the UI thread the runners run alongside the click handlers that touch the same
     * arrays.
     */
    private Handler handler = new Handler();
    /**
     * One runner per display, made once in the constructor and reposted by itself, so each display
     * has at most one pending chain while repeating is true.
     */
    private Runnable[] repeatRunners = new Runnable[16];

    public DigitnetAdapter(EosManagerMainActivity activity) {
        super();
        this.activity = activity;
        boolean[] flags = {false, false};
        if (activity.getEosNetwork().getCurrentUser().level == UserLevel.BEVER) {
            flags = new boolean[]{true, true};
        }
        // One countdown slot per display row, the same 16 rows that digitViews holds.
        for (int  i = 0; i < 16; i++) {
            repeating[i] = false;
            holdCounters[i] = 0;
            final int index = i;
            repeatRunners[i] = new Runnable() {
                @Override
                public void run() {
                    // Each pass takes one tick off. With the 10 ms repost, a counter of 100
                    // reaches 0 on about the 100th pass, roughly one second after the last click.
                    if (holdCounters[index] > 0)
                        holdCounters[index]--;

                    // At zero the chain stops, and writePrices clears repeating, so the next click
                    // starts a new chain.
                    if (holdCounters[index] == 0) {
                        // Send value
                        writePrices(index);
                    }
                    else {
                        handler.postDelayed(this, 10);
                    }
                }
            };
        }
    }

    /**
     * Builds the plus handler for one digit view. displayIdx picks the countdown shared by all
     * four digits of that display, so a click on any digit delays the send of the whole row.
     */
    private View.OnClickListener createPlusListener(final TextView digitView, final int displayIdx) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text that is not a number, such as the X shown for an unknown digit, leaves
                // number at 9, so plus shows 0 and minus shows 8.
                int number = 9;
                try {
                    number = Integer.parseInt(digitView.getText().toString());
                }
                catch (NumberFormatException e) { }

                // Wraps 9 to 0 and otherwise counts up, so 4 becomes 5.
                if (number == 9)
                    number = 0;
                else
                    number++;
                // Update digit view
                digitView.setText(Integer.toString(number));
                // Update or start repeater
                if (repeating[displayIdx]) {
                    // Just reset the hold counter
                    holdCounters[displayIdx] = 100;
                }
                else {
                    // Start with small delay
                    repeating[displayIdx] = true;
                    // Set before the first post so the first runner pass finds a full count; later
                    // clicks only push the send back by resetting it.
                    holdCounters[displayIdx] = 100;
                    // Only the first click posts the runner; a second post would start another
                    // chain that takes ticks off the same counter, so the count would fall twice
                    // as fast.
                    handler.postDelayed(repeatRunners[displayIdx], 10);
                }
            }
        };
    }

    /**
     * Mirror of the plus handler: 0 wraps to 9 and 5 becomes 4, with the same countdown handling.
     */
    private View.OnClickListener createMinusListener(final TextView digitView, final int displayIdx) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int number = 9;
                try {
                    number = Integer.parseInt(digitView.getText().toString());
                }
                catch (NumberFormatException e) { }

                if (number == 0)
                    number = 9;
                else
                    number--;
                // Update digit view
                digitView.setText(Integer.toString(number));
                // Update or start repeater
                if (repeating[displayIdx]) {
                    // Just reset the hold counter
                    holdCounters[displayIdx] = 100;
                }
                else {
                    // Start with small delay
                    repeating[displayIdx] = true;
                    holdCounters[displayIdx] = 100;
                    handler.postDelayed(repeatRunners[displayIdx], 10);
                }
            }
        };
    }

    @Override
    public int getStartIndex() {
        return 0;
    }

    @Override
    public void refresh(boolean force) {
        // Users ranked below OBSERVER in the UserLevel order get a toast and no read.
        if (activity.getEosNetwork().getCurrentUser().level.ordinal() < UserLevel.OBSERVER.ordinal()) {
            Toast.makeText(activity, "No permission to read", Toast.LENGTH_SHORT).show();
            return;
        }
        // Requests the price count plus the character and dot parameters of positions 1 to 5,
        // although getView shows only characters 1 to 4.
        ArrayList<EosParameter> params = new ArrayList<EosParameter>();
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_NR_PRICES);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_1);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_1);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_2);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_2);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_3);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_3);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_4);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_4);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_5);
        params.add(DeviceConf.DEVICE_CONF_WRITEPRICES_DOT_5);

        // The read runs over the devices field, the list last seen by getView, passes force
        // through as given, and reports through listener.
        activity.getEosNetwork().getSyncManager().readParameters(devices,
                params,
                activity,
                activity.getEosNetwork(),
                listener,
                force);

    }

    @Override
    public void onStop(){
        // (Nothing to do)
    }

    @Override
    public void resetViews() {
    }

    // Adapter specific stuff
    @Override
    public boolean isEditable() {
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true; // No item should be disabled
    }

    @Override
    public int getCount() {
        // Counts the header at position 0, so position n shows device n - 1.
        return activity.getEosNetwork().getDeviceList().size() + 1; // Nr of devices + 1 for device header
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data object, so the position itself is returned.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // One view type per item: the header plus one per display row. A list view reads this
        // once, so it counts every row the digit views are kept for, not the devices listed now.
        return digitViews.length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type
        // Also see getViewTypeCount()
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Devices list has own base, get it every time to be updated
        ArrayList<Device> devicesListBase = activity.getEosNetwork().getDeviceList().getDevices();
        // resetViews does nothing in this class, so a changed list only replaces the devices field
        // below; the digit views are bound again for each row on every call anyway.
        if (devices == null || !devices.equals(devicesListBase))
            resetViews();

        devices = devicesListBase;

        // The header text is set only when the header is inflated, because a reused header view
        // already carries it.
        if (position == 0) {
            // Render header type
            if (convertView == null) {
                convertView = activity.getLayoutInflater().inflate(R.layout.listview_header, parent, false);
                TextView headerText = (TextView) convertView.findViewById(R.id.lv_item_header);
                headerText.setText("Displays");
            }
            return convertView;
        }
        final int idx = position - 1;
        // Row idx shows the device at idx of the freshly fetched list, and the same idx selects
        // its digit views and countdown slot.
        Device dev = devices.get(idx);
        // Because every position has its own view type, a reused convertView is always the view
        // built for this same position.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.listview_item_digitnetchars, parent, false);
        }

        // The LED font is looked up on each call and applied to each of the four digit views.
        Typeface type = ResourcesCompat.getFont(activity, R.font.leddisplay);

        // All digit views
        digitViews[idx][0] = convertView.findViewById(R.id.digitnetChar_display0_digit0_value);
        // Each call finds the four digit views again and attaches new listeners, so digitViews and
        // the click handlers point at the views now shown for this row; only slots 0 to 3 of the
        // five are used.
        ImageView imgPlus = (ImageView) convertView.findViewById(R.id.digitnetChar_display0_digit0_plus);
        ImageView imgMinus = (ImageView) convertView.findViewById(R.id.digitnetChar_display0_digit0_minus);
        digitViews[idx][0].setTypeface(type);

        imgPlus.setOnClickListener(createPlusListener(digitViews[idx][0], idx));
        imgMinus.setOnClickListener(createMinusListener(digitViews[idx][0], idx));

        digitViews[idx][1] = convertView.findViewById(R.id.digitnetChar_display0_digit1_value);
        imgPlus = convertView.findViewById(R.id.digitnetChar_display0_digit1_plus);
        imgMinus = convertView.findViewById(R.id.digitnetChar_display0_digit1_minus);
        digitViews[idx][1].setTypeface(type);

        imgPlus.setOnClickListener(createPlusListener(digitViews[idx][1], idx));
        imgMinus.setOnClickListener(createMinusListener(digitViews[idx][1], idx));

        digitViews[idx][2] = convertView.findViewById(R.id.digitnetChar_display0_digit2_value);
        imgPlus = convertView.findViewById(R.id.digitnetChar_display0_digit2_plus);
        imgMinus = convertView.findViewById(R.id.digitnetChar_display0_digit2_minus);
        digitViews[idx][2].setTypeface(type);

        imgPlus.setOnClickListener(createPlusListener(digitViews[idx][2], idx));
        imgMinus.setOnClickListener(createMinusListener(digitViews[idx][2], idx));

        digitViews[idx][3] = convertView.findViewById(R.id.digitnetChar_display0_digit3_value);
        imgPlus = convertView.findViewById(R.id.digitnetChar_display0_digit3_plus);
        imgMinus = convertView.findViewById(R.id.digitnetChar_display0_digit3_minus);
        digitViews[idx][3].setTypeface(type);

        imgPlus.setOnClickListener(createPlusListener(digitViews[idx][3], idx));
        imgMinus.setOnClickListener(createMinusListener(digitViews[idx][3], idx));

        // Update views with device configuration

        // Show "X" unless a valid digit is known
        digitViews[idx][0].setText("X");
        // A stored value outside 0 to 9 keeps the X. An X in any position makes writePrices skip
        // sending for this display.
        long value = dev.getValue(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_1);
        if (value >= 0 && value <= 9)
            digitViews[idx][0].setText(Long.toString(value));

        digitViews[idx][1].setText("X");
        value = dev.getValue(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_2);
        if (value >= 0 && value <= 9)
            digitViews[idx][1].setText(Long.toString(value));

        digitViews[idx][2].setText("X");
        value = dev.getValue(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_3);
        if (value >= 0 && value <= 9)
            digitViews[idx][2].setText(Long.toString(value));

        digitViews[idx][3].setText("X");
        value = dev.getValue(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_4);
        if (value >= 0 && value <= 9)
            digitViews[idx][3].setText(Long.toString(value));

        return convertView;
    }

    /**
     * Reads the row's four digits and maps each to the DisplayChar at that ordinal, so digit 7
     * gives values()[7]. The four characters are then sent to the device at displayIdx of the
     * current list.
     */
    private void writePrices(int displayIdx) {
        try {
            int them = Integer.parseInt(digitViews[displayIdx][0].getText().toString());
            int dec = Integer.parseInt(digitViews[displayIdx][1].getText().toString());
            int cts = Integer.parseInt(digitViews[displayIdx][2].getText().toString());
            int duc = Integer.parseInt(digitViews[displayIdx][3].getText().toString());

            sendPrices(devices.get(displayIdx),
                    DisplayChar.values()[them], DisplayChar.values()[dec],
                    DisplayChar.values()[cts], DisplayChar.values()[duc]);
        }
        catch (NumberFormatException e) { }
        // Cleared whether or not the send happened, so the next click on this display starts a
        // fresh countdown.
        repeating[displayIdx] = false;
    }

    private void sendPrices(Device device, DisplayChar  them, DisplayChar dec, DisplayChar cts, DisplayChar duc) {
        // Builds a two-byte command and an 11-byte data block and hands them to the transmitter
        // with the device's address.
        BlockCipher.BytePair cmdPair = new BlockCipher.BytePair();
        // cmd
        byte cmd = 0x00;
        // The two ORs leave the command byte at 0xFC, and param ends as 0xB0.
        cmd |= 0x3c; // 0b00111100
        cmd |= 0xc0; // 0b11000000
        byte param = (byte)0x00;
        param |= 0xB0; // 0b10110000
        cmdPair.command = new byte[]{cmd, param};
        // data
        byte theData[] = new byte[11];
        // Byte 0 is 0x05, then bytes 1 to 8 alternate a character ordinal and 0x01 for the four
        // positions in order; bytes 9 and 10 stay 0.
        theData[0] = (byte)0x05;
        theData[1] = (byte)them.ordinal();
        theData[2] = (byte)0x01;
        theData[3] = (byte)dec.ordinal();
        theData[4] = (byte)0x01;
        theData[5] = (byte)cts.ordinal();
        theData[6] = (byte)0x01;
        theData[7] = (byte)duc.ordinal();
        theData[8] = (byte)0x01;
        cmdPair.data = theData;

        // The key major is cast to a byte, while the key minor and client id are passed as ints.
        byte crypt_kMajor = (byte)activity.getEosNetwork().getCryptoSettings().getKeyMajor();
        int crypt_kMinor = activity.getEosNetwork().getCryptoSettings().getKeyMinor();
        int crypt_client = activity.getEosNetwork().getCryptoSettings().getClientId();
        activity.getEosNetwork().getTransmitter().sendCommand(device.getAddress(),
                cmdPair,
                crypt_kMajor,
                crypt_kMinor,
                crypt_client);
        // Only a device whose update-conf value is 1 gets the sent characters copied into its
        // local configuration, so getView shows them on the next render; other devices keep their
        // stored values.
        if (device.getValue(DeviceConf.DEVICE_CONF_DIGITNET_TO_DIGITS_REQUEST_UPDATE_CONF) == 1) {
            // Store the written characters in the device configuration
            device.setValue(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_1, them.ordinal());
            device.setValue(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_2, dec.ordinal());
            device.setValue(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_3, cts.ordinal());
            device.setValue(DeviceConf.DEVICE_CONF_WRITEPRICES_CHAR_4, duc.ordinal());
        }
    }

}
