// Stand-in for the Artifex SmartOffice SDK's file output stream (shrunk name n_2, its secure file
// system's stream, not to be had): a plain file's stream; a file that cannot be opened fails on
// write.
package com.artifex.solib;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class n_2 extends OutputStream {
  private final String path;
  private FileOutputStream out;

  public n_2(String path) {
    this.path = path;
  }

  private FileOutputStream out() throws FileNotFoundException {
    if (out == null) out = new FileOutputStream(path);
    return out;
  }

  @Override public void write(int b) throws IOException { out().write(b); }

  @Override public void write(byte[] b, int off, int len) throws IOException { out().write(b, off, len); }

  @Override public void close() throws IOException {
    if (out != null) out.close();
  }
}
