/*
 * Static helpers for getting font data onto local storage or into memory: copying a raw resource
 * or stream to a file, creating a unique temp file in the app cache, and memory-mapping content
 * opened through a ContentResolver. Failures come back as false or null rather than exceptions,
 * apart from a missing raw resource id.
 */
package app.font;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

// FONT UTILS
public class FontFileUtils {
    private FontFileUtils() { } // avoid instantiation

    /**
     * Null-tolerant close that swallows IOException, so finally blocks can call it without a try
     * of their own.
     */
    public static void closeQuietly(Closeable stream) {
        try {
            if (stream != null) stream.close();
        } catch (IOException e) {
        }
    }

    /**
     * The resource stream is closed after the copy whether or not it succeeded; an unknown resId
     * throws Resources.NotFoundException out of this method.
     */
    public static boolean copyRawResource(File destination, Resources res, int resId) {
        InputStream is = null;
        try {
            is = res.openRawResource(resId);
            return copyStreamToFile(is, destination);
        } finally {
            closeQuietly(is);
        }
    }

    /**
     * Overwrites file with everything left in stream and leaves stream open for the caller; any
     * read or write error gives false.
     */
    public static boolean copyStreamToFile(InputStream stream, File file) {
        // Disk writes are allowed on this thread for the copy, and the previous policy is restored
        // in finally even on failure.
        StrictMode.ThreadPolicy savedPolicy = StrictMode.allowThreadDiskWrites();

        byte[] buffer = new byte[1024];
        FileOutputStream fosFile = null;
        boolean ok;
        try {

            fosFile = new FileOutputStream(file, false);

            int chunk;
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((chunk = stream.read(buffer)) != -1) {
                fosFile.write(buffer, 0, chunk);
            }
            ok = true;
        }
        catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " +
                    e.getMessage());
            ok = false;
        } finally {
            closeQuietly(fosFile);
            StrictMode.setThreadPolicy(savedPolicy);
        }

        return ok;
    }

    /**
     * Returns null when the app has no cache directory or when none of the 100 candidate names can
     * be created.
     */
    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null)
            return null;

        // Process and thread ids make the name distinct per thread, giving names such as
        // ".font1234-5678-0".
        String prefix = ".font" +
                Process.myPid() +
                "-" +
                Process.myTid() +
                "-";

        for (int nAttempt = 0; nAttempt < 100; nAttempt++) {
            File file = new File(cacheDir, prefix + nAttempt);

            try {
                // createNewFile returns false when the name already exists, so the first free
                // suffix from 0 to 99 wins; an IOException just moves on to the next suffix.
                if (file.createNewFile())
                    return file;
            } catch (IOException ignore) {
            }
        }

        return null;
    }

    /**
     * Maps the whole content read-only, returning null when the resolver gives no descriptor or
     * any I/O error occurs. Try-with-resources closes both the descriptor and the stream, and the
     * mapping stays usable after the channel is closed.
     */
    public static MappedByteBuffer mapFontUri(Context context, Uri uri) {
        ContentResolver resolver = context.getContentResolver();
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(uri, "r", null)) {
            if (pfd == null) {
                return null;
            }

            try (FileInputStream stream = new FileInputStream(pfd.getFileDescriptor())) {
                FileChannel fileChannel = stream.getChannel();
                return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0L, fileChannel.size());
            }

        } catch (IOException ignore) {
        }
        return null;

    }

}
