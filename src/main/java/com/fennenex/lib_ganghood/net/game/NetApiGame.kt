/*
 * Turns each game action into a request and hands it to GameWebSocketManager for sending. Every
 * method follows the same steps: it fills a per-command request builder from its arguments, wraps
 * the built request in a Hall.msgReq envelope whose cmd string names the command, and passes the
 * envelope, the matching JHMsgCmd constant and an optional callback to sendAsync. No method
 * returns a value, so any reply has to come through that callback. The only state held here is the
 * lazily created singleton. A few requests read the token, account or current user id from
 * UserConfig at the moment they are called.
 */
package com.fennenex.lib_ganghood.net.game

import com.calnevio.jh.Hall
import com.fennenex.lib_ganghood.UserConfig
import com.fennenex.lib_ganghood.ui.viewModel.SelectTargetViewModel

class NetApiGame private constructor() {
    /**
     * Most senders write a constant's name into the envelope's cmd field, so a constant's spelling
     * is the exact string sent. Renaming one, such as commonMonsterList or room_leave, changes
     * what goes on the wire for the command that uses it.
     */
    enum class JHMsgCmd {
        login,
        getconfig,
        changeinfo,
        setsect,
        setchatid,
        sectmainpage,
        buy,
        studyskill,
        skills,
        testaddres,
        upskill,
        itembag,
        equiplist,
        delitem,
        useequip,
        userseat,
        unequip,
        decomposeequip,
        resumeequipmaxhp,
        repairequip,
        useitem,
        resumeequipinfo,
        beginattack,
        fight,
        itemstrengthen,
        beattacked,
        round,
        canceltarget,
        useskill,
        auto,
        commonMonsterList,
        testgetrandomevent,
        randomeventmsg,
        selectrevtitem,
        prize,
        onhookrewardlist,
        getonhookreward,
        userseatreply,
        getuser,
        missionlist,
        godomission,
        missiongetreward,
        sysmsg,
        addbagitem,
        removebagitem,
        dead,
        respawn,
        currency,
        buffround,
        getmakeequipinfo,
        makeequip,
        moredecomposeequip,
        smithy,
        pharmacy,
        usergetcurmapcell,
        movescene,
        selectnpcinfo,
        selectnpcitem,
        opentask,
        acceptMission,
        npcDoMission,
        userownscenelist,
        resetcurscenecell,
        missionfinishevent,
        missioninfo,
        hookreward,
        jumpchatroom,
        battlebegin,
        battleend,
        realystart,
        getquickuser,
        upvote,
        titles,
        newtitle,
        allrepairequip,
        quicks,
        setquick,
        blockusers,
        cancelattack,
        beginbeattack,
        refreshcd,
        quickmission,
        npcblocktips,
        ranks,
        guidance,
        clickguidance,
        jumpto,
        room_enter,
        room_leave,
        room_action,
        room_update
    }
    companion object {
        /**
         * Stays null until the first call to getInstance or requireInstance creates the single
         * shared object.
         */
        private var instance: NetApiGame? = null
        /**
         * Uses double-checked creation: the outer null test skips locking once the instance
         * exists, and the inner test stops a second thread that was waiting on the lock from
         * building another object.
         */
        fun getInstance(): NetApiGame {
            if (instance == null) {
                // Locks on the companion object, so both accessor methods share one lock.
                synchronized(this) {
                    if (instance == null) { instance = NetApiGame() }
                }
            }

            // The elvis throw runs only if instance reads as null after the block above.
            return instance ?: throw RuntimeException("GameNetApi is null")
        }

        /**
         * The body matches getInstance line for line, so either accessor returns the same lazily
         * created object.
         */
        fun requireInstance(): NetApiGame {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) { instance = NetApiGame() }
                }
            }

            return instance ?: throw RuntimeException("GameNetApi is null")
        }
    }

    fun login(
        callBack: MsgResCallBack?
    ) {
        // Token and account are read from UserConfig when login is called, so they must be set
        // before this call for the request to carry them.
        val loginReq = Hall.loginReq.newBuilder()
        loginReq.token = UserConfig.token
        loginReq.accountId = UserConfig.account
        val reqBuilder = Hall.msgReq.newBuilder()
        // The literal here is the same text as JHMsgCmd.login.name, so it names the same command
        // as the constant passed to sendAsync.
        reqBuilder.cmd = "login"
        reqBuilder.login = loginReq.build()
        // The enum constant travels alongside the envelope, so the cmd string and the constant
        // both name login.
        GameWebSocketManager.getInstance().sendAsync(reqBuilder.build(), JHMsgCmd.login, callBack)
    }

    fun jumpTo(
        sceneId: Int,
        cellId: Int,
        callBack: MsgResCallBack?
    ) {
        // The builder's variable is named loginReq, but it is a jumptoReq carrying a scene id and
        // a cell id.
        val loginReq = Hall.jumptoReq.newBuilder()
        loginReq.sceneid = sceneId
        loginReq.cell = cellId
        val reqBuilder = Hall.msgReq.newBuilder()
        // Differs from movescene only in the command: both requests hold the same sceneid and cell
        // pair.
        reqBuilder.cmd = JHMsgCmd.jumpto.name
        reqBuilder.jumpto = loginReq.build()
        GameWebSocketManager.getInstance().sendAsync(reqBuilder.build(), JHMsgCmd.jumpto, callBack)
    }

    fun setSect(sectId: Int,
                callBack: MsgResCallBack? = null) {
        // The sect id is sent as given and is not checked here; the callback defaults to null, so
        // callers can send without waiting for a reply.
        val getConfigReq = Hall.setsectReq.newBuilder()
        getConfigReq.sectId = sectId
        val reqBuilder = Hall.msgReq.newBuilder()
        reqBuilder.cmd = "setsect"
        reqBuilder.setsect = getConfigReq.build()
        GameWebSocketManager.getInstance().sendAsync(reqBuilder.build(), JHMsgCmd.setsect, callBack)
    }

    fun changeInfo(name: String?, photo: String?, sex: Int = -1,
                   callBack: MsgResCallBack?) {
        val getQuickUserReq = Hall.changeinfoReq.newBuilder()
        // Each optional field is set only when it is supplied. For example, changeInfo(name =
        // "abc", photo = "", callBack = cb) sets only name, because the empty photo and the
        // default sex of -1 are skipped.
        if (!name.isNullOrEmpty()) getQuickUserReq.name = name
        // The photo argument fills the logo field of the request.
        if (!photo.isNullOrEmpty()) getQuickUserReq.logo = photo
        // A sex of -1 means no change, so any other value, including 0, is sent.
        if (sex != -1) getQuickUserReq.sex = sex
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.changeinfo.name
        msgBuilder.changeinfo = getQuickUserReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.changeinfo, callBack)
    }

    fun getSectConfig(callBack: MsgResCallBack?) {
        val getConfigReq = Hall.getconfigReq.newBuilder()
        // This method always requests the config named SectInfo; it has no way to ask for any
        // other config name.
        getConfigReq.cfgname = "SectInfo"
        val reqBuilder = Hall.msgReq.newBuilder()
        reqBuilder.cmd = "getconfig"
        reqBuilder.getconfig = getConfigReq.build()
        GameWebSocketManager.getInstance().sendAsync(reqBuilder.build(), JHMsgCmd.getconfig, callBack)
    }

    fun blockUsers(number: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.blockusersReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.blockusers.name
        msgBuilder.blockusers = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.blockusers, callBack)
    }

    fun setChatId(chatId: Long, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.setchatidReq.newBuilder()
        // Long.toInt keeps only the low 32 bits, so an id above Int.MAX_VALUE wraps; for example,
        // 4294967297L becomes 1.
        getQuickReq.chatid = chatId.toInt()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.setchatid.name
        msgBuilder.setchatid = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.setchatid, callBack)
    }

    fun pharmacy(callBack: MsgResCallBack?) {
        // This request has no fields, so the cmd string alone tells the server what is wanted.
        val getQuickReq = Hall.pharmacyReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.pharmacy.name
        msgBuilder.pharmacy = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.pharmacy, callBack)
    }

    fun missionGetReward(missionId: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.missiongetrewardReq.newBuilder()
        // The mission id goes into the missionid field, the same field that missionInfo and
        // godoMission fill.
        getQuickReq.missionid = missionId
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.missiongetreward.name
        msgBuilder.missiongetreward = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.missiongetreward, callBack)
    }

    fun commonMonsterList(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.commonMonsterListReq.newBuilder()
        // The id argument fills the userid field of the monster list request.
        getQuickReq.userid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.commonMonsterList.name
        msgBuilder.commonMonsterList = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.commonMonsterList, callBack)
    }

    fun selectNpcInfo(id: Int, type: String, callBack: MsgResCallBack?){
        val reqBuilder = Hall.selectnpcinfoReq.newBuilder()
        // The envelope builder is created before the request fields are set; the order does not
        // matter because nothing is frozen until build() is called.
        val msgBuilder = Hall.msgReq.newBuilder()
        reqBuilder.id = id
        reqBuilder.type = type
        msgBuilder.cmd = JHMsgCmd.selectnpcinfo.name
        msgBuilder.selectnpcinfo = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.selectnpcinfo, callBack)
    }

    fun selectNpcItem(id: Int, type: String, selectIndex: Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.selectnpcitemReq.newBuilder()
        reqBuilder.id = id
        // The selected option index goes into the field named seleConIndex; the NPC id and type
        // are the same ones passed to selectNpcInfo.
        reqBuilder.seleConIndex = selectIndex
        reqBuilder.type = type
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.selectnpcitem.name
        msgBuilder.selectnpcitem = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.selectnpcitem, callBack)
    }

    fun openTask(id: Int, callBack: MsgResCallBack?){
        val reqBuilder = Hall.opentaskReq.newBuilder()
        // The task id is sent without being checked.
        reqBuilder.id = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.opentask.name
        msgBuilder.opentask = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.opentask, callBack)
    }

    fun getQuickUser(id: Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.getquickuserReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        // The id fills the userId field of the getquickuser request.
        reqBuilder.userId = id
        msgBuilder.cmd = JHMsgCmd.getquickuser.name
        msgBuilder.getquickuser = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.getquickuser, callBack)
    }

    fun ranks(type: Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.ranksReq.newBuilder()
        // The ranking type is passed through unchanged as an Int.
        reqBuilder.type = type
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.ranks.name
        msgBuilder.ranks = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.ranks, callBack)
    }

    fun repairEquip(id: Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.repairequipReq.newBuilder()
        // Repairs one item by its id; allRepairEquip sends a list of ids under its own command.
        reqBuilder.itemid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.repairequip.name
        msgBuilder.repairequip = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.repairequip, callBack)
    }

    fun moreDecomposeEquip(ids: List<Int>, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.moredecomposeequipReq.newBuilder()
        // Ids are appended in list order. An empty list sends an empty itemlist, and duplicate ids
        // are sent as they are.
        for (id in ids) {
            reqBuilder.addItemlist(id)
        }
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.moredecomposeequip.name
        msgBuilder.moredecomposeequip = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.moredecomposeequip, callBack)
    }

    fun smithy(callBack: MsgResCallBack?) {
        // Like pharmacy, this is an empty request identified only by its command.
        val getQuickReq = Hall.smithyReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.smithy.name
        msgBuilder.smithy = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.smithy, callBack)
    }

    fun resumeEquipMaxHp(id: Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.resumeequipmaxhpReq.newBuilder()
        // Uses the same itemid field as resumeEquipInfo; only the command differs.
        reqBuilder.itemid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.resumeequipmaxhp.name
        msgBuilder.resumeequipmaxhp = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.resumeequipmaxhp, callBack)
    }



    fun realyStart(callBack: MsgResCallBack?) {
        // An empty request; it names the realystart command and carries no data.
        val reqBuilder = Hall.realystartReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.realystart.name
        msgBuilder.realystart = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.realystart, callBack)
    }

    fun delItem(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.delitemReq.newBuilder()
        // Deletes by item id; the request carries no count.
        getQuickReq.itemid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.delitem.name
        msgBuilder.delitem = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.delitem, callBack)
    }

    fun buy(id: Int, count: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.buyReq.newBuilder()
        // The count is passed into num without a range check, so zero or negative values reach the
        // server as they are.
        getQuickReq.itemId = id
        getQuickReq.num = count
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.buy.name
        msgBuilder.buy = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.buy, callBack)
    }

    fun roomLeave(callBack: MsgResCallBack?) {
        // The envelope field is named roomLeave while the cmd string is room_leave, because cmd
        // comes from the enum constant's name.
        val reqBuilder = Hall.room_leaveReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.room_leave.name
        msgBuilder.roomLeave = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.room_leave, callBack)
    }

    fun roomAction(action: Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.room_actionReq.newBuilder()
        // The action code is forwarded unchanged as an Int.
        reqBuilder.action = action
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.room_action.name
        msgBuilder.roomAction = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.room_action, callBack)
    }

    fun sectMainPage(chatId: Int, callBack: MsgResCallBack?) {
        val getConfigReq = Hall.sectmainpageReq.newBuilder()
        // The chat id here is an Int, while setChatId takes a Long and narrows it.
        getConfigReq.chatid = chatId
        val reqBuilder = Hall.msgReq.newBuilder()
        reqBuilder.cmd = "sectmainpage"
        reqBuilder.sectmainpage = getConfigReq.build()
        GameWebSocketManager.getInstance().sendAsync(reqBuilder.build(), JHMsgCmd.sectmainpage, callBack)
    }

    fun equipList(callBack: MsgResCallBack?) {
        val getQuickReq = Hall.equiplistReq.newBuilder()
        // When UserConfig has no current user, the userid falls back to 0 and the request is still
        // sent.
        getQuickReq.userid = UserConfig.getUser()?.id ?: 0
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.equiplist.name
        msgBuilder.equiplist = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.equiplist, callBack)
    }

    fun fight(entityId: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.fightReq.newBuilder()
        // The entity id of the fight target is sent as given.
        getQuickReq.entityId = entityId
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.fight.name
        msgBuilder.fight = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.fight, callBack)
    }

    fun getUser(callBack: MsgResCallBack?) {
        val getQuickReq = Hall.getuserReq.newBuilder()
        // Like equipList, this asks for the current user's data and sends id 0 when no user is
        // loaded.
        getQuickReq.id = UserConfig.getUser()?.id ?: 0
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.getuser.name
        msgBuilder.getuser = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.getuser, callBack)
    }

    fun cancelAttack(callBack: MsgResCallBack?) {
        // Takes no targets, unlike cancelTarget, which lists entity ids.
        val getQuickReq = Hall.cancelattackReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.cancelattack.name
        msgBuilder.cancelattack = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.cancelattack, callBack)
    }

    fun skills(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.skillsReq.newBuilder()
        // The caller supplies the user id, so this can ask for the skills of a user other than the
        // current one.
        getQuickReq.userid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.skills.name
        msgBuilder.skills = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.skills, callBack)
    }

    fun cancelTarget(ids: List<Int>, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.canceltargetReq.newBuilder()
        // Each id becomes one entry of the repeated entityIds field, kept in list order; an empty
        // list sends no ids.
        for (id in ids) {
            getQuickReq.addEntityIds(id)
        }
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.canceltarget.name
        msgBuilder.canceltarget = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.canceltarget, callBack)
    }

    fun userOwnSceneList(sceneId: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.userownscenelistReq.newBuilder()
        // The scene id is the only field of this request.
        getQuickReq.sceneid = sceneId
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.userownscenelist.name
        msgBuilder.userownscenelist = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.userownscenelist, callBack)
    }


    fun beginAttack(entities: List<SelectTargetViewModel.MemberInfo>, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.beginattackReq.newBuilder()
        // Each selected member becomes one TargetEntityItem, and targets are added in list order.
        for (entity in entities) {
            val targetEntityItem = Hall.TargetEntityItem.newBuilder()
            // Every target sends its uid converted with toInt as its id, whatever its role.
            targetEntityItem.id = entity.uid.toInt()
            // Only mob targets carry level, tid and extra; other role types send the id alone.
            if (entity.roleType == SelectTargetViewModel.RoleTypes.RT_Mob) {
                // If a mob has no monster data, level and tid fall back to -1 and extra to "". For
                // example, a mob with monster == null is sent with level -1, tid -1 and extra "".
                targetEntityItem.level = entity.monster?.lev ?: -1
                targetEntityItem.tid = entity.monster?.tid ?: -1
                targetEntityItem.extra = entity.monster?.otherData ?: ""
            }
            // addEntities takes the item builder itself, so each item is built as it is added to
            // the list.
            getQuickReq.addEntities(targetEntityItem)
        }
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.beginattack.name
        msgBuilder.beginattack = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.beginattack, callBack)
    }

    fun quickMission(callBack: MsgResCallBack?) {
        // Sent with no fields; the command name is the whole request.
        val getQuickReq = Hall.quickmissionReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.quickmission.name
        msgBuilder.quickmission = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.quickmission, callBack)
    }

    fun npcBlockTips(callBack: MsgResCallBack?) {
        // An empty request, like quickMission.
        val getQuickReq = Hall.npcblocktipsReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.npcblocktips.name
        msgBuilder.npcblocktips = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.npcblocktips, callBack)
    }

    fun quicks(callBack: MsgResCallBack?) {
        // Fetches the quick slots without parameters; setQuick writes one slot.
        val getQuickReq = Hall.quicksReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.quicks.name
        msgBuilder.quicks = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.quicks, callBack)
    }

    fun setQuick(index: Int, type: Int, id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.setquickReq.newBuilder()
        // Writes one slot: index picks the slot, and type and id pick what goes in it. All three
        // are sent without range checks.
        getQuickReq.index = index
        getQuickReq.type = type
        getQuickReq.id = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.setquick.name
        msgBuilder.setquick = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.setquick, callBack)
    }



    fun allRepairEquip(ids: List<Int>, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.allrepairequipReq.newBuilder()
        // Same list-filling loop as moreDecomposeEquip: ids are kept in order, and an empty list
        // sends an empty itemlist.
        for (id in ids) {
            reqBuilder.addItemlist(id)
        }
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.allrepairequip.name
        msgBuilder.allrepairequip = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.allrepairequip, callBack)
    }

    fun selectRevtItem(id: Int, selectIndex: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.selectrevtitemReq.newBuilder()
        getQuickReq.id = id
        // The option index goes into selectindex next to the event id; it is not checked against
        // any option count here.
        getQuickReq.selectindex = selectIndex
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.selectrevtitem.name
        msgBuilder.selectrevtitem = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.selectrevtitem, callBack)
    }

    fun getOnhookReward(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.getonhookrewardReq.newBuilder()
        // The caller passes the user id instead of it being read from UserConfig as it is in
        // itemBag.
        getQuickReq.userid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.getonhookreward.name
        msgBuilder.getonhookreward = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.getonhookreward, callBack)
    }

    fun onhookRewardList(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.onhookrewardlistReq.newBuilder()
        // Uses the same userid field as getOnhookReward; the two requests differ only in their
        // command.
        getQuickReq.userid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.onhookrewardlist.name
        msgBuilder.onhookrewardlist = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.onhookrewardlist, callBack)
    }

    fun missionList(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.missionlistReq.newBuilder()
        // Mission lists are fetched for the user id the caller passes.
        getQuickReq.userid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.missionlist.name
        msgBuilder.missionlist = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.missionlist, callBack)
    }

    fun missionInfo(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.missioninfoReq.newBuilder()
        // The id argument fills missionid here, while acceptMission and npcDoMission use a field
        // named id.
        getQuickReq.missionid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.missioninfo.name
        msgBuilder.missioninfo = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.missioninfo, callBack)
    }

    fun useEquip(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.useequipReq.newBuilder()
        // Equips by item id, while unequip removes by seat number.
        getQuickReq.itemid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.useequip.name
        msgBuilder.useequip = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.useequip, callBack)
    }

    //花掉技能（天赋点）
    fun upSkill(id: Int, callBack: MsgResCallBack?) {
        // studySkill and useSkill fill the same skillId field; the three requests differ only in
        // the command name.
        val getQuickReq = Hall.upskillReq.newBuilder()
        getQuickReq.skillId = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.upskill.name
        msgBuilder.upskill = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.upskill, callBack)
    }

    fun upVote(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.upvoteReq.newBuilder()
        // The target user's id goes into the userId field.
        getQuickReq.userId = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.upvote.name
        msgBuilder.upvote = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.upvote, callBack)
    }

    fun studySkill(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.studyskillReq.newBuilder()
        // Same request shape as upSkill; only the cmd sent differs.
        getQuickReq.skillId = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.studyskill.name
        msgBuilder.studyskill = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.studyskill, callBack)
    }

    fun useSkill(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.useskillReq.newBuilder()
        // Uses a skill by its id; the target is not part of this request.
        getQuickReq.skillId = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.useskill.name
        msgBuilder.useskill = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.useskill, callBack)
    }

    fun useItem(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.useitemReq.newBuilder()
        // The item id field here is itemId in camel case, while the equipment requests use itemid.
        getQuickReq.itemId = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.useitem.name
        msgBuilder.useitem = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.useitem, callBack)
    }

    fun unequip(seat: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.unequipReq.newBuilder()
        // The seat is the equipment slot, so no item id is needed.
        getQuickReq.seat = seat
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.unequip.name
        msgBuilder.unequip = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.unequip, callBack)
    }

    fun acceptMission(id: Int, npcId: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.acceptMissionReq.newBuilder()
        // Carries both the mission id and the NPC currently being talked to, as curnpc.
        getQuickReq.id = id
        getQuickReq.curnpc = npcId
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.acceptMission.name
        msgBuilder.acceptMission = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.acceptMission, callBack)
    }

    fun npcDoMission(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.npcDoMissionReq.newBuilder()
        // Only the id field is sent; no NPC is named, unlike acceptMission.
        getQuickReq.id = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.npcDoMission.name
        msgBuilder.npcDoMission = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.npcDoMission, callBack)
    }

    fun godoMission(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.godomissionReq.newBuilder()
        // Fills missionid, like missionInfo and missionGetReward.
        getQuickReq.missionid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.godomission.name
        msgBuilder.godomission = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.godomission, callBack)
    }


    fun userSeat(userid: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.userseatReq.newBuilder()
        // The caller picks whose equipped seats to ask for by user id.
        getQuickReq.userid = userid
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.userseat.name
        msgBuilder.userseat = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.userseat, callBack)
    }

    fun itemStrengthen(id: Int, callBack: MsgResCallBack?) {
        val getQuickReq = Hall.itemstrengthenReq.newBuilder()
        // Strengthens one item, identified by its id.
        getQuickReq.itemid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.itemstrengthen.name
        msgBuilder.itemstrengthen = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.itemstrengthen, callBack)
    }

    fun itemBag(callBack: MsgResCallBack?) {
        val getQuickReq = Hall.itembagReq.newBuilder()
        // Reads the current user's id and falls back to 0 when there is none, as equipList and
        // getUser do.
        getQuickReq.userid = UserConfig.getUser()?.id ?: 0
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.itembag.name
        msgBuilder.itembag = getQuickReq.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.itembag, callBack)
    }

    fun makeEquip(equipType: Int, equipLevel: Int, isWhite: Boolean, isGreen: Boolean,
                  isBlue: Boolean, isPur: Boolean, isOra: Boolean, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.makeequipReq.newBuilder()
        // Type and level are the same pair sent by getMakeEquipInfo; the five quality flags below
        // are copied straight from the Boolean arguments.
        reqBuilder.equiptype = equipType
        reqBuilder.equiplev = equipLevel
        reqBuilder.selectWhite= isWhite
        reqBuilder.selectGreen = isGreen
        reqBuilder.selectBlue = isBlue
        reqBuilder.selectPur = isPur
        reqBuilder.selectOra = isOra
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.makeequip.name
        msgBuilder.makeequip = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.makeequip, callBack)
    }

    fun getMakeEquipInfo(equipType: Int, equipLevel: Int, callBack: MsgResCallBack?) {
        // Sends only type and level, without the quality flags that makeEquip adds.
        val reqBuilder = Hall.getmakeequipinfoReq.newBuilder()
        reqBuilder.equiptype = equipType
        reqBuilder.equiplev = equipLevel
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.getmakeequipinfo.name
        msgBuilder.getmakeequipinfo = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.getmakeequipinfo, callBack)
    }

    // 设置自动战斗
    fun setAuto(isAuto:Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.autoReq.newBuilder()
        // The Int is sent as is; this method does not limit it to any set of values.
        reqBuilder.auto = isAuto
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.auto.name
        msgBuilder.auto = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.auto, callBack)
    }

    fun titles(callBack: MsgResCallBack?) {
        // An empty request that asks for the title list.
        val reqBuilder = Hall.titlesReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.titles.name
        msgBuilder.titles = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.titles, callBack)
    }

    fun newTitle(titleId: Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.newtitleReq.newBuilder()
        // Sends the chosen title id with no other field.
        reqBuilder.titleId = titleId
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.newtitle.name
        msgBuilder.newtitle = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.newtitle, callBack)
    }

    fun clickGuidance(id: Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.clickguidanceReq.newBuilder()
        // The guidance id is forwarded as the only field.
        reqBuilder.id = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.clickguidance.name
        msgBuilder.clickguidance = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.clickguidance, callBack)
    }

    fun resumeEquipInfo(id:Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.resumeequipinfoReq.newBuilder()
        // Same itemid field as resumeEquipMaxHp under a different command.
        reqBuilder.itemid = id
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.resumeequipinfo.name
        msgBuilder.resumeequipinfo = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.resumeequipinfo, callBack)
    }

    fun decomposeEquip(itemId:Int, callBack: MsgResCallBack?) {
        val reqBuilder = Hall.decomposeequipReq.newBuilder()
        // Breaks down a single item; moreDecomposeEquip handles a list of ids.
        reqBuilder.itemid = itemId
        val msgBuilder = Hall.msgReq.newBuilder()
        msgBuilder.cmd = JHMsgCmd.decomposeequip.name
        msgBuilder.decomposeequip = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.decomposeequip, callBack)
    }

    // cellId：场景中格子的id
    fun movescene(sceneId:Int, cellId:Int, callBack: MsgResCallBack?) {
        // The scene and cell fields match jumpTo's request; only the command differs.
        val reqBuilder = Hall.movesceneReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        reqBuilder.sceneid = sceneId
        reqBuilder.cell = cellId
        msgBuilder.cmd = JHMsgCmd.movescene.name
        msgBuilder.movescene = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.movescene, callBack)
    }

    fun userGetCurMapCell(sceneId:Int, callBack: MsgResCallBack?) {
        // Only the scene id is sent; the reply, if any, comes through the callback.
        val reqBuilder = Hall.usergetcurmapcellReq.newBuilder()
        val msgBuilder = Hall.msgReq.newBuilder()
        reqBuilder.sceneid = sceneId
        msgBuilder.cmd = JHMsgCmd.usergetcurmapcell.name
        msgBuilder.usergetcurmapcell = reqBuilder.build()
        GameWebSocketManager.getInstance().sendAsync(msgBuilder.build(), JHMsgCmd.usergetcurmapcell, callBack)
    }
}
