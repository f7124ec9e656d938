/*
 * Keeps the signed-in player's session state in one process-wide object: persisted settings backed
 * by KVPreference, and LiveData holders for the current user, battle, item bag, NPC tips and
 * guidance. Network and UI code push server data in through the setters, and screens observe the
 * LiveData returned by the getters. Small setters such as setHp copy the current user proto with
 * one field changed and publish the copy. The remaining helpers read those cached values to build
 * chat extension data, role messages, equipment checks and display colours or drawables, falling
 * back to zero, empty or default values when nothing is cached.
 */
package com.fennenex.lib_ganghood

import androidx.lifecycle.MutableLiveData
import com.calnevio.jh.Hall
import com.calnevio.jh.PbjhMsg
import com.calnevio.jh.PbjhUser
import com.fennenex.lib_ganghood.conversation.bean.NmsgExt
import com.fennenex.lib_ganghood.conversation.bean.UserInfo
import com.fennenex.lib_ganghood.ext.runBlock
import com.fennenex.lib_ganghood.model.AccountModel
import com.fennenex.lib_ganghood.model.Data
import com.fennenex.lib_ganghood.net.MessageTools
import com.fennenex.lib_ganghood.net.game.GameWebSocketManager
import com.fennenex.lib_ganghood.tools.KVPreference
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.common.reflect.TypeToken
import com.google.protobuf.ByteString

object UserConfig {

    const val moduleName = "fennenex_module_jh"

    private val hashToken = "YOUR_HASH_TOKEN"

    /**
     * Each property below is read and written through KVPreference under the quoted key, which can
     * differ from the property name, so token is stored as "mToken" and account as "mAccount"; the
     * second argument is the default.
     */
    var resource_version by KVPreference("resource_version", "")
    var mBatUser by KVPreference("mBatUser", "")
    var mNewUser by KVPreference("mNewUser", false)
    var token by KVPreference("mToken", "")
    var account by KVPreference("mAccount", -1)
    var lastThings by KVPreference("last_get_things", "")
    /**
     * The default is converted from 250 dp to pixels when this object is first initialised, so it
     * depends on that device's screen density.
     */
    var keyBoardHeight by KVPreference("keyboard_height", SizeUtils.dp2px(250f))
    var music_open_or_close by KVPreference("jh_music_open_or_close", true)
    var roomId by KVPreference("roomId", -1L)
    var sectId by KVPreference("sectId", -1L)
    var sectList by KVPreference("sectList", "")
    var showMapRed by KVPreference("show_map_red", true)

    /**
     * These holders are vars so the set...LiveData methods can swap in another instance; observers
     * attached to a replaced instance receive no later updates.
     */
    private var userLiveData: MutableLiveData<Hall.User> = MutableLiveData()

    private var battleLiveData: MutableLiveData<Hall.BattleEntityDataModel> = MutableLiveData()

    private var itemBagLiveData: MutableLiveData<Hall.itembagRes> = MutableLiveData()

    private var npcBlockTipsLiveData: MutableLiveData<Hall.npcblocktipsRes> = MutableLiveData()

    private var guidanceLiveData: MutableLiveData<Hall.guidanceRes> = MutableLiveData()

    /**
     * The value setters below use LiveData.value, which must be called on the main thread, and a
     * null argument is delivered to observers as null.
     */
    fun setGuidance(data: Hall.guidanceRes?) {
        guidanceLiveData.value = data
    }

    fun setBattleEntity(data: Hall.BattleEntityDataModel?) {
        battleLiveData.value = data
    }

    fun setItemBag(data: Hall.itembagRes?) {
        itemBagLiveData.value = data
    }

    fun setUser(data: Hall.User?) {
        userLiveData.value = data
    }

    fun setBattleLiveData(data: MutableLiveData<Hall.BattleEntityDataModel>) {
        battleLiveData = data
    }

    fun setItemBagLiveData(data: MutableLiveData<Hall.itembagRes>) {
        itemBagLiveData = data
    }

    fun setGuidanceLiveData(data: MutableLiveData<Hall.guidanceRes>) {
        guidanceLiveData = data
    }

    fun setNpcBlockTipsLiveData(data: MutableLiveData<Hall.npcblocktipsRes>) {
        npcBlockTipsLiveData = data
    }

