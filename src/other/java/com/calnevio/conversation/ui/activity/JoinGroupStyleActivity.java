/*
 * Screen for choosing how a group can be joined, using one radio group whose checked button sets
 * joinType and sometimes joinValue. With no "group_detail_gid" extra (groupId stays -1), it starts
 * from the intent's "JT_RESULT_VALUE" and hides the VIP, SVIP and level options. Confirming then
 * returns JT_RESULT to the caller directly. With a group id, the current style is loaded through
 * the view model, and the joinStyle observer checks the matching button. Confirming then checks
 * VIP status for the VIP and level types, sends updateGroupInfo, and returns JT_RESULT and
 * JTV_RESULT once updateSuccess fires. The level picker is built on first use, and its selection
 * callback updates currentLevel and joinValue.
 */
package com.calnevio.conversation.ui.activity;

import android.content.Intent;
import android.text.SpannableString;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.calnevio.base.annotation.AutoWired;
import com.calnevio.base.ext.ViewClickUtils;
import com.calnevio.base.model.bean.serialize.GroupInfoEventType;
import com.calnevio.base.utils.LevelHelper;
import com.calnevio.base.utils.RandomNameUtils;
import com.calnevio.base.utils.ResourceUtils;
import com.calnevio.base.view.MultiStateView;
import com.calnevio.base.view.act.BaseActivity;
import com.calnevio.base.view.components.CustomTopBar;
import com.calnevio.base.view.components.GeneralTitleBar;
import com.calnevio.base.view.components.OptionItem;
import com.calnevio.base.view.dialog.LoadingDialog;
import com.calnevio.base.viewmodel.ErrorEvent;
import com.calnevio.conversation.R;
import com.calnevio.conversation.ui.model.GroupManagerViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.HashMap;

@com.alibaba.android.arouter.facade.annotation.Route(path = "/conversation/JoinGroupStyleActivity")
public final class JoinGroupStyleActivity extends com.calnevio.base.view.act.BaseMvvmActivity {
    @AutoWired
    private GroupManagerViewModel viewModel;
    /**
     * The picker is built by createLevelPicker the first time getLevelPicker reads this delegate,
     * and the same instance is reused after that.
     */
    private final Lazy levelPicker$delegate = LazyKt.lazy(new LevelPickerInit());
    /**
     * Holds 1 or 2 for the two 69905 options, or a levelToValue result for the level option. It
     * starts at 0 and is sent with joinType. Other options do not reset it.
     */
    private long joinValue;
    private HashMap viewCache;
    /**
     * Used both as the starting value and as the intent fallback. selectJoinType maps it to rbVef.
     */
    private int joinType = 4386;
    /**
     * Default level shown before any data arrives. It is also the level used when switching from a
     * VIP option to the level option.
     */
    private int currentLevel = 5;
    /**
     * -1 selects the mode with no group. Any other value enables loading from and saving to the
     * view model.
     */
    private long groupId = -1;

    /**
     * Static accessors that let LevelClickListener reach the activity's private picker and level.
     */
    public static final org.jaaksi.pickerview.picker.a levelPickerOf(JoinGroupStyleActivity activity) {
        return activity.getLevelPicker();
    }

    public static final int currentLevelOf(JoinGroupStyleActivity activity) {
        return activity.currentLevel;
    }

    @Override
    public int getLayoutId() {
        return com.calnevio.conversation.R.layout.activity_join_group_style;
    }

    @Override
    public void initView() {
        groupId = getIntent().getLongExtra("group_detail_gid", -1);
        if (groupId == -1) {
            // joinValue is still 0 here, so a 69905 type checks no button and 135441 derives its
            // level from a value of 0.
            joinType = getIntent().getIntExtra("JT_RESULT_VALUE", 4386);
            ((MultiStateView) findViewCache(R.id.mStatusView)).setViewState(com.calnevio.base.view.MultiStateView.ContentState.CONTENT);
            selectJoinType(joinType, joinValue);
            hideUnusedOptions();
        } else {
            ((GeneralTitleBar) findViewCache(R.id.joinStyleTitle)).setRightVisible(false);
            // Sets the label and joinValue for the default level before the loaded style arrives.
            showLevelLabelOf(currentLevel);
        }
    }


    private void hideUnusedOptions() {
        findViewCache(R.id.rbJoinVipOrSvip).setVisibility(View.GONE);
        findViewCache(R.id.rbJoinSvip).setVisibility(View.GONE);
        findViewCache(R.id.rbJoinLeve).setVisibility(View.GONE);
        findViewCache(R.id.view1).setVisibility(View.GONE);
        findViewCache(R.id.view2).setVisibility(View.GONE);
    }

