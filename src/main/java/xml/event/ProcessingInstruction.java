/*
 * XML event for a processing instruction, with target and data.
 */
package xml.event;

public interface ProcessingInstruction extends XmlEvent {
   String getData();

   String getTarget();
}
