/*
 * Turns the index picked in Main's options dialog into an action.
 */
package louis.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.zalvira.alipay.R;

import per.louis.application.App;

// The options sheet: help, about, the toggle, exit
final class OptionsClickListener implements DialogInterface.OnClickListener
{
	private final Main main;

	OptionsClickListener(Main main)
	{
		this.main = main;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		switch (which)
		{
			case 0:
				main.startActivity(new Intent(main, Help.class));
				break;
			case 1:
				main.startActivity(new Intent(main, About.class));
				break;
			case 2:
				// Flips Main's toggled field and shows the new value formatted into
				// R.string.toggled.
				main.toggled = !main.toggled;
				main.showToast(main.getString(R.string.toggled, main.toggled));
				break;
			// Every other index, including the fourth entry, exits the app.
			default:
				App.exitApp();
				break;
		}
	}
}
