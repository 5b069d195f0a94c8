// Stand-in for the Artifex SmartOffice SDK's NUIView (a document renderer's UI, not to be had): the
// container that opens a document into a NUIDocView and hands it the activity's events. It is
// compiled with the app (app/sources.sh) because its NUIDocView calls back into the app's reader.
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.elnetra.featuremain.filemanager.domain.FileTypeChecks;

import app.editor2.Refreshable;

public class NUIView extends FrameLayout
{
	public NUIDocView docView;
	private Refreshable doneListener;

	public NUIView(Context context)
	{
		super(context);
	}

	public NUIView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/** Opens the document into a new document view of its type; the done listener closes the reader. */
	public void openUri(Uri uri, String type)
	{
		removeAllViews();
		String path = uri.getPath();
		if (FileTypeChecks.isWord(path))
			docView = new NUIDocViewDoc(getContext());
		else if (FileTypeChecks.isExcel(path))
			docView = new NUIDocViewXls(getContext());
		else if (FileTypeChecks.isPpt(path))
			docView = new NUIDocViewPpt(getContext());
		else
			docView = new NUIDocView(getContext());
		docView.setOnDoneListener(doneListener);
		addView(docView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		docView.open(uri);
	}

	public void setOnDoneListener(Refreshable listener)
	{
		doneListener = listener;
		if (docView != null)
			docView.setOnDoneListener(listener);
	}

	/** The SDK hides the buttons that ConfigOptions turns off; this stand-in has all of them on. */
	public void setConfigurableButtons()
	{
	}

	public void onConfigChanged(Configuration config)
	{
	}

	/** Back closes the document; other keys are not used by a reader. */
	public boolean dispatchKey(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK && docView != null)
		{
			docView.handleBack();
			return true;
		}
		return false;
	}

	public void dispatchActivityResult(int requestCode, int resultCode, Intent data)
	{
	}

	public void go(int page)
	{
		if (docView != null)
			docView.goToPage(page);
	}

	public void startAutoScroll()
	{
		if (docView != null)
			docView.setAutoScroll(true);
	}

	public void stopAutoScroll()
	{
		if (docView != null)
			docView.setAutoScroll(false);
	}

	public void release()
	{
		if (docView != null)
			docView.setAutoScroll(false);
		removeAllViews();
		docView = null;
	}
}
