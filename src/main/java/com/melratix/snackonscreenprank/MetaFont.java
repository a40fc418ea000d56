/*
 * TextView that applies the asset font named in AppConstants.fontFileName when it is built with
 * XML attributes. The code-only constructor passes null to applyFont, so such views keep the
 * default typeface.
 */
package com.melratix.snackonscreenprank;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class MetaFont extends androidx.appcompat.widget.AppCompatTextView {
	private static final int[] styleAttrs = {
			android.R.attr.textSize,
			android.R.attr.text,
			android.R.attr.textColor
	};

	public MetaFont(Context context) {
		super(context);
		applyFont(null);
	}

	public MetaFont(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFont(attrs);
	}

	public MetaFont(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFont(attrs);
	}

	private void applyFont(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray array = getContext().obtainStyledAttributes(attrs, styleAttrs);
			setTypeface(Typeface.createFromAsset(getContext().getAssets(), AppConstants.fontFileName));
			// The styled-attribute array is recycled once the font is set, as TypedArray requires.
			array.recycle();
		}
	}
}
