package app.dom;

/**
 * Notation declared in the document type; both identifiers may be null.
 */
public interface Notation extends Node
{
  /** The public identifier of this notation or null if none has been
      specified. */
  String getPublicId();
  
  /** The system identifier of this notation or null if none has been
      specified. */
  String getSystemId();
  
  /** The name of this notation. */
  String getNotationName();
}
