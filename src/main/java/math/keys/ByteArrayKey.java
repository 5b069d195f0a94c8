/*
 * Hash key for a byte array under a version number: two keys are equal only when versions match
 * and the arrays hold the same bytes, and the hash mixes both by XOR.
 */
package math.keys;

import arrays.ByteArrays;

import java.util.Arrays;

public final class ByteArrayKey {
   public final byte[] bytes;
   public final int version;

   public ByteArrayKey(byte[] bytes, int version) {
      this.bytes = ByteArrays.copy(bytes);
      this.version = version;
   }

   @Override
   public final boolean equals(Object that) {
      if(that instanceof ByteArrayKey) {
         ByteArrayKey other = (ByteArrayKey) that;
         if(other.version == version) {
            return Arrays.equals(bytes, other.bytes);
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return ByteArrays.hash(bytes) ^ version;
   }
}
