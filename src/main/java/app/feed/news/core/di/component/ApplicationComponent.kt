package app.feed.news.core.di.component

import app.feed.news.core.utils.network.NetworkHelper
import app.feed.news.core.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable

/**
 * What the application hands to each activity component: the Rx schedulers, a fresh disposable
 * bag for each view model, and the network check.
 */
interface ApplicationComponent {
    fun schedulerProvider(): SchedulerProvider

    fun compositeDisposable(): CompositeDisposable

    fun networkHelper(): NetworkHelper
}
