/*
 * Creates a single default Items.Item, labels it "Test header", and returns it in a one-element
 * array.
 */
package com.bellavex.eosmanager.manager.testheaders2;

import com.bellavex.eosmanager.manager.items3.Items;

public class TestHeaderProviderC {

	public static Items.Item[] createTestHeaders() {
		Items.Item testHeaders[] = {
				new Items.Item()
		};

		testHeaders[0].setLabel("Test header");

		return testHeaders;
	}

}
