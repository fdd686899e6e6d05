/*
 * Opens WebGameActivity on the memory asset folder.
 */
package com.sysalia.gcgiftcard.freegiftcard.Mind;

import com.sysalia.gcgiftcard.freegiftcard.WebGameActivity;

/**
 * Hosts the "memory" page.
 */
public class MainMemory extends WebGameActivity {

	public MainMemory() {
		super("memory");
	}
}
