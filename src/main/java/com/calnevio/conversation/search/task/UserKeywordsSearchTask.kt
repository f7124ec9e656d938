/*
 * Searches friends by an upper-cased keyword and returns contact results, adding a built-in
 * file-helper entry when its localized label matches the keyword. call() queries the user DAO,
 * filters out secret friends and converts the rest with the base class's userToContactResult. It
 * then puts the file-helper entry and the friends into one list, sorts that list and logs it. A
 * null from tryOrDefault falls back to an empty list.
 */
package com.calnevio.conversation.search.task

import com.calnevio.base.database.Dao
import com.calnevio.base.message.SecretFriends
import com.calnevio.conversation.R
import com.calnevio.conversation.search.ContactSearchResult
import com.calnevio.conversation.search.SearchResult
import com.calnevio.logger.LogUtil
import com.dorlarix.basic.ext.tryOrDefault
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.StringMatcher
import com.dorlarix.basic.utils.UiUtil

/**
 * A limit at or below zero, including the default -1, selects the unlimited query.
 */
class UserKeywordsSearchTask constructor(private val keywordsUpper: String, private val limit: Int = -1) : SearchTask<SearchResult>() {

    /**
     * The entry is type 1 with id and batIdx taken from the current user's values in SpUserHelper;
     * the localized label serves as name, content and nickname.
     */
    private fun createFileHelperResult(s: String): ContactSearchResult {
        val string2 = UiUtil.getString2(R.string.file_helper)
        return ContactSearchResult().apply {
            this.name = string2
            pinyin = ""
            this.content = string2
            avatar = ""
            keywords = s
            this.type = 1
            id = SpUserHelper.getUid()
            batIdx = SpUserHelper.batIdx
            nickname = string2
            nickPinyin = ""
        }
    }

    /**
     * Returns zero or one entry: one when StringMatcher.match on the localized label against the
     * keyword gives a non-empty result.
     */
    private fun matchFileHelper(s: String): List<ContactSearchResult> {
        val arrayList: ArrayList<ContactSearchResult> = ArrayList<ContactSearchResult>()
        val string2 = UiUtil.getString2(R.string.file_helper)
        val match = StringMatcher.match(string2, s)
        if (match.isNotEmpty()) {
            arrayList.add(createFileHelperResult(s))
        }
        return arrayList
    }

    override fun call(): List<SearchResult> {
        return tryOrDefault {
            // 搜索好友
            val users = if (limit <= 0) {
                // A null userDao gives an empty list rather than failing.
                Dao.userDao?.searchFriendsExcludingBai(keywordsUpper) ?: arrayListOf()
            } else {
                Dao.userDao?.searchFriendsExcludingBaiLimited(keywordsUpper, limit) ?: arrayListOf()
            }

            // 匹配"文件助手"
            val fileHelper = matchFileHelper(keywordsUpper)

            // 檢查是否有結果
            if (fileHelper.isEmpty() && users.isEmpty()) {
                // Leaving here skips the sort and the log when neither source matched.
                return@tryOrDefault emptyList()
            }

            // 構建結果列表
            val results: MutableList<ContactSearchResult> = ArrayList()

            // 添加"文件助手"（在最前面）
            results.addAll(fileHelper)

            // 添加好友（过滤私密好友）
            users.forEach { user ->
                if (!SecretFriends.isSecretFriend(user.uid)) {
                    val contact = userToContactResult(keywordsUpper, user)
                    results.add(contact)
                }
            }

            // 排序
            results.sort()
            // The list has just been sorted by ContactSearchResult's own ordering, so the file
            // helper that was added first holds whatever position that ordering gives it.
            LogUtil.logInfo("==> UserSearchTask:$results")
            results
        } ?: emptyList()
    }
}
