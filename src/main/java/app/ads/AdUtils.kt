package app.ads

import android.annotation.SuppressLint
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.nativead.NativeAdView
import f.j.b.f.a.m_2
import f.j.b.f.a.r_2
import f.j.b.f.h.a.ao
import f.j.b.f.h.a.bn
import f.j.b.f.h.a.gu
import f.j.b.f.h.a.h20
import f.j.b.f.h.a.i50
import f.j.b.f.h.a.k50
import f.j.b.f.h.a.kq
import f.j.b.f.h.a.lq
import f.j.b.f.h.a.ro
import f.j.b.f.h.a.um
import f.j.b.f.h.a.uq
import f.j.b.f.h.a.vn
import f.j.b.f.h.a.xq
import f.j.b.f.h.a.yn
import f.j.b.f.h.a.yq
import f.j.b.f.a.c
import f.j.b.f.a.e
import live.cricket.scores.app.R

object AdUtils {

    /**
     * The static view holds its container's Context, so this lint check is silenced for the single
     * shared instance.
     */
    @SuppressLint("StaticFieldLeak")
    var nativeAdView: NativeAdView? = null

    var nativeAd: f.j.b.f.a.b0.b? = null

    const val TAG = "AdUtils"

    /**
     * Views are looked up by id, so the layout must have ad_headlines as a TextView. A null
     * headline view or media content throws, which both callers catch.
     */
    fun populateNativeAdView(nativeAd: f.j.b.f.a.b0.b, adView: NativeAdView) {
        adView.mediaView = adView.findViewById(R.id.ad_media)
        adView.headlineView = adView.findViewById(R.id.ad_headlines)
        adView.bodyView = adView.findViewById(R.id.ad_body_text)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action_button)
        adView.iconView = adView.findViewById(R.id.ad_icons)
        adView.priceView = adView.findViewById(R.id.ad_price_text)
        adView.starRatingView = adView.findViewById(R.id.ad_stars_bar)
        adView.storeView = adView.findViewById(R.id.ad_store_text)
        adView.advertiserView = adView.findViewById(R.id.ad_advertiser_text)

        (adView.headlineView as TextView).text = nativeAd.d()

        adView.mediaView?.setMediaContent(nativeAd.f()!!)

        if (nativeAd.b() == null) {
            adView.bodyView?.visibility = View.GONE
        } else {
            adView.bodyView?.visibility = View.GONE
            (adView.bodyView as TextView?)?.text = nativeAd.b()
        }

        // Absent optional assets use INVISIBLE so the layout keeps their space. The icon uses GONE
        // instead.
        if (nativeAd.c() == null) {
            adView.callToActionView?.visibility = View.INVISIBLE
        } else {
            adView.callToActionView?.visibility = View.VISIBLE
            (adView.callToActionView as Button?)?.text = nativeAd.c()
        }

        if (nativeAd.e() == null) {
            adView.iconView?.visibility = View.GONE
        } else {
            (adView.iconView as ImageView?)?.setImageDrawable((nativeAd.e() as i50?)?.b_3)
            adView.iconView?.visibility = View.VISIBLE
        }

        if (nativeAd.g() == null) {
            adView.priceView?.visibility = View.INVISIBLE
        } else {
            adView.priceView?.visibility = View.VISIBLE
            (adView.priceView as TextView?)?.text = nativeAd.g()
        }

        if (nativeAd.i() == null) {
            adView.storeView?.visibility = View.INVISIBLE
        } else {
            adView.storeView?.visibility = View.VISIBLE
            (adView.storeView as TextView?)?.text = nativeAd.i()
        }

        if (nativeAd.h() == null) {
            adView.starRatingView?.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar?)?.rating = nativeAd.h()!!.toFloat()
            adView.starRatingView?.visibility = View.VISIBLE
        }

        if (nativeAd.a() == null) {
            adView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView?)?.text = nativeAd.a()
            adView.advertiserView?.visibility = View.VISIBLE
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd)

        // Attach empty video lifecycle callbacks to the media content's video controller.
        val vc = (nativeAd.f() as uq?)?.a()

        if (vc != null && vc.a()) {
            vc.b(object : r_2.a() {})
        }
    }

    /**
     * Inflating without a parent drops the root's layout_ attributes. The container's defaults
     * apply on addView.
     */
    @SuppressLint("InflateParams")
    fun loadNativeAd(
        container: LinearLayout,
        @LayoutRes layoutRes: Int,
        adUnit: String,
        callback: OnShownListener?
    ) {
        // Any Exception during setup ends the call quietly, with no callback and nothing thrown to
        // the caller.
        try {
            // A cached ad skips the request and is rebound into a freshly inflated view. Only
            // NativeAdBinder sets the cache, and nothing here clears it.
            nativeAd?.also {
                nativeAdView =
                    LayoutInflater.from(container.context).inflate(layoutRes, null) as NativeAdView
                try {
                    populateNativeAdView(nativeAd!!, nativeAdView!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                container.run {
                    removeAllViews()
                    addView(nativeAdView)
                    nativeAdView?.visibility = View.VISIBLE
                    callback?.onShown()
                }
                return
            }

            // Build the native ad loader through the SDK's loader builder.
            val context = container.context
            f.j.b.f.c.a.i(context, "context cannot be null")
            val client: yn = ao.f.b
            val adapterCreator = h20()
            val loaderBuilder = vn(client, context, adUnit, adapterCreator).d(context, false) as ro

            val binder = NativeAdBinder(container, layoutRes, callback)
            try {
                // Every ad this loader delivers replaces both the cached ad and the container's
                // contents.
                loaderBuilder.C1(k50(binder))
            } catch (ex: RemoteException) {
                f.j.b.f.c.a.K2("Failed to add google native ad listener", ex)
            }

            // Both overrides are empty, so events from this listener never change the container.
            val adListener = object : c() {

                override fun d(loadAdError: m_2) {}

                override fun h0() {}

            }
            try {
                loaderBuilder.J2(um(adListener))
            } catch (ex: RemoteException) {
                f.j.b.f.c.a.K2("Failed to set AdListener.", ex)
            }

            try {
                loaderBuilder.K1(gu(4, false, -1, false, 1, null, false, 0))
            } catch (ex: RemoteException) {
                f.j.b.f.c.a.K2("Failed to specify native ad options", ex)
            }

            // When building fails, a fallback loader is created so the request below still has a
            // loader to run on.
            val adLoader: e = try {
                e(context, loaderBuilder.a(), bn.a)
            } catch (ex: RemoteException) {
                f.j.b.f.c.a.G2("Failed to build AdLoader.", ex)
                e(context, xq(yq()), bn.a)
            }

            // Request with a registered test device.
            val requestBuilder = kq()
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB")
            val request = lq(requestBuilder)
            try {
                adLoader.c.T(adLoader.a_4.a(adLoader.b, request))
            } catch (ex: RemoteException) {
                f.j.b.f.c.a.G2("Failed to load ad.", ex)
            }
        } catch (e: Exception) {
        }
    }
}
