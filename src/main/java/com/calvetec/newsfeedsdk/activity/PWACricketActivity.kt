/*
 * Hosts a PwaFragment that opens the "link" extra. The "interest" extra is shown as the title and
 * is also passed to the fragment as its keyId. The back button is handled by PwaBackClickListener.
 */
package com.calvetec.newsfeedsdk.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import newsfeed.sdk.core.fragments.PwaFragment
import app.callbacks.PwaBackClickListener
import app.content.item.FeedCard.Companion.setFontFamily
import app.databinding.ActivityPwaCricketBinding
import live.cricket.scores.app.R

class PWACricketActivity: AppCompatActivity() {
    lateinit var binding: ActivityPwaCricketBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPwaCricketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backBtn.setOnClickListener(PwaBackClickListener(this))
        binding.tvInterest.setFontFamily(R.font.roboto_regular)
        binding.tvInterest.text = intent.getStringExtra("interest")
        // Both extras are force-unwrapped, so the launching intent must carry "link" and
        // "interest". The fragment is added under the tag "cricketPWA" with no back stack entry.
        supportFragmentManager.beginTransaction().add(R.id.cricketPWAFragment, PwaFragment().apply {
            link = intent.getStringExtra("link")!!
            keyId = intent.getStringExtra("interest")!!
        }, "cricketPWA").disallowAddToBackStack().commit()
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
