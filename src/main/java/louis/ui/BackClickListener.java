/*
 * Keeps the activity given at construction and finishes it on any click; subclasses only narrow
 * the activity type.
 */
package louis.ui;

import android.app.Activity;
import android.view.View;

// The top bar's back button
class BackClickListener implements View.OnClickListener
{
	private final Activity activity;

	BackClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
