package master.feed.news.video.ui.onboarding

import com.calvetec.newsfeedsdk.activity.FeedInterestsActivity

/**
 * The interests picker of onboarding and of the home drawer (alreadySelected): the feed's
 * interests picker, every interest with the user's own ticked.
 */
class InterestsActivity : FeedInterestsActivity()
