/*
 * Plain mutable record of public fields; the key and counters arrays each start with four
 * elements.
 */
package com.bellavex.eosmanager.main;

public class DeviceRecord {
    public byte[] key = new byte[4];
    public int type;
    public long timestamp;
    public int flags;
    public int[] counters = new int[4];
    public String name;
    public int status;
    public String token;
    public UserLevel level;
}
