/*
 * Forwards each value emitted by an RxJava stream into the view model's onboardingState LiveData.
 */
package app.onboarding

import app.news.feed.main.data.model.OnboardingState
import io.reactivex.functions.Consumer
import master.feed.news.video.ui.onboarding.OnboardingViewModel

class ModelResultConsumer(private val viewModel: OnboardingViewModel) : Consumer<Any?> {
    override fun accept(value: Any?) {
        // postValue lets this run off the main thread, and a value that is not an OnboardingState
        // throws ClassCastException.
        viewModel.onboardingState.postValue(value as OnboardingState?)
    }
}
