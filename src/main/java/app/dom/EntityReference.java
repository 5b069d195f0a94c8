/*
 * Adds no members beyond those inherited from Node.
 */
package app.dom;

public interface EntityReference extends Node
{
}
