/*
 * Finds the launcher activity through the package manager, drives it through start-up and drains
 * the main looper. It then walks the view tree depth first and prints each text view it reaches.
 * MainActivityTest reuses launch to get a started activity.
 */
package com.example.bayatilar;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

// Starts the app as a launcher does, under Robolectric, and prints what its screen shows.
@RunWith(RobolectricTestRunner.class)
public class Launch {

	// The manifest's launcher activity, started through its whole start-up.
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// Returns null when the manifest declares no launcher activity, and the next line then
		// throws.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> main = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, post-create and resume, and makes the window visible.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(main, intent).setup();
		// Runs the work posted to the main looper during start-up, so the views read afterwards
		// already show it.
		shadowOf(Looper.getMainLooper()).idle();
		return c;
	}

	@Test
	public void start() throws Exception {
		print(launch().get().getWindow().getDecorView());
	}

	static void print(View v) {
		// Only leaf views print; a group contributes only through its children, in child order.
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
		} else if (v instanceof TextView) {
			// A checked CheckBox labelled Font prints as "CheckBox: [x] Font", while a Button
			// prints with no box prefix.
			String box = v instanceof CheckBox ? (((CheckBox) v).isChecked() ? "[x] " : "[ ] ") : "";
			System.out.println(v.getClass().getSimpleName() + ": " + box + ((TextView) v).getText());
		}
	}
}
