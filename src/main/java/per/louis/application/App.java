/*
 * At start-up it installs AECrashHandler as the default handler, with the log in the app's files
 * folder. exitApp finishes every activity in Activities, and toast forwards to BaseApplication's
 * showMessage.
 */
package per.louis.application;

import com.pririvo.aech.AECHConfiguration;
import com.pririvo.aech.AECrashHandler;

import activities.Activities;
import louis.baseapplication.BaseApplication;

public class App extends BaseApplication
{
	@Override
	public void onCreate()
	{
		super.onCreate();
		Thread.setDefaultUncaughtExceptionHandler(new AECrashHandler(this, new AECHConfiguration(getFilesDir().getPath())));
	}

	// Nothing in this program activates the module; the hooking framework would.
	public static boolean active()
	{
		return false;
	}

	public static void exitApp()
	{
		Activities.finishAll();
	}

	public static void toast(String message)
	{
		showMessage(message);
	}
}
