/*
 * Builds the side navigation drawer shared by the activities that extend it. A subclass assigns
 * toolbar, contactSupportWrapper and labelContactSupport, then calls onCreateDrawer, which wires
 * the drawer toggle, fills the header with the user's name, reward points and picture from
 * PreferenceHelper, and attaches the click handlers. Menu taps reach onNavigationItemSelected,
 * which maps each item to a position for selectItem, and selectItem starts the target screen only
 * if it is not already running. logOut wipes the stored preferences and returns to the splash
 * screen.
 */
package com.talralor.activities

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

import com.talralor.R
import com.talralor.utils.ActivityHelper
import com.talralor.utils.CircleTransform
import com.talralor.utils.PreferenceHelper
import com.talralor.utils.UtilHelper
import com.talralor.utils.ViewLabelingHelper
import com.google.android.material.navigation.NavigationView
import com.squareup.picasso.Picasso

import permission.auron.com.permissionhelper.ActivityManagePermission

open class BaseActivity : ActivityManagePermission(),
    NavigationView.OnNavigationItemSelectedListener {

    /**
     * Created in onCreateDrawer; null until then, so the !! uses in this class assume that call
     * has happened.
     */
    var toggle: ActionBarDrawerToggle? = null//Navigation Toggle

    var toolbar: Toolbar? = null

    var tsb: TaskStackBuilder? = null// Parent back stack

    var drawerLayout: DrawerLayout? = null// Drawer Layout

    var navigationView: NavigationView? = null// Navigation view

    /**
     * Must be assigned by the subclass before onCreateDrawer, which dereferences it with !! and
     * would throw otherwise.
     */
    var contactSupportWrapper: View? = null

    /**
     * Must be assigned before onCreateDrawer, because setMenuLabels labels it with !!.
     */
    var labelContactSupport: TextView? = null

    var ivDisplayPic: ImageView? = null

    var tvName: TextView? = null

    var tvRewardPoints: TextView? = null

    //Initialize and add listeners to side drawer and the views.
    protected fun onCreateDrawer() {
        //Initialize views

        drawerLayout = findViewById(R.id.drawer_layout)
        // Both ids must exist in the subclass layout, since later steps dereference these views
        // with !!.
        navigationView = findViewById(R.id.nav_view)

        //Attach toolbar
        setSupportActionBar(toolbar)

        //Handle navigation actions
        toggle = ActionBarDrawerToggle(
            this@BaseActivity, drawerLayout, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        // Attach listener to drawer for handling navigation events
        drawerLayout!!.addDrawerListener(toggle!!)
        // Hiding the hamburger indicator means the toolbar navigation click listener set further
        // down is what opens the drawer.
        toggle!!.isDrawerIndicatorEnabled = false// Disable drawer indicator
        toggle!!.syncState()// Sync drawer state
        // Builds the parent stack from this activity's declared parent; it is only stored here and
        // is not used again in this class.
        tsb = TaskStackBuilder.from(this@BaseActivity).addParentStack(this@BaseActivity)

        //Handling contact support option
        contactSupportWrapper!!.setOnClickListener {

            ActivityHelper.startActivity(this, ContactSupportActivity::class.java)

            drawerLayout!!.closeDrawer(GravityCompat.START)
        }

        // Attach listener to navigation items
        navigationView!!.setNavigationItemSelectedListener(this)

        //Get views from header layout of drawer
        val headerView = navigationView!!.getHeaderView(0)

        // The header is index 0 of the navigation view, so the layout must define at least one
        // header.
        ivDisplayPic = headerView.findViewById(R.id.ivDisplayPic)
        tvName = headerView.findViewById(R.id.nameTv)
        tvRewardPoints = headerView.findViewById(R.id.user_points)

        //Set user details to drawer layout
        tvName!!.text = PreferenceHelper.getName(this@BaseActivity)
        // Joins the stored reward value and the label looked up by the view's tag with a space, so
        // a reward of 120 shows as "120" followed by that label.
        val text = "${PreferenceHelper.getReward(this@BaseActivity)} ${ViewLabelingHelper.getLabelByTag(this@BaseActivity,tvRewardPoints!!.tag.toString())}"
        tvRewardPoints!!.text = text
        tvRewardPoints!!.setOnClickListener {
            //Switch to wallet
            if (!this.isActivityRunning(WalletActivity::class.java)){
                ActivityHelper.startActivity(this,WalletActivity::class.java)
            }

            //Close drawer
            drawerLayout!!.closeDrawer(GravityCompat.START)
        }

        // getProfilePicUrl must not return null, or !! throws; an empty URL skips loading and
        // leaves whatever image the layout sets.
        if (PreferenceHelper.getProfilePicUrl(this)!!.isNotEmpty())
            Picasso.get()
                .load(PreferenceHelper.getProfilePicUrl(this@BaseActivity))
                .placeholder(ContextCompat.getDrawable(this@BaseActivity, R.drawable.ic_user_icon)!!)
                .transform(CircleTransform()).into(ivDisplayPic)

        //handling click on profile dp, switch to UserProfile activity
        ivDisplayPic!!.setOnClickListener {

            // Closing the drawer first keeps it from staying open behind the profile screen if
            // this activity is resumed.
            if (drawerLayout!!.isDrawerOpen(GravityCompat.START)){
                drawerLayout!!.closeDrawer(GravityCompat.START)
            }
            // Uses the private task check below, not UtilHelper's, so a profile screen already on
            // top is not started again.
            if (!this.isActivityRunning(UserProfileActivity::class.java)){
                startActivity(Intent(this, UserProfileActivity::class.java))
            }
        }

        //Set toggle icon listener
        toggle!!.setToolbarNavigationClickListener {
            // Needed because the indicator is disabled, so the toggle no longer opens the drawer
            // on its own.
            drawerLayout!!.openDrawer(GravityCompat.START)
        }

        //Set labels to menu items
        val menu = navigationView!!.menu
        setMenuLabels(menu)
    }

    /**
     * Labels the first five menu items by position, so the menu must contain at least five items.
     */
    private fun setMenuLabels(menu: Menu){
        ViewLabelingHelper.setLabel(baseContext,menu.getItem(0))
        ViewLabelingHelper.setLabel(baseContext,menu.getItem(1))
        ViewLabelingHelper.setLabel(baseContext,menu.getItem(2))
        ViewLabelingHelper.setLabel(baseContext,menu.getItem(3))
        ViewLabelingHelper.setLabel(baseContext,menu.getItem(4))
        ViewLabelingHelper.setLabel(baseContext,labelContactSupport!!)
    }

    //Helper to check running activity
    private fun isActivityRunning(activityClass: Class<*>): Boolean {
        // Walks every running task and reports true when a task's top activity class name matches
        // the canonical name of activityClass, ignoring case; only top activities count, so one
        // deeper in a task gives false.
        val activityManager = baseContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        activityManager.getRunningTasks(Integer.MAX_VALUE).forEach {
            it.topActivity?.let { topActivity ->
                if (activityClass.canonicalName != null &&
                    activityClass.canonicalName.equals(topActivity.className, ignoreCase = true)) {
                    return true
                }
            }
        }

        return false
    }

    //Listens to side drawer items and handles navigation
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        //Get drawer item
        when (item.itemId) {
            R.id.nav_home -> selectItem(0)

            R.id.nav_history -> selectItem(1)

            R.id.nav_wallet -> selectItem(2)

            R.id.nav_share_referral -> selectItem(3)

            R.id.nav_settings -> selectItem(4)
        }

        //Close drawer
        drawerLayout!!.closeDrawer(GravityCompat.START)
        // Returning true marks the tapped item as selected even when its id matches no case and
        // nothing is started.
        return true
    }

    //Start corresponding activity if drawer item is selected
    fun selectItem(position: Int) {
        // Positions match the order set in onNavigationItemSelected; any value outside 0 to 4 does
        // nothing.
        when (position) {
            0 -> {
                //Switch to main screen
                if (!UtilHelper.isActivityRunning(baseContext, MainActivity::class.java)) {
                    // Home is started with the no-history variant, unlike the other entries, which
                    // use startActivityWithoutAnim.
                    ActivityHelper.startActivityWithNoHistoryWithoutAnim(this,MainActivity::class.java)
                }
            }
            1 -> if (!UtilHelper.isActivityRunning(baseContext, BookingHistoryActivity::class.java)) {
                ActivityHelper.startActivityWithoutAnim(this,BookingHistoryActivity::class.java)
            }
            2 -> if (!UtilHelper.isActivityRunning(baseContext, WalletActivity::class.java)){
                ActivityHelper.startActivityWithoutAnim(this, WalletActivity::class.java)
            }
            3 -> if (!UtilHelper.isActivityRunning(baseContext,ShareReferralActivity::class.java))
                ActivityHelper.startActivityWithoutAnim(this, ShareReferralActivity::class.java)

            4 -> if (!UtilHelper.isActivityRunning(baseContext,SettingsActivity::class.java))
                ActivityHelper.startActivityWithoutAnim(this,SettingsActivity::class.java)
        }
    }

    // Clears saved preferences and returns to the splash screen
    fun logOut() {
        // Preferences are cleared before the splash screen starts, so the next screen sees no
        // stored user data.
        PreferenceHelper.clearAllPrefs(baseContext)
        ActivityHelper.startActivityWithNoHistory(this,SplashActivity::class.java)
    }
}
