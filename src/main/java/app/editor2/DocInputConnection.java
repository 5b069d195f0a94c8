/*
 * Bridges an Android input method to a SODoc. Composing, commit and delete calls are written to
 * the document reached through the InputView and also mirrored into a local
 * SpannableStringBuilder, which BaseInputConnection edits as its editable text. committedLength,
 * caretOffset and pendingOffset track where new text lands relative to what was committed since
 * the buffer was last cleared, and pendingText carries characters between a reopened composing
 * region and the caret. Arrow keys, Enter and index errors clear all of this state; the latter two
 * also restart input.
 */
package app.editor2;

import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.InputView;

public final class DocInputConnection extends BaseInputConnection {

   public final InputView view;

   /**
    * The view the base class is bound to, and the one restartInput and updateExtractedText
    * address; document edits go through view instead.
    */
   public final InputView targetView;

   public final InputMethodManager inputMethodManager;


   /**
    * Latest text from setComposingText; emptied by resetComposition.
    */
   public String composing;

   /**
    * Offset relative to committedLength that is handed to setSelectionText on the next write; set
    * by setComposingRegion and reset to 0 once used.
    */
   public int pendingOffset;

   /**
    * Characters written to the document since the mirror buffer was last cleared.
    */
   public int committedLength;

   /**
    * Caret position in buffer terms; setComposingRegion keeps it at most the buffer length.
    */
   public int caretOffset;

   /**
    * Buffer text from the end of a reopened composing region up to the caret, appended after the
    * composing text so it is written back when the region is rewritten.
    */
   public String pendingText;

   /**
    * Last request from getExtractedText; while it is null, pushExtractedText sends nothing.
    */
   public android.view.inputmethod.ExtractedTextRequest request;

   public final SpannableStringBuilder buffer;

   public DocInputConnection(final InputView inputView, final InputView targetView, final InputMethodManager inputMethodManager) {
      // Passing true makes BaseInputConnection a full editor that applies its own edits to
      // getEditable, which returns buffer.
      super(targetView, true);
      this.request = null;
      this.composing = "";
      this.view = inputView;
      this.buffer = new SpannableStringBuilder();
      this.buffer.clear();
      this.buffer.clearSpans();
      // Puts the caret at 0 so selection queries on the empty buffer return 0 instead of -1.
      Selection.setSelection(this.buffer, 0);
      this.pendingOffset = 0;
      this.committedLength = 0;
      this.caretOffset = 0;
      this.pendingText = "";
      this.inputMethodManager = inputMethodManager;
      this.targetView = targetView;
   }

   /**
    * Writes autocorrect, pendingText and extra at pendingOffset as final text, then moves
    * committedLength and caretOffset to its end. For example, committedLength 0, pendingOffset 0,
    * autocorrect "hello" and extra "" leave both counters at 5.
    */
   public final void replaceComposition(String extra, CharSequence autocorrect) {
      InputView v = this.view;
      System.currentTimeMillis();
      v.c.setIsComposing(false);
      StringBuilder sb = new StringBuilder();
      sb.append(autocorrect.toString());
      sb.append(this.pendingText);
      sb.append(extra);
      String text = sb.toString();
      v.b.setSelectionText(text, this.pendingOffset, true);
      int selEnd = text.length() + this.pendingOffset + this.committedLength;
      this.caretOffset = selEnd;
      this.committedLength = selEnd;
      this.pendingOffset = 0;
      this.pendingText = "";
      this.pushExtractedText();
      this.resetComposition();
   }

   @Override
   public void closeConnection() {
      super.closeConnection();
      this.resetComposition();
   }

   @Override
   public boolean commitText(final CharSequence text, final int newCursorPosition) {
      // The document is written first; super then applies the same commit to the mirror buffer.
      replaceComposition("", text);
      return super.commitText(text, newCursorPosition);
   }

   @Override
   public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      InputView v = this.view;
      System.currentTimeMillis();

