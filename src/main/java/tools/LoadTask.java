/*
 * Checks the network on the shared pool, then posts the result to the activity's main thread,
 * where the callback gets onSuccess or onFailure. setCallback must come before start, or the
 * posted call throws.
 */
package tools;

import android.app.Activity;

import threads.Threads;

/**
 * The start-up check: runs off the main thread and reports on the main thread.
 */
public final class LoadTask implements Runnable
{
	public interface Callback
	{
		void onSuccess();

		void onFailure();
	}

	private final Activity activity;
	private Callback callback;

	public LoadTask(Activity activity)
	{
		this.activity = activity;
	}

	public void setCallback(Callback callback)
	{
		this.callback = callback;
	}

	public void start()
	{
		Threads.execute(this);
	}

	@Override
	public void run()
	{
		final boolean available = AppInfo.isNetworkAvailable(activity);
		activity.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				if (available)
				{
					callback.onSuccess();
				}
				else
				{
					callback.onFailure();
				}
			}
		});
	}
}
