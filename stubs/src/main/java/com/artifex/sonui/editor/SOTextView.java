// Stand-in for the Artifex SmartOffice SDK's SOTextView (its label, not to be had): a plain
// TextView.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SOTextView extends TextView
{
	public SOTextView(Context context)
	{
		super(context);
	}

	public SOTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
