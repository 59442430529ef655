/*
 * Lists the two one-byte identification parameters of the DEVICE_INFO category, board id at
 * ordinal 0 and display id at ordinal 1. It answers the EosParameter getters by indexing the size,
 * label and unit arrays with the ordinal.
 */
package com.bellavex.eosmanager.eos.device2;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

public enum DeviceInfo implements EosParameter {
    DEVICE_INFO_BOARD_ID,
    DEVICE_INFO_DISPLAY_ID;

    private int[] sizes = new int[]{
            1,
            1
    };

    private String [] descriptions = new String[]{
            "Board id",
            "Display id"
    };

    /**
     * Both units are empty, yet getUnit still indexes this array, so it must stay as long as the
     * constant list.
     */
    private String[] units = new String[]{"",""};


    /* Do not change these methods. They are added to each enum to realize the EosParameter interface */
    @Override
    public String getLabel() {
        return descriptions[ordinal()];
    }

    @Override
    public String getUnit() {
        return units[ordinal()];
    }

    @Override
    public int getSize() {
        return sizes[ordinal()];
    }
    @Override
    public int getIconResId() {return 0;}
    @Override
    public int getIndex() {return ordinal();}
    @Override
    public EosCategory getCategory() {return EosCategory.DEVICE_INFO;}


}
