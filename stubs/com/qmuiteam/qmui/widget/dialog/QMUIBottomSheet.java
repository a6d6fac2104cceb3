package com.qmuiteam.qmui.widget.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * Stand-in for the QMUI bottom sheet: BottomListSheetBuilder builds a list sheet as a plain list dialog.
 */
public class QMUIBottomSheet {
	public static class BottomListSheetBuilder {
		private final Context context;
		private final ArrayList<String> items = new ArrayList<>();
		private DialogInterface.OnClickListener listener;

		public BottomListSheetBuilder(Context context) {
			this.context = context;
		}

		public BottomListSheetBuilder addItem(String item) {
			items.add(item);
			return this;
		}

		/** Called with the tapped item's index. */
		public BottomListSheetBuilder setOnSheetItemClickListener(DialogInterface.OnClickListener listener) {
			this.listener = listener;
			return this;
		}

		/**
		 * Builds a platform AlertDialog list in the order items were added, and it closes itself
		 * on any tap.
		 */
		public Dialog build() {
			return new AlertDialog.Builder(context).setItems(items.toArray(new String[0]), listener).create();
		}
	}
}
