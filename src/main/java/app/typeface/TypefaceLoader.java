/*
 * Loads typefaces from two sources: resource font-family entries and font-provider results.
 * selectBestEntry picks the entry nearest the requested style. The chosen font's bytes are then
 * copied to a temporary file, turned into a Typeface and the file is deleted. Resource loads are
 * stored in CropScreenFragment's typeface cache, and any failure along the way returns null.
 */
package app.typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class TypefaceLoader {
    // Picks the entry closest to the requested weight, preferring a matching italic flag
    public static Object selectBestEntry(Object[] entries, int style, CompatDispatcher compatDispatcher) {
        Object chosen;
        int weight;
        boolean italic;
        // Style bit 1 sets the target weight to 700 (otherwise 400), and bit 2 asks for italic.
        int targetWeight = 700;
        if ((style & 1) == 0) {
            targetWeight = 400;
        }
        boolean wantItalic = (style & 2) != 0;
        Object best = null;
        int bestScore = Integer.MAX_VALUE;
        for (Object entry : entries) {
            // Kind 0 reads provider FontInfo fields; any other kind reads resource FontFileEntry
            // fields.
            switch (compatDispatcher.kind) {
                case 0:
                    weight = ((fontprovider.FontInfo) entry).weight;
                    break;
                default:
                    weight = ((fontresources.FontFileEntry) entry).weight;
                    break;
            }
            switch (compatDispatcher.kind) {
                case 0:
                    italic = ((fontprovider.FontInfo) entry).italic;
                    break;
                default:
                    italic = ((fontresources.FontFileEntry) entry).italic;
                    break;
            }
            // Weight distance is doubled, so an italic mismatch (+1) only breaks ties. For bold
            // upright, entries 400 upright and 700 italic score 600 and 1, so the italic one wins.
            int score = (Math.abs(weight - targetWeight) * 2) + (italic == wantItalic ? 0 : 1);
            // Because the test is strict, a tie keeps the earlier entry; an empty array returns
            // null.
            if (best == null || bestScore > score) {
                chosen = entry;
                bestScore = score;
            } else {
                chosen = best;
            }
            best = chosen;
        }
        return best;
    }

    public static Typeface createFromStream(Context context, InputStream inputStream) {
        File file = ClassKindInterface.createTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            return ClassKindInterface.copyToFile(inputStream, file) ? Typeface.createFromFile(file.getPath()) : null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            // The file is deleted even on success, since the Typeface has already been created
            // from it. The stream is left open for the caller to close.
            file.delete();
        }
    }

    public Typeface createFromFontFamily(Context context, fontresources.FontFamilyEntry family, Resources resources, int style) {
        Object selectBestEntry = selectBestEntry(family.entries, style, new CompatDispatcher(1, (byte) 0));
        if (selectBestEntry == null) {
            return null;
        }
        int resourceId = ((fontresources.FontFileEntry) selectBestEntry).resourceId;
        // Loads through CropScreenFragment.loader, not this instance, and caches only results that
        // are not null.
        Typeface typeface = CropScreenFragment.loader.createFromRawResource(context, resources, resourceId, ((fontresources.FontFileEntry) selectBestEntry).fileName, style);
        if (typeface != null) {
            CropScreenFragment.typefaceCache.put(CropScreenFragment.createCacheKey(resources, resourceId, style), typeface);
        }
        return typeface;
    }

    public Typeface createFromProviderFonts(Context context, fontprovider.FontInfo[] fonts, int style) {
        InputStream inputStream = null;
        // Without this guard an empty array would make selectBestEntry return null and fail on
        // font.uri.
        if (fonts.length < 1) {
            return null;
        }
        fontprovider.FontInfo font = (fontprovider.FontInfo) selectBestEntry(fonts, style, new CompatDispatcher(0, (byte) 0));
        try {
            inputStream = context.getContentResolver().openInputStream(font.uri);
            return createFromStream(context, inputStream);
        } catch (IOException unused) {
            return null;
        } finally {
            // The stream is closed here, because createFromStream leaves it open.
            ClassKindInterface.closeQuietly(inputStream);
        }
    }

    public Typeface createFromRawResource(Context context, Resources resources, int resourceId, String fileName, int style) {
        File file = ClassKindInterface.createTempFile(context);
        if (file == null) {
            return null;
        }
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resourceId);
            return ClassKindInterface.copyToFile(inputStream, file) ? Typeface.createFromFile(file.getPath()) : null;
        } catch (RuntimeException unused) {
            return null;
        } finally {
            ClassKindInterface.closeQuietly(inputStream);
            // The stream is closed before the temporary file is deleted, on every path, including
            // the RuntimeException one.
            file.delete();
        }
    }
}
