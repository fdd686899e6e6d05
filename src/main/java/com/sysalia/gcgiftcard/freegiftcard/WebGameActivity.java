/*
 * Base for the web games. Each subclass passes an asset folder name through its no-argument
 * constructor. onCreate then loads that folder's index.html into main_2048's WebView, with
 * JavaScript and DOM storage turned on.
 */
package com.sysalia.gcgiftcard.freegiftcard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import java.util.Locale;

/**
 * Hosts a game page from the app's assets in the WebView of main_2048, like MainTap.
 */
public class WebGameActivity extends Activity {

	private final String folder;

	/**
	 * The system creates activities through a no-argument constructor, so each subclass supplies
	 * one that calls this constructor with its folder.
	 */
	public WebGameActivity(String folder) {
		this.folder = folder;
	}

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_2048);
		WebView webView = (WebView) findViewById(R.id.mainWebView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setDomStorageEnabled(true);
		// The device language goes into the query string; on an English device, the URL ends in
		// index.html?lang=en.
		webView.loadUrl("file:///android_asset/" + folder + "/index.html?lang=" + Locale.getDefault().getLanguage());
	}
}
