/*
 * Drives a note editor overlay on a document page. The constructor looks up the editor, cover,
 * text, date and author views in the activity and attaches click and focus listeners. show fills
 * those views from a NoteSource and makes the editor visible for a given selection and page.
 * reposition moves the editor under the bottom-left corner of the selection. reposition does
 * nothing until show has stored a selection and page.
 */
package app.editor2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOSelectionLimits;
import com.artifex.sonui.editor.DocPageView;
import com.artifex.sonui.editor.DocView;
import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.SOTextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class NoteEditorController {
    /**
     * These hold the selection and page from the last show call, and both are null before it.
     */
    public SOSelectionLimits selection;
    public DocPageView page;
    public int scale = 0;
    public final DocView docView;
    public final NoteSource noteSource;
    public final View editorView;
    public final View coverView;
    public final SOEditText editText;
    public final SOTextView dateView;
    public final SOTextView authorView;

    public NoteEditorController(Activity activity, DocView docView, NoteSource noteSource) {
        this.docView = docView;
        this.noteSource = noteSource;

        editorView = activity.findViewById(ResourceIds.doc_note_editor);
        coverView = activity.findViewById(ResourceIds.doc_cover); // in the activity view hierarchy
        ViewGroup customViewParent = (ViewGroup) editorView.getParent();
        editText = (SOEditText) activity.findViewById(ResourceIds.doc_note_editor_text);
        dateView = (SOTextView) activity.findViewById(ResourceIds.doc_note_editor_date);
        authorView = (SOTextView) activity.findViewById(ResourceIds.doc_note_editor_author);

        editText.setEnabled(false);
        coverView.setOnClickListener(new ClickHandler(2, this, activity));
        editText.setOnFocusChangeListener(new NoteFocusListener(this));
    }

    // moves the edit box to the right place on the page
    public final void reposition() {
        // Does nothing while the editor is hidden or before show has run.
        if (editorView != null && selection != null && editorView.getVisibility() == View.VISIBLE) {
            if (page != null) {
                RectF box = selection.getBox();
                // The selection's bottom-left corner is mapped to a page point, then shifted by
                // the page's offset and minus the doc view's scroll. For example, mapped (10,50),
                // page top 200 and scroll y 100 give (10,150).
                Point pt = page.toPagePoint((int) box.left, (int) box.bottom);
                pt.offset(page.getLeft(), page.getTop());
                pt.offset(-docView.getScrollX(), -docView.getScrollY());
                // The editor must sit in a RelativeLayout for this cast to hold, and its margins
                // then place it.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) editorView.getLayoutParams();
                params.leftMargin = pt.x;
                params.topMargin = pt.y;
                editorView.setLayoutParams(params);
            }
        }
    }

    public final void show(SOSelectionLimits selection, DocPageView page) {
        this.selection = selection;
        this.page = page;

        SODoc doc = docView.getDoc();
        String author = noteSource.getAuthor();
        String date = noteSource.getDate();
        String note = noteSource.getNoteText();

        // set the author
        if (author == null || author.isEmpty()) {
            authorView.setVisibility(View.GONE);
        } else {
            authorView.setVisibility(View.VISIBLE);
            authorView.setText(author);
        }

        // set the date
        if (date == null || date.isEmpty()) {
            dateView.setVisibility(View.GONE);
        } else {
            dateView.setVisibility(View.VISIBLE);
            Context context = docView.getContext();
            // The document's z value is the pattern used to parse the stored date string.
            String pattern = doc.z();
            AlertDialog dialog = reader.DialogHelper.getAlertDialog();
            try {
                Date parsed = new SimpleDateFormat(pattern).parse(date);
                // When the system date_format setting is present, it replaces the locale date
                // format. The locale time format is always appended after a space.
                String format = Settings.System.getString(context.getContentResolver(), "date_format");
                date = (TextUtils.isEmpty(format) ? DateFormat.getDateFormat(context) : new SimpleDateFormat(format))
                        .format(parsed) + " " + DateFormat.getTimeFormat(context).format(parsed);
            } catch (Exception e) {
                // keep the unformatted date
            }
            // If parsing or formatting failed, this shows the raw string.
            dateView.setText(date);
        }

        // set the text
        editText.setText(note);

        // make it visible
        editorView.setVisibility(View.VISIBLE);
    }
}
