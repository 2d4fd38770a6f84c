package master.feed.news.video.ui.onboarding

import com.calvetec.newsfeedsdk.activity.FeedLanguageActivity

/**
 * The language picker of onboarding and of the home drawer (alreadySelected): the feed's language
 * picker, the languages of the user's country with the user's own ticked.
 */
class LanguageActivity : FeedLanguageActivity()
