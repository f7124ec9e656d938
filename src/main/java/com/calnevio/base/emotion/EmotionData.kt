/*
 * Holds the app's emoticon tables, which map bracketed text codes or plain names to mipmap
 * drawable resource IDs, and exposes them as maps and as Emotion lists or arrays. Until
 * loadDefaultsAsync has run, emotions returns a lazily built sorted list. loadDefaultsAsync runs
 * loadDefaults on a background executor, which builds a new list from the matchers table, records
 * the shortest and longest code lengths and publishes the list through a volatile field.
 * findEmotion scans whichever list emotions returns at that moment, while the other lazy tables
 * are built on first access and then kept.
 */
package com.calnevio.base.emotion

import android.util.SparseIntArray
import com.calnevio.base.R
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * As a Kotlin object this is a single instance per class loader, so every table and the published
 * list are state shared by all callers.
 */
object EmotionData {

    /** The object itself, for callers that write EmotionData.instance. */
    @JvmField
    val instance: EmotionData = this
    /**
     * Length in characters of the longest matchers key. It stays 0 until loadDefaults has
     * finished, then becomes 13 for the table shown, for example from "[provocative]".
     */
    var maxKeyLength: Int = 0
        private set
    /**
     * Shortest matchers key length. It is also 0 until loadDefaults runs, then 4 for the table
     * shown, from "[ok]" and "[v5]".
     */
    var minKeyLength: Int = 0
        private set

    // Built-in text codes and their image resources, used when no json config is loaded
    private val matchers = linkedMapOf(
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
        "[mischievous]" to R.mipmap.mischievous_,
        "[cute]" to R.mipmap.cute,
        "[pouting]" to R.mipmap.pouting,
        "[anthomaniac]" to R.mipmap.anthomaniac,
        "[toosmile]" to R.mipmap.toosmile,
        "[snicker]" to R.mipmap.snicker,
        "[cryface]" to R.mipmap.cryface,
        "[laugh]" to R.mipmap.laugh,
        "[wipesweat]" to R.mipmap.wipesweat,
        "[anecdote]" to R.mipmap.anecdote,
        "[smirk]" to R.mipmap.smirk,
        "[thank]" to R.mipmap.thank,
        "[ok]" to R.mipmap.ok,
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
        "[boreder]" to R.mipmap.boreder,
        "[dog]" to R.mipmap.dog,
        "[feces]" to R.mipmap.feces,
        "[addfriend]" to R.mipmap.addfriend,
        "[silly]" to R.mipmap.silly,
        "[addfollow]" to R.mipmap.addfollow,
        "[pitiful]" to R.mipmap.pitiful,
        "[redface]" to R.mipmap.redface,
        "[mad]" to R.mipmap.mad,
        "[anger]" to R.mipmap.anger,
        "[decline]" to R.mipmap.decline,
        "[vomit]" to R.mipmap.vomit,
        "[sun]" to R.mipmap.sun,
        "[lol]" to R.mipmap.lol,
        "[pig]" to R.mipmap.pig,
        "[thanheart]" to R.mipmap.thanheart,
        "[nice]" to R.mipmap.nice,
        "[comeon]" to R.mipmap.comeon,
        "[biceps]" to R.mipmap.biceps,
        "[yay]" to R.mipmap.yay,
        "[come]" to R.mipmap.come,
        "[like]" to R.mipmap.like,
        "[weak]" to R.mipmap.weak,
        "[left]" to R.mipmap.left,
        "[right]" to R.mipmap.right,
        "[upper]" to R.mipmap.upper,
        "[under]" to R.mipmap.under,
        "[handshake]" to R.mipmap.handshake,
        "[plaudit]" to R.mipmap.plaudit,
        "[grateful]" to R.mipmap.grateful,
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
        "[hot]" to R.mipmap.fire,
        "[information]" to R.mipmap.information,
        "[skeleton]" to R.mipmap.skeleton,
        "[egg]" to R.mipmap.egg,
        "[lips]" to R.mipmap.lips,
        "[watermelon]" to R.mipmap.watermelon,
        "[redbag]" to R.mipmap.redbag,
        "[cucumber]" to R.mipmap.cucumber,
        "[kiknife]" to R.mipmap.kiknife,
        "[gift]" to R.mipmap.gift,
        "[celebrate]" to R.mipmap.celebrate,
        "[eye]" to R.mipmap.eye,
        "[star]" to R.mipmap.star,
        "[bomb]" to R.mipmap.bomb,
        "[heartbreak]" to R.mipmap.heartbreak,
        "[boms]" to R.mipmap.boms,
        "[moon]" to R.mipmap.moon,
        "[awesome]" to R.mipmap.awesome,
        "[embraces]" to R.mipmap.embraces,
        "[borings]" to R.mipmap.borings,
        "[awesomes]" to R.mipmap.awesomes,
        "[peek]" to R.mipmap.peek,
        "[sighs]" to R.mipmap.sighs,
        "[hurts]" to R.mipmap.hurts,
        "[brokens]" to R.mipmap.brokens,
        "[beware]" to R.mipmap.beware,
        "[eagerness]" to R.mipmap.eagerness,
        "[provocative]" to R.mipmap.provocative
    )

