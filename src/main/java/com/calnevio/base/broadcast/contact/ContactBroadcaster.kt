/*
 * Delivers changes to user, group and news rows to listeners held in two registries per kind:
 * strong Vectors filled by register or the add methods, and Vectors of weak references. Delivery
 * happens on the main thread. A main-thread caller dispatches inline, and any other caller's
 * arrays are posted to the UI thread. Listeners held by weak reference are called first, and dead
 * references are pruned as they are met; the strong listeners are called after them. By default,
 * group and user notifications also put each row into the in-memory GroupCache or UserCache right
 * after dispatching or posting, so from a background thread the cache can be updated before
 * listeners run.
 */
package com.calnevio.base.broadcast.contact

import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.entity.GroupInfoTable
import com.calnevio.base.database.entity.NewsInfoTable
import com.calnevio.base.database.entity.UserTable
import com.calnevio.utils.thread.ThreadUtils
import java.lang.ref.WeakReference
import java.util.Vector

object ContactBroadcaster {

    /** The object itself, for callers that write ContactBroadcaster.instance. */
    @JvmField
    val instance: ContactBroadcaster = this
    /**
     * The lists are created on first use; each Vector call is synchronized on its own, but
     * dispatch iterates over the list on the main thread.
     */
    private val userBroadcasts by lazy { Vector<UserInfoBroadcast>() }
    private val groupBroadcasts by lazy { Vector<GroupInfoBroadcast>() }
    private val newsBroadcasts by lazy { Vector<NewsInfoBroadcast>() }
    /**
     * These lists do not keep a listener alive; once it is collected, its entry is dropped on the
     * next dispatch or addWeakIfAbsent.
     */
    private val userBroadcastsRef by lazy { Vector<WeakReference<UserInfoBroadcast>>() }
    private val groupBroadcastsRef by lazy { Vector<WeakReference<GroupInfoBroadcast>>() }
    private val newsBroadcastsRef by lazy { Vector<WeakReference<NewsInfoBroadcast>>() }

