package host

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The start command's host: boots the app as Android does (the manifest's Application, then the
 * launcher activity, or `-Dstart.activity` with `-Dstart.extras=key=value;...`; `-Dstart.data=<uri>` as
 * the intent's data), runs the main
 * looper, and for each activity that comes to the front prints its class name and the texts it
 * shows and saves a screenshot under target/start/. `-Dstart.steps` drives it as a user does,
 * steps separated by `;`: `tap:<view id name>`, `longtap:<id>`, `type:<id>=<text>`, `back`,
 * `menu:<item id>` (picks that drawer / bottom-bar item), `type:<id>=$OTP` (the code the servers'
 * stand-in printed), `taptext:<text>` (the view showing that text, or the clickable view holding it),
 * `notification:<n>` (taps the n-th posted notification), `wait:<ms>`, `launch` (the launcher again, as the next launch of the app, with start.data if given), `scroll:<id>[=<n>]` (a
 * list to its item n, else to its end). Views are looked up in a dialog in front first, then in the activity. The servers' stand-in
 * (stubs/server) is started before the app, as the app's servers would be running.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-mdpi")
class AppStart {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var shown: Activity? = null
    private var shots = 0
    private var notifications = 0
    private var otps = 0
    private var lastTexts: List<String> = listOf()
    private val data = System.getProperty("start.data")?.let(Uri::parse)

    companion object {
        /** The servers are up before the app's process (its Application) starts, as on a device. */
        @BeforeClass @JvmStatic
        fun servers() = StandInServer.start()
    }

