/*
 * Checks the item tables of the settings pages row by row. Each row's type, label, parameter, user
 * level, icon and size must sit where the pages read them. The getter names do not match what they
 * hold, so the asserts pin down which getter carries which value.
 */
package com.bellavex.eosmanager.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bellavex.eosmanager.R;
import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.info.eosinfo.DefaultSettings;
import com.bellavex.eosmanager.manager.item.communication.DefaultConfig;
import com.bellavex.eosmanager.manager.items.detail.DeviceInfoItems;
import com.bellavex.eosmanager.manager.items.status.NetworkStatusItems;
import com.bellavex.eosmanager.manager.items3.Items;

import org.junit.Test;

/**
 * The item tables build their rows through setter names of their own; each row must come out as
 * setParameter / setLabel make it, since the settings pages read the type, level and icon from it.
 */
public class ItemTableTest {

    @Test
    public void tableRowsCarryTheirParameterIconAndTitles() {
        // FLO / PIR primary page: rows written with configure(...)
        Items.Item[] status = NetworkStatusItems.createItems();
        // Row 0 of the status table is a header labelled EOS, and row 1 is the network id row.
        assertEquals(Items.ItemType.HEADER_ITEM, status[0].getItemType());
        assertEquals("EOS", status[0].getLabel());
        Items.Item networkId = status[1];
        assertSame(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID, networkId.getParameter());
        assertEquals(Items.ItemType.NP_NETWORKID, networkId.getItemType());
        // getSeries holds the user level, getSubIndex the icon drawable and getIndex the
        // parameter's size. A row written through configure(...) must fill all three.
        assertEquals(UserLevel.BASIC, networkId.getSeries());
        assertEquals(R.drawable.network_identifier_icon, networkId.getSubIndex());
        assertEquals(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID.getSize(), networkId.getIndex());
        assertEquals(ConfigParam.EOS_CONF_DEVICE_NETWORK_ID.getLabel(), networkId.getLabel());

        // FLO quaternary page: section titles written with initTitle(...)
        Items.Item[] defaults = DefaultSettings.getDefaultSettings();
        // Row 5 of the defaults is a section title with no parameter, and row 6, the first entry
        // under it, is a seconds field.
        assertEquals(Items.ItemType.HEADER_ITEM, defaults[5].getType());
        assertEquals("Internal DLS behaviour", defaults[5].getLabel());
        assertNull(defaults[5].getParameter());
        assertEquals(Items.ItemType.TIME_SEC, defaults[6].getType());
    }

    @Test
    public void appVersionReadsItsMinorAndSecondsAreEditedAsSeconds() {
        // the version row shows MAYOR.(next index), so the hidden row after it must read MINOR
        Items.Item[] info = DeviceInfoItems.createItems();
        // Rows 5 and 6 must be MAYOR and then MINOR, in that order and adjacent.
        assertSame(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, info[5].getParameter());
        assertSame(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, info[6].getParameter());

        Items.Item[] config = DefaultConfig.buildParameters();
        // Row 15 of the default config must hold the PIR minimum time between informing groups and
        // be edited as seconds.
        assertSame(ConfigParameter.CONF_DIGITALIN_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC, config[15].getParameter());
        assertEquals(Items.ItemType.TIME_SEC, config[15].getType());
    }
}
