/*
 * Keeps a TabsAdapter's highlighted tab in step with the ViewPager2 page the user lands on.
 */
package app.callbacks

import androidx.viewpager2.widget.ViewPager2
import app.feed.ui.TabsAdapter
import com.calvetec.newsfeedsdk.activity.CryptoCoinDetailsActivity
import kotlin.jvm.internal.Ref

class CryptoPageChangeListener(
    private val tabsRef: Ref.ObjectRef<TabsAdapter?>,
    private val cryptoActivity: CryptoCoinDetailsActivity
) : ViewPager2.OnPageChangeCallback() {
    
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // The adapter is read through the Ref at every callback, so one assigned after
        // construction is still used; while it is null the update is skipped.
        tabsRef.element?.setSelectedPosition(position)
    }
}
