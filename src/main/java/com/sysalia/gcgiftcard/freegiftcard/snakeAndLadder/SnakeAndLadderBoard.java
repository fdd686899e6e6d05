package com.sysalia.gcgiftcard.freegiftcard.snakeAndLadder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.sysalia.gcgiftcard.freegiftcard.R;

import java.util.Locale;

/**
 * Hosts the "snakeandladder" page in the WebView of main_2048, like MainTap.
 */
public class SnakeAndLadderBoard extends Activity {

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_2048);
		WebView webView = (WebView) findViewById(R.id.mainWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		webView.loadUrl("file:///android_asset/snakeandladder/index.html?lang=" + Locale.getDefault().getLanguage());
	}
}
