/*
 * Pins down the rules the EOS jobs rely on, using the same EosHost setup as the job tests.
 * Authorization tests vary the key, cipher and first-generation packet layouts. Read and write
 * tests let retries run out and compare heard-message counts with getTriesDownload. Group tests
 * check the device's bitmap after add and remove. Ranking and compatibility tests set each
 * device's rssi and check the rank text and which radio gets the GATT connection.
 */
package com.bellavex.eosmanager.eos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.param2.DeviceSetting;
import com.bellavex.eosmanager.eos.device5.Device;
import com.bellavex.eosmanager.eos.device5.DeviceType;
import com.bellavex.eosmanager.eos.field.param.eos.EosConfig;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.InfoParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.upload.MessageType;
import com.bellavex.eosmanager.host.EosDeviceStandIn;
import com.bellavex.eosmanager.host.EosHost;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The rules the EOS jobs rest on: authorization outcomes, the read and write retry and failure
 * paths, group bitmaps, signal-strength ranking and the choice of the GATT relay.
 */
public class EosRulesTest extends EosHost {

    @Test
    public void authorization_refusedKeyAndForeignCipherLeaveDevicesOut() {
        EosDeviceStandIn.Device good = luci(1001, 5);
        // A device that expects another user's key refuses the app's proof.
        EosDeviceStandIn otherUser = new EosDeviceStandIn(COMPANY, CIPHER_KEY, new byte[]{9, 9, 9, 9});
        // Same company and cipher key as the app, but a different authorization key.
        EosDeviceStandIn.Device wrongKey = otherUser.add(DeviceType.BEVER_LUCI_SECOND_GEN, 1002, 5);
        // A device enciphering with another network's key is not heard at all.
        EosDeviceStandIn foreign = new EosDeviceStandIn(COMPANY, new int[]{1, 2, 3, 4}, AUTH_KEY);
        // Same authorization key but a different cipher key, so the app cannot read this device's
        // packets at all.
        foreign.add(DeviceType.BEVER_LUCI_SECOND_GEN, 3001, 5);

        openAndAuthorize();

        assertTrue(eos().getDeviceRegistry().getDevice(good.id).isAuthorized());
        assertNull(eos().getDeviceRegistry().getDevice(3001));
        Device refused = eos().getDeviceRegistry().getDevice(wrongKey.id);
        assertFalse(refused.isAuthorized());
        // Status 2 marks a refusal, not a device that simply never answered.
        assertEquals(2, refused.getAuthorizationStatus());
        assertTrue(wrongKey.refused);
        // Status 2 ends the attempt: no more authorization rounds for it.
        int requests = wrongKey.heardCount(MessageType.REQUEST_TO_AUTHORIZE);
        run(30_000);
        // The REQUEST_TO_AUTHORIZE count is the same after another 30_000 as it was before it.
        assertEquals(requests, wrongKey.heardCount(MessageType.REQUEST_TO_AUTHORIZE));
        otherUser.stop();
        foreign.stop();
    }

    @Test
    public void authorization_firstGenerationLayoutsStoreSettingsAndGroups() {
        // Packet version 1: groups and config; version 0: config and stats.
        EosDeviceStandIn.Device luci = standIn.add(DeviceType.BEVER_LUCI_FIRST_GEN, 1001, 5)
                .set(EosConf.CONF_POWER_LEVEL_PERC, 72).set(EosConf.CONF_MOTION_OWN_PIR_USED, 1)
                .set(EosConf.CONF_MOTION_DIM_PERC, 30).set(EosConf.CONF_LIGHT_OWN_DLS_USED, 0)
                .set(EosConf.CONF_MOTION_TIME_TO_DIM_S, 600).set(EosConf.CONF_DEVICE_PART_OF_GROUPS, 1L << 4);
        // Tells this device which of its parameters carries the group bitmap, here 1 << 4 = 16
        // (group 4).
        luci.groupsParameter = EosConf.CONF_DEVICE_PART_OF_GROUPS;
        EosDeviceStandIn.Device ambiente = standIn.add(DeviceType.BEVER_AMBIENTE_FIRST_GEN, 1002, 5)
                .set(ConfigParameter.CONF_POWER_LEVEL_PERC, 56).set(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED, 0)
                .set(ConfigParameter.CONF_MOTION_DIM_PERC, 40).set(ConfigParameter.CONF_LIGHT_OWN_DLS_USED, 1)
                .set(ConfigParameter.CONF_MOTION_TIME_TO_DIM_S, 1200)
                .set(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL, 10000).set(InfoParameter.INFO_MAX_OUTPUT_POWER_W, 52);
        // Ambiente uses packet version 0, so its authorization packet carries config and stats but
        // no groups.
        ambiente.packetVersion = 0;
        openAndAuthorize();

        Device l = eos().getDeviceRegistry().getDevice(1001);
        assertTrue(l.isAuthorized());
        assertEquals(Arrays.asList(72L, 1L, 30L, 0L, 600L), Arrays.asList(l.getValue(EosConf.CONF_POWER_LEVEL_PERC), l.getValue(EosConf.CONF_MOTION_OWN_PIR_USED),
                l.getValue(EosConf.CONF_MOTION_DIM_PERC), l.getValue(EosConf.CONF_LIGHT_OWN_DLS_USED), l.getValue(EosConf.CONF_MOTION_TIME_TO_DIM_S)));
        assertTrue(eos().getGroupManager().findGroup(4).getDeviceIds().contains(1001L));
        Device a = eos().getDeviceRegistry().getDevice(1002);
        assertTrue(a.isAuthorized());
        assertEquals(Arrays.asList(56L, 0L, 40L, 1L, 1200L, 10000L, 52L), Arrays.asList(a.getValue(ConfigParameter.CONF_POWER_LEVEL_PERC),
                a.getValue(ConfigParameter.CONF_MOTION_EXTERNAL_GROUPS_USED), a.getValue(ConfigParameter.CONF_MOTION_DIM_PERC),
                a.getValue(ConfigParameter.CONF_LIGHT_OWN_DLS_USED), a.getValue(ConfigParameter.CONF_MOTION_TIME_TO_DIM_S),
                a.getValue(StatKey.STAT_AVERAGE_OUTPUT_KWH_TOTAL), a.getValue(InfoParameter.INFO_MAX_OUTPUT_POWER_W)));

        // Adding to a group writes the groups it reported plus the new one.
        eos().getGroupManager().addDevicesToGroup(new ArrayList<>(Arrays.asList(l)), true, 9);
        run(10_000);
        // Group 4 from authorization plus group 9: 16 | 512 = 528.
        assertEquals((1L << 4) | (1L << 9), (long) luci.get(EosConf.CONF_DEVICE_PART_OF_GROUPS));
    }

