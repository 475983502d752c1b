// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: a full-screen ad,
// which the app only declares.
package com.google.android.gms.ads;

public class InterstitialAd {
}
