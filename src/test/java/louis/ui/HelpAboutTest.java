/*
 * Checks the Help activity's WebView history, its life cycle and its top bar. Also checks the
 * About activity's rows, its links and the ways it closes.
 */
package louis.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.zalvira.alipay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpAboutTest {
	@Test
	public void helpWebViewHistoryAndLifeCycle() {
		ActivityController<Help> controller = Robolectric.buildActivity(Help.class).setup();
		Help help = controller.get();
		WebView web = (WebView) ((ViewGroup) help.findViewById(R.id.aw)).getChildAt(0);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("", shadow.getLastLoadedUrl());
		// Two history entries let the first back press go back within the page instead of
		// finishing the activity.
		shadow.pushEntryToHistory("http://localhost/1");
		shadow.pushEntryToHistory("http://localhost/2");
		pressBack(help);
		assertEquals(1, shadow.getGoBackInvocations());
		assertFalse(help.isFinishing());
		// Pausing and resuming the activity must reach the WebView.
		controller.pause().resume();
		assertTrue(shadow.wasOnPauseCalled() && shadow.wasOnResumeCalled());
		// With no earlier page left, back now finishes the activity.
		pressBack(help);
		assertTrue(help.isFinishing());
		controller.pause().stop().destroy();
		assertTrue(shadow.wasDestroyCalled());

		// A fresh activity is needed, because the first one is already finishing.
		Help other = Robolectric.buildActivity(Help.class).setup().get();
		// Child 0 of the top bar is its first left button, the back button, which finishes the
		// activity.
		other.topBar.getChildAt(0).performClick();
		assertTrue(other.isFinishing());
	}

	/**
	 * Sends both halves of a back press, then runs the main looper so that any work they post is
	 * done.
	 */
	private static void pressBack(Help help) {
		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		help.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aboutRows() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertEquals(2, shadowOf(about).getLastRequestedPermission().requestedPermissions.length);
		ListView list = about.findViewById(R.id.lv);
		assertEquals(3, list.getCount());
		// Row 0's negative button starts an intent, but only after the looper is idled.
		list.performItemClick(null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", shadowOf(about).getNextStartedActivity().getDataString());

		// Row 1 toasts no_update while online, and an empty text once the network is gone.
		list.performItemClick(null, 1, 1);
		assertEquals(about.getString(R.string.no_update), ShadowToast.getTextOfLatestToast());
		shadowOf((ConnectivityManager) about.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		list.performItemClick(null, 1, 1);
		assertEquals("", ShadowToast.getTextOfLatestToast());

		// Row 2 opens a platform AlertDialog, not a support one, and it stays showing.
		list.performItemClick(null, 2, 2);
		assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aboutLinksAndClosing() {
		About about = Robolectric.buildActivity(About.class).setup().get();
		assertEquals("1.0", ((android.widget.TextView) about.findViewById(R.id.v)).getText().toString());
		about.findViewById(R.id.bbs).performClick();
		assertEquals("", shadowOf(about).getNextStartedActivity().getDataString());
		// The sm view toasts an empty text.
		about.findViewById(R.id.sm).performClick();
		assertEquals("", ShadowToast.getTextOfLatestToast());
		about.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(about.isFinishing());
		// The first About is already finishing, so the top bar is tried on a new one.
		About other = Robolectric.buildActivity(About.class).setup().get();
		other.topBar.getChildAt(0).performClick();
		assertTrue(other.isFinishing());
	}
}
