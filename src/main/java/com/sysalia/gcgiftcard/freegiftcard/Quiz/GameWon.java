/*
 * Shows activity_game_won full screen. The window flag is set after setContentView, on the window
 * that already holds the layout.
 */
package com.sysalia.gcgiftcard.freegiftcard.Quiz;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.sysalia.gcgiftcard.freegiftcard.R;

/**
 * Shown when the last quiz question is answered right.
 */
public class GameWon extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_won);
        // Passing FLAG_FULLSCREEN as both value and mask sets only that flag and leaves the other
        // window flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
