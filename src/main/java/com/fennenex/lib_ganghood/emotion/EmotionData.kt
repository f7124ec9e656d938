/*
 * Holds the table of bracketed emotion tokens and their image resource ids for the emotion code.
 * loadEmotionsAsync copies a fixed ordered map into a shared list on a background thread and
 * records the longest and shortest token lengths. Until that run finishes, the list is empty and
 * both lengths are 0. Callers get the same list instance through emotions, so findEmotion, the
 * grid adapter and EmotionUtils see whatever it holds when they read it.
 */
package com.fennenex.lib_ganghood.emotion

import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.fennenex.lib_ganghood.R
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

@Suppress("HasPlatformType")
object EmotionData {

    /**
     * The linked map keeps insertion order, which becomes the order of the emotions list (and so
     * of the grid cells) and the indices written by dumpEmotionIndex. Keys are matched literally,
     * brackets included.
     */
    private val matchers = linkedMapOf(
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
     * Starts empty and only loadDefaultEmotions fills it, in the insertion order of matchers. The
     * lazy delegate guards only the creation of the list, not the later clear and add calls.
     */
    private val sortedEmotions: ArrayList<Emotion> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArrayList() }


    /**
     * Returns the backing list itself, so holders see later reloads and any change they make
     * alters the shared data.
     */
    val emotions: ArrayList<Emotion>
        get() = sortedEmotions


    /**
     * Copies the emotion.json asset in 2048-byte chunks until read returns -1, then decodes the
     * bytes as UTF-8. The use block closes the stream even when reading throws, and the
     * IOException goes to the caller.
     */
    private fun readEmotionJson(): String {
        return Utils.getApp().resources.assets.open("emotion.json").use { inputStream ->
            val buffer = ByteArray(2048)
            val outputStream = ByteArrayOutputStream()
            var length: Int
            while (inputStream.read(buffer).also { length = it } > 0) {
                outputStream.write(buffer, 0, length)
            }
            outputStream.toString(Charsets.UTF_8.name())
        }
    }

    /**
     * On an IOException the load runs once more. An exception from that second attempt, or any
     * other exception type, propagates out of the background task.
     */
    private fun loadDefaultEmotionsSafely() {
        try {
            loadDefaultEmotions()
        } catch (ex: IOException) {
            loadDefaultEmotions()
        }
    }

    private fun loadDefaultEmotions() {
        // Clearing first makes a repeated load replace the contents rather than append duplicates.
        // Readers on other threads may see a partly filled list while the loop runs.
        sortedEmotions.clear()
        LogUtil.logWarning("==> Emotion json null or empty. using default config.")
        var maxKeyLength = 0
        var maxKeyLengthCopy = 0
        for (entry in matchers.entries) {
            sortedEmotions.add(Emotion(entry.value, entry.key))
            maxKeyLength = max(maxKeyLength, entry.key.length)
            // The shortest length starts at 0, so the first key seeds it; without this, min would
            // stay 0. Example: keys [yyds] then [ok] give 6, then min(6, 4) = 4, with maxKeyLength
            // 6.
            if (maxKeyLengthCopy == 0) {
                maxKeyLengthCopy = entry.key.length
            }
            maxKeyLengthCopy = min(maxKeyLengthCopy, entry.key.length)
        }
        // Both lengths are published only after the whole list is built; with an empty map both
        // stay 0.
        this.maxKeyLength = maxKeyLength
        this.maxKeyLengthCopy = maxKeyLengthCopy
    }

    /**
     * Returns at once, so code reading emotions right after this call can still find the list
     * empty. Calling it again rebuilds the list.
     */
    fun loadEmotionsAsync() {
        AsyncTaskExecutors.getUnboundedExecutor().execute { loadDefaultEmotionsSafely() }
    }

    /**
     * Character length of the longest token, brackets counted; 0 until a load completes.
     */
    var maxKeyLength: Int = 0
        private set

    /**
     * Character length of the shortest token, brackets counted; 0 until a load completes.
     */
    var maxKeyLengthCopy: Int = 0
        private set

    // 字典dump for debug.
    fun dumpEmotionIndex() {
        // Built from matchers rather than the loaded list, so it works before any load. Each entry
        // pairs a token with its zero-based insertion position.
        val emotionArray = EmotionArray(ArrayList<EmotionIndex>().apply {
            matchers.keys.forEachIndexed { index, it ->
                add(EmotionIndex(index, it))
            }
        })
        LogUtil.logWarning(GsonUtils.toJson(emotionArray))
    }

    /**
     * Exact, case-sensitive linear scan. It returns the first match, or null when nothing matches
     * or the list is still empty.
     */
    fun findEmotion(key: String): Emotion? {
        return sortedEmotions.firstOrNull { it.displayName == key }
    }

    /**
     * Wrapping makes Gson write an object with an emotions array instead of a bare array.
     */
    data class EmotionArray(
        val emotions: ArrayList<EmotionIndex>
    )

    data class EmotionIndex(val int: Int,
                            val key: String): Comparable<EmotionIndex> {
        /**
         * Orders by position only, so two entries with equal positions compare as equal whatever
         * their keys.
         */
        override fun compareTo(other: EmotionIndex) = this.int.compareTo(other.int)
    }
}
