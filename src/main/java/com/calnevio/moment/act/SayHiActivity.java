/*
 * Lets the user send a greeting to a nearby user or one tied to a moment and comment. initView
 * copies the intent extras into fields and may show a banner ad. The title bar action calls send,
 * which checks the input, shows the loading dialog and calls one of two MomentVM requests chosen
 * by entryType. initObservers hides the loading dialog on the view model's error or success data
 * and closes the screen on success. onDestroy closes the ad before the base teardown.
 */
package com.calnevio.moment.act;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlarix.basic.annotation.InjectVm;
import com.calnevio.base.config.quota.CommentQuota;
import com.calnevio.base.utils.UiUtil;
import com.dorlarix.basic.utils.ad.AdProxy;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.dorlarix.basic.view.components.GeneralTitleBar;
import com.dorlarix.basic.view.dialog.LoadingDialog;
import com.calnevio.base.view.et.InputEtView;
import com.calnevio.base.viewmodel.BaseViewModel;
import com.dorlarix.basic.bean.ViewError;
import com.calnevio.moment.R;
import com.calnevio.moment.vm.MomentVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

@Route(path = "/moment/SayHiActivity")
public final class SayHiActivity extends BaseMvvmActivity<ViewBinding> {

    /**
     * 1 picks the nearby request. Any other value, including the default 0, picks the moment
     * request.
     */
    private int entryType;

    /**
     * Used, together with commentId, only by the moment request. It is 0 when the extra is
     * missing.
     */
    private long momId;

    private long commentId;

    /**
     * Sent by both requests.
     */
    private long tid;

    /**
     * locName through locLng are used only by the nearby request. The strings are null when their
     * extras are missing.
     */
    private String locName;

    private String locAddr;

    private double locLat;

    private double locLng;

    /**
     * Filled by injection. Each use below throws if it is still unset.
     */
    @InjectVm
    private MomentVM vm;

    /**
     * Defaults are 0 for numbers and null for strings. send reads only these fields, so this must
     * run before any send.
     */
    private final void readIntentExtras() {
        this.entryType = getIntent().getIntExtra("say_hi_entertype", 0);
        this.momId = getIntent().getLongExtra("say_hi_mom_id", 0L);
        this.commentId = getIntent().getLongExtra("say_hi_comment_id", 0L);
        this.tid = getIntent().getLongExtra("say_hi_tid", 0L);
        this.locName = getIntent().getStringExtra("say_hi_loc_name");
        this.locAddr = getIntent().getStringExtra("say_hi_loc_addr");
        this.locLat = getIntent().getDoubleExtra("say_hi_loc_lat", 0.0);
        this.locLng = getIntent().getDoubleExtra("say_hi_loc_lng", 0.0);
    }

    @Override
    public void initView() {
        readIntentExtras();
        // The banner goes into the fLayoutAdPadding container, and only when needShowAd returns
        // true.
        if (CommentQuota.needShowAd()) {
            AdProxy.INSTANCE.showBannerAd(this, (FrameLayout) _$_findCachedViewById(R.id.fLayoutAdPadding));
        }
    }

    @Override
    protected ViewBinding createBinding() {
        return () -> getLayoutInflater().inflate(R.layout.activity_say_hi, null);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, and runs even when no ad was shown.
        AdProxy.INSTANCE.closeAd(null, null);
        super.onDestroy();
    }

    @Override
    public void initListeners() {
        super.initListeners();

        // The action is a SayHiAction, so a tap on the title bar's action runs send.
        setupTitleBar((GeneralTitleBar) _$_findCachedViewById(R.id.titleBar), (Function0) new SayHiAction());
    }

    /**
     * Nothing is sent when checkValid fails. An empty input that still passes is replaced with the
     * default greeting text.
     */
    private final void send() {
        if (((InputEtView) _$_findCachedViewById(R.id.inputView)).checkValid(true, "")) {
            String content = ((InputEtView) _$_findCachedViewById(R.id.inputView)).getEtStr();
            if (content.length() == 0) {
                content = getString(R.string.say_hi_to_you);
                Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.say_hi_to_you)");
            }
            ((InputEtView) _$_findCachedViewById(R.id.inputView)).hideKeyboard();
            // The dialog is hidden again by the error or success observer in initObservers. The
            // null check covers a screen without a dialog.
            LoadingDialog loadingDialog = getLoadingDialog();
            if (loadingDialog != null) {
                loadingDialog.show();
            }

            if (this.entryType == 1) {
                MomentVM momentVM = this.vm;
                if (momentVM == null) {
                    // vm is filled by @InjectVm. If it is still unset here, the call ends in an
                    // exception before any request is made.
                    Intrinsics.throwUninitializedPropertyAccessException("vm");
                    throw null;
                }
                String locName = this.locName;
                if (locName == null) {
                    locName = "";
                }
                String locAddr = this.locAddr;
                if (locAddr == null) {
                    locAddr = "";
                }
                // Null location strings go out as "". Missing coordinates go out as 0.0.
                momentVM.nearbySayHiWithCaptcha(this.tid, content, locName, locAddr, this.locLat, this.locLng);
                return;
            }

            MomentVM momentVM = this.vm;
            if (momentVM == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vm");
                throw null;
            }
            // The moment path sends momId and commentId, which are 0 when their extras were
            // missing.
            momentVM.retryMomSayHi(this.tid, content, this.momId, this.commentId);
        }
    }

    @Override
    public void initObservers() {
        super.initObservers();
        BaseViewModel baseViewModel = this.vm;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        // An error hides the loading dialog and shows the error, but does not finish the screen,
        // so send can be tapped again.
        baseViewModel.getErrorLiveData().observe(this, new Observer<ViewError>() {
            @Override
            public final void onChanged(ViewError errorEvent) {
                SayHiActivity.this.dismissLoadingDialog();
                showError(errorEvent);
            }
        });
        MomentVM momentVM = this.vm;
        if (momentVM == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        // Every emission is treated as success: the Boolean isn't read, and the screen closes
        // after the toast. Only the page in front takes it: the view model hands a later page the
        // last value.
        observeInFront(momentVM.getSayHiSuccessLiveData(), new Function1<Boolean, Unit>() {
            @Override
            public final Unit invoke(Boolean it) {
                SayHiActivity.this.dismissLoadingDialog();
                UiUtil.INSTANCE.showToastResource(SayHiActivity.this, R.string.say_hi_success);
                SayHiActivity activity = SayHiActivity.this;
                activity.finish();
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Adapts send to a Kotlin Function0. invoke runs invoke_2 and returns Unit.INSTANCE as Kotlin
     * expects.
     */
    private final class SayHiAction extends Lambda implements Function0 {
        SayHiAction() {
            super(0);
        }

        public final void invoke_2() {
            SayHiActivity.this.send();
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }
    }

    private HashMap _$_findViewCache;

    /**
     * A null result from findViewById is stored but searched again on the next call, because get
     * returns null.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        } else {
            return view;
        }
    }
}
