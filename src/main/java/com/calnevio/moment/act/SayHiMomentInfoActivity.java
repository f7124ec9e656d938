/*
 * Shows one greeting left on a moment, with the sender's profile and the moment it refers to, and
 * lets the user agree to it. initView reads the SayHiBean from the launching intent and finishes
 * if there is none. initData sends a profile query and a moment-detail request built from the
 * bean's ids, using 0 when the bean is null. initObservers sends the profile, the moment detail,
 * errors and the agree result into the views. Agreeing goes through ThrottledClickListener to
 * MomentVM, and the agree result hides the button, marks the bean with status 2 and returns it
 * with result code 111.
 */
package com.calnevio.moment.act;

import androidx.viewbinding.ViewBinding;
import android.text.TextUtils;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlarix.basic.annotation.InjectVm;
import com.calnevio.base.database.entity.UserTable;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.model.bean.serialize.MomentBean;
import com.calnevio.base.model.bean.serialize.SayHiBean;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.act.BaseMvvmActivity;
import com.dorlarix.basic.emotion.EmoticonHandler;
import com.dorlarix.basic.view.dialog.LoadingDialog;
import com.calnevio.base.view.personal.PersonalTitleView;
import com.calnevio.base.view.personal.PersonalView;
import com.dorlarix.basic.bean.ViewError;
import com.calnevio.base.work.model.FriendViewModel;
import com.calnevio.moment.R;
import com.calnevio.moment.vm.MomentVM;
import com.dorlarix.im.PbMoment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

@Route(path = "/moment/SayHiMomentInfoActivity")
public final class SayHiMomentInfoActivity extends BaseMvvmActivity<ViewBinding> {
   /**
    * Filled in by injection; initData and initObservers use both view models without a null check.
    */
   @InjectVm private MomentVM momentVM;
   @InjectVm private FriendViewModel friendViewModel;
   /**
    * Null makes initView finish; the later methods still check it and fall back to 0 ids.
    */
   private SayHiBean bean;
   /**
    * Read from the intent extra "nearby_handle_is_hand_out", default false; when true, Agree is
    * hidden even for status 1.
    */
   private boolean handOut;
   /**
    * Raw map from boxed view id to View, created on first use by findCachedView.
    */
   private HashMap viewCache;

   @Override
   protected ViewBinding createBinding() {
       // The lambda serves as ViewBinding.getRoot, inflating the layout with no parent view on
       // each call.
       return () -> getLayoutInflater().inflate(R.layout.activity_say_hi_moment_info, null);
   }

   @Override
   public void initView() {
      // getParcelableExtra gives null when the extra is absent, which leads to the finish() branch
      // below.
      this.bean = (SayHiBean)this.getIntent().getParcelableExtra("bean");
      this.handOut = this.getIntent().getBooleanExtra("nearby_handle_is_hand_out", false);
      if (this.bean == null) {
         this.finish();
      } else {
         AppCompatTextView contentView = (AppCompatTextView)this.findCachedView(R.id.tvSayHiContent);
         SayHiBean sayHiBean = this.bean;
         // The greeting text goes through EmoticonHandler, with the view's text size cut to an
         // int, rather than being set as plain text.
         contentView.setText(EmoticonHandler.INSTANCE.findEmoticons(this, sayHiBean.getContent(), (int) contentView.getTextSize(), false, true));
      }
   }

   @Override
   public void initData() {
      super.initData();
      FriendViewModel friendVm = this.friendViewModel;

      SayHiBean currentBean = this.bean;
      long uid;
      if (currentBean != null) {
         uid = currentBean.getUid();
      } else {
         uid = 0L;
      }

      // The profile comes back on getMUserInfoLiveData, which initObservers handles.
      friendVm.queryUsersInfo(uid, true);
      MomentVM vm = this.momentVM;

      SayHiBean momentBean = this.bean;
      long momentId;
      if (momentBean != null) {
         momentId = momentBean.getMomentId();
      } else {
         momentId = 0L;
      }

      long commentId;
      SayHiBean commentBean = this.bean;
      if (commentBean != null) {
         commentId = commentBean.getCommentId();
      } else {
         commentId = 0L;
      }

      // The detail comes back on getMomentDetailLiveData, and a failure comes back on
      // getErrorLiveData.
      vm.obtainMomentDetail(momentId, commentId);
   }

