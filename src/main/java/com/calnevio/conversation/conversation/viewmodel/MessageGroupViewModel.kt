/*
 * Backs a message-group editing screen: it loads groups from MessageGroupCache, tracks a selection
 * toggle and a pending reorder, and sends reorders and deletions through MessageGroupRepository
 * inside launchOnIoTryCatchWithDefaults. Results reach observers through LiveData. Failures go to
 * errorLiveData with the response code, or with -10000 when the block throws. setOrderList only
 * records an order; it is sent on the next updateSelection call while groups exist. Successful
 * server calls also update MessageGroupCache.
 */
package com.calnevio.conversation.conversation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.http.repository.MessageGroupRepository
import com.calnevio.base.mgroup.MessageGroupCache
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.bean.serialize.MessageGroupWrapper
import com.dorlarix.im.PbChatGroup

class MessageGroupViewModel : BaseViewModel() {
    // Currently simply load the whole list and add operation permit up to 5
    private var groupCount = 0
    /**
     * Marks a recorded order that the server has not yet confirmed.
     */
    private var orderChanged = false
    @Volatile
    private var orderVersion = 0
    private var selected = false
    fun getGroupCount() = groupCount
    fun isSelected() = selected

    private val repository: MessageGroupRepository by lazy { MessageGroupRepository() }

    /**
     * The first value is the selection flag and the second is whether the group count has reached
     * the limit.
     */
    private val editStateLive = MutableLiveData<Pair<Boolean, Boolean>>(Pair(false, false))
    val editState: LiveData<Pair<Boolean, Boolean>> = editStateLive

    private val groupListLive = MutableLiveData<List<MessageGroupWrapper>>()
    val groupList: LiveData<List<MessageGroupWrapper>> = groupListLive
    private val deleteResultLive = MutableLiveData<Pair<Boolean, Long>>()
    val deleteResult: LiveData<Pair<Boolean, Long>> = deleteResultLive
    private val swapResultLive = MutableLiveData<Boolean>()
    val swapResult: LiveData<Boolean> = swapResultLive

    // This list keeps the most updated order exchange result.
    private val orderList = mutableListOf<PbChatGroup.ChatGroup>()
    private fun removeGroup(id: Long) {
        if (orderList.isEmpty()) return
        val index = orderList.indexOfFirst { it.id == id }
        // indexOfFirst returns -1 for an unknown id, so the range check skips the removal.
        if (index in 0..(orderList.size -1)) {
            orderList.removeAt(index)
        }
    }

    fun setOrderList(orderList: List<PbChatGroup.ChatGroup>) {
        orderChanged = true
        orderVersion++
        this.orderList.clear()
        this.orderList.addAll(orderList)
    }

    fun updateSelection(clicked: Boolean) {
        if (groupCount == 0) return
        val limit = exceedsLimit()
        // With clicked false, the current state is re-posted without toggling, which is how
        // loadGroupList calls it.
        if (clicked) { selected = !selected }
        editStateLive.postValue(Pair(selected, limit))

        // The pending order is sent here, so a reorder reaches the server only when the selection
        // state is next posted.
        if (orderChanged && orderList.isNotEmpty()) {
            swapOrder(orderList.toList())
        }
    }

    /**
     * For example, 5 groups gives true and 4 gives false.
     */
    private fun exceedsLimit() = groupCount >= 5
    fun canSwap() = !selected && !exceedsLimit()

    private fun swapOrder(list: List<PbChatGroup.ChatGroup>) {
        val version = orderVersion
        launchOnIoTryCatchWithDefaults ({
            LogUtil.logVerbose("==> MessageGroupVM order ${list.map { it.name } }")
            val rsp = repository.changeOrder(list.map { it.id }.toMutableList())
            if (rsp.success()) {
                swapResultLive.postValue(true)
                // Cleared only on success and while no newer order was set, so a failed or
                // thrown request keeps the new order pending.
                if (version == orderVersion) orderChanged = false
                MessageGroupCache.changeOrder(list)
            } else {
                errorLiveData.postValue(ViewError(rsp.code, error = rsp.error))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, error = it.localizedMessage))
        })
    }

    fun deleteMessageGroup(id: Long, name: String) {
        launchOnIoTryCatchWithDefaults({
            val rsp = repository.deleteMessageGroup(id)
            if (rsp.success()) {
                // The count is adjusted locally instead of reloading the list.
                groupCount--
                deleteResultLive.postValue(Pair(true, id))
                removeGroup(id)
                // Selection stays on while any group remains, and deleting the last group turns it
                // off.
                selected = groupCount != 0
                editStateLive.postValue(Pair(selected, exceedsLimit()))
                MessageGroupCache.delete(name)
            } else {
                errorLiveData.postValue(ViewError(rsp.code, error = rsp.error))
            }
        }, error = {
            errorLiveData.postValue(ViewError(-10000))
        })
    }

    fun loadGroupList() {
        launchOnIoTryCatchWithDefaults({
            val groups = MessageGroupCache.getGroups()
            groupCount = groups.size
            groupListLive.postValue(
                groups.map {
                    MessageGroupWrapper(chatGroup = it)
                }
            )
            // If the cache is empty, groupCount is 0 and updateSelection returns before posting
            // any edit state.
            updateSelection(false)
        }, error = {
            errorLiveData.postValue(ViewError(-10000, error = it.localizedMessage))
        })
    }
}
