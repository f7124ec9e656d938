/*
 * Holds shape attributes: fill, stroke and dash, gradient, per-corner radii, ring sizes, insets,
 * intrinsic size, shadow, and per-state colors, plus switches for selector, gradient and clipping.
 * Each field has one final getter and one final setter that store and return the value unchanged,
 * with no validation and no derived values.
 */
package com.dorlarix.basic.view.shap.helper;

public final class AttributeSetData {

   
    /**
     * Shadow blur and x/y offsets; like the other sizes that have no initializer, they read 0
     * until set.
     */
    private float shadowBlur;
    private float shadowDx;
    private float shadowDy;
    /**
     * Stroke width goes with strokeColor, dashWidth and dashGap; 0 is what a caller reads when no
     * stroke width was set.
     */
    private float strokeWidth;
    /**
     * Gradient centre coordinates; with gradientRadius, gradientType, gradientAngle and the start,
     * center and end colors, they describe a gradient, and gradientEnabled is stored separately,
     * tied to none of them here.
     */
    private float gradientCenterX;
    private float gradientCenterY;
    /**
     * Each corner radius is stored on its own with no combined radius field, so a uniform radius
     * means setting all four.
     */
    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    /**
     * Ring sizes: inner radius, ring width and ring thickness, each set independently.
     */
    private float innerRadius;
    private float ringWidth;
    private float ringThickness;
    private float gradientRadius;
    private float dashWidth;
    private float dashGap;
    /**
     * Insets exist only for left, top and bottom; left and top are floats, while bottom is an int.
     */
    private float insetLeft;
    private float insetTop;
    private int intrinsicWidth;
    private int intrinsicHeight;
    private int insetBottom;
    /**
     * shapeStyle and gradientType are raw ints and accept any value.
     */
    private int shapeStyle;
    private int gradientType;


    /**
     * Color fields start at -1 instead of 0, so a getter cannot tell a color that was never set
     * from one explicitly set to -1.
     */
    private int solidColor=-1;
    private int startColor=-1;
    private int centerColor=-1;
    private int endColor=-1;
    /**
     * gradientAngle shares the -1 start value, although it is an angle rather than a color.
     */
    private int gradientAngle=-1;
    /**
     * strokeColor alone among the colors has its own non-zero start value.
     */
    private int  strokeColor = -7829368;
    /**
     * pressedAlpha starts at 0.2 and is a float, unlike the int colors.
     */
    private float pressedAlpha = 0.2f;
    private int pressedColor=-1;
    private int disabledColor=-1;
    private int selectedColor=-1;
    private int focusedColor=-1;
    private int unableColor=-1;

    /**
     * The three switches start false.
     */
    private boolean selectorEnabled;
    private boolean gradientEnabled;
  
    private boolean clipEnabled;

    public final float getDashWidth() {
        return this.dashWidth;
    }

    public final float getDashGap() {
        return this.dashGap;
    }

    public final int getSolidColor() {
        return this.solidColor;
    }

    public final boolean isGradientEnabled() {
        return this.gradientEnabled;
    }

    public final int getUnableColor() {
        return this.unableColor;
    }

    public final int getFocusedColor() {
        return this.focusedColor;
    }

    public final int getStartColor() {
        return this.startColor;
    }

    public final int getEndColor() {
        return this.endColor;
    }

    public final float getTopRightRadius() {
        return this.topRightRadius;
    }

    public final float getTopLeftRadius() {
        return this.topLeftRadius;
    }

    public final int getCenterColor() {
        return this.centerColor;
    }

    public final boolean isSelectorEnabled() {
        return this.selectorEnabled;
    }

    /**
     * Setters store the argument as given: negative sizes, NaN and out-of-range values are kept
     * without clamping.
     */
    public final void setRingWidth(float param) {
        this.ringWidth = param;
    }

    public final void setRingThickness(float param) {
        this.ringThickness = param;
    }

    public final void setBottomLeftRadius(float param) {
        this.bottomLeftRadius = param;
    }

    public final void setBottomRightRadius(float param) {
        this.bottomRightRadius = param;
    }

    public final void setInnerRadius(float param) {
        this.innerRadius = param;
    }

    /**
     * Any int is stored, including -1, which equals the initial value.
     */
    public final void setGradientAngle(int param) {
        this.gradientAngle = param;
    }

    public final void setDisabledColor(int param) {
        this.disabledColor = param;
    }

    public final void setInsetLeft(float param) {
        this.insetLeft = param;
    }

    public final void setInsetTop(float param) {
        this.insetTop = param;
    }

