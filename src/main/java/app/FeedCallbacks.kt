package app

/**
 * Type of the layouts' buildConfig variable (id 2). The feed bindings accept it and bind nothing
 * from it.
 */
interface FeedCallbacks
