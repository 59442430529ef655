/*
 * Builds a fixed, ordered list of 21 Item entries that covers device identity, LED board details
 * and controller versions, all gated at UserLevel.BEVER. Plain label entries mark three groups.
 * Each entry that follows a label binds one info parameter from InfoParam or DeviceInfo to an
 * ItemType. Each call allocates a fresh array and fresh Item objects.
 */
package com.bellavex.eosmanager.manager.statistics4;

import com.bellavex.eosmanager.eos.config2.InfoParam;
import com.bellavex.eosmanager.eos.device4.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class DeviceInfoItems {


    /**
     * Returns the entries in display order by index. The braces after each new Item() are plain
     * nested blocks, not initializers, so they run immediately and each setter acts on the Item
     * just stored.
     */
    public static Item[] createDeviceInfoItems(){

        // The size must equal the highest index plus one. Indices 0 through 20 are all assigned,
        // so no slot is null, and adding an entry means raising this count.
        Item[] items = new Item[21];

        items[0] = new Item();{
            items[0].setLabel("Device");
        }

        items[1] = new Item();{
            items[1].setParameter(InfoParam.EOS_INFO_DEVICE_TYPE, ItemType.INFO_DEVICETYPE, UserLevel.BEVER);
        }

        items[2] = new Item();{
            // The company id is read along with the other device parameters but is typed
            // NO_VIEW_ITEM instead of an info display type.
            items[2].setParameter(InfoParam.EOS_INFO_COMPANY_ID, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        }

        items[3] = new Item();{
            items[3].setParameter(InfoParam.EOS_INFO_DEVICE_SERIAL_NR, ItemType.INFO_NORMAL, UserLevel.BEVER);

        }

        items[4] = new Item();{
            items[4].setLabel("Led board");
        }

        items[5] = new Item();{
            items[5].setParameter(DeviceInfo.INFO_MAX_OUTPUT_POWER_W, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }

        items[6] = new Item();{
            items[6].setParameter(DeviceInfo.INFO_NR_LEDS, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }

        items[7] = new Item();{
            items[7].setParameter(DeviceInfo.INFO_OPTIC_TYPE, ItemType.INFO_OPTICTYPE, UserLevel.BEVER);
        }

        items[8] = new Item();{
            items[8].setParameter(DeviceInfo.INFO_OPTIC_SYMMETRY, ItemType.INFO_SYMMETRY, UserLevel.BEVER);
        }

        items[9] = new Item();{
            items[9].setParameter(DeviceInfo.INFO_COLOR_TEMP, ItemType.INFO_COLORTEMP, UserLevel.BEVER);
        }

        items[10] = new Item();{
            items[10].setParameter(DeviceInfo.INFO_LED_TYPE, ItemType.INFO_LEDTYPE, UserLevel.BEVER);
        }

        items[11] = new Item();{
            items[11].setLabel("Controller");
        }

        items[12] = new Item();{
            items[12].setParameter(InfoParam.EOS_INFO_BOARD_ANTENNA_TYPE, ItemType.INFO_ANTENNATYPE, UserLevel.BEVER);
        }

        items[13] = new Item();{
            items[13].setParameter(DeviceInfo.INFO_PIR_TYPE, ItemType.INFO_PIRTYPE, UserLevel.BEVER);
        }

        items[14] = new Item();{
            // Version numbers are split into major and minor parameters. Each major entry carries
            // the version ItemType, and its minor entry follows at the next index as NO_VIEW_ITEM,
            // for the app, bootloader and SD versions alike.
            items[14].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MAYOR, ItemType.INFO_VERSION_APP, UserLevel.BEVER);
        }

        items[15] = new Item();{
            items[15].setParameter(InfoParam.EOS_INFO_BOARD_APP_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        }

        items[16] = new Item();{
            items[16].setParameter(InfoParam.EOS_INFO_CORE_VERSION, ItemType.INFO_NORMAL, UserLevel.BEVER);
        }

        items[17] = new Item();{
            items[17].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MAYOR, ItemType.INFO_VERSION_BL, UserLevel.BEVER);
        }

        items[18] = new Item();{
            items[18].setParameter(InfoParam.EOS_INFO_BOARD_BL_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        }

        items[19] = new Item();{
            items[19].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MAYOR, ItemType.INFO_VERSION_SD, UserLevel.BEVER);
        }

        items[20] = new Item();{
            items[20].setParameter(InfoParam.EOS_INFO_BOARD_SD_VERSION_MINOR, ItemType.NO_VIEW_ITEM, UserLevel.BEVER);
        }

        int foo = items.length;

        return items;

    }

}
