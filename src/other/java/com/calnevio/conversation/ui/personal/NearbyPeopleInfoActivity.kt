/*
 * Shows a nearby user's profile and drives one action button whose label and visibility depend on
 * how the page was opened and on the relationship with that user. initView copies the intent
 * extras into fields, and onFriendLoaded receives the user record and fills the profile views.
 * updateSayHaiButton combines those fields with the record's black and friend flags to set the
 * button. A click accepts a pending request through UserViewModel, opens a conversation, or opens
 * the greeting screen; an accepted request comes back through sayHiDisposeLiveData, which sets
 * status to 2 and recomputes the button.
 */
package com.calnevio.conversation.ui.personal

import android.view.View
import android.widget.Checkable
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.dorlarix.basic.annotation.InjectVm
import com.calnevio.base.database.entity.UserTable
import com.calnevio.base.ext.forbidAccessibility
import com.calnevio.base.ext.getLastClickTime
import com.calnevio.base.ext.setLastClickTime
import com.calnevio.base.utils.ArouterUtils
import com.calnevio.base.utils.SimpleUtils
import com.calnevio.base.utils.ad.AdProxy
import com.calnevio.base.view.MultiStateView
import com.calnevio.base.view.components.ItemViewSingle
import com.calnevio.base.view.personal.PersonalTitleView
import com.calnevio.base.view.personal.PersonalView
import com.calnevio.base.viewmodel.ViewError
import com.calnevio.base.work.model.UserLimitStatus
import com.calnevio.base.work.model.UserViewModel
import com.calnevio.base.work.ui.BaseUserActivity
import com.calnevio.conversation.R
import kotlin.Pair

@Route(path = "/conversation/NearbyPeopleInfoActivity")
class NearbyPeopleInfoActivity : BaseUserActivity() {

    // 1: opened from a hand-out / friend request entry, otherwise a normal entry
    private var entryType: Int = 0
    // 1: request to handle, 2: friend, 3: request already sent
    private var status: Int = 0

    /**
     * The location fields only reach the greeting screen, which opens when a non-friend is clicked
     * outside the request entry; null names become empty strings there and missing coordinates
     * stay 0.0.
     */
    private var locName: String? = null
    /**
     * Request message sent with handleAddFriend; a null value is sent as an empty string.
     */
    private var requeryMsg: String? = null
    private var locAddr: String? = null
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0


    /**
     * When true and status is 1, the button is hidden, so the request cannot be accepted from this
     * page.
     */
    private var isHandOut = false

    /**
     * Signature bytes needed to accept a request; if the extra is absent, a status-1 click does
     * nothing and shows no loading dialog.
     */
    private var sign: ByteArray? = null

    /**
     * Its two LiveData observers are registered in onPreInitView and both dismiss the loading
     * dialog shown before handleAddFriend.
     */
    @InjectVm
    private lateinit var mUserModel: UserViewModel

    override fun getLayoutResId(): Int {
        return R.layout.activity_personal_nearby
    }

    override fun onPreInit() {}

    /**
     * The message row changes only when the extra is present: an empty string hides it, and null
     * leaves the layout default.
     */
    private fun parseIntent() {
        entryType = intent.getIntExtra("nearby_persion_info_entertype", 0)
        status = intent.getIntExtra("nearby_persion_status", 0)
        isHandOut = intent.getBooleanExtra("nearby_handle_is_hand_out", false)
        locName = intent.getStringExtra("say_hi_loc_name")
        requeryMsg = intent.getStringExtra("say_hi_requery_msg")
        locAddr = intent.getStringExtra("say_hi_loc_addr")
        latitude = intent.getDoubleExtra("say_hi_loc_lat", 0.0)
        longitude = intent.getDoubleExtra("say_hi_loc_lng", 0.0)
        sign = intent.getByteArrayExtra("say_hi_sign")
        val msg = intent.getStringExtra("nearby_persion_leve_msg")
        msg?.let {
            findViewById<ItemViewSingle>(R.id.ivsMsg).setRightContentText(it)
            findViewById<ItemViewSingle>(R.id.ivsMsg).isVisible = it.isNotEmpty()
        }
    }

