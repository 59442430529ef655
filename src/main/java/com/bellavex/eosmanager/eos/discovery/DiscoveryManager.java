/*
 * Runs one timed search at a time: startSearch resets the collected replies, broadcasts a presence
 * request, shows a progress dialog and schedules searchEnd after the search time. While the search
 * flag is set, onPresence files each reply by network and device id. When the timer fires,
 * onSearchFinished chooses between a toast, the network-id dialog for network 0, direct
 * authorization of a single network, or a network picker whose choice returns through
 * onNetworkSelected. Every route ends in authorizeNetwork, which registers that network's devices
 * and hands their ids to the sensor receiver.
 */
package com.bellavex.eosmanager.eos.discovery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.LongSparseArray;
import android.util.SparseArray;
import android.widget.Toast;

import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.EosPacketDispatcher;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.upload.BlockCipher;
import com.bellavex.eosmanager.manager.EosManagerMainActivity;
import com.bellavex.eosmanager.manager.dialog.NetworkIdDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Searches for EOS devices: a presence request goes out to all devices, and the replies that come
 * in during the search time are collected per network. Devices of one network are listed and
 * authorized; when several networks answer, the user picks one from the discovered networks;
 * devices in no network (network 0) get the network id the user picks.
 */
public class DiscoveryManager implements DiscoverListAdapter.NetworkSelectListener {

    /**
     * One device's presence reply: family (version), type code, map id (deviceId) and the rest of
     * what the device reported.
     */
    public static class Entry {
        public int version;
        public int type;
        public int deviceId;
        public int network;
        public int group;
        public byte[] scanData;
        public byte[] status;
    }

    private EosManagerMainActivity activity;
    private EosConnectionManager eos;
    /**
     * Set by startSearch and cleared only by searchEnd; while true, further startSearch calls are
     * ignored and onPresence collects replies.
     */
    private boolean searching = false;
    /**
     * Kept per search, so an automatic search that finds nothing ends without a toast.
     */
    private boolean automatic = false;
    /**
     * Keyed by network number, then by device id; a second reply from the same device in the same
     * network overwrites the first. startSearch swaps in a new map, so a map taken earlier from
     * getNetworks keeps the old results.
     */
    private SparseArray<LongSparseArray<Entry>> networks = new SparseArray<>();
    /**
     * Created without a Looper argument, so it posts searchEnd to the looper of the thread that
     * constructed this manager.
     */
    private Handler handler = new Handler();
    private ProgressDialog progressDialog;
    private AlertDialog networkDialog;

    private Runnable searchEnd = new Runnable() {
        @Override
        public void run() {
            searching = false;
            if (progressDialog != null) progressDialog.dismiss();
            onSearchFinished();
        }
    };

    public DiscoveryManager(EosManagerMainActivity activity, EosConnectionManager eos) {
        this.activity = activity;
        this.eos = eos;
    }

    public boolean isSearching() {
        return searching;
    }

    public SparseArray<LongSparseArray<Entry>> getNetworks() {
        return networks;
    }

