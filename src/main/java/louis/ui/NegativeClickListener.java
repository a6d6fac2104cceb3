/*
 * Parses the text from Strings.decode as a URI and starts an ACTION_VIEW intent; startActivity
 * throws if no installed app handles it.
 */
package louis.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import codec.Strings;

// Opens the link of the About dialog
public final class NegativeClickListener implements DialogInterface.OnClickListener
{
	private final Activity activity;

	public NegativeClickListener(Activity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Strings.decode(new byte[]{}, ""))));
	}
}