   @Override
   public void initListeners() {
      super.initListeners();
      ((PersonalTitleView)this.findCachedView(R.id.personalTitle)).setOnTitleListener(new PersonalTitleView.OnTitleListener() {
         @Override
         public void onMoreClick2() {
            // The title's "more" callback closes the page; onSureClick is left empty.
            SayHiMomentInfoActivity.this.finish();
         }

         @Override
         public void onSureClick() {
         }
      });
      SayHiBean sayHiBean = this.bean;
      AppCompatTextView agreeButton;
      // The agree button is only offered for status 1 when the greeting was not handed out
      if (sayHiBean == null || sayHiBean.getStatus() != 1) {
         agreeButton = (AppCompatTextView)this.findCachedView(R.id.btnAgree);
         // GONE rather than INVISIBLE, so the button also gives up its layout space.
         agreeButton.setVisibility(View.GONE);
      } else if (this.handOut) {
         agreeButton = (AppCompatTextView)this.findCachedView(R.id.btnAgree);
         agreeButton.setVisibility(View.GONE);
      } else {
         agreeButton = (AppCompatTextView)this.findCachedView(R.id.btnAgree);
         ViewClickUtils.forbidAccessibility(agreeButton);
         // Taps closer together than 800 ms are dropped: with the first tap at t=0, a tap at 500
         // ms does nothing and one at 900 ms goes through.
         agreeButton.setOnClickListener(new ThrottledClickListener(agreeButton, 800L, this));
      }

   }

