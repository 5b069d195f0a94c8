/*
 * Builds a new path in the JVM's temporary folder, named by a random UUID with a .png ending; no
 * file is created.
 */
package app.editor2;

import java.io.File;
import java.util.UUID;

/**
 * The app's store of document records and their files.
 */
public final class TextSpanBuilder {
    /** A new file in the temporary folder, for a thumbnail. */
    public static String createTempPath() {
        return new File(System.getProperty("java.io.tmpdir"), UUID.randomUUID() + ".png").getPath();
    }
}
