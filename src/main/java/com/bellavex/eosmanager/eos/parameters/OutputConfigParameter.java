/*
 * Defines the output configuration fields under EosCategory.DEVICE_CONF: seven global DAC and PWM
 * control settings, then an address, min and max triple for each of sixteen boards, then the PWM
 * prescaler, 56 constants in all. Each getter indexes one of the parallel arrays sizes, labels and
 * defaults with the constant's ordinal, so the arrays and the constant list must stay the same
 * length and in the same order. Its set-to and per-board min and max fields carry the PERC suffix
 * and size 1, where OutputPromilleConfigParameter has PROMILLE fields of size 2 at the same
 * positions.
 */
package com.bellavex.eosmanager.eos.parameters;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum OutputConfigParameter implements EosParameter
{
   /**
    * Ordinals 0 to 6 are the global settings; board n's triple starts at ordinal 7 + 3n.
    */
   CONF_OUTPUT_USE_DAC_CONTROL,           // "Use manual base output"
   CONF_OUTPUT_USE_PWM_CONTROL,           // "Use leaf dimming"
   CONF_OUTPUT_MIN_DAC_PWM_PROMILLE,      // "DAC control min PWM"
   CONF_OUTPUT_MAX_DAC_PWM_PROMILLE,      // "DAC control max PWM"
   CONF_OUTPUT_DAC_SETTO_PERC,            // "Output percentage"
   CONF_OUTPUT_DAC_FADEIN_SPEED_PROMILLE,  // "Fade in speed"
   CONF_OUTPUT_DAC_FADEOUT_SPEED_PROMILLE,
   /**
    * Example: BOARD0 occupies ordinals 7, 8 and 9, and BOARD15 occupies 52, 53 and 54, leaving
    * CONF_OUTPUT_PWM_PRESCALE at 55.
    */
   CONF_OUTPUT_BOARD0_PWM_LEDN_ADDRESS,   // Leaf 1 Board address
   CONF_OUTPUT_BOARD0_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD0_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD1_PWM_LEDN_ADDRESS,   // Leaf 2 Board address
   CONF_OUTPUT_BOARD1_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD1_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD2_PWM_LEDN_ADDRESS,   // Leaf 3 Board address
   CONF_OUTPUT_BOARD2_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD2_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD3_PWM_LEDN_ADDRESS,   // Leaf 4 Board address
   CONF_OUTPUT_BOARD3_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD3_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD4_PWM_LEDN_ADDRESS,   // Leaf 5 Board address
   CONF_OUTPUT_BOARD4_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD4_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD5_PWM_LEDN_ADDRESS,   // Leaf 6 Board address
   CONF_OUTPUT_BOARD5_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD5_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD6_PWM_LEDN_ADDRESS,   // Leaf 7 Board address
   CONF_OUTPUT_BOARD6_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD6_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD7_PWM_LEDN_ADDRESS,   // Leaf 8 Board address
   CONF_OUTPUT_BOARD7_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD7_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD8_PWM_LEDN_ADDRESS,   // Leaf 9 Board address
   CONF_OUTPUT_BOARD8_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD8_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD9_PWM_LEDN_ADDRESS,   // Leaf 10 Board address
   CONF_OUTPUT_BOARD9_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD9_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD10_PWM_LEDN_ADDRESS,   // Leaf 11 Board address
   CONF_OUTPUT_BOARD10_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD10_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD11_PWM_LEDN_ADDRESS,  // Leaf 12 Board address
   CONF_OUTPUT_BOARD11_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD11_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD12_PWM_LEDN_ADDRESS,  // Leaf 13 Board address
   CONF_OUTPUT_BOARD12_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD12_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD13_PWM_LEDN_ADDRESS,  // Leaf 14 Board address
   CONF_OUTPUT_BOARD13_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD13_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD14_PWM_LEDN_ADDRESS,  // Leaf 15 Board address
   CONF_OUTPUT_BOARD14_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD14_PWM_MAX_VALUE_PERC,
   CONF_OUTPUT_BOARD15_PWM_LEDN_ADDRESS,  // Leaf 16 Board address
   CONF_OUTPUT_BOARD15_PWM_MIN_VALUE_PERC,
   CONF_OUTPUT_BOARD15_PWM_MAX_VALUE_PERC,
   /**
    * Must stay last so its ordinal, 55, matches the final entry of each array.
    */
   CONF_OUTPUT_PWM_PRESCALE;              // "PWM Prescaler (3-255)"

   /**
    * In the first row, covering the seven global settings, the min and max DAC PWM fields and both
    * fade speeds take 2 and the rest take 1. Every board field and the prescaler take 1. As a
    * non-static field, each of the 56 constants builds its own copy of this array.
    */
   private int[] sizes =
           {1,1,2,2,1,2,2,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,1,1,
            1,
           };

   /**
    * Labels follow the same ordinal layout, so CONF_OUTPUT_BOARD0_PWM_MIN_VALUE_PERC at ordinal 8
    * resolves to "Leaf 1 PWM phase shift" and its MAX neighbour to "Leaf 1 dim percentage".
    */
   private String[] labels =
           {"Use manual base output", "Use leaf dimming", "DAC control min PWM", "DAC control max PWM",
            "Output percentage", "Fade in speed", "Fade out speed",
            "Leaf 1 Board address", "Leaf 1 PWM phase shift", "Leaf 1 dim percentage",
            "Leaf 2 Board address", "Leaf 2 PWM phase shift", "Leaf 2 dim percentage",
            "Leaf 3 Board address", "Leaf 3 PWM phase shift", "Leaf 3 dim percentage",
            "Leaf 4 Board address", "Leaf 4 PWM phase shift", "Leaf 4 dim percentage",
            "Leaf 5 Board address", "Leaf 5 PWM phase shift", "Leaf 5 dim percentage",
            "Leaf 6 Board address", "Leaf 6 PWM phase shift", "Leaf 6 dim percentage",
            "Leaf 7 Board address", "Leaf 7 PWM phase shift", "Leaf 7 dim percentage",
            "Leaf 8 Board address", "Leaf 8 PWM phase shift", "Leaf 8 dim percentage",
            "Leaf 9 Board address", "Leaf 9 PWM phase shift", "Leaf 9 dim percentage",
            "Leaf 10 Board address", "Leaf 10 PWM phase shift", "Leaf 10 dim percentage",
            "Leaf 11 Board address", "Leaf 11 PWM phase shift", "Leaf 11 dim percentage",
            "Leaf 12 Board address", "Leaf 12 PWM phase shift", "Leaf 12 dim percentage",
            "Leaf 13 Board address", "Leaf 13 PWM phase shift", "Leaf 13 dim percentage",
            "Leaf 14 Board address", "Leaf 14 PWM phase shift", "Leaf 14 dim percentage",
            "Leaf 15 Board address", "Leaf 15 PWM phase shift", "Leaf 15 dim percentage",
            "Leaf 16 Board address", "Leaf 16 PWM phase shift", "Leaf 16 dim percentage",
            "PWM Prescaler (3-255)"};

   /**
    * Holds 56 entries, all zero, indexed by ordinal like the other arrays.
    */
   private int[] defaults = {0,0,0,0,0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,0,0,
                             0,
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

   /**
    * Reads sizes by ordinal; for example CONF_OUTPUT_DAC_FADEIN_SPEED_PROMILLE, at ordinal 5,
    * returns 2.
    */
   @Override
   public int getSize()
   {
      return sizes[this.ordinal()];
   }

   /**
    * Returns the defaults entry for this constant's ordinal, which is 0 for every constant as the
    * array stands.
    */
   @Override
   public int getIconResId()
   {
      return defaults[this.ordinal()];
   }

   /**
    * The index is the declaration position, so inserting a constant renumbers every one after it.
    */
   @Override
   public int getIndex()
   {
      return this.ordinal();
   }

   /**
    * Every constant reports DEVICE_CONF, the same category OutputPromilleConfigParameter uses.
    */
   @Override
   public EosCategory getCategory()
   {
      return EosCategory.DEVICE_CONF;
   }
}