    /**
     * Built by PicEmotionMapProvider on first read, under the default synchronized lazy mode, and
     * the same map instance is returned on every later access.
     */
    val picEmotion: LinkedHashMap<String, Int> by lazy {
        buildPicEmotionMap()
    }

    /**
     * Unlike matchers, keys here are plain names without brackets. The insertion order of this
     * literal is the order that emoticonArray produces.
     */
    val lovelyEmotion: LinkedHashMap<String, Int> by lazy {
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
     * The map is created on first access and the same mutable instance is returned every time, so
     * anything put into it is seen by every caller.
     */
    val emoticonMap: SparseIntArray by lazy {
        buildEmoticonMap()
    }

    val softBanksMap: SparseIntArray by lazy {
        buildSoftBanksMap()
    }

    /**
     * The explicit synchronized mode makes concurrent first reads of emotions from several threads
     * run SortedEmotionsProvider only once.
     */
    private val sortedEmotions: ArrayList<Emotion> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        buildSortedEmotions()
    }

    // Set by loadDefaults once its list is complete; that list is not changed afterwards.
    @Volatile
    private var loadedEmotions: ArrayList<Emotion>? = null

    val emotions: ArrayList<Emotion>
        get() {
            // Returns a shared list, not a copy. loadDefaults publishes a new, complete list rather
            // than changing one that has already been handed out.
            return loadedEmotions ?: sortedEmotions
        }

    /**
     * Builds a new array on every read, in the insertion order of lovelyEmotion, passing the
     * resource ID first and the name second to Emotion.
     */
    val emoticonArray: Array<Emotion>
        get() {
            return lovelyEmotion.map { Emotion(it.value, it.key) }.toTypedArray()
        }

    /**
     * Built the same way as emoticonArray but over picEmotion, so the first read also forces the
     * lazy picEmotion map to be built.
     */
    val picEmotionArray: Array<Emotion>
        get() {
            return picEmotion.map { Emotion(it.value, it.key) }.toTypedArray()
        }

    @Throws(IOException::class)
    private fun readEmotionJson(): String {
        // Opens the asset named emotion.json from the application's assets. An IOException from
        // opening or reading is passed on to the caller.
        val inputStream = Utils.getApp().resources.assets.open("emotion.json")
        val buffer = ByteArray(2048)
        val outStream = ByteArrayOutputStream()
        var length: Int
        inputStream.use {
            while (true) {
                length = it.read(buffer)
                // read returns -1 at end of stream, and the <= 0 test also ends the loop on a read
                // of 0 bytes.
                if (length <= 0) break
                outStream.write(buffer, 0, length)
            }
        }
        // The bytes are decoded only once, after all chunks are joined, so a multi-byte UTF-8
        // character split across two 2048-byte reads still decodes correctly.
        return outStream.toString(Charsets.UTF_8.name())
    }

