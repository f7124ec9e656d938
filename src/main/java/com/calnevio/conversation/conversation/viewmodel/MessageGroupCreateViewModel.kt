/*
 * Backs a screen that either creates a message group or edits an existing one, holding the chosen
 * name and the selected members as ChatTypeDetail values. It tells the UI when saving is allowed
 * and calls MessageGroupRepository to create, update or move members. initUpdateInfo is meant to
 * run first, since it picks create or edit mode and, in edit mode, loads the existing groups used
 * for the duplicate-name check and getOtherGroups. Calling setMembers with initMembers = true
 * records the starting members in old, which updateJob and addedMembers compare against. After
 * each successful server call the local MessageGroupCache is changed to match.
 */
package com.calnevio.conversation.conversation.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calnevio.base.bean.Contacts
import com.calnevio.base.cache.GroupCache
import com.calnevio.base.cache.UserCache
import com.calnevio.base.database.Dao
import com.calnevio.base.http.repository.MessageGroupRepository
import com.calnevio.base.mgroup.MessageGroupCache
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.viewmodel.BaseViewModel
import com.calnevio.conversation.R
import com.dorlarix.basic.bean.ViewError
import com.dorlarix.basic.ext.isEmptyText
import com.dorlarix.basic.utils.Qid
import com.dorlarix.basic.utils.UiUtil
import com.dorlarix.im.PbChatGroup.ChatGroup
import com.dorlarix.im.PbChatGroup.ChatType
import com.dorlarix.im.PbChatGroup.ChatTypeDetail
import com.dorlarix.im.PbChatGroup.NewChatGroupQueryResponse

class MessageGroupCreateViewModel : BaseViewModel() {
    private val rep by lazy { MessageGroupRepository() }
    private val _createSuccess = MutableLiveData<Boolean>()
    val createSuccess: LiveData<Boolean>
        get() = _createSuccess
    /**
     * The first value is whether the screen is in create mode; the second is whether saving is
     * enabled, which is canSave() in create mode and ready in edit mode.
     */
    private val _saveSuccess = MutableLiveData<Pair<Boolean, Boolean>>()
    val saveSuccess: LiveData<Pair<Boolean, Boolean>>
        get() = _saveSuccess
    private val _hasName = MutableLiveData<Boolean>()
    val hasName: LiveData<Boolean>
        get() = _hasName
    private val _updateSuccess = MutableLiveData<Boolean>()
    val updateSuccess: LiveData<Boolean>
        get() = _updateSuccess
    /**
     * Overwritten by every updateSaveState call; updateMessageGroup does nothing while it is
     * false.
     */
    private var ready = false
    fun isReady(): Boolean {
        return ready
    }

    fun setGroupName(name: String) {
        this.groupName = name
        // A name for which isEmptyText is true clears ready, which disables saving in edit mode.
        updateSaveState(!name.isEmptyText())
    }

    @SuppressLint("CheckResult")
    fun updateMessageGroup() {
        if (!isReady()) {
            return
        }
        // Create mode is handled by createMessageGroup instead, so this returns without posting
        // anything.
        if (isCreateMode) {
            return
        }
        val newName: String?
        newName = if (oldName != groupName) {
            groupName
        } else {
            null
        }
        if (!isReady()) {
            _updateSuccess.postValue(false)
            return
        }
        // The duplicate check runs only on a rename. It looks only at the groups that
        // initUpdateInfo has loaded asynchronously by this point.
        if (newName != null && groups.any {
                it.name == newName
            }) {
            _hasName.postValue(true)
            return
        }
        launchOnIoTryCatch({
            val response = rep.updateMessageGroup(groupId, selectedMemberList, newName)
            if (response.success()) {
                _updateSuccess.postValue(true)
                // Runs inside the same IO coroutine, after the success value is posted, to bring
                // the local cache in line with the server.
                updateJob()
            } else {
                errorLiveData.postValue(ViewError(response.code, response.error))
            }
        }, {
            // Thrown exceptions are reported as code -10000 together with the exception message.
            errorLiveData.postValue(ViewError(-10000, it.localizedMessage))
        })
    }

