/*
 * Seven user levels in declaration order, from NOT_REGISTERED to BEVER.
 */
package com.bellavex.eosmanager.main;

public enum UserLevel {
    NOT_REGISTERED,
    REGISTERED,
    OBSERVER,
    BASIC,
    ADVANCED,
    EXPERT,
    BEVER,
}