    @Test
    public void reading_unansweredItemsFailAfterTheDownloadTries() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        luci(1002, 5);
        openAndAuthorize();
        // Counted from here, so that authorization traffic is left out of the retry count.
        int before = a.heardCount(MessageType.REQUEST_TO_BROADCAST_ITEM_BITSTRING);

        // The stand-in has no such item, so it never answers for it; the other device has it.
        standIn.getDevices().get(1).set(DeviceSetting.CONF_FADE_IN_SPEED_DS, 4);
        Reading reading = new Reading();
        eos().getSyncManager().start(eos().getDeviceRegistry().getDevices(), params(DeviceSetting.CONF_FADE_IN_SPEED_DS), activity, eos(), reading, false);
        run(120_000);

        assertFalse(reading.done);
        assertEquals(Arrays.asList(1001L), reading.failed);
        // The device was asked exactly as many times as the download tries allow: once per try, no
        // more and no fewer.
        assertEquals(eos().getPresenceState().getTriesDownload(), a.heardCount(MessageType.REQUEST_TO_BROADCAST_ITEM_BITSTRING) - before);
        // One device's failure does not throw away the value the other device sent.
        assertEquals(4, eos().getDeviceRegistry().getDevice(1002).getValue(DeviceSetting.CONF_FADE_IN_SPEED_DS));
    }

    @Test
    public void writing_aDeviceThatStoppedAnsweringIsReportedFailed() {
        EosDeviceStandIn.Device a = luci(1001, 5);
        EosDeviceStandIn.Device b = luci(1002, 5);
        openAndAuthorize();
        // From here on device 1001 stops answering, though the app still takes it as authorized.
        a.authorized = false;

        Writing writing = new Writing();
        eos().getUploadManager().start(eos().getDeviceRegistry().getDevices(), params(DeviceSetting.CONF_POWER_LEVEL_PERC),
                new ArrayList<>(Arrays.asList(20L)), writing, activity, eos());
        run(180_000);

        // complete stays null while 1001 fails, and the write still goes to 1002.
        assertNull(writing.complete);
        assertEquals(Arrays.asList(1001L), writing.failed);
        assertEquals(80L, (long) a.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
        assertEquals(20L, (long) b.get(DeviceSetting.CONF_POWER_LEVEL_PERC));
    }

    @Test
    public void writing_packsTwoAndFourByteItemsFourSlotsAPacket() {
        EosDeviceStandIn.Device a = luci(1001, 5)
                .set(DeviceSetting.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, 0)
                .set(DeviceSetting.CONF_FADE_IN_SPEED_DS, 1)
                .set(DeviceSetting.CONF_FADE_OUT_SPEED_DS, 1);
        // The extra items start at values that differ from those written below.
        openAndAuthorize();
        int before = a.heardCount(MessageType.REQUEST_TO_WRITE_ITEMS);

        Writing writing = new Writing();
        eos().getUploadManager().start(eos().getDeviceRegistry().getDevices(),
                params(DeviceSetting.CONF_POWER_LEVEL_PERC, DeviceSetting.CONF_STAT_BROADCAST_TARGET_DEVICE_ID, DeviceSetting.CONF_MOTION_TIME_TO_DIM_S,
                        DeviceSetting.CONF_FADE_IN_SPEED_DS, DeviceSetting.CONF_FADE_OUT_SPEED_DS),
                new ArrayList<>(Arrays.asList(42L, 0x12345678L, 600L, 7L, 9L)), writing, activity, eos());
        run(60_000);

        assertNotNull(writing.complete);
        // 1 + 2 + 1 slots fill the first packet, the last two items the second.
        assertEquals(2, a.heardCount(MessageType.REQUEST_TO_WRITE_ITEMS) - before);
        // 0x12345678 fills all four bytes, so a write cut down to two bytes would show up both on
        // the device and in the app's registry.
        assertEquals(0x12345678L, (long) a.get(DeviceSetting.CONF_STAT_BROADCAST_TARGET_DEVICE_ID));
        assertEquals(600L, (long) a.get(DeviceSetting.CONF_MOTION_TIME_TO_DIM_S));
        assertEquals(9L, (long) a.get(DeviceSetting.CONF_FADE_OUT_SPEED_DS));
        assertEquals(0x12345678L, eos().getDeviceRegistry().getDevice(1001).getValue(DeviceSetting.CONF_STAT_BROADCAST_TARGET_DEVICE_ID));
    }

    @Test
    public void groups_bitmapFollowsAddAndRemove() {
        // The device starts in group 7, bitmap 1 << 7 = 128.
        EosDeviceStandIn.Device a = luci(1001, 5).set(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS, 1L << 7);
        openAndAuthorize();
        // The group the device reported at authorization is listed.
        assertTrue(eos().getGroupManager().findGroup(7).getDeviceIds().contains(1001L));

        ArrayList<Device> one = new ArrayList<>(eos().getDeviceRegistry().getDevices());
        eos().getGroupManager().addDevicesToGroup(one, true, 30);
        run(10_000);
        // Adding group 30 keeps group 7: 128 | 1073741824.
        assertEquals((1L << 7) | (1L << 30), (long) a.get(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS));

        eos().getGroupManager().removeFromGroup(true, 7, 1001);
        run(10_000);
        // Removing group 7 clears only its bit, leaving 1 << 30.
        assertEquals(1L << 30, (long) a.get(ConfigParam.EOS_CONF_DEVICE_PART_OF_GROUPS));
        // An emptied group leaves the list.
        assertNull(eos().getGroupManager().findGroup(7));
    }

    @Test
    public void groups_firstGenerationBitmapFollowsAddAndRemove() {
        EosDeviceStandIn.Device rgb = standIn.add(DeviceType.BEVER_RGB_LUCI_FIRST_GEN, 1001, 5)
                .set(EosConfig.CONF_DEVICE_PART_OF_GROUPS, 1L << 4);
        // Packet version 1 carries groups, and the bitmap lives in EosConfig's parameter rather
        // than in the second-generation ones.
        rgb.packetVersion = 1;
        openAndAuthorize();
        Reading reading = new Reading();
        // The read loads the device's current bitmap (16) into the app before any group change is
        // written.
        eos().getSyncManager().start(eos().getDeviceRegistry().getDevices(), params(EosConfig.CONF_DEVICE_PART_OF_GROUPS), activity, eos(), reading, false);
        run(30_000);

        eos().getGroupManager().addDevicesToGroup(eos().getDeviceRegistry().getDevices(), true, 9);
        run(10_000);
        // Group 4 (16) plus group 9 (512) gives 528; removing group 9 brings it back to 16.
        assertEquals((1L << 4) | (1L << 9), (long) rgb.get(EosConfig.CONF_DEVICE_PART_OF_GROUPS));
        eos().getGroupManager().removeFromGroup(true, 9, 1001);
        run(10_000);
        assertEquals(1L << 4, (long) rgb.get(EosConfig.CONF_DEVICE_PART_OF_GROUPS));
    }

    @Test
    public void ranking_strongestSignalRanksFirst() {
        // -45 dBm is the stronger signal, so 1002 must rank above 1001.
        luci(1001, 5).rssi = -80;
        luci(1002, 5).rssi = -45;
        openAndAuthorize();

        eos().getDeviceRegistry().refreshRanks();

        assertEquals("1", rank(1002));
        assertEquals("2", rank(1001));
    }

    private String rank(long id) {
        // The rank is shown as text in the second child of the device's view.
        return ((TextView) ((ViewGroup) eos().getDeviceRegistry().getDevice(id).getView()).getChildAt(1)).getText().toString();
    }

    @Test
    public void compatibility_connectsToTheStrongestDevice() {
        EosDeviceStandIn.Device far = luci(1001, 5);
        EosDeviceStandIn.Device near = luci(1002, 5);
        // near is 17 dB stronger than far.
        far.rssi = -58;
        near.rssi = -41;
        open(0);
        standIn.beacon();
        run(15_000);

        // Exactly one GATT connection, and only to the stronger device.
        assertEquals(1, shadowOf(near.radio).getBluetoothGatts().size());
        assertEquals(0, shadowOf(far.radio).getBluetoothGatts().size());
    }
}
