/*
 * Serves both buttons of the load-failure dialog by button id: the positive one starts a new
 * LoadTask that reports to LoadTaskCallback, and any other one finishes every activity through
 * App.exitApp.
 */
package louis.ui;

import android.content.DialogInterface;

import per.louis.application.App;
import tools.LoadTask;

// Retry runs the start-up check again, quit exits
final class DialogListener implements DialogInterface.OnClickListener
{
	private final Load load;

	DialogListener(Load load)
	{
		this.load = load;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		if (which == DialogInterface.BUTTON_POSITIVE)
		{
			LoadTask loadTask = new LoadTask(load);
			loadTask.setCallback(new LoadTaskCallback(load));
			loadTask.start();
		}
		else
		{
			App.exitApp();
		}
	}
}
