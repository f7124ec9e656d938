/*
 * Wraps the view tree of the fragment_me layout, exposing twenty-four children of its
 * ConstraintLayout root as public final fields: eleven ItemViewSimple rows, an avatar view, two
 * PrettyVipNameViews, a GenderAgeView, grade and activity widgets, a nested title container, two
 * images, a button and several text views. inflate builds the tree and delegates to bind, and bind
 * can also be called directly on a tree inflated elsewhere. bind resolves every child by id in one
 * pass and either returns a binding with all fields set or throws with the first id not found, so
 * holders never receive a partly filled binding. Nothing else is stored.
 */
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
     * Private root, the same object as the view bind received; exposed through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bound from btnTest; like every field here it is required, so a layout without it makes bind
     * throw.
     */
    @NonNull
    public final Button btnTest;

    /**
     * gradeView holds the BatGradeView with id gradeView, while viewGrade further down is a
     * separate plain View with id viewGrade.
     */
    @NonNull
    public final BatGradeView gradeView;

    /**
     * Ids imageViewMore and imageViewQrCode feed moreImage and qrCodeImage.
     */
    @NonNull
    public final AppCompatImageView moreImage;

    @NonNull
    public final AppCompatImageView qrCodeImage;

    /**
     * Eleven ItemViewSimple rows follow, each field named after its own id.
     */
    @NonNull
    public final ItemViewSimple itemAbout;

    @NonNull
    public final ItemViewSimple itemCircle;

    @NonNull
    public final ItemViewSimple itemCommonSetting;

    @NonNull
    public final ItemViewSimple itemFav;

    @NonNull
    public final ItemViewSimple itemGrade;

    @NonNull
    public final ItemViewSimple itemService;

    @NonNull
    public final ItemViewSimple itemShare;

    @NonNull
    public final ItemViewSimple itemShop;

    @NonNull
    public final ItemViewSimple itemStatus;

    @NonNull
    public final ItemViewSimple itemVip;

    @NonNull
    public final ItemViewSimple itemWebLogin;

    /**
     * Filled from id ivAvatar as a HonourAvatarView.
     */
    @NonNull
    public final HonourAvatarView viewHeadContainer;

    /**
     * A ConstraintLayout nested in the root and found by id, not the root itself;
     * findChildViewById searches rootView's descendants.
     */
    @NonNull
    public final ConstraintLayout titleView;

    @NonNull
    public final AppCompatTextView tvAutoReply;

    /**
     * tvBatId and tvName are both PrettyVipNameViews, so mixing up their constructor positions
     * would still compile.
     */
    @NonNull
    public final PrettyVipNameView tvBatId;

    /**
     * Bound from id tvGender.
     */
    @NonNull
    public final GenderAgeView tvGenderAge;

    @NonNull
    public final PrettyVipNameView tvName;

    /**
     * Bound from id tvUid.
     */
    @NonNull
    public final TextView uidText;

    @NonNull
    public final ActiveYMoveView viewActivity;

    @NonNull
    public final View viewGrade;

    /**
     * Twenty-five parameters in the same order as bind's lookups and its constructor call; with
     * runs of identical types, that order is the only thing keeping each view in its own field.
     */
    private FragmentMeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull Button btnTest,
            @NonNull BatGradeView gradeView,
            @NonNull AppCompatImageView moreImage,
            @NonNull AppCompatImageView qrCodeImage,
            @NonNull ItemViewSimple itemAbout,
            @NonNull ItemViewSimple itemCircle,
            @NonNull ItemViewSimple itemCommonSetting,
            @NonNull ItemViewSimple itemFav,
            @NonNull ItemViewSimple itemGrade,
            @NonNull ItemViewSimple itemService,
            @NonNull ItemViewSimple itemShare,
            @NonNull ItemViewSimple itemShop,
            @NonNull ItemViewSimple itemStatus,
            @NonNull ItemViewSimple itemVip,
            @NonNull ItemViewSimple itemWebLogin,
            @NonNull HonourAvatarView viewHeadContainer,
            @NonNull ConstraintLayout titleView,
            @NonNull AppCompatTextView tvAutoReply,
            @NonNull PrettyVipNameView tvBatId,
            @NonNull GenderAgeView tvGenderAge,
            @NonNull PrettyVipNameView tvName,
            @NonNull TextView uidText,
            @NonNull ActiveYMoveView viewActivity,
            @NonNull View viewGrade) {
        this.rootLayout = rootLayout;
        this.btnTest = btnTest;
        this.gradeView = gradeView;
        this.moreImage = moreImage;
        this.qrCodeImage = qrCodeImage;
        this.itemAbout = itemAbout;
        this.itemCircle = itemCircle;
        this.itemCommonSetting = itemCommonSetting;
        this.itemFav = itemFav;
        this.itemGrade = itemGrade;
        this.itemService = itemService;
        this.itemShare = itemShare;
        this.itemShop = itemShop;
        this.itemStatus = itemStatus;
        this.itemVip = itemVip;
        this.itemWebLogin = itemWebLogin;
        this.viewHeadContainer = viewHeadContainer;
        this.titleView = titleView;
        this.tvAutoReply = tvAutoReply;
        this.tvBatId = tvBatId;
        this.tvGenderAge = tvGenderAge;
        this.tvName = tvName;
        this.uidText = uidText;
        this.viewActivity = viewActivity;
        this.viewGrade = viewGrade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach off so the call returns the fragment_me root itself, which is the
        // view bind searches and casts.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, as addView is called on it here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block, leaving id set to the id just searched; the
        // success path returns from inside, so the code after the block runs only on failure.
        missingId: {
            id = R.id.btnTest;
            // A view of a class other than Button under id btnTest would throw ClassCastException
            // at this assignment instead of taking the break path.
            Button btnTest = ViewBindings.findChildViewById(rootView, id);
            if (btnTest == null) {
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
            ItemViewSimple itemAbout = ViewBindings.findChildViewById(rootView, id);
            if (itemAbout == null) {
                break missingId;
            }

            id = R.id.itemCircle;
            ItemViewSimple itemCircle = ViewBindings.findChildViewById(rootView, id);
            if (itemCircle == null) {
                break missingId;
            }

            id = R.id.itemCommonSetting;
            ItemViewSimple itemCommonSetting = ViewBindings.findChildViewById(rootView, id);
            if (itemCommonSetting == null) {
                break missingId;
            }

            id = R.id.itemFav;
            ItemViewSimple itemFav = ViewBindings.findChildViewById(rootView, id);
            if (itemFav == null) {
                break missingId;
            }

            id = R.id.itemGrade;
            ItemViewSimple itemGrade = ViewBindings.findChildViewById(rootView, id);
            if (itemGrade == null) {
                break missingId;
            }

            id = R.id.itemService;
            ItemViewSimple itemService = ViewBindings.findChildViewById(rootView, id);
            if (itemService == null) {
                break missingId;
            }

            id = R.id.itemShare;
            ItemViewSimple itemShare = ViewBindings.findChildViewById(rootView, id);
            if (itemShare == null) {
                break missingId;
            }

            id = R.id.itemShop;
            ItemViewSimple itemShop = ViewBindings.findChildViewById(rootView, id);
            if (itemShop == null) {
                break missingId;
            }

            id = R.id.itemStatus;
            ItemViewSimple itemStatus = ViewBindings.findChildViewById(rootView, id);
            if (itemStatus == null) {
                break missingId;
            }

            id = R.id.itemVip;
            ItemViewSimple itemVip = ViewBindings.findChildViewById(rootView, id);
            if (itemVip == null) {
                break missingId;
            }

            id = R.id.itemWebLogin;
            ItemViewSimple itemWebLogin = ViewBindings.findChildViewById(rootView, id);
            if (itemWebLogin == null) {
                break missingId;
            }

            id = R.id.ivAvatar;
            HonourAvatarView viewHeadContainer = ViewBindings.findChildViewById(rootView, id);
            if (viewHeadContainer == null) {
                break missingId;
            }

            id = R.id.titleView;
            ConstraintLayout titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tvAutoReply;
            AppCompatTextView tvAutoReply = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoReply == null) {
                break missingId;
            }

            id = R.id.tvBatId;
            PrettyVipNameView tvBatId = ViewBindings.findChildViewById(rootView, id);
            if (tvBatId == null) {
                break missingId;
            }

            id = R.id.tvGender;
            GenderAgeView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
            if (tvGenderAge == null) {
                break missingId;
            }

            id = R.id.tvName;
            PrettyVipNameView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvUid;
            TextView uidText = ViewBindings.findChildViewById(rootView, id);
            if (uidText == null) {
                break missingId;
            }

            id = R.id.viewActivity;
            ActiveYMoveView viewActivity = ViewBindings.findChildViewById(rootView, id);
            if (viewActivity == null) {
                break missingId;
            }

            // The last lookup; once it passes, the block ends with the return below.
            id = R.id.viewGrade;
            View viewGrade = ViewBindings.findChildViewById(rootView, id);
            if (viewGrade == null) {
                break missingId;
            }

            // Reached only once all twenty-four lookups returned non-null; the cast requires the
            // root of fragment_me to be a ConstraintLayout.
            return new FragmentMeBinding((ConstraintLayout) rootView, btnTest, gradeView,
                    moreImage, qrCodeImage, itemAbout, itemCircle, itemCommonSetting, itemFav,
                    itemGrade, itemService, itemShare, itemShop, itemStatus, itemVip, itemWebLogin,
                    viewHeadContainer, titleView, tvAutoReply, tvBatId, tvGenderAge, tvName,
                    uidText, viewActivity, viewGrade);
        }
        // Example: if btnTest and gradeView are found but imageViewMore is absent, id equals
        // R.id.imageViewMore, and getResourceName turns it into the full name shown in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
