/*
 * Hands the click to Main's showOptionsDialog; the view clicked plays no part.
 */
package louis.ui;

import android.view.View;

final class MenuRightClickListener implements View.OnClickListener
{
	private final Main main;

	MenuRightClickListener(Main main)
	{
		this.main = main;
	}

	@Override
	public void onClick(View v)
	{
		main.showOptionsDialog();
	}
}
