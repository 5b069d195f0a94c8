/*
 * Declares an empty marker interface with no methods, so implementing it adds no behavior.
 */
package app.editor2;

public interface ViewHook {
}
