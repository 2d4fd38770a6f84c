package app.ads.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.ContextCompat
import app.AdConfig
import app.api.ApiClientFactory
import app.data.UserCountryUpdateRequest
import app.listener.OnCompleteCallback
import app.listener.OnEmptyListener
import app.listener.OnRetryListener
import app.listener.OnTriggerListener
import app.listener.PostActionListener
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import io.reactivex.schedulers.Schedulers

/**
 * The feed SDK's preferences (the sign-in token, the user id, flags), and the listeners and views
 * the SDK's screens hand to each other.
 */
class SharedPrefsUtil private constructor(context: Context) {

    val sharedPreferences: SharedPreferences? =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    fun getString(key: String): String = sharedPreferences?.getString(key, "") ?: ""

    fun getPref(key: String): String = getString(key)

    fun putString(key: String, value: String?) {
        sharedPreferences?.edit()?.putString(key, value)?.apply()
    }

    fun saveString(key: String, value: String?) = putString(key, value)

    fun getBoolean(key: String, default: Boolean = false): Boolean =
        sharedPreferences?.getBoolean(key, default) ?: default

    fun putBoolean(key: String, value: Boolean) {
        sharedPreferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun getInt(key: String, default: Int): Int = sharedPreferences?.getInt(key, default) ?: default

    fun getLong(key: String, default: Long): Long = sharedPreferences?.getLong(key, default) ?: default

    fun setLong(key: String, value: Long) {
        sharedPreferences?.edit()?.putLong(key, value)?.apply()
    }

    companion object {
        private const val PREFS_NAME = "feed_sdk_prefs"

        @SuppressLint("StaticFieldLeak")
        private var instance: SharedPrefsUtil? = null

        /** Null until AdConfig.context is set. */
        fun getInstance(): SharedPrefsUtil? {
            if (instance == null) {
                val context = AdConfig.context ?: return null
                synchronized(SharedPrefsUtil::class.java) {
                    if (instance == null) instance = SharedPrefsUtil(context)
                }
            }
            return instance
        }

        /** The intent the app was last opened with; pendingIntent is the same value. */
        var intent: Intent? = null
        var pendingIntent: Intent?
            get() = intent
            set(value) {
                intent = value
            }

        /** Told to reload when a list it shows has changed; onCompleteListener is the same value. */
        var listener: OnCompleteCallback? = null
        var onCompleteListener: OnCompleteCallback?
            get() = listener
            set(value) {
                listener = value
            }

        /** Views that reload on onComplete, by name ("explore", "cricketView"); listeners is the same map. */
        val viewMap = HashMap<String, OnCompleteCallback>()
        val listeners get() = viewMap

        var liveMatchesView: OnCompleteCallback? = null
        val notificationListeners = HashMap<String, OnEmptyListener>()
        var retryListener: OnRetryListener? = null
        var postActionListener: PostActionListener? = null
        var triggerListener: OnTriggerListener? = null

        /** Set while the location settings check is under way, so it runs only once. */
        var locationRequested = false

        /**
         * Stores the coordinates and sends them to the servers; GeoPointsConsumer marks the upload
         * done.
         */
        fun updateLocation(latitude: Double, longitude: Double) {
            val prefs = getInstance() ?: return
            prefs.putString("latitude", latitude.toString())
            prefs.putString("longitude", longitude.toString())
            ApiClientFactory().create(false)
                ?.updateUserCountry(prefs.getString("JWT_TOKEN"), UserCountryUpdateRequest(latitude, longitude))
                ?.subscribeOn(Schedulers.io())
                ?.subscribe(GeoPointsConsumer, GeoErrorConsumer)
        }

        /**
         * Sends the last known location (LocationSuccessListener); when there is none, the location
         * settings check runs. Nothing without the location permission.
         */
        fun getLastLocation(activity: Activity) {
            if (!hasLocationPermission(activity)) return
            LocationServices.getFusedLocationProviderClient(activity).lastLocation
                .addOnSuccessListener(activity, LocationSuccessListener(activity))
        }

        /** Asks for one fresh location once the user has let location on; it goes to updateLocation. */
        fun requestlocationUpdates(activity: Activity) {
            if (!hasLocationPermission(activity)) return
            val client = LocationServices.getFusedLocationProviderClient(activity)
            val request = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setNumUpdates(1)
            client.requestLocationUpdates(request, object : LocationCallback() {
                override fun onLocationResult(result: LocationResult) {
                    client.removeLocationUpdates(this)
                    val location = result.lastLocation ?: return
                    locationRequested = false
                    updateLocation(location.latitude, location.longitude)
                }
            }, Looper.getMainLooper())
        }

        fun hasLocationPermission(activity: Activity): Boolean =
            ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
    }
}
