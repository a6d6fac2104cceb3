/*
 * Acts on taps in the About list by position. Row 0 opens a dialog whose negative button opens a
 * link through NegativeClickListener, row 1 starts a PgyUpdateManager check, and row 2 opens the
 * feedback dialog.
 */
package com.zalvira.alipay;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import com.StringDecryptor;
import com.pgyersdk.feedback.PgyFeedback;
import com.pgyersdk.update.PgyUpdateManager;

import louis.ui.NegativeClickListener;
import louis.ui.UpdateListener;
import tools.AppInfo;

// The rows do what the rows of louis.ui.About do
final class AboutItemClickListener implements AdapterView.OnItemClickListener {
	private final AboutActivity activity;

	AboutItemClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		switch (position) {
		case 0:
			// Both button labels come from StringDecryptor; the positive button has no listener
			// and so only closes the dialog.
			new AlertDialog.Builder(activity)
					.setPositiveButton(StringDecryptor.decrypt(new byte[] {}, ""), null)
					.setNegativeButton(StringDecryptor.decrypt(new byte[] {}, ""), new NegativeClickListener(activity))
					.show();
			break;
		case 1:
			if (!AppInfo.isNetworkAvailable(activity)) {
				// With no network, no check starts and a toast is shown instead.
				activity.showToast(StringDecryptor.decrypt(new byte[] {}, ""));
			} else {
				PgyUpdateManager.register(activity, new UpdateListener(activity));
			}
			break;
		case 2:
			PgyFeedback.getInstance().showDialog(activity);
			break;
		default:
			break;
		}
	}
}
