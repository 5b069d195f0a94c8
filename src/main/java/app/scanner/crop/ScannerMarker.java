/*
 * Empty marker interface in the crop package; it declares no members.
 */
package app.scanner.crop;

public interface ScannerMarker {
}
