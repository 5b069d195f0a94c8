package app.dom;

/**
 * Valid indexes run from 0 to getLength() - 1; higher ones return null.
 */
public interface DOMImplementationList
{
  /** The number of DOMImplementations in the list. */
  int getLength();
  
  /** Returns the {@code index}th item in the collection. If index is greater
      than or equal to the number of DOMImplementations in the list, this
      returns null. */
  DOMImplementation item(int index);
}
