package app.dom;

/**
 * Position of a DOMError in its source. Numeric getters return -1 when unknown, and object getters
 * return null.
 */
public interface DOMLocator
{
  /** The byte offset into input source this locator is pointing to or -1 if
      there is no byte offset available. */
  int getByteOffset();
  
  /** The column number this locator is pointing to or -1 if there is no column
      number available. */
  int getColumnNumber();
  
  /** The line number this locator is pointing to or -1 if there is no line
      number available. */
  int getLineNumber();
  
  /** The node this locator is pointing to or null if no node is available. */
  Node getRelatedNode();
  
  /** The URI this locator is pointing to or null if no URI is available. */
  String getUri();
  
  /** The UTF-16 offset into the input source this locator is pointing to or
      -1 if there is no UTF-16 offset available. */
  int getUtf16Offset();
}
