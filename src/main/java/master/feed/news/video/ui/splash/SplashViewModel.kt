/*
 * Holds the splash screen's login state as LiveData, which SplashActivity posts on every resume
 * and observes through LoginStateObserver; onCreate does no setup.
 */
package master.feed.news.video.ui.splash

import androidx.lifecycle.MutableLiveData
import app.feed.news.core.utils.network.NetworkHelper
import app.feed.news.core.utils.rx.SchedulerProvider
import io.reactivex.disposables.CompositeDisposable
import master.feed.news.video.ui.base.BaseViewModel

class SplashViewModel(schedulerProvider: SchedulerProvider, compositeDisposable: CompositeDisposable, networkHelper: NetworkHelper) : BaseViewModel(schedulerProvider, compositeDisposable, networkHelper) {

    val loggedIn = MutableLiveData<Boolean>()

    override fun onCreate() {
    }
}
