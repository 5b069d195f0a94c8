package app.dom;

/**
 * Receives each DOMError raised while a document is processed.
 */
public interface DOMErrorHandler
{
  /** If this returns false, the processor should stop the current processing
      when it can; otherwise it may continue the processing if possible. */
  boolean handleError(DOMError error);
}
