/*
 * Holds the app's emoji tables: fixed maps from text keys to mipmap resource ids, plus one shared
 * list of Emotion entries that lookups read. Callers fill the shared list by calling
 * loadDefaultsAsync. That runs on a background executor, builds a fresh list from the built-in
 * bracketed keys, and posts one main-thread block that clears and refills the shared list and sets
 * the key-length fields. Until that block runs, the list is empty, findEmotion returns null and
 * both lengths are 0. The pic and lovely maps are separate lazy tables that become new Emotion
 * arrays on each request and never touch the shared list.
 */
package com.dorlarix.basic.emotion

import android.os.Handler
import android.os.Looper
import android.util.SparseIntArray
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.dorlarix.basic.R
import java.io.IOException
import kotlin.LazyThreadSafetyMode

/**
 * A Kotlin object, so there is one instance, created on first access. The defaultEmotions map is
 * built eagerly at that point, while the other tables wait for their first read.
 */
object EmotionData {

    /** This object, for callers that write `EmotionData.instance` (Java: `EmotionData.getInstance()`). */
    @JvmStatic
    val instance: EmotionData get() = this
    /**
     * This returns the same list instance that loadDefaultEmotions refills in place, not a copy.
     * It stays empty until a load from loadDefaultsAsync has been published on the main thread.
     */
    val emotionList: ArrayList<Emotion>
        get() = sortedEmotions
    /**
     * Length in characters of the longest default key, brackets included. It is written only
     * inside the block posted by loadDefaultEmotions, so it stays 0 until the first load is
     * published. With the current table it becomes 13, for example from "[anthomaniac]".
     */
    var maxKeyLength: Int = 0
        private set
    /**
     * Set to the same value as maxKeyLength in the same posted block, so the two fields always
     * hold equal values after a load.
     */
    var emotionKeyLength: Int = 0
        private set

    /** [maxKeyLength] under the name other callers use. */
    fun getMaxTagLength(): Int = maxKeyLength

    /**
     * Built on first read only. Being a LinkedHashMap, it keeps insertion order, so
     * picEmotionArray lists "cb" before "bz".
     */
    val picEmotionMap: LinkedHashMap<String, Int> by lazy {
        val map = LinkedHashMap<String, Int>()

        map["cb"] = R.mipmap.ico_cb
        map["bz"] = R.mipmap.ico_bz
        map
    }

    /**
     * Lazily built, insertion-ordered table. Its order is the order of the array that
     * lovelyEmotionArray returns.
     */
    val lovelyEmotionMap: LinkedHashMap<String, Int> by lazy {
        linkedMapOf(
            "bat_green" to R.mipmap.bat_green,
            "bat_budd" to R.mipmap.bat_budd,
            "bat_cute" to R.mipmap.bat_cute,
            "bat_ellip" to R.mipmap.bat_ellip,
            "bat_yes" to R.mipmap.bat_yes,
            "bat_love" to R.mipmap.bat_love,
            "bat_look" to R.mipmap.bat_look,
            "bat_moto" to R.mipmap.bat_moto,
            "bat_cold" to R.mipmap.bat_cold,
            "bat_work" to R.mipmap.bat_work,
            "bat_sick" to R.mipmap.bat_sick,
            "bat_thx" to R.mipmap.bat_thx,
            "bat_good" to R.mipmap.bat_good,
            "bat_cry" to R.mipmap.bat_cry,
            "bat_night" to R.mipmap.bat_night,
            "bat_face" to R.mipmap.bat_face,
            "bat_hb" to R.mipmap.bat_hb,
            "bat_mt" to R.mipmap.bat_mt,
            "bat_hi" to R.mipmap.bat_hi,
            "bat_sendlove" to R.mipmap.bat_sendlove,
            "bat_sad" to R.mipmap.bat_sad,
            "bat_unhappy" to R.mipmap.bat_unhappy,
            "bat_xinlei" to R.mipmap.bat_xinlei,
            "bat_eat" to R.mipmap.bat_eat,
            "bat_fat" to R.mipmap.bat_fat,
            "bat_richman" to R.mipmap.bat_richman,
            "bat_ok" to R.mipmap.bat_ok,
            "bat_cruel" to R.mipmap.bat_cruel,
            "bat_sleep" to R.mipmap.bat_sleep,
            "bat_angry" to R.mipmap.bat_angry,
            "bat_versailles" to R.mipmap.bat_versailles,
            "bat_shock" to R.mipmap.bat_shock,
            "bat_o" to R.mipmap.bat_o,
            "bat_lightning" to R.mipmap.bat_lightning,
            "bat_2021" to R.mipmap.bat_2022,
            "bat_eatalone" to R.mipmap.bat_eatalone,
            "bat_no" to R.mipmap.bat_no,
            "bat_wish" to R.mipmap.bat_wish,
            "bat_workman" to R.mipmap.bat_workman
        )
    }

