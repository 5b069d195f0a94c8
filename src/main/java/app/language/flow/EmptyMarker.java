/*
 * Declares no members; ActivityInjector's branch 0 casts its component to it.
 */
package app.language.flow;

public interface EmptyMarker {
}
