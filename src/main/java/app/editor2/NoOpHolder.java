/*
 * Declares an empty final class with no fields or methods.
 */
package app.editor2;

public final class NoOpHolder {}
