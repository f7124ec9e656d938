/*
 * Holds the emoticon tables: a fixed map from bracketed text tokens to mipmap drawable ids, plus
 * two sticker maps and two SparseIntArray indexes that outside provider functions build on first
 * read. The shared emotionList is created lazily by EmotionListFactory. loadDefaultEmotions clears
 * and refills that list from the fixed map and records the key length bounds, and findByKey
 * searches it. readEmotionAsset reads the emotion.json asset as text, and loadAsync hands
 * EmotionLoader to an executor from TaskExecutors.
 */
package com.calnevio.base.view.components.emotion

import android.util.SparseIntArray
import com.calnevio.base.R
import com.calnevio.logger.AppLogger
import com.calnevio.utils.concurrent.TaskExecutors
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayOutputStream

object EmotionData {

    /**
     * Both bounds stay 0 until loadDefaultEmotions runs, and only this object can change them.
     * They hold the longest and shortest key length in the text table, brackets included.
     */
    var maxKeyLength: Int = 0
        private set
    var minKeyLength: Int = 0
        private set

    /**
     * This map is built eagerly with the object. A drawable's name need not follow its key: for
     * example, [socials] uses society and [hot] uses fire. A repeated key would overwrite the
     * earlier value but keep its first position.
     */
    private val emotionsByText: LinkedHashMap<String, Int> = linkedMapOf(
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
     * Each lazy runs its provider at most once, on first read, in the default synchronized mode,
     * and afterwards returns that same map.
     */
    val batNumberedEmotions by lazy(BatNumberedEmotionsProvider)

    val batNamedEmotions by lazy(BatNamedEmotionsProvider)

    val codeIndex: SparseIntArray by lazy(EmojiDrawableMap)

    val resourceIndex: SparseIntArray by lazy(ResourceIndexProvider)

    /**
     * Created on first access by EmotionListFactory, so either loadDefaultEmotions or findByKey
     * can trigger its creation.
     */
    private val emotionList: ArrayList<EmotionEntry> by lazy(LazyThreadSafetyMode.SYNCHRONIZED, EmotionListFactory)

    data class EmotionArray(val emotions: ArrayList<EmotionIndex>)
    /**
     * Ordering compares only int, so two entries with the same int compare as equal even when
     * their keys differ. As a data class, equals still checks both fields.
     */
    data class EmotionIndex(val int: Int, val key: String) : Comparable<EmotionIndex> {
        override fun compareTo(other: EmotionIndex): Int {
            return int.compareTo(other.int)
        }
    }

    /**
     * Returns the shared list itself, not a copy, so any change a caller makes is seen by
     * findByKey.
     */
    val emotionItems: ArrayList<EmotionEntry>
        get() = emotionList

    /**
     * Builds fresh EmotionEntry objects on every call from the cached map, in insertion order,
     * passing the id first and the name second.
     */
    fun getBatNamedEmotionArray(): Array<EmotionEntry> {
        val map = batNamedEmotions
        return map.map { EmotionEntry(it.value, it.key) }.toTypedArray()
    }

    fun getBatNumberedEmotionArray(): Array<EmotionEntry> {
        val map = batNumberedEmotions
        return map.map { EmotionEntry(it.value, it.key) }.toTypedArray()
    }

    /**
     * Replaces the list contents with the built-in table, in table order, and recomputes the key
     * length bounds.
     */
    private fun loadDefaultEmotions() {
        emotionList.clear()
        AppLogger.log("==> Emotion json null or empty. using default config.")
        var maxLen = 0
        var minLen = 0
        for ((key, value) in emotionsByText) {
            emotionList.add(EmotionEntry(value, key))
            maxLen = maxOf(maxLen, key.length)
            // minLen starts at 0 as an unset marker, so the first key seeds it; without this,
            // minOf would keep 0 forever. With this table, [ok] gives 4 and [information] gives
            // 13. An empty table leaves both bounds at 0.
            if (minLen == 0) {
                minLen = key.length
            }
            minLen = minOf(minLen, key.length)
        }
        maxKeyLength = maxLen
        minKeyLength = minLen
    }

    /**
     * If the emotion.json asset is missing, AssetManager.open throws and nothing is returned.
     */
    private fun readEmotionAsset(): String {
        val ctx = Utils.getApp()
        val assets = ctx.resources.assets.open("emotion.json")
        val buffer = ByteArray(2048)
        val os = ByteArrayOutputStream()
        assets.use { stream ->
            while (stream.read(buffer).also {
                    if (it > 0) os.write(buffer, 0, it)
                } > 0) {
                continue
            }
        }
        return os.toString(Charsets.UTF_8.name())
    }

    /**
     *在子线程加载表情
     */
    fun loadAsync() {
        // execute may return before EmotionLoader runs, so callers should not assume the data is
        // ready when this returns.
        TaskExecutors.executors.get().execute(EmotionLoader)
    }

    /**
     * Linear scan for an exact, case-sensitive match that includes the brackets (for example, [ok]
     * rather than ok). Returns the first match, or null if none matches.
     */
    fun findByKey(key: String): EmotionEntry? {
        return emotionList.find { it.key == key }
    }
}
