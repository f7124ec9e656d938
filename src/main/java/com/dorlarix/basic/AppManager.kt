package com.dorlarix.basic

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process

/**
 * The stack of open activities, oldest first, fed by the lifecycle callbacks BatApplication
 * registers. The root is the main screen; the entry activity is the one a new start goes through.
 */
object AppManager : Application.ActivityLifecycleCallbacks {

    /** The root activity, the main screen of the app module. */
    private const val ROOT_ACTIVITY = "com.dorlarix.fennenex.act.MainActivity"

    private val activityStack = ArrayList<Activity>()
    private var entryActivity: Class<out Activity>? = null
    private var exemptActivity: Class<*>? = null

    /** This object, for callers that write `AppManager.instance`. */
    @JvmStatic
    val instance: AppManager get() = this

    /** The activity created last that is still open, or null when none is. */
    val topActivity: Activity? get() = activityStack.lastOrNull()

    val lastActivity: Activity? get() = topActivity

    @JvmName("topActivityOrNull")
    fun getTopActivity(): Activity? = topActivity

    fun getActivityStack(): MutableList<Activity> = activityStack

    fun getCurrentActivity(): Activity? = topActivity

    /** The entry activity, which BaseActivity's launch check never finishes. */
    fun getMainActivityClass(): Class<*>? = entryActivity

    fun removeActivity(activity: Activity) {
        activityStack.remove(activity)
    }

    /** The top activity, for its theme, else the application. */
    fun getContext(): Context = topActivity ?: BatApplication.App

    fun setEntryActivity(activity: Class<out Activity>) {
        entryActivity = activity
    }

    fun getEntryActivity(): Class<out Activity>? = entryActivity

    /** Starts the entry activity in a new task; does nothing when none was set. */
    fun startEntryActivity(context: Context) {
        val entry = entryActivity ?: return
        context.startActivity(Intent(context, entry).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The newest open activity of this class, or null. */
    fun findActivity(clazz: Class<*>): Activity? = activityStack.lastOrNull { it.javaClass == clazz }

    fun findRootActivity(): Activity? = activityStack.lastOrNull { it.javaClass.name == ROOT_ACTIVITY }

    fun getRootActivity(): Activity? = findRootActivity()

    fun isRootActivityOpen(): Boolean = findRootActivity() != null

    /** The activity kept, besides the root, by finishAllExceptRootAndExempt. */
    fun setExemptActivity(clazz: Class<*>?) {
        exemptActivity = clazz
    }

    /** Closes every screen but the main one, which the user is back on. */
    fun finishAll() = finishAllExceptRoot()

    /** Closes every screen, the main one too. */
    fun finishAllActivity() = finishWhere { true }

    fun finishAllExceptRoot() = finishWhere { it.javaClass.name != ROOT_ACTIVITY }

    fun finishAllExceptRootAndExempt() =
        finishWhere { it.javaClass.name != ROOT_ACTIVITY && it.javaClass != exemptActivity }

    fun finishAllExceptPair(first: Class<*>, second: Class<*>) =
        finishWhere { it.javaClass.name != ROOT_ACTIVITY && it.javaClass != first && it.javaClass != second }

    fun finishActivities(vararg classes: Class<*>) = finishWhere { it.javaClass in classes }

    fun finishSpecified(vararg classes: Class<*>) = finishActivities(*classes)

    /** Closes every screen and starts again from the entry activity, which leads to login. */
    fun reLogin() {
        val context = topActivity?.applicationContext ?: BatApplication.App
        finishAllActivity()
        startEntryActivity(context)
    }

    /** Closes every screen and ends the process. */
    fun exitApp() {
        finishAllActivity()
        Process.killProcess(Process.myPid())
    }

    private fun finishWhere(predicate: (Activity) -> Boolean) {
        for (activity in activityStack.filter(predicate)) {
            if (!activity.isFinishing) activity.finish()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
