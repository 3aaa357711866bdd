/*
 * Loads the catalogue of issue types from the API and lets the user pick one to report against the
 * booking passed in the intent. onCreate reads the booking, binds the views, then checks
 * connectivity; when online it shows the spinner and enqueues the Retrofit call, and when offline
 * it shows a dialog whose retry repeats the check. A successful response with Success status fills
 * the list. Tapping a row opens ReportIssuesActivity with that issue type and the booking, then
 * closes this screen.
 */
package com.talralor.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talralor.R
import com.talralor.adapter.ReportIssueAdapter
import com.talralor.models.ErrorMessageType
import com.talralor.models.Issues
import com.talralor.models.IssuesResponseModel
import com.talralor.models.ResultStatus
import com.talralor.network.WsProxyRetrofit
import com.talralor.utils.DialogHelper
import com.talralor.utils.UtilHelper

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IssuesListActivity : AppCompatActivity(), DialogHelper.NoInternetDlgListener {

    private lateinit var progressBar: ProgressBar
    private var issues: List<Issues>? = null
    private val problemType: String = ""
    private lateinit var reportIssueRecyclerView: RecyclerView
    /**
     * Read from the intent extra and defaults to 0 when the extra is absent; it is forwarded
     * unchanged to the report screen.
     */
    private var bookingId: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_issue_list)
        bookingId = intent.getLongExtra("bookingId", 0)
        setSupportActionBar(findViewById(R.id.toolbar))
        // Must run before checkInternetAvailability, which sets the lateinit progressBar's
        // visibility and would throw if the views were not yet bound.
        initFields()
        issues = ArrayList()
        checkInternetAvailability()
    }

    private fun checkInternetAvailability() {
        if (UtilHelper.isInternetAvailable(this)) {
            progressBar.visibility = View.VISIBLE
            getListOfIssues()
        } else {
            // onRetryClicked ignores the request code it receives and simply reruns this whole
            // check.
            DialogHelper.showNoInternetErrorDialog(this, this, 1210)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Makes the toolbar's up arrow behave like the back button.
        onBackPressed()
        return super.onSupportNavigateUp()
    }

    fun initFields() {
        reportIssueRecyclerView = findViewById(R.id.issue_list)
        progressBar = findViewById(R.id.progress_bar)
    }

    fun setReportIssueAdapter() {
        // The !! throws if the response set issues to a null issuesList; otherwise the adapter
        // shares the same list that row clicks index below.
        val adapter = ReportIssueAdapter(this, issues!!)
        val MyLayoutManager = LinearLayoutManager(this)
        reportIssueRecyclerView.layoutManager = MyLayoutManager
        reportIssueRecyclerView.itemAnimator = DefaultItemAnimator()
        reportIssueRecyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : ReportIssueAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(this@IssuesListActivity, ReportIssuesActivity::class.java)
                // position indexes the list that was given to the adapter, so the tapped row maps
                // straight to its issueType.
                intent.putExtra("issueType", issues!![position].issueType)
                intent.putExtra("bookingId", bookingId)
                startActivity(intent)
                // Finishing here means that going back from the report screen does not return to
                // this list.
                finish()
            }
        })
    }

    private fun getListOfIssues() {
        WsProxyRetrofit.getApiInterface().getAllIssues().enqueue(object : Callback<IssuesResponseModel?> {
            override fun onResponse(call: Call<IssuesResponseModel?>, response: Response<IssuesResponseModel?>) {
                // A non-success HTTP code or an empty body hides the spinner and shows the
                // generic error.
                if (response.isSuccessful && response.body() != null) {
                    val issuesResponseModel = response.body()!!
                    // issues is replaced even when status is not Success, but the adapter is built
                    // only in the Success branch.
                    issues = issuesResponseModel.issuesList
                    progressBar.visibility = View.GONE
                    if (issuesResponseModel.status === ResultStatus.Success) {
                        setReportIssueAdapter()
                    } else if (issuesResponseModel.display === ErrorMessageType.DisplayAPIMsg) {
                        DialogHelper.showAPIErrorDialog(this@IssuesListActivity, issuesResponseModel.code)
                    } else {
                        DialogHelper.showAPIErrorDialog(this@IssuesListActivity, "-1")
                    }
                } else {
                    progressBar.visibility = View.GONE
                    DialogHelper.showAPIErrorDialog(this@IssuesListActivity, "-1")
                }
            }

            override fun onFailure(call: Call<IssuesResponseModel?>, t: Throwable) {
                // A network failure hides the spinner and shows the generic error.
                progressBar.visibility = View.GONE
                DialogHelper.showAPIErrorDialog(this@IssuesListActivity, "-1")
            }
        })

    }

    override fun onRetryClicked(requestCode: Int) {
        checkInternetAvailability()
    }

    companion object {
        private const val TAG = "Report Issue"
    }
}
