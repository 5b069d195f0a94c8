package app.dom;

/**
 * Read-only document type declaration. getEntities and getNotations return an empty map, never
 * null, when nothing is declared. The identifiers and internal subset may be null.
 */
public interface DocumentType extends Node
{
  /** Entities contained in the document type declaration. Documents with no
      entities return an empty NamedNodeMap. */
  NamedNodeMap getEntities();
  
  /** The internal subset as a string or null if there is none. This is does not
      contain the delimiting brackets. */
  String getInternalSubset();
  
  /** Returns the name of this document type. */
  String getName();
  
  /** Retrieves notations declared in the document type declaration. Documents
      with no notations return an empty NamedNodeMap. */
  NamedNodeMap getNotations();
  
  /** The public identifier of the external subset or null if either if it
      doesn't have one or if there is none. */
  String getPublicId();
  
  /** The system identifier of the external subset or null if either if it
      doesn't have one or if there is none. This may be a relative URI. */
  String getSystemId();
}
