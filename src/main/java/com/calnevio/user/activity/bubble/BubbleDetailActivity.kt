/*
 * Shows one bubble passed in through the intent, lets the user apply it, and lists other bubbles
 * through a shop adapter. initData reads the bubble, sets colors, name and button state, then
 * loads the send nine-patch background from the local file or through BubbleFileFetcher, whose
 * onDownloadEnd callback applies the image and saves the new local path. The "bubble_use_suc" bus
 * event refreshes the button and the adapter selection, while view-model observers fill the list
 * and adjust the label for owned bubbles. onDestroy releases the use controller and removes the
 * fetcher listener and bus registration.
 */
package com.calnevio.user.activity.bubble

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.Checkable
import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.bean.BubbleDatabaseWrapper
import com.calnevio.base.database.Dao
import com.calnevio.base.database.entity.BubbleTable
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.bubble.BubbleFileFetcher
import com.calnevio.base.utils.bubble.BubbleFileTask
import com.calnevio.base.utils.bubble.BubbleShopAdapter
import com.calnevio.base.view.BubbleWaresView
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.user.BubbleUseController
import com.calnevio.user.R
import com.calnevio.user.databinding.ActivityBubbleDetailBinding
import com.calnevio.user.vm.BubbleShopVM
import com.calnevio.utils.concurrent.AsyncTaskExecutors
import com.calnevio.utils.concurrent.SimpleAsyncTask
import com.calnevio.utils.coroutine.CoroutineTaskHelper
import com.dorlarix.basic.annotation.InjectVm
import com.dorlarix.basic.ext.getLastClickTime
import com.dorlarix.basic.ext.forbidAccessibility
import com.dorlarix.basic.ext.setLastClickTime
import com.dorlarix.basic.ext.isBlankText
import com.dorlarix.basic.proxy.BusProxy
import com.dorlarix.basic.utils.SpUserHelper
import com.dorlarix.basic.utils.UiUtil
import java.io.File
import java.util.concurrent.Callable

