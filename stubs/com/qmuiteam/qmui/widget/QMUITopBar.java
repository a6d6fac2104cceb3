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

	public TextView setTitle(String text) {
		title.setText(text);
		return title;
	}

	/**
	 * Adds a text Button here, whereas QMUI's back button is an image.
	 */
	public View addLeftBackImageButton() {
		Button back = new Button(getContext());
		back.setText("Back");
		addView(back, indexOfChild(title));
		return back;
	}

	public View addLeftImageButton(int drawableId, int viewId) {
		View button = imageButton(drawableId, viewId);
		addView(button, indexOfChild(title));
		return button;
	}

	public View addRightImageButton(int drawableId, int viewId) {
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