    /**
     * The banner goes into fLayoutAd only when the proxy allows ads; onDestroy closes all ads.
     */
    private fun loadAd() {
        //banner
        if (AdProxy.instance.shouldShowAd()) {
            val fLayoutAd = findViewById<FrameLayout>(R.id.fLayoutAd)
            AdProxy.instance.showBannerAd(this, fLayoutAd)
        }
    }


    override fun onPreInitView() {
        super.onPreInitView()
        mUserModel.errorLiveData.observe(this) { onUserModelError(it) }
        mUserModel.sayHiDisposeLiveData.observe(this) { onUserLimitResult(it) }
    }

    private fun onUserModelError(e: ViewError) {
        dismissLoadingDialog()
        showError(e)
    }

    /**
     * 是否有次数限制 第一个为true 代表有次数的
     */
    private fun onUserLimitResult(pair: Pair<Boolean, UserLimitStatus?>) {
        // When first is true the request was accepted, so status becomes 2 and the button is
        // recomputed from the record held by PersonalView; with entryType 1 it then shows
        // send-message only for a non-black friend. When first is false, a non-null second opens
        // the limit dialog or tip, flagged by whether it equals OTHERLIMIT, and a null second only
        // closes the loading dialog.
        dismissLoadingDialog()
        if (pair.first) {
            status = 2
            findViewById<PersonalView>(R.id.personalView).getUserDb()?.let {
                updateSayHaiButton(it)
            }
        } else {
            pair.second?.let {
                showLimitDialogOrTip(it == UserLimitStatus.OTHERLIMIT)
            }
        }
    }

    override fun initView() {
        super.initView()
        // All intent-derived fields are set here, together with the rows that need no user record.
        parseIntent()
        loadAd()
        showDistance()
    }

    private fun showDistance() {
        val distance = intent.getFloatExtra("nearby_persion_distance", 0f)
        // Only a positive distance is formatted; zero, a negative value or a missing extra
        // (default 0f) shows the unknown text.
        if (distance > 0) {
            findViewById<ItemViewSingle>(R.id.ivsDistance).setRightContentText(
                SimpleUtils.formatDistance(
                    distance
                )
            )
        } else {
            findViewById<ItemViewSingle>(R.id.ivsDistance).setRightContentText(getString(R.string.unKnow))
        }
    }