@Route(path = "/user/BubbleDetailActivity")
class BubbleDetailActivity :
    BaseMvvmActivity<ActivityBubbleDetailBinding>(),
    BusProxy.OnBusEvent,
    BubbleFileFetcher.BubbleDownloadEndListener {
    /**
     * Set from the intent in initData, which finishes the screen when it is null. onDownloadEnd
     * later changes its local nine-patch path in place.
     */
    private var bubbleTable: BubbleTable? = null
    /**
     * Created on first use by ensureUseController. onDestroy releases it only if it was ever
     * created.
     */
    private var useController: BubbleUseController? = null

    @InjectVm
    private lateinit var vm: BubbleShopVM

    private val eventListener: BubbleWaresView.OnEvent =
        object : BubbleWaresView.OnEvent {
            override fun onItemClick(item: BubbleTable) {
                // Opens the tapped bubble's detail and finishes this one, so detail screens do not
                // pile up.
                ArouterUtils.instance.openBubbleDetail(item)
                finish()
            }

            override fun onItemUse(item: BubbleTable) {
                ensureUseController().useBubble(item)
            }
        }

    /**
     * Starts with an empty list. The bubbleList observer in initViews fills it.
     */
    private val shopAdapterLazy: Lazy<BubbleShopAdapter> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BubbleShopAdapter(ArrayList<BubbleDatabaseWrapper>(), this, eventListener)
        }

    private fun lazyShopAdapter(): BubbleShopAdapter = shopAdapterLazy.value

    /**
     * Disables the button while the bubble is in use. Price is divided by 100 for display, so a
     * price of 1250 shows as 12.5. Free bubbles get the plain apply text. tvDuration is only ever
     * made visible here, never hidden.
     */
    private fun updateButtonState(used: Boolean) {
        binding.useButton.isEnabled = !used
        if (used) {
            binding.useButton.setText(R.string.dress_up_ing)
        } else if (bubbleTable!!.price > 0) {
            binding.tvDuration.visibility = View.VISIBLE
            binding.useButton.text =
                getString(
                    R.string.dress_up_at_once_def,
                    SimpleUtils.roundTo2Decimals(bubbleTable!!.price / 100f).toString(),
                )
        } else {
            binding.useButton.setText(R.string.dress_up_at_once_str)
        }
    }

    override fun createBinding(): ActivityBubbleDetailBinding = ActivityBubbleDetailBinding.inflate(layoutInflater)

    private fun loadBackground(path: String) {
        // The first block submits the drawable decoding to the unbounded executor and blocks on
        // get() until it finishes. The second block receives the result.
        SimpleAsyncTask.run(
            {
                val executorService = AsyncTaskExecutors.instance.getUnboundedExecutor()
                executorService
                    .submit(
                        Callable<Drawable> { UiUtil.instance.createDrawableFromPath(resources, path) },
                    ).get()
            },
            { drawable ->
                binding.bubbleTitle1.background = drawable
                // Both titles get the same Drawable instance.
                binding.bubbleTitle2.background = drawable
            },
        )
    }

    private fun loadNinePatch() {
        // A missing local path becomes an empty string, which counts as blank and leads to a
        // download.
        val path = bubbleTable?.localSendNinePatchPath ?: ""
        if (isBlankText(path)) {
            downloadRemoteNinePatch()
            return
        }
        val file = File(path)
        // A stale path whose file was deleted, or that points to a directory, also falls back to
        // downloading.
        if (file.exists() && file.isFile) {
            loadBackground(file.absolutePath)
        } else {
            downloadRemoteNinePatch()
        }
    }

    private fun ensureUseController(): BubbleUseController =
        useController ?: BubbleUseController(this).also { useController = it }

    private fun downloadRemoteNinePatch() {
        // Registered before starting the task so the completion callback reaches this screen. It
        // is removed in onDestroy.
        BubbleFileFetcher.addListener(this)
        val url = bubbleTable?.remoteSendNinePatchPath ?: ""
        BubbleFileFetcher.startTask(
            BubbleFileTask(url, "send_${bubbleTable?.id}", bubbleTable?.id ?: 0, true),
        )
    }

    override fun onEvent(
        event: String,
        data: Any?,
    ) {
        // Continues only when the event name matches and the payload is a BubbleTable; the cast
        // below relies on that.
        if (event != "bubble_use_suc" || data !is BubbleTable) return
        val selected = data as BubbleTable
        // Another bubble being applied re-enables this button with its purchase or apply text.
        updateButtonState(selected.id == bubbleTable?.id)
        lazyShopAdapter().selectBubble(selected)
    }

    override fun onDownloadEnd(
        success: Boolean,
        task: BubbleFileTask,
        output: File?,
    ) {
        if (!success || output == null) return
        // Only this bubble's send task updates this screen; failed or empty results leave the
        // background unchanged.
        if (task.isSend && task.key == bubbleTable?.id) {
            loadBackground(output.absolutePath)
            bubbleTable?.localSendNinePatchPath = output.absolutePath
            // Persist the downloaded local path
            CoroutineTaskHelper.instance.launch {
                val data = bubbleTable ?: return@launch
                Dao.getBubbleDao()?.updateSuspend(data)
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        // Needs bubbleTable already set, because it is dereferenced with !!.
        vm.obtainBubbleComment(bubbleTable!!.id, bubbleTable!!.tagId)
        vm.queryBubbleMyselfList()
    }

    override fun initListeners() {
        super.initListeners()
        setupTitleBar(binding.titleBar)
        binding.useButton.forbidAccessibility()
        binding.useButton.setOnClickListener {
            val now = System.currentTimeMillis()
            // Ignore repeated clicks within 1500 ms
            if (now - it.getLastClickTime() > 1500 || it is Checkable) {
                it.setLastClickTime(now)
                bubbleTable?.let {
                    ensureUseController().useBubble(bubbleTable!!)
                }
            }
        }
    }

    override fun initData() {
        // The bubble is handed over under the "bubbleBean" extra.
        val incoming = intent.getParcelableExtra<BubbleTable>("bubbleBean")
        bubbleTable = incoming
        if (incoming == null) {
            toast(R.string.data_error)
            finish()
            return
        }
        binding.bubbleList.adapter = lazyShopAdapter()
        loadNinePatch()
        val uiUtil = com.calnevio.base.utils.UiUtil.instance
        binding.bubbleTitle1.setTextColor(uiUtil.parseColorInt(bubbleTable!!.fontColor))
        binding.bubbleTitle2.setTextColor(uiUtil.parseColorInt(bubbleTable!!.fontColor))
        binding.cardView.setCardBackgroundColor(uiUtil.parseColorInt(bubbleTable!!.backColor))
        // The bubble counts as in use when SpUserHelper reports its id as valid.
        updateButtonState(SpUserHelper.instance.isBubbleIdValid(bubbleTable!!.id))
        binding.bubbleName.text = bubbleTable!!.name
        BubbleWaresView.applyBubbleStyle(binding.tvBubbleTag, bubbleTable!!)
        // Registration happens last, after the views are filled, so an event cannot update a
        // half-built screen.
        BusProxy.instance.register(this@BubbleDetailActivity, "bubble_use_suc")
    }

    override fun initViews() {
        super.initViews()
        vm.run {
            errorLiveData.observe(this@BubbleDetailActivity) {
                showError(it)
            }
            bubbleList.observe(this@BubbleDetailActivity) {
                // Each emission replaces the adapter's whole list with a copy.
                lazyShopAdapter().setTables(it.toMutableList(), false)
            }
            myBubbleList.observe(this@BubbleDetailActivity) { list ->
                val mine = list ?: return@observe
                val ownedIds = mine.map { it.bubble.id }
                // If the user already owns this bubble and is not using it, the label switches to
                // the plain apply text. This replaces the price text that updateButtonState set
                // for paid bubbles.
                if (ownedIds.contains(bubbleTable!!.id)) {
                    if (!SpUserHelper.instance.isBubbleIdValid(bubbleTable!!.id)) {
                        binding.useButton.setText(R.string.dress_up_at_once_str)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Releases the controller first, then detaches from the fetcher and the bus, so no later
        // download or bus callback reaches this destroyed screen.
        useController?.release()
        BubbleFileFetcher.removeListener(this)
        BusProxy.instance.unregister(this)
        super.onDestroy()
    }
}
