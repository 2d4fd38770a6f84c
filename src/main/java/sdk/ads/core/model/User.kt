package sdk.ads.core.model

/**
 * The signed-in user as the splash hands it to AdManager.
 */
data class User(
    var email: String = "",
    var firstName: String = "",
    var phoneNumber: String = ""
)
