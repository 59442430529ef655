/*
 * Keeps an in-memory list of device groups sorted by group id and mirrors each membership change
 * into the device's own group bitmap parameter. addToGroup and removeFromGroup first update the
 * list, then re-sort it and refresh the connection's devices. For groups 1 to 30 they then set or
 * clear one bit in the bitmap parameter, which differs by device type. They optionally queue a
 * write of that bitmap to the device and store it in DeviceTable. informDevices adds several
 * devices at once and, when writes were queued, shows a progress dialog that polls the connector's
 * queue until it drains.
 */
package com.bellavex.eosmanager.eos.device5;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.bellavex.eosmanager.eos.EosConnectionManager;
import com.bellavex.eosmanager.eos.codec.ValueConverter;
import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.stats.ConfigKey;
import com.bellavex.eosmanager.eos.c.a.stat.EosConfigParams;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.field.param.eos.EosConfig;
import com.bellavex.eosmanager.misc.database.DeviceTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Shared state: the group list used by every lookup, and the dialog, device count and handler that
 * only informDevices and progressUpdater use together.
 */
public class GroupManager {

    /**
     * Created only in informDevices, and progressUpdater is posted only after that, so the
     * runnable never sees it unset on that path.
     */
    private ProgressDialog progressDialog;
    /**
     * Queue size captured right after informDevices queued its writes; it is the 100% baseline for
     * progressUpdater.
     */
    private int deviceCount = 0;
    private Activity activity;
    private EosConnectionManager connection;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs this object, so
     * progressUpdater runs on that thread and construction needs a Looper thread such as the UI
     * thread.
     */
    private Handler handler = new Handler();
    /**
     * Polls the connector queue every 100 ms and turns the remaining size into a percentage of
     * deviceCount, rescheduling itself until the queue is empty.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (connection.getConnector().queueSize() > 0) {
                // Progress is the share of the queue already drained: with deviceCount 40 and 10
                // items left, 100 - (10 / 40 * 100) = 75.
                progressDialog.setProgress((int) (100.0 - (((double) connection.getConnector().queueSize() / (double) deviceCount) * 100)));
                handler.postDelayed(progressUpdater, 100);
            } else {
                // Once the queue is empty it jumps to 100 and dismisses without reposting, which
                // ends the polling loop.
                progressDialog.setProgress(100);
                progressDialog.dismiss();
            }
        }
    };

    /**
     * Kept in ascending group id order by sortAndCommit after each change, so the index taken by
     * getGroup and getGroupValueAt follows that order rather than insertion order.
     */
    private ArrayList<DeviceGroup> groups = new ArrayList<>();

    /**
     * Orders groups by ascending id for Collections.sort in sortAndCommit.
     */
    private class GroupIdComparator implements Comparator<DeviceGroup> {
        @Override
        public int compare(DeviceGroup o1, DeviceGroup o2) {
            // Plain subtraction cannot overflow here because addToGroup only creates groups with
            // ids 1 to 31.
            return o1.getGroupId() - o2.getGroupId();
        }
    }

    /**
     * The activity is used only as the context of the progress dialog; the connection supplies the
     * device registry, connector and send settings.
     */
    public GroupManager(Activity activity, EosConnectionManager connection) {
        this.activity = activity;
        this.connection = connection;
    }

    /**
     * Returns the device id stored at the given position of the group's device id list.
     */
    private long getGroupValue(final DeviceGroup group, final int index) {
        return group.getDeviceIds().get(index);
    }

    /**
     * Re-sorting before the refresh keeps list indexes in id order for anything that reads the
     * groups while devices refresh.
     */
    private void sortAndCommit() {
        Collections.sort(groups, new GroupIdComparator());
        connection.refreshDevices();
    }

    /**
     * Two-level lookup: first the group at groupIndex in sorted order, then the device id at index
     * within it.
     */
    public long getGroupValueAt(final int groupIndex, final int index) {
        final DeviceGroup group = this.getGroup(groupIndex);
        return this.getGroupValue(group, index);
    }

    /**
     * Linear search by id; returns null when no group has it, for example after removeFromGroup
     * dropped an emptied group.
     */
    public DeviceGroup findGroup(final int groupId) {
        for (final DeviceGroup d : groups) {
            if (d.getGroupId() == groupId) {
                return d;
            }
        }

        return null;
    }

    /**
     * Replaces only the in-memory list; no device bitmap, device write or DeviceTable row changes,
     * and no refresh is triggered.
     */
    public void clearGroups() {
        groups = new ArrayList<>();
    }

