/*
 * Runs off the main thread and polls Load's flag every 100 ms after the splash wait, then sends
 * Load's message to its handler.
 */
package louis.ui;

// Waits the splash time and until the start-up check has passed
final class LoadRunnable implements Runnable
{
	static final long SPLASH_MILLIS = 1500;
	private final Load load;

	LoadRunnable(Load load)
	{
		this.load = load;
	}

	@Override
	public void run()
	{
		try
		{
			Thread.sleep(SPLASH_MILLIS);
			while (!Load.getLoaded())
			{
				if (load.isFinishing())
				{
					// Stops without opening Main once Load is finishing.
					return;
				}
				Thread.sleep(100);
			}
			load.handler.sendMessage(load.message);
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
