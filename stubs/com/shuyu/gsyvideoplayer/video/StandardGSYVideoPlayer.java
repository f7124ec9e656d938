package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

/**
 * Stand-in for GSYVideoPlayer (not served): a view that inflates its layout and holds a
 * thumbnail; it plays nothing.
 */
public class StandardGSYVideoPlayer extends com.shuyu.gsyvideoplayer.video.base.GSYVideoView {
    protected Context mContext;
    protected RelativeLayout mThumbImageViewLayout;
    protected View mThumbImageView;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mBrightness;
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;
    protected long mSeekOnStart;

    /** Back to the idle state; nothing plays here, so nothing to reset. */
    public void onVideoReset() {
    }

    /** Where playback would start, in ms; nothing plays here. */
    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** The layout inflated into the player; 0 inflates none. */
    public int getLayoutId() {
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        mThumbImageViewLayout = new RelativeLayout(context);
        addView(mThumbImageViewLayout, 0);
        mBottomContainer = new android.widget.LinearLayout(context);
        mStartButton = new View(context);
        mBottomProgressBar = new android.widget.ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar = new android.widget.SeekBar(context);
        mLockScreen = new android.widget.ImageView(context);
    }

    public void setThumbImageView(View view) {
        if (mThumbImageView != null) {
            mThumbImageViewLayout.removeView(mThumbImageView);
        }
        mThumbImageView = view;
        if (view.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) view.getParent()).removeView(view);
        }
        mThumbImageViewLayout.addView(view);
    }

    // The player's controls; the stand-in makes them but lays none of them out.
    protected android.view.ViewGroup mBottomContainer;
    protected View mStartButton;
    protected android.widget.ProgressBar mBottomProgressBar;
    protected android.widget.SeekBar mProgressBar;
    protected android.widget.ImageView mLockScreen;
    protected int mCurrentState = -1;

    public int getCurrentState() {
        return mCurrentState;
    }

    // The UI states; nothing plays, so nothing calls them but subclasses.
    protected void changeUiToNormal() {
    }

    protected void changeUiToPreparingShow() {
    }

    protected void changeUiToPlayingShow() {
    }

    protected void changeUiToPlayingBufferingShow() {
    }

    protected void changeUiToPauseShow() {
    }

    protected void changeUiToCompleteShow() {
    }

    protected void startAfterPrepared() {
    }

    protected void touchSurfaceDown(float x, float y) {
    }

    protected void touchSurfaceUp() {
    }

    public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public void onSurfaceAvailable(Surface surface) {
    }

    public void onSurfaceUpdated(Surface surface) {
    }

    protected void onClickUiToggle(MotionEvent e) {
    }

    protected void touchDoubleUp(MotionEvent e) {
    }

    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    protected android.widget.TextView mTitleTextView;
    protected android.widget.ImageView mBackButton;
    protected android.widget.ImageView mFullscreenButton;
    protected String mUrl;
    protected String mTitle;
    protected com.shuyu.gsyvideoplayer.listener.VideoAllCallBack mVideoAllCallBack;

    /** Keeps the source; nothing is loaded. */
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath,
                         java.util.Map<String, String> mapHeadData, String title) {
        mUrl = url;
        mTitle = title;
        getTitleTextView().setText(title);
        return true;
    }

    public void setVideoAllCallBack(com.shuyu.gsyvideoplayer.listener.VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public android.widget.TextView getTitleTextView() {
        if (mTitleTextView == null) mTitleTextView = new android.widget.TextView(getContext());
        return mTitleTextView;
    }

    public android.widget.ImageView getBackButton() {
        if (mBackButton == null) mBackButton = new android.widget.ImageView(getContext());
        return mBackButton;
    }

    public android.widget.ImageView getFullscreenButton() {
        if (mFullscreenButton == null) mFullscreenButton = new android.widget.ImageView(getContext());
        return mFullscreenButton;
    }

    /** The player shown now; without a fullscreen window that is this view. */
    public StandardGSYVideoPlayer getCurrentPlayer() {
        return this;
    }

    /** Nothing plays, so the start is not carried out. */
    public void startPlayLogic() {
    }

    public boolean isInPlayingState() {
        return false;
    }

    public void release() {
    }

    /** Nothing plays, so there is nothing to pause. */
    public void onVideoPause() {
    }

    /** Nothing plays, so there is nothing to resume. */
    public void onVideoResume() {
    }

    /** There is no fullscreen window; this view stays the player. */
    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return this;
    }
}
