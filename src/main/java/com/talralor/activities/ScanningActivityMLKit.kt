/*
 * Scans for a QR code. While the activity is resumed, CameraSource passes preview frames to
 * onFrame, which draws each frame on the overlay and tries to decode it. The first frame that
 * decodes stops the camera, shows the progress bar and finishes with the text; frames without a
 * code are dropped and scanning continues. onPause stops the camera, and onResume starts it again.
 */
package com.talralor.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import camera.CameraSource
import com.google.zxing.BinaryBitmap
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.talralor.databinding.CameraPreviewOverlayBinding
import com.talralor.utils.ViewLabelingHelper

/**
 * Reads the bike's QR code from the camera's preview frames and returns its text as the result
 * extra "qrResult". Leaving without a code returns RESULT_CANCELED.
 */
class ScanningActivityMLKit : AppCompatActivity() {

    private lateinit var binding: CameraPreviewOverlayBinding
    private val cameraSource = CameraSource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = FrameLayout(this)
        setContentView(root)
        binding = CameraPreviewOverlayBinding.inflate(layoutInflater, root)
        ViewLabelingHelper.setLabel(this, binding.bottomPromptChip)
    }

    override fun onResume() {
        super.onResume()
        cameraSource.start { frame -> onFrame(frame) }
    }

    override fun onPause() {
        cameraSource.stop()
        super.onPause()
    }

    private fun onFrame(frame: Bitmap) {
        binding.cameraPreviewGraphicOverlay.setFrame(frame)
        val qrCode = decode(frame) ?: return
        // Stopping here ends scanning as soon as a code is found, before the result is set.
        cameraSource.stop()
        binding.searchProgressBar.visibility = View.VISIBLE
        setResult(Activity.RESULT_OK, Intent().putExtra("qrResult", qrCode))
        finish()
    }

    /**
     * The QR code's text, or null while no readable code is in the frame.
     */
    private fun decode(frame: Bitmap): String? {
        // One ARGB int per pixel; for example, a 640x480 frame fills 307200 entries, read row by
        // row with the frame width as the stride.
        val pixels = IntArray(frame.width * frame.height)
        frame.getPixels(pixels, 0, frame.width, 0, 0, frame.width, frame.height)
        // ZXing converts the pixels to luminance and binarizes them before the QR reader runs.
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(frame.width, frame.height, pixels)))
        return try {
            QRCodeReader().decode(image).text
        } catch (e: ReaderException) {
            null
        }
    }
}