    /**
     * Builds a new array on every call, one Emotion per map entry in map order, passing the
     * resource id first and the key second. Changing the array does not change the map.
     */
    fun lovelyEmotionArray(): Array<Emotion> {
        val map = lovelyEmotionMap
        // map on a Map yields a List in entry order; toTypedArray then copies it into an Array of
        // the same length.
        return map.map { Emotion(it.value, it.key) }.toTypedArray()
    }

    /**
     * Same conversion as lovelyEmotionArray, over picEmotionMap: a fresh two-element array in
     * "cb", "bz" order.
     */
    fun picEmotionArray(): Array<Emotion> {
        val map = picEmotionMap
        return map.map { Emotion(it.value, it.key) }.toTypedArray()
    }

    val emoticonMap: SparseIntArray by lazy {
        val sp = SparseIntArray()


        return@lazy sp
    }

    val softBanksMap: SparseIntArray by lazy {
        val sp = SparseIntArray()
        return@lazy sp
    }

    // Built-in emotions used when no emotion config is available
    private val defaultEmotions: LinkedHashMap<String, Int> = linkedMapOf(
        "[amaze]" to R.mipmap.amaze,
        "[boring]" to R.mipmap.boring,
        "[cold]" to R.mipmap.cold,
        "[daze]" to R.mipmap.daze,
        "[emo]" to R.mipmap.emo,
        "[evil]" to R.mipmap.evil,
        "[excited]" to R.mipmap.excited,
        "[explore]" to R.mipmap.explore,
        "[fever]" to R.mipmap.fever,
        "[frozen]" to R.mipmap.frozen,
        "[fury]" to R.mipmap.fury,
        "[goofy]" to R.mipmap.goofy,
        "[gossip]" to R.mipmap.gossip,
        "[grieved]" to R.mipmap.grieved,
        "[grin]" to R.mipmap.grin,
        "[guileless]" to R.mipmap.guileless,
        "[hot]" to R.mipmap.hot,
        "[kissb]" to R.mipmap.kissb,
        "[naughty]" to R.mipmap.naughty,
        "[ninja]" to R.mipmap.ninja,
        "[photo]" to R.mipmap.photo,
        "[rainbow2]" to R.mipmap.rainbowp,
        "[salute]" to R.mipmap.salute,
        "[satyr1]" to R.mipmap.satyr1,
        "[sayhi]" to R.mipmap.sayhi,
        "[scholar]" to R.mipmap.scholar,
        "[shh]" to R.mipmap.shh,
        "[sick]" to R.mipmap.sick,
        "[silence]" to R.mipmap.silence,
        "[slap]" to R.mipmap.slap,
        "[stone]" to R.mipmap.stone,
        "[support]" to R.mipmap.support,
        "[suspi]" to R.mipmap.suspi,
        "[swearing]" to R.mipmap.swearing,
        "[unhappy]" to R.mipmap.unhappy,
        "[yummy]" to R.mipmap.yummy,
        "[embraces]" to R.mipmap.embraces,
        "[borings]" to R.mipmap.borings,
        "[awesomes]" to R.mipmap.awesomes,
        "[peek]" to R.mipmap.peek,
        "[sighs]" to R.mipmap.sighs,
        "[hurts]" to R.mipmap.hurts,
        "[brokens]" to R.mipmap.brokens,
        "[beware]" to R.mipmap.beware,
        "[eagerness]" to R.mipmap.eagerness,
        "[laters]" to R.mipmap.laters,
        "[lbow]" to R.mipmap.lbow,
        "[rbow]" to R.mipmap.rbow,
        "[yells]" to R.mipmap.yells,
        "[yyds]" to R.mipmap.yyds,
        "[nosebleeds]" to R.mipmap.nosebleeds,
        "[uhhuh]" to R.mipmap.uhhuh,
        "[rucksack]" to R.mipmap.rucksack,
        "[elegant]" to R.mipmap.elegant,
        "[euler]" to R.mipmap.euler,
        "[ugh]" to R.mipmap.ugh,
        "[mischievous]" to R.mipmap.mischievous,
        "[cute]" to R.mipmap.cute,
        "[pouting]" to R.mipmap.pouting,
        "[anthomaniac]" to R.mipmap.anthomaniac,
        "[anthomaniac]" to R.mipmap.anthomaniac,
        "[toosmile]" to R.mipmap.toosmile,
        "[snicker]" to R.mipmap.snicker,
        "[cryface]" to R.mipmap.cryface,
        "[laugh]" to R.mipmap.laugh,
        "[wipesweat]" to R.mipmap.wipesweat,
        "[anecdote]" to R.mipmap.anecdote,
        "[smirk]" to R.mipmap.smirk,
        "[sneer]" to R.mipmap.sneer,
        "[playful]" to R.mipmap.playful,
        "[extongue]" to R.mipmap.extongue,
        "[muah]" to R.mipmap.muah,
        "[stirkiss]" to R.mipmap.stirkiss,
        "[clap]" to R.mipmap.clap,
        "[bye]" to R.mipmap.bye,
        "[arrogant]" to R.mipmap.arrogant,
        "[ignore]" to R.mipmap.ignore,
        "[shy]" to R.mipmap.shy,
        "[appal]" to R.mipmap.appal,
        "[boggle]" to R.mipmap.boggle,
        "[think]" to R.mipmap.think,
        "[shush]" to R.mipmap.shush,
        "[squint]" to R.mipmap.squint,
        "[nomention]" to R.mipmap.nomention,
        "[caress]" to R.mipmap.caress,
        "[socials]" to R.mipmap.society,
        "[despise]" to R.mipmap.despise,
        "[weep]" to R.mipmap.weep,
        "[poor]" to R.mipmap.poor,
        "[proud]" to R.mipmap.proud,
        "[yawn]" to R.mipmap.yawn,
        "[unnose]" to R.mipmap.unnose,
        "[willcry]" to R.mipmap.willcry,
        "[pity]" to R.mipmap.pity,
        "[sleepy]" to R.mipmap.sleepy,
        "[taste]" to R.mipmap.taste,
        "[tears]" to R.mipmap.tears,
        "[shutup]" to R.mipmap.shutup,
        "[abash]" to R.mipmap.abash,
        "[giggle]" to R.mipmap.giggle,
        "[doubt]" to R.mipmap.doubt,
        "[gosh]" to R.mipmap.gosh,
        "[curse]" to R.mipmap.curse,
        "[crazy]" to R.mipmap.crazy,
        "[leftcroon]" to R.mipmap.leftcroon,
        "[rightcroon]" to R.mipmap.rightcroon,
        "[witty]" to R.mipmap.witty,
        "[hiphop]" to R.mipmap.hiphop,
        "[oye]" to R.mipmap.oye,
        "[soldier]" to R.mipmap.soldier,
        "[emmm]" to R.mipmap.emmm,
        "[strive]" to R.mipmap.strive,
        "[embrace]" to R.mipmap.embrace,
        "[greeds]" to R.mipmap.greeds,
        "[satyr]" to R.mipmap.satyr,
        "[spit]" to R.mipmap.spit,
        "[n95]" to R.mipmap.n95,
        "[labium]" to R.mipmap.labium,
        "[sleep]" to R.mipmap.sleep,
        "[cool]" to R.mipmap.cool,
        "[dog]" to R.mipmap.dog,
        "[addfriend]" to R.mipmap.addfriend,
        "[addfollow]" to R.mipmap.addfollow,
        "[pitiful]" to R.mipmap.pitiful,
        "[celebrate]" to R.mipmap.celebrate,
        "[redface]" to R.mipmap.redface,
        "[mad]" to R.mipmap.mad,
        "[decline]" to R.mipmap.decline,
        "[vomit]" to R.mipmap.vomit,
        "[thanheart]" to R.mipmap.thanheart,
        "[sun]" to R.mipmap.sun,
        "[lol]" to R.mipmap.lol,
        "[pig]" to R.mipmap.pig,
        "[comeon]" to R.mipmap.comeon,
        "[biceps]" to R.mipmap.biceps,
        "[yay]" to R.mipmap.yay,
        "[come]" to R.mipmap.come,
        "[thank]" to R.mipmap.thank,
        "[ok]" to R.mipmap.ok,
        "[nice]" to R.mipmap.nice,
        "[like]" to R.mipmap.like,
        "[weak]" to R.mipmap.weak,
        "[left]" to R.mipmap.left,
        "[right]" to R.mipmap.right,
        "[upper]" to R.mipmap.upper,
        "[under]" to R.mipmap.under,
        "[handshake]" to R.mipmap.handshake,
        "[plaudit]" to R.mipmap.plaudit,
        "[grateful]" to R.mipmap.grateful,
        "[fries]" to R.mipmap.fries,
        "[ghost]" to R.mipmap.ghost,
        "[earth]" to R.mipmap.earth,
        "[eggplant]" to R.mipmap.eggplant,
        "[feces]" to R.mipmap.feces,
        "[hotbeast]" to R.mipmap.hotbeast,
        "[rose]" to R.mipmap.rose,
        "[wither]" to R.mipmap.wither,
        "[666]" to R.mipmap.emotion_666,
        "[rainbow]" to R.mipmap.rainbow,
        "[cake]" to R.mipmap.cake,
        "[v5]" to R.mipmap.v5,
        "[footprint]" to R.mipmap.footprint,
        "[banana]" to R.mipmap.banana,
        "[heart]" to R.mipmap.heart,
        "[bat]" to R.mipmap.bat,
        "[dota2]" to R.mipmap.dota2,
        "[100]" to R.mipmap.emotion_100,
        "[kiss]" to R.mipmap.kiss,
        "[r18]" to R.mipmap.r18,
        "[hot]" to R.mipmap.hot,
        "[information]" to R.mipmap.information,
        "[skeleton]" to R.mipmap.skeleton,
        "[egg]" to R.mipmap.egg,
        "[lips]" to R.mipmap.lips,
        "[watermelon]" to R.mipmap.watermelon,
        "[redbag]" to R.mipmap.redbag,
        "[cucumber]" to R.mipmap.cucumber,
        "[kiknife]" to R.mipmap.kiknife,
        "[gift]" to R.mipmap.gift,
        "[eye]" to R.mipmap.eye,
        "[star]" to R.mipmap.star,
        "[bomb]" to R.mipmap.bomb,
        "[heartbreak]" to R.mipmap.heartbreak,
        "[boms]" to R.mipmap.boms,
        "[moon]" to R.mipmap.moon,
        "[awesome]" to R.mipmap.awesome,
        "[camping]" to R.mipmap.camping,
        "[cheer]" to R.mipmap.cheer,
        "[cherry]" to R.mipmap.cherry,
        "[chicken]" to R.mipmap.chicken,
        "[clover]" to R.mipmap.clover,
        "[soap]" to R.mipmap.soap,
        "[lemon]" to R.mipmap.lemon,
        "[lightning]" to R.mipmap.lightning,
        "[note]" to R.mipmap.note,
        "[poo]" to R.mipmap.poo,
        "[icecream]" to R.mipmap.icecream,
        "[firecracker]" to R.mipmap.firecracker,
        "[flower]" to R.mipmap.flower,
        "[hamburger]" to R.mipmap.hamburger,
        "[abit]" to R.mipmap.ebg_198,
        "[smug]" to R.mipmap.ebg_199,
        "[abnormal]" to R.mipmap.ebg_200,
        "[stunned]" to R.mipmap.ebg_201,
        "[proposal]" to R.mipmap.ebg_202
    )

