/*
 * Robolectric tests of MainActivity that advance a paused main looper by hand to check timing.
 * They cover the consent dialog half a second after launch, the answer stored as OKTERMO in the
 * GDPR preferences and the menu built after consent. They also cover the vibration beats, whose
 * gap and length follow the SeekBar intensity. The helpers chain: launch waits for the dialog,
 * menu answers it with YES, and answer idles so the click takes effect before the next assertion.
 * Robolectric gives each test fresh preferences and no earlier dialog.
 */
package ralvefen.nasc.doug.ralvefen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import setget.vibrator.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Moves the main looper clock forward by millis and runs every task due by then; with 0 it
	 * runs only what is already due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Clicks a button of the latest dialog; its listener runs through the main looper. */
	private static void answer(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle(0);
	}

	/**
	 * Goes through getAll, so a key never written gives null rather than a default; the tests
	 * compare it with true or false boxed as Boolean.
	 */
	private static Object stored(MainActivity activity) {
		return activity.getSharedPreferences("GDPR", Context.MODE_PRIVATE).getAll().get("OKTERMO");
	}

	/**
	 * setupActivity creates, starts and resumes the activity, then the 500 ms wait covers the
	 * expected delay before the consent dialog.
	 */
	private static MainActivity launch() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		idle(500);
		return activity;
	}

	private static MainActivity menu() {
		MainActivity activity = launch();
		answer(AlertDialog.BUTTON_POSITIVE);
		return activity;
	}

	/**
	 * The shadow records the last vibrate duration in ms and whether that vibration is still
	 * running.
	 */
	private static ShadowVibrator vibrator(MainActivity activity) {
		return shadowOf(activity.vibrator);
	}

	@Test
	public void launchShowsConsentDialogAfterHalfASecond() {
		Robolectric.setupActivity(MainActivity.class);
		// Waiting 450 and then 50 ms brackets the delay: no dialog by 450 ms, a showing one at 500
		// ms.
		idle(450);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		idle(50);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Vibrator", shadowOf(dialog).getTitle());
		TextView text = (TextView) shadowOf(dialog).getView();
		assertTrue(text.getText().toString().startsWith("This app is free because it shows ads."));
		URLSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), URLSpan.class);
		assertEquals("https://www.example.com/privacy", links[0].getURL());
		assertEquals("NO, Leave.", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals("YES, Continue.", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		// Not cancelable, so back or a touch outside cannot dismiss it without an answer.
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void acceptStoresConsentAndBuildsMenu() {
		MainActivity activity = menu();
		assertEquals(true, stored(activity));
		assertNotNull(activity.findViewById(R.id.btStart));
	}

	@Test
	public void declineStoresRefusalAndCloses() {
		MainActivity activity = launch();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(false, stored(activity));
		// isFinishing only turns true after finish, so declining is expected to close the
		// activity.
		assertTrue(activity.isFinishing());
	}

	@Test
	public void relaunchWithConsentShowsMenuWithoutDialog() {
		// commit writes synchronously, so the activity reads consent on its first lookup and must
		// skip the dialog.
		RuntimeEnvironment.getApplication().getSharedPreferences("GDPR", Context.MODE_PRIVATE).edit().putBoolean("OKTERMO", true).commit();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		idle(450);
		// Even without the dialog, the menu is expected only after the same 500 ms delay.
		assertNull(activity.findViewById(R.id.btStart));
		idle(50);
		assertNotNull(activity.findViewById(R.id.btStart));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void revokeAsksAgainKeepsMenuOnYesAndClosesOnRevoke() {
		MainActivity activity = menu();
		SeekBar seek = activity.findViewById(R.id.seek);
		activity.findViewById(R.id.revokeButton).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("REVOKE", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
		assertEquals("YES, Continue.", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
		answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals(true, stored(activity));
		// assertSame shows the menu was not rebuilt: the very same SeekBar object is still in the
		// layout.
		assertSame(seek, activity.findViewById(R.id.seek));
		assertFalse(activity.isFinishing());

		// A second revoke must ask again; refusing this time stores false and finishes.
		activity.findViewById(R.id.revokeButton).performClick();
		answer(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(false, stored(activity));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void seekBarSetsIntensityAndLabelWithZeroAsOne() {
		MainActivity activity = menu();
		SeekBar seek = activity.findViewById(R.id.seek);
		TextView rage = activity.findViewById(R.id.rage);
		assertEquals(100, seek.getProgress());
		assertEquals("100", rage.getText().toString());
		// Progress 0 is expected to give intensity 1, never 0.
		seek.setProgress(0);
		assertEquals(1, activity.intensity);
		assertEquals("1", rage.getText().toString());
		seek.setProgress(250);
		assertEquals(250, activity.intensity);
		assertEquals("250", rage.getText().toString());
	}

	@Test
	public void startBeatsByIntensityAndStopCancels() {
		MainActivity activity = menu();
		SeekBar seek = activity.findViewById(R.id.seek);
		Button start = activity.findViewById(R.id.btStart);
		seek.setProgress(89);
		start.performClick();
		assertEquals("STOP", start.getText().toString());
		assertEquals(Color.RED, start.getCurrentTextColor());
		assertEquals("Slide Intensity Bar Above", ShadowToast.getTextOfLatestToast());
		// Each wait matches the intensity in force when the previous beat was timed. At 89 the
		// length is 89 / 2 = 44 in integer division. At 90 and above it is two thirds, so 90 gives
		// 60 (and 150 gives 100 below). 301 gives a single 360000 ms vibration.
		idle(89);
		assertEquals(44, vibrator(activity).getMilliseconds());
		seek.setProgress(90);
		idle(89);
		assertEquals(60, vibrator(activity).getMilliseconds());
		seek.setProgress(301);
		idle(90);
		assertEquals(360000, vibrator(activity).getMilliseconds());

		// Stopping is expected to reset the label and colour and cut the running vibration at
		// once.
		start.performClick();
		assertEquals("START", start.getText().toString());
		assertEquals(Color.parseColor("#8106b5"), start.getCurrentTextColor());
		assertFalse(vibrator(activity).isVibrating());

		// At intensity 100 the run restarted at 50 ms first vibrates at 150 ms. At 100 ms nothing
		// runs, which also shows that the cancelled first run's beat, due then, never fired.
		seek.setProgress(100);
		start.performClick();
		idle(50);
		start.performClick();
		start.performClick();
		idle(50);
		assertFalse(vibrator(activity).isVibrating());
		idle(50);
		assertTrue(vibrator(activity).isVibrating());
	}

	@Test
	public void droppingBelowTopDuringLongVibrationRestartsBeats() {
		MainActivity activity = menu();
		SeekBar seek = activity.findViewById(R.id.seek);
		seek.setProgress(301);
		activity.findViewById(R.id.btStart).performClick();
		idle(301);
		assertEquals(360000, vibrator(activity).getMilliseconds());
		// Dropping from 301 to 150 is expected to cancel the long vibration at once and restart
		// beats, the first 150 ms later.
		seek.setProgress(150);
		assertFalse(vibrator(activity).isVibrating());
		idle(150);
		assertEquals(100, vibrator(activity).getMilliseconds());
		assertTrue(vibrator(activity).isVibrating());
	}

	@Test
	public void leavingStopsVibrationAndBackCloses() {
		// Keeping the controller lets the test drive pause, stop, restart and resume itself.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		idle(500);
		answer(AlertDialog.BUTTON_POSITIVE);
		MainActivity activity = controller.get();
		activity.findViewById(R.id.btStart).performClick();
		idle(100);
		assertTrue(vibrator(activity).isVibrating());
		controller.pause().stop();
		assertFalse(vibrator(activity).isVibrating());
		// A full second with no vibration shows no beat stays scheduled after stop.
		idle(1000);
		assertFalse(vibrator(activity).isVibrating());
		controller.restart().resume();
		// After returning, the button must read START again, so leaving reset the run rather than
		// pausing it.
		assertEquals("START", ((Button) activity.findViewById(R.id.btStart)).getText().toString());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void bannerLoadsInAdAreaHalfASecondAfterMenu() {
		MainActivity activity = menu();
		LinearLayout adArea = activity.findViewById(R.id.adMob);
		assertSame(activity.adView, adArea.getChildAt(0));
		// The banner is in the ad area at once but stays 0 high until its request loads 500 ms
		// after the menu. Its size is then 320 by 50 dp times density, cast to int as h.onMeasure
		// does. For example, density 1.5 gives 480 by 75.
		idle(450);
		assertEquals(0, activity.adView.getHeight());
		idle(50);
		float density = activity.getResources().getDisplayMetrics().density;
		assertEquals((int) (50 * density), activity.adView.getHeight());
		assertEquals((int) (320 * density), activity.adView.getWidth());
		assertTrue(activity.adView.isShown());
	}
}
