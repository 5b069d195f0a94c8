/*
 * Holds fields that callers set one by one. path must be set before prepare is called, because new
 * File(null) throws NullPointerException.
 */
package app.editor2;

import java.io.File;

/**
 * A request for a document's thumbnail: the file it is written to, the document's path (which
 * decides the kind of bitmap) and whether it is out of date.
 */
public final class TextRunData {
    public String bitmapConfig;
    public boolean stale;
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Makes the folder that the thumbnail is written into. */
    public void prepare() {
        File parent = new File(path).getParentFile();
        // A path with no folder part has no parent, so nothing is made; otherwise mkdirs also
        // creates any missing folders above it.
        if (parent != null)
            parent.mkdirs();
    }
}
