/*
 * Maps reaction names and platform names to drawables for a given context. The reaction methods
 * uppercase the name with the default locale and compare it with the string form of each
 * ReactionType member. Only the LIKE and fallback branches consult the flags, while LOVE, LAUGH,
 * WOW, SAD and ANGRY each map to one fixed image. Every result comes from
 * ContextCompat.getDrawable, so callers get a nullable Drawable.
 */
package app.ads.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.core.content.ContextCompat
import app.ads.model.ReactionType.*
import java.util.Locale
import live.cricket.scores.app.R

class ReactionDrawableProvider {


    /**
     * Returns the reaction image for normal display. For LIKE, isNormal true gives the outline
     * icon and false gives the filled one, e.g. "like" with false gives the filled icon.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getReactionDrawable(reaction:String,context: Context, isNormal:Boolean):Drawable?
    {
        // Example: "love" becomes "LOVE", and if that equals LOVE's string form, the love image is
        // returned.
        return when(reaction.uppercase(Locale.getDefault())){
            LIKE.toString() -> {
                if(isNormal)
                    ContextCompat.getDrawable(context , R.drawable.ic_like_new)
                else
                    ContextCompat.getDrawable(context ,R.drawable.ic_cricket_like_filled)
            }
            LOVE.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_love)
            }
            LAUGH.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_laugh)
            }
            WOW.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_wow)
            }
            SAD.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_sad)
            }
            ANGRY.toString() -> {
                ContextCompat.getDrawable(context , R.drawable.img_reaction_angry)
            }
            else -> {
                // Unrecognised names get the plain like icon whichever way isNormal is set.
                if(isNormal)
                    ContextCompat.getDrawable(context , R.drawable.ic_cricket_like)
                else
                    ContextCompat.getDrawable(context , R.drawable.ic_cricket_like)
            }
        }
    }

    /**
     * Matches platformType exactly and case-sensitively, so "YouTube" falls through to the
     * new-post icon. "videobytes" and "native" share the video icon.
     */
    fun getPlatformDrawable(platformType:String,context: Context):Drawable? {
        Log.d("platform", platformType)
        val drawable: Drawable?
        try {
            // Any exception while resolving a drawable is caught, and the new-post icon is
            // requested again as the fallback.
            drawable = when (platformType) {
                "videobytes" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_platform_video)
                }
                "native" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_platform_video)
                }
                "youtube" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_platform_youtube)
                }
                "twitter" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_platform_twitter)
                }
                "podcast" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_platform_podcast)
                }
                "instagram" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_instagram)
                }
                "facebook" -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_platform_facebook)
                }
                else -> {
                    ContextCompat.getDrawable(context, R.drawable.ic_platform_new_post)
                }
            }
            return drawable
        }catch (e:Exception)
        {
            return ContextCompat.getDrawable(context, R.drawable.ic_platform_new_post)
        }
    }

    /**
     * Pressed-state counterpart of getReactionDrawable. LIKE with isNormal false gives the pressed
     * like icon, and unrecognised names give the outline like icon rather than the plain one.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getReactionPressedDrawable(reaction:String,context: Context, isNormal:Boolean):Drawable?
    {
        return when(reaction.uppercase(Locale.getDefault())){
            LIKE.toString() -> {
                if(isNormal)
                    ContextCompat.getDrawable(context ,R.drawable.ic_like_new)
                else
                    ContextCompat.getDrawable(context ,R.drawable.ic_like_new_pressed)
            }
            LOVE.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_love)
            }
            LAUGH.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_laugh)
            }
            WOW.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_wow)
            }
            SAD.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_sad)
            }
            ANGRY.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_angry)
            }
            else -> {
                if(isNormal)
                    ContextCompat.getDrawable(context , R.drawable.ic_like_new)
                else
                    ContextCompat.getDrawable(context , R.drawable.ic_like_new)
            }
        }
    }

    /**
     * Same mapping as getReactionDrawable except for unrecognised names, where isNormal and
     * showColor choose among like-icon variants.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun getReactionDrawableByColor(reaction:String,context: Context, isNormal:Boolean,showColor:String):Drawable?
    {
        return when(reaction.uppercase(Locale.getDefault())){
            LIKE.toString() -> {
                if(isNormal)
                    ContextCompat.getDrawable(context , R.drawable.ic_like_new)
                else
                    ContextCompat.getDrawable(context ,R.drawable.ic_cricket_like_filled)
            }
            LOVE.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_love)
            }
            LAUGH.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_laugh)
            }
            WOW.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_wow)
            }
            SAD.toString() -> {
                ContextCompat.getDrawable(context ,R.drawable.img_reaction_sad)
            }
            ANGRY.toString() -> {
                ContextCompat.getDrawable(context , R.drawable.img_reaction_angry)
            }
            else -> {
                // isNormal true wins first, then showColor exactly "white" or "blue"; anything
                // else, such as "White", gives the plain icon. Example: isNormal false with "blue"
                // gives the native like icon.
                if (isNormal)
                    ContextCompat.getDrawable(context , R.drawable.ic_cricket_like)
                else if(showColor=="white")
                    ContextCompat.getDrawable(context , R.drawable.ic_like_white)
                else if(showColor=="blue")
                    ContextCompat.getDrawable(context, R.drawable.ic_like_native)
                else
                    ContextCompat.getDrawable(context , R.drawable.ic_cricket_like)
            }
        }
    }
}
