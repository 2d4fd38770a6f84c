/*
 * Callback with an empty onFinished, passed where nothing has to happen after dynamic-link
 * parsing.
 */
package app.splash

import master.feed.news.video.ui.splash.SplashActivity

class NoOpSplashCallback : SplashActivity.Callback {
    override fun onFinished() {

    }

}
