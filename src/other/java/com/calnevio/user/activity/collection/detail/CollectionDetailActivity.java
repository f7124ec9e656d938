/*
 * Shows one collected item together with the profile of its user. initData reads both from the
 * USER_INFO and COLLECT_INFO intent extras and hands the item to CollectionDetailViewModel. Taps
 * on the detail view go through ThrottleClickListener, which reaches the item and view model
 * through the two static accessors. The title bar's more button opens a bottom dialog whose
 * forward and delete actions call the view model, and observeViewModel reacts to its loading,
 * delete-result and error LiveData. A successful delete closes the screen with result code 9998
 * and the deleted id; playback is stopped in onDestroy.
 */
package com.calnevio.user.activity.collection.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calnevio.base.bean.MessageContent;
import com.calnevio.base.bean.serialize.CollectSerializable;
import com.calnevio.base.database.entity.UserDatabase;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.toast.ToastHelper;
import com.calnevio.base.utils.ImageLoader;
import com.calnevio.base.utils.RandomNameUtils;
import com.calnevio.base.utils.TimeUtils;
import com.calnevio.base.view.RoundImageView;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.calnevio.base.view.collection.CollectionDetailView;
import com.calnevio.base.view.dialog.BottomPushDialog;
import com.calnevio.base.view.dialog.LoadingDialog;
import com.calnevio.base.view.personal.PersonalTitleView;
import com.calnevio.base.viewmodel.ErrorEvent;
import com.calnevio.user.R;
import com.dorlarix.im.PbTypes;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Arrays;
import java.util.HashMap;

/*
the collection detail activity, contains the vm and its view.
* */
@Route(path = "/user/CollectionDetailActivity")
public final class CollectionDetailActivity extends BaseMvvmActivity {
    /**
     * Not assigned in this class; initData, observeViewModel and onDestroy all dereference it, so
     * it has to be filled before they run.
     */
    @com.calnevio.base.annotation.AutoWired
    private CollectionDetailViewModel viewModel;
    private UserDatabase userInfo;
    private CollectSerializable collectInfo;

    /**
     * Id-to-view cache used by getView, created on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Each dialog is built by its factory on the first getValue call and reused after that.
     */
    private final Lazy loadingDialog = LazyKt.lazy(new LoadingDialogFactory());
    private final Lazy operationDialog = LazyKt.lazy(new OperationDialogFactory());

    /**
     * These accessors let ThrottleClickListener read the item and the view model; getCollectInfo
     * returns null before initData has run or when the extra was missing.
     */
    public static final CollectSerializable getCollectInfo(CollectionDetailActivity activity) {
        return activity.collectInfo;
    }

    public static final CollectionDetailViewModel getViewModel(CollectionDetailActivity activity) {
        return activity.viewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_detail;
    }

