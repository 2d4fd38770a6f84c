/*
 * Base activity that builds the Dagger activity component, has subclasses inject from it and
 * supply a layout, then wires the view model's message and finish events to toasts and finishing.
 * onCreate fixes the order: inject, super.onCreate, inflate the layout, observe, initView, then
 * viewModel.onCreate. Subclasses fill in injectComponent, getLayoutId and initView.
 */
package app.base.observers

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.feed.news.core.di.component.ActivityComponent
import app.feed.news.core.di.component.ApplicationComponent
import app.feed.news.core.di.component.DaggerActivityComponent
import app.di.module.ActivityModule
import dagger.internal.Preconditions
import master.feed.news.video.MyApplication
import master.feed.news.video.ui.base.BaseViewModel

abstract class BaseViewModelActivity<VM : BaseViewModel> : AppCompatActivity() {

    /**
     * Lateinit: reading it before it is assigned throws UninitializedPropertyAccessException, so
     * it must be set before observeLiveData runs in onCreate.
     */
    lateinit var viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        val applicationComponent = (application as MyApplication).applicationComponent
        // Build the activity component on top of the application component
        val activityModule = ActivityModule(this)
        // Each check throws if its dependency is null, before the component is built from the
        // module and the application component.
        Preconditions.checkBuilderRequirement(activityModule, ActivityModule::class.java)
        Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent::class.java)
        // Injection comes before super.onCreate and before any read of viewModel, so injected
        // members exist for the rest of onCreate.
        injectComponent(
            DaggerActivityComponent(activityModule, applicationComponent, null)
        )
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        observeLiveData()
        initView(savedInstanceState)
        // Runs last, after the layout, observers and initView are in place.
        viewModel.onCreate()
    }

    /**
     * Open so subclasses can add observers; an override that skips super loses the toast and
     * finish wiring.
     */
    open fun observeLiveData() {
        viewModel.messageEvent.observe(this, MessageToastObserver(this))
        viewModel.messageResEvent.observe(this, ResIdToastObserver(this))
        viewModel.finishEvent.observe(this, FinishAffinityObserver(this))
    }

    fun showToast(message: String) {
        // The application context keeps the toast from referencing this activity.
        val context = applicationContext
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            } else {
                val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
                val toastLayout = toast.view
                toastLayout?.background?.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        android.R.color.white
                    ),
                    PorterDuff.Mode.SRC_IN
                )
                val toastTV = toast.view?.findViewById<View>(android.R.id.message) as TextView
                toastTV.setTextColor(ContextCompat.getColor(context, android.R.color.black))
                toast.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    abstract fun injectComponent(activityComponent: ActivityComponent)

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onBackPressed() {
        val fm = this.supportFragmentManager
        // Back pops one fragment back stack entry at a time. For example, with two entries the
        // first two presses pop fragments and the third reaches the default handling.
        if (fm.backStackEntryCount > 0) {
            fm.popBackStackImmediate()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
