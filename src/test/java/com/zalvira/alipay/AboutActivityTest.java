/*
 * Checks AboutActivity under Robolectric: its window and action bar set-up, its three list rows,
 * its two link views, and that both closing the app and pressing Up finish it.
 */
package com.zalvira.alipay;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import per.louis.application.App;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	@Test
	public void opensWithToolbarAndIsRegistered() {
		ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
		AboutActivity activity = controller.get();
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
		assertTrue(activity.getSupportActionBar() != null
				&& (activity.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
		assertEquals(3, ((ListView) activity.findViewById(R.id.aboutListView)).getCount());
		// App.exitApp must finish this activity, so the activity has to be known to App from the
		// moment it is created.
		App.exitApp();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void rowsLinksAndUp() {
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		ListView list = activity.findViewById(R.id.aboutListView);
		// Row 0 opens a support AlertDialog, and its negative button leads to a started intent.
		list.performItemClick(null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs the main looper so that work posted by the click has run before the started intent
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", shadowOf(activity).getNextStartedActivity().getDataString());
		// With a network, row 1 toasts no_update. Once the active network info is cleared, the
		// same row toasts an empty text instead.
		list.performItemClick(null, 1, 1);
		assertEquals(activity.getString(R.string.no_update), ShadowToast.getTextOfLatestToast());
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		list.performItemClick(null, 1, 1);
		assertEquals("", ShadowToast.getTextOfLatestToast());
		list.performItemClick(null, 2, 2);
		assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog);

		activity.findViewById(R.id.bbs).performClick();
		assertEquals("", shadowOf(activity).getNextStartedActivity().getDataString());
		// Clears the toasts, so the next check can only see a toast shown by the sm click.
		ShadowToast.reset();
		activity.findViewById(R.id.sm).performClick();
		assertEquals("", ShadowToast.getTextOfLatestToast());
		// Simulates the Up arrow by passing the home item id.
		activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		assertTrue(activity.isFinishing());
	}
}
