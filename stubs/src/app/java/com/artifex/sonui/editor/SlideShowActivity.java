// Stand-in for the Artifex SmartOffice SDK's SlideShowActivity (a presentation's full-screen show,
// not to be had): the slides of the session that the document view hands over (pendingSession),
// one at a time as numbered sheets; a tap goes to the next, and the show ends after the last.
// Compiled with the app, whose SODocSession it shows.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.os.Bundle;

import com.artifex.solib.SODoc;

public class SlideShowActivity extends Activity
{
	/** The session to show, handed over by the document view before it starts the show. */
	public static SODocSession pendingSession;
	private SODoc doc;
	private DocPageView slide;
	private int current;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		SODocSession session = pendingSession;
		pendingSession = null;
		if (session == null || session.document == null)
		{
			finish();
			return;
		}
		doc = session.document;
		slide = new DocPageView(this, doc);
		slide.setOnClickListener(v -> next());
		setContentView(slide);
		slide.setupPage(current, 0, 1);
	}

	private void next()
	{
		if (current + 1 >= doc.getNumPages())
		{
			finish();
			return;
		}
		current++;
		slide.setupPage(current, 0, 1);
	}
}
