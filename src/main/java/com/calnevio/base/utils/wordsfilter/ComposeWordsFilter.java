/*
 * Detects word groups whose words must all appear in a text before the group counts as a hit. A
 * background load turns each database row into one group and builds a trie per group, plus one
 * trie over all groups' words. It then sets ready. filter first finds the union-trie words in the
 * text, then keeps each group whose words were all among them. Until an init method runs, filter
 * returns an empty list.
 */
package com.calnevio.base.utils.wordsfilter;

import android.content.Context;
import android.text.TextUtils;

import com.calnevio.logger.LogUtil;
import com.calnevio.utils.common.Stopwatch;
import com.calnevio.utils.concurrent.AsyncTaskExecutors;
import com.dorlarix.basic.BatApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ComposeWordsFilter {

  /**
   * Volatile and written after the tries are assigned, so a reader seeing true also sees them;
   * early exits set it with the tries left null.
   */
  private volatile boolean ready = false;

  private List<ComposeWords> composeWordsList;
  private HashMap<String, Object> wordTree;

  private String dbName = "composeWords.db";

  /**
   * One group: its words, its own trie set by setComposeWords, and the row's level kept as id.
   */
  private static final class ComposeWords {
    private final Set<String> words;
    private HashMap<String, Object> trie;
    private long id;

    public ComposeWords(Set<String> words, HashMap<String, Object> trie, long id) {
      this.words = words;
      this.trie = trie;
      this.id = id;
    }

    public void setTrie(HashMap<String, Object> trie) {
      this.trie = trie;
    }

    static HashMap<String, Object> getTrie(ComposeWords composeWords) {
      return composeWords.trie;
    }

    static Set getWords(ComposeWords composeWords) {
      return composeWords.words;
    }
  }

  ComposeWordsFilter(String dbName) {
    if (TextUtils.isEmpty(dbName)) return;
    this.dbName = dbName;
  }

  /**
   * Each node is a HashMap whose Character keys lead to child nodes and whose String key isEnd is
   * 1 where a word ends and 0 otherwise. For example, ab and abc share the path a then b, and both
   * b and c are marked 1.
   */
  private HashMap<String, Object> buildTree(Set<String> words) {
    System.gc();
    HashMap<String, Object> nodeHashMap = new HashMap<>(words.size());
    for (String ele : words) {
      Map now = nodeHashMap;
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
    return nodeHashMap;
  }

  private CharSequence joinWords(List<String> words) {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < words.size(); i++) {
      builder.append(words.get(i));
      if (i < words.size() - 1)
        builder.append(",");
    }
    return builder;
  }

  /**
   * Walks the trie from startIndex over the lowercased text. With words ab and abc, text xabcd and
   * start 1, it passes a, b (length 2), c (length 3) and stops at d. It returns 3, or 2 under
   * searchStyle 1, which stops at the first word end.
   */
  private int matchLength(final Map nodeTree,
      final CharSequence text,
      final int startIndex,
      final int searchStyle) {
    String seq = text.toString().toLowerCase();
    boolean match = false;
    int matchFlag = 0;
    int matchEnd = 0;
    Map<String, Object> curMap = nodeTree;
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
    // Matches shorter than two characters count as none, so one-character words never hit.
    if (matchEnd < 2 || !match) {
      matchEnd = 0;
    }
    return matchEnd;
  }

  private Set<String> findMatches(final Map nodeTree,
      final CharSequence text,
      final int searchStyle) {
    Set<String> result = new HashSet<>();

    int textLength = text.length();
    int matchLength;

    for (int i = 0; i < textLength; i++) {
      matchLength = matchLength(nodeTree, text, i, searchStyle);
      if (matchLength > 0) {
        result.add(text.toString().substring(i, i + matchLength));
        // Skipping past the match keeps results from overlapping; the substrings keep the original
        // case.
        i = i + matchLength - 1;
      }
    }
    return result;
  }

  private void loadFromDatabase() {
    ComposeWordsDatabaseHelper helper = new ComposeWordsDatabaseHelper(BatApplication.Companion.getApp(), dbName, 1);

    List<ComposeWordsDatabaseHelper.Companion.WordsEntity> words = helper.queryWords();
    helper.close();

    if (words.isEmpty()) {
      ready = true;
      return;
    }

    List<ComposeWords> composeWordsArray = new ArrayList<>();
    for (ComposeWordsDatabaseHelper.Companion.WordsEntity entity : words){
      // Spaces are stripped and the row is split on commas, so buy, cheap becomes the group {buy,
      // cheap}.
      String[] array = entity.getWord().replaceAll(" ", "").split(",");
      if (array.length == 0)
        continue;
      Set<String> originWordSet = new TreeSet<>(Arrays.asList(array));
      composeWordsArray.add(new ComposeWords(originWordSet, null, entity.getLevel()));
    }
    setComposeWords(composeWordsArray.toArray(new ComposeWords[0]));
    ready = true;
  }

  /**
   * The file is handed to installDatabase under dbName, then the rows are read from that database
   * as in loadFromDatabase.
   */
  private void loadFromFile(File file) {
    Context context = BatApplication.Companion.getApp();
    ComposeWordsDatabaseHelper.Companion.installDatabase(context, dbName, file, 1);

    File database = context.getDatabasePath(dbName);
    if (!database.exists() || !database.isFile()){
      ready = true;
      return;
    }

    ComposeWordsDatabaseHelper helper = new ComposeWordsDatabaseHelper(BatApplication.Companion.getApp(), dbName, 1);

    List<ComposeWordsDatabaseHelper.Companion.WordsEntity> words = helper.queryWords();
    helper.close();

    if (words.isEmpty()) {
      ready = true;
      return;
    }

    List<ComposeWords> composeWordsArray = new ArrayList<>();
    for (ComposeWordsDatabaseHelper.Companion.WordsEntity entity : words) {
      String[] array = entity.getWord().replaceAll(" ", "").split(",");
      if (array.length == 0)
        continue;
      Set<String> originWordSet = new TreeSet<>(Arrays.asList(array));
      composeWordsArray.add(new ComposeWords(originWordSet, null, entity.getLevel()));
    }
    setComposeWords(composeWordsArray.toArray(new ComposeWords[0]));
    ready = true;
  }

  /**
   * Empty words are left out of each group trie and the union set; the old union trie is cleared
   * before it is replaced.
   */
  private void setComposeWords(ComposeWords[] composeWordsArray) {
    Set<String> wordSet = new HashSet<>();

    composeWordsList = new ArrayList<>();
    for (ComposeWords ele : composeWordsArray) {
      Set<String> temp = new HashSet<>();
      for (String word : (Set<String>) ComposeWords.getWords(ele)) {
        if (TextUtils.isEmpty(word))
          continue;
        temp.add(word);
        wordSet.add(word);
      }
      ele.setTrie(buildTree(temp));
      try {
        composeWordsList.add(ele);
      } catch (Exception ignore) {
      }
    }
    if (wordTree != null)
      wordTree.clear();
    wordTree = buildTree(wordSet);
  }

  /**
   * filter
   *
   * @param text word
   * @param searchStyle 1: return on the first match, otherwise search all
   */
  public List<ComposeWords> filter(final CharSequence text, final int searchStyle) {
    if (!ready){
      return Collections.emptyList();
    }
    if (wordTree == null || wordTree.isEmpty()) {
      return Collections.emptyList();
    }
    Stopwatch stopwatch = new Stopwatch();

    stopwatch.start();
    List<ComposeWords> found = new ArrayList<>();
    // The union pass always takes longest matches; searchStyle only decides whether to stop after
    // the first group.
    Set<String> matches = findMatches(wordTree, text, 2);
    if (matches.isEmpty())
      return Collections.emptyList();

    for (ComposeWords ele : composeWordsList) {
      if (ComposeWords.getWords(ele).isEmpty() || ComposeWords.getTrie(ele).isEmpty())
        continue;

      // Matches are sorted and comma-joined, and commas cannot occur inside words. With group
      // {buy, cheap} and text cheap stuff to buy, the joined text buy,cheap yields both words, so
      // the group is returned.
      List<String> sortedList = new ArrayList<>(new TreeSet<>(matches));
      CharSequence words = joinWords(sortedList);

      Set<String> temp = findMatches(ComposeWords.getTrie(ele), words, 2);
      if (temp.isEmpty() || !temp.containsAll(ComposeWords.getWords(ele)))
        continue;

      found.add(ele);
      if (1 == searchStyle) {
        LogUtil.instance.logInfo("==> Compose words filter. time:" + stopwatch.stop());
        return found;
      }
    }
    LogUtil.instance.logInfo("==> Compose words filter. time:" + stopwatch.stop());
    return found;
  }

  /**
   * With crush false or no readable database file, the filter is only marked ready and stays
   * empty; otherwise the load runs on the unbounded executor.
   */
  public void initFromDatabase(boolean crush) {
    if (!crush) {
      ready = true;
      return;
    }
    File file = BatApplication.Companion.getApp().getDatabasePath(dbName);
    if (file == null || !file.exists() || !file.isFile() || !file.canRead()) {
      ready = true;
      return;
    }
    AsyncTaskExecutors.instance.getUnboundedExecutor().execute(this::loadFromDatabase);
  }

  public void initFromFile(File input, boolean crush) {
    if (!crush) {
      ready = true;
      return;
    }
    if (!input.exists() || !input.isFile()) {
      ready = true;
      return;
    }
    AsyncTaskExecutors.instance.getUnboundedExecutor().execute(() -> loadFromFile(input));
  }

  public void initFromPath(String path, boolean crush) {
    initFromFile(new File(path), crush);
  }

  /**
   * True when at least one whole group is present.
   */
  public boolean isSensitive(final CharSequence text) {
    return !filter(text, 1).isEmpty();
  }
}