    /**
     * A null record switches to the empty state and leaves the button untouched.
     */
    override fun onFriendLoaded(udb: UserTable?) {
        if (udb != null) {
            findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.CONTENT)
            updateSayHaiButton(udb)
            findViewById<PersonalView>(R.id.personalView).setUserDetail(udb)
            findViewById<PersonalTitleView>(R.id.personalTitle).setUserInfo(udb)

            // Runs after updateSayHaiButton so that disabled or killed users always lose the
            // button, whatever the update set.
            if (udb.isDisable() || udb.isKill()) {
                findViewById<AppCompatTextView>(R.id.sayHai).visibility = View.GONE
            }
        } else {
            findViewById<MultiStateView>(R.id.mStatusView).setViewState(MultiStateView.ViewState.EMPTY)
        }
    }

    /**
     * With entryType 1, status 1 gives agree (hidden for a hand-out) and status 2 gives
     * send-message only for a non-black friend. Any other entry hides the button for black users
     * and otherwise shows send-message for friends or say-hi for others; for example, entryType 0
     * with a non-black non-friend shows say-hi.
     */
    private fun updateSayHaiButton(udb: UserTable) {
        if (entryType == 1) {
            when (status) {
                1 -> {
                    if (isHandOut) {
                        findViewById<AppCompatTextView>(R.id.sayHai).visibility = View.GONE
                    } else {
                        findViewById<AppCompatTextView>(R.id.sayHai).visibility = View.VISIBLE
                        findViewById<AppCompatTextView>(R.id.sayHai).text = getString(R.string.agree)
                    }
                }
                2 -> {
                    if (udb.isBlack()) {
                        findViewById<AppCompatTextView>(R.id.sayHai).visibility = View.GONE
                    } else {
                        if (udb.isFriend()) {
                            findViewById<AppCompatTextView>(R.id.sayHai).visibility = View.VISIBLE
                            findViewById<AppCompatTextView>(R.id.sayHai).text =
                                getString(R.string.send_message)
                        } else {
                            findViewById<AppCompatTextView>(R.id.sayHai).visibility = View.GONE
                        }
                    }
                }
                // Status 3 hides the button; a status outside 1 to 3 leaves its current state
                // unchanged.
                3 -> findViewById<AppCompatTextView>(R.id.sayHai).visibility =
                    View.GONE
            }
        } else {
            if (udb.isBlack()) {
                findViewById<AppCompatTextView>(R.id.sayHai).visibility = View.GONE
            } else {
                if (udb.isFriend()) {
                    val mTextView = findViewById<AppCompatTextView>(R.id.sayHai)
                    mTextView.visibility = View.VISIBLE
                    mTextView.text = getString(R.string.send_message)
                } else {
                    val mTextView = findViewById<AppCompatTextView>(R.id.sayHai)
                    mTextView.visibility = View.VISIBLE
                    mTextView.text = getString(R.string.say_hi)
                }
            }
        }
    }

    override fun onInitData() {
        super.onInitData()
        findViewById<PersonalTitleView>(R.id.personalTitle).setOnTitleListener(object :
            PersonalTitleView.OnTitleListener {
            override fun onBackClick() {
                finish()
            }

            override fun onUserClick(uid: Long) {
                this@NearbyPeopleInfoActivity.openUserDialog(uid)
            }
        })

        var mTextView = findViewById<AppCompatTextView>(R.id.sayHai)
        mTextView.forbidAccessibility()
        mTextView = findViewById(R.id.sayHai)
        mTextView.forbidAccessibility()
        // The last accepted click time is stored on the view, so a tap within 800 ms of it is
        // ignored unless the view is Checkable.
        mTextView.setOnClickListener {
            val currTime = System.currentTimeMillis()
            if ((currTime - mTextView.getLastClickTime() > 800 || mTextView is Checkable)) {
                mTextView.setLastClickTime(currTime)
                // With no record loaded in PersonalView yet, the click does nothing.
                findViewById<PersonalView>(R.id.personalView).getUserDb()?.let {
                    if (entryType == 1) {
                        when (status) {
                            1 -> {
                                if (sign != null) {
                                    // This dialog is closed by either the error observer or the
                                    // limit-result observer.
                                    loadingDialog?.show()
                                    mUserModel.handleAddFriend(
                                        it,
                                        requeryMsg ?: "",
                                        sign ?: return@setOnClickListener
                                    )
                                }
                            }
                            // Opens the conversation only in the case where the button shows
                            // send-message, a non-black friend.
                            2 -> {
                                if (!it.isBlack() && it.isFriend()) {
                                    ArouterUtils.openSingleConversation(
                                        conversationId,
                                        true
                                    )
                                }
                            }
                        }
                    } else {
                        // Black users get no action, matching the hidden button; friends open the
                        // conversation, others open the greeting screen with type 1 and the
                        // location from the intent.
                        if (!it.isBlack()) {
                            if (it.isFriend()) {
                                ArouterUtils.openSingleConversation(
                                    conversationId,
                                    true
                                )
                            } else {
                                //非好友需要打招呼
                                ArouterUtils.openNearbyUserDetail(
                                    conversationId,
                                    type = 1,
                                    locName = locName ?: "",
                                    locAddr = locAddr ?: "",
                                    lat = latitude,
                                    lng = longitude
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // Ads are closed and the PersonalView grade job cancelled before the base class tears
        // down.
        AdProxy.instance.closeAllAds(null)
        findViewById<PersonalView>(R.id.personalView)?.cancelGradeJob()
        super.onDestroy()
    }
}
