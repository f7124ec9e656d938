/*
 * Sets a target view's alpha from its enabled and pressed states: full alpha normally, a pressed
 * or disabled alpha otherwise, each gated by its own switch. A view's setEnabled and setPressed
 * overrides call applyEnabled and applyPressed. The target is held weakly, and each method does
 * nothing once it has been collected.
 */
package com.dorlarix.basic.view.pop;

import android.view.View;

import androidx.annotation.NonNull;

import com.dorlarix.basic.R;
import com.calnevio.utils.resource.ResHelper;

import java.lang.ref.WeakReference;

public class AlphaViewHelper {

    private final float normalAlpha = 1.0f;
    private float pressedAlpha = 0.5f;
    private float disabledAlpha = 0.5f;

    private boolean changeAlphaWhenPress = true;
    private boolean changeAlphaWhenDisable = true;

    private final WeakReference<View> targetView;

    public AlphaViewHelper(@NonNull View targetView) {
        this.targetView = new WeakReference<>(targetView);
        ResHelper resHelper = ResHelper.instance;
        // Pressed and disabled alpha come from theme attributes, replacing the 0.5 field defaults.
        pressedAlpha = resHelper.getThemeFloat(targetView.getContext(), R.attr.alpha_pressed);
        disabledAlpha = resHelper.getThemeFloat(targetView.getContext(), R.attr.alpha_disabled);
    }

    public void applyEnabled(View currentView, boolean enabled) {
        View tar = this.targetView.get();
        if (tar == null) {
            return;
        }

        float alpha = changeAlphaWhenDisable && !enabled ? disabledAlpha : normalAlpha;
        // When the call comes from a different view, its enabled state is copied onto the target;
        // the check avoids calling setEnabled when nothing changes.
        if (currentView != tar && tar.isEnabled() != enabled) {
            tar.setEnabled(enabled);
        }

        tar.setAlpha(alpha);

    }

    public void applyPressed(@NonNull View currentView, boolean pressed) {
        View tar = this.targetView.get();
        if (tar == null) {
            return;
        }

        // Enabled, pressed and clickable gives pressedAlpha; enabled but not clickable gives 1.0;
        // a disabled view with the disable switch off keeps whatever alpha it had.
        if (currentView.isEnabled()) {
            tar.setAlpha(changeAlphaWhenPress && pressed && currentView.isClickable() ? pressedAlpha : normalAlpha);
        } else if (changeAlphaWhenDisable) {
            tar.setAlpha(disabledAlpha);
        }
    }

    public void setChangeAlphaWhenDisable(boolean changeAlphaWhenDisable) {
        this.changeAlphaWhenDisable = changeAlphaWhenDisable;
        View tar = this.targetView.get();
        if (tar != null) {
            // Re-applies at once so the new setting shows without a state change; the press
            // switch, by contrast, only takes effect on the next press.
            this.applyEnabled(tar, tar.isEnabled());
        }

    }

    public void setChangeAlphaWhenPress(boolean changeAlphaWhenPress) {
        this.changeAlphaWhenPress = changeAlphaWhenPress;
    }

    public AlphaViewHelper(@NonNull View targetView, float pressedAlpha, float disabledAlpha) {
        this.targetView = new WeakReference<>(targetView);
        this.pressedAlpha = pressedAlpha;
        this.disabledAlpha = disabledAlpha;
    }
}
