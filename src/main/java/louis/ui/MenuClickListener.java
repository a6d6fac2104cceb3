/*
 * Opens Main's drawer from the start edge, which is left or right depending on the layout
 * direction.
 */
package louis.ui;

import android.support.v4.view.GravityCompat;
import android.view.View;

final class MenuClickListener implements View.OnClickListener
{
	private final Main main;

	MenuClickListener(Main main)
	{
		this.main = main;
	}

	@Override
	public void onClick(View v)
	{
		main.drawerLayout.openDrawer(GravityCompat.START);
	}
}
