/*
 * Handles a successful user-id response for phone sign-up, the same way as EmailUserIdListener. It
 * saves the id and token, registers with UserTracker, and opens UserDetailsActivity with isMobile
 * set to true.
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

class MobileUserIdListener(private val activity: SignUpActivity) : UserApi.UserIdListener {
    override fun onSuccess(userIdResponse: AvailabilityResponse) {
        AdConfig.userId = userIdResponse.user_id
        // Both values go to shared preferences under "user_id" and "JWT_TOKEN", while
        // AdConfig.userId is held only in memory.
        SharedPrefsUtil.getInstance()!!.saveString("user_id", userIdResponse.user_id)
        SharedPrefsUtil.getInstance()!!.saveString("JWT_TOKEN", userIdResponse.token)
        UserTracker.setUserId(AdConfig.context, userIdResponse.user_id)
        val intent = Intent(activity, UserDetailsActivity::class.java)
        intent.putExtra("isMobile", true)
        // Calling finish() right after startActivity keeps SignUpActivity off the back stack.
        activity.startActivity(intent)
        activity.finish()
    }
}
