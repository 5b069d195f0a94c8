/*
 * Mutable pair of ints, start and end, with no check on their order.
 */
package app.editor2;

public final class PageRange2 {
  public int start;
  public int end;
}
