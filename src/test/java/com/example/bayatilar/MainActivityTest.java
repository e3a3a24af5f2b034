/*
 * Checks MainActivity after a real launch through Launch.launch, reading its package-private views
 * and fields directly. Checking fontuygusu shapes the labels, sets face2 and stores fontuyqulamsai
 * in appPreferences, which a second launch reads back. Each test starts from a fresh application,
 * so launch has to make MyDB anew.
 */
package com.example.bayatilar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Labels in their unshaped form; the shaped form expected on screen is always derived with
	 * ArabicShaping.shape.
	 */
	static final String INSTRUCTION = "ایلک نیت ائدین سونرا دویمه لردن بیرینه باسین";
	static final String FORTUNE = "بایاتی فالینا گؤره", OURS = "بیزه گؤره";

	static MainActivity main(ActivityController<? extends Activity> c) {
		return (MainActivity) c.get();
	}

	static void assertLabels(MainActivity a, boolean shaped) {
		String[] written = { INSTRUCTION, FORTUNE, OURS };
		String[] shown = { a.tx1.getText().toString(), a.bu1.getText().toString(), a.bu2.getText().toString() };
		// The loop condition includes shaped, so when it is false the array stays as written and
		// is compared as plain text.
		for (int i = 0; shaped && i < written.length; i++) written[i] = ArabicShaping.shape(written[i]);
		assertArrayEquals(written, shown);
		assertEquals(shaped, a.fontuygusu.isChecked());
	}

	// Clicks the draw button and checks the bayati shown.
	static void draw(MainActivity a) {
		((ViewGroup) a.txbaya.getParent()).getChildAt(3).performClick();
		String text = a.txbaya.getText().toString();
		// LETTERS_SHAPE leaves ASCII digits unchanged, so the first run of digits gives the id
		// even in shaped text. For a bayati numbered 42 it yields 42, and the expected text is
		// rebuilt from that number.
		Matcher m = Pattern.compile("\\d+").matcher(text);
		assertTrue(text, m.find());
		int id = Integer.parseInt(m.group());
		String expected = "فال " + id + "\nبایاتی " + id;
		assertEquals(a.erebceuyqula ? ArabicShaping.shape(expected) : expected, text);
		assertTrue(id >= 1 && id <= 998);
	}

	@Test
	public void startShowsTheInstructionAndCopiesTheDatabase() throws Exception {
		MainActivity a = main(Launch.launch());
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());
		assertLabels(a, false);
		assertTrue(a.onCreateOptionsMenu(new RoboMenu(a)));
		// Row 998 can only be read if launch copied the database, because an absent copy opens
		// empty, with no contacts table.
		assertEquals("بایاتی 998", a.db.getContact(998).getString(1));
	}

	@Test
	public void theSettingShapesTheLabelsInTheAssetFontAndIsKept() throws Exception {
		MainActivity a = main(Launch.launch());
		a.fontuygusu.setChecked(true);
		assertLabels(a, true);
		// Guards the checks above: if shaping left the instruction unchanged, the shaped and plain
		// comparisons could not tell the two settings apart.
		assertNotEquals(INSTRUCTION, ArabicShaping.shape(INSTRUCTION));
		assertEquals(a.face2, a.tx1.getTypeface());
		assertTrue(a.getSharedPreferences("appPreferences", Activity.MODE_PRIVATE).getBoolean("fontuyqulamsai", false));

		// The new launch reads the stored preference, so its labels start shaped and its box
		// starts checked.
		MainActivity again = main(Launch.launch());
		assertLabels(again, true);
		again.fontuygusu.setChecked(false);
		assertLabels(again, false);
	}

	@Test
	public void drawShowsABayatiAlsoAfterAPauseAndShapedWithTheSetting() throws Exception {
		ActivityController<? extends Activity> c = Launch.launch();
		draw(main(c));
		// A full stop and restart comes between the draws, so the second draw shows the database
		// is still readable when the activity returns.
		c.pause().stop().restart().resume();
		main(c).fontuygusu.setChecked(true);
		draw(main(c));
		assertEquals(main(c).face2, main(c).txbaya.getTypeface());
	}

	@Test
	public void aMissingDatabaseIsCopiedAgain() throws Exception {
		File copy = RuntimeEnvironment.getApplication().getDatabasePath("MyDB");
		// Precondition: the database directory exists but holds no copy, so the draw succeeds only
		// if launch copies the database.
		assertTrue(copy.getParentFile().isDirectory() && !copy.exists());
		draw(main(Launch.launch()));
	}

	static void opensPage(int button, String page) throws Exception {
		MainActivity a = main(Launch.launch());
		a.findViewById(button).performClick();
		// Takes the intent the click started, resolves it through the package manager and builds
		// the target activity directly to read its WebView.
		Intent intent = shadowOf(a).getNextStartedActivity();
		ResolveInfo target = a.getPackageManager().resolveActivity(intent, 0);
		Class<? extends Activity> cls = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
		Activity shown = Robolectric.buildActivity(cls, intent).setup().get();
		WebView web = shown.findViewById(R.id.webView1);
		assertEquals("file:///android_asset/" + page, shadowOf(web).getLastLoadedUrl());
		// Throws if the asset is missing, so the loaded URL also names a file that really exists.
		a.getAssets().open(page).close();
	}

	@Test
	public void fortuneButtonOpensItsPage() throws Exception {
		opensPage(R.id.button9, "bayatifali2.htm");
	}

	@Test
	public void oursButtonOpensItsPage() throws Exception {
		opensPage(R.id.button10, "bizegore.htm");
	}

	@Test
	public void displayContactToastsTheRecord() throws Exception {
		MainActivity a = main(Launch.launch());
		a.DisplayContact(a.db.getContact(5));
		// Expects the id, the name column and the email column of row 5; the double space after
		// "Email:" is part of the expected text.
		assertEquals("id: 5\nName: بایاتی 5\nEmail:  فال 5", ShadowToast.getTextOfLatestToast());
	}
}
