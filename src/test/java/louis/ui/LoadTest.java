/*
 * Checks the Load splash activity. Online, it shows the loaded message, opens Main and finishes.
 * Offline, it shows a dialog whose buttons retry or quit.
 */
package louis.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.zalvira.alipay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import per.louis.application.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoadTest {
	@Before
	public void reset() {
		// This field is static and outlives each activity. The offline test expects it to stay
		// false, so it is cleared before every test.
		Load.loaded = false;
	}

	@Test
	public void startChecksThenOpensMain() {
		// Robolectric must have created App as the application.
		assertTrue(RuntimeEnvironment.getApplication() instanceof App);
		Load load = Robolectric.buildActivity(Load.class).setup().get();
		assertEquals("1.0", ((TextView) load.findViewById(R.id.version)).getText().toString());
		// Loading completes later, so the test waits for the activity to finish.
		Await.until(load::isFinishing);
		assertEquals(load.getString(R.string.loaded), load.loadingMsg.getText().toString());
		assertEquals(Main.class.getName(), shadowOf(load).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void offlineDialogRetriesAndQuits() {
		Context app = RuntimeEnvironment.getApplication();
		// With no active network, Load takes its offline path from the start.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		Load load = Robolectric.buildActivity(Load.class).setup().get();
		Await.until(() -> ShadowDialog.getLatestDialog() != null);
		AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
		// The positive button retries while still offline: a new dialog replaces the first, and
		// nothing is loaded or finished.
		first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Await.until(() -> ShadowDialog.getLatestDialog() != first);
		assertTrue(!Load.loaded && !load.isFinishing());
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The negative button on that new dialog quits, so the activity finishes.
		Await.until(load::isFinishing);
	}
}
