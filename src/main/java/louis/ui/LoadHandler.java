/*
 * Bound to the main looper, so any message, whatever it holds, starts Main from Load and finishes
 * Load on the main thread.
 */
package louis.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

// Opens Main once the splash is over
final class LoadHandler extends Handler
{
	private final Load load;

	LoadHandler(Load load)
	{
		super(Looper.getMainLooper());
		this.load = load;
	}

	@Override
	public void handleMessage(Message msg)
	{
		load.startActivity(new Intent(load, Main.class));
		load.finish();
	}
}
