/*
 * Reads and writes length-prefixed fields in an Android Parcel, each field being a header of two
 * ints, length then id, followed by its payload. Writing goes through beginTag, which backpatches
 * the previous field's length once the next field starts. Reading goes through seekId, which hops
 * field by field between startPosition and endPosition. nested opens a child buffer at the
 * parcel's current data position that shares the three caches and has a two-space-indented prefix.
 */
package parcel.buffer;

import cache.CacheMap;
import util.DimensionConverter;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelBuffer extends ParcelWriter {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    public int position;
    public final String prefix;
    public final SparseIntArray positions = new SparseIntArray();
    public int currentTag = -1;
    public int currentId = -1;

    public ParcelBuffer(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    public ParcelBuffer(Parcel parcel, int startPosition, int endPosition, String prefix, CacheMap labels, CacheMap tags, CacheMap indices) {
        super(labels, tags, indices);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    /**
     * The child range starts where the parcel cursor sits now and ends at this buffer's position,
     * or at this buffer's end when position has not moved from the start.
     */
    @Override
    public final ParcelBuffer nested() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int position = this.position;
        if (position == this.startPosition) {
            position = this.endPosition;
        }
        return new ParcelBuffer(parcel, dataPosition, position, DimensionConverter.concat(new StringBuilder(), this.prefix, "  "), this.labels, this.tags, this.indices);
    }

    // Each field is stored as [length][id][payload]; skip whole fields until the id is found.
    @Override
    public final boolean seekId(int i) {
        while (this.position < this.endPosition) {
            int id = this.currentId;
            if (id == i) {
                return true;
            }
            // Stops early when the decimal text of the current id sorts after the decimal text of
            // the target.
            if (String.valueOf(id).compareTo(String.valueOf(i)) > 0) {
                return false;
            }
            int fieldStart = this.position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(fieldStart);
            int readInt = parcel.readInt();
            this.currentId = parcel.readInt();
            // The stored length covers the header plus the payload, so adding it lands on the next
            // field's header.
            this.position += readInt;
        }
        return this.currentId == i;
    }

    // Writes the length of the previous field into its header, then starts a new field header.
    @Override
    public final void beginTag(int i) {
        int previousTag = this.currentTag;
        SparseIntArray sparseIntArray = this.positions;
        Parcel parcel = this.parcel;
        if (previousTag >= 0) {
            int tagStart = sparseIntArray.get(previousTag);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(tagStart);
            parcel.writeInt(dataPosition - tagStart);
            parcel.setDataPosition(dataPosition);
        }
        this.currentTag = i;
        // The zero is a placeholder length that the next beginTag overwrites. For example, a
        // header at 40 with the next tag starting at 72 gets length 32.
        sparseIntArray.put(i, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(i);
    }
}
