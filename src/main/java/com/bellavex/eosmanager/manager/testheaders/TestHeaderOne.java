/*
 * Returns a new one-element Item array whose only entry is labelled "Test header".
 */
package com.bellavex.eosmanager.manager.testheaders;

import com.bellavex.eosmanager.manager.items3.Items.Item;

public class TestHeaderOne {

    public static Item [] getHeaders() {
        Item [] headers = {
                new Item()
        };
        headers[0].setLabel("Test header");

        return headers;
    }

}
