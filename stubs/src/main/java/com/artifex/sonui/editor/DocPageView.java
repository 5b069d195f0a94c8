// Stand-in for the Artifex SmartOffice SDK's DocPageView (one rendered page, not to be had): a
// plain sheet that shows its page number, drawn at the document view's scale.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.TextView;

public class DocPageView extends TextView
{
	private float scale = 1;

	public DocPageView(Context context, int page, int count)
	{
		super(context);
		setText((page + 1) + " / " + count);
		setGravity(Gravity.CENTER);
		setTextColor(Color.DKGRAY);
		setBackgroundColor(Color.WHITE);
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	/** A point of the page, in the page's own units, as a point of this view. */
	public Point toPagePoint(int x, int y)
	{
		return new Point((int) (x * scale), (int) (y * scale));
	}
}
