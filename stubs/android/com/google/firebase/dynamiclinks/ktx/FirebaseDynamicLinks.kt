// Stand-in for the Firebase Dynamic Links KTX extensions of the same names
// (firebase-dynamic-links-ktx is not served here): Firebase.dynamicLinks and the builder DSL
// (shortLinkAsync, androidParameters, socialMetaTagParameters).
package com.google.firebase.dynamiclinks.ktx

import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

/** The [FirebaseDynamicLinks] instance of the default app. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** Builds a dynamic link with [init] and shortens it. */
fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> {
    val builder = createDynamicLink()
    builder.init()
    return builder.buildShortDynamicLink()
}

/** Sets the Android parameters for the app [packageName], built with [init]. */
fun DynamicLink.Builder.androidParameters(
    packageName: String,
    init: DynamicLink.AndroidParameters.Builder.() -> Unit
) {
    val builder = DynamicLink.AndroidParameters.Builder(packageName)
    builder.init()
    setAndroidParameters(builder.build())
}

/** Sets the social meta-tag parameters built with [init]. */
fun DynamicLink.Builder.socialMetaTagParameters(
    init: DynamicLink.SocialMetaTagParameters.Builder.() -> Unit
) {
    val builder = DynamicLink.SocialMetaTagParameters.Builder()
    builder.init()
    setSocialMetaTagParameters(builder.build())
}
