/*
 * Shows each string as a plain single-text row and gives every row view the one click listener
 * from setListener; filtering is ArrayAdapter's own.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The entries of the main list; its filter keeps the rows that match the query.
 */
public class ResultAdapter extends ArrayAdapter<String>
{
	private View.OnClickListener listener;

	public ResultAdapter(Context context, ArrayList<String> entries)
	{
		super(context, android.R.layout.simple_list_item_1, entries);
	}

	// Called with the row's view when a row is tapped
	public void setListener(View.OnClickListener listener)
	{
		this.listener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// The listener is set on every call, because the super call may hand back a recycled view.
		View view = super.getView(position, convertView, parent);
		view.setOnClickListener(listener);
		return view;
	}
}
