/*
 * Describes the radio and UART statistics counters in the DEVICE_STAT category; every constant has
 * size 4 and unit "x", and its label and size are read from arrays at its ordinal.
 */
package com.bellavex.eosmanager.eos.radio;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum RadioStat implements EosParameter {
	DEVICE_STAT_NR_OF_TIMES_IN_AT_MODE,
	DEVICE_STAT_NR_OF_BNET_PACKETS_SEND,
	DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED,
	DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED_FOR_ME,
	DEVICE_STAT_NR_OF_BNET_PACKETS_RECEIVED_FOR_ME_DROPPED_AT,
	DEVICE_STAT_UART_COMM_ERROR,
	DEVICE_STAT_UART_FIFO_ERROR,
	DEVICE_STAT_UART_TX_EMPTY;

	private int lengths[] = {
			4, 4, 4, 4, 4, 4, 4, 4
	};


	/**
	 * Order must follow the constant declarations: DEVICE_STAT_UART_COMM_ERROR is ordinal 5 and
	 * gets "Uart comm error".
	 */
	private String[] descriptions = {
			"Number of times in AT",
			"Bevernet send",
			"Bevernet received",
			"Bevernet for me",
			"Bevernet for me dropped",
			"Uart comm error",
			"Uart fifo error",
			"Uart tx empty"
	};


	private String[] notes = {
			"x",
			"x",
			"x",
			"x",
			"x",
			"x",
			"x",
			"x"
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


	/**
	 * The index equals the declaration position, so reordering constants changes it for every
	 * caller.
	 */
	@Override
	public int getIndex() {
		return ordinal();
	}


	@Override
	public EosCategory getCategory() {
		return EosCategory.DEVICE_STAT;
	}
}
