/*
 * Launches MainActivity through Robolectric's full lifecycle, gives background work time to post
 * results to the main looper, then walks the view tree collecting every text, editable text and
 * content description from Compose semantics. The strings are printed, the decor view is drawn
 * into a bitmap and written as a PNG, and the test passes only if the application is
 * XireaApplication and at least one string was found.
 */
package com.quarorio.xirea

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** Starts the app as Android would, prints the screen's text and saves it as target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Room and DataStore answer on background threads: give their first results time to arrive.
        repeat(20) {
            // Twenty rounds of 50 ms give about one second; each round runs whatever was posted to
            // the main looper meanwhile.
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
        }
        val text = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            // Text holds a list of strings while EditableText holds one; content descriptions are
            // bracketed to tell them apart in the output.
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { text += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { text += it.text }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { text += "[$it]" }
            // Walking the unmerged tree visits every child node rather than the merged groups.
            node.children.forEach(::collect)
        }
        fun walk(view: View) {
            // Only Compose's host views implement ViewRootForTest; every ViewGroup is still
            // searched, so nested Compose roots are found too.
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        val root = activity.window.decorView
        walk(root)
        println("Screen of ${activity.javaClass.simpleName} (application ${activity.application.javaClass.simpleName}):")
        text.forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and outputStream throws if the target
        // folder does not exist.
        val png = File("target/screen.png").absoluteFile
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $png")
        assertTrue(activity.application is XireaApplication)
        assertTrue("the screen shows no text", text.isNotEmpty())
    }
}
