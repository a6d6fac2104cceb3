/*
 * Reads every line of the asset off the main thread, then on the main thread adds the lines to
 * Main's adapter and closes the progress dialog.
 */
package louis.ui;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

// Reads the list's entries, one a line, from the data file in the assets
final class LoadDataRunnable implements Runnable
{
	static final String DATA_FILE = "data.txt";
	private final Main main;

	LoadDataRunnable(Main main)
	{
		this.main = main;
	}

	@Override
	public void run()
	{
		final ArrayList<String> entries = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(main.getAssets().open(DATA_FILE), "UTF-8")))
		{
			String line;
			while ((line = reader.readLine()) != null)
			{
				entries.add(line);
			}
		}
		catch (IOException e)
		{
			// A read error keeps the lines read so far, and the dialog is still dismissed
			// afterwards.
			e.printStackTrace();
		}
		main.runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				main.adapter.addAll(entries);
				main.dismissProgressDialog();
			}
		});
	}
}
