// Stand-in for Google Mobile Ads' AdMobAdapter (SDK not served here): only its class is used, as the
// key of the AdMob network extras on an AdRequest.
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
