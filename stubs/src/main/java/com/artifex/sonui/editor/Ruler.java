// Stand-in for the Artifex SmartOffice SDK's Ruler (a spreadsheet's row or column ruler, not to be
// had): keeps its scale, offset and graduations; the pages are not rendered, so there are no
// graduations to draw.
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class Ruler extends View
{
	/** Set while a redraw may be scheduled; cleared when one is. */
	public boolean redrawPending = true;
	protected float scale = 1;
	protected int offset;
	protected float[] graduations;

	public Ruler(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	public void setGraduations(float[] graduations)
	{
		this.graduations = graduations;
	}
}
