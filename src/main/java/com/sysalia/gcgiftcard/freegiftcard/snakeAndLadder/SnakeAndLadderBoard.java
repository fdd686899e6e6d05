/*
 * Opens WebGameActivity on the snakeandladder asset folder.
 */
package com.sysalia.gcgiftcard.freegiftcard.snakeAndLadder;

import com.sysalia.gcgiftcard.freegiftcard.WebGameActivity;

/**
 * Hosts the "snakeandladder" page.
 */
public class SnakeAndLadderBoard extends WebGameActivity {

	public SnakeAndLadderBoard() {
		super("snakeandladder");
	}
}
