/*
 * Keeps one shared list of ContactObserver instances and broadcasts contact events to them.
 * Observers join through addObserver and leave through removeObserver. Each notify method walks
 * the list by index and calls one callback on every registered observer, passing its arguments on
 * unchanged. The list is a Vector built on first use.
 */
package com.calnevio.base.proxycontact

import com.calnevio.base.database.entity.UserTable
import java.util.Vector
import kotlin.LazyThreadSafetyMode

object ContactObservable {

    /** The object itself, for callers that write ContactObservable.instance. */
    @JvmField
    val instance: ContactObservable = this
    /**
     * Built on first access; the SYNCHRONIZED mode makes threads that race on first access share a
     * single Vector.
     */
    private val mContactObservable: Vector<ContactObserver> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Vector<ContactObserver>()
    }

    fun addObserver(observer: ContactObserver) {
        // The contains check, which uses equals, keeps each observer in the list at most once, so
        // adding it again does not double its events.
        if (!mContactObservable.contains(observer))
            mContactObservable.add(observer)
    }

    /**
     * Passes the table, which may be null, to each observer's onContactRemoved.
     */
    fun notifyContactChanged(table: UserTable?) {
        val observers = mContactObservable
        for (index in observers.indices) {
            observers[index]?.onContactRemoved(table)
        }
    }

    fun notifyRefreshed() {
        val observers = mContactObservable
        for (index in observers.indices) {
            observers[index]?.onContactsReset()
        }
    }

    fun notifyReloaded() {
        val observers = mContactObservable
        for (index in observers.indices) {
            observers[index]?.onContactsRefreshed()
        }
    }

    fun notifyUpdated() {
        val observers = mContactObservable
        for (index in observers.indices) {
            observers[index]?.onContactsUpdated()
        }
    }

    /**
     * start and count go to observers unchecked.
     */
    fun notifyRangeChanged(start: Int, count: Int) {
        val observers = mContactObservable
        for (index in observers.indices) {
            observers[index]?.onContactCountChanged(start, count)
        }
    }

    fun notifyIdsChanged(ids: List<Long>?) {
        val observers = mContactObservable
        for (index in observers.indices) {
            observers[index]?.onContactsDeleted(ids)
        }
    }

    fun notifyUsersLoaded(userList: List<UserTable>) {
        val observers = mContactObservable
        for (index in observers.indices) {
            observers[index]?.onContactsLoaded(userList)
        }
    }

    fun notifyUserChanged(table: UserTable?) {
        val observers = mContactObservable
        for (index in observers.indices) {
            observers[index]?.onContactAdded(table)
        }
    }

    fun removeObserver(observer: ContactObserver) {
        // Removing an observer that was never added leaves the list unchanged.
        mContactObservable.remove(observer)
    }

}
