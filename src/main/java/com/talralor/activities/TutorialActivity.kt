/*
 * Shows a server-supplied tutorial as swipeable pages. onCreate sets labels, starts the request
 * and wires the continue and close buttons. The Retrofit callback hides the loader and either
 * builds the pager through setAdapter or shows an error dialog. The showBackPress flag, read from
 * the "showCloseIcon" extra, makes onBackPressed do nothing until the continue button clears it
 * and records the tutorial as completed.
 */
package com.talralor.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

import com.talralor.R
import com.talralor.adapter.TutorialPagerAdapter
import com.talralor.models.Tutorial
import com.talralor.models.TutorialsResponseModel
import com.talralor.network.APIInterface
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.DialogHelper
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.ViewLabelingHelper
import com.rd.PageIndicatorView
import com.wang.avi.AVLoadingIndicatorView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TutorialActivity : AppCompatActivity() {

    /**
     * While true, onBackPressed ignores both the system back key and the close icon, so the screen
     * can't be left that way.
     */
    private var showBackPress = false
    /**
     * Replaced by the response body on success; onPageSelected reads its tutorials list to find
     * the last index.
     */
    private var responseModel : TutorialsResponseModel = TutorialsResponseModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)
        setAppLabels()

        getTutorialsData()

        // Without the extra the flag stays false, so back and close leave the screen normally.
        if (intent.hasExtra("showCloseIcon")) {
            showBackPress = intent.getBooleanExtra("showCloseIcon", false)
        }

        // Clearing the flag first is what lets the following onBackPressed actually leave the
        // screen; the completion flag is saved before leaving.
        findViewById<CircularProgressButton>(R.id.continue_btn).setOnClickListener {
            showBackPress = false
            PreferenceHelper.setIsTutorialCompleted(this, true)
            onBackPressed()
        }

        // With back blocked, pressing close would do nothing, so the icon is hidden.
        if (showBackPress) {
            findViewById<ImageView>(R.id.close_btn).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.close_btn).setOnClickListener { onBackPressed() }
    }

    fun getTutorialsData() {
        val avLoadingIndicatorView: AVLoadingIndicatorView = findViewById(R.id.avi_loader)
        avLoadingIndicatorView.smoothToShow()
        val apiService = WsProxyRetrofit.getClient()?.create(APIInterface::class.java)

        // Retrofit runs the request in the background and delivers these callbacks on the main
        // thread on Android, so they can update views directly.
        apiService!!.getTutorials().enqueue(object : Callback<TutorialsResponseModel> {
            override fun onResponse(call: Call<TutorialsResponseModel>, response: Response<TutorialsResponseModel>) {
                // An unsuccessful response hides the loader and shows the generic error.
                if (response.isSuccessful && response.body() != null) {
                    findViewById<AVLoadingIndicatorView>(R.id.avi_loader).smoothToHide()
                    responseModel = response.body()!!
                    setAdapter(responseModel.tutorials!!)
                } else {
                    findViewById<AVLoadingIndicatorView>(R.id.avi_loader).smoothToHide()
                    DialogHelper.showAPIErrorDialog(this@TutorialActivity, "-1")
                }
            }

            override fun onFailure(call: Call<TutorialsResponseModel>, t: Throwable) {
                findViewById<AVLoadingIndicatorView>(R.id.avi_loader).smoothToHide()
                // A message containing "Unable to resolve" (a failed host lookup) is treated as no
                // connection. Retry reruns the whole request, loader included, and Cancel finishes
                // the activity.
                if (t.message.orEmpty().contains("Unable to resolve")) {
                    DialogHelper.showNoInternetErrorWithCancelDialog(this@TutorialActivity, object : DialogHelper.NoInternetDlgDualListener {
                        override fun onRetryClicked(requestCode: Int) { getTutorialsData() }
                        override fun onCancelClicked() { finish() }
                    }, 1120)
                } else {
                    // Any other failure gets the same generic error dialog as an unsuccessful
                    // response.
                    DialogHelper.showAPIErrorDialog(this@TutorialActivity, "-1")
                }
            }
        })
    }

    private fun setAdapter(sections: List<Tutorial>) {
        findViewById<ViewPager>(R.id.tutorial_pager).adapter = TutorialPagerAdapter(this, sections)

        // One indicator dot per tutorial, e.g. 3 tutorials give 3 dots.
        findViewById<PageIndicatorView>(R.id.pager_indicator_view).count = sections.size
        findViewById<PageIndicatorView>(R.id.pager_indicator_view).visibility = View.VISIBLE
        // onPageSelected does not fire for the first page, so a single page shows the button here.
        if (sections.size == 1) findViewById<CircularProgressButton>(R.id.continue_btn).visibility = View.VISIBLE

        findViewById<ViewPager>(R.id.tutorial_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // The last index is size - 1, e.g. 3 tutorials show the button on position 2.
                if (position == responseModel.tutorials!!.size - 1) {
                    findViewById<CircularProgressButton>(R.id.continue_btn).visibility = View.VISIBLE
                } else {
                    findViewById<CircularProgressButton>(R.id.continue_btn).visibility = View.GONE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Runs before the request starts, so the title and button text are set while the loader is
     * showing.
     */
    private fun setAppLabels() {

        ViewLabelingHelper.setLabel(this, findViewById<TextView>(R.id.tutorial_tv))

        ViewLabelingHelper.setLabel(this, findViewById<CircularProgressButton>(R.id.continue_btn))

    }

    /**
     * With showBackPress true, back does nothing, so the screen can only be left through the
     * continue button or through Cancel in the no-internet dialog, which calls finish.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!showBackPress) {
            super.onBackPressed()
        }
    }
}
