// Stand-in for Google Mobile Ads' AdValue (SDK not served here): an impression's value in micros of a currency.
package com.google.android.gms.ads;

public final class AdValue {
  public static final int PRECISION_UNKNOWN = 0;
  public static final int PRECISION_ESTIMATED = 1;
  public static final int PRECISION_PUBLISHER_PROVIDED = 2;
  public static final int PRECISION_PRECISE = 3;

  private final int precisionType;
  private final String currencyCode;
  private final long valueMicros;

  public AdValue(int precisionType, String currencyCode, long valueMicros) {
    this.precisionType = precisionType;
    this.currencyCode = currencyCode;
    this.valueMicros = valueMicros;
  }

  public int getPrecisionType() {
    return precisionType;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public long getValueMicros() {
    return valueMicros;
  }
}
