/*
 * Converts a protobuf news message into a flat data record and decodes its nested config into
 * input and navigation lists. `of` copies the scalar fields directly and passes the config,
 * serialized to bytes, to a private parser that returns both configs as a pair. `menuOf` converts
 * both a bar's main menu and its submenus.
 */
package com.calnevio.base.database.entity

import com.calnevio.base.util.execute
import com.calnevio.socket.client.util.ByteUtils
import com.dorlarix.im.PbNews

/**
 * `input` and `navigation` default to null, but `of` always supplies non-null configs, so only the
 * lists inside them can be null.
 */
data class NewsInfoDatabase(
        val noticeId: Long,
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
        val input: NewsInputConfig? = null,
        val navigation: NewsNavigationConfig? = null
) {

    data class NewsInput(
            val url: String
    )

    data class NewsNavigationBar(
            val menu: NewsMenu,
            val menus: ArrayList<NewsMenu>
    )

    data class NewsMenu(
            val name: String,
            val url: String
    )

    data class NewsInputConfig(
            val inputs: ArrayList<NewsInput>? = null
    )

    data class NewsNavigationConfig(val navigation: ArrayList<NewsNavigationBar>? = null)


    companion object {

        // Empty or unparsable config bytes yield empty configs
        private fun createConfigByProtocol(bytes: ByteArray): Pair<NewsInputConfig, NewsNavigationConfig> {
            if (ByteUtils.isEmpty(bytes)) {
                // These configs hold null lists, while a config that parses but has no entries
                // yields empty lists.
                val input = NewsInputConfig()
                val navigation = NewsNavigationConfig()
                return input to navigation
            }

            // A null result here leads to the same null-list configs as empty bytes.
            val newsConfig = execute { PbNews.NewsConfig.parseFrom(bytes) }
            return if (null != newsConfig) {
                val inputs = ArrayList<NewsInput>()
                val navs = ArrayList<NewsNavigationBar>()

                if (null != newsConfig.inputList && newsConfig.inputList.isNotEmpty()) {
                    newsConfig.inputList.forEach {
                        inputs.add(NewsInput(it.url))
                    }
                }

                if (null !== newsConfig.navList && newsConfig.navList.isNotEmpty()) {
                    newsConfig.navList.forEach {
                        val menus = ArrayList<NewsMenu>()
                        it.menusList.forEach { menu ->
                            menus.add(menuOf(menu))
                        }
                        // Each bar keeps its own top menu plus its submenus, in protocol order.
                        val nav = NewsNavigationBar(menuOf(it.menu), menus)
                        navs.add(nav)
                    }
                }

                val input = NewsInputConfig(inputs)
                val navigation = NewsNavigationConfig(navs)

                input to navigation
            } else {
                val input = NewsInputConfig()
                val navigation = NewsNavigationConfig()
                input to navigation
            }
        }

        private fun menuOf(menu: PbNews.NewsMenu): NewsMenu {
            return NewsMenu(menu.name, menu.url)
        }

        fun of(info: PbNews.NewsInfo): NewsInfoDatabase {
            // A config that was never set serializes to zero bytes, so it takes the empty branch
            // above.
            val configs = createConfigByProtocol(info.config.toByteArray())
            // Arguments are positional, so their order must match the constructor's. Timestamps
            // like `ctm` and `mtm` share a type, so swapping them still compiles.
            return NewsInfoDatabase(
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
                    configs.first,
                    configs.second
            )
        }
    }

}
