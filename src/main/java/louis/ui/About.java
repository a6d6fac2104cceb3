/*
 * Builds an about screen with a back button in the top bar, the app's version name, and a
 * three-row list. Tapping row 0 opens a dialog, row 1 starts an update check, and row 2 opens a
 * feedback dialog. onCreate sets the layout before calling Base's onCreate, which finds the top
 * bar in that layout, and only then fills in the version text and the list. sm and bbs each take a
 * single View, the signature of a view click handler.
 */
package louis.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvira.alipay.R;
import com.pgyersdk.feedback.PgyFeedback;
import com.pgyersdk.update.PgyUpdateManager;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;

import java.util.ArrayList;

import activities.Activities;
import codec.Strings;
import tools.AppInfo;

public class About extends Base implements AdapterView.OnItemClickListener
{
	private QMUIWrapContentListView listView;
	private ArrayList<String> items;
	private ArrayAdapter<String> adapter;
	private TextView versionText;
	
	private void setupTopBar()
	{
		// topBar is assigned in Base.onCreate, so this must run after super.onCreate or it would
		// dereference null.
		topBar.addLeftBackImageButton().setOnClickListener(new BackClickListener(this));
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// android.R.id.home is the action-bar up button; it finishes the activity, and the item
		// still goes on to the superclass.
		switch (item.getItemId())
		{
			case android.R.id.home:
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	public void sm(View view)
	{
		showToast((Strings.decode(new byte[]{}, "")));
	}

	public void showToast(String text)
	{
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout has to exist before super.onCreate, because Base looks up R.id.topbar in it;
		// swapping the two calls leaves topBar null.
		setContentView(R.layout.activity_about);
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Activities.unregister(this);
	}

	private void initViews()
	{
		setupTopBar();
		setupVersionText();
		setupList();
	}

	private void setupVersionText()
	{
		versionText = findViewById(R.id.v);
		versionText.setText(AppInfo.getVersionName(this));
	}

	@SuppressLint("WrongViewCast")
	private void setupList()
	{
		listView = findViewById(R.id.lv);
		items = new ArrayList<>();
		// Row order matters, because onItemClick dispatches on positions 0, 1 and 2 in this order.
		items.add(Strings.decode(new byte[]{}, ""));
		items.add(Strings.decode(new byte[]{}, ""));
		items.add(Strings.decode(new byte[]{}, ""));
		adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// position is the index into items; any position other than 0, 1 or 2 does nothing.
		switch (position)
		{
			case 0:			
			{
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle(Strings.decode(new byte[]{}, ""));
				builder.setMessage(Strings.decode(new byte[]{}, ""));
				// A null listener means the positive button only dismisses the dialog.
				builder.setPositiveButton(Strings.decode(new byte[]{}, ""), null);
				builder.create();
				builder.setNegativeButton(Strings.decode(new byte[]{}, ""), new NegativeClickListener(this));
				builder.show();
				break;
			}
			case 1:
			{
				// Without a network, no update check starts and only a toast is shown.
				if (!AppInfo.isNetworkAvailable(About.this))
				{
					showToast(Strings.decode(new byte[]{}, ""));
				}
				else
				{
					// Registers with the Pgyer update manager, passing an UpdateListener built
					// with this activity as the callback.
					PgyUpdateManager.register(About.this, new UpdateListener(About.this));
				}
				break;
			}
			case 2:
			{
				PgyFeedback.getInstance().showDialog(About.this);
				break;
			}
		}
	}

	public void bbs(View view)
	{
		// Any failure, such as no activity able to handle the intent, is caught and shown as a
		// long toast with the exception text appended.
		try
	    {
        	Intent intent = new Intent(Strings.decode(new byte[]{}, ""));
        	intent.setData(Uri.parse(Strings.decode(new byte[]{}, "")));
        	startActivity(intent);
	    }
	    catch (Exception e)
	    {
	    	showToast(Strings.decode(new byte[]{}, "") + e);
	    }
	}
}
