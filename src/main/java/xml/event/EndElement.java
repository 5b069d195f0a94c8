/*
 * XML event closing an element, with its name and namespaces.
 */
package xml.event;

import java.util.Iterator;

import xml.namespace.QName;

public interface EndElement extends XmlEvent {
   QName getName();

   Iterator getNamespaces();
}
