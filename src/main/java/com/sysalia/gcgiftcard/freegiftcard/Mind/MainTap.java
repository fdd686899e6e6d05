/*
 * Runs a second bundled HTML page from the tap asset folder in a WebView, set up the same way but
 * without zoom. It stores its fullscreen choice under its own key, is_fullscreen_pref4. A press
 * held over 2 seconds flips that key and the window flag. WebView state is saved to and restored
 * from the instance bundle, and a second back press within 3.5 seconds closes the screen.
 */
package com.sysalia.gcgiftcard.freegiftcard.Mind;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.sysalia.gcgiftcard.freegiftcard.R;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Locale;

public class MainTap extends Activity {

	/**
	 * Millisecond time of the last ACTION_DOWN on the WebView. The touch listener compares each
	 * ACTION_UP with it.
	 */
	public long lastTouchTime;
	public WebView webView;

	@SuppressLint({ "SetJavaScriptEnabled", "ShowToast", "ClickableViewAccessibility" })
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The flag added here is overridden right away, because the preference check below either
		// clears it or sets it again.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Has to run before setContentView, since window features can only be requested before
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// This key is separate from the one the snake screen uses, so each screen keeps its own
		// choice. A stored true, or a missing key, clears the fullscreen flag.
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_fullscreen_pref4", true)) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// If the setting is missing, this stays false and the orientation is not changed.
		boolean autoRotate = false;
		try {
			autoRotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
		} catch (Settings.SettingNotFoundException e) {
			 Log.d("squirts_MainActivity", "Settings could not be loaded");
		}
		// Only large and extra-large layouts with auto-rotate on get sensor-driven orientation.
		int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		if ((screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE) && autoRotate) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
		}
		setContentView(R.layout.main_2048);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		new StartAppAd(this);
		new StartAppAd(this);
		webView = (WebView) findViewById(R.id.mainWebView);
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		// Keeps WebView databases in the app data directory under databases.
		webSettings.setDatabasePath(getFilesDir().getParentFile().getPath() + "/databases");
		// A non-null bundle restores the saved page. A fresh start loads the tap page with the
		// locale's language, such as lang=de.
		if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl("file:///android_asset/tap/index.html?lang=" + Locale.getDefault().getLanguage());
		}
		Toast.makeText(getApplication(), R.string.toggle_fullscreen, Toast.LENGTH_SHORT).show();
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				long now = System.currentTimeMillis();
				// Example: a down at 4000 ms and an up at 6100 ms are 2100 apart, so fullscreen
				// toggles. An up at 5000 ms is only 1000 apart and is ignored.
				if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(now - lastTouchTime) > 2000) {
					boolean newIsFullscreen = !PreferenceManager.getDefaultSharedPreferences(MainTap.this).getBoolean("is_fullscreen_pref4", true);
					SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainTap.this).edit();
					edit.putBoolean("is_fullscreen_pref4", newIsFullscreen);
					edit.apply();
					if (newIsFullscreen) {
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
					} else {
						getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
					}
				} else if (e.getAction() == MotionEvent.ACTION_DOWN) {
					lastTouchTime = now;
				}
				// false lets the WebView handle the same touch, so the page still reacts.
				return false;
			}	
		});
		// Created once so onBackPressed can show and later cancel the same toast.
		toast = Toast.makeText(getApplicationContext(), R.string.press_back_again_to_exit, Toast.LENGTH_SHORT);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads the start page only when nothing is shown, so a restored or running page keeps its
		// progress.
		if (webView.getUrl() == null)
			webView.loadUrl("file:///android_asset/tap/index.html?lang=" + Locale.getDefault().getLanguage());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stores the page history for restoreState in onCreate.
		webView.saveState(outState);
	}

	/**
	* Exits when the user presses the "back" button twice within 3.5 seconds.
	*/
	public Toast toast;
	public long lastBackPressTime;

	@Override
	public void onBackPressed() {
		long currentTime = System.currentTimeMillis();
		long spanTime = currentTime - lastBackPressTime;
		// With lastBackPressTime at 0, the first press always prompts. Presses at 8000 and 10000
		// ms are 2000 apart and close the screen. Presses at 8000 and 12000 ms only prompt again.
		if (Math.abs(spanTime) > 3500) {
			toast.show();
			lastBackPressTime = currentTime;
			Toast.makeText(this, "Back Press Again", Toast.LENGTH_SHORT).show();
		} else
		{
			toast.cancel();
			super.onBackPressed();
			
			
		}
	}

}
