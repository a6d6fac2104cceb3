package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Stand-in for the QMUI bottom sheet: u2b9_3 builds a list sheet as a plain list dialog.
 */
public class u2b9_2 {
	public static class u2b9_3 {
		private final Context context;
		private final ArrayList<String> items = new ArrayList<>();
		private DialogInterface.OnClickListener listener;

		public u2b9_3(Context context) {
			this.context = context;
		}

		/** Adds an item. */
		public u2b9_3 ʹ(String item) {
			items.add(item);
			return this;
		}

		/** Called with the tapped item's index. */
		public u2b9_3 ʹ(DialogInterface.OnClickListener listener) {
			this.listener = listener;
			return this;
		}

		/** Builds the sheet. */
		public Dialog ʹ_3() {
			return new AlertDialog.Builder(context).setItems(items.toArray(new String[0]), listener).create();
		}
	}
}
