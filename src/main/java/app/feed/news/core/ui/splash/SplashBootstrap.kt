package app.feed.news.core.ui.splash

import android.util.Log
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/**
 * Told when the ad SDK the splash starts is ready; ads are loaded later by the splash and the
 * application, so this only logs.
 */
object SplashBootstrap : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        Log.d("SplashBootstrap", "ads ready: ${initializationStatus.adapterStatusMap.keys}")
    }
}
