/*
 * Describes each configurable device parameter as an enum constant that carries its byte size, UI
 * label, unit and icon id, and exposes them through the EosParameter interface. The parameter's
 * index is the constant's ordinal and its category is always DEVICE_CONF, so the declaration order
 * defines each parameter's index. Inserting, removing or reordering constants therefore shifts the
 * index of every constant after that point.
 */
package com.bellavex.eosmanager.eos.conf;

import com.bellavex.eosmanager.eos.field.EosCategory;
import com.bellavex.eosmanager.eos.field.EosParameter;

/**
 * Configuration fields of a device, with their byte size and label.
 */
public enum EosConfField implements EosParameter {
    CONF_POWER_LEVEL_PERC(1, "Output percentage", "", 0),
    CONF_LOCAL_PIR_DETECTION_INTERVAL_S(1, "Luci PIR detection interval", "", 0),
    CONF_LOCAL_PIR_DETECTION_AMOUNT_PIR(1, "Luci PIRs before motion", "", 0),
    CONF_LOCAL_PIR_MIN_INFORM_INTERVAL_S(1, "Minimum inform interval", "", 0),
    CONF_LOCAL_PIR_BLE_BROADCAST_HOPCOUNT(1, "Broadcast hop-count", "", 0),
    CONF_LOCAL_PIR_MIN_TIME_BETWEEN_INFORMING_GROUPS_ABOUT_MOTION_SEC(1, "Minimum time between informing external groups", "", 0),
    /**
     * Two bytes wide, unlike the one-byte PIR settings above it, so its value range is larger.
     */
    CONF_LOCAL_PIR_TIME_TO_INFORM_AFTER_MOTION_S(2, "Time to inform groups after motion", "", 0),

    CONF_LOCAL_DLS_SAMPLING_INT_S(2, "DLS sampling interval", "", 0),
    CONF_LOCAL_DLS_NR_SAMPLING_FOR_AVG(1, "DLS samples for averaging", "", 0),
    CONF_LOCAL_DLS_MIN_INFORM_INTERVAL_S(1, "Minimum inform interval", "", 0),
    CONF_LOCAL_DLS_BLE_BROADCAST_HOPCOUNT(1, "Broadcast hop-count", "", 0),
    CONF_LOCAL_DLS_VALUE_VALIDITY_S(2, "Broadcast value validity", "", 0),

    /**
     * The lux thresholds take two bytes each, while the matching dim percentages take one.
     */
    CONF_LOCAL_DLS_HIGH_LUX_VALUE_ADC(2, "Off above", "", 0),
    CONF_LOCAL_DLS_HIGH_LUX_DIM_PERC(1, "Off level saving", "", 0),
    CONF_LOCAL_DLS_LOW_LUX_VALUE_ADC(2, "On below", "", 0),
    CONF_LOCAL_DLS_LOW_LUX_DIM_PERC(1, "On level saving", "", 0),
    /**
     * The meaning of the stored value (0, 1 or 2) is given only in this label text.
     */
    CONF_LOCAL_DLS_BEHAVIOUR_BETWEEN_THRESHOLDS(1, "Behaviour between thresholds (0: Linear, 1: Hysteresis, 2: No DLS)", "", 0),
    CONF_LOCAL_DLS_SCALING_FACTOR_DIVIDER_ONETENTH(1, "Light scaling factor", "", 0),

    /**
     * Last constant, at index 18, so a new constant appended after it gets index 19.
     */
    CONF_RGB_ON_WITH_NO_MOTION(1, "Show no motion", "", 0);

    /**
     * Set only by the constructor; no member assigns these fields again.
     */
    private int byteSize;
    private String label;
    private String unit;
    private int iconResId;

    EosConfField(int byteSize, String label, String unit, int iconResId) {
        this.byteSize = byteSize;
        this.label = label;
        this.unit = unit;
        this.iconResId = iconResId;
    }

    /**
     * Get label for use in ui.
     */
    @Override
    public String getLabel() {
        return this.label;
    }

    /**
     * Get unit
     */
    @Override
    public String getUnit() {
        return this.unit;
    }

    /**
     * Get required number of bytes to store the content of the parameter.
     */
    @Override
    public int getSize() {
        return this.byteSize;
    }

    /**
     * Get icon resource identifier.
     */
    @Override
    public int getIconResId() {
        return iconResId;
    }

    /**
     * Get parameter index within category.
     */
    @Override
    public int getIndex() {
        // Follows declaration order: CONF_POWER_LEVEL_PERC is 0 and CONF_LOCAL_DLS_SAMPLING_INT_S
        // is 7.
        return ordinal();
    }

    /**
     * Get category identifier.
     */
    @Override
    public EosCategory getCategory() {
        return EosCategory.DEVICE_CONF;
    }
}
