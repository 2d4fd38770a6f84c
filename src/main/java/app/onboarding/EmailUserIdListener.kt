/*
 * Handles a successful user-id response for email sign-up. It stores the id and token, registers
 * the id with UserTracker, and then replaces the sign-up screen with UserDetailsActivity.
 */
package app.onboarding

import android.content.Intent
import app.AdConfig
import app.model.UserApi
import lib.core.common.model.AvailabilityResponse
import app.ads.view.SharedPrefsUtil
import lib.core.common.util.UserTracker
import master.feed.news.video.ui.onboarding.SignUpActivity
import master.feed.news.video.ui.onboarding.UserDetailsActivity

class EmailUserIdListener(private val activity: SignUpActivity) : UserApi.UserIdListener {
    override fun onSuccess(userIdResponse: AvailabilityResponse) {
        AdConfig.userId = userIdResponse.user_id
        // The id lives in AdConfig for this process and also in shared preferences under
        // "user_id", with the token under "JWT_TOKEN", so later launches can read both.
        SharedPrefsUtil.getInstance()!!.saveString("user_id", userIdResponse.user_id)
        SharedPrefsUtil.getInstance()!!.saveString("JWT_TOKEN", userIdResponse.token)
        UserTracker.setUserId(AdConfig.context, userIdResponse.user_id)
        val intent = Intent(activity, UserDetailsActivity::class.java)
        intent.putExtra("isMobile", false)
        // Passing isMobile=false marks this as the email path. finish() takes SignUpActivity off
        // the back stack so Back does not return to it.
        activity.startActivity(intent)
        activity.finish()
    }
}
