// Stand-in for the Artifex SmartOffice SDK's render listener (shrunk name o_2, not to be had): told
// when a page render ends, with its result code.
package com.artifex.solib;

public interface o_2 {
  void a(int code);
}
