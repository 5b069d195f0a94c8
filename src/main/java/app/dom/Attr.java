package app.dom;

/**
 * Attribute node; it is attached to an element only while getOwnerElement is non-null.
 */
public interface Attr extends Node
{
  /** Returns the name of this attribute. */
  String getName();
  
  /** The {@link Element} node this attribute is attached to or {@code null} if
      this attribute is not in use. */
  Element getOwnerElement();
  
  /** If this attribute was explicitly given a value in the original document,
      this is true; otherwise, it is false. */
  boolean getSpecified();
  
  /** Value of this attribute. */
  String getValue();
  
  /** Sets the value of this attribute. */
  void setValue(String value);
}
