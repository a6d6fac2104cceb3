/*
 * Common base for the app's activities. During onCreate it applies a status-bar style and finds,
 * titles and colors the shared top bar. It then registers the activity with Activities and, on API
 * 23 and above, asks for permissions when the first one is not yet granted. Subclasses must call
 * setContentView before super.onCreate, because setupTopBar looks up R.id.topbar in the current
 * layout. It also keeps at most one progress dialog, shown by showProgressDialog and cleared by
 * dismissProgressDialog.
 */
package louis.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.zalvira.alipay.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

import activities.Activities;
import codec.Strings;
import statusbar.StatusBars;

public class Base extends AppCompatActivity
{
	/**
	 * Non-null only while a dialog is showing, and used as the guard against stacking a second
	 * one.
	 */
	private ProgressDialog progressDialog = null;
	public QMUITopBar topBar;
	public Activity activity = this;

	private void initPermissions()
	{
		Activities.register(this);
		checkAndRequestPermissions();
	}

	private void initViews()
	{
		applyStatusBar();
		setupTopBar();
	}

	private void applyStatusBar()
	{
		StatusBars.apply(this);
	}

	private void setupTopBar()
	{
		topBar = findViewById(R.id.topbar);
		// getTitle gives the activity's label, so each screen's top bar shows its own title.
		topBar.setTitle(getTitle().toString());
		topBar.setBackgroundColor(ContextCompat.getColor(this, R.color.app_color_theme_6));
	}

	private void checkAndRequestPermissions()
	{
		// Runtime permission requests exist only from API 23 (M); on older versions nothing is
		// asked.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
		{
			// Only the first permission is checked, but both are requested together under request
			// code 1.
			if (checkSelfPermission(Strings.decode(new byte[]{}, "")) != PackageManager.PERMISSION_GRANTED)
			{
				requestPermissions(new String[]{Strings.decode(new byte[]{}, ""), Strings.decode(new byte[]{}, "")}, 1);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initViews();
		initPermissions();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Activities.unregister(this);
	}

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		// Codes 1 and 2 end here; every other code is passed to the superclass.
		switch (requestCode)
		{
			case 1:
			{
				for (int i = 0; i < permissions.length; i++)
				{
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
					{
						
					}
					else
					{
						
					}
				}
				break;
			}
			case 2:
			{
				for (int i = 0; i < permissions.length; i++)
				{
					if (grantResults[i] == PackageManager.PERMISSION_GRANTED)
					{
						
					}
					else
					{
						
					}
				}
				break;
			}
			default:
			{
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
			}
		}
	}

	public void showProgressDialog(Activity context, String msg)
	{
		// A call while a dialog is already up is ignored, so its msg is never shown.
		if (progressDialog == null)
		{
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(msg);
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(false);
			progressDialog.show();
		}
	}

	public void dismissProgressDialog()
	{
		if (progressDialog != null)
		{
			progressDialog.dismiss();
			// Resetting to null lets the next showProgressDialog build a fresh dialog.
			progressDialog = null;
		}
	}
}