    fun setUserLiveData(data: MutableLiveData<Hall.User>) {
        userLiveData = data
    }

    fun setNpcBlockTips(data: Hall.npcblocktipsRes) {
        npcBlockTipsLiveData.value = data
    }

    fun saveAccount(account: AccountModel?) {
        if (account == null) {
            return
        }
        mNewUser = account.isnew

        token = account.token

        this.account = account.account.id

        var url = "ws://" + account.server.host + ":" + account.server.port
        AppConfig.instance.environment.url = url
        GameWebSocketManager.getInstance().setUrl(url)

    }

    /**
     * 取得装备位置
     */
    fun getSeatName(seatId: Int): String? {
        // Seat ids 1 to 6 map to string resources, and each gives null if the application is not
        // available; any other id returns the literal "未知".
        return when (seatId) {
            1 -> AppGangHood.getApplication()?.getString(R.string.weapon)
            2 -> AppGangHood.getApplication()?.getString(R.string.clothing)
            3 -> AppGangHood.getApplication()?.getString(R.string.pants)
            4 -> AppGangHood.getApplication()?.getString(R.string.ornaments)
            5 -> AppGangHood.getApplication()?.getString(R.string.hidden_weapon)
            6 -> AppGangHood.getApplication()?.getString(R.string.poison)
            else -> "未知"
        }
    }

    //战斗状态改变
    fun setGameState(gameState: Int) {
        // Proto messages are immutable, so the user is rebuilt with only gamestate changed and the
        // copy is published; if no user is cached the chain yields null and observers get null
        // again. The hp, mp and max setters below follow the same pattern.
        val mUser = userLiveData.value?.toBuilder()
                ?.setGamestate(gameState)?.build()
        userLiveData.value = mUser
    }

    fun getIsInBattle():Boolean{
        // True only when a user is cached and its gamestate equals 3.
        return getUser()?.gamestate == 3
    }

    //设置当前属性变化
    fun setHp(hp: Int) {
        val mUser = userLiveData.value?.toBuilder()
                ?.setHp(hp)?.build()
        userLiveData.value = mUser
    }

    fun setMaxHp(maxHp: Int) {
        val mUser = userLiveData.value?.toBuilder()
                ?.setMaxhp(maxHp)?.build()
        userLiveData.value = mUser
    }

    fun setMp(mp: Int) {
        val mUser = userLiveData.value?.toBuilder()
                ?.setMp(mp)?.build()
        userLiveData.value = mUser
    }

    fun setMaxMp(maxMp: Int) {
        val mUser = userLiveData.value?.toBuilder()
                ?.setMaxmp(maxMp)?.build()
        userLiveData.value = mUser
    }

    //当前血量
    fun getUserHp(user: Hall.User? = userLiveData.value): Long? {
        return user?.hp?.toLong()
    }

    //当前血量占最大血量的比例
    fun getUserHpProgress(user: Hall.User? = userLiveData.value): Float {
        // The division is floating-point, so a maxhp of 0 gives Infinity or NaN rather than an
        // exception; hp 30 and maxhp 120 give 0.25. With no user the result is 0.
        return if (user != null) user.hp.toFloat() / user.maxhp else 0f
    }

    //当前内力
    fun getUserMp(user: Hall.User? = userLiveData.value): Long? {
        return user?.mp?.toLong()
    }

    //当前内力占最大内力的比例
    fun getUserMpProgress(user: Hall.User? = userLiveData.value): Float {
        // Same calculation as the HP progress: mp 50 and maxmp 200 give 0.25, and a maxmp of 0
        // gives Infinity or NaN.
        return if (user != null) user.mp.toFloat() / user.maxmp else 0f
    }

    fun getIsUserIdNotZero(): Boolean {
        // With no cached user the id is null, and null is not 0, so this returns true.
        return getUser()?.id != 0
    }

    /**
     * 根据正邪指数获取对应的颜色
     */
    fun getColorForState(
            state: Int? = 0,
            colorDefault: Int = R.color.black
    ): Int {

        // Branches are checked in order: 0 gives the caller's default; positive values give the
        // blue colour; -1 to -99 give grey; -100 to -299 give yellow; -300 and below give red. A
        // null state matches none of them and falls to black, so -150 yields color_E4B93F.
        return when {
//          state = 0   无
            state == 0 -> {
                colorDefault
            }

//          state > 0 大侠  蓝色
            state != null && state > 0 -> {
                R.color.color_007EFF_80
            }

            state != null && state > -100 && state < 0 -> {
                R.color.color_ADB2BA
            }

//          state = -100 到 -300 恶人  黄色
            state != null && state <= -100 && state > -300 -> {
                R.color.color_E4B93F
            }


            state != null && state <= -300 -> {
                R.color.color_FF2020
            }

            else -> {
                R.color.black
            }
        }
    }

