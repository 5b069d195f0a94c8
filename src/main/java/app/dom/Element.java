package app.dom;

/**
 * Node with a tag name and attributes. setAttribute creates the attribute if absent and returns
 * nothing; setAttributeNode replaces an attribute of the same name. The NS forms match on
 * namespace URI plus local name, not on qualified name. An HTML document may report the tag name
 * in upper case.
 */
public interface Element extends Node
{
  /** Retrieves an attribute value by name. */
  String getAttribute(String name);
  
  /** Retrieves an attribute value by local name and namespace URI. HTML-only
      DOM implementations do not need to implement this method. */
  String getAttributeNS(String namespaceURI, String localName);
  
  /** Retrieves an attribute node by name or null if there is no such
      attribute. To retrieve an attribute node by qualified name and namespace
      URI, use the getAttributeNodeNS method. */
  Attr getAttributeNode(String name);
  
  /** Retrieves an Attr node by local name and namespace URI. HTML-only DOM
      implementations do not need to implement this method. */
  Attr getAttributeNodeNS(String namespaceURI, String localName);
  
  /** The name of the element. For example, in:
   
     <elementExample
       id="demo"
       (tagName is elementExample)>
     (node nodeName is elementExample)
       ...
     </elementExample>
    
      for an HTML document, tagName may be returned in upper case.
   */
  String getTagName();
  
  /** Removes the specified attribute node. */
  Attr removeAttributeNode(Attr oldAttr);
  
  /** Set attribute by given name and value. If no attribute with this name is
      already present in the element, a new attribute is created. To add a new
      attribute node with a qualified name and namespace URI, use
      {@link #setAttributeNodeNS}.
      
      Unlike the {@link #setAttributeNode} method, this method does not
      return a value. */
  void setAttribute(String name, String value);
  
  /** Set attribute by given qualified name, namespace URI and value. If no
      attribute with this namespace URI and local name is already present in the
      element, a new attribute is created. */
  void setAttributeNS(String namespaceURI, String qualifiedName, String value);
  
  /** Adds a new attribute node. If an attribute with that name is already
      present in the element, it is replaced by the new one. */
  Attr setAttributeNode(Attr newAttr);
  
  /** Adds a new attribute node. If an attribute with that local name and that
      name space URI is already present in the element, it is replaced by the
      new one. */
  Attr setAttributeNodeNS(Attr newAttr);
}
