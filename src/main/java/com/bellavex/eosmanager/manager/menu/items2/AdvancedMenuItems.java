/*
 * Builds the ordered list of entries for one settings menu, every entry set to UserLevel.ADVANCED.
 * Label-only entries ("Output", "LIPS", "Motion detection", "Light detection", "EOS") each come
 * before a group of parameter entries. Each parameter entry pairs an EosConf or EosCurr parameter
 * with an ItemType. All entries are written one after another into a fixed-size array, which is
 * returned in that order.
 */
package com.bellavex.eosmanager.manager.menu.items2;

import com.bellavex.eosmanager.eos.parameters2.EosConf;
import com.bellavex.eosmanager.eos.parameters2.EosCurr;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class AdvancedMenuItems {

	public static Item[] createAdvancedItems() {
		// The size 19 must match the number of entries below. Adding an entry without raising it
		// makes the next write throw ArrayIndexOutOfBoundsException. Removing one without
		// shrinking it leaves a null last slot in the returned array.
		Item[] menu1 = new Item[19];
		
		// posNr is the write cursor: each block fills index posNr with a fresh Item and then
		// advances it, so array order follows statement order.
		int posNr = 0;
		
		menu1[posNr] = new Item();
		menu1[posNr].setLabel("Output");
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_FADE_IN_SPEED_DS, ItemType.NP_SPEED_DS,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setLabel("LIPS");
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_COLDSTART_USED, ItemType.BOOLEAN_ITEM,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setLabel("Motion detection");
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR,
				ItemType.NP_AMOUNT0_20,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_LOCAL_PIR_DETECTION_INTERVAL_S,
				ItemType.TIME_SEC,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setLabel("Light detection");
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC,
				ItemType.NP_PERC_WITH_W_DIM,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC,
				ItemType.NP_PERC_WITH_W_DIM,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setLabel("EOS");
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		// CONF_LIGHT_NORMALIZER_USED was already added above as a BOOLEAN_ITEM. Here it is added a
		// second time, with NO_VIEW_ITEM, next to the two normalizer values that follow.
		menu1[posNr].setParameter(EosConf.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosConf.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM,
				UserLevel.ADVANCED);
		posNr++;
		
		menu1[posNr] = new Item();
		menu1[posNr].setParameter(EosCurr.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM,
				UserLevel.ADVANCED);
		posNr++;
		
		// posNr has reached 19 here, equal to the array length, so every slot holds an Item.
		if (menu1.length == posNr)
			return menu1;
		else
			return menu1;
	}

}
