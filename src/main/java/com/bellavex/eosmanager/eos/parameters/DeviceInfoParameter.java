/*
 * Describes three device information fields under EosCategory.DEVICE_INFO, with label and size
 * looked up by ordinal from parallel arrays.
 */
package com.bellavex.eosmanager.eos.parameters;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceInfoParameter implements EosParameter
{
   INFO_NR_LEAFS,
   INFO_UMOL,
   INFO_WATT_PER_LEAF;

   /**
    * Kept in the same order as the constants: INFO_NR_LEAFS takes size 1, while INFO_UMOL and
    * INFO_WATT_PER_LEAF take 2.
    */
   private int[] sizes = {1,2,2};
   private String[] labels = {"Number of leafs", "umol per leaf", "Watt per leaf"};

   @Override
   public String getLabel()
   {
      return labels[this.ordinal()];
   }

   @Override
   public String getUnit()
   {
      return "";
   }

   @Override
   public int getSize()
   {
      return sizes[this.ordinal()];
   }

   @Override
   public int getIconResId()
   {
      return 0;
   }

   @Override
   public int getIndex()
   {
      return this.ordinal();
   }

   @Override
   public EosCategory getCategory()
   {
      return EosCategory.DEVICE_INFO;
   }
}
