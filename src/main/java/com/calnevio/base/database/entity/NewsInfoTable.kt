/*
 * Stores one news item as a Room row in "notice_info_table", built from a protobuf NewsInfo
 * message. The factory copies the message's scalar fields and decodes its config bytes into an
 * input config and a navigation config, which Room stores through the two type converters. A
 * separate no-argument constructor gives an instance with default values.
 */
package com.calnevio.base.database.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.calnevio.base.database.NewsInputConverter
import com.calnevio.base.database.NewsNavigationConverter
import com.calnevio.utils.expand.isNullOrEmpty
import com.dorlarix.basic.ext.tryOrDefault
import com.dorlarix.im.PbNews

@Entity(tableName = "notice_info_table")
data class NewsInfoTable(
    @PrimaryKey val noticeId: Long,
    val createTime: Long,
    val modifyTime: Long,
    val deadlineTime: Long,
    val tags: Long,
    val category: Int,
    val status: Int,
    val xid: String,
    val key: String,
    val name: String,
    val avatar: String,
    @TypeConverters(NewsInputConverter::class) val input: NewsInputConfig? = null,
    @TypeConverters(NewsNavigationConverter::class) val navigation: NewsNavigationConfig? = null
) {

    data class NewsNavigationConfig(
        val navigation: ArrayList<NewsNavigationBar>? = null
    )

    data class NewsNavigationBar(
        val menu: NewsMenu,
        val menus: ArrayList<NewsMenu>
    )

    data class NewsInputConfig(
        val inputs: ArrayList<NewsInput>? = null
    )

    data class NewsInput(
        val url: String
    )

    data class NewsMenu(
        val name: String,
        val url: String
    )

    companion object {

        /**
         * Arguments are passed by position, so nid becomes the primary key and ctm, mtm and dtm
         * the create, modify and deadline times. Configs built on this path are never null, at
         * worst empty.
         */
        fun of(info: PbNews.NewsInfo): NewsInfoTable {
            val (inputConfig, newsConfig) = createConfigByProtocol(info.config.toByteArray())
            return NewsInfoTable(
                info.nid,
                info.ctm,
                info.mtm,
                info.dtm,
                info.tags,
                info.category,
                info.status,
                info.xid,
                info.key,
                info.name,
                info.avatar,
                inputConfig,
                newsConfig
            )
        }

        /**
         * Null or empty bytes, or a parse that yields null, all produce a pair of configs whose
         * lists are null rather than an error.
         */
        private fun createConfigByProtocol(config: ByteArray?): Pair<NewsInputConfig, NewsNavigationConfig> {
            if(config.isNullOrEmpty()) return Pair(NewsInputConfig(), NewsNavigationConfig())
            val newsConfig: PbNews.NewsConfig? = tryOrDefault({ PbNews.NewsConfig.parseFrom(config) })
            if(newsConfig == null) return Pair(NewsInputConfig(), NewsNavigationConfig())
            val inputs: ArrayList<NewsInput> = arrayListOf()
            val navigations: ArrayList<NewsNavigationBar> = arrayListOf()
            // Each input keeps only its url, in message order.
            if(!newsConfig.inputList.isNullOrEmpty()) {
                for (input in newsConfig.inputList) {
                    inputs.add(NewsInput(input.url))
                }
            }
            if(!newsConfig.navList.isNullOrEmpty()) {
                for(navigation in newsConfig.navList) {
                    navigations.add(
                        NewsNavigationBar(
                            menuOf(navigation.menu), ArrayList(navigation.menusList.map { menuOf(it) })
                        )
                    )
                }
            }
            return Pair(NewsInputConfig(inputs), NewsNavigationConfig(navigations))
        }

        private fun menuOf(menu: PbNews.NewsMenu): NewsInfoTable.NewsMenu {
            return NewsInfoTable.NewsMenu(menu.name, menu.url)
        }
    }

    @Ignore
    constructor() : this(0, 0, 0, 0, 0, 0, 0, "", "", "", "", null, null)
}
