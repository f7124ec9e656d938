/*
 * Gives the app a single lazily built filter backed by risk_words.txt, taking its context from the
 * application instance. A volatile field plus a check, a lock and a recheck ensure concurrent
 * first callers share one instance.
 */
package com.calnevio.base.utils.wordsfilter

import android.content.Context
import com.dorlarix.basic.BatApplication

class RiskWordsFilter private constructor() : WordsFilter() {
    companion object {
        @Volatile
        private var instance: WordsFilter? = null
        
        fun getInstance(): WordsFilter {
            if (instance == null) {
                synchronized(RiskWordsFilter::class) {
                    if (instance == null) {
                        // The asset load is started while the lock is still held, before the field
                        // is assigned, so it is never triggered twice for this class.
                        RiskWordsFilter().apply {
                            loadFromAssetsAsync()
                            instance = this
                        }
                    }
                }
            }
            return checkNotNull(instance)
        }
    }
    
    override fun getDictionaryFileName(): String {
        return "risk_words.txt"
    }
    
    override fun getContext(): Context {
        return BatApplication.getInstance()
    }
}
