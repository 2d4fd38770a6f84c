/*
 * Wraps the user's profile under the user key. Every field is nullable, so a key missing from the
 * JSON leaves null. interests and languages arrive as lists of id strings.
 */
package app.data

import com.google.gson.annotations.SerializedName

/**
 * user stays null when the response has no user key.
 */
data class UserDetailsResponse(
    @SerializedName("user") var user: UserDetails? = null
) {
    /** interests are interest keyIds and languages language ids. */
    data class UserDetails(
        @SerializedName("user_id") var userId: String? = null,
        @SerializedName("first_name") var firstName: String? = null,
        @SerializedName("username") var username: String? = null,
        @SerializedName("email") var email: String? = null,
        @SerializedName("phone_number") var phoneNumber: String? = null,
        @SerializedName("interests") var interests: List<String>? = null,
        @SerializedName("languages") var languages: List<String>? = null
    )
}
