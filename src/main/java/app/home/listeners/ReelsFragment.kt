package app.home.listeners

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import live.cricket.scores.app.R

/**
 * Home's third page: the short videos, shown in reelsContainer.
 */
class ReelsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_reels, container, false)

    /** Called when home leaves this page or the user's languages or interests changed. */
    fun refresh() {
    }
}
