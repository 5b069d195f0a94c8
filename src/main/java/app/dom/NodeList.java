package app.dom;

/** An ordered collection of nodes obtained by a tree traversal. */
public interface NodeList
{
  /** Length may change as a result of other operations. */
  int getLength();
  
  /** Returns the node at the specified index or null if there aren't that many. */
  Node item(int index);
}
