package app.callbacks

/**
 * Told whether a native ad came for the slot NativeAdLoader.loadNativeAd was asked to fill.
 */
interface AdLoadListener {
    fun onAdLoadFailed()
    fun onAdLoaded()
}
