/*
 * XML event for a comment, giving its text.
 */
package xml.event;

public interface Comment extends XmlEvent {
   String getText();
}
