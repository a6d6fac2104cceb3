/*
 * Static helpers for the version name, the network state and the drawer edge.
 */
package tools;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.widget.DrawerLayout;

import java.lang.reflect.Field;

public final class AppInfo
{
	public static String getVersionName(Context context)
	{
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
			// Any lookup failure gives "" instead of throwing.
			return "";
		}
	}

	public static boolean isNetworkAvailable(Context context)
	{
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// null means there is no active network; isConnected excludes a network that is still
		// connecting.
		return info != null && info.isConnected();
	}

	// Widens the area from which the drawer can be dragged open to that fraction of the screen width.
	public static void setDrawerEdge(Activity activity, DrawerLayout drawerLayout, float fraction)
	{
		try
		{
			// Sets the edge size of DrawerLayout's private left dragger; for example, a fraction
			// of 0.5 on a 1080-pixel-wide screen gives 540. If the fields are absent, the
			// exception is printed and the default edge stays.
			Field draggerField = DrawerLayout.class.getDeclaredField("mLeftDragger");
			draggerField.setAccessible(true);
			Object dragger = draggerField.get(drawerLayout);
			Field edgeField = dragger.getClass().getDeclaredField("mEdgeSize");
			edgeField.setAccessible(true);
			edgeField.setInt(dragger, (int) (activity.getResources().getDisplayMetrics().widthPixels * fraction));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
