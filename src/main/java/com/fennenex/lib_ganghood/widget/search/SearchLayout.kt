/*
 * Provides a search bar view: a FrameLayout that inflates a data-bound layout holding a card with
 * navigation, mic and clear buttons, an edit text, a divider and a result RecyclerView, and drives
 * them from the edit text's callbacks. When the edit text gains focus, the overlay views and the
 * list are shown and the keyboard is raised. Losing focus hides them and the keyboard. Typed text
 * flows through a TextWatcher into onQueryTextChanged, which swaps the mic and clear buttons
 * before notifying the query listener, and button clicks route through one onClick to the matching
 * listener. XML attributes are read once in init and applied through the same chainable setters
 * callers use, most of which forward to a view in the binding and do nothing when the binding is
 * null. Query text and focus are kept across state saves with SearchViewSavedState.
 */
package com.fennenex.lib_ganghood.widget.search

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennenex.lib_ganghood.R
import com.fennenex.lib_ganghood.databinding.LayoutSearchBinding
import com.fennenex.lib_ganghood.showToast
import com.fennenex.lib_ganghood.tools.printDebug
import com.blankj.utilcode.util.SizeUtils

/**
 * Implements View.OnClickListener so all three buttons share onClick. Implements AttachedBehavior
 * so a CoordinatorLayout parent uses the behavior returned by getBehavior for this child when its
 * layout params carry none.
 */
