/*
 * Describes the sensor statistics counters in the DEVICE_STAT category. Each constant reads its
 * label, size and unit from parallel arrays at its ordinal and returns that ordinal as its index.
 * Because the arrays are instance fields, every constant carries its own copy of all three.
 */
package com.bellavex.eosmanager.eos.light;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum SensorStat implements EosParameter {
	STAT_AMOUNT_PIR_EVENTS_DETECTED_TOTAL,
	STAT_AMOUNT_PIR_EVENTS_DETECTED_SINCE_STARTUP,
	STAT_DEBUG_NR_PIR_EXTERNAL_GROUPS_INFORMED,
	STAT_DEBUG_NR_DLS_ADC_READINGS,
	STAT_DEBUG_NR_DLS_ADC_READINGS_FAILED,
	STAT_DEBUG_NR_DLS_ADC_EXTERNAL_GROUPS_INFORMED,
	STAT_AVERAGE_LIGHT_LEVEL_ADC_TOTAL,
	STAT_MIN_LIGHT_LEVEL_ADC_TOTAL,
	STAT_MAX_LIGHT_LEVEL_ADC_TOTAL,
	STAT_AVERAGE_LIGHT_LEVEL_ADC_SINCE_STARTUP,
	STAT_MIN_LIGHT_LEVEL_ADC_SINCE_STARTUP,
	STAT_MAX_LIGHT_LEVEL_ADC_SINCE_STARTUP,
	STAT_SUM_LIGHT_LEVEL_ADC_TOTAL,
	STAT_SUM_LIGHT_LEVEL_ADC_SINCE_STARTUP;

	/**
	 * Counter fields have size 4, while average, minimum and maximum light levels have size 2. For
	 * example, STAT_MIN_LIGHT_LEVEL_ADC_TOTAL is ordinal 7 and gets 2, and the two sums at
	 * ordinals 12 and 13 get 4.
	 */
	private int lengths[] = {
			4, 4, 4, 4, 4, 4, 2, 2,
			2, 2, 2, 2, 4, 4
	};


	private String[] descriptions = {
			"PIR detections overall",
			"PIR detections since start-up",
			"PIR external groups informed",
			"DLS readings",
			"DLS readings failed",
			"DLS external groups informed",
			"Average light level overall",
			"Min light level overall",
			"Max light level overall",
			"Average light level since last start-up",
			"Min light level since last start-up",
			"Max light level since last start-up",
			"Sum light total",
			"Sum light startup"
	};

	/**
	 * The first six counts use "x" as their unit, and the light-level fields use an empty string.
	 */
	private String[] notes = {
			"x",
			"x",
			"x",
			"x",
			"x",
			"x",
			"",
			"",
			"",
			"",
			"",
			"",
			"",
			""
	};


	@Override
	public String getLabel() {
		return descriptions[ordinal()];
	}


	@Override
	public String getUnit() {
		return notes[ordinal()];
	}


	@Override
	public int getSize() {
		return lengths[ordinal()];
	}


	@Override
	public int getIconResId() {
		return 0;
	}


	@Override
	public int getIndex() {
		return ordinal();
	}


	@Override
	public EosCategory getCategory() {
		return EosCategory.DEVICE_STAT;
	}
}
