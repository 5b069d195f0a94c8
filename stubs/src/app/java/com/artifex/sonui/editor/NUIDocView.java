// Stand-in for the Artifex SmartOffice SDK's NUIDocView (a document renderer's UI, not to be had):
// a header (back, file name, the reader's options) over the document's pages. It renders nothing:
// each page is a plain sheet with its number. The page count is read from the file as the renderer
// would lay it out: slides of a PPTX, sheets of an XLSX, page breaks of a DOCX plus one; the binary
// formats (DOC, XLS, PPT) count as one page.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.artifex.solib.SODoc;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.editor2.ReaderActivityHolder;
import app.editor2.Refreshable;

public class NUIDocView extends LinearLayout
{
	/** Set by the reader activity; the header's options button calls it. */
	public ReaderActivityHolder W;
	public final EditDraft editDraft = new EditDraft();
	private final SODoc doc = new SODoc();
	private Refreshable doneListener;
	private LinearLayout pages;
	private ScrollView scroller;
	private boolean autoScroll;

	/** Unsaved edits of the open document; a reader makes none. */
	public static class EditDraft
	{
		public boolean dirty;
	}

	public NUIDocView(Context context)
	{
		super(context);
	}

	public NUIDocView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NUIDocView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public SODoc getDoc()
	{
		return doc;
	}

	public void setOnDoneListener(Refreshable listener)
	{
		doneListener = listener;
	}

	public void open(Uri uri)
	{
		setOrientation(VERTICAL);
		File file = new File(uri.getPath());
		LinearLayout header = new LinearLayout(getContext());
		header.setGravity(Gravity.CENTER_VERTICAL);
		Button back = new Button(getContext());
		back.setText("Back");
		back.setOnClickListener(v -> ((Activity) getContext()).finish());
		TextView title = new TextView(getContext());
		title.setText(file.getName());
		title.setTextColor(Color.BLACK);
		Button more = new Button(getContext());
		more.setText("More");
		more.setOnClickListener(v -> {
			if (W != null)
				W.activity.showOptionsMenu();
		});
		header.addView(back);
		header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		header.addView(more);
		addView(header);

		scroller = new ScrollView(getContext());
		pages = new LinearLayout(getContext());
		pages.setOrientation(VERTICAL);
		int count = countPages(file);
		int height = (int) (560 * getResources().getDisplayMetrics().density);
		for (int i = 1; i <= count; i++)
		{
			TextView page = new TextView(getContext());
			page.setText(i + " / " + count);
			page.setGravity(Gravity.CENTER);
			page.setTextColor(Color.DKGRAY);
			page.setBackgroundColor(Color.WHITE);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, height);
			params.setMargins(16, 16, 16, 16);
			pages.addView(page, params);
		}
		scroller.addView(pages);
		scroller.setBackgroundColor(Color.LTGRAY);
		addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	/** Scrolls to a page, counted from 0; a number past either end stops there. */
	public void goToPage(int page)
	{
		if (pages == null || pages.getChildCount() == 0)
			return;
		int index = Math.max(0, Math.min(page, pages.getChildCount() - 1));
		scroller.scrollTo(0, pages.getChildAt(index).getTop());
	}

	/** While on, the pages scroll down a step each frame. */
	public void setAutoScroll(boolean on)
	{
		autoScroll = on;
		if (on && scroller != null)
			scroller.postOnAnimation(this::scrollStep);
	}

	private void scrollStep()
	{
		if (!autoScroll)
			return;
		scroller.scrollBy(0, 8);
		scroller.postOnAnimation(this::scrollStep);
	}

	/** Leaving the document: the reader is told it is done. */
	public void handleBack()
	{
		setAutoScroll(false);
		if (doneListener != null)
			doneListener.refresh();
	}

	public void resetForNewIntent()
	{
		setAutoScroll(false);
	}

	public void pauseDocument()
	{
		setAutoScroll(false);
	}

	public void resumeDocument()
	{
	}

	public void stopDocument()
	{
	}

	static int countPages(File file)
	{
		String name = file.getName().toLowerCase();
		int pages = 0;
		try (ZipFile zip = new ZipFile(file))
		{
			Enumeration<? extends ZipEntry> entries = zip.entries();
			while (entries.hasMoreElements())
			{
				ZipEntry entry = entries.nextElement();
				String path = entry.getName();
				if (name.endsWith(".pptx") && path.matches("ppt/slides/slide\\d+\\.xml"))
					pages++;
				else if (name.endsWith(".xlsx") && path.matches("xl/worksheets/sheet\\d+\\.xml"))
					pages++;
				else if (name.endsWith(".docx") && path.equals("word/document.xml"))
					pages += 1 + countPageBreaks(zip, entry);
			}
		}
		catch (IOException e)
		{
			// not a zip: DOC, XLS and PPT files
		}
		return Math.max(1, pages);
	}

	private static int countPageBreaks(ZipFile zip, ZipEntry entry) throws IOException
	{
		int breaks = 0;
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(zip.getInputStream(entry), "UTF-8")))
		{
			String line;
			while ((line = reader.readLine()) != null)
				breaks += line.split("w:type=\"page\"", -1).length - 1;
		}
		return breaks;
	}
}
