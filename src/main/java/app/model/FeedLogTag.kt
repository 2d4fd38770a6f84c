package app.model

/**
 * Its simple name tags the feed's API error logs.
 */
class FeedLogTag
