// Stand-in for the Artifex SmartOffice SDK's SORender (a page render in progress, not to be had):
// the stand-in renders nothing, so there is no work to stop or free.
package com.artifex.solib;

public class SORender {
  public void abort() {}

  public void destroy() {}
}