    /**
     * 根据 门派ID  保存的门派List数据 获取指定门派所有内容
     * 帮派帮会
     */
    fun getUserSect(sectId: String): Data {
        // The stored sect list is parsed from JSON into a map keyed by sect id on every call; an
        // empty store or a missing key both return a fresh Data.
        return if (sectList.length > 0) {
            val datas = GsonUtils.fromJson(
                    sectList,
                    object : TypeToken<MutableMap<String, Data?>>() {}.type
            ) as MutableMap<String, Data>
            datas[sectId] ?: Data()
        } else {
            Data()
        }
    }

    /**
     * return 男女的边框
     */
    fun getSexBackground(
            sex: Int = 1
    ): Int {
        return when (sex) {
            1 -> {
                R.drawable.bg_grade_man
            }

            2 -> {
                R.drawable.bg_grade_woman
            }

            else -> {
                R.drawable.bg_grade_no_sex
            }
        }
    }


    fun obtainExt(type: Int = 0): NmsgExt {
        // Buff names are joined with commas and no trailing comma, so buffs A, B and C give
        // "A,B,C"; no battle entity or no buffs leave the string empty.
        var sectBuffStr = ""
        val buffs = getBattleEntity()?.entity?.buffsList ?: arrayListOf()
        if (buffs.isNotEmpty()) {
            buffs.forEachIndexed { index, buff ->
                if (index == buffs.size - 1) {
                    sectBuffStr += buff.name
                } else {
                    sectBuffStr += "${buff.name},"
                }
            }
        }
        // Every user field falls back to 0 or an empty string when no user is cached, and the
        // fifth argument is always empty.
        return NmsgExt(
                type,
                getUser()?.sex ?: 0,
                getUser()?.strTitle ?: "",
                getUser()?.sectId?.toInt() ?: 0,
                "",
                sectBuffStr,
                getUser()?.hp ?: 0,
                getUser()?.maxhp ?: 0,
                getUser()?.mp ?: 0,
                getUser()?.maxmp ?: 0,
                getUser()?.level ?: 0,
                getUser()?.gamestate ?: 0,
                getUser()?.justice ?: 0
        )
    }

    /**
     * 根据传入的角色数据构建ext
     */
    fun obtainRoleExt(type: Int = 0, role: Hall.EntityDataModel): NmsgExt {
        // Built the same way as obtainExt, but from the given role rather than the cached user and
        // battle entity.
        var buffStr = ""
        if (role.buffsList.isNotEmpty()) {
            role.buffsList.forEachIndexed { index, buff ->
                if (index == role.buffsList.size - 1) {
                    buffStr += buff.name
                } else {
                    buffStr += "${buff.name},"
                }
            }
        }
        return NmsgExt(
                type,
                role.sex,
                role.title,
                role.sectId,
                "",
                buffStr,
                role.hp,
                role.maxhp,
                role.mp,
                role.maxmp,
                role.level,
                role.state,
                role.justice
        )
    }

    /**
     * 当前用户构建成UserInfo
     */
    fun getCurrentUserInfo2(): UserInfo {
        // A missing user gives id 0 and empty nickname and logo, while ext still comes from
        // obtainExt.
        return UserInfo(
                getUser()?.id?.toLong() ?: 0L,
                getUser()?.nickname ?: "",
                getUser()?.logo ?: "",
                ext = obtainExt()
        )
    }

    /**
     * 获取当前可以装备的物品
     * seat：穴位
     *id： 物品id 如果=0  则不需要比先后的和等级 只要有孔位可以就可以
     * id：！=0  则需要比对所有同孔位的 显示比自身等级高的 并且可以穿戴的
     */
    fun canEquip(seat: Int, id: Int): Boolean {
        // If id is not in the bag, thisItem is the default proto, whose level is 0.
        val thisItem = getItemById(id)
        getItemBag()?.itemlistList?.forEachIndexed { index, itemdata ->
            if ((id == 0 && itemdata.equipseat == seat) || (id != 0 && itemdata.showType == 5 && itemdata.equipseat == seat && itemdata.level > thisItem.level)) {
                if (itemdata.level <= (getUser()?.level ?: 0)) {
                    return true
                }
            }
        }
        return false
    }

