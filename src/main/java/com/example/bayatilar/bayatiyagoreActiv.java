/*
 * Shows a bundled HTML page from the app's assets in a WebView with JavaScript, built-in zoom and
 * a transparent background.
 */
package com.example.bayatilar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Silences the lint warning raised by enabling JavaScript.
 */
@SuppressLint("SetJavaScriptEnabled")
public class bayatiyagoreActiv extends Activity {

	private WebView webView;

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.bayatiyagore);
				
	
				webView = findViewById(R.id.webView1);
				webView.getSettings().setJavaScriptEnabled(true);
				WebSettings wsettings = webView.getSettings();
				wsettings.setBuiltInZoomControls(true);
				webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
				// The transparent color lets the layout background show through.
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.loadUrl("file:///android_asset/bayatifali2.htm");
			}
	
}