    public final void setSelectedColor(int param) {
        this.selectedColor = param;
    }

    public final void setGradientType(int param) {
        this.gradientType = param;
    }

    public final void setPressedColor(int param) {
        this.pressedColor = param;
    }

    public final void setShapeStyle(int param) {
        this.shapeStyle = param;
    }

    public final void setClipEnabled(boolean param) {
        this.clipEnabled = param;
    }

    public final float getRingWidth() {
        return this.ringWidth;
    }

    public final void setIntrinsicHeight(int param) {
        this.intrinsicHeight = param;
    }

    public final float getRingThickness() {
        return this.ringThickness;
    }

    /**
     * Takes an int to match its field, while setInsetLeft and setInsetTop take floats.
     */
    public final void setInsetBottom(int param) {
        this.insetBottom = param;
    }

    public final float getBottomLeftRadius() {
        return this.bottomLeftRadius;
    }

    public final void setIntrinsicWidth(int param) {
        this.intrinsicWidth = param;
    }

    public final float getBottomRightRadius() {
        return this.bottomRightRadius;
    }

    public final void setShadowBlur(float param) {
        this.shadowBlur = param;
    }

    public final float getInnerRadius() {
        return this.innerRadius;
    }

    public final void setStrokeColor(int param) {
        this.strokeColor = param;
    }

    public final int getGradientAngle() {
        return this.gradientAngle;
    }

    /**
     * No clamp to the 0..1 range is applied here.
     */
    public final void setPressedAlpha(float param) {
        this.pressedAlpha = param;
    }

    public final int getDisabledColor() {
        return this.disabledColor;
    }

    public final void setGradientCenterX(float param) {
        this.gradientCenterX = param;
    }

    public final float getInsetLeft() {
        return this.insetLeft;
    }

    public final void setGradientCenterY(float param) {
        this.gradientCenterY = param;
    }

    public final float getInsetTop() {
        return this.insetTop;
    }

    public final void setShadowDx(float param) {
        this.shadowDx = param;
    }

    public final int getSelectedColor() {
        return this.selectedColor;
    }

    public final void setShadowDy(float param) {
        this.shadowDy = param;
    }

    /**
     * Returns 0 until setGradientType is called, since the field has no initializer.
     */
    public final int getGradientType() {
        return this.gradientType;
    }

    public final void setStrokeWidth(float param) {
        this.strokeWidth = param;
    }

    public final int getPressedColor() {
        return this.pressedColor;
    }

    public final void setGradientRadius(float param) {
        this.gradientRadius = param;
    }

    /**
     * Returns 0 until set; this class maps the value to no named style.
     */
    public final int getShapeStyle() {
        return this.shapeStyle;
    }

    public final void setDashWidth(float param) {
        this.dashWidth = param;
    }

    public final boolean isClipEnabled() {
        return this.clipEnabled;
    }

    public final void setDashGap(float param) {
        this.dashGap = param;
    }

    public final int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    public final void setSolidColor(int param) {
        this.solidColor = param;
    }

    public final int getInsetBottom() {
        return this.insetBottom;
    }

    public final void setGradientEnabled(boolean param) {
        this.gradientEnabled = param;
    }

    public final int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    public final void setUnableColor(int param) {
        this.unableColor = param;
    }

    public final float getShadowBlur() {
        return this.shadowBlur;
    }

    public final void setFocusedColor(int param) {
        this.focusedColor = param;
    }

    /**
     * Returns the initial stroke color until setStrokeColor runs.
     */
    public final int getStrokeColor() {
        return this.strokeColor;
    }

    public final void setStartColor(int param) {
        this.startColor = param;
    }

    public final float getPressedAlpha() {
        return this.pressedAlpha;
    }

    public final void setEndColor(int param) {
        this.endColor = param;
    }

    public final float getGradientCenterX() {
        return this.gradientCenterX;
    }

    public final void setTopRightRadius(float param) {
        this.topRightRadius = param;
    }

    public final float getGradientCenterY() {
        return this.gradientCenterY;
    }

    public final void setTopLeftRadius(float param) {
        this.topLeftRadius = param;
    }

    public final float getShadowDx() {
        return this.shadowDx;
    }

    public final void setCenterColor(int param) {
        this.centerColor = param;
    }

    public final float getShadowDy() {
        return this.shadowDy;
    }

    public final void setSelectorEnabled(boolean param) {
        this.selectorEnabled = param;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    /**
     * Returns 0 until setGradientRadius is called.
     */
    public final float getGradientRadius() {
        return this.gradientRadius;
    }


}
