/*
 * Base of every XML event type here: numeric type, source location, typed casts and writing itself
 * out as encoded Unicode.
 */
package xml.event;

import java.io.Writer;

import xml.stream.Location;

public interface XmlEvent {
   Characters asCharacters();

   EndElement asEndElement();

   StartElement asStartElement();

   int getEventType();

   Location getLocation();

   void writeAsEncodedUnicode(Writer writer);
}