   @Override
   public void initObservers() {
      super.initObservers();
      FriendViewModel friendVm = this.friendViewModel;

      friendVm.getMUserInfoLiveData().observe(this, new Observer<UserTable>() {
         @Override
         public final void onChanged(UserTable it) {
            // A null user switches the status view to EMPTY; renderUserInfo switches it to
            // CONTENT.
            if (it == null) {
               ((MultiStateView)SayHiMomentInfoActivity.this.findCachedView(R.id.mStatusView)).setViewState(MultiStateView.ViewState.EMPTY);
            } else {
               SayHiMomentInfoActivity.this.renderUserInfo(it);
            }

         }
      });
      MomentVM vm = this.momentVM;

      vm.getErrorLiveData().observe(this, new Observer<ViewError>() {
         @Override
         public final void onChanged(ViewError it) {
            // The loading dialog shown by the agree tap is dismissed on error as well as on
            // success.
            SayHiMomentInfoActivity.this.dismissLoadingDialog();
            showError(it);
         }
      });
      vm = this.momentVM;

      // Only the page in front takes it: the app-wide view model hands a later greeting's page the
      // last agree or ignore (here or on the list), which hid Agree and sent the greeting back agreed.
      observeInFront(vm.getSayHiCallLiveData(), new Function1<Pair<Integer, ? extends PbMoment.MomentCallStatus>, Unit>() {
         @Override
         public final Unit invoke(Pair<Integer, ? extends PbMoment.MomentCallStatus> it) {
            SayHiMomentInfoActivity.this.dismissLoadingDialog();
            AppCompatTextView agreeButton = (AppCompatTextView)SayHiMomentInfoActivity.this.findCachedView(R.id.btnAgree);
            agreeButton.setVisibility(View.GONE);
            SayHiBean sayHiBean = SayHiMomentInfoActivity.this.bean;
            if (sayHiBean != null) {
               // With status 2, initListeners hides Agree if this bean is shown again, since Agree
               // is only offered for status 1.
               sayHiBean.setStatus(2);
            }

            // The Pair's contents are not read; any agree result makes the page return the updated
            // bean with code 111.
            SayHiMomentInfoActivity.this.setResult(111, (new Intent()).putExtra("bean", SayHiMomentInfoActivity.this.bean));
            return Unit.INSTANCE;
         }
      });
      vm = this.momentVM;

      vm.getMomentDetailLiveData().observe(this, new Observer<Pair<Boolean, ? extends MomentBean>>() {
         @Override
         public final void onChanged(Pair<Boolean, ? extends MomentBean> it) {
            SayHiMomentInfoActivity.this.dismissLoadingDialog();
            // First is true when the moment has been deleted
            if (it.getFirst()) {
               ((AppCompatTextView)SayHiMomentInfoActivity.this.findCachedView(R.id.tvMomentContent)).setTextColor(ResourceUtils.INSTANCE.getColor(R.color.color_969696));
               AppCompatTextView deletedView = (AppCompatTextView)SayHiMomentInfoActivity.this.findCachedView(R.id.tvMomentContent);
               deletedView.setText(SayHiMomentInfoActivity.this.getString(R.string.this_mom_have_del));
            } else {
               TextView contentView = (AppCompatTextView)SayHiMomentInfoActivity.this.findCachedView(R.id.tvMomentContent);
               // In the not-deleted branch the second value is cast to MomentBean and used
               // directly.
               Object second = it.getSecond();
               CharSequence text;
               String typeText;
               if (!TextUtils.isEmpty(((MomentBean)second).getContent())) {
                  SayHiMomentInfoActivity activity = SayHiMomentInfoActivity.this;
                  String content = ((MomentBean)it.getSecond()).getContent();
                  // Guards findEmoticons against a null that the emptiness check already rules
                  // out.
                  if (content == null) {
                     content = "";
                  }

                  text = EmoticonHandler.INSTANCE.findEmoticons(activity, content, (int) ((AppCompatTextView) activity.findCachedView(R.id.tvMomentContent)).getTextSize(), false, true);
               } else {
                  // Without text, show a placeholder for the media type
                  Object item = it.getSecond();
                  typeText = "";
                  // Example: item type 3 shows msg_pic, 4 shows msg_video and 5 shows msg_audio,
                  // while types 0, 2 and any unknown type show an empty string.
                  switch(((MomentBean)item).getItemType()) {
                  case 0:
                  case 2:
                  default:
                     break;
                  case 1:
                  case 3:
                     typeText = SayHiMomentInfoActivity.this.getString(R.string.msg_pic);
                     break;
                  case 4:
                     typeText = SayHiMomentInfoActivity.this.getString(R.string.msg_video);
                     break;
                  case 5:
                     typeText = SayHiMomentInfoActivity.this.getString(R.string.msg_audio);
                  }

                  text = typeText;
               }

               contentView.setText(text);
            }

         }
      });
   }

   /**
    * Called only with a non-null user from the profile observer.
    */
   private final void renderUserInfo(UserTable user) {
      ((MultiStateView)this.findCachedView(R.id.mStatusView)).setViewState(MultiStateView.ViewState.CONTENT);
      ((PersonalView)this.findCachedView(R.id.personalView)).bindUser(user, false);
      ((PersonalTitleView)this.findCachedView(R.id.personalTitle)).setUser(user, true, true);
   }

   /**
    * A missing view stores null, which reads back as a miss, so findViewById runs again on the
    * next call.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * Static accessors that let ThrottledClickListener, a separate class, reach this activity's
    * private bean, loading dialog and view model.
    */
   public static final SayHiBean access$getBean$p(SayHiMomentInfoActivity activity) {
      return activity.bean;
   }

   public static final LoadingDialog access$getLoadingDialog(SayHiMomentInfoActivity activity) {
      return activity.getLoadingDialog();
   }

   public static final MomentVM access$getMomentVM$p(SayHiMomentInfoActivity activity) {
      return activity.momentVM;
   }

   public static final void access$renderUserInfo(SayHiMomentInfoActivity activity, UserTable user) {
      activity.renderUserInfo(user);
   }
}
