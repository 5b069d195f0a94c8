/*
 * Reports an error through a location, a message and a short severity value.
 */
package app.dom;

public interface DOMError
{
  DOMLocator getLocation();
  
  String getMessage();
  
  short getSeverity();
}
