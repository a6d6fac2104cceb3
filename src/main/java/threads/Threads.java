/*
 * A cached pool reuses idle threads and creates new ones when needed, so tasks never wait behind
 * each other.
 */
package threads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one background executor of the app.
 */
public final class Threads
{
	private static final ExecutorService executor = Executors.newCachedThreadPool();

	public static void execute(Runnable runnable)
	{
		executor.execute(runnable);
	}
}
