package com.talralor

import android.graphics.Bitmap
import android.graphics.Canvas
import com.talralor.activities.LaunchActivity
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): launches the app as Android would, against the backend stand-in,
 * follows it to the screen it opens, prints that screen's texts and writes target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class Start : AppTest() {
    @Test
    fun start() {
        // Replaced below by the screen the launch opens.
        var activity: android.app.Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The launch screen's start is asynchronous, so wait until it queues one.
        waitFor("the first screen") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        // Robolectric only records the start. The activity is built from the intent's class name
        // with that same intent, so its extras reach it.
        activity = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).setup().get()
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        texts(root).filter { it.isNotBlank() }.forEach { println("  $it") }
        // Sized from the laid-out decor view. The @Config qualifiers set 360x640dp at xhdpi (2 px
        // per dp), about 720x1280 pixels, and NATIVE graphics mode makes draw produce real pixels.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        File("target/screen.png").outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Picture: target/screen.png")
    }
}
