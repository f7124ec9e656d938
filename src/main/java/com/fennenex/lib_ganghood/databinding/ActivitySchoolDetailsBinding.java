package com.fennenex.lib_ganghood.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fennenex.lib_ganghood.R;
import com.fennenex.lib_ganghood.widget.map.JhMapViewModify;
import com.fennenex.lib_ganghood.widget.titlebar.TitleBarView;
import com.fennenex.lib_ganghood.widget.zoom.ZoomLayout;

/**
 * Binding of activity_school_details.
 */
public abstract class ActivitySchoolDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarView viewTitlebarSchoolDetails;

  @NonNull
  public final ConstraintLayout layoutPersonalInformation;

  @NonNull
  public final AppCompatImageView viewHeadPortrait;

  @NonNull
  public final AppCompatTextView viewPersonalTitle;

  @NonNull
  public final AppCompatTextView viewStaffDeployment;

  @NonNull
  public final AppCompatTextView viewSchoolDesc;

  @NonNull
  public final AppCompatTextView viewChangeChatRoom;

  @NonNull
  public final AppCompatTextView viewSchoolManagement;

  @NonNull
  public final LinearLayout llBlacksmith;

  @NonNull
  public final LinearLayout llMedicine;

  @NonNull
  public final LinearLayout llKangfu;

  @NonNull
  public final AppCompatTextView viewSectMapTitle;

  @NonNull
  public final ZoomLayout zoomLayout;

  @NonNull
  public final JhMapViewModify orgMapView;

  @NonNull
  public final LinearLayout layoutExitTheJianghuChatRoom;

  protected ActivitySchoolDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarView viewTitlebarSchoolDetails,
      ConstraintLayout layoutPersonalInformation,
      AppCompatImageView viewHeadPortrait,
      AppCompatTextView viewPersonalTitle,
      AppCompatTextView viewStaffDeployment,
      AppCompatTextView viewSchoolDesc,
      AppCompatTextView viewChangeChatRoom,
      AppCompatTextView viewSchoolManagement,
      LinearLayout llBlacksmith,
      LinearLayout llMedicine,
      LinearLayout llKangfu,
      AppCompatTextView viewSectMapTitle,
      ZoomLayout zoomLayout,
      JhMapViewModify orgMapView,
      LinearLayout layoutExitTheJianghuChatRoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewTitlebarSchoolDetails = viewTitlebarSchoolDetails;
    this.layoutPersonalInformation = layoutPersonalInformation;
    this.viewHeadPortrait = viewHeadPortrait;
    this.viewPersonalTitle = viewPersonalTitle;
    this.viewStaffDeployment = viewStaffDeployment;
    this.viewSchoolDesc = viewSchoolDesc;
    this.viewChangeChatRoom = viewChangeChatRoom;
    this.viewSchoolManagement = viewSchoolManagement;
    this.llBlacksmith = llBlacksmith;
    this.llMedicine = llMedicine;
    this.llKangfu = llKangfu;
    this.viewSectMapTitle = viewSectMapTitle;
    this.zoomLayout = zoomLayout;
    this.orgMapView = orgMapView;
    this.layoutExitTheJianghuChatRoom = layoutExitTheJianghuChatRoom;
  }

  @NonNull
  public static ActivitySchoolDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivitySchoolDetailsBinding>inflateInternal(inflater, R.layout.activity_school_details, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySchoolDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivitySchoolDetailsBinding>inflateInternal(inflater, R.layout.activity_school_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySchoolDetailsBinding bind(@NonNull View view) {
    return (ActivitySchoolDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_school_details);
  }
}
