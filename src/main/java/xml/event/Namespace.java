/*
 * Attribute event that declares a namespace, adding its prefix.
 */
package xml.event;

public interface Namespace extends Attribute {
   String getPrefix();
}
