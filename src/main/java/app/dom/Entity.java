package app.dom;

/**
 * Entity declared in a DocumentType; both identifiers may be null.
 */
public interface Entity extends Node
{
  /** The public identifier associated with the entity, or, if not specified,
      null. */
  String getPublicId();
  
  /** The system identifier associated with the entity, or, if not specified,
      null. */
  String getSystemId();
}
