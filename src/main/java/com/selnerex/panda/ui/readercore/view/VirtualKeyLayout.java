/*
 * A FrameLayout that passes its new bottom coordinate to a registered ILayoutKeyChange after any
 * layout pass in which its size or position changed.
 */
package com.selnerex.panda.ui.readercore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VirtualKeyLayout extends FrameLayout {
	private ILayoutKeyChange mLayoutKeyChange;

	public VirtualKeyLayout(Context context) {
		super(context);
	}

	public VirtualKeyLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VirtualKeyLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Nothing is reported when the bounds did not change or no listener is set. bottom is
		// relative to the parent view.
		if (changed && this.mLayoutKeyChange != null) {
			mLayoutKeyChange.onLayoutKeyChange(bottom);
		}
	}

	public void setonLayoutKeyChange(ILayoutKeyChange onLayoutKeyChange) {
		this.mLayoutKeyChange = onLayoutKeyChange;
	}

	public interface ILayoutKeyChange {

		public void onLayoutKeyChange(int bottom);
	}
}
