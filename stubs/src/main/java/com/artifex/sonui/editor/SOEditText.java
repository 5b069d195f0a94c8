// Stand-in for the Artifex SmartOffice SDK's SOEditText (its text field, not to be had): a plain
// EditText.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SOEditText extends EditText
{
	public SOEditText(Context context)
	{
		super(context);
	}

	public SOEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
