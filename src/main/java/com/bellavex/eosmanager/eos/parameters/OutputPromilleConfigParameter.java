/*
 * Defines the same 56-constant layout as OutputConfigParameter under EosCategory.DEVICE_CONF, but
 * with PROMILLE fields. The layout is seven global DAC and PWM settings, then a board address plus
 * min and max pair for each of sixteen boards, then the PWM prescaler last. Each getter looks up
 * sizes, labels or defaults by ordinal, so those three arrays must keep exactly one entry per
 * constant in declaration order. Lengths and order are not checked; a mismatch shows up only as a
 * wrong value or an ArrayIndexOutOfBoundsException when a getter runs.
 */
package com.bellavex.eosmanager.eos.parameters;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum OutputPromilleConfigParameter implements EosParameter
{
   /**
    * Global settings sit at ordinals 0 to 6; board n's address is at 7 + 3n, its min at 8 + 3n and
    * its max at 9 + 3n.
    */
   CONF_OUTPUT_USE_DAC_CONTROL,           // "Use manual base output"
   CONF_OUTPUT_USE_PWM_CONTROL,           // "Use leaf dimming"
   CONF_OUTPUT_MIN_DAC_PWM_PROMILLE,      // "DAC control min PWM"
   CONF_OUTPUT_MAX_DAC_PWM_PROMILLE,      // "DAC control max PWM"
   /**
    * Named PROMILLE here, in the same position where OutputConfigParameter has a PERC field, and
    * given size 2 rather than 1.
    */
   CONF_OUTPUT_DAC_SETTO_PROMILLE,        // "Output promille"
   CONF_OUTPUT_DAC_FADEIN_SPEED_PROMILLE,  // "Fade in speed"
   CONF_OUTPUT_DAC_FADEOUT_SPEED_PROMILLE,
   CONF_OUTPUT_BOARD0_PWM_LEDN_ADDRESS,   // Leaf 1 Board address
   CONF_OUTPUT_BOARD0_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD0_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD1_PWM_LEDN_ADDRESS,   // Leaf 2 Board address
   CONF_OUTPUT_BOARD1_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD1_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD2_PWM_LEDN_ADDRESS,   // Leaf 3 Board address
   CONF_OUTPUT_BOARD2_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD2_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD3_PWM_LEDN_ADDRESS,   // Leaf 4 Board address
   CONF_OUTPUT_BOARD3_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD3_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD4_PWM_LEDN_ADDRESS,   // Leaf 5 Board address
   CONF_OUTPUT_BOARD4_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD4_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD5_PWM_LEDN_ADDRESS,   // Leaf 6 Board address
   CONF_OUTPUT_BOARD5_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD5_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD6_PWM_LEDN_ADDRESS,   // Leaf 7 Board address
   CONF_OUTPUT_BOARD6_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD6_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD7_PWM_LEDN_ADDRESS,   // Leaf 8 Board address
   CONF_OUTPUT_BOARD7_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD7_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD8_PWM_LEDN_ADDRESS,   // Leaf 9 Board address
   CONF_OUTPUT_BOARD8_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD8_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD9_PWM_LEDN_ADDRESS,   // Leaf 10 Board address
   CONF_OUTPUT_BOARD9_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD9_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD10_PWM_LEDN_ADDRESS,   // Leaf 11 Board address
   CONF_OUTPUT_BOARD10_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD10_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD11_PWM_LEDN_ADDRESS,  // Leaf 12 Board address
   CONF_OUTPUT_BOARD11_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD11_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD12_PWM_LEDN_ADDRESS,  // Leaf 13 Board address
   CONF_OUTPUT_BOARD12_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD12_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD13_PWM_LEDN_ADDRESS,  // Leaf 14 Board address
   CONF_OUTPUT_BOARD13_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD13_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD14_PWM_LEDN_ADDRESS,  // Leaf 15 Board address
   CONF_OUTPUT_BOARD14_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD14_PWM_MAX_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD15_PWM_LEDN_ADDRESS,  // Leaf 16 Board address
   CONF_OUTPUT_BOARD15_PWM_MIN_VALUE_PROMILLE,
   CONF_OUTPUT_BOARD15_PWM_MAX_VALUE_PROMILLE,
   /**
    * Ordinal 55, the last entry in every array.
    */
   CONF_OUTPUT_PWM_PRESCALE;              // "PWM Prescaler (3-255)"

   /**
    * Every global field except the two enable flags takes 2, each board address takes 1, each
    * board min and max takes 2, and the prescaler takes 1. Example:
    * CONF_OUTPUT_BOARD2_PWM_MAX_VALUE_PROMILLE sits at 7 + 3*2 + 2 = 15, and sizes[15] is 2.
    */
   private int[] sizes =
           {1,1,2,2,2,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,2,2,
            1,
           };

   /**
    * Uses the same ordinal layout, so ordinal 15 resolves to "Leaf 3 Output promille" and ordinal
    * 8 to "Leaf 1 PWM min".
    */
   private String[] labels =
           {"Use manual base output", "Use leaf dimming", "DAC control min PWM", "DAC control max PWM",
            "Output promille", "Fade in speed", "Fade out speed",
            "Leaf 1 Board address", "Leaf 1 PWM min", "Leaf 1 Output promille",
            "Leaf 2 Board address", "Leaf 2 PWM min", "Leaf 2 Output promille",
            "Leaf 3 Board address", "Leaf 3 PWM min", "Leaf 3 Output promille",
            "Leaf 4 Board address", "Leaf 4 PWM min", "Leaf 4 Output promille",
            "Leaf 5 Board address", "Leaf 5 PWM min", "Leaf 5 Output promille",
            "Leaf 6 Board address", "Leaf 6 PWM min", "Leaf 6 Output promille",
            "Leaf 7 Board address", "Leaf 7 PWM min", "Leaf 7 Output promille",
            "Leaf 8 Board address", "Leaf 8 PWM min", "Leaf 8 Output promille",
            "Leaf 9 Board address", "Leaf 9 PWM min", "Leaf 9 Output promille",
            "Leaf 10 Board address", "Leaf 10 PWM min", "Leaf 10 Output promille",
            "Leaf 11 Board address", "Leaf 11 PWM min", "Leaf 11 Output promille",
            "Leaf 12 Board address", "Leaf 12 PWM min", "Leaf 12 Output promille",
            "Leaf 13 Board address", "Leaf 13 PWM min", "Leaf 13 Output promille",
            "Leaf 14 Board address", "Leaf 14 PWM min", "Leaf 14 Output promille",
            "Leaf 15 Board address", "Leaf 15 PWM min", "Leaf 15 Output promille",
            "Leaf 16 Board address", "Leaf 16 PWM min", "Leaf 16 Output promille",
            "PWM Prescaler (3-255)"};

   /**
    * Holds one zero per constant, 56 in all; as a non-static field, each constant holds its own
    * copy.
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
    * Reads sizes by ordinal; for example CONF_OUTPUT_DAC_SETTO_PROMILLE, at ordinal 4, returns 2.
    */
   @Override
   public int getSize()
   {
      return sizes[this.ordinal()];
   }

   /**
    * Returns the defaults entry at this constant's ordinal, which is 0 for every constant as the
    * array stands.
    */
   @Override
   public int getIconResId()
   {
      return defaults[this.ordinal()];
   }

   /**
    * Matches the declaration position, so the index and the array lookups above always agree.
    */
   @Override
   public int getIndex()
   {
      return this.ordinal();
   }

   /**
    * All constants share DEVICE_CONF with OutputConfigParameter, so the category alone does not
    * tell the two enums apart.
    */
   @Override
   public EosCategory getCategory()
   {
      return EosCategory.DEVICE_CONF;
   }
}
