/*
 * Each pass advances the main looper by 20 ms and also sleeps 20 ms of real time, so both delayed
 * posts and background threads make progress. A condition that is still false at the limit fails
 * the test.
 */
package louis.ui;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until the condition holds, for at most five seconds. */
public final class Await {
	public static void until(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue(condition.getAsBoolean());
	}
}
