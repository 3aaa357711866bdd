/*
 * Button that, whichever constructor Android uses, sets FontCache's typeface for fonts/myfonts.ttf
 * and a rounded-corner background. Both replace any typeface or background given in XML.
 */
package com.talralor.utils

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.talralor.R

class RoundedButton: AppCompatButton {

    constructor(context: Context) : super(context) {
        applyCustomFont(context)
        applyCustomBackGround()

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyCustomFont(context)
        applyCustomBackGround()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyCustomFont(context)
        applyCustomBackGround()
    }

    private fun applyCustomFont(context: Context) {
        val customFont: Typeface? = FontCache.getTypeface("fonts/myfonts.ttf", context)

        // FontCache returns null when the asset fails to load, and then this throws, so
        // construction needs that font file.
        setTypeface(customFont!!)
    }

    private fun applyCustomBackGround() {

        setBackgroundResource(R.drawable.round_corner_button)

    }
}
