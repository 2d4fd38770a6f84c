package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.alerts.CryptoAlertFragment
import app.alerts.PriceAlertFragment
import live.cricket.scores.app.R

/**
 * The price alert screens in baseFragment: the alert list, or with the extra coin_id (and
 * coin_name, coin_image, price) the new alert of that coin. The list's search puts the coin
 * picker here; a coin picked there is this screen's result (CoinId).
 */
class CryptoAlertActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_crypto_alert)
        if (savedInstanceState != null) return
        val coinId = intent.getStringExtra("coin_id")
        val first = if (coinId == null) CryptoAlertFragment() else PriceAlertFragment.newInstance(
            coinId,
            intent.getStringExtra("coin_name") ?: "",
            intent.getStringExtra("coin_image") ?: "",
            intent.getDoubleExtra("price", 0.0),
            null
        )
        // The new alert goes on the back stack: a saved alert pops it (AlertCreateCallback).
        supportFragmentManager.beginTransaction().add(R.id.baseFragment, first)
            .apply { if (coinId != null) addToBackStack(null) }.commit()
    }

    /** Back on the new alert leaves, as the list does (its back-stack entry is for the save's pop). */
    override fun onBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.baseFragment) is PriceAlertFragment) finish() else super.onBackPressed()
    }
}
