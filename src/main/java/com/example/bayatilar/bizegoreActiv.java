/*
 * Displays a different bundled asset page with the same WebView setup as bayatiyagoreActiv.
 */
package com.example.bayatilar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class bizegoreActiv extends Activity {

	private WebView webView;

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// Reuses the bayatiyagore layout, so it relies on that layout holding a WebView
				// with id webView1.
				setContentView(R.layout.bayatiyagore);
				
				webView = findViewById(R.id.webView1);
				webView.getSettings().setJavaScriptEnabled(true);
				WebSettings wsettings = webView.getSettings();
				wsettings.setBuiltInZoomControls(true);
				webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
				webView.setBackgroundColor(Color.TRANSPARENT);
				webView.loadUrl("file:///android_asset/bizegore.htm");
				
			}
						
				
}
