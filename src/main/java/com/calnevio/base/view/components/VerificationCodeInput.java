/*
 * Shows a row of single-character EditText boxes for entering a code and reports the joined text
 * once every box is filled. rebuildBoxes creates the boxes and registers this layout as their
 * text, focus and delete-key listener. Typing advances currentIndex and focus, deleting walks it
 * back, and afterTextChanged calls notifyCodeComplete. currentIndex, the editTexts list and the
 * view ids (each set to the box's index) must stay in step, because onFocusChange looks a box up
 * by its id. onSizeChanged records the size that onLayout uses to place the boxes as squares.
 */
package com.calnevio.base.view.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.calnevio.base.R;
import com.calnevio.base.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class VerificationCodeInput extends LinearLayout
        implements TextWatcher, View.OnKeyListener, View.OnFocusChangeListener, VerCodeInputEditText.OnDelKeyListener {
    /**
     * These four statics are overwritten from string resources on every construction, and
     * rebuildBoxes matches inputType against them.
     */
    private static String inputTypeNumber = "number";
    private static String inputTypeText = "text";
    private static String inputTypePassword = "password";
    private static String inputTypePhone = "phone";
    /**
     * Last size from onSizeChanged. Both stay 0 until the first size change, so onLayout gives
     * every box zero size before then.
     */
    int width, height;
    private int boxCount = 4;
    /**
     * Fallback box size in pixels when child_width or child_height is not set. These feed the
     * LayoutParams in rebuildBoxes, but onLayout sizes the boxes from the view height.
     */
    private int boxWidth = 80;
    private int boxHeight = 80;
    private Drawable focusBackground = null;
    private Drawable normalBackground = null;
    private String inputType;
    private OnCompleteListener onCompleteListener;
    private List<EditText> editTexts = new ArrayList();
    /**
     * Index of the box treated as active. onTextChanged, onDelKeyPressed and onKey keep it within
     * 0..size-1, and onFocusChange sets it from the focused box's id.
     */
    private int currentIndex = 0;
    private boolean enabled = true;

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);

        ResourceUtils resourceUtils = ResourceUtils.INSTANCE;
        inputTypeNumber = resourceUtils.getString(R.string.input_type_number);
        inputTypeText = resourceUtils.getString(R.string.input_type_text);
        inputTypePassword = resourceUtils.getString(R.string.input_type_password);
        inputTypePhone = resourceUtils.getString(R.string.input_type_phone);

        // This is only a default. getString replaces it and returns null when inputType is absent;
        // then no branch in rebuildBoxes matches and the boxes keep TYPE_CLASS_PHONE.
        inputType = inputTypeNumber;
        TypedArray custom = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInput);
        if (custom != null) {
            boxCount = custom.getInt(R.styleable.VerificationCodeInput_box, 4);
            focusBackground = custom.getDrawable(R.styleable.VerificationCodeInput_box_bg_focus);
            normalBackground = custom.getDrawable(R.styleable.VerificationCodeInput_box_bg_normal);
            inputType = custom.getString(R.styleable.VerificationCodeInput_inputType);
            // getDimension returns pixels, which are truncated to int here.
            boxWidth = (int) custom.getDimension(R.styleable.VerificationCodeInput_child_width, boxWidth);
            boxHeight = (int) custom.getDimension(R.styleable.VerificationCodeInput_child_height, boxHeight);
            custom.recycle();
        }

        // Boxes are built after the attributes are read, because box count, size, backgrounds and
        // input type all come from them.
        rebuildBoxes();
    }

    /**
     * Rebuilding discards all boxes and their text, then focuses the first new box.
     */
    public void setBoxCount(int count) {
        this.boxCount = count;
        rebuildBoxes();
    }

    /**
     * Concatenates the boxes' text in order and stops at the first empty box. The listener gets
     * the code only when all boxCount boxes are non-empty; for example "1","2","3","4" gives
     * "1234".
     */
    private void notifyCodeComplete() {
        StringBuilder code = new StringBuilder();
        boolean isAllFilled = true;
        for (int i = 0; i < boxCount; i++) {
            EditText editText = (EditText) getChildAt(i);
            String text = editText.getText().toString();
            if (text.length() == 0) {
                isAllFilled = false;
                break;
            }
            code.append(text);
        }
        if (isAllFilled && onCompleteListener != null) {
            onCompleteListener.onComplete(code.toString());
            setEnabled(enabled);
        }
    }

    /**
     * Moves focus to the lowest-index empty box. If all boxes are filled, focus stays where it is.
     */
    private void focusFirstEmpty() {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            EditText childEt = (EditText) getChildAt(i);
            if (childEt.getText().length() < 1) {
                childEt.requestFocus();
                return;
            }
        }
    }

    private void rebuildBoxes() {
        // Clearing the list, the views and currentIndex together keeps each box's index, list
        // position and view id aligned for the new boxes.
        editTexts.clear();
        removeAllViews();
        currentIndex = 0;
        for (int i = 0; i < boxCount; i++) {
            VerCodeInputEditText box = new VerCodeInputEditText(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(boxWidth, boxHeight);
            params.gravity = Gravity.CENTER;
            box.setDelKeyEventListener(this);
            updateBackground(box, i == 0);
            box.setTextColor(ResourceUtils.INSTANCE.getColor(getContext(), R.attr.title_bar_text_color));
            box.setLayoutParams(params);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(22);
            // TYPE_CLASS_PHONE is the default. The branches below replace it for number, text and
            // phone, while password keeps it and only masks the shown characters.
            box.setInputType(InputType.TYPE_CLASS_PHONE);
            // The one-character limit is what makes start == 0 && count >= 1 in onTextChanged mean
            // that a box was just filled.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            if (inputTypeNumber.equals(inputType)) {
                box.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputTypePassword.equals(inputType)) {
                box.setTransformationMethod(PasswordTransformationMethod.getInstance());
            } else if (inputTypeText.equals(inputType)) {
                box.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (inputTypePhone.equals(inputType)) {
                box.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            // The id equals the box index, which onFocusChange relies on to find the child and set
            // currentIndex.
            box.setId(i);
            box.setEms(1);
            box.addTextChangedListener(this);
            box.setOnFocusChangeListener(this);
            addView(box, i);
            editTexts.add(box);
        }
        if (getChildCount() > 0) {
            getChildAt(0).requestFocus();
        }
    }

    /**
     * Sets a background only when the drawable for the requested state exists; otherwise the box
     * keeps whatever background it had.
     */
    private void updateBackground(EditText box, boolean isFocused) {
        if (normalBackground != null && !isFocused) {
            box.setBackground(normalBackground);
        } else if (focusBackground != null && isFocused) {
            box.setBackground(focusBackground);
        }
    }

    @Override
    public void onDelKeyPressed() {
        if (currentIndex >= 0 && currentIndex < editTexts.size()) {
            editTexts.get(currentIndex).setText("");
            if (currentIndex > 0) {
                currentIndex--;
            }
            editTexts.get(currentIndex).requestFocus();
            updateBackground(editTexts.get(currentIndex), true);
            if (currentIndex + 1 < editTexts.size()) {
                updateBackground(editTexts.get(currentIndex + 1), false);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text comes from clearing, so only an entered character moves focus to the first
        // empty box and checks for completion. This runs after onTextChanged has already advanced
        // currentIndex.
        if (!TextUtils.isEmpty(s)) {
            focusFirstEmpty();
            notifyCodeComplete();
        }
    }

    /**
     * Box 0 gets the focus background and the rest get the normal one, even when that drawable is
     * null.
     */
    public void clearAll() {
        currentIndex = 0;
        for (int i = 0; i < editTexts.size(); i++) {
            EditText editText = editTexts.get(i);
            editText.setText("");
            editText.setBackground(i == 0 ? focusBackground : normalBackground);
        }
        // With no boxes, get(0) throws and the exception is swallowed, so clearing an empty row
        // does nothing.
        try {
            EditText editText0 = editTexts.get(0);
            editText0.requestFocus();
            editText0.setSelection(0);
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns null when there are no boxes.
     */
    public EditText getFirstEt() {
        try {
            return editTexts.get(0);
        } catch (Exception ignore) {

        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // v's id is its index, so this finds the same box. Ids outside the child range yield null
        // and are ignored.
        View childAt = getChildAt(v.getId());
        if (null == childAt) {
            return;
        }
        if (hasFocus) {
            currentIndex = v.getId();
        }
        // Unlike updateBackground, this sets the drawable even when it is null, which removes the
        // background.
        childAt.setBackground(hasFocus ? focusBackground : normalBackground);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // On a delete key-down in an already empty box, moves currentIndex back one, swaps the
        // backgrounds, then focuses and clears the earlier box. Returning false lets the box still
        // handle the key itself.
        EditText editText = (EditText) v;
        int stringLength = editText.getText().length();
        if (keyCode == KeyEvent.KEYCODE_DEL && stringLength == 0) {
            int action = event.getAction();
            if (currentIndex != 0 && action == KeyEvent.ACTION_DOWN) {
                --currentIndex;
                editTexts.get(currentIndex).requestFocus();
                updateBackground(editTexts.get(currentIndex), true);
                updateBackground(editTexts.get(currentIndex + 1), false);
                editTexts.get(currentIndex).setText("");
            }
        }
        return false;
    }

    // Square boxes (side = view height): first at the left edge, last at the right edge,
    // the rest spread evenly over the free space in between.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();
        // Example: width 400, height 60 and 4 boxes give a freespace of 160 and an integer step of
        // 160 / 3 = 53, so the lefts are 0, 113, 226 and 340. With a single box, the last-box
        // branch runs first and puts it at the right edge. The middle branch needs at least three
        // boxes, so childCount - 1 is never 0 there.
        int freespace = width - (childCount * height);
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            child.setVisibility(VISIBLE);
            int left, right;
            if (i == childCount - 1) {
                right = width;
                left = right - height;
            } else if (i > 0 && i < childCount - 1) {
                left = (height * i) + (freespace / (childCount - 1) * i);
                right = left + height;
            } else {
                left = 0;
                right = height;
            }
            child.layout(left, 0, right, height);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Start 0 with a count of 1 or more means a character went into an empty box. Unless the
        // last box is active, currentIndex moves forward and focus and backgrounds follow; for
        // example, typing in box 1 of 4 sets currentIndex to 2.
        if (start == 0 && count >= 1) {
            if (currentIndex != editTexts.size() - 1) {
                ++currentIndex;
                editTexts.get(currentIndex).requestFocus();
                updateBackground(editTexts.get(currentIndex), true);
                updateBackground(editTexts.get(currentIndex - 1), false);
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        final int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            childAt.setEnabled(enabled);
        }
    }

    public void setOnCompleteListener(OnCompleteListener completeListener) {
        onCompleteListener = completeListener;
    }

    @Override
    public LinearLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }

    /**
     * Receives the concatenated text of all boxes once every box holds a character.
     */
    public interface OnCompleteListener {
        void onComplete(String code);
    }
}
