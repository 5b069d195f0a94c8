/*
 * Callback contract through which an implementer is told to switch its active state on or off.
 */
package app.editor2;

public interface ActiveListener {
  void setActive(boolean active);
}
