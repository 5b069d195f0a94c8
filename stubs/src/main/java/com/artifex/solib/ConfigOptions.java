// Stand-in for the Artifex SmartOffice SDK's ConfigOptions (a renderer's SDK, not to be had): one
// shared set of feature flags. The app sets them through the SDK's shrunk one-letter setters, whose
// meaning is not known, so each letter keeps its own flag.
package com.artifex.solib;

public class ConfigOptions {
  private static ConfigOptions instance;
  private final boolean[] flags = new boolean[20];

  public static synchronized ConfigOptions a() {
    if (instance == null) instance = new ConfigOptions();
    return instance;
  }

  public static ConfigOptions getInstance() { return a(); }

  /** Whether edits are tracked; the SDK's flag behind its setter is not known, so it stays off. */
  public boolean isTrackChangesEnabled() { return false; }

  public void a(boolean v) { flags[0] = v; }
  public void b(boolean v) { flags[1] = v; }
  public void c(boolean v) { flags[2] = v; }
  public void d(boolean v) { flags[3] = v; }
  public void e(boolean v) { flags[4] = v; }
  public void f(boolean v) { flags[5] = v; }
  public void g(boolean v) { flags[6] = v; }
  public void h(boolean v) { flags[7] = v; }
  public void i(boolean v) { flags[8] = v; }
  public void j(boolean v) { flags[9] = v; }
  public void k(boolean v) { flags[10] = v; }
  public void l(boolean v) { flags[11] = v; }
  public void m(boolean v) { flags[12] = v; }
  public void n(boolean v) { flags[13] = v; }
  public void o(boolean v) { flags[14] = v; }
  public void p(boolean v) { flags[15] = v; }
  public void q(boolean v) { flags[16] = v; }
  public void r(boolean v) { flags[17] = v; }
  public void t(boolean v) { flags[19] = v; }
}
