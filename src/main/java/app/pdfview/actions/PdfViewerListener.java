/*
 * Declares an interface with no methods, so it can serve only as a marker type.
 */
package app.pdfview.actions;

public interface PdfViewerListener {
}
