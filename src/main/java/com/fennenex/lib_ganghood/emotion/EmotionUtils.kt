/*
 * Tells whether text contains any known emotion token, using one literal regex per token. The
 * regexes are built from EmotionData.emotions when this object is first used, so tokens loaded
 * after that are never registered.
 */
package com.fennenex.lib_ganghood.emotion

import java.util.regex.Pattern

object EmotionUtils {

    private val emotionPatterns = HashMap<Pattern, Any>()

    init {
        for (emotion in EmotionData.emotions) {
            registerEmotion(emotion.displayName, emotion.iconResId)
        }
    }

    private fun registerEmotion(emotionText: String, icon: Any) {
        // Quoting keeps the brackets literal; unquoted, [ok] would be a character class matching
        // any single o or k.
        val emotionUrlPattern = Pattern.compile(Pattern.quote(emotionText))
        emotionPatterns[emotionUrlPattern] = icon
    }

    fun containsEmotion(key: CharSequence): Boolean {
        for ((pattern, _) in emotionPatterns.entries) {
            val matcher = pattern.matcher(key)
            if (matcher.find()) {
                return true
            }
        }
        return false
    }
}
