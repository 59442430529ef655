/*
 * Builds the 47-entry item array for the input configuration list, written in display order into
 * pre-made Item slots. Each setLabel call makes a heading, and the setParameter calls after it are
 * the settings grouped under that heading. Each setting gets an ItemType and a UserLevel, and the
 * level is EXPERT for every entry here. Most settings come from BridgeMultipleIOSecondGenSetting,
 * while the EOS compatibility and Authentication groups use ConfigParam.
 */
package com.bellavex.eosmanager.manager.status;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.device.BridgeMultipleIOSecondGenSetting;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items;

public class InputConfigItems {

  public static Items.Item[] createInputConfig() {
    // There are forty-seven empty slots, one per heading or setting written below. The array size
    // and the number of writes must change together, or the writes run past the end or leave
    // default Items unused.
    Items.Item[] configItems = {
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item(),
            new Items.Item()
    };

    // Index 0 is written directly and each later line pre-increments, so itemCount always names
    // the slot just filled. A post-increment on the later lines would write index 0 twice and
    // leave the last slot unfilled.
    int itemCount = 0;
    // Digital input 0 occupies indices 0 to 5: a heading, its HOPCOUNT setting, a second heading,
    // then the LIGHT_TYPE, LEVEL_SETTO_PRIO and LEVEL_TYPE settings.
    configItems[itemCount].setLabel("Input 0: Inform behaviour");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_HOPCOUNT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setLabel("Input 0: Response type");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LIGHT_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LEVEL_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN0_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

    // Input 1 and the neutral block below repeat the same six-entry pattern as input 0, at indices
    // 6 to 11 and 12 to 17.
    configItems[++itemCount].setLabel("Input 1: Inform behaviour");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_HOPCOUNT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setLabel("Input 1: Response type");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LIGHT_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LEVEL_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_DIGITALIN1_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

    configItems[++itemCount].setLabel("Neutral: Inform behaviour");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_HOPCOUNT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setLabel("Neutral: Response type");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_LIGHT_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_LEVEL_SETTO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_NEUTRAL_LEVEL_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);

    // Indices 19 to 24 hold six TIME_SEC delays under the heading at index 18, one for each of IN0
    // to IN4 and one for neutral.
    configItems[++itemCount].setLabel("Reporting delays");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN0_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN1_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN2_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN3_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_REPORT_DELAY_TRIGGER_IN4_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_REPORT_DELAY_TRIGGER_NEUTRAL_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);

    // The fallback group spans indices 25 to 31. It holds a BOOLEAN_ITEM switch, a TIME_SEC delay,
    // priority and type settings, and a value typed NP_AMOUNT0_100 rather than the 0 to 20 amount
    // used elsewhere. It ends with a length typed TIME_MIN.
    configItems[++itemCount].setLabel("Emergency fallback response (all inputs)");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_FALLBACK_START, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_FALLBACK_START_AFTER_TIME_S, Items.ItemType.TIME_SEC, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_FALLBACK_INFO_PRIO, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_FALLBACK_TYPE, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_FALLBACK_VALUE, Items.ItemType.NP_AMOUNT0_100, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_FALLBACK_LENGTH_MIN, Items.ItemType.TIME_MIN, UserLevel.EXPERT);

    // The analog input group, at indices 32 to 36, mixes two BOOLEAN_ITEM flags with two
    // NP_AMOUNT0_20 settings.
    configItems[++itemCount].setLabel("Analog input dimming");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_REPORT_HOPCOUNT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_ERROR_ON_WRONG_PERC, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_ERROR_OUTPUT, Items.ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_ANALOGIN_ERROR_HIGH_ON_ERROR, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

    // The compatibility settings come from ConfigParam, and each one's item type matches the unit
    // in its constant's suffix: 100 ms, minutes and 10 ms.
    configItems[++itemCount].setLabel("EOS compatibility");
    configItems[++itemCount].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, Items.ItemType.NP_TIME100MS, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, Items.ItemType.TIME_MIN, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(ConfigParam.EOS_CONF_CONNECT_BLE_BROADCAST_ADVERTISEMENT_INTERVAL_10MS, Items.ItemType.NP_TIME10MS, UserLevel.EXPERT);

    // A heading followed by a single BOOLEAN_ITEM, at indices 41 and 42.
    configItems[++itemCount].setLabel("Authentication");
    configItems[++itemCount].setParameter(ConfigParam.EOS_CONF_AUTH_FIXED_CHALLENGE, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

    // Cancel flags exist for inputs 2, 3 and 4 only, and they fill the last three slots, 44 to 46.
    configItems[++itemCount].setLabel("Input cancelling");
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN2_ALLOWED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN3_ALLOWED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
    configItems[++itemCount].setParameter(BridgeMultipleIOSecondGenSetting.DEVICE_CONF_CANCEL_DIGITALIN4_ALLOWED, Items.ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);

    // The last write lands at index 46, so itemCount equals length - 1 = 46 when the write count
    // and the array size agree. The check runs only with assertions enabled.
    assert (itemCount == configItems.length - 1);

    return configItems;
  }
}
