package app.feed.news.core.di.component

import app.di.module.ActivityModule

/**
 * The activity component built on top of the application component. The third constructor
 * argument is unused.
 */
class DaggerActivityComponent(
    val activityModule: ActivityModule,
    val applicationComponent: ApplicationComponent,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) : ActivityComponent
