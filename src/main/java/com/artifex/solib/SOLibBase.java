/*
 * Base for document libraries, plus static helpers they share. For library lookup and bitmap
 * creation, MuPDF file types go to MuPdfLib and other types go to SOLib. Clipboard access goes
 * through a TextClipboard backend when one is set, and otherwise through the Android
 * ClipboardManager stored by initClipboard, which must run first. ConfigOptions gates copy and
 * paste. A static counter tracks clipboard changes that leave pasteable text.
 */
package com.artifex.solib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public abstract class SOLibBase {

    public abstract SOBitmap createBitmap(int w, int h);
    public abstract SODoc openDocument(
        final String path,
        final LoadCallback callback,
        final Context context
    );

    public static SOBitmap createBitmap(String path, int w, int h) {

        if (FileTypes.isMuPdfType(path))
            return new MuPdfBitmap(w, h);
        else
            return new SOBitmap(w, h);

    }
    /**
     * Incremented by the clipboard listener when hasClipText is true, and by any other
     * incrementCount caller.
     */
    private static int count = 0;

    public static int getCount()
    {
        return count;
    }

    public static MuPdfLib getMuPdfLib(Activity act) {
        return MuPdfLib.getInstance(act);
    }

    public static int incrementCount()
    {
        // Post-increment returns the old value: with count at 3 it returns 3 and leaves count at
        // 4.
        return count++;
    }

    public static boolean isTrackingChanges(Activity act)
    {
        return getSOLib(act).isTrackChangesEnabled();
    }

    public static SOSecureFS getSecureFS() { return SOLib.getSecureFileSystem(); }

    public static SOLib getSOLib(Activity act) {
        return SOLib.getInstance(act);
    }

    public static boolean hasClipText() {
        if (!ConfigOptions.getInstance().isPasteEnabled()) return false;
        if (backend == null)
            return clipboard.hasPrimaryClip();
        else
            return backend.hasText();
    }

    public static boolean isPowerPoint(Activity act, String path) {
        return getSOLib(act).isDocTypePowerPoint(path);
    }

    public static boolean isPdf(Activity act, String path) {
        // Decided from the path alone; act is not used.
        return FileTypes.isOfType(path, "pdf");
    }

    public static SOLibBase getLib(Activity act, String path) {
        if (FileTypes.isMuPdfType(path))
            return getMuPdfLib(act);
        else
            return getSOLib(act);
    }

    public static String getClipText(android.content.Context context) {
        if (!ConfigOptions.getInstance().isPasteEnabled()) return "";
        if (backend == null)
            if (clipboard.hasPrimaryClip())
                return clipboard.getPrimaryClip().getItemAt(0).coerceToText(context).toString();
            else
                return "";
        else
            return backend.getText();
    }



    public static boolean isExcel(Activity act, String path) {
        return getSOLib(act).isDocTypeExcel(path);
    }

    public static String[] getVersionInfo2(Activity act) {
        return getSOLib(act).getVersionInfo();
    }

    /**
     * When set, the clipboard read and write helpers use it instead of the system clipboard, and
     * MuPdfLib skips initClipboard.
     */
    protected static TextClipboard backend;
    private static ClipboardManager clipboard;
    private static ClipboardManager.OnPrimaryClipChangedListener clipListener;

    public static void initClipboard(Context parent) {
        clipboard = (android.content.ClipboardManager)parent.getSystemService(Context.CLIPBOARD_SERVICE);

        clipListener = new ClipboardManager.OnPrimaryClipChangedListener() {
            public void onPrimaryClipChanged() {
                // count clipboard changes that leave text available for pasting
                if (hasClipText()) {
                    // Because hasClipText also checks the paste setting, changes made while
                    // pasting is disabled are not counted.
                    incrementCount();
                }
            }
        };
        clipboard.addPrimaryClipChangedListener(clipListener);


    }

    public static boolean isOther(Activity act, String path) {
        if (FileTypes.isMuPdfType(path)) return false;
        return getSOLib(act).isDocTypeOther(path);
    }

    public interface WordCallback
    {
        public void onWord(
            int pageNumber,
            int blockX,
            int lineX,
            String word,
            String fontName,
            float fontSize,
            float opacity);
    }

    /**
     * The cast requires doc to be a MuPdfDocument, and any other SODoc throws a
     * ClassCastException. Each word is forwarded to callback with its arguments unchanged.
     */
    public static void setWordListener(SODoc doc, final WordCallback callback)
    {
        ((MuPdfDocument)doc).setWordHandler(new MuPdfDocument.WordHandler(){
            public void onWord(
                int pageNumber,
                int blockX,
                int lineX,
                String word,
                String fontName,
                float fontSize,
                float opacity)
            {
                callback.onWord(pageNumber, blockX,lineX,word, fontName, fontSize, opacity);
            }
        });
    }

    public static void copyToClipboard(String text)
    {
        // Does nothing when copying is disabled or text is null. Otherwise the text replaces the
        // primary clip under the label "text", or goes to the backend.
        if (!ConfigOptions.getInstance().isCopyEnabled()) return;
        if (text == null)
            return;

        if (backend == null) {
            android.content.ClipData theClip = android.content.ClipData.newPlainText("text", text);
            clipboard.setPrimaryClip(theClip);
        }
        else backend.setText(text);
    }

    public static boolean isDoc(Activity act, String path) {
        return getSOLib(act).isDocTypeDoc(path);
    }
}
