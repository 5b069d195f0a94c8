/*
 * Adds no members; its text operations all come from CharacterData.
 */
package app.dom;

public interface Text extends CharacterData
{
}
