package com.github.promeg.pinyinhelper;

import android.icu.text.Transliterator;

/**
 * Stand-in for TinyPinyin (not served): Han characters become upper-case pinyin without tones
 * through the platform transliterator; other characters are kept.
 */
public final class Pinyin {
    private Pinyin() {
    }

    public static String toPinyin(String str, String separator) {
        if (str == null) return null;
        Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            String part = isChinese(c) ? transliterator.transliterate(String.valueOf(c)).toUpperCase() : String.valueOf(c);
            if (i > 0) builder.append(separator);
            builder.append(part);
        }
        return builder.toString();
    }

    private static boolean isChinese(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }
}
