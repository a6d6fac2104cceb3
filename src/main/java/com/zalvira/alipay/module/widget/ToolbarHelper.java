/*
 * All the work happens in the constructor, so the layout holding toolbarId must already be the
 * content view; otherwise findViewById gives null and the title call fails.
 */
package com.zalvira.alipay.module.widget;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Makes the activity's v7 Toolbar its action bar, with the title and the Up button.
 */
public class ToolbarHelper {
	public ToolbarHelper(AppCompatActivity activity, String title, int toolbarId) {
		activity.setSupportActionBar(activity.findViewById(toolbarId));
		activity.getSupportActionBar().setTitle(title);
		activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
}
