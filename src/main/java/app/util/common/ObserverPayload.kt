package app.util.common

/**
 * One value handed to an activity by a view model event: a message, or a string resource id.
 */
class ObserverPayload(val data: Any?)
