/*
 * Shows a grid of favourite picture emotions, backed by a local database that is filled from a
 * paged server fetch. initialize() sets up the grid and adapter and reloads the list from the Dao
 * on a worker thread. Unless an earlier fetch found the server list empty, it also pages
 * favourites into the Dao in the background. When paging ends or fails, a "bus_emotion_changed"
 * event is posted. onEvent, registered in init, answers that event by reloading from the Dao. The
 * adapter holds the same emotions list, which is refilled in place.
 */
package com.calnevio.base.emotion

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicBoolean
import androidx.annotation.WorkerThread
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.EmotionTable
import com.calnevio.base.http.repository.EmotionRepository
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.UiUtil
import com.calnevio.logger.LogUtil
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.resource.ResHelper
import com.bumptech.glide.Glide
import com.dorlarix.basic.R
import com.dorlarix.basic.emotion.PicEmotion
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.view.adapter.SimpleViewHolder
import com.dorlarix.basic.view.components.SquareImageView
import com.dorlarix.basic.view.components.decoration.GridSpaceItemDecoration

@SuppressLint("ViewConstructor")
class LikeEmotionPage(context: Context, private val listener: OnEmotionIconClickListener) : EmotionLayout(context), BusProxy.OnBusEvent {
    /**
     * Shared by reference with LikeAdapter, so it is cleared and refilled rather than replaced,
     * and the adapter always reads the current contents.
     */
    private val emotions by lazy { ArrayList<PicEmotion>() }

    /**
     * Builds the list off the main thread: three fixed cells first (type 0 opens the favourites
     * screen on click, then dice and rock-paper-scissors), followed by every stored favourite
     * mapped from EmotionTable.
     */
    private fun reloadEmotions() {
        // Paired with updateState(1, false) once the new list has been applied in the callback.
        updateState(1, true)
        SimpleAsyncTask.run({
            val list = ArrayList<PicEmotion>()
            // A null Dao or an empty table leaves just the three fixed cells.
            val likes = Dao.getEmotionDao()?.all
            list.add(PicEmotion("", "", 0, 0, "", type = 0))
            list.add(PicEmotion("", "", 0, 0, "", type = 2))//默认添加骰子
            list.add(PicEmotion("", "", 0, 0, "", type = 3))//默认添加石头剪刀
            if (likes?.isNotEmpty() == true) {
                list.addAll(likes.map { PicEmotion(it.url, it.name, it.width, it.height, "") })
            }
            return@run list
        }) {
            // Any exception while applying the result is dropped, so neither the list update nor
            // the adapter notify can propagate out of the callback.
            runCatching {
                emotions.clear()
                emotions.addAll(it)
                updateState(1, false)
                adapter?.notifyDataSetChanged()
            }
        }
    }

    private val repository by lazy { EmotionRepository() }

    init {
        BusProxy.register(this, "bus_emotion_changed")
    }

    private fun loadFavorites() {
        // Every load restarts from the first page; a load while another is paging is skipped.
        // The offset and the empty flag live in the companion, so all instances share them.
        if (!fetchingFavorites.compareAndSet(false, true)) {
            return
        }
        offset = 0
        // The finally block clears the flag even if the fetch throws, so a failed run cannot block
        // later loads.
        AsyncTaskExecutors.getUnboundedExecutor().execute {
            try {
                this.fetchFavoritePage()
            } finally {
                fetchingFavorites.set(false)
            }
        }
    }

    @WorkerThread
    private fun fetchFavoritePage() {
        try {
            val response = repository.queryFavoriteListSync(offset, pageSize)
            // On an unsuccessful response, nothing is stored and no reload event is posted.
            if (response.success()) {
                // A null body throws IllegalStateException here, which the catch below handles
                // like any other failure.
                val proto = checkNotNull(response.body)
                // Only an empty first page sets the flag.
                // Later initialize() calls then skip the network fetch.
                if (proto.dataCount == 0 && offset == 0) {
                    favoriteListEmpty = true
                }
                val list = ArrayList<EmotionTable>()
                for (info in proto.dataList) {
                    list.add(EmotionTable.fromProtocol(info))
                }
                Dao.getEmotionDao()?.insertAll(list)
                if (proto.dataCount >= pageSize) {
                    offset += proto.dataCount
                    this.fetchFavoritePage()
                } else {
                    //发送事件重新加载表情
                    BusProxy.post("bus_emotion_changed", null, true)
                }
            }
        } catch (ex: Exception) {
            // Even on failure the event is posted, so the grid reloads whatever the Dao already
            // holds.
            LogUtil.logDebugThrowable(ex, null)
            BusProxy.post("bus_emotion_changed", null, true)
        }
    }

