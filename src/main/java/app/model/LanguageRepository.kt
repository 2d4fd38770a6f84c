package app.model

import android.util.Log
import app.AdConfig
import app.api.ApiClientFactory
import app.data.Category
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The user's languages as a query value: lowercased ids joined with commas, "" when none.
 */
internal fun languageQuery(): String =
    AdConfig.languages.joinToString(",") { it.id.lowercase(Locale.getDefault()) }

class LanguageRepository {

    abstract class LanguageResponseListener {
        abstract fun onSuccess(languageResponseModel: List<Category>)
    }

    private fun handleApiError(throwable: Throwable) {
        throwable.message?.let {
            Log.e(LanguageRepository::class.java.simpleName, "handleApiError: $it")
        }
    }

    /** The languages offered in the user's country ("in" when it is not known). */
    fun getLanguages(listener: LanguageResponseListener) {
        ApiClientFactory().create(false)
            ?.getLanguages(AdConfig.countryCode ?: "in")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ listener.onSuccess(it) }, { handleApiError(it) })
    }
}
