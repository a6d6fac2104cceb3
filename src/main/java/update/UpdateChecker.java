/*
 * Registers in its constructor, so building one with Main starts the check.
 */
package update;

import com.pgyersdk.update.PgyUpdateManager;

import louis.ui.Main;

/**
 * The start-up update check; it says nothing when there is no update.
 */
public final class UpdateChecker implements PgyUpdateManager.Listener
{
	public UpdateChecker(Main main)
	{
		PgyUpdateManager.register(main, this);
	}

	@Override
	public void onNoUpdateAvailable()
	{
	}
}
