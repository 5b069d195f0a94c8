// Stand-in for the Artifex SmartOffice SDK's SOSelectionTableRange (the selected cells of a sheet,
// not to be had): its rows and columns.
package com.artifex.solib;

public class SOSelectionTableRange {
  private final int rows;
  private final int columns;

  public SOSelectionTableRange(int rows, int columns) {
    this.rows = rows;
    this.columns = columns;
  }

  public int rowCount() { return rows; }

  public int columnCount() { return columns; }
}
