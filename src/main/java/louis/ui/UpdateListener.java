/*
 * Receives PgyUpdateManager's answer when no newer build exists and shows a long toast of
 * R.string.no_update on the activity it was given.
 */
package louis.ui;

import android.app.Activity;
import android.widget.Toast;

import com.pgyersdk.update.PgyUpdateManager;
import com.zalvira.alipay.R;

// Answers of the update check asked for from the About screens
public final class UpdateListener implements PgyUpdateManager.Listener
{
	private final Activity activity;

	public UpdateListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onNoUpdateAvailable()
	{
		Toast.makeText(activity, R.string.no_update, Toast.LENGTH_LONG).show();
	}
}
