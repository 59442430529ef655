/*
 * Holds one row of an item table: an Item either wraps an EosParameter together with an ItemType
 * and UserLevel, or is a header that carries only a text label. setParameter copies the
 * parameter's size, icon resource id, label and unit into the item's own fields, so the later
 * getters read those copies, while getValue and getFlags go back to the stored parameter itself.
 * setLabel turns the item into a HEADER_ITEM, and each alias setter forwards to one of these two
 * methods. ItemType names the row kinds, grouped into headers, pickers, bit sets, current values,
 * statistics and info.
 */
package com.bellavex.eosmanager.manager.items3;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;
import com.bellavex.eosmanager.main.UserLevel;

public class Items
{
	/**
	 * Until a setter runs, an Item describes an unset row: no parameter, zero indices, label "Not
	 * set", empty description, null type and series UserLevel.BEVER.
	 */
	public static class Item
	{
		/**
		 * Stays null until setParameter runs; while it is null, getValue returns null and getFlags
		 * returns 0.
		 */
		private EosParameter parameter;
		private int index = 0;
		private int subIndex = 0;
		private String label = "Not set";
		private String description = "";
		private ItemType type = null;
		private UserLevel series = UserLevel.BEVER;

		/**
		 * Returns the parameter's category, or null when no parameter was ever set, as for an item
		 * built only through setLabel.
		 */
		public EosCategory getValue()
		{
			if(parameter == null)
				return null;

			return parameter.getCategory();
		}

		/**
		 * Returns the parameter's getIndex(), which differs from this item's own index field
		 * because that field is copied from getSize(); returns 0 when no parameter is set.
		 */
		public int getFlags()
		{
			if(parameter == null)
				return 0;

			return parameter.getIndex();
		}

		/**
		 * Overwrites every field from newParam, whose getters are called directly, so newParam
		 * must not be null, unlike the null guards in getValue and getFlags.
		 */
		public void setParameter(EosParameter newParam, ItemType newType, UserLevel newSeries)
		{
			parameter = newParam;
			// index holds the parameter's size and subIndex its icon resource id, so getIndex and
			// getSubIndex return those values.
			index = newParam.getSize();
			subIndex = newParam.getIconResId();
			label = newParam.getLabel();
			description = newParam.getUnit();
			type = newType;
			series = newSeries;
		}

		/**
		 * Keeps any earlier parameter, so getValue and getFlags still read it even though the item
		 * now reports HEADER_ITEM.
		 */
		public void setLabel(String newLabel)
		{
			label = newLabel;
			type = ItemType.HEADER_ITEM;
		}

		/**
		 * Same as setParameter, but the sub index is left at 0.
		 */
		public void setParameterWithoutSubIndex(EosParameter newParam, ItemType newType, UserLevel newSeries)
		{
			parameter = newParam;
			index = newParam.getSize();
			// Resets subIndex to 0 even when an earlier setParameter call stored an icon id there.
			subIndex = 0;
			label = newParam.getLabel();
			description = newParam.getUnit();
			type = newType;
			series = newSeries;
		}

		// The item tables call setParameter and setLabel under these names as well.
		public void setStat(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void configure(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setField(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void init(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setEntry(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setInfo(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setItem(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setConfig(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setup(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setStatus(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setStatField(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void set(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setDeviceConfigItem(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setDeviceKey(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void initStat(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setupStat(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setConfigParam(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setParam(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setInfoParam(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setVariable(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void initCurrent(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setSumStat(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setEosParameter(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setCurrentValue(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setEosConfigItem(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setConfigItem(EosParameter p, ItemType t, UserLevel s) { setParameter(p, t, s); }
		public void setHeader(String l) { setLabel(l); }
		public void initTitle(String l) { setLabel(l); }
		public void initLabel(String l) { setLabel(l); }
		public void setCategory(String l) { setLabel(l); }
		public void setSeparator(String l) { setLabel(l); }
		public void setupCategory(String l) { setLabel(l); }

		public EosParameter getParameter()
		{
			return parameter;
		}

		public int getIndex()
		{
			return index;
		}

		public int getSubIndex()
		{
			return subIndex;
		}

		public String getLabel()
		{
			return label;
		}

		public String getDescription()
		{
			return description;
		}

		public ItemType getType()
		{
			return type;
		}

		/**
		 * Alias of getType with the same result.
		 */
		public ItemType getItemType() { return getType(); }

		public UserLevel getSeries()
		{
			return series;
		}
	}

	/**
	 * The inline comments group the constants: number pickers, time, a color picker, BITS_ sets,
	 * current values, statistics and info, with DYNADIM_CONFIG on its own.
	 */
	public enum ItemType
	{
		/**
		 * HEADER_ITEM is the value setLabel assigns; other constants reach an item only through
		 * the type passed to setParameter.
		 */
		HEADER_ITEM,
		NO_VIEW_ITEM,

		BOOLEAN_ITEM,

		// Number picker items
		NP_PERC_ONLY,
		NP_PERC_WITH_W_EXACT,
		NP_PERC_WITH_W_DIM,
		NP_PROMILLE,
		NP_LUX_ADC,
		NP_LUX_NOADC,
		NP_TEMP_ADC,
		NP_SIGNED_TEMP,
		NP_SPEED_DS,
		NP_AMOUNT0_20,
		NP_AMOUNT0_100,
		NP_NETWORKID,
		NP_TIMEHOUR,
		NP_TIMEMS,
		NP_TIME10MS,
		NP_TIME100MS,
		NP_KELVIN,
		NP_DIGITNET_CHAR,

		TIME_SEC,
		TIME_MIN,

		CP_RGB, // Color picker

		BITS_SENSORTYPES,
		BITS_NETWORKS,
		BITS_GROUPS,

		// Current values
		CURR_NORMAL,
		CURR_TIME_MIN,
		CURR_TIME_SEC,
		CURR_ADCTEMP,
		CURR_LUX,
		CURR_SIGNED_TEMP,

		// Statistics
		STAT_NORMAL,
		STAT_TIME_MIN,
		STAT_LUX,
		STAT_ADCTEMP,
		STAT_SIGNED_TEMP,

		//Info
		INFO_NORMAL,
		INFO_DEVICETYPE,
		INFO_OPTICTYPE,
		INFO_COLORTEMP,
		INFO_LEDTYPE,
		INFO_PRODUCTION_DATE,
		INFO_VERSION_APP,
		INFO_VERSION_BL,
		INFO_VERSION_SD,
		INFO_VERSION_PLB,
		INFO_VERSION_DALI,
		INFO_SYMMETRY,
		INFO_PIRTYPE,
		INFO_ANTENNATYPE,


		DYNADIM_CONFIG,

	}
}
