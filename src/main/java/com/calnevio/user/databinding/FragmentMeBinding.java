package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.base.view.HonourAvatarView;
import com.calnevio.base.view.PrettyVipNameView;
import com.calnevio.user.R;
import com.dorlarix.basic.view.components.GenderAgeView;
import com.dorlarix.basic.view.components.ItemViewSimple;
import com.dorlarix.basic.view.wight.ActiveYMoveView;
import com.dorlarix.basic.view.wight.BatGradeView;

public final class FragmentMeBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot(). bind() casts the root of
     * fragment_me to ConstraintLayout, so any other top element throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final Button testButton;

    @NonNull
    public final BatGradeView gradeView;

    @NonNull
    public final AppCompatImageView moreImage;

    @NonNull
    public final AppCompatImageView qrCodeImage;

    @NonNull
    public final ItemViewSimple aboutItem;

    @NonNull
    public final ItemViewSimple circleItem;

    @NonNull
    public final ItemViewSimple commonSettingItem;

    @NonNull
    public final ItemViewSimple favItem;

    @NonNull
    public final ItemViewSimple gradeItem;

    @NonNull
    public final ItemViewSimple serviceItem;

    @NonNull
    public final ItemViewSimple shareItem;

    @NonNull
    public final ItemViewSimple shopItem;

    @NonNull
    public final ItemViewSimple statusItem;

    @NonNull
    public final ItemViewSimple vipItem;

    @NonNull
    public final ItemViewSimple webLoginItem;

    @NonNull
    public final HonourAvatarView avatarView;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final AppCompatTextView autoReplyText;

    @NonNull
    public final PrettyVipNameView batIdNameView;

    @NonNull
    public final GenderAgeView genderAgeView;

    @NonNull
    public final PrettyVipNameView nameView;

    @NonNull
    public final TextView uidText;

    @NonNull
    public final ActiveYMoveView activityMoveView;

    @NonNull
    public final View gradeDivider;

    /**
     * Private, so instances come only from bind(). bind() checks all twenty-four child views for
     * null first, so each public field is non-null after construction.
     */
    private FragmentMeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button testButton,
            @NonNull BatGradeView gradeView,
            @NonNull AppCompatImageView moreImage,
            @NonNull AppCompatImageView qrCodeImage,
            @NonNull ItemViewSimple aboutItem,
            @NonNull ItemViewSimple circleItem,
            @NonNull ItemViewSimple commonSettingItem,
            @NonNull ItemViewSimple favItem,
            @NonNull ItemViewSimple gradeItem,
            @NonNull ItemViewSimple serviceItem,
            @NonNull ItemViewSimple shareItem,
            @NonNull ItemViewSimple shopItem,
            @NonNull ItemViewSimple statusItem,
            @NonNull ItemViewSimple vipItem,
            @NonNull ItemViewSimple webLoginItem,
            @NonNull HonourAvatarView avatarView,
            @NonNull ConstraintLayout titleLayout,
            @NonNull AppCompatTextView autoReplyText,
            @NonNull PrettyVipNameView batIdNameView,
            @NonNull GenderAgeView genderAgeView,
            @NonNull PrettyVipNameView nameView,
            @NonNull TextView uidText,
            @NonNull ActiveYMoveView activityMoveView,
            @NonNull View gradeDivider) {
        this.rootLayout = rootLayout;
        this.testButton = testButton;
        this.gradeView = gradeView;
        this.moreImage = moreImage;
        this.qrCodeImage = qrCodeImage;
        this.aboutItem = aboutItem;
        this.circleItem = circleItem;
        this.commonSettingItem = commonSettingItem;
        this.favItem = favItem;
        this.gradeItem = gradeItem;
        this.serviceItem = serviceItem;
        this.shareItem = shareItem;
        this.shopItem = shopItem;
        this.statusItem = statusItem;
        this.vipItem = vipItem;
        this.webLoginItem = webLoginItem;
        this.avatarView = avatarView;
        this.titleLayout = titleLayout;
        this.autoReplyText = autoReplyText;
        this.batIdNameView = batIdNameView;
        this.genderAgeView = genderAgeView;
        this.nameView = nameView;
        this.uidText = uidText;
        this.activityMoveView = activityMoveView;
        this.gradeDivider = gradeDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so parent only provides layout params. The view is
        // added to parent below only on request. Passing attachToParent true requires a non-null
        // parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        int id;
        // Twenty-four required lookups run in a fixed order. id is assigned before each search, so
        // the first view not found exits the block, and that ID is reported. Reordering the steps
        // changes which ID appears in the error when several views are absent.
        missingId: {
            // Bound under R.id.btnTest and required like every other view here. If fragment_me
            // drops this element, binding of the whole screen fails, not just this field.
            id = R.id.btnTest;
            Button testButton = ViewBindings.findChildViewById(rootView, id);
            if (testButton == null) {
                break missingId;
            }

            id = R.id.gradeView;
            BatGradeView gradeView = ViewBindings.findChildViewById(rootView, id);
            if (gradeView == null) {
                break missingId;
            }

            id = R.id.imageViewMore;
            AppCompatImageView moreImage = ViewBindings.findChildViewById(rootView, id);
            if (moreImage == null) {
                break missingId;
            }

            id = R.id.imageViewQrCode;
            AppCompatImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
            if (qrCodeImage == null) {
                break missingId;
            }

            id = R.id.itemAbout;
            ItemViewSimple aboutItem = ViewBindings.findChildViewById(rootView, id);
            if (aboutItem == null) {
                break missingId;
            }

            id = R.id.itemCircle;
            ItemViewSimple circleItem = ViewBindings.findChildViewById(rootView, id);
            if (circleItem == null) {
                break missingId;
            }

            id = R.id.itemCommonSetting;
            ItemViewSimple commonSettingItem = ViewBindings.findChildViewById(rootView, id);
            if (commonSettingItem == null) {
                break missingId;
            }

            id = R.id.itemFav;
            ItemViewSimple favItem = ViewBindings.findChildViewById(rootView, id);
            if (favItem == null) {
                break missingId;
            }

            id = R.id.itemGrade;
            ItemViewSimple gradeItem = ViewBindings.findChildViewById(rootView, id);
            if (gradeItem == null) {
                break missingId;
            }

            id = R.id.itemService;
            ItemViewSimple serviceItem = ViewBindings.findChildViewById(rootView, id);
            if (serviceItem == null) {
                break missingId;
            }

            id = R.id.itemShare;
            ItemViewSimple shareItem = ViewBindings.findChildViewById(rootView, id);
            if (shareItem == null) {
                break missingId;
            }

            id = R.id.itemShop;
            ItemViewSimple shopItem = ViewBindings.findChildViewById(rootView, id);
            if (shopItem == null) {
                break missingId;
            }

            id = R.id.itemStatus;
            ItemViewSimple statusItem = ViewBindings.findChildViewById(rootView, id);
            if (statusItem == null) {
                break missingId;
            }

            id = R.id.itemVip;
            ItemViewSimple vipItem = ViewBindings.findChildViewById(rootView, id);
            if (vipItem == null) {
                break missingId;
            }

            id = R.id.itemWebLogin;
            ItemViewSimple webLoginItem = ViewBindings.findChildViewById(rootView, id);
            if (webLoginItem == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            // The declared type is applied on assignment. If the element under R.id.ivAvatar is
            // not a HonourAvatarView, this line throws ClassCastException rather than taking the
            // missing-view path.
            HonourAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.titleView;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.tvAutoReply;
            AppCompatTextView autoReplyText = ViewBindings.findChildViewById(rootView, id);
            if (autoReplyText == null) {
                break missingId;
            }

            id = R.id.tvBatId;
            // R.id.tvBatId and R.id.tvName are separate elements that share the PrettyVipNameView
            // class. Both must exist.
            PrettyVipNameView batIdNameView = ViewBindings.findChildViewById(rootView, id);
            if (batIdNameView == null) {
                break missingId;
            }

            id = R.id.tvGender;
            GenderAgeView genderAgeView = ViewBindings.findChildViewById(rootView, id);
            if (genderAgeView == null) {
                break missingId;
            }

            id = R.id.tvName;
            PrettyVipNameView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.tvUid;
            TextView uidText = ViewBindings.findChildViewById(rootView, id);
            if (uidText == null) {
                break missingId;
            }

            id = R.id.viewActivity;
            ActiveYMoveView activityMoveView = ViewBindings.findChildViewById(rootView, id);
            if (activityMoveView == null) {
                break missingId;
            }

            id = R.id.viewGrade;
            // Typed as plain View, so any widget class under R.id.viewGrade binds. Callers need a
            // cast for class-specific methods.
            View gradeDivider = ViewBindings.findChildViewById(rootView, id);
            if (gradeDivider == null) {
                break missingId;
            }

            // Reached only when every lookup found a view. The arguments follow constructor order,
            // and the swapped pairs have the same type, so the compiler would not catch a mix-up.
            return new FragmentMeBinding((ConstraintLayout) rootView, testButton, gradeView,
                    moreImage, qrCodeImage, aboutItem, circleItem, commonSettingItem, favItem,
                    gradeItem, serviceItem, shareItem, shopItem, statusItem, vipItem, webLoginItem,
                    avatarView, titleLayout, autoReplyText, batIdNameView, genderAgeView, nameView,
                    uidText, activityMoveView, gradeDivider);
        }
        // The message names the first missing ID in "package:id/entry" form, e.g.
        // "<package>:id/btnTest" when the button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
