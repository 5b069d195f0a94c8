/*
 * An empty interface that declares no callbacks or members at all.
 */
package app.dom;

public interface UserDataHandler
{
}