    @Override
    public void initView() {
        ((PersonalTitleView) getView(R.id.titleBar)).setTitleName(getString(R.string.collection));
        ((PersonalTitleView) getView(R.id.titleBar)).setOnTitleListener(new PersonalTitleView.OnTitleListener() {

            @Override
            public void onIdClick(long id) {
                // Keeps the interface's default handling for id clicks; the screen adds nothing of
                // its own.
                PersonalTitleView.OnTitleListener.DefaultImpls.onIdClick(this, id);
            }

            @Override
            public void onMoreClick() {
                PersonalTitleView.OnTitleListener.DefaultImpls.onMoreClick(this);
                // The operation dialog is built on this first show and reused afterwards.
                getOperationDialog().show();
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback started through ThrottleClickListener so it does not continue after the
        // screen is gone.
        viewModel.stopAudio();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initData() {
        super.initData();
        Intent intent = getIntent();
        // Either extra may be missing; each block below is skipped on null and leaves those views
        // as laid out.
        userInfo = (UserDatabase) intent.getParcelableExtra("USER_INFO");
        collectInfo = (CollectSerializable) intent.getSerializableExtra("COLLECT_INFO");

        if (userInfo != null) {
            // When the user's switches mark the ID as hidden, five asterisks replace the Bat ID.
            boolean hideBatId = RandomNameUtils.Companion.isIdHidden(userInfo.getSwitches());
            AppCompatTextView tvName = (AppCompatTextView) getView(R.id.tvName);
            tvName.setText(userInfo.getNickname());

            TextView tvId = (TextView) getView(R.id.tvId);
            tvId.setText("Bat ID: " + (hideBatId ? "*****" : userInfo.getBatId()));

            ImageLoader.loadAvatar(ImageLoader.INSTANCE, this, userInfo.getAvatar(), userInfo.getNickname(),
                    (RoundImageView) getView(R.id.ivHeadImage), 0L, null, 48, null);
        }

        if (collectInfo != null) {
            ((CollectionDetailView) getView(R.id.detail)).bindData(collectInfo);
            TextView tvTime = (AppCompatTextView) getView(R.id.tvTime);
            String format1 = getString(R.string.collection_at);
            // The item's ctm is formatted by TimeUtils and placed into the collection_at string
            // resource.
            Object[] args1 = new Object[]{TimeUtils.Companion.formatTime(collectInfo.getCtm())};
            String format2 = String.format(format1, Arrays.copyOf(args1, args1.length));
            tvTime.setText(format2);
            // The view model receives the item only here, so without the extra it never gets one.
            viewModel.initCollect(collectInfo);
        }
        // The throttled listener is installed even when no item was passed, because it checks
        // getCollectInfo for null itself; taps within 800 ms of the last accepted tap are dropped.
        CollectionDetailView detailView = (CollectionDetailView) getView(R.id.detail);
        ViewClickUtils.prepareClickThrottle(detailView);
        detailView.setOnClickListener(new ThrottleClickListener(detailView, 800L, this));
    }

    private final BottomPushDialog getOperationDialog() {
        return (BottomPushDialog) this.operationDialog.getValue();
    }

    private final LoadingDialog getLoadingDialog() {
        return (LoadingDialog) this.loadingDialog.getValue();
    }

    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.getLoadingLive().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean loading) {
                // Loading state shows or hides the one lazily built dialog, which the user cannot
                // cancel.
                if (loading){
                    getLoadingDialog().show();
                }else{
                    getLoadingDialog().dismiss();
                }
            }
        });

        viewModel.getDeleteResultLive().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean success) {
                // On success the deleted item's mid goes back to the caller under delete_id with
                // result code 9998 and the screen closes; false does nothing here.
                if (success) {
                    ToastHelper.Companion.showToast(CollectionDetailActivity.this, R.string.delete_success, 0, 2, null);
                    CollectSerializable collect = collectInfo;
                    if (collect != null) {
                        long mid = collect.getMid();
                        Activity activity = CollectionDetailActivity.this;
                        Intent intent1 = new Intent();
                        intent1.putExtra("delete_id", mid);
                        activity.setResult(9998, intent1);
                        finish();
                    }
                }
            }
        });
        viewModel.getErrorLive().observe(this, new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(ErrorEvent event) {
                // Error code 9090 only hides the loading dialog and shows nothing; every other
                // code goes to BaseActivity.handleError.
                if (event.getCode() == 9090){
                    getLoadingDialog().dismiss();
                }else {
                    BaseActivity.handleError(CollectionDetailActivity.this, event, 0, 2, null);
                }
            }
        });
    }

    /**
     * Lazy initializer for the loading dialog; setCancelable(false) keeps back presses and outside
     * taps from dismissing it.
     */
    private final class LoadingDialogFactory extends Lambda<LoadingDialog> implements Function0<LoadingDialog> {
        LoadingDialogFactory() {
            super(0);
        }

        public final LoadingDialog invoke() {
            LoadingDialog loadingDialog = new LoadingDialog(CollectionDetailActivity.this, false, 0, 6, null);
            loadingDialog.setCancelable(false);
            return loadingDialog;
        }
    }

    private final class OperationDialogFactory extends Lambda<BottomPushDialog> implements Function0<BottomPushDialog> {
        OperationDialogFactory() {
            super(0);
        }

        public final BottomPushDialog invoke() {
            return CollectionDetailActivity.this.createOperationDialog();
        }
    }

    /**
     * Item order matters: onItemClick treats position 0 as forward and every other position as
     * delete, so adding or reordering items means updating that mapping.
     */
    private final BottomPushDialog createOperationDialog() {
        BottomPushDialog bottomPushDialog = new BottomPushDialog(this,
                CollectionsKt.arrayListOf(new com.calnevio.base.model.bean.BottomItem[]{new com.calnevio.base.model.bean.BottomItem(
                        getString(R.string.forward), R.color.color_007EFA),
                        new com.calnevio.base.model.bean.BottomItem(getString(R.string.delete), R.color.color_FF0000)}),
                new BottomPushDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(final View view, final int position, final BottomPushDialog dialog) {
                        if (position == 0) {
                            doForward();
                        } else {
                            doDelete();
                        }
                    }
                }, null, false, 24, null);
        bottomPushDialog.setTitle(R.string.option_collect);
        return bottomPushDialog;
    }

    /**
     * Does nothing without an item; the outcome arrives later through getDeleteResultLive, and the
     * operation dialog is not dismissed here.
     */
    private final void doDelete() {
        CollectSerializable collect = collectInfo;
        if (collect != null) {
            long mid = collect.getMid();
            viewModel.deleteCollect(mid);
        }
    }

    private final void doForward() {
        CollectSerializable collect = collectInfo;
        if (collect != null) {
            // Audio items cannot be forwarded and only get a toast. Any other type becomes a
            // single MessageContent built by the view model; the dialog is dismissed and the
            // forward route opens with is_have_file_help set.
            if (collect.getType() == PbTypes.MsgTypes.MT_Audio) {
                ToastHelper.Companion.showToast(this, R.string.voice_can_not_forward, 0, 2, null);
            } else {
                MessageContent messageContent = viewModel.buildMessageContent();
                getOperationDialog().dismiss();
                ARouter.getInstance().build("/conversation/ForwardActivity").withBoolean("is_have_file_help", true).withParcelableArrayList("request_forward", CollectionsKt.arrayListOf(new MessageContent[]{messageContent})).navigation();
            }
        }
    }

    /**
     * Caches findViewById results by id; a missing view is stored as null but looked up again next
     * time, because a null cache hit counts as a miss.
     */
    public View getView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }
        return view;
    }
}
