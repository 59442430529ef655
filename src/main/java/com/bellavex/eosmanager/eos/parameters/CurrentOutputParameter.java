/*
 * Lists sixteen per-board current output readings as EosParameter constants, each filed under
 * EosCategory.DEVICE_CURR. Every getter finds its answer by the constant's ordinal, so declaration
 * order ties BOARDn to the (n+1)th entry of sizes and labels.
 */
package com.bellavex.eosmanager.eos.parameters;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum CurrentOutputParameter implements EosParameter
{
   /**
    * Board numbers run 0 to 15 while labels count leaves from 1, so CURR_OUTPUT_POWER_PERC_BOARD0
    * has index 0 and label "Leaf 1 current output".
    */
   CURR_OUTPUT_POWER_PERC_BOARD0,
   CURR_OUTPUT_POWER_PERC_BOARD1,
   CURR_OUTPUT_POWER_PERC_BOARD2,
   CURR_OUTPUT_POWER_PERC_BOARD3,
   CURR_OUTPUT_POWER_PERC_BOARD4,
   CURR_OUTPUT_POWER_PERC_BOARD5,
   CURR_OUTPUT_POWER_PERC_BOARD6,
   CURR_OUTPUT_POWER_PERC_BOARD7,
   CURR_OUTPUT_POWER_PERC_BOARD8,
   CURR_OUTPUT_POWER_PERC_BOARD9,
   CURR_OUTPUT_POWER_PERC_BOARD10,
   CURR_OUTPUT_POWER_PERC_BOARD11,
   CURR_OUTPUT_POWER_PERC_BOARD12,
   CURR_OUTPUT_POWER_PERC_BOARD13,
   CURR_OUTPUT_POWER_PERC_BOARD14,
   CURR_OUTPUT_POWER_PERC_BOARD15;

   /**
    * Holds one entry per constant in declaration order. Adding or reordering constants without
    * updating this array and labels shifts values or throws ArrayIndexOutOfBoundsException.
    */
   private int[] sizes =
           {1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,1,
           };

   private String[] labels =
           {"Leaf 1 current output", "Leaf 2 current output", "Leaf 3 current output", "Leaf 4 current output",
            "Leaf 5 current output", "Leaf 6 current output", "Leaf 7 current output", "Leaf 8 current output",
            "Leaf 9 current output", "Leaf 10 current output", "Leaf 11 current output", "Leaf 12 current output",
            "Leaf 13 current output", "Leaf 14 current output", "Leaf 15 current output", "Leaf 16 current output",
   };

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
      return EosCategory.DEVICE_CURR;
   }
}
