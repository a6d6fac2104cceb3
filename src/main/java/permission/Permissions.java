/*
 * Reads the permissions the manifest requests and asks for all of them in one request with code 3;
 * a package that cannot be found is only logged.
 */
package permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public final class Permissions
{
	// Asks for the permissions that the app declares in its manifest.
	public static void request(Activity activity)
	{
		try
		{
			String[] permissions = activity.getPackageManager().getPackageInfo(activity.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
			ActivityCompat.requestPermissions(activity, permissions, 3);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
	}
}
