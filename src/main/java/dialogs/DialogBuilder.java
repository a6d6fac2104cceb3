/*
 * Builds the retry-or-quit dialog for an activity. setListener must come before show, because show
 * passes the listener as it is then to both buttons.
 */
package dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalvira.alipay.R;

/**
 * The dialog shown when the start-up check fails: retry or quit.
 */
public final class DialogBuilder
{
	private final Activity activity;
	private DialogInterface.OnClickListener listener;

	public DialogBuilder(Activity activity)
	{
		this.activity = activity;
	}

	public void setListener(DialogInterface.OnClickListener listener)
	{
		this.listener = listener;
	}

	public void show()
	{
		new AlertDialog.Builder(activity)
				.setMessage(R.string.load_failed)
				.setCancelable(false)
				.setPositiveButton(R.string.retry, listener)
				.setNegativeButton(R.string.quit, listener)
				.show();
	}
}