    /**
     * SYNCHRONIZED guards only the one-time creation of this list. The clear() and addAll() calls in
     * loadDefaultEmotions run later on the main thread without holding that lock.
     */
    private val sortedEmotions: ArrayList<Emotion> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Starts empty. The only writes shown are the clear() and addAll() inside the block that
        // loadDefaultEmotions posts.
        ArrayList<Emotion>()
    }

    /**
     * Linear scan of the shared list in load order. It returns the first emotion whose name equals
     * key exactly, so a caller must pass the bracketed form such as "[grin]", not "grin". It
     * returns null for no match, and also before any load has been published.
     */
    fun findEmotion(key: String): Emotion? {
        for (emotion in sortedEmotions) {
            // Plain string equality: case and brackets must match.
            if (emotion.name == key) {
                return emotion
            }
        }
        return null
    }

    /**
     * Runs on the executor thread started by loadDefaultsAsync. If the first attempt throws an
     * IOException, the load runs once more with no catch around it. Any other exception leaves
     * this method and the task.
     */
    private fun loadDefaultsSafely() {
        try {
            loadDefaultEmotions()
        } catch (e: IOException) {
            loadDefaultEmotions()
        }
    }

    /**
     * Builds the complete list off the main thread and hands it over in one posted block. Calling
     * it several times posts several blocks; each one replaces the list entirely rather than
     * adding to it.
     */
    private fun loadDefaultEmotions() {
        // The entries are collected apart; the shared list is cleared and refilled below, so
        // repeated loads replace it instead of appending a second copy of every entry.
        val loaded = ArrayList<Emotion>()
        // Running maximum of key lengths. For example, starting at 0, "[amaze]" raises it to 7,
        // and it ends at 13 once a 13-character key such as "[anthomaniac]" is seen.
        var maxLength = 0
        var minLength = 0
        // This error line is logged on every load, because no other path is taken here.
        LogUtil.logError("==> Emotion json null or empty. using default config.")
        val defaultEmotions = defaultEmotions
        // Iterates in insertion order. A key written twice in the table ("[anthomaniac]", "[hot]")
        // yields one entry, because the map holds one value per key and keeps the key's first
        // position.
        for ((key, value) in defaultEmotions) {
            // The resource id is passed first and the key second, the same argument order the
            // array builders use.
            loaded.add(Emotion(value, key))
            maxLength = Math.max(maxLength, key.length)
            minLength = if (minLength == 0) key.length else Math.min(minLength, key.length)
        }
        // The list and both lengths are published together on the main thread, where readers
        // iterate the list.
        val finalMaxLength = maxLength
        // A new Handler on the main Looper each time. Blocks posted from successive loads run on
        // the main thread in the order they were posted.
        Handler(Looper.getMainLooper()).post {
            // clear() and addAll() run inside one main-thread message, so code on the main thread
            // sees either the old full list or the new full list, never a half-filled one.
            sortedEmotions.clear()
            sortedEmotions.addAll(loaded)
            // The lengths are assigned after the list is filled, in the same block, so main-thread
            // code that reads both sees values from the same load.
            maxKeyLength = finalMaxLength
            emotionKeyLength = finalMaxLength
        }
    }

    /**
     * This returns at once, and the load happens on the unbounded executor. Each call then clears
     * and refills the shared list in one step on the main thread.
     */
    fun loadDefaultsAsync() {
        // execute() only queues the task and returns, so the caller never waits for the load or
        // the main-thread post.
        AsyncTaskExecutors.getUnboundedExecutor().execute(Runnable {
            loadDefaultsSafely()
        })
    }

    /**
     * Orders by the int field alone. Two entries with equal int but different key compare as 0,
     * while the data-class equals also compares key. A sort therefore leaves such entries in their
     * existing relative order only if the sort is stable, as Collections.sort is.
     */
    data class EmotionIndex(val int: Int, val key: String) : Comparable<EmotionIndex> {

        override fun compareTo(other: EmotionIndex): Int {
            return int.compareTo(other.int)
        }
    }

    /**
     * Wraps one mutable list of EmotionIndex values. The data-class equals and hashCode compare
     * that list's contents, so adding to the list after it is used as a map key changes its hash.
     */
    data class EmotionArray(
        val emotions: ArrayList<EmotionIndex>
    )


}
