/*
 * Sleeps on whatever thread runs it, then clears Main.backPressed; an interruption cuts the wait
 * short but the flag is still cleared.
 */
package louis.ui;

// Ends the back-press window
final class ExitRunnable implements Runnable
{
	static final long WINDOW_MILLIS = 2000;

	// Main hands itself in; the window needs nothing of it
	ExitRunnable(Main main)
	{
	}

	@Override
	public void run()
	{
		try
		{
			Thread.sleep(WINDOW_MILLIS);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
		Main.backPressed = false;
	}
}
