/*
 * XML event opening an element, with its name, attributes, namespaces and namespace context.
 */
package xml.event;

import java.util.Iterator;

import xml.namespace.NamespaceContext;
import xml.namespace.QName;

public interface StartElement extends XmlEvent {
   Iterator getAttributes();

   QName getName();

   NamespaceContext getNamespaceContext();

   Iterator getNamespaces();
}
