/*
 * Runs a local contact search and shows either the matching contacts or an error state that offers
 * a server search. `searchKeyword` stores the term and hands it to the injected
 * `ContactsViewModel`, and `observeViewModel` reacts to the view model's error events and contact
 * list. A non-empty list fills the adapter and shows the content state. A null or empty list shows
 * the network-error state, whose hint embeds the highlighted keyword. `setupRetryClick` attaches a
 * `ThrottledClickListener`, which reads the stored keyword to open the server search.
 */
package com.calnevio.conversation.ui.search.local;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.model.entity.ContactBean;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.viewmodel.BaseViewModel;
import com.calnevio.base.viewmodel.ErrorEvent;
import com.calnevio.conversation.R;
import com.calnevio.conversation.ui.model.ContactsViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

@Route(path = "/conversation/ContactSearchActivity")
public final class ContactSearchActivity extends SearchLocalBaseActivity {
    /**
     * Map from view id to the view found for it, created lazily by `findCachedView`.
     */
    private HashMap viewCache;

    @AutoWired
    private ContactsViewModel viewModel;
    /**
     * Holds the term of the latest `searchKeyword` call, so the error hint and the server-search
     * navigation both use it.
     */
    private String keyword = "";

    /**
     * Static accessor that lets `ThrottledClickListener` read the private keyword.
     */
    public static final String getKeyword(ContactSearchActivity activity) {
        return activity.keyword;
    }

    /** Shows the network error state with the highlighted keyword inside the server search hint. */
    private final void renderSearchError() {
        // Uses the id cache, so repeated lookups of the status view skip `findViewById` once it
        // has been found.
        MultiStateView multiStateView = (MultiStateView) findCachedView(R.id.mStatusView);
        MultiStateView.ContentState contentState = MultiStateView.ContentState.NETERROR;
        MultiStateView.switchState(multiStateView, contentState, 0, 2, null);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_007EFA));
        SpannableString keywordText = new SpannableString(keyword);
        // The span covers the whole keyword, so for "ann" it runs from 0 to 3. Exclusive-exclusive
        // means text appended at either edge is not colored.
        keywordText.setSpan(foregroundColorSpan, 0, keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        ResourceUtils resourceUtils = ResourceUtils.INSTANCE;
        // The hint is built as front text, then the colored keyword, then back text.
        spannableStringBuilder.append(resourceUtils.getString(R.string.search_from_server_front));
        spannableStringBuilder.append(keywordText);
        spannableStringBuilder.append(resourceUtils.getString(R.string.search_from_server_back));
        ((MultiStateView) findCachedView(R.id.mStatusView)).setStateText(((MultiStateView) findCachedView(R.id.mStatusView)).getView(contentState), spannableStringBuilder);
    }

    @Override
    public void searchKeyword(String keyword) {
        // Rejects a null keyword before any state changes.
        Intrinsics.checkNotNullParameter(keyword, "keyword");
        // Stored before the search starts, so a result that triggers the error state shows this
        // term.
        this.keyword = keyword;
        ContactsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.searchByKeyword(keyword);
        } else {
            // Reached only if `viewModel` was never injected; Kotlin's runtime throws its
            // uninitialized-property exception here.
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void searchContacts(String arr) {
        // The raw string is forwarded unchanged to the view model's `searchContacts`.
        Intrinsics.checkNotNullParameter(arr, "arr");
        ContactsViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.searchContacts(arr);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
    }

    @Override
    public void setupRetryClick() {
        // The clickable view is looked up inside the NETERROR state layout, and the listener is
        // attached only when it is found.
        View constraintLayout = (ConstraintLayout) ((MultiStateView) findCachedView(R.id.mStatusView)).findViewInState(MultiStateView.ContentState.NETERROR, R.id.empty_view);
        if (constraintLayout != null) {
            ViewClickUtils.show(constraintLayout);
            ContactSearchActivity activity = this;
            // Clicks on the error view closer than 800 ms apart are dropped.
            constraintLayout.setOnClickListener(new ThrottledClickListener(constraintLayout, 800, activity));
        }
    }

    @Override
    public void observeViewModel() {
        // The base class's observation runs first.
        super.observeViewModel();
        BaseViewModel baseViewModel = this.viewModel;
        if (baseViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        baseViewModel.getErrorEvent().f(this, new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(ErrorEvent errorEvent) {
                // Each error event is passed to the shared `BaseActivity` error handler.
                BaseActivity.handleErrorEvent(ContactSearchActivity.this, errorEvent, 0, 2, null);
            }
        });
        ContactsViewModel contactsViewModel = this.viewModel;
        if (contactsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        contactsViewModel.getContacts().f(this, new Observer<List<ContactBean>>() {
            @Override
            public final void onChanged(List<ContactBean> list) {
                // A null list and an empty list are both treated as no match.
                if (list != null && !list.isEmpty()) {
                    ContactSearchActivity.this.getAdapter().setList(list);
                    MultiStateView.switchState((MultiStateView) ContactSearchActivity.this.findCachedView(R.id.mStatusView),
                            MultiStateView.ContentState.CONTENT, 0, 2, null);
                } else {
                    // No match switches to the error state with the server-search hint.
                    ContactSearchActivity.this.renderSearchError();
                }
            }
        });
    }

    @Override
    public View findCachedView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Ids are boxed to `Integer` keys. A stored null reads the same as a miss, so an id that
        // was not found is looked up again on the next call.
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        // Whatever `findViewById` returns is cached, including null.
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

}
