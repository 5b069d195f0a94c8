/*
 * XML event for whitespace; adds nothing to the base event.
 */
package xml.event;

public interface Space extends XmlEvent {
}
