/*
 * Shows the URL passed in the intent in a full-screen WebView; start is the way in, because it
 * stores the URL under the key that onCreate reads.
 */
package louis.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import louis.baseapplication.BaseAct;

/**
 * 应用内浏览器
 */
public class BrowserAct extends BaseAct {
    /**
     * The intent key that start and onCreate share.
     */
    private static final String EXTRA_URL = "url";

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, BrowserAct.class).putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