    @Test
    fun start() {
        installProviders()
        // The user lets the app use location; -Dstart.location=lat,lng: the device's last known one.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        System.getProperty("start.location")?.split(',')?.let { (lat, lng) ->
            shadowOf(app.getSystemService(LocationManager::class.java))
                .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat.toDouble(); longitude = lng.toDouble() })
        }
        val name = System.getProperty("start.activity").orEmpty()
        val intent = if (name.isEmpty()) launcherIntent() else Intent().setClassName(app, name)
        for (extra in System.getProperty("start.extras").orEmpty().split(';').filter { it.contains('=') }) {
            intent.putExtra(extra.substringBefore('='), extra.substringAfter('='))
        }
        intent.data = data
        open(intent)
        settle(500)
        for (step in System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }) {
            println("\n> $step")
            val top = stack.lastOrNull()?.get()
            when {
                step == "back" -> dialog()?.onBackPressed() ?: top?.onBackPressed()
                step == "launch" -> open(launcherIntent().setData(data))
                step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong())
                step.startsWith("tap:") -> find(top, step.removePrefix("tap:"))?.performClick()
                step.startsWith("taptext:") -> showing(dialog()?.window?.decorView ?: top?.window?.decorView, step.removePrefix("taptext:"))?.let {
                    generateSequence(it) { v -> v.parent as? View }.firstOrNull { v -> v.isClickable }?.performClick()
                } ?: println("no view shows ${step.removePrefix("taptext:")}")
                step.startsWith("notification:") -> shadowOf(app.getSystemService(NotificationManager::class.java))
                    .allNotifications.getOrNull(step.removePrefix("notification:").toInt() - 1)?.contentIntent?.send()
                step.startsWith("longtap:") -> find(top, step.removePrefix("longtap:"))?.performLongClick()
                step.startsWith("scroll:") -> (find(top, step.removePrefix("scroll:").substringBefore('=')) as? RecyclerView)?.let {
                    it.scrollToPosition(step.substringAfter('=', "").toIntOrNull() ?: ((it.adapter?.itemCount ?: 1) - 1))
                }
                step.startsWith("type:") -> {
                    val view = find(top, step.removePrefix("type:").substringBefore('=')) as? TextView
                    view?.requestFocus()
                    // $OTP: the code the servers' stand-in last printed, as the user reads it there.
                    view?.text = step.substringAfter('=').replace("\$OTP", otpLines().lastOrNull()?.substringAfterLast(' ').orEmpty())
                }
                step.startsWith("menu:") -> menus(top?.window?.decorView).forEach {
                    it.performIdentifierAction(app.resources.getIdentifier(step.removePrefix("menu:"), "id", app.packageName), 0)
                }
                else -> println("unknown step: $step")
            }
            settle(300)
        }
    }

    /** Creates the manifest's content providers, as Android does when the app's process starts. */
    @Suppress("UNCHECKED_CAST")
    private fun installProviders() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers.orEmpty()) {
            val cls = runCatching { Class.forName(provider.name) as Class<ContentProvider> }.getOrNull() ?: continue
            Robolectric.setupContentProvider(cls, provider.authority)
        }
    }

    private fun launcherIntent(): Intent =
        app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: throw IllegalStateException("the manifest names no launcher activity")

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent) {
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val controller = Robolectric.buildActivity(cls, intent)
        stack.lastOrNull()?.pause()?.stop()
        stack.add(controller)
        controller.setup()
    }

    /** Runs the main looper for [millis] of app time, letting background work deliver to it. */
    private fun settle(millis: Long) {
        var left = millis
        do {
            val step = minOf(left, 50L)
            Thread.sleep(step)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            follow()
            left -= step
        } while (left > 0)
        report()
    }

    /** Starts what the app asked for and drops what finished, as the system would. */
    private fun follow() {
        while (true) {
            val next = shadowOf(app).nextStartedActivity ?: break
            if (next.component == null || next.component!!.packageName != app.packageName ||
                runCatching { Class.forName(next.component!!.className) }.isFailure
            ) {
                println("-> intent ${next.action ?: ""} ${next.dataString ?: ""} ${next.extras?.let { b -> b.keySet().associateWith { b.get(it) } } ?: ""}".trim())
                next.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT)?.let { println("   text: $it") }
                continue
            }
            println("-> starts ${next.component!!.className}")
            open(next)
            shadowOf(Looper.getMainLooper()).idle()
        }
        while (stack.isNotEmpty() && (stack.last().get().isFinishing || stack.last().get().isDestroyed)) {
            val done = stack.removeAt(stack.size - 1)
            if (!done.get().isDestroyed) done.pause().stop().destroy()
            val below = stack.lastOrNull() ?: break
            val result = shadowOf(done.get())
            shadowOf(below.get()).receiveResult(done.intent, result.resultCode, result.resultIntent)
            below.restart().resume()
        }
    }

    private fun otpLines() = StandInServer.output().filter { it.startsWith("OTP for ") }

    /** The menus a user can pick from on screen: the drawer's and the bottom bar's. */
    private fun menus(view: View?): List<Menu> = when (view) {
        is NavigationView -> listOf(view.menu)
        is BottomNavigationView -> listOf(view.menu)
        is ViewGroup -> (0 until view.childCount).flatMap { menus(view.getChildAt(it)) }
        else -> listOf()
    }

    private fun report() {
        otpLines().drop(otps).forEach { println("   [servers' stand-in] $it") }
        otps = otpLines().size
        val top = stack.lastOrNull()?.get()
        if (top == null) {
            if (shown != null) println("== the app has no activity in front")
            shown = null
            return
        }
        val texts = ArrayList<String>()
        collect(top.window.decorView, texts)
        dialog()?.let { d -> ArrayList<String>().also { collect(d.window!!.decorView, it) }.forEach { texts.add("dialog: $it") } }
        ShadowToast.getTextOfLatestToast()?.let { texts.add("toast: $it") }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications
        for (n in posted.drop(notifications)) {
            texts.add("notification: ${n.extras.getCharSequence("android.title")} | ${n.extras.getCharSequence("android.text")}" +
                (n.contentIntent?.let { " -> " + shadowOf(it).savedIntent.component?.className } ?: ""))
        }
        notifications = posted.size
        if (top === shown && texts == lastTexts) return
        if (top !== shown) println("\n== ${top.javaClass.name}")
        shown = top
        lastTexts = texts
        texts.forEach { println("   $it") }
        screenshot(top)
    }

    private fun collect(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView) {
            val text = view.text?.toString().orEmpty().ifEmpty { if (view is EditText) view.hint?.toString().orEmpty() else "" }
            if (text.isNotBlank()) out.add(text.replace('\n', ' '))
        }
        if (view is StyledPlayerView) view.player?.let { out.add("player: ${if (it.playWhenReady) "playing" else "paused"}, volume ${it.volume}") }
        if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i), out)
    }

    /** The view on screen that shows [text], as a finger on that text would find it. */
    private fun showing(view: View?, text: String): View? = when {
        view == null || !view.isShown -> null
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { showing(view.getChildAt(it), text) }
        else -> null
    }

    private fun find(activity: Activity?, name: String): View? {
        // The app's ids, then the platform's (a dialog's button1 / button2).
        val id = app.resources.getIdentifier(name, "id", app.packageName).takeIf { it != 0 }
            ?: app.resources.getIdentifier(name, "id", "android")
        val view = if (id == 0) null else dialog()?.findViewById<View>(id) ?: activity?.window?.decorView?.findViewById<View>(id)
        if (view == null) println("no view with id $name")
        return view
    }

    /** The dialog in front, if one shows. */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun screenshot(activity: Activity) {
        val root = activity.window.decorView
        if (root.width == 0 || root.height == 0) return
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val dir = File(System.getProperty("start.out", "target/start")).apply { mkdirs() }
        val file = File(dir, "%02d-%s.png".format(++shots, activity.javaClass.simpleName))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   [screenshot ${file.path}]")
    }
}