    // Drops cleared references while looking for an existing entry.
    private fun <T : Any> MutableList<WeakReference<T>>.addWeakIfAbsent(ref: T) {
        // An explicit iterator allows removal during the loop. Matching uses equals, and the
        // method returns at the first match, so dead entries after the match stay. Example: [dead,
        // A] plus A removes dead, finds A and adds nothing.
        val iterator = iterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val real = item.get()
            if (real == null) {
                iterator.remove()
                continue
            }
            if (real == ref) {
                return
            }
        }
        add(WeakReference(ref))
    }

    private fun dispatchGroupInfo(vararg groups: GroupInfoTable) {
        val refIterator = groupBroadcastsRef.iterator()
        while (refIterator.hasNext()) {
            // When get() returns null the elvis branch removes that entry from the list.
            refIterator.next().get()?.onGroupInfoChanged(*groups) ?: refIterator.remove()
        }
        groupBroadcasts.forEach { it.onGroupInfoChanged(*groups) }
    }

    private fun dispatchNewsInfo(vararg news: NewsInfoTable) {
        val refIterator = newsBroadcastsRef.iterator()
        while (refIterator.hasNext()) {
            refIterator.next().get()?.onNewsInfoChanged(*news) ?: refIterator.remove()
        }
        newsBroadcasts.forEach { it.onNewsInfoChanged(*news) }
    }

    private fun dispatchUserInfo(vararg users: UserTable) {
        val refIterator = userBroadcastsRef.iterator()
        while (refIterator.hasNext()) {
            refIterator.next().get()?.onUserInfoChanged(*users) ?: refIterator.remove()
        }
        userBroadcasts.forEach { it.onUserInfoChanged(*users) }
    }

    private fun notifyGroupTables(groups: Array<out GroupInfoTable>, updateCache: Boolean) {
        // The array is captured by the posted lambda and read later on the UI thread.
        if (ThreadUtils.isMainThread()) {
            dispatchGroupInfo(*groups)
        } else {
            ThreadUtils.postToUiThread { postGroupInfo(groups) }
        }
        if (!updateCache) {
            return
        }
        // The cache is keyed by gid and runs whether dispatch was inline or posted.
        groups.forEach { GroupCache.putInMemory(it.gid, it) }
    }

    private fun notifyUserTables(users: Array<out UserTable>, updateCache: Boolean) {
        if (ThreadUtils.isMainThread()) {
            dispatchUserInfo(*users)
        } else {
            ThreadUtils.postToUiThread { postUserInfo(users) }
        }
        if (!updateCache) {
            return
        }
        users.forEach { UserCache.putMemory(it.uid, it) }
    }


    /** Adds [listener] for each of the group, news and user broadcasts it implements. */
    fun register(listener: Any) {
        // A listener implementing several interfaces is added to each matching strong list; no
        // weak list is touched.
        if (listener is GroupInfoBroadcast) addGroupBroadcast(listener)
        if (listener is NewsInfoBroadcast) addNewsBroadcast(listener)
        if (listener is UserInfoBroadcast) addUserBroadcast(listener)
    }

    /** Removes [listener] from each broadcast it implements. */
    fun unregister(listener: Any) {
        if (listener is GroupInfoBroadcast) removeGroupBroadcast(listener)
        if (listener is NewsInfoBroadcast) removeNewsBroadcast(listener)
        if (listener is UserInfoBroadcast) removeUserBroadcast(listener)
    }

    fun addGroupBroadcast(groupBroadcast: GroupInfoBroadcast) {
        // The equals-based check keeps a listener from being called twice per dispatch when it is
        // added repeatedly.
        if (groupBroadcasts.contains(groupBroadcast)) {
            return
        }
        groupBroadcasts.add(groupBroadcast)
    }

    fun addNewsBroadcast(newsBroadcast: NewsInfoBroadcast) {
        if (newsBroadcasts.contains(newsBroadcast)) {
            return
        }
        newsBroadcasts.add(newsBroadcast)
    }

    fun addUserBroadcast(userBroadcast: UserInfoBroadcast) {
        if (userBroadcasts.contains(userBroadcast)) {
            return
        }
        userBroadcasts.add(userBroadcast)
    }

    /**
     * News has no cache step, unlike group and user notifications.
     */
    fun notifyNewsInfo(vararg news: NewsInfoTable) {
        if (ThreadUtils.isMainThread()) {
            dispatchNewsInfo(*news)
        } else {
            ThreadUtils.postToUiThread { postNewsInfo(news) }
        }
    }

    /**
     * These wrappers spread the captured array back into the vararg dispatch call.
     */
    private fun postGroupInfo(groups: Array<out GroupInfoTable>) {
        dispatchGroupInfo(*groups)
    }

    private fun postNewsInfo(news: Array<out NewsInfoTable>) {
        dispatchNewsInfo(*news)
    }

    private fun postUserInfo(users: Array<out UserTable>) {
        dispatchUserInfo(*users)
    }

    /**
     * Removal touches only the strong list; an entry added via addUserBroadcastRef stays until its
     * listener is collected.
     */
    fun removeGroupBroadcast(groupBroadcast: GroupInfoBroadcast) {
        groupBroadcasts.remove(groupBroadcast)
    }

    fun removeNewsBroadcast(newsBroadcast: NewsInfoBroadcast) {
        newsBroadcasts.remove(newsBroadcast)
    }

    fun removeUserBroadcast(userBroadcast: UserInfoBroadcast) {
        userBroadcasts.remove(userBroadcast)
    }

    fun addUserBroadcastRef(userBroadcast: UserInfoBroadcast) {
        userBroadcastsRef.addWeakIfAbsent(userBroadcast)
    }

    /**
     * Pass false for updateCache to notify listeners without writing to GroupCache.
     */
    fun notifyGroupInfo(groups: Array<out GroupInfoTable>, updateCache: Boolean = true) {
        notifyGroupTables(groups, updateCache)
    }

    fun notifyUserInfo(users: Array<out UserTable>, updateCache: Boolean = true) {
        notifyUserTables(users, updateCache)
    }

}
