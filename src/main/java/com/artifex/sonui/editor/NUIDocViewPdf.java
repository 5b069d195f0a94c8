/*
 * PDF variant of NUIDocView that adds only the three standard view constructors and inherits all
 * behavior from the base class.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

public class NUIDocViewPdf extends NUIDocView
{
	public NUIDocViewPdf(Context context)
	{
		super(context);
	}

	public NUIDocViewPdf(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NUIDocViewPdf(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
}
