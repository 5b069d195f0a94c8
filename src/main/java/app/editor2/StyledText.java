/*
 * Pairs a plain string with the TextRunData that goes with it.
 */
package app.editor2;

public final class StyledText {
  public String text;
  public TextRunData runData;
}
