/*
 * PDF view variant that builds its four bottom tabs lazily. It also hides the file tab's save,
 * save-as, export, print and open-in buttons after the base class has configured them.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import editorkit.StringIds;
import editorkit.TabInfo;

public class NUIDocViewMuPdf extends NUIDocViewPdf
{
	public NUIDocViewMuPdf(Context context)
	{
		super(context);
	}

	public NUIDocViewMuPdf(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NUIDocViewMuPdf(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}
	
    // **********************************
	//        Bottom Tab Control
	// **********************************

	public TabInfo [] tabData = null;

	public TabInfo[] getTabData()
	{
		// Tab names are read from resources on the first call only, in the order file, annotate,
		// redact, pages. Later calls return the same array, so names stay as first loaded.
		if (tabData == null)
		{
			TabInfo tab0 = new TabInfo();
			tab0.name = getContext().getString(StringIds.sodk_editor_tab_file);

			TabInfo tab1 = new TabInfo();
			tab1.name = getContext().getString(StringIds.sodk_editor_tab_annotate);
			
			TabInfo tab2 = new TabInfo();
			tab2.name = getContext().getString(StringIds.sodk_editor_tab_redact);
			
			TabInfo tab3 = new TabInfo();
			tab3.name = getContext().getString(StringIds.sodk_editor_tab_pages);

			tabData = new TabInfo[4];
			tabData[0] = tab0;
			tabData[1] = tab1;
			tabData[2] = tab2;
			tabData[3] = tab3;
		}
		
		return tabData;
	}

    // **********************************
	//     Tab File Buttons
	// **********************************

	@Override public void setConfigurableButtons()
	{
		// The base setup runs first, so the hiding below takes effect over whatever the base set.
		// Each button is null-checked and skipped when absent.
		super.setConfigurableButtons();
		
		if (mSaveButton != null)
			mSaveButton.setVisibility(View.GONE);
		if (mSaveAsButton != null)
			mSaveAsButton.setVisibility(View.GONE);
		if (mOpenPdfInButton != null)
			mOpenPdfInButton.setVisibility(View.GONE);
		if (mSavePdfButton != null)
			mSavePdfButton.setVisibility(View.GONE);
		if (mPrintButton != null)
			mPrintButton.setVisibility(View.GONE);
		if (mOpenInButton != null)
			mOpenInButton.setVisibility(View.GONE);
	}
}