@SuppressLint("ResourceType")
@Deprecated("感觉不咋样！")
open class SearchLayout @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attributeSet, defStyleAttr), View.OnClickListener,
    CoordinatorLayout.AttachedBehavior {

    /**
     * Last value passed to setMargins, compared against the Margins constants.
     */
    private var margins: Int = 0
    private var backgroundStrokeWidth: Int = 0
    private var backgroundRadius: Float = 0f
    /**
     * Set only in onSearchFocused, from the card's values.
     */
    private var elevation: Float = 0f
    /**
     * Fully qualified because View also declares a nested OnFocusChangeListener type, which would
     * otherwise be in scope.
     */
    private var focusChangeListener: com.fennenex.lib_ganghood.widget.search.OnFocusChangeListener? = null
    private var queryTextListener: OnQueryTextListener? = null
    private var navigationClickListener: OnNavigationClickListener? = null
    private var micClickListener: OnMicClickListener? = null
    private var clearClickListener: OnClearClickListener? = null
    /**
     * Last value passed to setNavigationIconSupport, kept as given even when it matches no known
     * constant.
     */
    private var navigationIconSupport: Int = 0
    /**
     * Stays null only if inflation yields no binding. Every accessor uses safe calls on it, so
     * setters become no-ops and getters fall back to 0, null or 0f in that case.
     */
    private var binding: LayoutSearchBinding? = null
    /**
     * Shared by setupTransitions, which configures it, and setTransitionDuration, which sets its
     * duration and installs it on this view group, so child visibility changes animate.
     */
    private var layoutTransition = LayoutTransition()
    /**
     * Replaceable through setBehavior; CoordinatorLayout asks for it via getBehavior.
     */
    private var behavior: CoordinatorLayout.Behavior<*> = SearchBehavior<SearchLayout>()

    override fun getBehavior(): CoordinatorLayout.Behavior<*> {
        return behavior
    }

    init {
        // attachToRoot is true, so the inflated layout becomes a child of this FrameLayout and is
        // not returned separately.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_search,
            this,
            true
        )
        // All wiring, defaults and attribute handling depend on the binding, so none of it runs
        // without one.
        if (binding != null) {
            binding?.navigationButton?.setOnClickListener(this)
            binding?.micButton?.setOnClickListener(this)
            binding?.clearButton?.visibility = GONE
            binding?.clearButton?.setOnClickListener(this)

            // Only onTextChanged acts. It passes non-null text to onQueryTextChanged on every
            // change, including changes made by setText in setQuery and by the clear button.
            binding?.searchEditText?.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let { onQueryTextChanged(it) }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
            // Any editor action, whatever its id or key event, goes to submitQuery and is reported
            // as handled.
            binding?.searchEditText?.setOnEditorActionListener { view, actionId, event ->
                handleEditorAction(view, actionId, event)
            }

            // The edit text's focus, not this layout's, decides whether the search overlay is
            // shown.
            binding?.searchEditText?.setOnFocusChangeListener { view, hasFocus ->
                handleFocusChange(view, hasFocus)
            }
            // The list uses a vertical LinearLayoutManager by default (replaceable via
            // setLayoutManager), has nested scrolling and overscroll effects off, and stays hidden
            // until the edit text is focused.
            val recyclerView = binding?.recyclerView
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.isNestedScrollingEnabled = false
            recyclerView?.itemAnimator = DefaultItemAnimator()

            recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
            //hide
            recyclerView?.visibility = GONE
            recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)


                }
            })

            //default
            binding?.searchRootView?.visibility = View.GONE
            // These visibility changes happen before the layout transition is installed further
            // down, so the initial hidden state is not animated.
            binding?.searchDividerView?.visibility = View.GONE
            binding?.searchAnimView?.visibility = View.GONE
            // The card starts in NO_FOCUS margin mode.
            setMargins(Margins.NO_FOCUS)
            // Being focusable lets requestFocus below be reached and forwarded to the edit text.
            this.isClickable = true
            this.isFocusable = true
            this.isFocusableInTouchMode = true
            // Must run before setTransitionDuration, which installs the configured transition on
            // this view.
            setupTransitions()
            // Every attribute read below must happen before recycle at the end of this block.
            val styledAttributes =
                context.obtainStyledAttributes(attributeSet, R.styleable.MaterialSearchView)

            // Applied before search_navigationIcon, so an explicit icon attribute replaces the
            // preset icon chosen here.
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_navigationIconSupport)) {
                setNavigationIconSupport(
                    styledAttributes.getInt(
                        R.styleable.MaterialSearchView_search_navigationIconSupport,
                        0
                    )
                )
            }
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_navigationIcon)) {
                setNavigationIcon(styledAttributes.getDrawable(R.styleable.MaterialSearchView_search_navigationIcon))
            }
            // Absent clear or mic icon attributes fall back to the library's own outline
            // drawables.
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_clearIcon)) {
                setClearIconDrawable(styledAttributes.getDrawable(R.styleable.MaterialSearchView_search_clearIcon))
            } else {
                setClearIconDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.search_ic_outline_clear_24
                    )
                )
            }
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_micIcon)) {
                setMicIconDrawable(styledAttributes.getDrawable(R.styleable.MaterialSearchView_search_micIcon))
            } else {
                setMicIconDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.search_ic_outline_mic_none_24
                    )
                )
            }
            // setShadowColor paints the same searchDividerView as setDividerColor and runs
            // before it, so an explicit divider color is the one the divider keeps.
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_shadowColor)) {
                setShadowColor(
                    styledAttributes.getInt(
                        R.styleable.MaterialSearchView_search_shadowColor,
                        0
                    )
                )
            } else {
                setShadowColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_99000000
                    )
                )
            }
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_dividerColor)) {
                setDividerColor(
                    styledAttributes.getInt(
                        R.styleable.MaterialSearchView_search_dividerColor,
                        0
                    )
                )
            }
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_textHint)) {
                setTextHint(styledAttributes.getText(R.styleable.MaterialSearchView_search_textHint))
            }
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_strokeColor)) {
                setStrokeColor(
                    styledAttributes.getInt(
                        R.styleable.MaterialSearchView_search_strokeColor,
                        0
                    )
                )
            }
            // Read with getInt, so the value is taken as a raw integer passed to the card's stroke
            // width, not resolved as a dimension.
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_strokeWidth)) {
                setBackgroundStrokeWidth(
                    styledAttributes.getInt(
                        R.styleable.MaterialSearchView_search_strokeWidth,
                        0
                    )
                )
            }
            // The duration always comes from an integer resource; no attribute overrides it.
            setTransitionDuration(context.resources.getInteger(R.integer.search_animation_duration).toLong())
            // The radius is read as a float attribute; the dp_8 dimension, already converted to
            // pixels, is the fallback.
            setBackgroundRadius(
                styledAttributes.getFloat(
                    R.styleable.MaterialSearchView_search_radius,
                    context.resources.getDimension(R.dimen.dp_8)
                )
            )
            // The elevation attribute is resolved to whole pixels (dp_3 when absent) and goes
            // through the overridden setElevation, which targets the card, not this frame.
            setElevation(
                styledAttributes.getDimensionPixelSize(
                    R.styleable.MaterialSearchView_android_elevation,
                    context.resources.getDimensionPixelSize(R.dimen.dp_3)
                ).toFloat()
            )
            // The resource id sets the card's background via setBackgroundResId.
            if (styledAttributes.hasValue(R.styleable.MaterialSearchView_search_edit_style)) {
                setBackgroundResId(
                    styledAttributes.getResourceId(
                        R.styleable.MaterialSearchView_search_edit_style,
                        0
                    )
                )
            }
            // -1 marks an absent attribute, so the edit text keeps its own IME options and input
            // type unless the XML sets them.
            var imeOptions = styledAttributes.getInt(R.styleable.MaterialSearchView_android_imeOptions, -1)
            if (-1 != imeOptions) {
                setTextImeOptions(imeOptions)
            }
            var inputType = styledAttributes.getInt(R.styleable.MaterialSearchView_android_inputType, -1)
            if (-1 != inputType) {
                setTextInputType(inputType)
            }
            // Returns the typed array to the system pool. It must not be read after this line.
            styledAttributes.recycle()
        }
    }

    /**
     * The view, action id and event are ignored; every action submits.
     */
    private fun handleEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        submitQuery()
        return true
    }

    private fun handleFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            onSearchFocused()
        } else {
            onSearchUnfocused()
        }
    }

    /**
     * The focus listener hears about the change before the keyboard is shown and the overlay views
     * appear. getElevation here is the override that reads the card.
     */
    private fun onSearchFocused() {
        focusChangeListener?.onFocusChange(true)
        showKeyboard()
        backgroundStrokeWidth = getBackgroundStrokeWidth()
        backgroundRadius = getBackgroundRadius()
        elevation = getElevation()
        // The divider is hidden in both focused and unfocused states; nothing in this class shows
        // it.
        binding?.searchDividerView?.visibility = View.GONE
        binding?.searchRootView?.visibility = View.VISIBLE
        binding?.searchAnimView?.visibility = View.VISIBLE
        binding?.recyclerView?.visibility = View.VISIBLE

    }

    private fun submitQuery() {
        val query = binding?.searchEditText?.text
    }

    /**
     * Example: typing "a" into an empty focused field hides the mic and shows clear. Deleting back
     * to "" while focused hides clear and shows the mic again. With no focus, both end up hidden.
     */
    private fun onQueryTextChanged(newText: CharSequence) {
        if (binding != null) {
            // Non-empty text swaps the mic button for the clear button. Empty text hides the clear
            // button, and hides the mic button when the field has no focus, showing it otherwise.
            if (!TextUtils.isEmpty(newText)) {
                binding?.micButton?.visibility = GONE
                binding?.clearButton?.visibility = VISIBLE
            } else {
                binding?.clearButton?.visibility = View.GONE
                if (binding?.searchEditText?.hasFocus() == false) {
                    binding?.micButton?.visibility = View.GONE
                } else {
                    binding?.micButton?.visibility = View.VISIBLE
                }
            }
            // Notified after the button visibility is updated, with the same text the watcher
            // received.
            queryTextListener?.onQueryTextChange(newText)
        }
    }

    /**
     * Reverses onSearchFocused: notifies the listener first, then hides the keyboard and all four
     * views.
     */
    private fun onSearchUnfocused() {
        focusChangeListener?.onFocusChange(false)
        hideKeyboard()
        binding?.searchRootView?.visibility = View.GONE
        binding?.searchDividerView?.visibility = View.GONE
        binding?.searchAnimView?.visibility = View.GONE
        binding?.recyclerView?.visibility = View.GONE
    }

    /**
     * NO_FOCUS gives 16 and 8 margins with WRAP_CONTENT height. FOCUS gives zero margins with
     * MATCH_PARENT height. Any other value only forces the width to MATCH_PARENT and keeps
     * the existing margins and height.
     */
    private fun setMargins(servSearchMargins: Int) {
        this.margins = servSearchMargins
        // The cast needs a binding and card layout params of FrameLayout's LayoutParams type;
        // anything else fails here. Width is forced to MATCH_PARENT on every call.
        val layoutParams = this.binding?.searchCardView?.layoutParams as LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        if (servSearchMargins == Margins.NO_FOCUS) {
            // dp2px scales by screen density, e.g. at density 2.0 the 16dp side margins become
            // 32px and the 8dp top and bottom margins 16px.
            layoutParams.setMargins(
                SizeUtils.dp2px(16.0f),
                SizeUtils.dp2px(8.0f),
                SizeUtils.dp2px(16.0f),
                SizeUtils.dp2px(8.0f)
            )
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else if (servSearchMargins == Margins.FOCUS) {
            layoutParams.setMargins(
                SizeUtils.dp2px(0.0f),
                SizeUtils.dp2px(0.0f),
                SizeUtils.dp2px(0.0f),
                SizeUtils.dp2px(0.0f)
            )
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        this.binding?.searchCardView?.layoutParams = layoutParams
    }

    /**
     * Maps a NavigationIconSupport constant to a built-in drawable. NONE clears the icon, and an
     * unmatched value stores the value but leaves the current icon as it is.
     */
    private fun setNavigationIconSupport(navigationIcon: Int) {
        this.navigationIconSupport = navigationIcon
        when (navigationIcon) {
            NavigationIconSupport.NONE -> {
                setNavigationIcon(null)
            }
            NavigationIconSupport.MENU -> {
                setNavigationIcon(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.search_ic_outline_menu_24
                    )
                )
            }
            NavigationIconSupport.ARROW -> {
                setNavigationIcon(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.search_ic_outline_arrow_back_24
                    )
                )
            }
            NavigationIconSupport.SEARCH -> {
                setNavigationIcon(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.search_ic_outline_search_24
                    )
                )
            }
        }
    }

    /**
     * The width goes straight to the card's strokeWidth in pixels.
     */
    fun setBackgroundStrokeWidth(@Dimension strokeWidth: Int): SearchLayout {
        val view = this.binding?.searchCardView
        view?.strokeWidth = strokeWidth
        return this
    }


    /**
     * Sets the card's background drawable from a resource id.
     */
    fun setBackgroundResId(resId: Int): SearchLayout {
        val editText = this.binding?.searchCardView
        editText?.setBackgroundResource(resId)
        return this
    }

    /**
     * Passes the flag to the edit text's own clearFocusOnBackPressed property.
     */
    fun setClearFocusOnBackPressed(clearFocusOnBackPressed: Boolean): SearchLayout {
        val editText = this.binding?.searchEditText
        editText?.clearFocusOnBackPressed = clearFocusOnBackPressed
        return this
    }

    /**
     * The three clear icon tint methods each replace the button's color filter: a color with the
     * default mode, a color with an explicit PorterDuff mode, or a ready-made filter where null
     * removes it.
     */
    fun setClearIconColor(@ColorInt color: Int): SearchLayout {
        val materialButton = this.binding?.clearButton
        materialButton?.setColorFilter(color)
        return this
    }

    fun setClearIconColorMode(@ColorInt color: Int, mode: PorterDuff.Mode): SearchLayout {
        val materialButton = this.binding?.clearButton
        materialButton?.setColorFilter(color, mode)
        return this
    }

    fun setClearIconColorFilter(colorFilter: ColorFilter?): SearchLayout {
        val materialButton = this.binding?.clearButton
        materialButton?.colorFilter = colorFilter
        return this
    }

    fun setClearIconDescription(contentDescription: CharSequence): SearchLayout {
        val materialButton = this.binding?.clearButton
        materialButton?.contentDescription = contentDescription
        return this
    }

    /**
     * A null drawable leaves the button with no image.
     */
    fun setClearIconDrawable(iconDrawable: Drawable?): SearchLayout {
        val materialButton = this.binding?.clearButton
        materialButton?.setImageDrawable(iconDrawable)
        return this
    }

    fun setClearIconResId(@DrawableRes iconResId: Int): SearchLayout {
        val materialButton = this.binding?.clearButton
        materialButton?.setImageResource(iconResId)
        return this
    }

    /**
     * Paints the same view as setShadowColor; whichever runs last wins.
     */
    fun setDividerColor(@ColorInt dividerColor: Int): SearchLayout {
        val view = this.binding?.searchDividerView
        view?.setBackgroundColor(dividerColor)
        return this
    }

    /**
     * Mic icon counterparts of the clear icon tint and image setters, acting on micButton.
     */
    fun setMicIconColor(@ColorInt color: Int): SearchLayout {
        val materialButton = this.binding?.micButton
        materialButton?.setColorFilter(color)
        return this
    }

    fun setMicIconColorMode(@ColorInt color: Int, mode: PorterDuff.Mode): SearchLayout {
        val materialButton = this.binding?.micButton
        materialButton?.setColorFilter(color, mode)
        return this
    }

    fun setMicIconColorFilter(colorFilter: ColorFilter?): SearchLayout {
        val materialButton = this.binding?.micButton
        materialButton?.colorFilter = colorFilter
        return this
    }

    fun setMicIconDescription(contentDescription: CharSequence): SearchLayout {
        val materialButton = this.binding?.micButton
        materialButton?.contentDescription = contentDescription
        return this
    }

    fun setMicIconDrawable(iconDrawable: Drawable?): SearchLayout {
        val materialButton = this.binding?.micButton
        materialButton?.setImageDrawable(iconDrawable)
        return this
    }

    fun setMicIconResId(@DrawableRes iconResId: Int): SearchLayout {
        val materialButton = this.binding?.micButton
        materialButton?.setImageResource(iconResId)
        return this
    }

    /**
     * Navigation icon tint counterparts, acting on navigationButton.
     */
    fun setNavIconColor(@ColorInt color: Int): SearchLayout {
        val materialButton = this.binding?.navigationButton
        materialButton?.setColorFilter(color)
        return this
    }

    /**
     * Clearing the edit text's focus fires its focus listener, which runs onSearchUnfocused when
     * it had focus.
     */
    override fun clearFocus() {
        super.clearFocus()
        this.binding?.searchEditText?.clearFocus()
    }

    fun setNavIconColorMode(@ColorInt color: Int, mode: PorterDuff.Mode): SearchLayout {
        val materialButton = this.binding?.navigationButton
        materialButton?.setColorFilter(color, mode)
        return this
    }

    /**
     * Decorations are added to the result list in call order; removeItemDecoration takes back one
     * added here.
     */
    fun addItemDecoration(decor: RecyclerView.ItemDecoration): SearchLayout {
        val recyclerView = this.binding?.recyclerView
        recyclerView?.addItemDecoration(decor)
        return this
    }

    fun setNavIconColorFilter(colorFilter: ColorFilter?): SearchLayout {
        val materialButton = this.binding?.navigationButton
        materialButton?.colorFilter = colorFilter
        return this
    }

    fun setNavIconDescription(contentDescription: CharSequence): SearchLayout {
        val materialButton = this.binding?.navigationButton
        materialButton?.contentDescription = contentDescription
        return this
    }

    fun removeItemDecoration(decor: RecyclerView.ItemDecoration): SearchLayout {
        if (this.binding != null) {
            val recyclerView = this.binding?.recyclerView
            recyclerView?.removeItemDecoration(decor)
        }
        return this
    }

    fun clearClearIconColorFilter(): SearchLayout {
        val materialButton = this.binding?.clearButton
        materialButton?.clearColorFilter()
        return this
    }

    /**
     * Called by setNavigationIconSupport and by init for the navigationIcon attribute; null clears
     * the icon.
     */
    fun setNavigationIcon(iconDrawable: Drawable?): SearchLayout {
        val materialButton = this.binding?.navigationButton
        materialButton?.setImageDrawable(iconDrawable)
        return this
    }

    /**
     * Returns the list's current adapter, or null when none is set or there is no binding.
     */
    fun getAdapter(): RecyclerView.Adapter<*>? {
        val recyclerView = this.binding?.recyclerView
        return recyclerView?.adapter
    }

    /**
     * The getters read the card and edit text directly, returning 0, 0f or null when the binding
     * is null.
     */
    fun getBackgroundRadius(): Float {
        val editText = this.binding?.searchCardView
        return editText?.radius ?: 0f
    }

    @Dimension
    fun getBackgroundStrokeWidth(): Int {
        val editText = this.binding?.searchCardView
        return editText?.strokeWidth ?: 0
    }


    /**
     * Overrides View so the reported elevation is the card's, paired with the setElevation
     * override.
     */
    override fun getElevation(): Float {
        val editText = this.binding?.searchCardView
        return editText?.elevation ?: 0f
    }

    fun getTextHint(): CharSequence? {
        val editText = this.binding?.searchEditText
        return editText?.hint
    }

    fun getTextImeOptions(): Int {
        val editText = this.binding?.searchEditText
        return editText?.imeOptions ?: 0
    }

    fun getTextInputType(): Int {
        val editText = this.binding?.searchEditText
        return editText?.inputType ?: 0
    }

    /**
     * Returns the edit text's live Editable, so later typing changes what the caller holds.
     */
    fun getTextQuery(): CharSequence? {
        val editText = this.binding?.searchEditText
        return editText?.text
    }

    fun getTextTypeface(): Typeface? {
        val editText = this.binding?.searchEditText
        return editText?.typeface
    }

    fun clearMicIconColorFilter(): SearchLayout {
        val materialButton = this.binding?.micButton
        materialButton?.clearColorFilter()
        return this
    }

    fun setNavIconResId(@DrawableRes iconResId: Int): SearchLayout {
        val materialButton = this.binding?.navigationButton
        materialButton?.setImageResource(iconResId)
        return this
    }

    fun clearNavIconColorFilter(): SearchLayout {
        val materialButton = this.binding?.navigationButton
        materialButton?.clearColorFilter()
        return this
    }

    /**
     * Takes a View visibility constant such as VISIBLE, INVISIBLE or GONE.
     */
    fun setNavIconVisibility(visibility: Int): SearchLayout {
        val materialButton = this.binding?.navigationButton
        materialButton?.visibility = visibility
        return this
    }

    /**
     * Skipped in the layout editor preview; otherwise hides the soft keyboard tied to this view's
     * window token.
     */
    fun hideKeyboard() {
        if (!isInEditMode) {
            (context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager).hideSoftInputFromWindow(this.windowToken, 0)
        }
    }

    /**
     * Clicks are matched by view identity against the binding's buttons, so only the three buttons
     * wired in init reach these branches.
     */
    override fun onClick(view: View?) {
        view?.let {
            val binding = binding ?: return
            when (it) {
                // The listener learns whether the edit text currently has focus, e.g. to tell a
                // back action from a menu action.
                binding.navigationButton -> {
                    navigationClickListener?.onNavigationClick(
                        binding.searchEditText.hasFocus()
                    )
                }
                binding.micButton -> {
                    micClickListener?.onMicClick()
                    showToast("")
                }
                binding.clearButton -> {
                    // Clearing non-empty text triggers the TextWatcher, which hides the clear
                    // button through onQueryTextChanged.
                    if (!TextUtils.isEmpty(binding.searchEditText.text)) {
                        binding.searchEditText.text?.clear()
                    }
                    // Called even when the text was already empty.
                    clearClickListener?.onClearClick()
                }
                else -> {
                    showToast("")
                }
            }
        }
    }

    /**
     * Accepts only SearchViewSavedState for its own data; any other state goes straight to the
     * superclass.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {

        printDebug("onRestoreInstanceState", this::class.java.toString())
        if (state is SearchViewSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Requesting focus runs onSearchFocused through the focus listener, so the overlay and
            // keyboard come back before the text is restored.
            if (state.focused) {
                binding?.searchEditText?.requestFocus()
            }

            if (state.query != null) {
                // submit is false, so restoring only refills the text, moves the cursor to the end
                // and notifies the query listener via the TextWatcher.
                setQuery(state.query, false)
            }
            requestLayout()
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Wraps the superclass state and adds the query and focus flag read back in
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable {
        val savedState = SearchViewSavedState(super.onSaveInstanceState()!!)
        val editable: Editable? = binding?.searchEditText?.text
        // An empty query is not stored, so on restore query is null and the current text is
        // left as it is.
        if (!TextUtils.isEmpty(editable)) {
            savedState.query = editable
        }

        // Records false when there is no binding.
        savedState.focused = (binding?.searchEditText?.hasFocus() ?: false)

        return savedState
    }

    fun release() {

    }

    /**
     * Colors searchDividerView, the same view setDividerColor paints.
     */
    fun setShadowColor(@ColorInt shadowColor: Int): SearchLayout {
        if (binding != null) {
            val view = binding?.searchDividerView
            view?.setBackgroundColor(shadowColor)
        }

        return this
    }

    /**
     * The text color, hint and hint color setters all act on the edit text, taking a color int,
     * string resource, text or hint color int.
     */
    fun setTextColor(@ColorInt color: Int): SearchLayout {
        if (binding != null) {
            binding?.searchEditText?.setTextColor(color)
        }
        return this
    }

    fun setTextGravity(gravity: Int): SearchLayout {
        val editText = this.binding?.searchEditText
        editText?.gravity = gravity
        return this
    }

    fun setTextHintRes(@StringRes hintId: Int): SearchLayout {
        if (binding != null) {
            binding?.searchEditText?.setHint(hintId)
        }
        return this
    }

    fun setTextHint(hint: CharSequence?): SearchLayout {
        val editText = this.binding?.searchEditText
        editText?.hint = hint
        return this
    }

    fun setTextHintColor(@ColorInt hintColor: Int): SearchLayout {
        if (this.binding != null) {
            binding?.searchEditText?.setHintTextColor(hintColor)
        }
        return this
    }


    /**
     * Forwards to the result list; true tells RecyclerView that adapter changes do not change its
     * size.
     */
    fun setHasFixedSize(hasFixedSize: Boolean): SearchLayout {
        if (this.binding != null) {
            val recyclerView = this.binding?.recyclerView
            recyclerView?.setHasFixedSize(hasFixedSize)
        }
        return this
    }



    /**
     * These replace the edit text's IME options and input type outright; init calls them only for
     * attributes that are present.
     */
    fun setTextImeOptions(imeOptions: Int): SearchLayout {
        val editText = this.binding?.searchEditText
        editText?.imeOptions = imeOptions
        return this
    }

    fun setTextInputType(inputType: Int): SearchLayout {
        val editText = this.binding?.searchEditText
        editText?.inputType = inputType
        return this
    }

    /**
     * A null adapter empties the result list.
     */
    fun setAdapter(adapter: RecyclerView.Adapter<*>?): SearchLayout {
        val recyclerView = this.binding?.recyclerView
        recyclerView?.adapter = adapter
        return this
    }

    /**
     * Example: setQuery("cat", true) sets the text, puts the cursor at 3 and submits; setQuery("",
     * true) sets empty text and does not submit.
     */
    fun setQuery(query: CharSequence?, submit: Boolean): SearchLayout {
        val binding = binding
        if (binding != null) {
            // setText triggers the TextWatcher, so button visibility and the query listener update
            // here too.
            binding.searchEditText.setText(query)
            // Moving the selection to the text's length puts the cursor after the last character.
            if (query != null) {
                val editText = binding.searchEditText
                editText.setSelection(editText.length())
            }
            if (submit && !TextUtils.isEmpty(query)) {
                submitQuery()
            }
        }
        return this
    }

    fun setTextSize(textSize: Float): SearchLayout {
        val editText = this.binding?.searchEditText
        editText?.textSize = textSize
        return this
    }

    /**
     * Overrides View so the color fills the card instead of this frame's own background.
     */
    override fun setBackgroundColor(color: Int) {
        val materialCardView = this.binding?.searchCardView
        materialCardView?.setCardBackgroundColor(color)
    }

    /**
     * Only takes effect if CoordinatorLayout has not already resolved this child's behavior.
     */
    fun setBehavior(behavior: CoordinatorLayout.Behavior<*>) {
        this.behavior = behavior
    }

    /**
     * Sets both card elevation and max card elevation to the same value; this frame's own
     * elevation is not changed.
     */
    override fun setElevation(elevation: Float) {
        this.binding?.searchCardView?.cardElevation = elevation
        this.binding?.searchCardView?.maxCardElevation = elevation
    }

    /**
     * The height is in pixels or a LayoutParams constant; width is always forced to MATCH_PARENT.
     */
    fun setLayoutHeight(layoutHeight: Int) {
        val linearLayout = this.binding?.linearLayout
        val layoutParams = linearLayout?.layoutParams
        if (layoutParams != null) {
            layoutParams.height = layoutHeight
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding?.linearLayout?.layoutParams = layoutParams
    }

    /**
     * Each listener setter keeps a single listener and replaces any earlier one.
     */
    fun setOnClearClickListener(listener: OnClearClickListener) {
        this.clearClickListener = listener
    }

    fun setOnFocusChangeListener(listener: com.fennenex.lib_ganghood.widget.search.OnFocusChangeListener) {
        this.focusChangeListener = listener
    }

    fun setOnMicClickListener(listener: OnMicClickListener) {
        this.micClickListener = listener
    }

    fun setOnNavigationClickListener(listener: OnNavigationClickListener) {
        this.navigationClickListener = listener
    }

    fun setOnQueryTextListener(listener: OnQueryTextListener) {
        this.queryTextListener = listener
    }

    /**
     * Also installs the shared transition on this view group, which enables the animated
     * visibility changes.
     */
    fun setTransitionDuration(duration: Long) {
        this.layoutTransition.setDuration(duration)
        setLayoutTransition(this.layoutTransition)
    }

    /**
     * Replaces the LinearLayoutManager set in init; null detaches the list's layout manager.
     */
    fun setLayoutManager(layout: RecyclerView.LayoutManager?): SearchLayout {
        val recyclerView = this.binding?.recyclerView
        recyclerView?.layoutManager = layout
        return this
    }

    fun setBackgroundColorList(colorStateList: ColorStateList?): SearchLayout {
        val materialCardView = this.binding?.searchCardView
        materialCardView?.setCardBackgroundColor(colorStateList)
        return this
    }

    /**
     * The radius is in pixels, applied to the card's corners.
     */
    fun setBackgroundRadius(radius: Float): SearchLayout {
        val editText = this.binding?.searchCardView
        editText?.radius = radius
        return this
    }

    fun setTextTypeface(tf: Typeface?): SearchLayout {
        val editText = this.binding?.searchEditText
        editText?.typeface = tf
        return this
    }

    /**
     * Ripple color from a color resource id, applied to the card.
     */
    fun setRippleColorResId(@ColorRes rippleColorResourceId: Int): SearchLayout {
        val materialCardView = this.binding?.searchCardView
        materialCardView?.setRippleColorResource(rippleColorResourceId)
        return this
    }

    /**
     * Configures the shared layoutTransition but does not install it; setTransitionDuration does
     * that.
     */
    fun setupTransitions() {

        this.layoutTransition.enableTransitionType(4)
        val listener: LayoutTransition.TransitionListener = object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {

            }

            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
            }
        }

        // Adds a new listener on every call, so calling this twice registers two.
        this.layoutTransition.addTransitionListener(listener)
    }

    fun setRippleColor(rippleColor: ColorStateList?): SearchLayout {
        val materialCardView = this.binding?.searchCardView
        materialCardView?.rippleColor = rippleColor
        return this
    }

    /**
     * Stroke color as a single int or as a state list, both applied to the card.
     */
    fun setStrokeColor(@ColorInt strokeColor: Int): SearchLayout {
        val materialCardView = this.binding?.searchCardView
        materialCardView?.setStrokeColor(strokeColor)
        return this
    }

    /**
     * Skipped in the layout editor preview. Otherwise asks the input method to show the keyboard
     * for the edit text with no flags.
     */
    fun showKeyboard() {
        if (!isInEditMode) {
            val inputMethodManager = context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            val editText = this.binding?.searchEditText
            inputMethodManager.showSoftInput(editText, 0)
        }
    }

    fun setStrokeColorList(strokeColor: ColorStateList): SearchLayout {
        val materialCardView = this.binding?.searchCardView
        materialCardView?.setStrokeColor(strokeColor)
        return this
    }

    /**
     * Focus requests on this layout go to the edit text, so focusing the layout opens the search
     * overlay through the edit text's focus listener.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        if (!isFocusable) {
            return false
        }
        val editText = binding?.searchEditText
        // Returns the edit text's answer and needs a non-null binding.
        return editText?.requestFocus(direction, previouslyFocusedRect)!!
    }
}