    fun getUserLiveData() = userLiveData
    fun getNpcBlockTipsLiveData() = npcBlockTipsLiveData
    fun getBatterLiveData() = battleLiveData
    fun getItemBagLiveData() = itemBagLiveData
    fun getGuidanceLiveData() = guidanceLiveData

    fun getUser(): Hall.User? {
        return userLiveData.value
    }

    fun getBattleEntity(): Hall.BattleEntityDataModel? {
        return battleLiveData.value
    }

    fun getItemBag(): Hall.itembagRes? {
        return itemBagLiveData.value
    }

    fun getNpcBlockTips(): Hall.npcblocktipsRes? {
        return npcBlockTipsLiveData.value
    }

    fun getGuidance(): Hall.guidanceRes? {
        return guidanceLiveData.value
    }

    /**
     * 获取当前人物属性 构建成socket传输好用的entity
     */
    fun getMcJhRole(): PbjhMsg.MsgContentJhRole {
        var ext = ""
        runBlock {
            // ext starts empty and is set to the JSON of obtainExt inside runBlock before its
            // UTF-8 bytes are placed in the message.
            ext = GsonUtils.toJson(obtainExt())
        }
        return PbjhMsg.MsgContentJhRole.newBuilder()
                .setUid(getUser()?.id?.toLong() ?: 0L)
                .setAvatar(getUser()?.logo ?: "")
                .setName(getUser()?.nickname ?: "")
                .setExt(
                        (ByteString.copyFromUtf8(ext))
                )
                .build()
    }

    fun getHighestIdItem(): Hall.itemdata {
        // Only items with type 12 are collected; the item with the largest id among them is looked
        // up again with getItemById, which returns the first bag entry with that id.
        val findDiamondItem: MutableList<Hall.itemdata> = ArrayList()
        getItemBag()?.itemlistList?.forEach {
            if (it.type == 12) {
                findDiamondItem.add(it)
            }
        }
        if (findDiamondItem.isNotEmpty()) {
            var maxId = findDiamondItem[0].id
            var minId = findDiamondItem[0].id
            if (findDiamondItem.size > 0) {
                for (i in 0 until findDiamondItem.size) {
                    if (minId > findDiamondItem[i].id) {
                        minId = findDiamondItem[i].id
                    }
                    if (maxId < findDiamondItem[i].id) {
                        maxId = findDiamondItem[i].id
                    }
                }
            }
            return getItemById(maxId)
        } else {
            // No type 12 item gives a default proto whose fields are all zero or empty.
            return Hall.itemdata.newBuilder().build()
        }
    }


    fun buildRoleInfo(): PbjhUser.RoleInfo {
        return PbjhUser.RoleInfo.newBuilder()
                .setUid(getUser()?.id?.toLong() ?: 0L)
                .setAvatar(getUser()?.logo ?: "")
                .setName(getUser()?.nickname ?: "")
                .setExt(MessageTools.extToJson(obtainExt()))
                .build()
    }


    /**
     * Returns the first bag item whose id matches, or a default proto when the bag is missing,
     * empty or has no match.
     */
    fun getItemById(itemId: Int): Hall.itemdata {
        getItemBag()?.itemlistList?.let {
            if (it.isNotEmpty()) {
                it.forEachIndexed { index, itemdata ->
                    if (itemId == itemdata.id) {
                        return itemdata
                    }
                }
            }
        }
        return Hall.itemdata.newBuilder().build()
    }


    fun isDead(): Boolean {
        // A missing user is treated as hp 0, so this returns true when no user is cached.
        return (getUser()?.hp ?: 0) <= 0
    }


    fun hasBattleEntities(): Boolean {
        // True when either the attacker or enemy list has an entry; false when no battle entity is
        // cached.
        return ((getBattleEntity()?.attackersList?.size ?: 0) > 0) || ((getBattleEntity()?.enemiesList?.size
                ?: 0) > 0)
    }
}
