/*
 * Opens WebGameActivity on the mind asset folder.
 */
package com.sysalia.gcgiftcard.freegiftcard.Mind;

import com.sysalia.gcgiftcard.freegiftcard.WebGameActivity;

/**
 * Hosts the "mind" page.
 */
public class MainMind extends WebGameActivity {

	public MainMind() {
		super("mind");
	}
}
