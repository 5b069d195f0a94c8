/*
 * Mutable triple of big integers compared by value, with the hash an XOR of the parts.
 */
package math.keys;

import java.math.BigInteger;

public final class ModularTriple {
   public BigInteger first;
   public BigInteger second;
   public BigInteger third;

   @Override
   public final boolean equals(Object that) {
      if(!(that instanceof ModularTriple)) {
         return false;
      }
      ModularTriple m = (ModularTriple) that;
      BigInteger third = this.third;
      // third may be null and then equals only a null third, adding 0 to the hash; first and
      // second must be set before equals or hashCode is called.
      if(third != null) {
         if(!third.equals(m.third)) {
            return false;
         }
      } else if(m.third != null) {
         return false;
      }
      if(m.second.equals(second)) {
         BigInteger first = this.first;
         if(m.first.equals(first)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      int hash = second.hashCode() ^ first.hashCode();
      BigInteger third = this.third;
      return hash ^ (third != null ? third.hashCode() : 0);
   }
}
