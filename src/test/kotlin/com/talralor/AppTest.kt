package com.talralor

import android.app.Activity
import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Runs each test against a fresh backend stand-in on this machine, with the device online. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    lateinit var backend: Backend
    val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        backend = Backend.start()
        WsProxyRetrofit.baseUrl = backend.url()
        WsProxyRetrofit.paymentBaseUrl = backend.wallet.easyPaisa.url()
        WsProxyRetrofit.jazzCashBaseUrl = backend.wallet.jazzCash.url()
        online(true)
    }

    @After
    fun stopBackend() = backend.stop()

    fun online(on: Boolean) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        if (on) shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /** Lets the main looper and its clock run until [done] holds (the app's HTTP answers arrive there). */
    fun waitFor(what: String = "the app", done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /** Starts, as Android would, the activity that the app asked for last; it must be of class [cls]. */
    fun <T : Activity> next(cls: Class<T>): T {
        var intent = shadowOf(app).nextStartedActivity
        waitFor("a started activity") { intent != null || shadowOf(app).nextStartedActivity.also { intent = it } != null }
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Every text the screen shows, in order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
