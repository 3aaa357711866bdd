/*
 * Centralizes activity and fragment navigation so that each start and finish uses the app's
 * transition animations. The NoHistory variants start the target as the root of a fresh task, and
 * the FromBottom variants use a different enter animation. finish plays the exit animation.
 * replaceFragment swaps a container's fragment and records the swap on the back stack.
 */
package com.talralor.utils

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.talralor.R

object ActivityHelper {


    fun startActivityWithNoHistory(from: Activity,
                                   to: Class<*>){
        val intent = Intent(from, to)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        // NEW_TASK with CLEAR_TASK removes every activity in the existing task before the target
        // starts, so Back cannot return to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        from.startActivity(intent)
        // overridePendingTransition must come right after startActivity, because it applies only
        // to the transition just requested.
        from.overridePendingTransition(R.anim.enter_activity, R.anim.hold_activity)
    }

    fun startActivityWithNoHistoryWithoutAnim(from: Activity,
                                   to: Class<*>){
        val intent = Intent(from, to)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        from.startActivity(intent)
    }

    fun startActivityWithNoHistory(from: Activity,
                                   intent: Intent){
        // Assigning flags replaces any flags the caller set on the intent; its extras are kept.
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.flags = Intent.FLAG_ACTIVITY_NO_HISTORY
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        from.startActivity(intent)
        from.overridePendingTransition(R.anim.enter_activity, R.anim.hold_activity)
    }

    fun startActivity(from: Activity,
                      to: Class<*>?){
        val intent = Intent(from, to)
        from.startActivity(intent)
        from.overridePendingTransition(R.anim.enter_activity, R.anim.hold_activity)
    }

    fun startActivityWithoutAnim(from: Activity,
                      to: Class<*>?){
        val intent = Intent(from, to)
        from.startActivity(intent)
    }

    fun startActivity(from: Activity,
                      intent: Intent?){
        from.startActivity(intent)
        from.overridePendingTransition(R.anim.enter_activity, R.anim.hold_activity)
    }

    fun startActivityFromBottom(from: Activity,
                      intent: Intent?){
        from.startActivity(intent)
        from.overridePendingTransition(R.anim.enter_activity_from_bottom, R.anim.hold_activity)
    }

    fun startActivityFromBottom(from: Activity,
                      to: Class<*>?){
        val intent = Intent(from, to)
        from.startActivity(intent)
        from.overridePendingTransition(R.anim.enter_activity_from_bottom, R.anim.hold_activity)
    }

    fun finish(activity: Activity){
        activity.finish()
        // Zero gives the revealed activity no enter animation, so only this activity's exit
        // animation plays.
        activity.overridePendingTransition(0, R.anim.exit_activity)
    }

    fun replaceFragment(from: AppCompatActivity, fragment: Fragment?, containerId: Int){
        // The four animations cover enter and exit for both the replacement and the back-stack
        // pop, and addToBackStack(null) lets Back undo the replacement. commit runs the
        // transaction later on the main thread, and the fragment must not be null.
        from.supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.anim.fragment_enter,
                R.anim.fragment_exit,
                R.anim.fragment_enter,
                R.anim.fragment_exit)
            .replace(containerId, fragment!!)
            .addToBackStack(null)
            .commit()
    }

}
