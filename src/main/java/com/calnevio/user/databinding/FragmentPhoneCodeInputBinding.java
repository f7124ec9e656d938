/*
 * Gives typed access to the children of the fragment_phone_code_input layout: an auth
 * ConstraintLayout, a logo image, a VerificationCodeEditText and four AppCompatTextViews, all
 * under a ConstraintLayout root. inflate creates the tree and forwards it to bind. bind resolves
 * the seven children by id and throws on the first one absent, otherwise returning a binding whose
 * public final fields stay bound to that tree.
 */
package com.calnevio.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnevio.user.R;
import com.calnevio.base.view.VerificationCodeEditText;

// 输入验证码
public final class FragmentPhoneCodeInputBinding implements ViewBinding {
    /**
     * Root view as passed to bind; read it through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bound from id cLayoutAuth; a nested layout, distinct from the root.
     */
    @NonNull
    public final ConstraintLayout authLayout;

    @NonNull
    public final AppCompatTextView countHintText;

    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * Comes from id inputCode and is typed as VerificationCodeEditText, so the layout must declare
     * a view of that class under this id or the assignment in bind throws.
     */
    @NonNull
    public final VerificationCodeEditText inputCodeEditText;

    @NonNull
    public final AppCompatTextView countdownText;

    @NonNull
    public final AppCompatTextView hintText;

    @NonNull
    public final AppCompatTextView phoneText;

    private FragmentPhoneCodeInputBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout authLayout,
            @NonNull AppCompatTextView countHintText,
            @NonNull AppCompatImageView logoImage,
            @NonNull VerificationCodeEditText inputCodeEditText,
            @NonNull AppCompatTextView countdownText,
            @NonNull AppCompatTextView hintText,
            @NonNull AppCompatTextView phoneText) {
        this.rootLayout = rootLayout;
        this.authLayout = authLayout;
        this.countHintText = countHintText;
        this.logoImage = logoImage;
        this.inputCodeEditText = inputCodeEditText;
        this.countdownText = countdownText;
        this.hintText = hintText;
        this.phoneText = phoneText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPhoneCodeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the layout root for bind; if attachToParent is true, parent
        // must be non-null for the addView below.
        View root = inflater.inflate(R.layout.fragment_phone_code_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPhoneCodeInputBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it on the missing view; the return
        // inside the block is the only success exit.
        missingId: {
            id = R.id.cLayoutAuth;
            ConstraintLayout authLayout = ViewBindings.findChildViewById(rootView, id);
            if (authLayout == null) {
                break missingId;
            }

            id = R.id.countHint;
            AppCompatTextView countHintText = ViewBindings.findChildViewById(rootView, id);
            if (countHintText == null) {
                break missingId;
            }

            id = R.id.imgLogo;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = R.id.inputCode;
            VerificationCodeEditText inputCodeEditText = ViewBindings.findChildViewById(rootView, id);
            if (inputCodeEditText == null) {
                break missingId;
            }

            id = R.id.tvCountdown;
            AppCompatTextView countdownText = ViewBindings.findChildViewById(rootView, id);
            if (countdownText == null) {
                break missingId;
            }

            id = R.id.tvHint;
            AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.tvPhone;
            AppCompatTextView phoneText = ViewBindings.findChildViewById(rootView, id);
            if (phoneText == null) {
                break missingId;
            }

            // All seven found; rootView must be a ConstraintLayout for this cast.
            return new FragmentPhoneCodeInputBinding((ConstraintLayout) rootView, authLayout,
                    countHintText, logoImage, inputCodeEditText, countdownText, hintText, phoneText);
        }
        // Example: with cLayoutAuth and countHint present but imgLogo absent, id is R.id.imgLogo
        // and its full resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
