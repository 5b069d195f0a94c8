/*
 * XML event for a DOCTYPE declaration, with its text and entities.
 */
package xml.event;

import java.util.List;

public interface DocumentTypeDeclaration extends XmlEvent {
   String getDocumentTypeDeclaration();

   List getEntities();
}
