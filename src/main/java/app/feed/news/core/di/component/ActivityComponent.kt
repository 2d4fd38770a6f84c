package app.feed.news.core.di.component

/**
 * Handed to BaseViewModelActivity.injectComponent; each activity casts it to
 * DaggerActivityComponent and takes its view model from it.
 */
interface ActivityComponent
