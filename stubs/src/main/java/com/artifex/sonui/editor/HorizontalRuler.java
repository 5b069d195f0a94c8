// Stand-in for the Artifex SmartOffice SDK's HorizontalRuler (a spreadsheet's column ruler, not to
// be had): see Ruler.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalRuler extends Ruler
{
	public HorizontalRuler(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setOffsetX(int x)
	{
		offset = x;
	}
}
