/*
 * Checks the generated data-binding mapper against the app's layouts under Robolectric. Every key
 * in DataBinderMapperImpl.InnerLayoutIdLookup.sKeys must inflate to a binding, map back to its
 * layout id and finish binding with no variables set. A view whose tag does not match the
 * requested layout must be refused with a known message, as must a view with no tag. A layout
 * without binding must yield null. The last test sets variables on two bindings and follows one
 * click into a listener, and all inflation goes through the shared inflate helper and its parent.
 */
package com.calvetec.newsfeedsdk

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.content.item.NewsItem
import app.databinding.ItemBinding
import app.databinding.ItemFeedLanguageBinding
import app.databinding.ReelBinding
import app.databinding.RelatedPostBinding
import app.databinding.TabBindingImpl
import live.cricket.scores.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {
    /**
     * AppTheme is applied so that theme attributes used by the layouts resolve when they are
     * inflated.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)
    private val parent = FrameLayout(context)

    /**
     * Inflates into parent with attachToRoot false, so layout params come from the FrameLayout but
     * the view is never added to it; the result is null for a layout that has no binding.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T? =
        DataBindingUtil.inflate(inflater, layout, parent, false)

    @Test
    fun everyRegisteredLayoutInflatesToItsBindingAndBindsWithNoData() {
        val lookup = DataBinderMapperImpl.InnerLayoutIdLookup.sKeys
        // Adding or removing a binding layout changes this count, so the test fails until the
        // number is updated.
        assertEquals(75, lookup.size)
        for ((tag, layout) in lookup) {
            // For example layout/item_reel_0 becomes item_reel, which only labels failures.
            val name = tag.removePrefix("layout/").removeSuffix("_0")
            try {
                val binding = inflate<ViewDataBinding>(layout) ?: throw AssertionError("$name: no binding")
                assertEquals(name, layout, DataBinderMapperImpl().getLayoutId(tag))
                binding.executePendingBindings()
                assertTrue(name, !binding.hasPendingBindings())
            } catch (e: RuntimeException) {
                throw AssertionError(name, e)
            }
        }
        // The classes the Kotlin adapters cast these layouts' bindings to.
        assertTrue(inflate<ViewDataBinding>(R.layout.item_feed_interest) is ItemBinding)
        assertTrue(inflate<ViewDataBinding>(R.layout.item_reel) is ReelBinding)
        assertTrue(inflate<ViewDataBinding>(R.layout.item_related_native_post) is RelatedPostBinding)
    }

    @Test
    fun aWrongOrMissingTagIsRefusedAndAnUnknownLayoutHasNoBinding() {
        val view = inflater.inflate(R.layout.item_title, parent, false)
        try {
            // The view carries item_title's tag, so asking for item_feed_big with it must throw.
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_feed_big)
            fail()
        } catch (e: IllegalArgumentException) {
            assertEquals("The tag for item_feed_big is invalid. Received: layout/item_title_0", e.message)
        }
        view.tag = null
        try {
            DataBinderMapperImpl().getDataBinder(null, view, R.layout.item_title)
            fail()
        } catch (e: RuntimeException) {
            assertEquals("view must have a tag", e.message)
        }
        // activity_splash is not a binding layout, so no binding comes back.
        assertNull(inflate<ViewDataBinding>(R.layout.activity_splash))
    }

    @Test
    fun variablesReachTheViewsAndClicksReachTheListener() {
        val language = inflate<ItemFeedLanguageBinding>(R.layout.item_feed_language)!!
        // setVariable returns true only when the binding accepts that variable id; a selected item
        // shows the check icon and an unselected one hides it.
        assertTrue(language.setVariable(7, NewsItem(value = "Hindi", selected = true)))
        language.executePendingBindings()
        assertEquals("Hindi", language.languageName.text.toString())
        assertEquals(View.VISIBLE, language.checkIcon.visibility)
        language.setItem(NewsItem(value = "Tamil"))
        language.executePendingBindings()
        assertEquals("Tamil", language.languageName.text.toString())
        assertEquals(View.GONE, language.checkIcon.visibility)

        val tab = inflate<TabBindingImpl>(R.layout.item_cricket_tab)!!
        var clicked: Pair<View, Int>? = null
        tab.setVariable(9, app.listener.OnTabClickListener { v, position -> clicked = v to position })
        tab.setVariable(12, 3)
        tab.executePendingBindings()
        // The click must report the root view itself and the number set just before, 3.
        tab.rootLayout.performClick()
        assertSame(tab.rootLayout, clicked!!.first)
        assertEquals(3, clicked!!.second)
    }
}
