/*
 * Lazily creates one process-wide filter whose dictionary is the file chat_risk_contact.txt, using
 * the application instance as its context. getInstance uses double-checked locking on the volatile
 * field, so only one filter is constructed even when several threads call it at once.
 */
package com.calnevio.base.utils.wordsfilter

import android.content.Context
import com.dorlarix.basic.BatApplication

class ChatRiskContactFilter private constructor() : WordsFilter() {
    
    companion object {
        @Volatile
        private var instance: WordsFilter? = null
        
        fun getInstance(): WordsFilter {
            if (instance == null) {
                synchronized(ChatRiskContactFilter::class) {
                    if (instance == null) {
                        // loadFromAssetsAsync is started inside the lock and before the field is
                        // assigned, so it is called once for this class and the instance is
                        // published only after the call returns.
                        ChatRiskContactFilter().apply {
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
        return "chat_risk_contact.txt"
    }
    
    override fun getContext(): Context {
        return BatApplication.getInstance()
    }
}
