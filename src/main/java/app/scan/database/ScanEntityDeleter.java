/*
 * Empty subclass of W1.d_2; ScanDaoImpl constructs two of them.
 */
package app.scan.database;

public final class ScanEntityDeleter extends W1.d_2 {
}
