/*
 * Drives the app under Robolectric as a scripted session. run() reads the steps and points the
 * app's stored addresses at TestServer. It stores every set: step in MMKV, launches SplashActivity
 * and then runs the other steps in order. pass() pumps the main looper in 16 ms frames for a span
 * of real time and switches the shared activity field to each activity that gets started. report()
 * prints and draws whatever activity is then on top. started keeps every controller so finished
 * activities can be destroyed, and shot numbers the screenshots.
 */
package com.zenlemex.xcapp

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tencent.mmkv.MMKV
import com.zenlemex.xcapp.module.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration
import java.io.FileOutputStream

/**
 * The start command (see README): runs the app from its launcher activity against the stand-in
 * server, then the steps of -Dsteps (";"-separated): set:KEY=VALUE (a stored setting, before the
 * start), tap:ID-OR-TEXT, type:ID=TEXT, wait:MS, back. After the start and each step it prints the
 * activity and fragments on top with their visible texts and saves target/screens/NN.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppRunner {
    /**
     * The activity that steps act on and report describes; pass() replaces it whenever a new
     * activity is started.
     */
    private var activity: Activity? = null
    /**
     * Every controller built by start(), kept so pass() can drive finished activities through
     * pause, stop and destroy.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()
    /**
     * Number of the next screenshot: the launch shot is 00.png, the one after the splash time
     * 01.png, then one per step.
     */
    private var shot = 0

    @Test
    fun run() {
        // An unset property gives "", which splits into one empty string and is filtered out, so
        // no steps run. For example "tap:login; wait:500" becomes the two steps "tap:login" and
        // "wait:500".
        val steps = System.getProperty("steps", "").split(";").map { it.trim() }.filter { it.isNotEmpty() }
        TestServer.pointAppAtServer()
        println("stand-in server: ${TestServer.server.baseUrl()}")
        // set: steps are applied first, wherever they appear in the list, so they are stored
        // before the launcher activity is started.
        steps.filter { it.startsWith("set:") }.forEach { set(it.removePrefix("set:")) }
        activity = start(SplashActivity::class.java, Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER))
        report("start")
        // 2500 ms of real time lets the splash screen's timers run and lets pass() follow the
        // activity it starts.
        pass(2500)
        report("after the splash time")
        for (step in steps.filterNot { it.startsWith("set:") }) {
            // With limit 2, colons after the first stay in the argument. A step without a colon,
            // such as "back", becomes ("back", "").
            val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            // tap looks a view up by id name or visible text. type needs ID=TEXT and only acts on
            // an EditText. wait needs a whole number of milliseconds.
            when (verb) {
                "tap" -> find(arg)?.performClick() ?: println("no view $arg")
                "type" -> arg.split("=", limit = 2).let { (id, text) -> (find(id) as? EditText)?.setText(text) ?: println("no field $id") }
                "wait" -> pass(arg.toLong())
                "back" -> activity?.onBackPressed()
                else -> println("unknown step $step")
            }
            // 300 ms after each step lets the step's effects and any activity it started settle
            // before the report.
            pass(300)
            report(step)
        }
    }

    private fun set(setting: String) {
        // A setting must have the form KEY=VALUE; limit 2 keeps any further "=" inside the value.
        val (key, value) = setting.split("=", limit = 2)
        // Only the literal strings true and false are stored as Booleans; anything else, numbers
        // included, is stored as a string, so "count=3" stores "3".
        when (value) {
            "true", "false" -> MMKV.defaultMMKV().encode(key, value.toBoolean())
            else -> MMKV.defaultMMKV().encode(key, value)
        }
    }

    /** Lets [ms] of real time pass on the main looper, frame by frame, and follows each activity the top one starts. */
    private fun pass(ms: Long) {
        // The loop runs on wall-clock time. Each round advances the looper by 16 ms and then
        // sleeps 20 ms, so the looper's clock moves somewhat less than ms.
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // A new start is looked for first on the top activity, then on the application, which
            // catches starts made from the application context.
            val next = activity?.let { shadowOf(it).nextStartedActivity }
                ?: shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity
            // Only intents that name a component are followed; implicit ones are left unstarted.
            if (next?.component != null) {
                @Suppress("UNCHECKED_CAST")
                val cls = Class.forName(next.component!!.className) as Class<Activity>
                // The new activity is fully set up and becomes the one that steps and reports use.
                activity = start(cls, next)
            }
            // A finished activity is destroyed, as the system does.
            started.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.pause().stop().destroy() }
            // The real sleep gives other threads, such as network callbacks, time to post their
            // results before the next frame.
            Thread.sleep(20)
        }
    }

    /**
     * setup() takes the activity through create, start and resume. The controller is recorded so
     * pass() can later destroy it.
     */
    private fun start(cls: Class<out Activity>, intent: Intent): Activity =
        Robolectric.buildActivity(cls, intent).setup().also { started.add(it) }.get()

    private fun find(idOrText: String): View? {
        val root = activity?.window?.decorView ?: return null
        // getIdentifier returns 0 for an unknown name. That case, or an id not found in this
        // window, falls back to matching a TextView's text exactly.
        val id = root.resources.getIdentifier(idOrText, "id", root.context.packageName)
        return (if (id != 0) root.findViewById(id) else null) ?: views(root).firstOrNull { (it as? TextView)?.text?.toString() == idOrText }
    }

    /**
     * Depth-first pre-order, parent before children, so find() returns the first match in layout
     * order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun report(title: String) {
        val top = activity ?: return
        println("== $title: ${top.javaClass.name}")
        (top as? FragmentActivity)?.supportFragmentManager?.fragments?.let { printFragments(it, "  ") }
        // isShown is false if the view or any ancestor is not visible, so text on hidden views is
        // left out.
        views(top.window.decorView).filter { it is TextView && it.isShown && (it as TextView).text.isNotEmpty() }
            .forEach { println("  text: ${(it as TextView).text}") }
        val root = top.window.decorView
        // A decor view that has not been laid out is measured and laid out to the full display
        // size, so the screenshot has content.
        if (root.width == 0) {
            val metrics = top.resources.displayMetrics
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels)
        }
        // Sizes are kept at least 1 because Bitmap.createBitmap rejects a zero width or height.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Paths are relative to the working directory; mkdirs creates target/screens on the first
        // shot.
        val file = File("target/screens/%02d.png".format(shot++)).apply { parentFile.mkdirs() }
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  screen: $file")
    }

    private fun printFragments(fragments: List<Fragment>, indent: String) {
        // Fragments not yet added or hidden are skipped; each level of child fragments is indented
        // by two more spaces.
        for (fragment in fragments.filter { it.isAdded && !it.isHidden }) {
            println("${indent}fragment: ${fragment.javaClass.name}")
            printFragments(fragment.childFragmentManager.fragments, "$indent  ")
        }
    }
}
