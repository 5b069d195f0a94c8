/*
 * XML event for one attribute: name, value, DTD type, specified flag.
 */
package xml.event;

import xml.namespace.QName;

public interface Attribute extends XmlEvent {
   String getDTDType();

   QName getName();

   String getValue();

   boolean isSpecified();
}
