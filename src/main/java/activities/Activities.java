/*
 * A duplicate-free list shared by the whole process and guarded by the class lock, so that
 * finishAll can close every registered activity.
 */
package activities;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, so that the app can finish them all.
 */
public final class Activities
{
	private static final List<Activity> activities = new ArrayList<>();

	public static synchronized void register(Activity activity)
	{
		if (!activities.contains(activity))
		{
			activities.add(activity);
		}
	}

	public static synchronized void unregister(Activity activity)
	{
		activities.remove(activity);
	}

	public static synchronized void finishAll()
	{
		// Loops over a copy, so a call to unregister during the loop cannot break the iteration.
		for (Activity activity : new ArrayList<>(activities))
		{
			activity.finish();
		}
	}
}
