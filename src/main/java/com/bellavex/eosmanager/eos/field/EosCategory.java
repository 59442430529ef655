package com.bellavex.eosmanager.eos.field;

/**
 * The category an EosParameter belongs to.
 */
public enum EosCategory {
    /**
     * ConfigParameter, CurrentParameter and InfoParameter report EOS_CONF, EOS_CURR and EOS_INFO
     * respectively.
     */
    EOS_CONF, EOS_INFO, EOS_STAT, EOS_CURR,
    DEVICE_CONF, DEVICE_INFO, DEVICE_STAT, DEVICE_CURR,
}
