/*
 * Hosts a web page inside the R.id.aw container through AgentWeb, with a back button in the top
 * bar. The AgentWeb instance is built in onCreate and then follows the activity lifecycle: it
 * pauses, resumes and is destroyed with the activity. It also gets first chance at each key press
 * before the activity handles it.
 */
package louis.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.zalvira.alipay.R;

import codec.Strings;

public class Help extends Base
{
	private AgentWeb agentWeb;

	private void setupTopBar()
	{
		topBar.addLeftBackImageButton().setOnClickListener(new HelpBackClickListener(this));
	}

	private void setupWebView()
	{
		// The web view fills its parent and shows AgentWeb's default loading indicator; go loads
		// the address returned by Strings.decode.
		agentWeb = AgentWeb.with(this).setAgentWebParent(findViewById(R.id.aw), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)).useDefaultIndicator().createAgentWeb().ready().go(Strings.decode(new byte[]{}, ""));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// The layout comes before super.onCreate so that Base can find the top bar in it.
		setContentView(R.layout.activity_help);
		super.onCreate(savedInstanceState);
		initViews();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		agentWeb.getWebLifeCycle().onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// If AgentWeb consumes the key, returning true stops the activity from acting on it as
		// well.
		if ((agentWeb.handleKeyEvent(keyCode, event)))
		{
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		// agentWeb is created in onCreate, which always runs before onResume and onPause, so it is
		// non-null here.
		agentWeb.getWebLifeCycle().onPause();
		super.onPause();
	}

	@Override
	protected void onResume()
	{
		agentWeb.getWebLifeCycle().onResume();
		super.onResume();
	}

	private void initViews()
	{
		setupTopBar();
		setupWebView();
	}
}
