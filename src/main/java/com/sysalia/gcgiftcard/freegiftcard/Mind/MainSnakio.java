/*
 * Hosts a bundled HTML page in a WebView with JavaScript, DOM storage, database storage and zoom
 * turned on. The fullscreen state lives in shared preferences under is_fullscreen_pref5. onCreate
 * applies it to the window, and the touch listener flips it when a press is held longer than 2
 * seconds. Page state goes into the instance bundle and is restored from it. onBackPressed needs
 * two presses within 3.5 seconds before the activity closes.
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

public class MainSnakio extends Activity {

	/**
	 * Time of the latest ACTION_DOWN on the WebView, in milliseconds. Each ACTION_UP is measured
	 * against it to detect a press held over 2 seconds.
	 */
	public long lastTouchTime;
	public WebView webView;

	@SuppressLint({ "SetJavaScriptEnabled", "ShowToast", "ClickableViewAccessibility" })
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Title removal has to be requested before setContentView adds content, which is why it
		// comes first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
		// A stored true clears the fullscreen flag and false sets it. True is also the default
		// when the key is absent, so a first launch shows the status bar.
		if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("is_fullscreen_pref5", true)) {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// Stays false when the system setting cannot be read, so the requested orientation below
		// is left unchanged.
		boolean autoRotate = false;
		try {
			autoRotate = Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1;
		} catch (Settings.SettingNotFoundException e) {
			 Log.d("snake_MainActivity", "Settings could not be loaded");
		}
		// The mask keeps only the size bits of screenLayout. Sensor rotation is requested only on
		// large or extra-large screens with auto-rotate on.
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
		// The WebView database goes in a databases folder inside the app's data directory, which
		// is the parent of the files directory.
		webSettings.setDatabasePath(getFilesDir().getParentFile().getPath() + "/databases");
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		// A saved bundle brings back the page history written by onSaveInstanceState. Otherwise
		// the start page loads with the device language code, such as lang=fr.
		if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			webView.loadUrl("file:///android_asset/lilsquare/index.html?lang=" + Locale.getDefault().getLanguage());
		}
		Toast.makeText(getApplication(), R.string.toggle_fullscreen, Toast.LENGTH_SHORT).show();
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent e) {
				long now = System.currentTimeMillis();
				// Example: a down at 10000 ms and an up at 12500 ms give 2500 > 2000, so the key
				// flips and the window follows the new value. A 300 ms tap changes nothing.
				if (e.getAction() == MotionEvent.ACTION_UP && Math.abs(now - lastTouchTime) > 2000) {
					boolean newIsFullscreen = !PreferenceManager.getDefaultSharedPreferences(MainSnakio.this).getBoolean("is_fullscreen_pref5", true);
					SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(MainSnakio.this).edit();
					edit.putBoolean("is_fullscreen_pref5", newIsFullscreen);
					edit.apply();
					if (newIsFullscreen) {
						getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
					} else {
						getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
					}
				} else if (e.getAction() == MotionEvent.ACTION_DOWN) {
					lastTouchTime = now;
				}
				// Returning false passes the event on to the WebView, so taps and scrolls still
				// reach the page.
				return false;
			}	
		});
		// Built once here because onBackPressed shows and cancels this same instance.
		// onBackPressed needs it to be non-null.
		toast = Toast.makeText(getApplicationContext(), R.string.press_back_again_to_exit, Toast.LENGTH_SHORT);
	}

	@Override
	public void onResume() {
		super.onResume();
		// The start page loads only when nothing is shown, so a restored or running page keeps
		// its progress.
		if (webView.getUrl() == null)
			webView.loadUrl("file:///android_asset/lilsquare/index.html?lang=" + Locale.getDefault().getLanguage());
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Writes the WebView's history into the bundle that onCreate later passes to restoreState.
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
		// lastBackPressTime starts at 0, so the first press always takes this branch. Example:
		// presses at 5000 and 7000 ms are 2000 apart and exit. Presses at 5000 and 9000 ms are
		// 4000 apart, so the second one only restarts the window.
		if (Math.abs(spanTime) > 3500) {
			toast.show();
			lastBackPressTime = currentTime;
			Toast.makeText(this, "Back Press Again", Toast.LENGTH_SHORT).show();
		} else
		{
			// Hides the prompt before the activity closes.
			toast.cancel();
			super.onBackPressed();
			
			
		}
	}

}
