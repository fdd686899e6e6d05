/*
 * Opens WebGameActivity on the puzzle asset folder.
 */
package com.sysalia.gcgiftcard.freegiftcard.Mind;

import com.sysalia.gcgiftcard.freegiftcard.WebGameActivity;

/**
 * Hosts the "puzzle" page.
 */
public class MainPuzzel extends WebGameActivity {

	public MainPuzzel() {
		super("puzzle");
	}
}
