package com.dorlarix.fennenex

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.calnevio.base.bindClientService
import com.calnevio.base.http.LocalServer
import com.calnevio.base.view.act.WebPrivacyProtocolActivity
import com.dorlarix.basic.utils.SrpUtil
import com.dorlarix.basic.view.components.InputWithCheckView
import com.dorlarix.im.PbUser
import com.google.protobuf.ByteString
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The app's start as a user meets it: App from the manifest, the launcher screen, the guide with
 * its protocol notice (agreed by the dialog's own button), the guide's start button, then the
 * login choice, the ID login of an account the replacement server registered, the protocol page
 * it asks for, then the main screen. Each screen reached is printed (its class and visible texts)
 * and saved as a PNG under target/start-run. Run with `mvn -q test -Dtest=StartRun`; the HTTP
 * address points at the local replacement server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class) // the manifest's application (robolectric.properties sets a plain one for the other tests)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {
    private val app: App get() = ApplicationProvider.getApplicationContext()
    private val PASSWORD = "start2run"
    private val shots = File("target/start-run")
    private var step = 0

    @Test
    fun start() {
        // Android creates the manifest's providers as the app starts, before any screen; Robolectric
        // creates one when it is first asked for. The androidx.startup one starts ProcessLifecycleOwner.
        app.contentResolver.acquireContentProviderClient("com.dorlarix.fennenex.androidx-startup")!!.close()
        // The HTTP address on 127.0.0.1 before any client is built, and the socket's service bound
        // as Android would bind it, before the notice's "agree" runs the network step.
        LocalServer.server
        bindClientService(app)

        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity in the manifest")
        show(open(launcher))

        val guide = next()
        show(guide)
        val notice = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } ?: error("the guide shows no protocol notice")
        click(notice.window!!.decorView, app.getString(R.string.agree))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        guide.findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        show(guide)
        click(guide.window.decorView, app.getString(R.string.guide_start))

        val choose = next()
        show(choose)

        // An account the replacement server registered, with its login password (an SRP record,
        // as the app makes one when a password is set); the user logs in with its ID.
        val (identity, salt, verifier) = SrpUtil.createSaltAndVerifier("", PASSWORD)
        val xid = LocalServer.backend.addAccount(PbUser.SrpInfo.newBuilder().setI(identity)
            .setS(ByteString.copyFrom(salt)).setV(ByteString.copyFrom(verifier)).build())
        choose.findViewById<View>(com.calnevio.user.R.id.btnLogin).performClick()
        val login = next()
        login.findViewById<InputWithCheckView>(com.calnevio.user.R.id.inputViewName).getEditView().setText(xid)
        login.findViewById<InputWithCheckView>(com.calnevio.user.R.id.inputViewPwd).getEditView().setText(PASSWORD)
        show(login)
        login.findViewById<View>(com.calnevio.user.R.id.btnLogin).performClick()

        // The protocol page: its page loads, the countdown runs out, the user ticks "agree" and goes on.
        val forResult = shadowOf(login).nextStartedActivityForResult ?: error("the login asked for no agreement")
        shadowOf(app).nextStartedActivity // the same start, as the application saw it
        val protocol = open(forResult.intent) as WebPrivacyProtocolActivity
        val web = protocol.findViewById<WebView>(com.calnevio.base.R.id.web)
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        show(protocol)
        protocol.findViewById<View>(com.calnevio.base.R.id.cbProto).performClick()
        protocol.findViewById<View>(com.calnevio.base.R.id.tvNext).performClick()
        shadowOf(login).receiveResult(forResult.intent, shadowOf(protocol).resultCode, shadowOf(protocol).resultIntent)

        // The SRP login over HTTP, then the socket's login; the main screen follows.
        val end = System.currentTimeMillis() + 60_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        show(next())
    }

    /** The screen [intent] names, created as Android would create it. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** The screen the last one started. */
    private fun next(): Activity {
        shadowOf(Looper.getMainLooper()).idle()
        return open(shadowOf(app).nextStartedActivity ?: error("no screen was started"))
    }

    /** Prints the screen's class and visible texts, with those of a dialog over it, and saves it as a PNG. */
    private fun show(screen: Activity) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        println("== ${++step}. ${screen.javaClass.name}" + (dialog?.let { " + ${it.javaClass.simpleName}" } ?: ""))
        val root = screen.window.decorView
        (listOf(root) + listOfNotNull(dialog?.window?.decorView)).flatMap { texts(it) }.forEach { println("   $it") }
        if (root.width == 0) {
            val metrics = screen.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog?.window?.decorView?.takeIf { it.width > 0 }?.let {
            canvas.translate((root.width - it.width) / 2f, (root.height - it.height) / 2f)
            it.draw(canvas)
        }
        shots.mkdirs()
        val file = File(shots, "$step-${screen.javaClass.simpleName}.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.path}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }

    /** Taps the visible view showing [text], as a user would. */
    private fun click(root: View, text: String) {
        (find(root, text) ?: error("no \"$text\" on the screen")).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
