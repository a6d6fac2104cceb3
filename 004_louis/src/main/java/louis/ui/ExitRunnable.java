package louis.ui;

// Ends the back-press window
final class ExitRunnable implements Runnable
{
	static final long WINDOW_MILLIS = 2000;
	private final Main main;

	ExitRunnable(Main main)
	{
		this.main = main;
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
