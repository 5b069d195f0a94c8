/*
 * Marker interface with no members, usable only as a type tag.
 */
package app.editor2;

public interface DocMarker {
}
