/*
 * Finds and masks listed words in text using a trie of HashMaps. Subclasses supply a Context and
 * an asset file name. loadDictionary reads the words on a bounded background executor, builds the
 * trie, then sets loaded. containsSensitive and replaceWords start a load and return early while
 * loaded is false.
 */
package com.calnevio.base.utils.wordsfilter;

import android.content.Context;
import android.text.TextUtils;

import com.calnevio.logger.LogUtil;
import com.calnevio.utils.concurrent.AsyncTaskExecutors;
import com.dorlarix.basic.utils.SpHoldHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

/**
 * declare for filter dirty words
 */
public abstract class WordsFilter {

  /**
   * Written after wordTree is assigned, so true guarantees the trie is visible; loaders return at
   * once once it is set.
   */
  private volatile boolean loaded = false;

  private volatile HashMap<String, Object> wordTree;

  @NotNull public abstract Context getContext();

  @NotNull public abstract String getDictionaryFileName();

  protected final void buildTree(Set<String> words) {
    HashMap<String, Object> tree = new HashMap<>(words.size());
    for (String ele : words) {
      Map now = tree;
      for (int i = 0; i < ele.length(); i++) {
        char word = ele.charAt(i);
        Map subMap = (Map) now.get(word);
        if (subMap != null) {
          now = subMap;
        } else {
          Map<String, String> newWordMap = new HashMap<>();
          newWordMap.put("isEnd", "0");
          now.put(word, newWordMap);
          now = newWordMap;
        }
        if (i == ele.length() - 1) {
          now.put("isEnd", "1");
        }
      }
    }
    wordTree = tree;
  }

  /**
   * Style 1 returns the shortest word at startIndex, other styles the longest; lengths under two
   * count as no match.
   */
  protected final int matchLength(final CharSequence text,
                          final int startIndex,
                          final int searchStyle) {
    String seq = text.toString().toLowerCase();
    boolean match = false;
    int matchFlag = 0;
    int matchEnd = 0;
    Map<String, Object> curMap = wordTree;
    char word;
    for (int i = startIndex; i < seq.length(); i++) {
      word = seq.charAt(i);
      curMap = (Map<String, Object>) curMap.get(word);
      if (curMap == null) {
        break;
      } else {
        matchFlag++;
        if ("1".equals(curMap.get("isEnd"))) {
          match = true;
          matchEnd = matchFlag;
          if (searchStyle == 1)
            break;
        }
      }
    }
    if (matchEnd < 2 || !match) {
      matchEnd = 0;
    }
    return matchEnd;
  }

  private void loadFromAssets() {
    if (loaded)
      return;

    try {
      InputStream instream = getContext().getAssets().open(getDictionaryFileName());
      InputStreamReader inputStreamReader = new InputStreamReader(instream);
      BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
      Set<String> set = new HashSet<>();
      try {
        String line;
        while ((line = bufferedReader.readLine()) != null) {
          // Each line is one word; an empty line adds nothing, since its trie loop never runs.
          set.add(line);
        }
      } finally {
        bufferedReader.close();
      }
      buildTree(set);
      loaded = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void loadFromText(String text, String separator) {
    if (loaded)
      return;

    try {
      // separator is a regular expression; loadDictionary passes \r\n, giving one word per line.
      String[] words = text.split(separator);
      Set<String> set = new HashSet<>(Arrays.asList(words));
      buildTree(set);
      loaded = true;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  protected final void loadFromAssetsAsync() {
    AsyncTaskExecutors.instance.getBoundedExecutor().execute(this::loadFromAssets);
  }

  protected final void loadFromTextAsync(String text, String separator) {
    AsyncTaskExecutors.instance.getBoundedExecutor().execute(() -> loadFromText(text, separator));
  }


  /**
   * is contains sensitive
   *
   * @param text where there have dirty words
   * @param searchStyle search all text or first match dirty word
   */
  public boolean containsSensitive(final String text, int searchStyle) {
    // While the dictionary is missing, loading is started and the text is treated as sensitive.
    if (!loaded) {
      loadDictionary();
      return true;
    }
    boolean contains = false;
    // Every index is checked without skipping, and the loop runs to the end after a hit.
    for (int i = 0; i < text.length(); i++) {
      int matchLength = matchLength(text, i, searchStyle);
      if (matchLength > 0) {
        contains = true;
      }
    }
    return contains;
  }

  protected final Set<String> findMatches(final CharSequence text, int searchStyle) {
    Set<String> result = new HashSet<>();

    int textLength = text.length();
    int matchLength;

    for (int i = 0; i < textLength; i++) {
      matchLength = matchLength(text, i, searchStyle);
      if (matchLength > 0) {
        result.add(text.toString().substring(i, i + matchLength));
        i = i + matchLength - 1;
      }
    }
    return result;
  }

  /**
   * Replace all dirty words to target mask char
   *
   * @param text The text to be replaced
   * @param searchStyle what kind of behavior will be regard as illegal
   * @param mask the mask text, repeated once per replaced char
   */
  public CharSequence replaceWords(CharSequence text, int searchStyle, CharSequence mask) {
    // Returns the text unmasked while loading.
    if (!loaded) {
      loadDictionary();
      return text;
    }
    long start = System.currentTimeMillis();

    Set<String> set = findMatches(text, searchStyle);
    for (String ele : set) {
      // Each match becomes the mask repeated per character: with mask *, abc becomes ***, at every
      // occurrence in the text.
      String repMask = repeatText(mask, ele.length());
      text = text.toString().replace(ele, repMask);
    }
    long end = System.currentTimeMillis();
    LogUtil.instance.printObject("--->>> Replace dirty word: " + (end - start) + " milliseconds");
    return text;
  }

  /**
   * Yields length copies in total; matches are at least two characters, so length is never below
   * two here.
   */
  protected final String repeatText(CharSequence text, int length) {
    StringBuilder builder = new StringBuilder(text);
    for (int i = 1; i < length; i++) {
      builder.append(text);
    }
    return builder.toString();
  }

  /**
   * Load all dirty words from local assets or cached text.
   */
  protected final void loadDictionary() {
    // With no cached word string the asset file is read; otherwise the cached text is split into
    // lines.
    String json = SpHoldHelper.instance.getDirWoString();
    if (TextUtils.isEmpty(json)) {
      loadFromAssetsAsync();
    } else {
      loadFromTextAsync(json, "\r\n");
    }
  }

  /**
   * Replace all dirty words to target mask char
   *
   * @param text The text to be replaced
   * @param mask the mask text, repeated once per replaced char
   */
  public CharSequence replace(CharSequence text, CharSequence mask) {
    // Style 2 masks the longest word at each position, so with ab and abc listed, abc is masked
    // whole.
    return replaceWords(text, 2, mask);
  }

  public boolean isLoaded() {
    return loaded;
  }
}
