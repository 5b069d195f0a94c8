// Stand-in for the Artifex SmartOffice SDK's DocPowerPointView (the view of a presentation's
// slides, not to be had): the slides as DocView lays out pages, one numbered sheet each.
package com.artifex.sonui.editor;

import android.content.Context;

public class DocPowerPointView extends DocView
{
	public DocPowerPointView(Context context)
	{
		super(context);
	}
}
