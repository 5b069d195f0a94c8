/*
 * Immutable triple of big integers plus a tag key; equality and hash use only the three numbers,
 * so triples differing just in tag are equal.
 */
package math.keys;

import java.math.BigInteger;

public final class TaggedTriple {
   public final BigInteger first;
   public final BigInteger second;
   public final BigInteger third;
   public final ByteArrayKey tag;

   /**
    * The constructor takes third first, then first and second, so argument order differs from
    * field order.
    */
   public TaggedTriple(BigInteger third, BigInteger first, BigInteger second, ByteArrayKey tag) {
      this.second = second;
      this.third = third;
      this.first = first;
      this.tag = tag;
   }

   @Override
   public final boolean equals(Object that) {
      if(!(that instanceof TaggedTriple)) {
         return false;
      }
      TaggedTriple m = (TaggedTriple) that;
      if(m.third.equals(third)) {
         BigInteger first = this.first;
         if(m.first.equals(first)) {
            BigInteger second = this.second;
            if(m.second.equals(second)) {
               return true;
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return third.hashCode() ^ first.hashCode() ^ second.hashCode();
   }
}
