// Stand-in for the Artifex SmartOffice SDK's VerticalRuler (a spreadsheet's row ruler, not to be
// had): see Ruler.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalRuler extends Ruler
{
	public VerticalRuler(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setOffsetY(int y)
	{
		offset = y;
	}
}
