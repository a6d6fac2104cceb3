/*
 * Shows an about screen. onCreate registers the activity with Activities, makes the status bar
 * translucent on newer devices, sets the toolbar and fills a list with three strings whose clicks
 * go to AboutItemClickListener, and onDestroy unregisters it. bbs and sm take a View, so they can
 * act as click handlers: one opens a URI through an intent, the other shows a toast, both through
 * showToast.
 */
package com.zalvira.alipay;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.StringDecryptor;
import com.zalvira.alipay.module.widget.ToolbarHelper;
import activities.Activities;

import java.util.ArrayList;

public class AboutActivity extends BaseActionBarActivity {
	String label = StringDecryptor.decrypt(new byte[] {}, StringDecryptor.decrypt(new byte[] {}, ""));

	public void bbs(View source) {
		try {
            // The intent action and URI both come from StringDecryptor.decrypt; any exception
            // while building or starting it, such as no app able to handle it, is caught below.
            Intent browse = new Intent(StringDecryptor.decrypt(new byte[] {}, StringDecryptor.decrypt(new byte[] {}, "")),
                              Uri.parse(StringDecryptor.decrypt(new byte[] {}, StringDecryptor.decrypt(new byte[] {}, ""))));
            startActivity(browse);
		} catch (Exception e) {
			// The failure appears as a long toast of a prefix text followed by the exception's
			// toString.
			showToast(StringDecryptor.decrypt(new byte[] {}, StringDecryptor.decrypt(new byte[] {}, "")) + e);
		}
	}
	
   	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with unregister in onDestroy, so Activities holds this instance only while it
		// lives.
		Activities.register(this);
		
		// FLAG_TRANSLUCENT_STATUS exists only from API 19, so older devices skip this block.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			Window window = getWindow(); 
			WindowManager.LayoutParams winParams = window.getAttributes();
			winParams.flags |=  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			window.setAttributes(winParams);
		}
		
		setContentView(R.layout.about);
		// Runs after setContentView, which inflates the about_v7Toolbar view this helper is given.
		new ToolbarHelper(this, StringDecryptor.decrypt(new byte[] {}, StringDecryptor.decrypt(new byte[] {}, "")), R.id.about_v7Toolbar);
		ListView lv = findViewById(R.id.aboutListView);
		ArrayList<String> data = new ArrayList<String>();
		data.add(StringDecryptor.decrypt(new byte[] {}, StringDecryptor.decrypt(new byte[] {}, "")));
		data.add(StringDecryptor.decrypt(new byte[] {}, StringDecryptor.decrypt(new byte[] {}, "")));
		data.add(StringDecryptor.decrypt(new byte[] {}, StringDecryptor.decrypt(new byte[] {}, "")));
		// Rows appear in the order added, so click positions 0 to 2 match the three adds above.
		lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data));
		lv.setOnItemClickListener(new AboutItemClickListener(this));
   	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Activities.unregister(this);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		// Respond to the action bar's Up/Home button
		case android.R.id.home:
			// After finishing, the item still passes to super, whose result is returned.
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	public	void sm(View source) {
		showToast(StringDecryptor.decrypt(new byte[] {}, StringDecryptor.decrypt(new byte[] {}, "")));
	}

	public void showToast(String msg) {

		Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
		toast.show();
	}
}
