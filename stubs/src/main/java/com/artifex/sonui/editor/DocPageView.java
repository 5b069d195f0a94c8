// Stand-in for the Artifex SmartOffice SDK's DocPageView (one rendered page, not to be had): a
// plain sheet that shows its page number, drawn at the document view's scale. It renders nothing,
// so it has no render in progress, no rulers and no selection to show.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.widget.TextView;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOPage;
import com.artifex.solib.SORender;

public class DocPageView extends TextView
{
	public final SODoc doc;
	public SORender renderer;
	public boolean selectionHidden;
	private SOPage page;
	private float scale = 1;

	public DocPageView(Context context, SODoc doc)
	{
		super(context);
		this.doc = doc;
		setGravity(Gravity.CENTER);
		setTextColor(Color.DKGRAY);
		setBackgroundColor(Color.WHITE);
	}

	/** Shows the page of that number, counted from 0. */
	public void setupPage(int pageNumber, int width, int unused)
	{
		page = doc.getPage(pageNumber, null);
		setText((pageNumber + 1) + " / " + doc.getNumPages());
	}

	public SOPage getPage()
	{
		return page;
	}

	public void setScale(float scale)
	{
		this.scale = scale;
	}

	public double getZoomScale()
	{
		return scale;
	}

	public double getFactor()
	{
		return scale;
	}

	/** A ruler step given in the page's units, in pixels at the page's zoom. */
	public int zoomForStep(int step)
	{
		return (int) (step * scale);
	}

	public float[] getHorizontalRuler()
	{
		return null;
	}

	public float[] getVerticalRuler()
	{
		return null;
	}

	/** A point of the page, in the page's own units, as a point of this view. */
	public Point toPagePoint(int x, int y)
	{
		return new Point((int) (x * scale), (int) (y * scale));
	}
}
