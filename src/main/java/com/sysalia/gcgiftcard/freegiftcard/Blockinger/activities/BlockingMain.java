/*
 * Opens WebGameActivity on the blockinger asset folder, which loads blockinger/index.html.
 */
package com.sysalia.gcgiftcard.freegiftcard.Blockinger.activities;

import com.sysalia.gcgiftcard.freegiftcard.WebGameActivity;

/**
 * Hosts the "blockinger" page.
 */
public class BlockingMain extends WebGameActivity {

	public BlockingMain() {
		super("blockinger");
	}
}
