package app.cyvidor;

public abstract class BitRepacker
{
  /**
   * Packs src 32-bit words into 30-bit dst words, low bits first, until dstBits bits are produced.
   */
  public static void repack30(int[] src, int[] dst, int dstBits)
  {
    long temp = 0;
    int tempBits = 0;
    int dstI = 0;
    int srcI = 0;
    while (dstBits > 0)
    {
      //  Ensure temp contains enough bits to extract a new word.
      if (tempBits < Math.min(30, dstBits))
      {
        // The mask stops a negative word from sign-extending into the bits above tempBits.
        temp |= (long) (src[srcI] & 0xffffffffl) << tempBits;
        srcI += 1;
        tempBits += 32; 
      }
      //  Extract a new word.
      dst[dstI] = (int) temp & ((1 << 30) - 1);
      temp >>>= 30;
      tempBits -= 30;
      dstBits -= 30;
      dstI += 1;
    }
  }
}
