/*
 * Builds the fixed list of entries for the configuration menu as a 20-slot array. Label-only
 * entries start groups of parameter entries, and each parameter entry pairs a SensorConfig or
 * ConfigParam constant with an ItemType and a UserLevel. The static buildItems method fills every
 * index in order and creates new Item objects on each call.
 */
package com.bellavex.eosmanager.manager.config.menu;

import com.bellavex.eosmanager.eos.config2.ConfigParam;
import com.bellavex.eosmanager.eos.light.SensorConfig;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigItems {
	/**
	 * Returns a new array on each call, and every parameter entry it creates is given
	 * UserLevel.EXPERT.
	 */
	public static Item[] buildItems(){
		// The length 20 must equal the highest index written plus one. An entry added at index 20
		// throws ArrayIndexOutOfBoundsException, and a larger length would leave null slots at the
		// end of the returned array.
		Item[] items = new Item[20];
		// Entries set with setLabel carry no parameter; the parameter entries that follow them, up
		// to the next label, sit under that label in array order.
		items[0]=new Item();items[0].setLabel("Base Output");
		items[1]=new Item();items[1].setParameter(SensorConfig.CONF_POWER_LEVEL_PERC, ItemType.NP_PERC_WITH_W_EXACT, UserLevel.EXPERT);
		items[2]=new Item();items[2].setLabel("Light detection");
		items[3]=new Item();items[3].setParameter(SensorConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.EXPERT);
		items[4]=new Item();items[4].setParameter(SensorConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, ItemType.NP_LUX_ADC, UserLevel.EXPERT);
		items[5]=new Item();items[5].setParameter(SensorConfig.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);
		items[6]=new Item();items[6].setParameter(SensorConfig.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC, ItemType.NP_PERC_WITH_W_DIM, UserLevel.EXPERT);
		items[7]=new Item();items[7].setLabel("Device to device authorization");
		items[8]=new Item();items[8].setParameter(ConfigParam.EOS_CONF_ALLOW_DEVICE_TO_DEVICE_AUTH, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		// The hop count reuses the same NP_AMOUNT0_20 type as the PIR detection amount at index
		// 11.
		items[9]=new Item();items[9].setParameter(ConfigParam.EOS_CONF_DEVICE_TO_DEVICE_AUTH_HOPS, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[10]=new Item();items[10].setLabel("PIR behaviour");
		items[11]=new Item();items[11].setParameter(SensorConfig.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR, ItemType.NP_AMOUNT0_20, UserLevel.EXPERT);
		items[12]=new Item();items[12].setParameter(SensorConfig.CONF_LOCAL_PIR_DETECTION_INTERVAL_S, ItemType.TIME_SEC, UserLevel.EXPERT);
		items[13]=new Item();items[13].setLabel("EOS");
		items[14]=new Item();items[14].setParameter(ConfigParam.EOS_CONF_BLE_FIRST_START_CONFIG_TIME_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		items[15]=new Item();items[15].setParameter(ConfigParam.EOS_CONF_BLE_FORCED_RESTART_WITHIN_MIN, ItemType.TIME_MIN, UserLevel.EXPERT);
		items[16]=new Item();items[16].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES, ItemType.BOOLEAN_ITEM, UserLevel.EXPERT);
		items[17]=new Item();items[17].setParameter(ConfigParam.EOS_CONF_ONLY_VISIBLE_FOR_AUTHORIZED_DEVICES_AFTER_M, ItemType.TIME_MIN, UserLevel.EXPERT);
		// This entry is paired with NP_TIME100MS, matching the 100MS suffix of its constant, while
		// the constants ending in MIN or M use TIME_MIN.
		items[18]=new Item();items[18].setParameter(ConfigParam.EOS_CONF_CONNECT_PERIODIC_PRESENCE_REPORT_100MS, ItemType.NP_TIME100MS, UserLevel.EXPERT);
		items[19]=new Item();items[19].setParameter(ConfigParam.EOS_CONF_CONNECT_TIME_TO_SEND_PERIODIC_AFTER_BOOT_M, ItemType.TIME_MIN, UserLevel.EXPERT);
		
		final int length = items.length;
		
			return items;
	}
}
