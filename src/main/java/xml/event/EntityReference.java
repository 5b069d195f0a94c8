/*
 * XML event for a reference to a named entity.
 */
package xml.event;

public interface EntityReference extends XmlEvent {
   String getName();
}
