package app.ads.model

/**
 * Reactions a user can give a post; the name, lowercased, is what the servers store.
 */
enum class ReactionType {
    LIKE,
    LOVE,
    LAUGH,
    WOW,
    SAD,
    ANGRY
}