    /**
     * Bus callback; every tag except "bus_emotion_changed" is ignored.
     */
    override fun onEvent(tag: String, o: Any?) {
        if ("bus_emotion_changed" != tag) {
            return
        }
        reloadEmotions()
    }


    override fun initialize() {
        overScrollMode = OVER_SCROLL_NEVER
        layoutManager = GridLayoutManager(context, COLUMN_NUMBER)
        addItemDecoration(GridSpaceItemDecoration(COLUMN_NUMBER, UiUtil.dpToPx(25.0f), true))
        adapter = LikeAdapter(context, emotions, listener)

        // Shows stored data at once; the network fetch refreshes it later through the bus event.
        reloadEmotions()
        if (!favoriteListEmpty) {
            loadFavorites()
        }
    }


    /**
     * Re-reads the Dao each time the panel is shown, picking up favourites added elsewhere.
     */
    override fun showEmotionPanel() {
        reloadEmotions()
    }

    override fun release() {
        // Pairs with the registration in init.
        BusProxy.unregister(this)
    }

    /**
     * Reads the page's emotions list directly, so it only reflects changes after a notify.
     */
    private class LikeAdapter(private val context: Context, private val likeEmotions: ArrayList<PicEmotion>, private val listener: OnEmotionIconClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
            val imageView = SquareImageView(context)
            imageView.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            imageView.adjustViewBounds = true
            return SimpleViewHolder(imageView)
        }

        /**
         * Used only for the add cell, so its icon sits inset within the square.
         */
        private val padding by lazy { UiUtil.dpToPx(10.0f) }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
            val imageView = holder.itemView as SquareImageView
            // getItemCount reports seven cells beyond the list; those positions take the else
            // branch and show nothing.
            if (i >= 0 && i < likeEmotions.size) {
                val picEmotion = likeEmotions[i]
                // Holders are recycled, so padding is reset first and only the add cell sets it
                // again.
                imageView.setPadding(0, 0, 0, 0)
                when (picEmotion.type) {
                    0 -> {
                        imageView.setPadding(padding, padding, padding, padding)
                        Glide.with(imageView).load(ResHelper.instance.getThemeDrawable(context, R.attr.icon_add)).into(imageView)
                    }

                    1 -> {
                        SimpleUtils.loadImage(context, picEmotion.url, imageView)
                    }

                    2 -> {
                        Glide.with(imageView).load(R.mipmap.set_dice_6).into(imageView)
                    }

                    3 -> {
                        Glide.with(imageView).load(R.mipmap.sjb).into(imageView)
                    }

                    else -> {
                        imageView.setImageDrawable(null)
                    }
                }
            } else {
                // Cancels any pending Glide load so a recycled view does not later receive an
                // image from an earlier binding.
                Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(null)
            }
            imageView.setOnClickListener { view ->
                val position = holder.absoluteAdapterPosition
                if (position < 0 || position >= likeEmotions.size) {
                    return@setOnClickListener
                }
                val picEmotion = likeEmotions[position]
                if (picEmotion.type == 0) { //添加
                    openFavoriteActivity()
                } else {
                    listener.onPicEmotionClick(picEmotion)
                }
            }
        }

        private fun openFavoriteActivity() {
            ARouter.getInstance().build("/conversation/FavoriteEmotionActivity").withTransition(R.anim.ps_anim_up_in, R.anim.ps_anim_down_out).navigation()
        }

        override fun getItemCount(): Int {
            // Seven cells beyond the list, bound empty by onBindViewHolder.
            return likeEmotions.size + 7
        }
    }

    companion object {
        /**
         * Volatile, so a value set on the worker thread is seen by initialize() on the main
         * thread.
         */
        @Volatile
        private var favoriteListEmpty = false

        /**
         * Also the stop threshold: a page with fewer rows than this ends the paging.
         */
        private const val pageSize = 100
        private var offset = 0
        /**
         * Keeps loads from overlapping; set by compareAndSet in loadFavorites and cleared when the
         * run ends.
         */
        private val fetchingFavorites = AtomicBoolean(false)
    }
}