      // Selection is read from the mirror buffer; -1 on either end means it has none, and control
      // falls to the branch at the end.
      int selStart = Selection.getSelectionStart(this.buffer);
      int selEnd = Selection.getSelectionEnd(this.buffer);
      if (selStart != -1 && selEnd != -1) {
         // A reversed selection takes its smaller end as the start.
         if (selStart > selEnd) {
            selStart = selEnd;
         }

         // Clamping keeps the base class inside the buffer; a caret at 2 with beforeLength 5
         // deletes only 2 characters.
         beforeLength = Math.min(beforeLength, selStart);
         afterLength = Math.min(afterLength, this.buffer.length() - selEnd);

         boolean result;
         try {
            result = super.deleteSurroundingText(beforeLength, afterLength);
         } catch (final ArrayIndexOutOfBoundsException e) {
            this.resetComposition();
            this.buffer.clear();
            this.buffer.clearSpans();
            this.pendingText = "";
            this.committedLength = 0;
            this.pendingOffset = 0;
            this.caretOffset = 0;
            this.inputMethodManager.restartInput(this.targetView);
            return true;
         }

         // When nothing after the cursor is removed, delete the removed characters from the doc one at a time
         if (afterLength == 0) {
            // Uses the clamped count, so the document loses as many characters as the buffer did,
            // and both counters step back by the same amount.
            for (int i = 0; i < beforeLength; i++) {
               --committedLength;
               --caretOffset;
               v.b.N();
            }
         }
         pushExtractedText();
         return result;
      } else {
         // Below API 26, a delete with no buffer selection removes one character from the
         // document; on later versions it is acknowledged without editing.
         if (Build.VERSION.SDK_INT < 26) {
            v.b.deleteChar();
         }

         return true;
      }
   }

   @Override
   public boolean finishComposingText() {
      // super ends composing in the buffer before the document is written below.
      boolean result = super.finishComposingText();
      // Composing text plus any carried pendingText is written at offset 0 and added to
      // committedLength; caretOffset keeps the value setComposingText gave it.
      String finalText = this.composing + this.pendingText;
      InputView v = this.view;
      v.c.setIsComposing(false);
      boolean committed = false;
      if (finalText.length() > 0) {
         v.b.setSelectionText(finalText, 0, true);
         this.committedLength += finalText.length();
         this.pendingText = "";
         committed = true;
      }

      this.pushExtractedText();
      this.pendingOffset = 0;
      this.resetComposition();
      if (committed) {
         System.currentTimeMillis();
      }

      return result;
   }

   /**
    * Drops only the held composing text and the composing state; buffer, counters and pendingText
    * are left as they are.
    */
   public final void resetComposition() {
      this.composing = "";
      this.view.c.setIsComposing(false);
   }

   @Override
   public Editable getEditable() {
      return this.buffer;
   }

   @Override
   public ExtractedText getExtractedText(ExtractedTextRequest request, int flags) {
      android.view.inputmethod.ExtractedText transform = new android.view.inputmethod.ExtractedText();
      this.request = request;
      if(this.buffer != null) {
         final SpannableStringBuilder bufferCopy = this.buffer;
         int len = bufferCopy.length();
         transform.partialEndOffset = -1;
         transform.partialStartOffset = -1;
         CharSequence soi = (request.flags & InputConnection.GET_TEXT_WITH_STYLES) != 0 ?
                 bufferCopy.subSequence(0, len) :
                 TextUtils.substring(bufferCopy, 0, len);

         transform.text = soi;
         transform.flags = 0;
         transform.startOffset = 0;
         transform.selectionStart = Selection.getSelectionStart(bufferCopy);
         transform.selectionEnd = Selection.getSelectionEnd(bufferCopy);
         return transform;
      }
      return null;
   }

   /**
    * Sends the same full-buffer snapshot as getExtractedText, tagged with the stored request
    * token; it does nothing until the IME has asked for extracted text once.
    */
   public final void pushExtractedText() {
      if (this.request != null) {
         final ExtractedText transform = new ExtractedText();
         final SpannableStringBuilder bufferCopy = this.buffer;
         if (bufferCopy != null) {
            int len = bufferCopy.length();
            transform.partialEndOffset = -1;
            transform.partialStartOffset = -1;
            CharSequence soi = (this.request.flags & InputConnection.GET_TEXT_WITH_STYLES) != 0 ?
                    bufferCopy.subSequence(0, len) :
                    TextUtils.substring(bufferCopy, 0, len);

            transform.text = soi;
            transform.flags = 0;
            transform.startOffset = 0;
            transform.selectionStart = Selection.getSelectionStart(bufferCopy);
            transform.selectionEnd = Selection.getSelectionEnd(bufferCopy);
         } else {
            transform.flags = 0;
            transform.startOffset = 0;
            transform.selectionStart = 0;
            transform.selectionEnd = 0;
         }

         this.inputMethodManager.updateExtractedText(this.targetView, this.request.token, transform);
      }
   }

   @Override
   public boolean sendKeyEvent(KeyEvent keyEvent) {
      int keyCode = keyEvent.getKeyCode();
      // 1 is KeyEvent.ACTION_UP, so only key releases are inspected; presses go straight to the
      // base class.
      if (keyEvent.getAction() == 1) {
         switch(keyCode) {
         // 19 to 22 are the DPAD up, down, left and right codes; the caret moves in the document
         // apart from the buffer, so the mirror and all counters start over.
         case 19:
         case 20:
         case 21:
         case 22:
            System.currentTimeMillis();
            this.resetComposition();
            this.buffer.clear();
            this.buffer.clearSpans();
            this.pendingText = "";
            this.committedLength = 0;
            this.pendingOffset = 0;
            this.caretOffset = 0;
            return super.sendKeyEvent(keyEvent);
         // Enter (66) commits the composing text followed by a newline, then clears everything and
         // restarts input so the IME sees a fresh empty field.
         case 66:
            this.replaceComposition("\n", this.composing);
            this.resetComposition();
            this.buffer.clear();
            this.buffer.clearSpans();
            this.pendingText = "";
            this.committedLength = 0;
            this.pendingOffset = 0;
            this.caretOffset = 0;
            this.inputMethodManager.restartInput(this.targetView);
            return super.sendKeyEvent(keyEvent);
         // Delete (67) steps both counters back, keeping committedLength from going below 0, then
         // reaches super like any other key.
         case 67:
            if (this.committedLength > 0) {
               --this.committedLength;
               --this.caretOffset;
            }
         }

      }

      return super.sendKeyEvent(keyEvent);
   }

   @Override
   public boolean setComposingRegion(int start, int end) {
      SpannableStringBuilder b = this.buffer;
      // Indices are clamped to the buffer length; if both are at or past the end,
      // composition continues at the end.
      if (start < b.length() || end < b.length()) {
         start = Math.min(Math.max(start, 0), b.length());
         end = Math.min(Math.max(end, 0), b.length());
         // Example: buffer "hello", committedLength 5, caret 5 and region (0,3) give pendingOffset
         // -5 and pendingText "lo".
         this.pendingOffset = Math.min(start, end) - this.committedLength;
         int max = Math.min(this.caretOffset, b.length());
         if (max != this.caretOffset) {
            this.caretOffset = max;
         }

         this.pendingText = "";
         if (Math.max(start, end) < this.caretOffset) {
            this.pendingText = b.subSequence(Math.max(start, end), this.caretOffset).toString();
         }
      } else {
         // A region at or past the end points at the buffer end relative to committed text; length
         // 7 with committedLength 5 gives 2.
         this.pendingOffset = b.length() - this.committedLength;
      }

      return super.setComposingRegion(start, end);
   }

   @Override
   public boolean setComposingText(CharSequence text, int newCursorPosition) {
      // super runs first, so the buffer already holds the new composing text when it is pushed to
      // the IME.
      boolean result = super.setComposingText(text, newCursorPosition);
      InputView v = this.view;
      System.currentTimeMillis();
      v.c.setIsComposing(true);

      this.composing = text.toString();
      SODoc doc = v.b;

      StringBuilder sb = new StringBuilder();
      sb.append(this.composing);
      sb.append(this.pendingText);
      // Written with false, unlike commits. After the region example above, "hel" plus "lo" goes
      // at -5, committedLength becomes 0 and caretOffset becomes 0 + 3 + 2 = 5.
      doc.setSelectionText(sb.toString(), this.pendingOffset, false);
      this.committedLength += this.pendingOffset;
      this.pendingOffset = 0;
      this.caretOffset = this.committedLength + this.composing.length() + this.pendingText.length();
      this.pushExtractedText();

      return result;
   }
}
