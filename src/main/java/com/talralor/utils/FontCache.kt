/*
 * Loads typefaces from the app's assets by path and keeps them in a map keyed by that path, so a
 * font loaded once is reused.
 */
package com.talralor.utils

import android.content.Context
import android.graphics.Typeface

object FontCache {

    private val fontCache = HashMap<String, Typeface?>()

    fun getTypeface(
        fontName: String,
        context : Context
    ): Typeface? {
        var typeface: Typeface? = fontCache[fontName]
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(
                    context.assets, fontName
                )
            } catch (e: Exception) {
                // A failed load is not cached, so the next call with the same name tries the asset
                // again.
                return null
            }

            fontCache[fontName] = typeface
        }

        return typeface
    }
}
