/*
 * Sends the user's chosen interests and languages to the personalization endpoint. Each list is
 * joined into a comma-separated string of its keyId or id values, and an empty selection is sent
 * as null. The request runs on the IO scheduler. Success or failure is reported to the listener on
 * the main thread.
 */
package app.model

import android.util.Log

import app.ads.view.SharedPrefsUtil
import app.api.ApiClientFactory
import app.data.Category
import app.content.Interest
import app.data.PersonalizationRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PersonalizationUpdater {
    private var spUtil: SharedPrefsUtil? = SharedPrefsUtil.getInstance()

    interface PersonalizationListener {
        fun onSuccess()
        fun onFailure()
    }

    private fun handleApiError(e: Throwable) {
        e.message?.let {
            Log.e(PersonalizationUpdater::class.java.simpleName, "handleApiError: $it")
        }
    }

    fun updateUserPersonalization(userId: String, interestsList: ArrayList<Interest>, languageList: ArrayList<Category>, updatePersonalizationListener: PersonalizationListener) {
        // The comma is appended only before a following element, so there is no trailing
        // separator; for example, keyIds 3, 7 and 9 give "3,7,9".
        val interests = buildString {
            interestsList.forEachIndexed { index, interest ->
                append(interest.keyId)
                if(index < interestsList.size - 1) append(",")
            }
        }
        val language = buildString {
            languageList.forEachIndexed { index, categoryItemDetails ->
                append(categoryItemDetails.id)
                if(index < languageList.size - 1) append(",")
            }
        }

        // An empty list joins to "", which is sent as null instead of an empty string.
        val request = PersonalizationRequest(
                if (interests == "") null else interests,
                if (language == "") null else language
        )
        // If create(false) returns null, neither listener callback fires.
        val observable = ApiClientFactory().create(false)
                ?.updateUserPersonalization(spUtil!!.getString("JWT_TOKEN"), request)
        observable?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                { result ->
                    result?.let {
                        updatePersonalizationListener.onSuccess()
                    }
                },
                { error ->
                    error?.let {
                        // Only the fact of failure is passed on; the error itself is dropped.
                        updatePersonalizationListener.onFailure()
                    }
                }
        )
    }
}
