/*
 * Implements Marker and declares no fields or methods of its own.
 */
package app.status;

import markers.Marker;

public final class EmptyMarkerImpl implements Marker {
}
