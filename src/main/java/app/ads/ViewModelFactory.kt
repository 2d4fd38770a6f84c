/*
 * Lets ViewModelProvider get a view model from a supplied lambda instead of calling a no-argument
 * constructor.
 */
package app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelFactory<T : ViewModel>(private val kClass: KClass<T>, private val creator: () -> T) :
    ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The request is accepted when kClass is the requested class or one of its subtypes, which
        // keeps the unchecked cast sound; any other request throws.
        return if (modelClass.isAssignableFrom(kClass.java)) {
            creator() as T
        } else {
            throw IllegalArgumentException("Unknown class name")
        }
    }
}
