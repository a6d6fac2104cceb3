package com.pgyersdk.feedback;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

/**
 * Stand-in for the Pgyer feedback service: a plain dialog that sends nothing.
 */
public class PgyFeedback {
	private static final PgyFeedback instance = new PgyFeedback();

	public static PgyFeedback getInstance() {
		return instance;
	}

	/**
	 * The typed text is never read, and OK only closes the dialog.
	 */
	public void showDialog(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Feedback").setView(new EditText(activity))
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
