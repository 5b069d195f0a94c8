// Stand-in for the AppLovin mediation adapter for Google Mobile Ads (not served here): only its class
// is used, as the key of the AppLovin network extras on an AdRequest.
package com.applovin.mediation;

public class ApplovinAdapter {}
