/*
 * Builds a fixed array of seventeen Item entries for configuration parameters. Each entry is
 * created with new Item() and then given either a text label through setLabel, or a parameter, an
 * ItemType and a UserLevel through setParameter. Label entries are interleaved so that the
 * parameter entries after each one, up to the next label, follow it in the returned array. Every
 * parameter entry here uses UserLevel.ADVANCED.
 */
package com.bellavex.eosmanager.manager.ui.pages;

import com.bellavex.eosmanager.eos.parameter.definition.ConfigParameter;
import com.bellavex.eosmanager.eos.parameter.definition.CurrentParameter;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class ConfigItems
{
    public static Item[] buildConfigItems()
    {
        // The size 17 has to equal the last index used plus one. An entry added at index 17 throws
        // ArrayIndexOutOfBoundsException, while a larger size with no matching assignment leaves
        // null slots in the returned array.
        Item[] items = new Item[17];

        items[0] = new Item();
        items[0].setLabel("Output");

        items[1] = new Item();
        items[1].setParameter(ConfigParameter.CONF_ATTENDED_TIMEOUT_MIN, ItemType.TIME_MIN, UserLevel.ADVANCED);
        
        items[2] = new Item();
        items[2].setParameter(ConfigParameter.CONF_FADE_IN_SPEED_DS,ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
        
        items[3] = new Item();
        items[3].setParameter(ConfigParameter.CONF_FADE_OUT_SPEED_DS, ItemType.NP_SPEED_DS, UserLevel.ADVANCED);
                
        items[4] = new Item();
        items[4].setLabel("LIPS");
        
        items[5] = new Item();
        items[5].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);
        
        items[6] = new Item();
        items[6].setParameter(ConfigParameter.CONF_STATUS_IND_USED, ItemType.BOOLEAN_ITEM, UserLevel.ADVANCED);       
        
        items[7] = new Item();
        items[7].setLabel("Light Detection");
        
        items[8] = new Item();
        items[8].setParameter(ConfigParameter.CONF_PLB_DLS_HIGH_LUX_DIM_PERC,ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);
                
        items[9] = new Item();
        items[9].setParameter(ConfigParameter.CONF_PLB_DLS_LOW_LUX_DIM_PERC,ItemType.NP_PERC_WITH_W_DIM, UserLevel.ADVANCED);
   
        items[10] = new Item();
        items[10].setLabel("Night-time dimming");
        
        items[11] = new Item();
        items[11].setParameter(ConfigParameter.CONF_DYNADIM_USE, ItemType.DYNADIM_CONFIG, UserLevel.ADVANCED); 
        
        items[12] = new Item();
        items[12].setLabel("EOS");       
        
        items[13] = new Item();
        items[13].setParameter(ConfigParameter.CONF_DEVICE_NETWORK_ID, ItemType.NP_NETWORKID, UserLevel.ADVANCED);
        
        items[14] = new Item(); // A hidden config item
        // CONF_LIGHT_NORMALIZER_USED is also set at index 5 as a BOOLEAN_ITEM, so the array holds
        // two entries for this parameter with different item types.
        items[14].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USED, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
         
        items[15] = new Item(); // A hidden config item
        items[15].setParameter(ConfigParameter.CONF_LIGHT_NORMALIZER_USER_MAX_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
                
        items[16] = new Item(); // A hidden current item
        // A CurrentParameter sits among ConfigParameter entries here, so setParameter accepts both
        // kinds.
        items[16].setParameter(CurrentParameter.CURR_LIGHT_NORMALIZED_PERC, ItemType.NO_VIEW_ITEM, UserLevel.ADVANCED);
        
        int length = items.length;
        return items;
    }
}
