/*
 * Any item other than help opens About, and the drawer then closes; returning true marks the item
 * as selected.
 */
package louis.ui;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.zalvira.alipay.R;

final class NavItemListener implements NavigationView.OnNavigationItemSelectedListener
{
	private final Main main;

	NavItemListener(Main main)
	{
		this.main = main;
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item)
	{
		main.startActivity(new Intent(main, item.getItemId() == R.id.help ? Help.class : About.class));
		main.drawerLayout.closeDrawers();
		return true;
	}
}
