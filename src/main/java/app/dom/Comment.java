/*
 * Adds no members; its operations all come from CharacterData.
 */
package app.dom;

public interface Comment extends CharacterData
{
}
