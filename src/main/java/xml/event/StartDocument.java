/*
 * XML event opening a document, giving its declared version and encoding.
 */
package xml.event;

public interface StartDocument extends XmlEvent {
   String getCharacterEncodingScheme();

   String getVersion();
}
