/*
 * Holds one volatile boolean, so a write from any thread is seen by the others.
 */
package flags;

/**
 * A process-wide flag, set around Main's status setup.
 */
public final class StatusFlags
{
	private static volatile boolean status;

	public static void set(boolean value)
	{
		status = value;
	}
}