    /**
     * Catches only IOException, in which case loadDefaults is called a second time. Any other
     * exception propagates to the caller.
     */
    private fun loadDefaultsSafely() {
        try {
            loadDefaults()
        } catch (e: IOException) {
            loadDefaults()
        }
    }

    // Fills the emotion list from the built-in matchers table and records the key length range
    private fun loadDefaults() {
        // The lazy list is filled by buildSortedEmotions. This method builds a separate list and
        // publishes it when complete, so repeated calls replace entries rather than append to them.
        val loaded = ArrayList<Emotion>()
        // These locals shadow the properties, so the public range is never seen half-computed; the
        // properties are assigned only after the loop ends.
        var maxKeyLength = 0
        var minKeyLength = 0
        LogUtil.logWarning("==> Emotion json null or empty. using default config.")
        for (matcher in matchers) {
            loaded.add(Emotion(matcher.value, matcher.key))
            maxKeyLength = maxOf(maxKeyLength, matcher.key.length)
            // A value of 0 means the minimum is not set yet, so the first key seeds it. For
            // example, "[laters]" sets it to 8, "[lbow]" lowers it to 6, "[ugh]" to 5 and "[ok]"
            // to 4.
            if (minKeyLength == 0) minKeyLength = matcher.key.length
            minKeyLength = minOf(minKeyLength, matcher.key.length)
        }
        // Both lengths are written before the volatile write of loadedEmotions, so under the Java
        // memory model a thread that sees the new list through emotions also sees these values.
        this.maxKeyLength = maxKeyLength
        this.minKeyLength = minKeyLength
        loadedEmotions = loaded
    }

    /**
     * Returns at once while the load runs on the unbounded executor, so emotions can still return
     * the lazily built list right after this call.
     */
    fun loadDefaultsAsync() {
        AsyncTaskExecutors.unboundedExecutor.execute { loadDefaultsSafely() }
    }

    /**
     * Logs a JSON object as a warning. Its emotions field lists every matchers key with its
     * 0-based position in insertion order, each entry carrying the fields int and key, for example
     * 0 for "[laters]" and 1 for "[lbow]".
     */
    fun serializeMatcherIndex() {
        val emotions =
            EmotionArray(matchers.keys.mapIndexed { index, key -> EmotionIndex(index, key) } as ArrayList)
        val json = GsonUtils.toJson(emotions)
        LogUtil.logWarning(json)
    }

    /**
     * Returns the PicEmotionMapProvider instance directly as the LinkedHashMap.
     */
    private fun buildPicEmotionMap(): LinkedHashMap<String, Int> = PicEmotionMapProvider()

    /** No code-point emoticons are configured, so both maps start empty. */
    private fun buildEmoticonMap() = SparseIntArray()

    private fun buildSoftBanksMap() = SparseIntArray()

    /**
     * Returns the SortedEmotionsProvider instance directly as the list. It runs only once, through
     * the synchronized lazy sortedEmotions.
     */
    private fun buildSortedEmotions(): ArrayList<Emotion> = SortedEmotionsProvider()

    /**
     * Scans the current emotions list in order, matching the exact, case-sensitive name, and
     * returns the first match or null. The result depends on whether loadDefaults has already
     * published its list.
     */
    fun findEmotion(key: String): Emotion? {
        for (emotion in emotions) {
            if (emotion.name == key) {
                return emotion
            }
        }
        return null
    }

    /**
     * Pairs a matchers key with its position. The ordering compares only int, so two indexes with
     * the same int but different keys compare as 0, while the generated equals, which uses both
     * fields, reports them unequal.
     */
    data class EmotionIndex(val int: Int, val key: String) :
        Comparable<EmotionIndex> {
        override fun compareTo(other: EmotionIndex): Int {
            return int.compareTo(other.int)
        }
    }

    /**
     * Wraps the list so that Gson writes it under an emotions field rather than as a bare JSON
     * array.
     */
    data class EmotionArray(val emotions: ArrayList<EmotionIndex>)
}
