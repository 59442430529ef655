/*
 * Supplies the server base URL, reading the property afresh on every call, so a change takes
 * effect on the next request.
 */
package com.bellavex.eosmanager.misc.extdatabase;

/**
 * Address of the server that ServerRequestManager and DownloadIntentService talk to. It is a
 * setting: the system property "eosmanager.server.url", else this machine.
 */
public class ServerUrls {
    public static String getLiveBaseUrl() {
        return System.getProperty("eosmanager.server.url", "http://127.0.0.1:8080/");
    }
}