    /**
     * Adds deviceId to group groupId, creating the group on first use. For groups 1 to 30 it also
     * sets the matching bit in the device's group bitmap, and when commit is true it queues a
     * write of that bitmap. The new bitmap is then stored in DeviceTable.
     */
    public void addToGroup(final boolean commit, final int groupId, long deviceId) {
        // Accepts ids 1 to 31 and silently ignores everything else, including 0 and negative ids.
        if (!((groupId >= 1 && groupId <= 30) || groupId == 31)) {
            return;
        }
        // At most one group per id exists, so the loop stops at the first match.
        boolean found = false;
        for (final DeviceGroup d : groups) {
            if (d.getGroupId() == groupId) {
                d.addDevice(deviceId);
                found = true;
                break;
            }
        }
        // Id 31 is the all-devices group; ids 1 to 30 get a numbered name, for example "Group 7".
        String groupName = (groupId == 31) ? "All Devices" : "Group " + groupId;
        // A group is created only here, so an id appears in the list only once it holds a device.
        if (found == false) {
            DeviceGroup g = new DeviceGroup(this.connection, groupId, groupName);
            g.addDevice(deviceId);
            groups.add(g);
        }

        // The list is sorted and refreshed before the device work, so the in-memory change holds
        // even for device types without a bitmap.
        sortAndCommit();
        // Group 31 has no bit in the device bitmap, so membership in it is kept only in the list.
        if (groupId == 31) {
            return;
        }

        // Both come from the connection's registry, looked up by the same id that was added to the
        // group.
        final DeviceType deviceType = this.connection.getDeviceRegistry().getDeviceType(deviceId);
        final Device targetDevice = this.connection.getDeviceRegistry().getDevice(deviceId);

        // Long.MAX_VALUE marks that no bitmap was computed; only cases that read a bitmap replace
        // it, and the final check skips DeviceTable otherwise.
        long bitMap = Long.MAX_VALUE;
        byte[] devicePartOfGroups;

        // Each device type keeps its bitmap under a parameter from its own parameter set, matching
        // getGroupParameter; the steps in each case are otherwise the same.
        switch (deviceType) {
            case BEVER_LUCI_FIRST_GEN: {
                // Reads the stored bitmap as bytes, sets the bit numbered groupId, then keeps the
                // new value both in bitMap and back on the device object, so local state changes
                // even when commit is false.
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(EosConf.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.setBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(EosConf.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                // Without commit only the local parameter and the table change; nothing is queued
                // to the device.
                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    // The same enum ordinal, cast to byte, is sent as both parameter and
                    // sub-parameter of the configuration write.
                    final byte parameter = (byte) EosConf.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) EosConf.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    // The bitmap goes out as two two-byte halves, bytes 0 and 1 then bytes 2 and
                    // 3, so toBytes must yield at least four bytes.
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    // Empty two-byte buffers passed along with the write; this method never reads
                    // them afterwards.
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    // Send mode, timeout, interval and retry count are read once from the presence
                    // state and reused for every repeated write.
                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    // The identical write is queued retry-count times with no check between sends;
                    // a count of 0 queues nothing, while the local bitmap and the table are still
                    // updated.
                    for (int i = 0; i < numberOfRetries; i++)
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                }
                break;
            }
            // These types keep no group bitmap, so bitMap stays at its sentinel and DeviceTable is
            // not touched.
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
            case BEVER_ELENA_FIRST_GEN:
            case UNKNOWN: {
                break;
            }
            // Same steps as above, using the bitmap parameter of the ConfigParameter set.
            case BEVER_AMBIENTE_FIRST_GEN: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(ConfigParameter.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.setBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(ConfigParameter.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) ConfigParameter.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) ConfigParameter.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++)
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                }
                break;
            }
            // Same steps, using the EosConfigParams parameter.
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(EosConfigParams.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.setBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(EosConfigParams.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) EosConfigParams.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) EosConfigParams.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++) {
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                    }
                }
                break;
            }
            // Same steps, using the ConfigKey parameter.
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(ConfigKey.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.setBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(ConfigKey.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) ConfigKey.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) ConfigKey.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++) {
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                    }
                }
                break;
            }
            // Same steps, using the EosConfig parameter.
            case BEVER_RGB_LUCI_FIRST_GEN: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(EosConfig.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.setBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);

                targetDevice.setParameter(EosConfig.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) EosConfig.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) EosConfig.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++) {
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                    }
                }
                break;
            }
            // Every type not named above falls back to the generic ConfigParam bitmap, so new
            // types get bitmap handling unless they are added to the no-bitmap cases.
            default: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.setBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();

                    for (int i = 0; i < numberOfRetries; i++) {
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                    }
                }
                break;
            }
        }

        // Stores the bitmap computed in the switch for this device, whether or not it was also
        // sent.
        if (bitMap != Long.MAX_VALUE) {
            DeviceTable.getInstance().setDeviceGroups(deviceId, bitMap);
        }
    }

    /**
     * Reverse of addToGroup: takes deviceId out of group groupId, drops the group once it is
     * empty, and for groups 1 to 30 clears the device's bit, queuing the write when commit is true
     * and storing the result.
     */
    public void removeFromGroup(final boolean commit, final int groupId, long deviceId) {
        // Same 1 to 31 range rule as addToGroup; other ids are ignored.
        if (!((groupId >= 1 && groupId <= 30) || groupId == 31)) {
            return;
        }
        // Records whether a group with this id existed in the list.
        boolean modifed = false;
        for (final DeviceGroup g : groups) {
            if (g.getGroupId() == groupId) {
                // An emptied group is removed so findGroup returns null for it and addToGroup
                // recreates it on next use.
                g.removeDevice(deviceId);
                if (g.count() == 0)
                    groups.remove(g);
                modifed = true;
                // Leaving the loop right after remove avoids continuing an iteration over a list
                // that was just changed, which would throw ConcurrentModificationException.
                break;
            }
        }
        // If no group with this id is in the list, the device bitmap, the device and DeviceTable
        // are left as they are.
        if (modifed == false)
            return;

        // Re-sort and refresh only after a real change; the early return above skips it.
        sortAndCommit();
        // Group 31 has no bit to clear, as in addToGroup.
        if (groupId == 31) {
            return;
        }

        // Same registry lookups as in addToGroup.
        final DeviceType deviceType = this.connection.getDeviceRegistry().getDeviceType(deviceId);
        final Device targetDevice = this.connection.getDeviceRegistry().getDevice(deviceId);

        // Same sentinel: only cases that compute a bitmap replace it.
        long bitMap = Long.MAX_VALUE;
        byte[] devicePartOfGroups;

        // The same types as in addToGroup; any type without its own case uses the generic
        // parameter set. Types without a group bitmap leave bitMap at its sentinel.
        switch (deviceType) {
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
            case BEVER_ELENA_FIRST_GEN:
            case UNKNOWN: {
                break;
            }
            // Reads the bitmap, clears the bit numbered groupId, and keeps the result locally
            // before any send, mirroring the set path of addToGroup.
            case BEVER_LUCI_FIRST_GEN: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(EosConf.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.clearBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(EosConf.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                // Same write as in addToGroup: two two-byte halves, ordinal as both parameter
                // bytes, repeated retry-count times.
                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) EosConf.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) EosConf.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++) {
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                    }
                }
                break;
            }
            // Same clear-and-send steps with the ConfigParameter bitmap.
            case BEVER_AMBIENTE_FIRST_GEN: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(ConfigParameter.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.clearBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(ConfigParameter.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) ConfigParameter.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) ConfigParameter.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++)
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                }
                break;
            }
            // Same steps with the EosConfigParams bitmap.
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(EosConfigParams.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.clearBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(EosConfigParams.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) EosConfigParams.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) EosConfigParams.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++) {
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                    }
                }
                break;
            }
            // Same steps with the EosConfig bitmap.
            case BEVER_RGB_LUCI_FIRST_GEN: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(EosConfig.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.clearBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(EosConfig.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) EosConfig.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) EosConfig.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++) {
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                    }
                }
                break;
            }
            // Same steps with the ConfigKey bitmap.
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(ConfigKey.CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.clearBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(ConfigKey.CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) ConfigKey.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) ConfigKey.CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++) {
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                    }
                }
                break;
            }
            // Generic fallback, as in addToGroup.
            default: {
                devicePartOfGroups = ValueConverter.toBytes(targetDevice.getParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS));
                ValueConverter.clearBit(devicePartOfGroups, groupId);
                bitMap = ValueConverter.toLong(devicePartOfGroups);
                targetDevice.setParameter(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, ValueConverter.toLong(devicePartOfGroups));

                if (commit && this.connection != null) {
                    final long deviceDestination = targetDevice.getAddress();
                    final EosCategory command = EosCategory.EOS_CONF;
                    final byte parameter = (byte) ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte subParameter = (byte) ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS.ordinal();
                    final byte lowValue[] = {devicePartOfGroups[0], devicePartOfGroups[1]};
                    final byte highValue[] = {devicePartOfGroups[2], devicePartOfGroups[3]};
                    final byte lowResult[] = new byte[2];
                    final byte highResult[] = new byte[2];

                    final int arg1 = connection.getPresenceState().getSendMode();
                    final int arg2 = connection.getPresenceState().getSendTimeout();
                    final int arg3 = connection.getPresenceState().getSendInterval();
                    final int numberOfRetries = connection.getPresenceState().getRetryCount();
                    for (int i = 0; i < numberOfRetries; i++) {
                        connection.getConnector().sendWriteItems(deviceDestination, command, parameter, subParameter, (byte) (-1), (byte) (-1), lowValue, highValue, lowResult, highResult, arg1, arg2, arg3);
                    }

                }
                break;
            }
        }

        // Stores the cleared bitmap for this device only when one was computed.
        if (bitMap != Long.MAX_VALUE) {
            DeviceTable.getInstance().setDeviceGroups(deviceId, bitMap);
        }
    }

    /**
     * The parameter that holds the group bitmap of a device of this type, as addToGroup and
     * removeFromGroup use it; null for the types that keep none.
     */
    public EosParameter getGroupParameter(final DeviceType deviceType) {
        // Any type not listed goes to the generic parameter, so the result is null only for the
        // four listed types; this mapping matches the switches in addToGroup and removeFromGroup.
        switch (deviceType) {
            case BEVER_LUCI_DEMO_SECOND_GEN:
            case BEVER_AMBIENTE_DEMO_SECOND_GEN:
            case BEVER_ELENA_FIRST_GEN:
            case UNKNOWN:
                return null;
            case BEVER_LUCI_FIRST_GEN:
                return EosConf.CONF_DEVICE_PART_OF_GROUPS;
            case BEVER_AMBIENTE_FIRST_GEN:
                return ConfigParameter.CONF_DEVICE_PART_OF_GROUPS;
            case BEVER_BRIDGE_SINGLEIN_FIRST_GEN:
                return EosConfigParams.CONF_DEVICE_PART_OF_GROUPS;
            case BEVER_BRIDGE_MULTIPLEIO_FIRST_GEN:
                return ConfigKey.CONF_DEVICE_PART_OF_GROUPS;
            case BEVER_RGB_LUCI_FIRST_GEN:
                return EosConfig.CONF_DEVICE_PART_OF_GROUPS;
            default:
                return ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS;
        }
    }

    /**
     * Counts groups that exist in the list, which are only those holding at least one device, plus
     * any left after clearGroups.
     */
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * Index into the id-sorted list, not a group id; findGroup looks up by id.
     */
    public DeviceGroup getGroup(final int index) {
        return groups.get(index);
    }

    /**
     * Adds each selected device to the target group, queuing bitmap writes when forAllOtherIsSet
     * is true, then shows progress while those writes leave the queue.
     */
    public void informDevices(final ArrayList<Device> selectedDevices, final boolean forAllOtherIsSet, final int targetGroupId) {
        // Each call re-sorts and refreshes, so n devices cause n refreshes.
        for (Device device : selectedDevices) {
            addToGroup(forAllOtherIsSet, targetGroupId, device.getAddress());
        }
        // The dialog is shown only when writes were requested and a connector exists to report
        // queue size.
        if (forAllOtherIsSet && this.connection != null && this.connection.getConnector() != null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Neither back nor outside touches close the dialog; only progressUpdater dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setTitle("Please wait..");
            progressDialog.setMessage("Informing all devices about the new group");
            // A null number format hides the numeric counter and leaves only the bar and
            // percentage.
            progressDialog.setProgressNumberFormat(null);
            progressDialog.setProgress(0);
            // Snapshot taken after all writes were queued, so progress measures how much of that
            // backlog has drained.
            deviceCount = this.connection.getConnector().queueSize();
            progressDialog.show();
            // Starts the polling loop after 100 ms; it stops itself once the queue is empty.
            handler.postDelayed(progressUpdater, 100);
        }
    }

    // The group operations under the names their callers use.
    public void updateGroup(final boolean commit, final int groupId, long deviceId) {
        // Same result as addToGroup with these arguments.
        addToGroup(commit, groupId, deviceId);
    }

    /**
     * Argument order differs from informDevices: commit comes second here and is passed as
     * forAllOtherIsSet.
     */
    public void addDevicesToGroup(final ArrayList<Device> selectedDevices, final boolean commit, final int targetGroupId) {
        informDevices(selectedDevices, commit, targetGroupId);
    }

    /**
     * Returns null when no group has this id, as findGroup does.
     */
    public DeviceGroup getGroupById(final int groupId) {
        return findGroup(groupId);
    }

    /**
     * Index into the id-sorted list, same as getGroup.
     */
    public DeviceGroup getGroupAt(final int index) {
        return getGroup(index);
    }

    /**
     * Same two-level lookup as getGroupValueAt: group by sorted position, then device id by
     * position in that group.
     */
    public long getDeviceId(final int groupIndex, final int index) {
        return getGroupValueAt(groupIndex, index);
    }
}
