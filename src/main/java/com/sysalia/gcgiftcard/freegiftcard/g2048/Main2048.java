/*
 * Opens WebGameActivity on the 2048 asset folder.
 */
package com.sysalia.gcgiftcard.freegiftcard.g2048;

import com.sysalia.gcgiftcard.freegiftcard.WebGameActivity;

/**
 * Hosts the "2048" page.
 */
public class Main2048 extends WebGameActivity {

	public Main2048() {
		super("2048");
	}
}
