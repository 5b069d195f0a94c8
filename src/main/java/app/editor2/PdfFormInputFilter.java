/*
 * Watches form text input for a lone newline or space. A newline posts work to run after the
 * current input is handled, and a space calls into the checkbox editor directly. Returning null
 * accepts every input unchanged.
 */
package app.editor2;

import android.os.Handler;
import android.text.InputFilter;
import android.text.Spanned;

import com.artifex.sonui.editor.PDFFormCheckboxEditor;
import com.artifex.sonui.editor.PDFFormEditor;

public final class PdfFormInputFilter implements InputFilter
{
    public final PDFFormCheckboxEditor editor;

    public PdfFormInputFilter(PDFFormCheckboxEditor editor0)
    {
        editor = editor0;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        // Only a source that equals the whole string matches, so pasted text containing a newline
        // does nothing here.
        if (source.toString().equals("\n"))
        {
            new Handler().post(new androidx.lifecycle.D_2(this, 22));
        }
        else if (source.toString().equals(" "))
        {
            PDFFormEditor formEditor = editor;
            formEditor.k.i();
            formEditor.c.a(formEditor.h);
        }
        return null;
    }
}
