/*
 * Checks AboutAct's permission request, version label and list rows, including the BrowserAct that
 * it starts. Also checks AnswerAct, both after its load has failed and with answers added by hand.
 */
package louis.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvira.alipay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AboutAnswerActTest {
	@Test
	public void aboutActRows() {
		AboutAct act = Robolectric.buildActivity(AboutAct.class).setup().get();
		// Both permissions are asked for in a single request at start-up.
		assertEquals(2, shadowOf(act).getLastRequestedPermission().requestedPermissions.length);
		assertEquals("1.0", ((TextView) act.findViewById(R.id.v)).getText().toString());
		ListView list = act.findViewById(R.id.lv);
		// Row 0 opens a dialog. The looper is idled so that the negative button's posted work has
		// started its intent.
		list.performItemClick(null, 0, 0);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", shadowOf(act).getNextStartedActivity().getDataString());

		list.performItemClick(null, 1, 1);
		Intent browser = shadowOf(act).getNextStartedActivity();
		assertEquals(BrowserAct.class.getName(), browser.getComponent().getClassName());
		// Builds BrowserAct from the intent that row 1 started. Its WebView is the first child of
		// the content view.
		BrowserAct browserAct = Robolectric.buildActivity(BrowserAct.class, browser).setup().get();
		WebView web = (WebView) ((ViewGroup) browserAct.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("", shadowOf(web).getLastLoadedUrl());

		// With no active network, row 1 toasts an empty text instead.
		shadowOf((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ShadowToast.reset();
		list.performItemClick(null, 1, 1);
		assertEquals("", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void answerActFailsAndShowsAnswers() {
		AnswerAct act = Robolectric.buildActivity(AnswerAct.class).setup().get();
		// Waits until the dialog that AnswerAct opens at start is hidden again.
		Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());
		ListView list = act.findViewById(R.id.list);
		// No adapter is set after the failed load, so the test supplies one row and one answer
		// itself.
		assertNull(list.getAdapter());
		list.setAdapter(new ArrayAdapter<>(act, android.R.layout.simple_list_item_1, new String[]{"Q"}));
		act.answers.add("A");
		// Clicking row 0 shows answers.get(0) as the message, so answers match rows by index.
		list.performItemClick(null, 0, 0);
		assertEquals("A", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

}
