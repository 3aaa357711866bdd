/*
 * Keeps the latest frame bitmap and redraws it over the whole view each time setFrame is called.
 * Passing null clears the view on the next draw.
 */
package com.talralor.mlKitUtils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

/**
 * Shows the camera's preview frame, scaled to fill the view.
 */
class GraphicOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var frame: Bitmap? = null

    fun setFrame(bitmap: Bitmap?) {
        frame = bitmap
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The destination is the view's full rect, so the frame is stretched without keeping its
        // aspect ratio. For example, 640x480 in a 1080x1920 view is scaled unevenly.
        frame?.let { canvas.drawBitmap(it, null, Rect(0, 0, width, height), null) }
    }
}
