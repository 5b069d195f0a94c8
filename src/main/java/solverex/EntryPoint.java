/*
 * Empty marker interface; BaseHiltFragment casts the component returned by h to it.
 */
package solverex;

@SuppressWarnings("all")
public interface EntryPoint {
}
