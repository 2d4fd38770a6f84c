// Stand-in for the Firebase KTX entry object of the same name (firebase-common-ktx is not served
// here): the receiver of the Kotlin extensions such as Firebase.dynamicLinks.
package com.google.firebase.ktx

/** Entry point of the Firebase Kotlin extensions. */
object Firebase
