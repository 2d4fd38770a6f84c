package app.ads

import f.j.b.f.a.m_2

/**
 * A failed load passes a null ad. onAdShown runs after the shared reference is cleared.
 */
interface InterstitialAdListener {
    fun onAdLoaded(interstitialAd: f.j.b.f.a.z.a?)
    fun onAdFailedToLoad(adError: m_2?, interstitialAd: f.j.b.f.a.z.a?)
    fun onAdShown()
    fun onAdFailedToShow(adError: f.j.b.f.a.a?)
    fun onAdDismissed()
}
