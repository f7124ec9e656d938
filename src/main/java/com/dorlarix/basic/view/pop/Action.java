/*
 * Holds the settings for one entry of a popup menu: an id, an icon given as a drawable, a resource
 * or a theme attribute, a click listener, and text with its color attribute, size in sp, weight
 * and gravity. Each setter stores one value and returns the same instance so calls chain, and the
 * short-named methods only delegate to those setters. The fields are package-private, so the
 * adapter, the diff callback and the item views in this package read them directly instead of
 * through getters.
 */
package com.dorlarix.basic.view.pop;

import android.graphics.drawable.Drawable;
import android.view.Gravity;

import androidx.annotation.Nullable;

import com.dorlarix.basic.R;
import com.dorlarix.basic.utils.UiUtil;

public class Action {

    int actionId;
    int iconRes;
    /**
     * Zero means no theme icon; the default item view checks it only after icon and iconRes are
     * both unset.
     */
    int iconAttr = 0;
    @Nullable Drawable icon;
    int iconWidth;
    /**
     * Invoked by the adapter with the popup, this action and its position; when null a click does
     * nothing.
     */
    @Nullable OnActionClickListener listener;
    CharSequence text;
    /**
     * Theme attribute resolved to a color when the item binds; zero leaves the text view's color
     * as it is.
     */
    int textColorAttr = R.attr.title_color;
    int textSizeSp = 10;
    boolean textBold = false;
    int gravity = Gravity.CENTER;

    public Action setActionId(int actionId) {
        this.actionId = actionId;
        return this;
    }

    public CharSequence getText() {
        return text;
    }

    public int getActionId() {
        return actionId;
    }

    public int getTextSize() {
        // Returns pixels, not sp: the stored sp value goes through UiUtil.instance.spToPx on every
        // call.
        return UiUtil.instance.spToPx(textSizeSp);
    }

    public Action setIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public Action setIcon(Drawable icon) {
        this.icon = icon;
        return this;
    }

    public Action setIconAttr(int iconAttr) {
        this.iconAttr = iconAttr;
        return this;
    }

    public Action setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public Action setListener(OnActionClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Action setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public Action setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public Action setTextBold(boolean textBold) {
        this.textBold = textBold;
        return this;
    }

    public Action setTextColorAttr(int textColorAttr) {
        this.textColorAttr = textColorAttr;
        return this;
    }

    public Action setTextSizeSp(int textSizeSp) {
        this.textSizeSp = textSizeSp;
        return this;
    }

    /* The same setters under the short names other callers use. */
    public Action textColorAttr(int textColorAttr) {
        return setTextColorAttr(textColorAttr);
    }

    public Action icon(int iconRes) {
        return setIconRes(iconRes);
    }

    public Action iconSize(int iconWidth) {
        return setIconWidth(iconWidth);
    }

    public Action text(CharSequence text) {
        return setText(text);
    }

    public Action textSizeSp(int textSizeSp) {
        return setTextSizeSp(textSizeSp);
    }

    public Action onClick(OnActionClickListener listener) {
        return setListener(listener);
    }
}
