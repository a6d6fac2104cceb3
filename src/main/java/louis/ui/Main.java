/*
 * Main screen with two menu buttons in the top bar, a search view, a navigation drawer that shows
 * the version, a status line, and a result list backed by a ResultAdapter. onCreate sets the
 * layout, lets Base set up the top bar, builds the views and then runs the update check and the
 * permission request. loadData shows Base's progress dialog and hands the filling work to a
 * LoadDataRunnable on Threads. Back is a two-press exit driven by the static backPressed flag and
 * an ExitRunnable.
 */
package louis.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SearchView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvira.alipay.R;
import com.qmuiteam.qmui.widget.QMUIWrapContentListView;

import java.util.ArrayList;

import adapters.ResultAdapter;
import codec.Strings;
import flags.StatusFlags;
import per.louis.application.App;
import permission.Permissions;
import threads.Threads;
import tools.AppInfo;
import update.UpdateChecker;

public class Main extends Base
{
	/**
	 * Static, so it is kept across instances; the first back press sets it and the next press
	 * reads it.
	 */
	static boolean backPressed;
	ResultAdapter adapter;
	SearchView searchView;
	DrawerLayout drawerLayout;
	private TextView statusText;
	private QMUIWrapContentListView resultList;
	private TextView headerText;
	private NavigationView navigationView;
	/**
	 * Picks which of two labels the third bottom-sheet item shows.
	 */
	boolean toggled;

	private void initPermissions()
	{
		Themes.setLightStatusBar(this, true);
		new UpdateChecker(this);
		Permissions.request(this);
	}

	private void initViews()
	{
		setupToolbarButtons();
		setupSearch();
		setupDrawer();
		setupStatus();
		setupList();
	}

	private void setupList()
	{
		resultList = findViewById(R.id.lv);
		resultList.setTextFilterEnabled(true);
		// loadData creates the adapter when it is missing, so it has to run before setAdapter;
		// otherwise the list would get null.
		loadData();
		resultList.setAdapter(adapter);
		adapter.setListener(new SearchListener(this));
	}

	private void setupToolbarButtons()
	{
		topBar.addLeftImageButton(R.drawable.ic_menu, R.layout.activity_main).setOnClickListener(new MenuClickListener(this));
		topBar.addRightImageButton(R.drawable.ic_menu_right, R.layout.activity_main).setOnClickListener(new MenuRightClickListener(this));
	}

	private void setupSearch()
	{
		searchView = findViewById(R.id.sv);
		// Expanding the field and then clearing focus keeps search open without focusing it at
		// start.
		searchView.setIconified(false);
		searchView.clearFocus();
		searchView.setOnCloseListener(new SearchCloseListener(this));
		searchView.setOnQueryTextListener(new QueryTextListener(this));
	}

	final void showOptionsDialog()
	{
		// The four items come in a fixed order, and only the third label depends on toggled;
		// OptionsClickListener, built with this activity, handles the clicks.
		new com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet.BottomListSheetBuilder(this).addItem(Strings.decode(new byte[]{}, "")).addItem(Strings.decode(new byte[]{}, "")).addItem(toggled ? Strings.decode(new byte[]{}, "") : Strings.decode(new byte[]{}, "")).addItem(Strings.decode(new byte[]{}, "")).setOnSheetItemClickListener(new OptionsClickListener(this)).build().show();
	}

	private void setupDrawer()
	{
		drawerLayout = findViewById(R.id.dl);
		navigationView = findViewById(R.id.nv);
		// The version text sits in the drawer's first header view, at index 0.
		headerText = navigationView.getHeaderView(0).findViewById(R.id.v);
		headerText.setText(AppInfo.getVersionName(this));
		navigationView.setNavigationItemSelectedListener(new NavItemListener(this));
		AppInfo.setDrawerEdge(this, drawerLayout, 0.3f);
	}

	private void setupStatus()
	{
		statusText = findViewById(R.id.status);
		StatusFlags.set(false);
		// The status text is hidden while App.active() is true and shown otherwise; StatusFlags is
		// false during this check and true afterwards.
		statusText.setVisibility(App.active() ? View.GONE : View.VISIBLE);
		StatusFlags.set(true);
	}

	public void jumptourl(View view)
	{
		Intent intent = new Intent(Strings.decode(new byte[]{}, ""));
		intent.setData(Uri.parse(Strings.decode(new byte[]{}, "")));
		startActivity(intent);
	}

	public void myluntanhtml(View view)
	{
		// A failed start is shown as a long toast with the exception text appended, and the
		// activity keeps running.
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

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Layout first, because Base.onCreate finds the top bar in it; initPermissions runs last,
		// after all the views exist.
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);
		initViews();
		initPermissions();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	// First back press shows a hint, the next one exits the app
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Example: the first back press sets backPressed, shows a short toast, starts ExitRunnable
		// and returns false. A second press while backPressed is still true finishes this activity
		// and calls App.exitApp. Any other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (!backPressed)
			{
				backPressed = true;
				Toast.makeText(getApplicationContext(), Strings.decode(new byte[]{}, ""), Toast.LENGTH_SHORT).show();
				Threads.execute(new ExitRunnable(this));
				return false;
			}
			else
			{
				finish();
				App.exitApp();
				return false;
			}
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	public void showToast(String text)
	{
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	public void loadData()
	{
		// An existing adapter is reused, so repeated calls keep the one already attached to the
		// list.
		if (adapter == null)
		{
			adapter = new ResultAdapter(this, new ArrayList<>());
		}
		// This has no effect when Base already has a progress dialog showing.
		showProgressDialog(this, Strings.decode(new byte[]{}, ""));
		Threads.execute(new LoadDataRunnable(this));
	}
}
