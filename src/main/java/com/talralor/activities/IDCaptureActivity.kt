/*
 * Inflates the ID capture layout and keeps its fragment container frame; the companion holds
 * timing values in milliseconds.
 */
package com.talralor.activities

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import com.talralor.R

class IDCaptureActivity : AppCompatActivity(){
    companion object {
        private const val IMMERSIVE_FLAG_TIMEOUT = 500L

        const val ANIMATION_FAST_MILLIS = 50L
        const val ANIMATION_SLOW_MILLIS = 100L
    }

    private lateinit var frameLayout: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_i_d_capture)
        // The lateinit frame can only be looked up after setContentView has inflated the layout,
        // and reading it before onCreate throws.
        frameLayout = findViewById(R.id.fragment_container)

    }

}