    public void startSearch(boolean automatic) {
        if (searching) {
            return;
        }
        searching = true;
        this.automatic = automatic;
        networks = new SparseArray<>();

        long broadcastId = ValueConverter.bytesToLong(BlockCipher.FILLER_BYTES);
        eos.getConnector().sendPresenceRequest(broadcastId, eos.getPresenceState().getDiscoverHops(), eos.getPresenceState().getAuthTimeMsAuth(), eos.getPresenceState().getMinTimeAfterAuth(), 0, 0);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("Searching for EOS devices...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Search time is in seconds; e.g. 5 becomes a 5000 ms delay, computed as a long through
        // the 1000L factor.
        handler.postDelayed(searchEnd, eos.getPresenceState().getSearchTime() * 1000L);
    }

    /**
     * A presence reply: collected while searching; a device already listed gets its new scan data.
     */
    public void onPresence(long id, byte[] payload) {
        Entry e = new Entry();
        e.type = ValueConverter.toUnsigned(payload[EosPacketDispatcher.PRESENCE_TYPE]);
        e.version = ValueConverter.toUnsigned(payload[EosPacketDispatcher.PRESENCE_FAMILY]);
        e.network = ValueConverter.toUnsigned(payload[EosPacketDispatcher.PRESENCE_NETWORK]);
        e.group = ValueConverter.toUnsigned(payload[EosPacketDispatcher.PRESENCE_GROUP]);
        e.scanData = Arrays.copyOfRange(payload, EosPacketDispatcher.PRESENCE_SCAN_DATA, EosPacketDispatcher.PRESENCE_SCAN_DATA + 4);
        e.status = Arrays.copyOfRange(payload, EosPacketDispatcher.PRESENCE_STATUS, EosPacketDispatcher.PRESENCE_STATUS + 4);
        // The map id is little-endian in status bytes 2 and 3; e.g. 0x34 then 0x12 gives 0x1234 =
        // 4660.
        e.deviceId = ValueConverter.toUnsigned(e.status[2]) + (ValueConverter.toUnsigned(e.status[3]) << 8);

        if (searching) {
            LongSparseArray<Entry> entries = networks.get(e.network);
            if (entries == null) {
                entries = new LongSparseArray<>();
                networks.put(e.network, entries);
            }
            entries.put(id, e);
        }
        // Runs even outside a search, so a device already in the registry gets fresh scan data
        // from any reply; new devices enter the registry only through authorizeNetwork.
        if (eos.getDeviceRegistry().getDevice(id) != null) {
            eos.getDeviceRegistry().addOrUpdateDevice(e.type, id, e.version, e.scanData, null, e.status, e.group, e.network);
        }
    }

    private void onSearchFinished() {
        if (networks.size() == 0) {
            if (!automatic) {
                Toast.makeText(activity, "No EOS devices found", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // Network 0 is handled before all others, even when other networks answered too; those are
        // left waiting, and only cancel runs this choice again.
        if (networks.get(0) != null) {
            // Devices without a network first get one from the user.
            new NetworkIdDialog().show(activity.getFragmentManager(), "NetworkIdDialog");
            return;
        }
        if (networks.size() == 1) {
            // A single network needs no choice; -1 is the auth mode that every numbered network is
            // authorized with.
            authorizeNetwork(networks.keyAt(0), (byte) -1);
            return;
        }
        DiscoverListAdapter adapter = new DiscoverListAdapter(activity, networks);
        adapter.setSelectListener(this);
        networkDialog = new AlertDialog.Builder(activity)
                .setTitle("Select EOS network")
                .setAdapter(adapter, null)
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onNetworkSelected(int networkId) {
        if (networkDialog != null) networkDialog.dismiss();
        authorizeNetwork(networkId, (byte) -1);
    }

    /**
     * The network id chosen for the devices that are in no network yet.
     */
    public void setNetworkId(byte networkId) {
        // The chosen id reaches startAuthorization in the auth-mode slot, where numbered networks
        // pass -1; the registry entries keep network 0 as reported.
        authorizeNetwork(0, networkId);
    }

    public void cancel() {
        // Dropping the unnumbered devices and rerunning the choice lets the other networks
        // proceed; e.g. with networks 0 and 3, network 3 is then authorized directly. With nothing
        // left, nothing happens.
        networks.remove(0);
        if (networks.size() > 0) {
            onSearchFinished();
        }
    }

    private void authorizeNetwork(int network, byte authMode) {
        LongSparseArray<Entry> entries = networks.get(network);
        // A network missing from the latest search results is a no-op.
        if (entries == null) {
            return;
        }
        ArrayList<Long> ids = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.valueAt(i);
            long id = entries.keyAt(i);
            eos.getDeviceRegistry().addOrUpdateDevice(e.type, id, e.version, e.scanData, null, e.status, e.group, e.network);
            ids.add(id);
        }
        // Ids go in the key order of the LongSparseArray, which is ascending by device id.
        eos.getSensorReceiver().startAuthorization(ids, authMode);
    }
}
