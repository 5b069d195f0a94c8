package app.cyvidor;

import java.math.BigInteger;

public abstract class BigIntegerWords
{
  /** Returns obj as an array of 32 bit words, least significant word first.
      Throws if obj is negative or has more than expectedBits bits. */
  public static int[] toIntArray(BigInteger obj, int expectedBits)
  {
    if (obj.signum() < 0 || obj.bitLength() > expectedBits)
    {
      throw new IllegalArgumentException();
    }
    // Rounds up to whole words, so expectedBits 33 gives 2 words.
    int n = (expectedBits + 31) >> 5;
    int[] res = new int[n];
    for (int i = 0; i < n; i++)
    {
      // intValue keeps only the low 32 bits of what remains.
      res[i] = obj.intValue();
      obj = obj.shiftRight(32);
    }
    return res;
  }
}
