/*
 * Changes only the light-status-bar bit among the decor view's system UI flags and keeps the
 * others; below Android M it does nothing.
 */
package louis.ui;

import android.app.Activity;
import android.os.Build;
import android.view.View;

public final class Themes
{
	// Dark status-bar icons on a light status bar, or light icons again.
	public static void setLightStatusBar(Activity activity, boolean light)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			View decor = activity.getWindow().getDecorView();
			int flags = decor.getSystemUiVisibility();
			flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
			decor.setSystemUiVisibility(flags);
		}
	}
}
