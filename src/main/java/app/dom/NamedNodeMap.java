/*
 * A node collection addressed by name, by namespace and local name, or by index, with matching set
 * and remove operations.
 */
package app.dom;

public interface NamedNodeMap
{
  int getLength();
  
  Node getNamedItem(String name);
  
  Node getNamedItemNS(String namespaceURI, String localName);
  
  Node item(int index);
  
  Node removeNamedItem(String name);
  
  Node removeNamedItemNS(String namespaceURI, String localName);
  
  Node setNamedItem(Node arg);
  
  Node setNamedItemNS(Node arg);
}
