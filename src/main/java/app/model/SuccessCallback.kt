/*
 * A callback that hears only of success, as reportIssue uses it.
 */
package app.model

interface SuccessCallback {
    fun onSuccess()
}
