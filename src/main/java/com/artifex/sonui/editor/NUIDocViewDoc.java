/*
 * Document-type variant of NUIDocView that supplies its own layout and header color, and that on
 * commit copies the note editor's text into its note source.
 */
package com.artifex.sonui.editor;

import app.resid.ColorRes;
import app.resid.LayoutIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import app.editor2.NoteEditorController;

public class NUIDocViewDoc extends NUIDocView
{
	public NUIDocViewDoc(Context context)
	{
		super(context);
	}

	public NUIDocViewDoc(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public NUIDocViewDoc(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	// **********************************
	//          Header Info
	// **********************************

	@Override public int getBorderColor()
	{
		return getContext().getColor(ColorRes.sodk_editor_header_doc_color);
	}

	@Override public int getLayoutId()
	{
		return LayoutIds.document_view_doc;
	}
	
	@Override public final void onCommitEdit()
	{
		DocView docView = getDocView();
		// Commit does nothing when there is no doc view or no note controller.
		if (docView == null)
			return;
		NoteEditorController noteController = docView.noteController;
		if (noteController == null)
			return;
		View titleField = noteController.editText;
		// Only an enabled field is committed. Disabling it afterwards makes a repeated commit skip
		// until the field is enabled again, so the same text is not written twice.
		if (titleField.isEnabled())
		{
			String title = noteController.editText.getText().toString();
			noteController.noteSource.setNoteText(title);
			titleField.setEnabled(false);
		}
	}
}
