/*
 * Builds the output-settings list as an array of 17 Item objects, filled in place by index.
 * Indices 0, 2 and 9 are labels that begin the Base Output, Motion detection and Light detection
 * groups. The rest bind a parameter to a display type at the BASIC user level. Parameters come
 * from three types: ConfigParam, CurrentParam and InfoParam.
 */
package com.bellavex.eosmanager.manager.itemlists;

import com.bellavex.eosmanager.eos.device.values.ConfigParam;
import com.bellavex.eosmanager.eos.device.values.CurrentParam;
import com.bellavex.eosmanager.eos.device.values.InfoParam;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class OutputSettingsItems {
	
	public static Item[] buildOutputItems()
	{
		// Exactly 17 Items, indices 0 to 16. Every index used below must exist here.
		Item[] items = {
			new Item(),
			
			new Item(),
			
			new Item(),
			new Item(),
			new Item(),
			new Item(),
			new Item(),
			new Item(),
			new Item(),
			
			new Item(),
			new Item(),
			new Item(),
			new Item(),
			new Item(),
			new Item(),
			new Item(),
			
			new Item()
		};
		
		items[0].setLabel("Base Output");
		items[1].setParameter(ConfigParam.CONF_POWER_LEVEL_PERC, 		
				ItemType.NP_PERC_WITH_W_EXACT, UserLevel.BASIC); 
		
		items[2].setLabel("Motion detection");
		items[3].setParameter(ConfigParam.CONF_MOTION_OWN_PIR_USED, 	
				ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		items[4].setParameter(ConfigParam.CONF_MOTION_TIME_TO_DIM_S, 		
				ItemType.TIME_SEC, UserLevel.BASIC); 
		items[5].setParameter(ConfigParam.CONF_MOTION_DIM_PERC, 		
				ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC); 
		
		// Deep dim repeats the dim layout at indices 6-8 (a BOOLEAN_ITEM, a TIME_SEC and an
		// NP_PERC_WITH_W_DIM), just as indices 3-5 do for normal dimming.
		items[6].setParameter(ConfigParam.CONF_MOTION_USE_DEEPDIM, 	
				ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		items[7].setParameter(ConfigParam.CONF_MOTION_TIME_TO_DEEPDIM_S, 		
				ItemType.TIME_SEC, UserLevel.BASIC); 
		items[8].setParameter(ConfigParam.CONF_MOTION_DEEPDIM_PERC, 		
				ItemType.NP_PERC_WITH_W_DIM, UserLevel.BASIC); 
		
		items[9].setLabel("Light detection");
		items[10].setParameter(ConfigParam.CONF_LIGHT_OWN_DLS_USED, 	
				ItemType.BOOLEAN_ITEM, UserLevel.BASIC);
		items[11].setParameter(ConfigParam.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC, 
				ItemType.NP_LUX_ADC, UserLevel.BASIC); 
		items[12].setParameter(ConfigParam.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC, 
				ItemType.NP_LUX_ADC, UserLevel.BASIC); 
		
		// hidden items, loaded along with the visible ones
		items[13].setParameter(ConfigParam.CONF_LIGHT_NORMALIZER_USED, 		
				ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		items[14].setParameter(ConfigParam.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, 		
				ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		items[15].setParameter(CurrentParam.CURR_LIGHT_NORMALIZED_PERC, 		
				ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		
		// Maximum output power is also bound here, hidden as NO_VIEW_ITEM at the end of the list.
		// The device-info list shows it as INFO_NORMAL.
		items[16].setParameter(InfoParam.INFO_MAX_OUTPUT_POWER_W, 		
				ItemType.NO_VIEW_ITEM, UserLevel.BASIC);
		
		int length = items.length;
		return items;
	}

}
