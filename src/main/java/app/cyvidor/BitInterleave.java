package app.cyvidor;

public class BitInterleave
{
  /** Spreads the low 16 bits of x so that bit n moves to bit 2n; all other
      bits of the result are zero. */
  public static int spreadBits(int x)
  {
    int v = x & 0x0000ffff;
    // Each step halves the spacing between bit groups, 16 to 1, with masks keeping gaps zero. For
    // example, 0xB (bits 0, 1, 3) becomes 0x45 (bits 0, 2, 6).
    v = ((v << 8) | v) & 0x00ff00ff;
    v = ((v << 4) | v) & 0x0f0f0f0f;
    v = ((v << 2) | v) & 0x33333333;
    v = ((v << 1) | v) & 0x55555555;
    return v;
  }
}
