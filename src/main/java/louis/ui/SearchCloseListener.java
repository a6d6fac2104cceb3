/*
 * Clears the filter by passing null when search closes; returning false lets SearchView clear and
 * collapse as usual.
 */
package louis.ui;

import android.support.v7.widget.SearchView;

final class SearchCloseListener implements SearchView.OnCloseListener
{
	private final Main main;

	SearchCloseListener(Main main)
	{
		this.main = main;
	}

	@Override
	public boolean onClose()
	{
		main.adapter.getFilter().filter(null);
		return false;
	}
}
