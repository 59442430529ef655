/*
 * Builds the ordered array of 27 motion-setting descriptors. Label headings alternate with groups
 * of ConfigSetting parameters, each tagged with an ItemType and UserLevel.BASIC. The sections run
 * in this order: groups, behaviour, motion, dim and deepdim responses, fading speed, flicker, then
 * level sensor. Each call creates a fresh array with every slot filled.
 */
package com.bellavex.eosmanager.manager.items.detail;

import com.bellavex.eosmanager.eos.config.ConfigSetting;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class MotionItems {

	public static Item[] createItems() {
		
		// The count must stay equal to the last index plus one (26 + 1); inserting an item shifts
		// every later index and needs this number raised.
		Item[] items = new Item[27];
		
		items[0] = new Item();
		items[0].setLabel("Motion groups");
			
		items[1] = new Item();
		items[1].setParameter(ConfigSetting.CONF_MOTION_EXTERNAL_GROUPS_USED, 
									ItemType.BITS_GROUPS, UserLevel.BASIC);
		
		
		items[2] = new Item();
		items[2].setLabel("Motion behaviour");
		
		
		items[3] = new Item();
		items[3].setParameter(ConfigSetting.CONF_MOTION_TIME_TO_DIM_S, 
									ItemType.TIME_SEC, UserLevel.BASIC);		
		
		items[4] = new Item();
		items[4].setParameter(ConfigSetting.CONF_USE_DEEPDIM, ItemType.BOOLEAN_ITEM, 
									UserLevel.BASIC);
		
		items[5] = new Item();
		items[5].setParameter(ConfigSetting.CONF_MOTION_TIME_TO_DEEPDIM_S, 
									ItemType.TIME_SEC, UserLevel.BASIC);			 		
		
				
		items[6] = new Item();
		items[6].setLabel("Motion response");
		
		
		// Each response section has the same two-item shape: a kelvin setting typed
		// NP_AMOUNT0_100, then an intensity setting typed NP_PROMILLE. The dim, deepdim and
		// flicker sections below repeat it.
		items[7] = new Item();
		items[7].setParameter(ConfigSetting.CONF_MOTION_KELVIN, 
									ItemType.NP_AMOUNT0_100, UserLevel.BASIC);			
		
		items[8] = new Item();
		items[8].setParameter(ConfigSetting.CONF_MOTION_KELVIN_INTENSITY_PROMILLE,
									ItemType.NP_PROMILLE, UserLevel.BASIC);			 		
		
		 
		items[9] = new Item();
		// The trailing space in this label is passed to setLabel as written.
		items[9].setLabel("Dim response ");
		
		
		items[10] = new Item();
		items[10].setParameter(ConfigSetting.CONF_DIM_KELVIN, 
									ItemType.NP_AMOUNT0_100, UserLevel.BASIC);			
		
		items[11] = new Item();
		items[11].setParameter(ConfigSetting.CONF_DIM_KELVIN_INTENSITY_PROMILLE, 
									ItemType.NP_PROMILLE, UserLevel.BASIC);			 	
		
		
		items[12] = new Item();
		items[12].setLabel("Deepdim response");
		
		
		items[13] = new Item();
		items[13].setParameter(ConfigSetting.CONF_DEEPDIM_KELVIN, 
									ItemType.NP_AMOUNT0_100, UserLevel.BASIC);			
		
		items[14] = new Item();
		items[14].setParameter(ConfigSetting.CONF_DEEPDIM_KELVIN_INTENSITY_PROMILLE,
									ItemType.NP_PROMILLE, UserLevel.BASIC);			 		
		
		 
		items[15] = new Item();
		items[15].setLabel("Fading speed");
		
		
		items[16] = new Item();
		// Both fade settings use NP_SPEED_DS, fade-in first and fade-out second.
		items[16].setParameter(ConfigSetting.CONF_FADE_IN_SPEED_DS, 
									ItemType.NP_SPEED_DS, UserLevel.BASIC);			
		
		items[17] = new Item();
		items[17].setParameter(ConfigSetting.CONF_FADE_OUT_SPEED_DS, 
									ItemType.NP_SPEED_DS, UserLevel.BASIC);			 		
		
		
		items[18] = new Item();
		items[18].setLabel("Flicker");
		
		
		items[19] = new Item();
		items[19].setParameter(ConfigSetting.CONF_FLICKER_ON_SELECT_KELVIN,
									ItemType.NP_AMOUNT0_100, UserLevel.BASIC);			
		
		items[20] = new Item();
		items[20].setParameter(ConfigSetting.CONF_FLICKER_ON_SELECT_INTENSITY_PROMILLE, 
									ItemType.NP_PROMILLE, UserLevel.BASIC);			 		
		
				
		items[21] = new Item();
		items[21].setLabel("Level Sensor");
		
					
		// This section has a different shape from those above: a group-bits setting, then kelvin
		// at the 0% and 100% levels typed NP_KELVIN, then intensity at the same two levels typed
		// NP_PROMILLE. All five use DEVICE_CONF_ settings rather than CONF_ ones.
		items[22] = new Item();
		items[22].setParameter(ConfigSetting.DEVICE_CONF_EXT_LEVEL_SENSORS_GROUPS_USED, 
									ItemType.BITS_GROUPS, UserLevel.BASIC);
		
				
		items[23] = new Item();
		items[23].setParameter(ConfigSetting.DEVICE_CONF_KELVIN_0PERC_LEVEL, 
									ItemType.NP_KELVIN, UserLevel.BASIC);				
		
				
		items[24] = new Item();
		items[24].setParameter(ConfigSetting.DEVICE_CONF_KELVIN_100PERC_LEVEL, 
									ItemType.NP_KELVIN, UserLevel.BASIC);				
		
				
		items[25] = new Item();
		items[25].setParameter(ConfigSetting.DEVICE_CONF_INTENSITY_0PERC_LEVEL, 
									ItemType.NP_PROMILLE, UserLevel.BASIC);			  		
		
				
		items[26] = new Item();
		items[26].setParameter(ConfigSetting.DEVICE_CONF_INTENSITY_100PERC_LEVEL, 
									ItemType.NP_PROMILLE, UserLevel.BASIC);			  		
		
	
		return items;
	}

}
