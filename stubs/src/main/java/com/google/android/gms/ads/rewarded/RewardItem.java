// Stand-in for Google Mobile Ads' RewardItem (SDK not served here): the reward type and amount earned.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
  String getType();

  int getAmount();
}
