package app.ads.view

/**
 * Lifecycle callbacks for one ad; a load failure passes the error with the possibly null ad.
 */
interface AdEventListener {

    fun onAdLoaded(ad: f.j.b.f.a.z.a?)
    fun onAdFailedToLoad(error:f.j.b.f.a.m_2,ad:f.j.b.f.a.z.a?)
    fun onAdClicked()
    fun onAdFailedToShow(error:f.j.b.f.a.a)
    fun onAdDismissed()

}
