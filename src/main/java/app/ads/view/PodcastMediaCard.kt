/*
 * Mutable data holder for one podcast item: post and publisher identity, image URL or bitmap, list
 * position and tracking fields, which default to "unknown", empty or zero.
 */
package app.ads.view

import android.graphics.Bitmap

data class PodcastMediaCard(
    var url: String="",

     var postId: String="",

     var title: String="",

     var publisherName: String="",

     var publisherId: String="",

     var imageUrl: String="",

     var imageBitmap: Bitmap?=null,

     var position: Int=0,

     var interest: String="unknown",

     var languageString: String? =null,

     var interestString: String? =null,

     var feedType: String="unknown",

     var postSource: String="unknown",

     var presentTimeStamp: Long=0,

     var presentUrl: String="",

)
