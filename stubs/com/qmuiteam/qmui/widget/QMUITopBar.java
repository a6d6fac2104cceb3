package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the QMUI top bar: a row of left buttons, the title and right buttons.
 */
public class QMUITopBar extends LinearLayout {
	private final TextView title;

	public QMUITopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		title = new TextView(context);
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	/** Sets the title. */
	public TextView ʹ(String text) {
		title.setText(text);
		return title;
	}

	/** Adds the back button on the left. */
	public View ʹ_5() {
		Button back = new Button(getContext());
		back.setText("Back");
		addView(back, indexOfChild(title));
		return back;
	}

	/** Adds an image button on the left. */
	public View ʺ(int drawableId, int viewId) {
		View button = imageButton(drawableId, viewId);
		addView(button, indexOfChild(title));
		return button;
	}

	/** Adds an image button on the right. */
	public View ʹ(int drawableId, int viewId) {
		View button = imageButton(drawableId, viewId);
		addView(button);
		return button;
	}

	private View imageButton(int drawableId, int viewId) {
		ImageButton button = new ImageButton(getContext());
		button.setImageResource(drawableId);
		button.setId(viewId);
		return button;
	}
}
