/*
 * Lists the audio records found for one conversation. The conversation id from the intent goes
 * into the shared view model, and a search is started behind a loading dialog. Each result
 * delivered while the page is in front closes the dialog and replaces the adapter's list. Any
 * audio playing is stopped when the page pauses.
 */
package com.calnevio.conversation.search

import com.alibaba.android.arouter.facade.annotation.Route
import com.calnevio.base.message.ConversationAudioPlayer
import com.calnevio.base.view.act.BaseMvvmActivity
import com.calnevio.conversation.databinding.ActivityRecordAudioctivityBinding
import com.calnevio.conversation.search.adapter.RecordAudioAdapter
import com.calnevio.conversation.search.viewmodel.RecordSearchViewModel
import com.dorlarix.basic.annotation.InjectVm

/**
 * @name RecordAudioActivity
 * @package com.calnevio.conversation.search
 * @descriptionï¼šæŸ¥çœ‹æŸä¸ªä¼šè¯æ‰€æœ‰éŸ³é¢‘
 **/
@Route(path = "/conversation/RecordAudioActivity")
class RecordAudioActivity: BaseMvvmActivity <ActivityRecordAudioctivityBinding>() {

    @InjectVm
    private lateinit var vm: RecordSearchViewModel

    private val adapter by lazy {
        RecordAudioAdapter()
    }

    override fun initObservers() {
        super.initObservers()


        loadingDialog?.show()
        vm.searchRecords(4)

    }

    override fun initListeners() {
        super.initListeners()

        initTitleBar(binding.titleBar)
    }

    override fun initData() {
        // If the extra is missing, the id is left at -1.
        vm.anchorId = intent.getLongExtra("conversation_qid",-1L)

        binding.rvAudio.adapter = adapter
    }

    override fun initViews() {
        super.initViews()

        // In front only, as the media and file pages: the view model is app-wide, and the keyword
        // page's last answer would list its records here.
        vm.searchResultLiveData.observeInFront {
            dismissLoadingDialog()

            // The list is read from the view model's field, not from the posted value, and it
            // replaces whatever the adapter held.
            adapter.setNewInstance(vm.searchResults)
        }

    }

    override fun createBinding(): ActivityRecordAudioctivityBinding {
        return ActivityRecordAudioctivityBinding.inflate(layoutInflater)
    }


    override fun onPause() {
        // Stopping here, before super, means any audio started from this list ends when the page
        // leaves the foreground.
        ConversationAudioPlayer.stopAndRelease()
        super.onPause()
    }
}
