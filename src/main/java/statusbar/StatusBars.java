/*
 * Sets the window's status bar to the theme colour; below Lollipop the call is skipped, because
 * that method is not available there.
 */
package statusbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.zalvira.alipay.R;

public final class StatusBars
{
	// Colours the status bar with the theme colour.
	public static void apply(Activity activity)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.app_color_theme_6));
		}
	}
}
