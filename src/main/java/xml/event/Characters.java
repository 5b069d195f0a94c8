/*
 * XML event carrying a run of character data from the document.
 */
package xml.event;

public interface Characters extends XmlEvent {
   String getData();
}