    @Override
    public void requestData() {
        // There is nothing to load without a group.
        if (groupId == -1)
            return;
        viewModel.loadJoinStyle(groupId);
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        bindTitleRightClick((GeneralTitleBar) findViewCache(R.id.joinStyleTitle), new ConfirmAction());

        View rbJoinLeve = findViewCache(R.id.rbJoinLeve);
        ViewClickUtils.initClick(rbJoinLeve);
        // 800 ms is the repeat-click window checked by LevelClickListener.
        rbJoinLeve.setOnClickListener(new JoinGroupStyleActivity$LevelClickListener(rbJoinLeve, (long)800, this));

        ((RadioGroup) findViewCache(R.id.jtRg)).setOnCheckedChangeListener(new android.widget.RadioGroup.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == com.calnevio.conversation.R.id.rbNone) {
                    joinType = 4096; // 无 
                } else if (checkedId == com.calnevio.conversation.R.id.rbAll) {
                    joinType = 4369;
                } else if (checkedId == com.calnevio.conversation.R.id.rbVef) {
                    joinType = 4386;
                } else if (checkedId == com.calnevio.conversation.R.id.rbJoinMember) {
                    joinType = 4368;
                } else if (checkedId == com.calnevio.conversation.R.id.rbJoinRoot) {
                    joinType = 4352;
                } else if (checkedId == com.calnevio.conversation.R.id.rbJoinVipOrSvip) {
                    joinType = 69905;
                    joinValue = 1;
                }  else if (checkedId == com.calnevio.conversation.R.id.rbJoinSvip) {
                    joinType = 69905;
                    joinValue = 2;
                }  else if (checkedId == com.calnevio.conversation.R.id.rbJoinLeve) {
                    joinType = 135441;
                    // A joinValue of 1 or 2 left over from a VIP option is not a level value, so
                    // the level resets to 5. For example, picking SVIP sets joinValue to 2;
                    // picking the level option then calls showLevelLabelOf(5), which sets
                    // joinValue to levelToValue(5).
                    if (joinValue == 1 || joinValue == 2)
                        showLevelLabelOf(5);
                }
            }
        });
    }
    @Override
    public void observeViewModel() {
        super.observeViewModel();
        viewModel.getErrorEvent().observe(this, new Observer<ErrorEvent>() {
            @Override
            public final void onChanged(ErrorEvent it) {
                hideLoading();
                // Any failure, whether loading or updating, clears the loading dialog that confirm
                // may have shown.
                BaseActivity.showError(JoinGroupStyleActivity.this, it, 0, 2, null);
            }
        });
        viewModel.getUpdateSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public final void onChanged(Boolean it) {
                hideLoading();
                Intent intent = new Intent();
                // Returns the values held at the moment the update succeeded.
                intent.putExtra("JT_RESULT", joinType);
                intent.putExtra("JTV_RESULT", joinValue);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        viewModel.getJoinStyle().observe(this, new Observer<Pair<Integer, Long>>() {
            @Override
            public final void onChanged(Pair<Integer, Long> it) {
                // A null style shows the empty state and leaves the confirm button hidden.
                if (it != null) {
                    com.calnevio.base.view.MultiStateView.showViewState((MultiStateView) findViewCache(R.id.mStatusView),
                            com.calnevio.base.view.MultiStateView.ContentState.CONTENT, 0, 2, null);
                    ((GeneralTitleBar) findViewCache(R.id.joinStyleTitle)).setRightVisible(true);
                    // Taken from the loaded pair first. The change listener may replace it if
                    // check() changes the selection.
                    joinType = it.getFirst();
                    selectJoinType(it.getFirst(), it.getSecond());
                } else {
                    com.calnevio.base.view.MultiStateView.showViewState((MultiStateView) findViewCache(R.id.mStatusView),
                            com.calnevio.base.view.MultiStateView.ContentState.EMPTY, 0, 2, null);
                }
            }
        });
    }

    private void selectJoinType(int joinType, long joinValue) {
        RadioGroup jtRg = (RadioGroup) findViewCache(R.id.jtRg);
        switch (joinType) {
            case 0:
            case 4096:
                jtRg.check(com.calnevio.conversation.R.id.rbNone);
                break;
            case 4352:
                jtRg.check(com.calnevio.conversation.R.id.rbJoinRoot);
                break;
            case 4368:
                jtRg.check(com.calnevio.conversation.R.id.rbJoinMember);
                break;
            case 4369:
                jtRg.check(com.calnevio.conversation.R.id.rbAll);
                break;
            case 4386:
            case 4642:
                jtRg.check(com.calnevio.conversation.R.id.rbVef);
                break;
            // vip or svip 
            case 69905:
                // Any other value leaves the checked button as it was.
                if (joinValue == 1)
                    jtRg.check(com.calnevio.conversation.R.id.rbJoinVipOrSvip);
                else if (joinValue == 2)
                    jtRg.check(com.calnevio.conversation.R.id.rbJoinSvip);
                break;
            case 135441:
                jtRg.check(com.calnevio.conversation.R.id.rbJoinLeve);
                // Runs after check(), so the loaded value overwrites any level-5 reset done by the
                // change listener.
                showLevelFromValue(joinValue);
                break;
        }
    }
    /**
     * Goes from a stored value to a level, the opposite direction to showLevelLabelOf. Both update
     * currentLevel, joinValue and the level button's label.
     */
    private void showLevelFromValue(long value) {
        currentLevel = LevelHelper.ScoreFormatter.valueToLevel(value);
        joinValue = value;
        //通过等级入群
        String number = getString(com.calnevio.conversation.R.string.level_num, Integer.valueOf(currentLevel));
        String temp = getString(com.calnevio.conversation.R.string.jt_join_leve, Integer.valueOf(currentLevel));
        // Highlights the level number inside the full label with the color_007EFA color.
        SpannableString tempSpan = com.calnevio.base.utils.ResourceUtils.INSTANCE
                .getHighlightSpan(number, temp, com.calnevio.base.utils.ResourceUtils.INSTANCE.getColor(com.calnevio.base.R.color.color_007EFA));
        ((RadioButton) findViewCache(R.id.rbJoinLeve)).setText(tempSpan);
    }
    private void showLevelLabelOf(int level) {
        currentLevel = level;
        // Keeps joinValue in the stored-value form that updateGroupInfo receives.
        joinValue = LevelHelper.ScoreFormatter.levelToValue(level);
        //通过等级入群
        String number = getString(com.calnevio.conversation.R.string.level_num, Integer.valueOf(currentLevel));
        String temp = getString(com.calnevio.conversation.R.string.jt_join_leve, Integer.valueOf(currentLevel));
        SpannableString tempSpan = com.calnevio.base.utils.ResourceUtils.INSTANCE
                .getHighlightSpan(number, temp, com.calnevio.base.utils.ResourceUtils.INSTANCE.getColor(com.calnevio.base.R.color.color_007EFA));
        ((RadioButton) findViewCache(R.id.rbJoinLeve)).setText(tempSpan);
    }

    /**
     * 创建等级选择器
     */
    private final org.jaaksi.pickerview.picker.a getLevelPicker() {
        return (org.jaaksi.pickerview.picker.a) levelPicker$delegate.getValue();
    }

    private final class LevelPickerInit implements Function0<org.jaaksi.pickerview.picker.a> {
        @Override
        public final org.jaaksi.pickerview.picker.a invoke() {
            return createLevelPicker();
        }
    }

    private final org.jaaksi.pickerview.picker.a createLevelPicker() {
        org.jaaksi.pickerview.picker.a levelPicker;
        org.jaaksi.pickerview.widget.b decoration = new org.jaaksi.pickerview.widget.b(this);
        decoration.c(ContextCompat.getColor(this, R.color.color_F3F4F8));
        decoration.d((float) 0.5);
        decoration.e((int) 0, (int) 0, (int) 0, (int) 0);
        org.jaaksi.pickerview.picker.a.b builder = new org.jaaksi.pickerview.picker.a.b(this, 1, new org.jaaksi.pickerview.picker.a.e_2() {
            @Override
            public final void a(org.jaaksi.pickerview.picker.a it, int[] dest, org.jaaksi.pickerview.b.a[] onlyNonNumberText) {
                // The options are built so that every item's position equals its id and its level,
                // so dest[0] can be used directly as the level.
                showLevelLabelOf(dest[0]);
            }
        });
        builder.b(new JoinGroupStyleActivity$PickerInterceptor(decoration));
        levelPicker = builder.a();
        // If the builder returns null, the top bar is built from null, and the steps that need the
        // picker are skipped.
        CustomTopBar customTopBar = new CustomTopBar(levelPicker != null ? levelPicker.h() : null);
        TextView tvTitle = customTopBar.getTitleView();
        tvTitle.setText(getString(R.string.setting_jt_join_level));
        if (levelPicker != null) {
            levelPicker.p(customTopBar);
            ArrayList<OptionItem> array = new ArrayList<>();
            // Builds 101 options, for levels 0 through 100 inclusive.
            for (int index = 0; index <= 100; index++) {
                String string = getString(R.string.level_num, Integer.valueOf(index));
                array.add(new OptionItem(index, string));
            }
            levelPicker.z(array);
        }
        return levelPicker;
    }

    private final class ConfirmAction implements Function0<Unit> {
        @Override
        public Unit invoke() {
            confirm();
            return Unit.INSTANCE;
        }

        public final void confirm() {
            // In the mode with no group, nothing is saved and only JT_RESULT is returned, without
            // JTV_RESULT.
            if (groupId == -1) {
                Intent intent = new Intent();
                intent.putExtra("JT_RESULT", joinType);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Only these two types require VIP status. Without it a message is shown, and no
                // dialog or request is started.
                if (joinType == 69905 || joinType == 135441) {
                    if (!RandomNameUtils.INSTANCE.isVip()) {
                        showMessage(R.string.must_vip_can_handle);
                        return;
                    }
                }

                LoadingDialog dialog = getLoadingDialog();
                if (dialog != null) {
                    dialog.show();
                }
                // Sends the current joinType and joinValue. The result arrives through the
                // updateSuccess or errorEvent observers.
                GroupManagerViewModel.updateGroupInfo(viewModel, groupId, GroupInfoEventType.JTSTYLE, null,
                        null, null, 0.0, 0.0, null, null, joinType, joinValue, 508, null);
            }
        }
    }


    /**
     * Creates the map on first call and caches each view by id. A lookup that returns null is
     * stored as null and repeated on the next call.
     */
    public View findViewCache(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }


}
