package com.example.bayatilar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

@SuppressLint("SetJavaScriptEnabled")
public class bayatiyagoreActiv extends Activity {

	private WebView webView;

			@Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.bayatiyagore);
				
	
				webView = findViewById(R.id.webView1);
				// The bundled page runs with JavaScript enabled.
				webView.getSettings().setJavaScriptEnabled(true);
				WebSettings wsettings = webView.getSettings();
				wsettings.setBuiltInZoomControls(true);
				webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
				// A color of 0 is fully transparent, so the layout background shows through.
				webView.setBackgroundColor(0);
				webView.loadUrl("file:///android_asset/bayatifali2.htm");
			}
	
}
