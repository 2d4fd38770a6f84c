package app.feed.news.core.di.component

import androidx.lifecycle.ViewModelProviders
import app.ads.ViewModelFactory
import app.di.module.ActivityModule
import master.feed.news.video.ui.onboarding.OnboardingViewModel

/**
 * The activity component built on top of the application component. The third constructor
 * argument is unused.
 */
class DaggerActivityComponent(
    val activityModule: ActivityModule,
    val applicationComponent: ApplicationComponent,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : ActivityComponent {

    /** The sign-up screens' view model, kept by the activity across configuration changes. */
    fun onboardingViewModel(): OnboardingViewModel {
        val factory = ViewModelFactory(OnboardingViewModel::class) {
            OnboardingViewModel(
                applicationComponent.schedulerProvider(),
                applicationComponent.compositeDisposable(),
                applicationComponent.networkHelper()
            )
        }
        return ViewModelProviders.of(activityModule.activity, factory)[OnboardingViewModel::class.java]
    }
}
