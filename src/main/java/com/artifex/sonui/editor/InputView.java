/*
 * A plain view that serves as the keyboard target for document editing. When the system asks for
 * an input connection, it fills in the editor attributes from the buffer of the shared
 * DocInputConnection and returns that same connection. editor has to be assigned before the
 * keyboard connects, because it is read without a null check.
 */
package com.artifex.sonui.editor;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.InputType;
import android.text.Selection;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.artifex.solib.SODoc;

import app.editor2.DocInputConnection;

public class InputView extends View implements KeyEvent.Callback
{
	public SODoc doc;
	public NUIDocView docView;
	public DocInputConnection editor;
	
	public InputView(Context context)
	{
		super(context);
	}
	
	@Override public final InputConnection onCreateInputConnection(EditorInfo outAttrs)
	{
		Resources resources = getResources();
		Configuration config = resources.getConfiguration();
		
		outAttrs.imeOptions = 0;
		// Full-screen extract mode is turned off unless the device reports a 12-key keyboard.
		if(config.keyboard != Configuration.KEYBOARD_12KEY)
		{
		    outAttrs.imeOptions |= EditorInfo.IME_FLAG_NO_EXTRACT_UI;
		}
		outAttrs.inputType = InputType.TYPE_CLASS_TEXT;
		// Caps mode and the initial selection come from the connection's buffer, so the keyboard
		// starts in step with the existing text and cursor.
		outAttrs.initialCapsMode = editor.getCursorCapsMode(1);
		outAttrs.privateImeOptions = null;
		outAttrs.initialSelStart = Selection.getSelectionStart(editor.buffer);
		outAttrs.initialSelEnd = Selection.getSelectionEnd(editor.buffer);
		outAttrs.actionLabel = null;
		outAttrs.actionId = 0;
		outAttrs.extras = null;
		outAttrs.hintText = null;
	
		// The same connection object is returned on every call, so all keyboard input goes through
		// it.
		return editor;
	}
	
	public void setFocus()
	{
		requestFocus();
	}
}
