/*
 * Supplies tutorial pages to a ViewPager. Each page is inflated on demand, filled with a heading
 * and a body in the preferred language and an image loaded by Picasso, and then added to the
 * container. The inflated View itself is the page key, which is why isViewFromObject compares by
 * identity and destroyItem casts the key back to a View to remove it.
 */
package com.talralor.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.talralor.R
import com.talralor.models.Tutorial
import com.talralor.utils.PreferenceHelper
import com.squareup.picasso.Picasso

class TutorialPagerAdapter(private val context: Context, private val onBoardingItemList: List<Tutorial>) : PagerAdapter() {

    override fun instantiateItem(container: ViewGroup, position: Int): View {

        val view = LayoutInflater.from(context).inflate(R.layout.adapter_tutorial_pager, container, false)

        val headingTv = view.findViewById<TextView>(R.id.tutorial_heading_tv)
        val bodyTv = view.findViewById<TextView>(R.id.tutorial_body_tv)
        val tutorialImage = view.findViewById<ImageView>(R.id.tutorial_item_image)


        if (PreferenceHelper.getPreferredLanguage(context).equals("ur", ignoreCase = true)) {
            headingTv.text = onBoardingItemList[position].headingUrdu
            bodyTv.text = onBoardingItemList[position].bodyUrdu
        } else {
            headingTv.text = onBoardingItemList[position].headingEnglish
            bodyTv.text = onBoardingItemList[position].bodyEnglish
        }

        // Picasso loads the image asynchronously, so the page can appear before its picture does.
        Picasso.get().load(onBoardingItemList[position].image).into(tutorialImage)

        container.addView(view)
        return view
    }


    override fun getCount(): Int {
        return onBoardingItemList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return any === view
    }
}
