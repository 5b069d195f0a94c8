/*
 * Holds one static flag marking that a print job is under way; PdfPrintAdapter sets it false in
 * onFinish.
 */
package app.editor2;

public class PrintFlags {

    public static boolean printing;
}
