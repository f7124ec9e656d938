/*
 * Declares a loaded flag and empty nested Words and Payload types.
 */
package com.calnevio.base.utils.wordsfilter;

public class ConversationWordsFilter {

  private volatile boolean loaded = false;

  static public class Words {

  }


  static public final class Payload {

  }
}
