/*
 * Declares no members of its own; everything comes from Text.
 */
package app.dom;

public interface CDATASection extends Text
{
}
