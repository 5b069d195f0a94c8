/*
 * Empty marker interface with no members to implement.
 */
package solverex;

@SuppressWarnings("all")
public interface SettingsMarker {
}
