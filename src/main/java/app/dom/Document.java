package app.dom;

/**
 * Root node and factory for every other node type. importNode copies a foreign node and leaves the
 * source untouched; adoptNode moves it with its children and attributes. A node already in this
 * document is still detached from its parent by adoptNode. createAttributeNS gives no namespace
 * unless one is passed. getDoctype is null when there is no declaration, and getDocumentURI is
 * null for documents made by DOMImplementation.createDocument. getXmlVersion is "1.0" without a
 * declaration only when the "XML" feature is supported, and null otherwise.
 */
public interface Document extends Node
{
  /** Attempts to adopt a node from another document to this document. If
      supported, it changes the ownerDocument of the source node, its children,
      as well as the attached attribute nodes if there are any. If the source
      node has a parent it is first removed from the child list of its parent.
      This effectively allows moving a subtree from one document to another
      (unlike importNode() which create a copy of the source node instead of
      moving it). During the operation, events are not fired and ranges or
      iterators are not updated. When it fails, applications should use
      {@link #importNode} instead. Note that if the adopted node is already part
      of this document (i.e. the source and target document are the same), this
      method still has the effect of removing the source node from the child list
      of its parent, if any. */
  Node adoptNode(Node source);
  
  /** Creates an Attr of the given name. Note that the Attr instance can then be
      set on an Element using the setAttributeNode() method. To create an
      attribute with a qualified name and namespace URI, use the
      {@link #createAttributeNS} method. */
  Attr createAttribute(String name);
  
  /** Creates an attribute with a qualified name and namespace URI. Per the Namespaces in XML Specification, an attribute does not inherit its namespace from the element it is attached to. If an attribute is not explicitly given a namespace, it simply has no namespace. */
  Attr createAttributeNS(String namespaceURI, String qualifiedName);
  
  /** Creates an CDATASection node whose value is the specified string. */
  CDATASection createCDATASection(String data);
  
  /** Creates a Comment node given the specified string. */
  Comment createComment(String data);
  
  /** Creates an element of the type specified. Note that the instance returned
      implements the Element interface, so attributes can be specified directly
      on the returned object. In addition, if there are known attributes with
      default values, Attr nodes representing them are automatically created and
      attached to the element. */
  Element createElement(String tagName);
  
  /** Creates an element of the given qualified name and namespace URI. */
  Element createElementNS(String namespaceURI, String qualifiedName);
  
  /** Creates an EntityReference object. In addition, if the referenced entity
      is known, the child list of the EntityReference node is made the same as
      that of the corresponding Entity node. If any descendant of the Entity node
      has an unbound namespace prefix, the corresponding descendant of the
      created EntityReference node is also unbound; (its namespaceURI is null).
      The DOM Level 2 does not support any mechanism to resolve namespace
      prefixes. */
  EntityReference createEntityReference(String name);
  
  /** Creates a ProcessingInstruction node given the specified name and data
      strings. */
  ProcessingInstruction createProcessingInstruction(String target, String data);
  
  /** Creates a Text node given the specified string. */
  Text createTextNode(String data);
  
  /** The Document Type Declaration (see DocumentType) associated with this
      document. For HTML documents as well as XML documents without a document
      type declaration this returns null. The DOM Level 2 does not support
      editing the Document Type Declaration. docType cannot be altered in any
      way, including through the use of methods inherited from the Node
      interface, such as insertNode or removeNode. */
  DocumentType getDoctype();
  
  /** This is a convenience attribute that allows direct access to the child node
      that is the root element of the document. For HTML documents, this is the
      element with the tagName "HTML". */
  Element getDocumentElement();
  
  /** The location of the document or null if undefined or if the Document was
      created using DOMImplementation.createDocument. No lexical checking is
      performed when setting this attribute. This may be used as the base URI
      for resolving relative URIs in the document. */
  String getDocumentURI();
  
  /** Returns a NodeList of all the Elements with a given tag name in the order
      in which they are encountered in a preorder traversal of the Document
      tree. */ 
  NodeList getElementsByTagName(String tagname);
  
  /** The DOMImplementation object that handles this document. A DOM
      application may use objects from multiple implementations. */
  DOMImplementation getImplementation();
  
  /** An attribute specifying the encoding used for this document at the time of
      the parsing. This is null when it is not known, such as when the Document
      was created in memory. */
  String getInputEncoding();
  
  /** An attribute specifying, as part of the XML declaration, the encoding of
      this document. This is null when unspecified or when it is not known, such
      as when the Document was created in memory. */
  String getXmlEncoding();
  
  /** An attribute specifying, as part of the XML declaration, the version number
      of this document. If there is no declaration and if this document supports
      the "XML" feature, the value is "1.0". If this document does not support
      the "XML" feature, the value is always null. */
  String getXmlVersion();
  
  /** Imports a node from another document to this document, without altering or
      removing the source node from the original document; this method creates a
      new copy of the source node. The returned node has no parent; (
      parentNode is null). For all nodes, importing a node creates a node object
      owned by the importing document, with attribute values identical to the
      source node's nodeName and nodeType, plus the attributes related to
      namespaces (prefix, localName, and namespaceURI). As in the cloneNode
      operation, the source node is not altered. Additional information is
      copied as appropriate to the nodeType, attempting to mirror the behavior
      expected if a fragment of XML or HTML source was copied from one document
      to another, recognizing that the two documents may have different DTDs in
      the XML case. */
  Node importNode(Node importedNode, boolean deep);
  
  /** This method acts as if the document was going through a save and load
      cycle, putting the document in a "normal" form. */
  void normalizeDocument();
}
