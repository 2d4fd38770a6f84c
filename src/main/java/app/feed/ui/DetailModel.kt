package app.feed.ui

/**
 * A label and its value, as one row of a details list shows them (DetailTextBinding reads both as
 * fields).
 */
data class DetailModel(
    @JvmField var label: String? = null,
    @JvmField var value: String? = null
)
