/*
 * Unchecked error carrying a message and the exception kept in its own public cause field, not
 * passed to super.
 */
package app.errors;

public final class WrappedException extends Error {
   public final Exception cause;

   public WrappedException(String message, Exception exception) {
       super(message);
      this.cause = exception;
   }
}
