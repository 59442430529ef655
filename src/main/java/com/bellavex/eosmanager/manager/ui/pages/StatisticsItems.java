/*
 * Builds a fixed array of twenty-seven Item entries for runtime figures, where six label-only
 * entries split the rest into uptime, startup, power, light, temperature and light normalizer
 * groups. Parameter entries mix StatKey values with CurrentParameter values, and all of them use
 * UserLevel.BEVER. The array index order is the order of the returned entries.
 */
package com.bellavex.eosmanager.manager.ui.pages;

import com.bellavex.eosmanager.eos.parameter.definition.CurrentParameter;
import com.bellavex.eosmanager.eos.parameter.definition.StatKey;
import com.bellavex.eosmanager.main.UserLevel;
import com.bellavex.eosmanager.manager.items3.Items.Item;
import com.bellavex.eosmanager.manager.items3.Items.ItemType;

public class StatisticsItems 
{
    public static Item[] buildStatisticsItems()
    {
       
        // Size 27 covers indices 0 to 26. Adding or removing an entry needs this size and the
        // following indices changed together, since a gap leaves a null slot and an extra index
        // throws ArrayIndexOutOfBoundsException.
        Item[] items = new Item[27];
        
        items[0] = new Item();
        items[0].setLabel("Uptime");
        
        items[1] = new Item();
        // Both uptime entries use STAT_TIME_MIN, the only item type in this array other than
        // STAT_NORMAL and CURR_NORMAL.
        items[1].setParameter(StatKey.STAT_TOTAL_UP_TIME_MIN,ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        
        items[2] = new Item();
        items[2].setParameter(StatKey.STAT_TIME_SINCE_STARTUP_MIN, ItemType.STAT_TIME_MIN, UserLevel.BEVER);
        
        items[3] = new Item();
        items[3].setLabel("Startups");
        
        items[4] = new Item();
        items[4].setParameter(StatKey.STAT_NR_STARTUPS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[5] = new Item();
        items[5].setParameter(StatKey.STAT_NR_COLDSTARTS, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[6] = new Item();
        items[6].setLabel("Power");       
            
        items[7] = new Item();
        // The power group opens with the current output percentage as CURR_NORMAL. It then gives
        // the total average, minimum and maximum, then the same three since startup, all as
        // STAT_NORMAL.
        items[7].setParameter(CurrentParameter.CURR_OUTPUT_POWER_PERC, ItemType.CURR_NORMAL, UserLevel.BEVER);
                
        items[8] = new Item();
        items[8].setParameter(StatKey.STAT_AVERAGE_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[9] = new Item();
        items[9].setParameter(StatKey.STAT_MIN_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[10] = new Item();
        items[10].setParameter(StatKey.STAT_MAX_OUTPUT_PERC_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
                
        items[11] = new Item();
        items[11].setParameter(StatKey.STAT_AVERAGE_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[12] = new Item();
        items[12].setParameter(StatKey.STAT_MIN_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[13] = new Item();
        items[13].setParameter(StatKey.STAT_MAX_OUTPUT_PERC_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[14] = new Item();
        items[14].setLabel("Light");       
    
        items[15] = new Item();
        // The light group has the same layout as the power group: current lux first, then total
        // average, minimum and maximum, then those three since startup.
        items[15].setParameter(CurrentParameter.CURR_PLB_LUX, ItemType.CURR_NORMAL, UserLevel.BEVER);
        
        items[16] = new Item();
        items[16].setParameter(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[17] = new Item();
        items[17].setParameter(StatKey.STAT_MIN_LIGHT_LEVEL_LUX_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[18] = new Item();
        items[18].setParameter(StatKey.STAT_MAX_LIGHT_LEVEL_LUX_TOTAL, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[19] = new Item();
        items[19].setParameter(StatKey.STAT_AVERAGE_LIGHT_LEVEL_LUX_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[20] = new Item();
        items[20].setParameter(StatKey.STAT_MIN_LIGHT_LEVEL_LUX_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[21] = new Item();
        items[21].setParameter(StatKey.STAT_MAX_LIGHT_LEVEL_LUX_SINCE_STARTUP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[22] = new Item();
        items[22].setLabel("Temperature");
       
        items[23] = new Item();
        // Both temperature entries are CurrentParameter values given the STAT_NORMAL type, as is
        // the light normalizer entry at index 26.
        items[23].setParameter(CurrentParameter.CURR_PLB_TEMP_OVERHEATED, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[24] = new Item();
        items[24].setParameter(CurrentParameter.CURR_PLB_TEMP, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        items[25] = new Item();
        items[25].setLabel("Light normalizer");             
           
        items[26] = new Item();
        items[26].setParameter(CurrentParameter.CURR_LIGHT_NORMALIZED_PERC, ItemType.STAT_NORMAL, UserLevel.BEVER);
        
        int length = items.length;
        return items;
    }
}
