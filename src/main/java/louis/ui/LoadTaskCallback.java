/*
 * On success it sets Load.loaded, which LoadRunnable polls, and changes the loading text; on
 * failure it shows Load's dialog.
 */
package louis.ui;

import com.zalvira.alipay.R;

import tools.LoadTask;

final class LoadTaskCallback implements LoadTask.Callback
{
	private final Load load;

	LoadTaskCallback(Load load)
	{
		this.load = load;
	}

	@Override
	public void onSuccess()
	{
		Load.loaded = true;
		load.loadingMsg.setText(R.string.loaded);
	}

	@Override
	public void onFailure()
	{
		load.showDialog();
	}
}
