/*
 * Startup screen that shows the version name full screen and starts loading work along two paths.
 * The constructor runs a LoadRunnable through Threads. onCreate creates and starts a LoadTask with
 * a LoadTaskCallback. Each helper is constructed with this activity, and the handler field is a
 * LoadHandler bound to it. The static loaded flag can be read through getLoaded.
 */
package louis.ui;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvira.alipay.R;

import activities.Activities;
import dialogs.DialogBuilder;
import threads.Threads;
import tools.AppInfo;
import tools.LoadTask;

public class Load extends Base
{
	/**
	 * Static, so it is shared by all Load instances and outlives any single one.
	 */
	static boolean loaded = false;
	TextView loadingMsg;
	Handler handler;
	Message message;
	private TextView versionText;

	public Load()
	{
		// This runs at construction, before onCreate has set a layout or found any views.
		Activities.register(this);
		message = new Message();
		handler = new LoadHandler(this);
		startLoading();
	}

	public static Boolean getLoaded()
	{
		return loaded;
	}

	private void findViews()
	{
		loadingMsg = findViewById(R.id.activityload_textv_loading_msg);
		versionText = findViewById(R.id.version);
	}

	private void setupViews()
	{
		setFullScreen();
		versionText.setText(AppInfo.getVersionName(this));
	}

	private void setFullScreen()
	{
		// Applied only on API 19 (KitKat) and above; older versions keep the normal window.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
		{
			Window window = this.getWindow();
			WindowManager.LayoutParams attributes = window.getAttributes();
			// OR-ing keeps the window's existing flags and adds full screen to them.
			attributes.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
			window.setAttributes(attributes);
		}
	}

	final void showDialog()
	{
		DialogBuilder builder = new DialogBuilder(this);
		// DialogListener is constructed with this activity and attached before the dialog is
		// shown.
		builder.setListener(new DialogListener(this));
		builder.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_load);
		super.onCreate(savedInstanceState);
		findViews();
		setupViews();
		// A failure to create or start the task is only logged, and the screen stays up.
		try
		{
			LoadTask loadTask = new LoadTask(this);
			loadTask.setCallback(new LoadTaskCallback(this));
			loadTask.start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		Activities.unregister(this);
	}

	void showToast(String text)
	{
		Toast.makeText(this, text, Toast.LENGTH_LONG).show();
	}

	void startLoading()
	{
		Threads.execute(new LoadRunnable(this));
	}
}
