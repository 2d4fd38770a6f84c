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
        supportFragmentManager.beginTransaction().add(R.id.baseFragment, first).commit()
    }
}
