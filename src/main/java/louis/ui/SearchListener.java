/*
 * Expects the clicked view to be a TextView, as ResultAdapter's rows are, and shows its text in a
 * toast through Main.
 */
package louis.ui;

import android.view.View;
import android.widget.TextView;

// Shows the tapped entry
final class SearchListener implements View.OnClickListener
{
	private final Main main;

	SearchListener(Main main)
	{
		this.main = main;
	}

	@Override
	public void onClick(View v)
	{
		main.showToast(((TextView) v).getText().toString());
	}
}
