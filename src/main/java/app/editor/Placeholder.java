/*
 * Empty final class with no fields or methods; it stores nothing and does nothing.
 */
package app.editor;

public final class Placeholder {
}
