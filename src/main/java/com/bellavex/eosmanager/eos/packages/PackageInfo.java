/*
 * A plain mutable record for one package, in which type starts as null and rank and size start at
 * zero.
 */
package com.bellavex.eosmanager.eos.packages;

public class PackageInfo {


    public String name;
    public String description;
    public PackageType type = null;
    public int rank = 0;
    public int size =0;


}