    @SuppressLint("CheckResult")
    fun createMessageGroup() {
        if (!canSave()) {
            return
        }
        launchOnIoTryCatch({
            val response = rep.createMessageGroup(groupName, selectedMemberList)
            if (response.success()) {
                _createSuccess.postValue(true)
                val mgDao = Dao.messageGroupDao
                // The new group goes after the highest existing orderIndex. For example, indexes
                // 0, 3 and 5 give 6. A missing Dao or an empty table gives an order of 0.
                val mgList = mgDao?.getAllOrderedSuspend() ?: ArrayList()
                val data = mgList.maxByOrNull {
                    it.orderIndex
                }
                val order = data?.let {
                    it.orderIndex + 1
                } ?: mgList.size
                // Builds the local copy from the selected members and the id returned by the
                // server. The id is 0 when the response body is null.
                val addChatGroup = ChatGroup.newBuilder()
                    .addAllCtd(selectedMemberList)
                    .setId((response.body as NewChatGroupQueryResponse?)?.id ?: 0L)
                    .setName(groupName).build()
                MessageGroupCache.addGroup(addChatGroup, order)
            } else {
                errorLiveData.postValue(ViewError(response.code, response.error))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000))
        })
    }

    fun canSave(): Boolean {
        // isNotEmpty is true for a whitespace-only name; saving also needs at least one member.
        return groupName.isNotEmpty() && selectedMemberList.isNotEmpty()
    }

    private fun updateSaveState(state: Boolean) {
        this.ready = state
        var savePair: Pair<Boolean, Boolean>
        if (isCreateMode) {
            savePair = Pair(isCreateMode, canSave())
        } else {
            savePair = Pair(isCreateMode, ready)
        }
        _saveSuccess.postValue(savePair)
    }

    private var groupName = ""
    private val selectedMemberList = ArrayList<ChatTypeDetail>()
    /**
     * Holds the member list as it was when editing started, filled by setMembers with initMembers
     * = true.
     */
    private var old: MutableList<ChatTypeDetail> = ArrayList()

    @SuppressLint("CheckResult")
    private suspend fun updateJob() {
        val hasName = oldName != groupName
        // This is a list equality that depends on order, so the same members in a different order
        // also count as a change.
        val hasMember = old != selectedMemberList

        if (hasName) {
            MessageGroupCache.changeName(groupName, oldName, old, groupId)
        }

        if (hasMember) {
            // 成员变多，说明是添加成员
            val addMember = selectedMemberList.size > old.size
            val memberList = if (addMember) {
                selectedMemberList.filter {
                    it !in old
                }
            } else {
                old.filter {
                    it !in selectedMemberList
                }
            }

            MessageGroupCache.changeMember(
                selectedMemberList,
                memberList,
                groupId,
                if (hasName) groupName else oldName,
                addMember
            )
        }
    }

    private var isCreateMode = true
    private var oldName = ""
    private var groupId = 0L
    fun initUpdateInfo(createMode: Boolean, name: String = "", id: Long = 0L) {
        this.isCreateMode = createMode
        this.oldName = name
        this.groupId = id
        // Saving starts disabled until a name or member change arrives.
        updateSaveState(false)
        if (!createMode) {
            launchOnIo {
                // Groups are appended rather than replaced, so a second edit-mode call adds them
                // again.
                groups.addAll(MessageGroupCache.getGroups())
            }
        }
    }

    fun toChatTypeDetail(contacts: Contacts): ChatTypeDetail {
        // Contacts marked as a group become CT_Group and all others become CT_Single.
        val type = if (contacts.isGroup) ChatType.CT_Group else ChatType.CT_Single
        val cid = contacts.id
        return ChatTypeDetail.newBuilder().setType(type).setCid(cid).build()
    }

    /**
     * In each pair, true means a single user (CT_Single) and false means a group; this is the
     * opposite of Contacts.isGroup. The call replaces the whole selection. When initMembers is
     * true, saving stays disabled and the list is also appended to old as the baseline.
     */
    fun setMembers(list: List<Pair<Long, Boolean>>, initMembers: Boolean = false) {
        this.selectedMemberList.clear()
        this.selectedMemberList.addAll(list.map {
            val cid = it.first
            val status = it.second
            ChatTypeDetail.newBuilder()
                .setCid(cid)
                .setType(if (status) ChatType.CT_Single else ChatType.CT_Group)
                .build()
        })
        updateSaveState(!initMembers)
        if (initMembers) {
            old.addAll(selectedMemberList)
        }
    }

    private val groups = ArrayList<ChatGroup>()

    val addedMembers: List<Qid>
        get() {
            // Returns the members that are in old but no longer selected, as Qid values: single
            // users through Qid.ofId and groups through createTypeThree. It returns an empty list
            // when nothing changed.
            if (old == selectedMemberList) return emptyList()
            val lefts =
                old.filter { !selectedMemberList.contains(it) }.map {
                    if (it.type == ChatType.CT_Single) Qid.ofId(it.cid) else Qid.createTypeThree(it.cid)
                }
            return lefts
        }

    fun removeMember(id: Long) {
        // Matches on cid only, whatever the type, and removes just the first match; an unknown id
        // leaves the state unchanged.
        val index = selectedMemberList.indexOfFirst {
            it.cid == id
        }
        if (index !in selectedMemberList.indices) {
            return
        }
        selectedMemberList.removeAt(index)
        updateSaveState(true)
    }

    private val _contactList = MutableLiveData<List<Contacts>>()
    val contactList: LiveData<List<Contacts>>
        get() = _contactList


    /**
     * Turns the selected members into display Contacts in selection order: groups use type 3 and
     * users use type 1, and both get indexTag "↑". Members missing from GroupCache or UserCache
     * are skipped. Nothing is posted when no members are selected.
     */
    fun queryContactById() {
        launchOnIoTryCatch({
            val list = arrayListOf<Contacts>()
            if (selectedMemberList.isNullOrEmpty()) {
                return@launchOnIoTryCatch
            }

            selectedMemberList.forEach { memberInfo ->
                if (memberInfo.type == ChatType.CT_Group) {
                    GroupCache.get(memberInfo.cid)?.also { group ->
                        if (group.status == 8) return@forEach
                        val c = Contacts(
                            headImg = group.groupAvatar, name = group.groupName, type = 3, id = group.gid,
                            batIdx = group.xid, customTag = UiUtil.getString(R.string.recent_chat),
                            prettyExpireTm = group.prettyExpireTm,
                            group = true,
                            official = group.official
                        ).apply { indexTag = "↑" }
                        list.add(c)
                    }
                } else {
                    UserCache.get(memberInfo.cid)?.also { user ->
                        if (user.isKill() || user.isDisable() || user.isBlack) return@forEach
                        val c = Contacts(
                            onlineTimt = SimpleUtils.getOnlineStatusText(
                                user.loginInTime,
                                user.loginOutTime,
                                user.onlineFlag
                            ), headImg = user.avatar,
                            name = user.nickname, type = 1, id = user.uid, batIdx = user.batId, alias = user.alias,
                            customTag = UiUtil.getString(R.string.recent_chat),
                            prettyExpireTm = user.prettyExpireTm,
                            vip = user.vip,
                            userPubSet = user.switches,
                            onlineFlag = user.onlineFlag,
                            sets = user.sets
                        ).apply { indexTag = "↑" }
                        list.add(c)
                    }
                }
            }
            _contactList.postValue(list)
        }, {
            errorLiveData.postValue(ViewError(-10000, it.localizedMessage))
        })
    }

    /**
     * 获取除当前群组外的所有群组
     */
    fun getOtherGroups(): List<ChatGroup> {
        val otherGroupList = ArrayList<ChatGroup>()
        groups.forEach { group ->
            if (group.id != groupId) {
                otherGroupList.add(group)
            }
        }

        return otherGroupList
    }

    private val _moveMemberSuccess = MutableLiveData<Pair<Boolean, Contacts>>()
    val moveMemberSuccess: LiveData<Pair<Boolean, Contacts>>
        get() = _moveMemberSuccess

    @SuppressLint("CheckResult")
    fun moveMember(tid: Long, chatTypeDetail: ChatTypeDetail, contacts: Contacts) {
        // Moves one member on the server from this group to the group tid. On success it posts the
        // contact back, enables saving and updates the cache; selectedMemberList is not changed
        // here.
        launchOnIoTryCatch({
            val response = rep.move(groupId, tid, chatTypeDetail)
            if (response.success()) {
                _moveMemberSuccess.postValue(Pair(true, contacts))
                updateSaveState(true)
                MessageGroupCache.memberMove(chatTypeDetail, groupId, tid)
            } else {
                errorLiveData.postValue(ViewError(response.code, response.error))
            }
        }, {
            errorLiveData.postValue(ViewError(-10000, it.localizedMessage))
        })
    }
}
