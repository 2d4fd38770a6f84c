package app.ads.view

import android.app.Activity
import android.app.PendingIntent
import android.content.IntentSender
import java.util.Objects

class ResolutionTaskListener(
    val activity: Activity
) : f.j.b.f.m.d<f.j.b.f.i.d?>{
    override fun a(task: f.j.b.f.m.i_2<f.j.b.f.i.d?>) {
        // Throws f.j.b.f.e.l.b when the settings check did not pass; success needs no action here.
        try {
            val response =
                task.o(f.j.b.f.e.l.b::class.java)
            // All location settings are satisfied.
        } catch (exception: f.j.b.f.e.l.b) {
            // Only code 6 is handled; any other code is dropped without a log.
            when (exception.o.p) {
                // The user can resolve the settings problem
                6 -> try {
                    // Cast to a resolvable exception.
                    val resolvable = exception as f.j.b.f.e.l.h_2
                    // Show the resolution dialog; the result arrives in onActivityResult().
                    val status=resolvable.o
                    // The dialog starts only when status.o0() is true; 100 is the request code
                    // onActivityResult receives.
                    if (status.o0()) {
                        val pendingIntent: PendingIntent? = status.r
                        Objects.requireNonNull(pendingIntent, "null reference")
                        activity.startIntentSenderForResult(
                            pendingIntent!!.intentSender,
                            100,
                            null,
                            0,
                            0,
                           0
                        )
                    }

                    // Reached whether or not the dialog was started; a failed cast or send skips
                    // it.
                    SharedPrefsUtil.requestlocationUpdates(activity)
                } catch (e: IntentSender.SendIntentException) {
                    // Ignore the error.
                } catch (e: ClassCastException) {
                    // Ignore the error.
                }
            }
        }
    }

}
