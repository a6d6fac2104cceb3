/*
 * Each next screen is the activity the previous one started, built again through setup, so it is
 * created, started and resumed. Await.until waits for the splash to finish and for the list to
 * fill, because both happen off the test thread.
 */
import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvira.alipay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import louis.ui.Await;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does and prints what each screen shows: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() throws Exception {
		System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
		// Resolves the launcher entry of the app's own package; with no launcher entry the intent
		// is null and open fails.
		Activity load = open(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.zalvira.alipay"));
		Await.until(load::isFinishing);
		print(load);
		Activity main = open(shadowOf(load).getNextStartedActivity());
		Await.until(() -> ((ListView) main.findViewById(R.id.lv)).getCount() > 0);
		print(main);
		NavigationView drawer = main.findViewById(R.id.nv);
		drawer.getMenu().performIdentifierAction(R.id.help, 0);
		print(open(shadowOf(main).getNextStartedActivity()));
		// Reuses the same drawer; each action records a new started activity on main, which
		// getNextStartedActivity then reads.
		drawer.getMenu().performIdentifierAction(R.id.about, 0);
		print(open(shadowOf(main).getNextStartedActivity()));
	}

	private static Activity open(Intent intent) throws Exception {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
	}

	private static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getName() + " \"" + activity.getTitle() + "\"");
		print(activity.getWindow().getDecorView());
	}

	private static void print(View view) {
		// Prints only TextViews that are shown and does not search inside them; Buttons are
		// TextViews, so they print too.
		if (view instanceof TextView && view.isShown()) {
			System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
