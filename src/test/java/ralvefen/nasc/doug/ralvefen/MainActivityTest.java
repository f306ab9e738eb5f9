package ralvefen.nasc.doug.ralvefen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void launchShowsConsentDialogAfterHalfASecond() {
		Robolectric.setupActivity(MainActivity.class);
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
		assertFalse(shadowOf(dialog).isCancelable());
	}
}
