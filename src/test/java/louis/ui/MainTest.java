/*
 * Checks Main: its list, filled from a data file and filtered by the search view; the drawer and
 * the sheet menu on its top bar; its links and permission request; and exiting by pressing back
 * twice within a time window. Each test clears the static backPressed flag, starts a fresh Main,
 * and waits for six items and for the start-up dialog to be hidden.
 */
package louis.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvira.alipay.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private Main main;

	@Before
	public void start() {
		// This flag is static, so a back press in one test would otherwise carry over into the
		// next.
		Main.backPressed = false;
		main = Robolectric.buildActivity(Main.class).setup().get();
		// Filling the list and hiding the start-up dialog both finish after setup returns, so the
		// test waits for them.
		Await.until(() -> main.adapter.getCount() == 6 && !ShadowDialog.getLatestDialog().isShowing());
	}

	/**
	 * Takes the most recently started activity off the shadow's queue, so each call sees a new
	 * start.
	 */
	private String next() {
		return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void listFilledFromTheDataFile() {
		assertEquals("Apple", main.adapter.getItem(0));
		// Lays out the rows so that child 1 exists. Clicking it toasts the second item, Banana.
		shadowOf((ListView) main.findViewById(R.id.lv)).populateItems();
		((ListView) main.findViewById(R.id.lv)).getChildAt(1).performClick();
		assertEquals("Banana", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void searchFiltersAndCloseShowsAll() {
		SearchView search = main.searchView;
		// Filtering posts its result later, so each check waits. For example, "ch" leaves only
		// Cherry and "xyz" leaves nothing.
		search.setQuery("ch", false);
		Await.until(() -> main.adapter.getCount() == 1 && main.adapter.getItem(0).equals("Cherry"));
		search.setQuery("xyz", false);
		Await.until(() -> main.adapter.getCount() == 0);
		// The query is cleared and the filter is then set to xyz directly, so the close button is
		// what must bring back all six items.
		search.setQuery("", false);
		main.adapter.getFilter().filter("xyz");
		Await.until(() -> main.adapter.getCount() == 0);
		search.findViewById(android.support.v7.appcompat.R.id.search_close_btn).performClick();
		Await.until(() -> main.adapter.getCount() == 6);
	}

	@Test
	public void topBarDrawerAndOptions() {
		// Child 0, the first left button, opens the start drawer.
		main.topBar.getChildAt(0).performClick();
		// Robolectric draws no frames: settle the drawer's slide as drawing would
		Await.until(() -> {
			main.drawerLayout.computeScroll();
			return main.drawerLayout.isDrawerOpen(GravityCompat.START);
		});
		NavigationView nav = main.findViewById(R.id.nv);
		assertEquals("1.0", ((TextView) nav.getHeaderView(0).findViewById(R.id.v)).getText().toString());
		// The help and about menu items start Help and About.
		nav.getMenu().performIdentifierAction(R.id.help, 0);
		assertEquals(Help.class.getName(), next());
		nav.getMenu().performIdentifierAction(R.id.about, 0);
		assertEquals(About.class.getName(), next());

		// The last child is the last right button, which opens a sheet of four items.
		main.topBar.getChildAt(main.topBar.getChildCount() - 1).performClick();
		AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(4, sheet.getListView().getCount());
		// Item 2 sets toggled and toasts the toggled string with true. Items 0 and 1 start Help
		// and About, and item 3 finishes Main.
		shadowOf(sheet).clickOnItem(2);
		assertTrue(main.toggled);
		assertEquals(main.getString(R.string.toggled, true), ShadowToast.getTextOfLatestToast());
		shadowOf(sheet).clickOnItem(0);
		assertEquals(Help.class.getName(), next());
		shadowOf(sheet).clickOnItem(1);
		assertEquals(About.class.getName(), next());
		shadowOf(sheet).clickOnItem(3);
		assertTrue(main.isFinishing());
	}

	@Test
	public void statusLinksUpdateCheckAndPermissions() {
		assertEquals(View.VISIBLE, main.findViewById(R.id.status).getVisibility());
		main.findViewById(R.id.jumptourl).performClick();
		assertEquals("", shadowOf(main).getNextStartedActivity().getDataString());
		main.findViewById(R.id.myluntanhtml).performClick();
		assertEquals("", shadowOf(main).getNextStartedActivity().getDataString());
		assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
	}

	@Test
	public void backTwiceExitsAndTheWindowCloses() throws InterruptedException {
		// A Load activity is open, so the test can see that exiting finishes it too.
		Load load = Robolectric.buildActivity(Load.class).setup().get();
		// The first back press only sets backPressed. A second press while it is still set
		// finishes both Main and the open Load.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(Main.backPressed && !main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertTrue(main.isFinishing() && load.isFinishing());

		Main other = Robolectric.buildActivity(Main.class).setup().get();
		Main.backPressed = false;
		other.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		// The sleep waits past ExitRunnable.WINDOW_MILLIS with a 300 ms margin. By then the flag
		// has been cleared, so the next press does not exit.
		Thread.sleep(ExitRunnable.WINDOW_MILLIS + 300);
		assertFalse(Main.backPressed);
		other.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		assertFalse(other.isFinishing());
	}
}
