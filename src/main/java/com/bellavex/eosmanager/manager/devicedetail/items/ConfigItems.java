/*
 * Builds a new array of device-configuration entries on each call, so callers never share Item
 * objects between calls. Some entries carry only a text label. The others bind a parameter
 * constant to an ItemType and the UserLevel BASIC. Position in the array is the only grouping:
 * each label sits before the parameter entries that follow it, up to the next label.
 */
package com.bellavex.eosmanager.manager.devicedetail.items;

import com.bellavex.eosmanager.eos.device4.DeviceConfig;
import com.bellavex.eosmanager.eos.device4.DeviceCurrent;
import com.bellavex.eosmanager.eos.device4.DeviceInfo;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigItems {

	public static Item [] create()
	{
		// The length must equal the highest index used plus one. Adding an entry without enlarging
		// the array throws ArrayIndexOutOfBoundsException, while enlarging it without filling the
		// slot leaves a null at the end.
		Item [] list = new Item[17];
		
		// A label-only entry gets setLabel and no parameter, so it carries text but no value.
		list[0] = new Item();
		list[0].setLabel("Base Output");
		
		list[1] = new Item();
		// setParameter takes the parameter constant, how the value is typed (ItemType), and the
		// required UserLevel.
		list[1].setParameter(DeviceConfig.CONF_POWER_LEVEL_SETTING, ItemType.CP_RGB,UserLevel.BASIC);
		
		list[2] = new Item();
		list[2].setLabel("Motion detection");
		
		list[3] = new Item();
		list[3].setParameter(DeviceConfig.CONF_MOTION_OWN_PIR_USED,ItemType.BOOLEAN_ITEM,UserLevel.BASIC);
		
		list[4] = new Item();			
		list[4].setParameter(DeviceConfig.CONF_MOTION_TIME_TO_DIM_S,ItemType.TIME_SEC,UserLevel.BASIC);
		
		list[5] = new Item();
		list[5].setParameter(DeviceConfig.CONF_MOTION_DIM_SETTING,ItemType.CP_RGB,UserLevel.BASIC);
		
		list[6] = new Item();
		list[6].setParameter(DeviceConfig.CONF_MOTION_USE_DEEPDIM,ItemType.BOOLEAN_ITEM,UserLevel.BASIC);
		
		list[7] = new Item();
		list[7].setParameter(DeviceConfig.CONF_MOTION_TIME_TO_DEEPDIM_S,ItemType.TIME_SEC,UserLevel.BASIC);	
		
		list[8] = new Item();			
		list[8].setParameter(DeviceConfig.CONF_MOTION_DEEPDIM_SETTING,ItemType.CP_RGB,UserLevel.BASIC);
		
		list[9] = new Item();
		list[9].setLabel("Light detection");
		
		list[10] = new Item();
		list[10].setParameter(DeviceConfig.CONF_LIGHT_OWN_DLS_USED,ItemType.BOOLEAN_ITEM,UserLevel.BASIC);
		
		list[11] = new Item();
		list[11].setParameter(DeviceConfig.CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC,ItemType.NP_LUX_ADC,UserLevel.BASIC);
		
		list[12] = new Item();			
		list[12].setParameter(DeviceConfig.CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC,ItemType.NP_LUX_ADC,UserLevel.BASIC);
		
		//LIGHT NORMALIZER INFO
		list[13] = new Item();
		// The last four entries all use ItemType.NO_VIEW_ITEM, unlike the earlier parameter
		// entries.
		list[13].setParameter(DeviceConfig.CONF_LIGHT_NORMALIZER_USED,ItemType.NO_VIEW_ITEM,UserLevel.BASIC);
		
		list[14] = new Item();
		list[14].setParameter(DeviceConfig.CONF_LIGHT_NORMALIZER_USER_MAX_PERC,ItemType.NO_VIEW_ITEM,UserLevel.BASIC);
		
		list[15] = new Item();
		// This entry comes from DeviceCurrent rather than DeviceConfig, so the list mixes
		// constants from three device classes.
		list[15].setParameter(DeviceCurrent.CURR_LIGHT_NORMALIZED_PERC,ItemType.NO_VIEW_ITEM,UserLevel.BASIC);
		
		//MAX OUTPUT INFO
		list[16] = new Item();
		// InfoItems uses the same parameter with ItemType.INFO_NORMAL, so the constant appears in
		// both lists with different types.
		list[16].setParameter(DeviceInfo.INFO_MAX_OUTPUT_POWER_W,ItemType.NO_VIEW_ITEM,UserLevel.BASIC);

		int length = list.length;
		return list;
	}
}
