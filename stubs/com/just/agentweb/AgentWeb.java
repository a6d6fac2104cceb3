/*
 * createAgentWeb adds the one WebView to the parent that was given before.
 */
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Stand-in for AgentWeb: a WebView in the given parent; the builder steps and the
 * life cycle are this one object.
 */
public class AgentWeb {
	private final WebView webView;
	private ViewGroup parent;
	private ViewGroup.LayoutParams layoutParams;

	private AgentWeb(Activity activity) {
		webView = new WebView(activity);
	}

	public static AgentWeb with(Activity activity) {
		return new AgentWeb(activity);
	}

	public AgentWeb setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
		this.parent = parent;
		this.layoutParams = layoutParams;
		return this;
	}

	/**
	 * Adds no progress bar, unlike AgentWeb's default indicator.
	 */
	public AgentWeb useDefaultIndicator() {
		return this;
	}

	public AgentWeb createAgentWeb() {
		parent.addView(webView, layoutParams);
		return this;
	}

	public AgentWeb ready() {
		return this;
	}

	public AgentWeb go(String url) {
		webView.loadUrl(url);
		return this;
	}

	public AgentWeb getWebLifeCycle() {
		return this;
	}

	public void onPause() {
		webView.onPause();
	}

	public void onResume() {
		webView.onResume();
	}

	public void onDestroy() {
		webView.destroy();
	}

	/** Back goes back in the page's history while there is one. */
	public boolean handleKeyEvent(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}
}
