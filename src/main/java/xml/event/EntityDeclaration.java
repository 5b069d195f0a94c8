/*
 * XML event declaring an entity, giving its name and notation name.
 */
package xml.event;

public interface EntityDeclaration extends XmlEvent {
   String getName();

   String getNotationName();
}
