/*
 * Builds, on each call, a new fixed array of sixteen settings items. The array mixes plain label
 * entries with parameter entries, and each parameter entry pairs a parameter with an item type and
 * the ADVANCED user level. Array position alone sets the order of the returned items, so
 * reordering means moving the index assignments. The last three entries use NO_VIEW_ITEM.
 */
package com.bellavex.eosmanager.manager.settings.items2;

import com.bellavex.eosmanager.eos.device.values.ConfigParam;
import com.bellavex.eosmanager.eos.device.values.CurrentParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

/*
 * all config items in one class
 * By creating these items in one place it is easier to change the order of every item
 * 
 */

public class DefaultConfigItems {

	
	
	// define here all the settings items
	public static Item[] createConfigItems() {

		// The size must equal the number of slots assigned below. Adding an item without raising
		// it throws ArrayIndexOutOfBoundsException, and raising it without filling the new slot
		// leaves a null entry in the returned array.
		Item otitem2[] = new Item[16];
		
		otitem2[0] = new Item();
		otitem2[0].setLabel("EOS");

		otitem2[1] = new Item();
		// The two entries under the EOS label take the fully qualified config2 ConfigParam, while
		// the later entries use the imported device.values ConfigParam.
		otitem2[1].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_DEVICE_NETWORK_ID , 
				ItemType.NP_NETWORKID		, 
				UserLevel.ADVANCED);

		otitem2[2] = new Item();
		otitem2[2].setParameter(com.bellavex.eosmanager.eos.config2.ConfigParam.EOS_CONF_CONNECT_ALLOW_EOS_CONNECTION , 
				ItemType.BOOLEAN_ITEM		, 
				UserLevel.ADVANCED);

		otitem2[3] = new Item();
		otitem2[3].setLabel("Output");

		otitem2[4] = new Item();
		otitem2[4].setParameter(ConfigParam.CONF_ATTENDED_TIMEOUT_MIN , 
				ItemType.TIME_MIN			, 
				UserLevel.ADVANCED);

		otitem2[5] = new Item();
		// Fade in and fade out both use the NP_SPEED_DS item type.
		otitem2[5].setParameter(ConfigParam.CONF_FADE_IN_SPEED_DS , 
				ItemType.NP_SPEED_DS		, 
				UserLevel.ADVANCED);

		otitem2[6] = new Item();
		otitem2[6].setParameter(ConfigParam.CONF_FADE_OUT_SPEED_DS  , 
				ItemType.NP_SPEED_DS  		, 
				UserLevel.ADVANCED);
				
		otitem2[7] = new Item();
		otitem2[7].setLabel("LIPS");
				
		otitem2[8] = new Item();
		otitem2[8].setParameter(ConfigParam.CONF_COLDSTART_USED , 
				ItemType.BOOLEAN_ITEM		, 
				UserLevel.ADVANCED);

		otitem2[9] = new Item();
		otitem2[9].setParameter(ConfigParam.CONF_LIGHT_NORMALIZER_USED , 
				ItemType.BOOLEAN_ITEM		, 
				UserLevel.ADVANCED);

		otitem2[10] = new Item();
		otitem2[10].setLabel("Light detection");
		
		otitem2[11] = new Item();
		// The high-lux and low-lux dim entries share the NP_PERC_WITH_W_DIM type.
		otitem2[11].setParameter(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC , 
				ItemType.NP_PERC_WITH_W_DIM	, 
				UserLevel.ADVANCED);

		otitem2[12] = new Item();
		otitem2[12].setParameter(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_DIM_PERC , 
				ItemType.NP_PERC_WITH_W_DIM	, 
				UserLevel.ADVANCED);
		
		// the following items are not shown on screen
		otitem2[13] = new Item();
		// CONF_LIGHT_NORMALIZER_USED already appears at index 9 as a BOOLEAN_ITEM, and this second
		// entry pairs it with NO_VIEW_ITEM.
		otitem2[13].setParameter(ConfigParam.CONF_LIGHT_NORMALIZER_USED , 
				ItemType.NO_VIEW_ITEM , 
				UserLevel.ADVANCED);
		
		otitem2[14] = new Item();
		otitem2[14].setParameter(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC	, 
				ItemType.NO_VIEW_ITEM							, 
				UserLevel.ADVANCED);
		
		otitem2[15] = new Item();
		// This is the only entry built from CurrentParam rather than a ConfigParam.
		otitem2[15].setParameter(CurrentParam.CURR_LIGHT_NORMALIZED_PERC , 
				ItemType.NO_VIEW_ITEM				, 
				UserLevel.ADVANCED);

		int length = otitem2.length;
		// Each call allocates a new array and new Item objects, so callers do not share item
		// instances between calls.
		return otitem2;
	}

}
