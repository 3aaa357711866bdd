package com.talralor

import android.app.Activity
import android.app.Application
import android.app.Instrumentation
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Bundle
import android.net.NetworkCapabilities
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.talralor.network.WsProxyRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCloseGuard
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Runs each test against a fresh backend stand-in on this machine, with the device online. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * Expected text of the app's catch-all error dialog, which the tests compare with message().
     */
    val generic = "Something went wrong. Please try again."
    lateinit var backend: Backend
    val app: Application get() = RuntimeEnvironment.getApplication()

    private val activities = mutableListOf<Activity>()

    @Before
    fun startBackend() {
        // Every activity created during the test is recorded here so that stopBackend can take it
        // through pause, stop and destroy afterwards.
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: Bundle?) { activities += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        // Cleared at the start so that labelDatabasesLeftOpen counts only this test's unclosed
        // databases.
        ShadowCloseGuard.reset()
        backend = Backend.start()
        // Set before any screen is built, so every call the test triggers goes to this test's
        // backend and wallets.
        WsProxyRetrofit.baseUrl = backend.url()
        WsProxyRetrofit.paymentBaseUrl = backend.wallet.easyPaisa.url()
        WsProxyRetrofit.jazzCashBaseUrl = backend.wallet.jazzCash.url()
        // Each test starts online; a test that goes offline with online(false) does not need to
        // restore it.
        online(true)
    }

    /**
     * Answers still on their way are let in now, and the screens are closed as Android would close
     * them, so that nothing of this test (events, location updates, dialogs) reaches the next one.
     */
    @After
    fun stopBackend() {
        backend.stop()
        // 20 rounds of idle plus a 25 ms sleep give background answers about 500 ms of real time
        // to reach the main looper and run.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        val android = Instrumentation()
        // Newest first, so a screen is closed before the one that started it. Each step is wrapped
        // in runCatching so one failing callback does not stop the rest from closing.
        for (activity in activities.reversed().filter { !it.isDestroyed }) {
            runCatching { android.callActivityOnPause(activity) }
            runCatching { android.callActivityOnStop(activity) }
            runCatching { android.callActivityOnDestroy(activity) }
        }
    }

    fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Capabilities with no transport stand for no connection; adding Wi-Fi makes the active
        // network usable.
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** The device's [provider] reports the rider at this position (inside the Model Town zone by default). */
    fun at(lat: Double = 31.4805, lon: Double = 74.3205, provider: String = LocationManager.GPS_PROVIDER) {
        val lm = app.getSystemService(LocationManager::class.java)
        shadowOf(lm).setProviderEnabled(provider, true)
        shadowOf(lm).simulateLocation(Location(provider).apply {
            // Stamped with both the wall clock and the elapsed clock at the moment of the call.
            latitude = lat; longitude = lon; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }

    /**
     * Lets the main looper and its clock run until [done] holds (the app's HTTP answers arrive there):
     * 30 s of the app's clock, then up to 30 s more of real time for a slow machine, the clock standing.
     */
    fun waitFor(what: String = "the app", done: () -> Boolean) {
        // The real-time limit counts from the call, not from the end of the first 300 rounds.
        val until = System.currentTimeMillis() + 30_000
        var step = 0
        // The first 300 rounds each move the looper clock 100 ms (300 × 100 ms = 30 s). Later
        // rounds only run what is already due, until 30 s of real time since the call have passed.
        while (step++ < 300 || System.currentTimeMillis() < until) {
            if (step <= 300) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            else shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** Starts, as Android would, the activity that the app asked for last; it must be of class [cls]. */
    fun <T : Activity> next(cls: Class<T>): T {
        // The start may already be queued. Reading nextStartedActivity consumes it, so each
        // started activity can be taken only once.
        var intent = shadowOf(app).nextStartedActivity
        waitFor("a started activity") { intent != null || shadowOf(app).nextStartedActivity.also { intent = it } != null }
        assertEquals(cls.name, intent.component!!.className)
        // setup() runs create, start and resume, as a real launch would.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The backend answers [path] with an HTTP error (500) until the call it returns brings it back. */
    fun down(path: String): () -> Unit {
        // The current handler is kept so that the returned call can put it back unchanged.
        val route = backend.handler(path)
        backend.route(path) { error("down") }
        return { backend.route(path, route) }
    }

    /** The message of the dialog shown last. */
    fun message(): String = ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.message)?.text.toString()

    /** The databases that label lookups (ViewLabelingHelper) opened and left open. */
    fun labelDatabasesLeftOpen(): Int = ShadowCloseGuard.getErrors().map { e -> e.stackTrace.map { it.className } }
        .count { it.any { c -> c.endsWith(".ViewLabelingHelper") } && "android.database.sqlite.SQLiteDatabase" in it }

    /** Every text the screen shows, in order. */
    fun texts(view: View): List<String> = when {
        // Hidden and invisible views are skipped together with all their children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
