/*
 * Filters Main's adapter on every change of the query; submit runs the same filter, and returning
 * true stops SearchView's default action.
 */
package louis.ui;

import android.support.v7.widget.SearchView;

final class QueryTextListener implements SearchView.OnQueryTextListener
{
	private final Main main;

	QueryTextListener(Main main)
	{
		this.main = main;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		return onQueryTextChange(query);
	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		main.adapter.getFilter().filter(newText);
		return true;
	}
}
