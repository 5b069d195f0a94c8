/*
 * Predicate an implementer supplies to accept or reject a page by its int value.
 */
package app.editor2;

public abstract interface PageSelectionFilter
{
  public abstract boolean canSelectPage(int paramInt);
}
