package master.feed.news.video.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.news.core.utils.network.NetworkHelper
import app.feed.news.core.utils.rx.SchedulerProvider
import app.util.common.ObserverPayload
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the screens' view models. BaseViewModelActivity shows messageEvent / messageResEvent as
 * toasts and finishes the task on finishEvent.
 */
abstract class BaseViewModel(
    protected val schedulerProvider: SchedulerProvider,
    protected val compositeDisposable: CompositeDisposable,
    protected val networkHelper: NetworkHelper
) : ViewModel() {

    val messageEvent = MutableLiveData<ObserverPayload>()
    val messageResEvent = MutableLiveData<ObserverPayload>()
    val finishEvent = MutableLiveData<Boolean>()

    /** Runs once the activity has set its content and observers. */
    abstract fun onCreate()

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }
}
