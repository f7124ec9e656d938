/*
 * Builds and fills the detail card for one moment: a header, then a vertical column holding a
 * voice player, a media grid, text with highlighted mentions and tags, then a footer with
 * location, likes and comments, and a divider strip. The constructor creates every child view in
 * code and wires the click forwarding, so setData can be called any time after construction to
 * bind a MomentBean. Header, footer and media clicks are relayed to the one ContentClickListener
 * given to setOnContentClickListener, while tag clicks open the tag page directly. setData also
 * starts a once-per-second timer that advances the bean's current time and rewrites the header
 * time text; the timer is cancelled on detach and restarted on attach. Voice moments play from a
 * per-moment mp3 in the cache directory, which is downloaded first if absent.
 */
package com.calnevio.moment.components;

import android.text.TextUtils;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.calnevio.base.bean.serialize.AppointUser;
import com.calnevio.utils.thread.ThreadUtils;
import com.calnevio.base.model.bean.serialize.MomentBean;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.base.utils.ArouterUtils;
import com.dorlarix.basic.utils.FileApiUtil;
import com.calnevio.base.utils.download.VoiceDownloader;
import com.calnevio.fetcher.Download;
import com.calnevio.fetcher.enums.Errors;
import com.calnevio.moment.R;
import com.calnevio.moment.adapter.MomentAdapterV4;
import com.calnevio.moment.custom.VoiceAnimationView;
import com.calnevio.moment.voice.VoicePlayer;
import com.calnevio.socket.client.surface.ApiDelegate;
import com.dorlarix.im.PbMoment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class MomentDetailContentView extends ConstraintLayout {

    /**
     * Child views are created once in the constructor; afterwards only their data and visibility
     * change. voiceView and mediaView are never both visible, because setData hides one in each
     * branch.
     */
    private final MomentTextContentView textView;
    private final MomentDetailMediaContentView mediaView;
    private final MomentTagLayout tagLayout;
    private final VoiceAnimationView voiceView;
    private final MomentFooterView footerView;
    private final MomentHeaderView headerView;
    /**
     * Null until setOnContentClickListener is called; every forwarding callback checks for null,
     * so clicks before that are dropped.
     */
    private ContentClickListener clickListener;

    /**
     * Returns a new instance per call, so changing one child's margins, as done for the text view,
     * does not affect the others.
     */
    private LinearLayout.LayoutParams createMatchWrapParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Directory for downloaded voice files, resolved on the first playback and reused afterwards.
     */
    private File voiceCacheDir;

    /**
     * Plays the moment's voice from the cache if it is already there, otherwise downloads it to
     * the same path and plays it when the download completes.
     */
    private void loadVoice(final MomentBean item) {
        if (voiceCacheDir == null) {
            File file = new File(FileApiUtil.INSTANCE.getCacheDirPath(UiUtil.INSTANCE.getContext()));
            voiceCacheDir = file;
            if (!file.exists()) {
                voiceCacheDir.mkdirs();
            }
        }
        File cacheDir = voiceCacheDir;
        // The file name is the moment id, so each moment has one cache entry; for example, id 42
        // gives <cacheDir>/42.mp3.
        String mediaPath = cacheDir.getPath() + "/" + item.getId() + ".mp3";
        File file = new File(mediaPath);
        if (file.exists()) {        // 存在该资源
            playVoiceFileInternal(file.getPath());
            return;
        }
        // On a miss, the voice URL is resolved to a full address and downloaded straight to the
        // cache path, so the next start finds the file and skips the download; DownloadCallback
        // starts playback afterwards.
        VoiceDownloader.INSTANCE.download(FileApiUtil.INSTANCE.resolvePathUrl(item.getVoiceUrl()), file.getAbsolutePath(), new DownloadCallback(this, file));
    }

    /**
     * Compares the author id with the signed-in id from ApiDelegate; setData uses the result to
     * turn the hi button into a delete button.
     */
    private boolean isOwnUser(long userId) {
        return ApiDelegate.INSTANCE.getUid() == userId;
    }

    /**
     * Stops whatever VoicePlayer is playing before starting, so only one voice plays at a time.
     * The animation timer is started and the view is bound before play, and the completion
     * listener resets the animation when the file ends.
     */
    private void playVoiceFileInternal(String path) {
        VoicePlayer.stop();
        voiceView.startTimer();
        VoicePlayer.bindView(voiceView);
        VoicePlayer.play(path, new MediaPlayer.OnCompletionListener() {
            @Override
            public final void onCompletion(MediaPlayer mp) {
                voiceView.stopPlaying();
            }
        });
    }

    /**
     * Lets the host refresh the count, for example after a comment is posted, without rebinding
     * the whole moment through setData.
     */
    public final void updateCommentNumber(int commentsCounts) {
        footerView.setCommentNumber(commentsCounts);
    }

    /**
     * Called by MomentTickTimer on every tick; the two flags are passed on to the header unchanged
     * along with the new text.
     */
    public final void updateHeaderTime(String timeText, boolean cannotComment, boolean cannotSayHi) {
        Intrinsics.checkNotNullParameter(timeText, "timeText");
        headerView.setTimeText(timeText, cannotComment, cannotSayHi);
    }

    /**
     * Bridges each child's own listener interface to the matching ContentClickListener method. The
     * clickListener field is read at click time, so a listener set after construction still
     * receives events.
     */
    private void setupListeners() {
        mediaView.setOnMediaClickListener(new MediaClickListener() {
            @Override
            public final void onMediaClicked(MediaResource media, int position) {
                MediaClickListener listener = clickListener;
                if (listener != null) {
                    listener.onMediaClicked(media, position);
                }
            }
        });
        headerView.setOnHeaderClickListener(new MomentHeaderView.HeaderClickListener() {
            @Override
            public void onHeaderClicked() {
                ContentClickListener listener = clickListener;
                if (listener != null) {
                    listener.onHeaderClicked();
                }
            }

            @Override
            public void onAvatarClicked() {
                ContentClickListener listener = clickListener;
                if (listener != null) {
                    listener.onAvatarClicked();
                }
            }

            @Override
            public void onNameClicked() {
                ContentClickListener listener = clickListener;
                if (listener != null) {
                    listener.onNameClicked();
                }
            }

            @Override
            public void onHiClicked() {
                ContentClickListener listener = clickListener;
                if (listener != null) {
                    listener.onHiClicked();
                }
            }
        });
        footerView.setOnFooterClickListener(new MomentFooterView.FooterClickListener() {
            @Override
            public void onLikeClicked() {
                ContentClickListener listener = clickListener;
                if (listener != null) {
                    listener.onLikeClicked();
                }
            }

            @Override
            public void onCommentClicked() {
                ContentClickListener listener = clickListener;
                if (listener != null) {
                    listener.onCommentClicked();
                }
            }
        });
        // Tag clicks are not forwarded to clickListener; they all go to the shared
        // TagClickListener.
        tagLayout.setOnTagClickListener(TagClickListener.instance);
    }

    /**
     * Binds one moment to every child and restarts the tick timer. It can be called again with
     * another moment, because each branch sets visibility explicitly instead of relying on the
     * previous state.
     */
    public final void setData(final MomentBean moment) {
        Intrinsics.checkNotNullParameter(moment, "moment");
        // The remaining-time text is built here with buildRemainText(moment, 0) and rebuilt the
        // same way on each timer tick.
        headerView.updateHeader(moment.getHeadImage(), moment.getPostName(), moment.getGender(), moment.getBirthday(),
                moment.getPrettyExpireTm(), moment.getVipExpireTm(), moment.getScore(),
                moment.getColorSet(), MomentAdapterV4.Formatter.buildRemainText(moment, 0),
                moment.isCannotComment(), moment.isCannotSayHi());
        // The more button is always hidden in this view.
        headerView.setMoreVisible(false);
        // There are three cases for the hi button: the author sees it labelled delete, other users
        // see say hi unless the moment forbids it, and otherwise it is hidden.
        if (isOwnUser(moment.getUid())) {
            headerView.setHiVisible(true);
            headerView.setHiContent(UiUtil.INSTANCE.getString(R.string.delete));
        } else if (!moment.isCannotSayHi()) {
            headerView.setHiVisible(true);
            headerView.setHiContent(UiUtil.INSTANCE.getString(R.string.say_hi));
        } else {
            headerView.setHiVisible(false);
        }

        if (moment.isVoice()) {
            voiceView.setVisibility(View.VISIBLE);
            mediaView.setVisibility(View.GONE);
            voiceView.setData(moment.getVoiceTime(), false);
            voiceView.setOnAudioPlayStateListener(new VoiceAnimationView.AudioPlayStateListener() {
                @Override
                public void onStart() {
                    loadVoice(moment);
                }

                @Override
                public void onStop() {
                    VoicePlayer.stop();
                }
            });
        } else {
            voiceView.setVisibility(View.GONE);
            ArrayList<MediaResource> mediaList = new ArrayList<>();
            // Type 4 with a non-empty video URL yields a single entry with first argument false,
            // using the thumbnail and its stored size. Types 1 and 3 add one entry per picture
            // with first argument true. Any other type, or type 4 without a URL, leaves the list
            // empty and the media view hidden.
            if (moment.getItemType() == 4 && !TextUtils.isEmpty(moment.getVideoUrl())) {
                String thumb = moment.getThumbImage();
                Intrinsics.checkNotNullExpressionValue(thumb, "moment.thumbImage");
                String video = moment.getVideoUrl();
                Intrinsics.checkNotNullExpressionValue(video, "moment.videoUrl");
                int thumbWidth = moment.getThumbImageW();
                int thumbHeight = moment.getThumbImageH();
                mediaList.add(new MediaResource(false, thumb, video, thumbWidth, thumbHeight));
            }
            if (moment.getItemType() == 1 || moment.getItemType() == 3) {
                Collection<?> listPic = moment.getListPic();
                if (listPic != null && !listPic.isEmpty()) {
                    for (MomentBean.PicBean pic : moment.getListPic()) {
                        Intrinsics.checkNotNullExpressionValue(pic, "p");
                        // Pictures have no separate thumbnail, so the same path is passed in both
                        // positions.
                        String thumb = pic.getPicPath();
                        Intrinsics.checkNotNullExpressionValue(thumb, "p.picPath");
                        String video = pic.getPicPath();
                        Intrinsics.checkNotNullExpressionValue(video, "p.picPath");
                        int picWidth = (int) pic.getWidth();
                        int picHeight = (int) pic.getHeight();
                        mediaList.add(new MediaResource(true, thumb, video, picWidth, picHeight));
                    }
                }
            }
            if (!mediaList.isEmpty()) {
                mediaView.setVisibility(View.VISIBLE);
                mediaView.setMediaList(mediaList);
            } else {
                mediaView.setVisibility(View.GONE);
            }
        }
        CharSequence content = moment.getContent();
        // Null or empty content hides the text view. Otherwise each mentioned user in listEiTa
        // becomes an AppointUser name/uid pair for highlighting in the text; with no mentions an
        // empty list is passed.
        if (content != null && content.length() != 0) {
            textView.setVisibility(View.VISIBLE);
            List<AppointUser> atList = new ArrayList<>();
            Collection<?> listEiTa = moment.getListEiTa();
            if (listEiTa != null && !listEiTa.isEmpty()) {
                for (PbMoment.MomentNoticeUserEntry at : moment.getListEiTa()) {
                    Intrinsics.checkNotNullExpressionValue(at, "at");
                    atList.add(new AppointUser(at.getName(), at.getUid()));
                }
            }
            textView.highlightAppointUsers(moment.getContent(), atList);
        } else {
            textView.setVisibility(View.GONE);
        }
        Collection<?> listTag = moment.getListTag();
        // A null or empty tag list hides the tag row; otherwise the tags are passed with a null
        // second argument.
        if (listTag == null || listTag.isEmpty()) {
            tagLayout.setVisibility(View.GONE);
        } else {
            tagLayout.setVisibility(View.VISIBLE);
            tagLayout.setTags(moment.getListTag(), null);
        }
        footerView.setLocation(moment.getDistance());
        footerView.setLikeState(moment.getLikeCounts(), moment.isLike(), false);
        // The comment count is only set when commenting is allowed; when it is not, the comment
        // entry is hidden entirely.
        if (moment.isCannotComment()) {
            footerView.setCommentVisible(false);
        } else {
            footerView.setCommentVisible(true);
            footerView.setCommentNumber(moment.getCommentCounts());
        }
        // A timer from an earlier bind is cancelled first. Otherwise it would keep advancing the
        // previous bean and writing that bean's time into this same header alongside the new
        // timer.
        if (countDownTimer != null) {
            MomentTickTimer timer = countDownTimer;
            if (timer != null) {
                timer.cancel();
            }
            countDownTimer = null;
        }
        // The timer holds the view and the bean only through soft references.
        countDownTimer = new MomentTickTimer(this, moment);
        countDownTimer.start();
    }

    /**
     * Null until the first setData; the window callbacks use it to pause and resume ticking.
     */
    private MomentTickTimer countDownTimer;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only a timer that setData created. Calling cancel before start keeps a single
        // tick sequence running. The restarted countdown begins from its full length again, which
        // makes no difference because that length is effectively endless.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks while the view is off-screen; the bean's current time does not advance
        // during that gap.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetachedFromWindow();
    }

    // Advances the moment's current time every second and refreshes the header time text.
    private static final class MomentTickTimer extends CountDownTimer {
        /**
         * Soft references let the view and the bean be reclaimed under memory pressure even while
         * the timer is still scheduled.
         */
        private final SoftReference<MomentDetailContentView> contentRef;
        private final SoftReference<MomentBean> beanRef;

        public MomentTickTimer(MomentDetailContentView contentView, MomentBean bean) {
            // A length of Long.MAX_VALUE milliseconds does not run out in practice, so onTick
            // fires every 1000 ms indefinitely.
            super(Long.MAX_VALUE, 1000L);
            Intrinsics.checkNotNullParameter(contentView, "contentView");
            Intrinsics.checkNotNullParameter(bean, "bean");

            this.contentRef = new SoftReference<MomentDetailContentView>(contentView);
            this.beanRef = new SoftReference<MomentBean>(bean);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // If the bean was reclaimed, the tick does nothing. Otherwise its current time moves
            // forward by one interval, for example from 60000 to 61000, before the text is rebuilt
            // from it.
            final MomentBean moment = beanRef.get();
            if (moment == null) return;
            moment.setCurrentTime(moment.getCurrentTime() + 1000);
            MomentDetailContentView contentView = contentRef.get();
            // If only the view was reclaimed, the bean's time still advances and just the header
            // update is skipped.
            if (null != contentView) {
                String timeText = MomentAdapterV4.Formatter.buildRemainText(moment, 0);
                contentView.updateHeaderTime(timeText, moment.isCannotComment(), moment.isCannotSayHi());
            }
        }

        @Override
        public void onFinish() {

        }
    }

    public final void setLikeState(boolean liked) {
        footerView.toggleLike(!liked, true);
    }

    /**
     * Replaces any earlier listener; only one listener receives events.
     */
    public final void setOnContentClickListener(final ContentClickListener onContentClickListener) {
        Intrinsics.checkNotNullParameter(onContentClickListener, "onContentClickListener");
        clickListener = onContentClickListener;
    }

    /**
     * Combines the header, footer and media click interfaces so a host implements a single
     * listener. Defaults lets Java implementors reuse the header interface's default bodies for
     * onTopClicked and onMoreClicked.
     */
    public interface ContentClickListener extends MomentHeaderView.HeaderClickListener, MomentFooterView.FooterClickListener, MediaClickListener {

        final class Defaults {
            public static void onTopClicked(ContentClickListener listener) {
                MomentHeaderView.HeaderClickListener.HeaderClickListenerDefaults.onTopClicked(listener);

            }

            public static void onMoreClicked(ContentClickListener listener) {
                MomentHeaderView.HeaderClickListener.HeaderClickListenerDefaults.onMoreClicked(listener);
            }

        }
    }

    public MomentDetailContentView(final Context context) {
        this(context, null, 0);
    }

    public MomentDetailContentView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds every child in code. The other constructors delegate here with style 0, and the
     * one-argument form also passes null attributes.
     */
    public MomentDetailContentView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        Intrinsics.checkNotNullParameter(context, "context");

        setBackground(UiUtil.INSTANCE.getAttrDrawable(context, R.attr.title_bar_background_color));
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);

        final UiUtil rs = UiUtil.INSTANCE;

        // Keeps the card at least 70 dp tall even when the header and column are short.
        setMinHeight(rs.dp2px(70.0F));

        headerView = new MomentHeaderView(context);
        headerView.setId(View.generateViewId());
        addView(headerView, params);

        // Both horizontal insets use vertical guidelines placed 20 dp from each edge, which is 60
        // px at a density of 3. The content column is constrained between them.
        int hPadding = rs.dp2px(20.0F);
        Guideline leftG = new Guideline(context);
        ConstraintLayout.LayoutParams paramsG_1 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        paramsG_1.orientation = ConstraintLayout.LayoutParams.VERTICAL;
        leftG.setLayoutParams(paramsG_1);
        leftG.setId(View.generateViewId());
        leftG.setGuidelineBegin(hPadding);
        addView(leftG);
        Guideline rightG = new Guideline(context);
        ConstraintLayout.LayoutParams paramsG_2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        paramsG_2.orientation = ConstraintLayout.LayoutParams.VERTICAL;
        rightG.setLayoutParams(paramsG_2);
        rightG.setId(View.generateViewId());
        rightG.setGuidelineEnd(hPadding);
        addView(rightG);

        // The vertical LinearLayout stacks voice, media, text and tags in that order. Hiding a
        // child with GONE closes its gap, so the column shrinks to whatever setData leaves
        // visible.
        LinearLayout contentView = new LinearLayout(context);
        contentView.setId(View.generateViewId());
        contentView.setOrientation(LinearLayout.VERTICAL);
        voiceView = new VoiceAnimationView(context, (AttributeSet) null);
        voiceView.setId(View.generateViewId());

        int topPadding = rs.dp2px(10.0F);

        contentView.addView(voiceView, createMatchWrapParams());
        mediaView = new MomentDetailMediaContentView(context);
        mediaView.setId(View.generateViewId());
        contentView.addView(mediaView, createMatchWrapParams());
        textView = new MomentTextContentView(context);
        textView.setId(View.generateViewId());
        LinearLayout.LayoutParams paramsText = createMatchWrapParams();
        // Only the text gets a 20 dp gap above it, which separates it from the voice or media
        // block.
        paramsText.topMargin = rs.dp2px(20.0F);
        contentView.addView(textView, paramsText);
        tagLayout = new MomentTagLayout(context);
        tagLayout.setId(View.generateViewId());
        contentView.addView(tagLayout, createMatchWrapParams());

        // A MATCH_CONSTRAINT width lets the constraints set below determine the width instead of the content.
        ConstraintLayout.LayoutParams paramsContent = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        paramsContent.startToEnd = (leftG.getId());
        paramsContent.endToStart = (rightG.getId());
        paramsContent.topToBottom = (headerView.getId());
        paramsContent.topMargin = (topPadding);
        addView(contentView, paramsContent);

        footerView = new MomentFooterView(context);
        footerView.setId(View.generateViewId());

        View line = new View(context);
        line.setId(View.generateViewId());
        line.setBackground(UiUtil.INSTANCE.getAttrDrawable(context, R.attr.window_background));

        // The footer starts at the left guideline but ends at the parent edge rather than at the
        // right guideline. It sits between the content column and the divider, and goneTopMargin
        // keeps the same 10 dp gap if the column is gone.
        ConstraintLayout.LayoutParams paramsFooter = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        paramsFooter.startToStart = (leftG.getId());
        paramsFooter.topToBottom = (contentView.getId());
        paramsFooter.bottomToTop = (line.getId());
        paramsFooter.topMargin = (topPadding);
        paramsFooter.goneTopMargin = (topPadding);
        paramsFooter.endToEnd = (ConstraintLayout.LayoutParams.PARENT_ID);
        addView(footerView, paramsFooter);

        // The divider spans the full width, takes its height from the dp_5 dimension and is pinned
        // to the parent's bottom, closing the vertical sequence of header, content, footer and
        // divider.
        ConstraintLayout.LayoutParams paramsLine = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.dp_5));
        paramsLine.topToBottom = (footerView.getId());
        paramsLine.topMargin = (topPadding);
        paramsLine.bottomToBottom = (ConstraintLayout.LayoutParams.PARENT_ID);
        addView(line, paramsLine);

        // Listeners are wired last, once every child field has been assigned.
        setupListeners();
    }

    /**
     * Keeps a strong reference to the view and the target file until the download reports back,
     * then uses the same file path for playback.
     */
    private static final class DownloadCallback implements VoiceDownloader.DownloadCallback {
        final MomentDetailContentView contentView;
        final File file;

        DownloadCallback(MomentDetailContentView view, File file) {
            this.contentView = view;
            this.file = file;
        }

        @Override
        public void onFailed(Download task, Errors error, Throwable cause) {
            Intrinsics.checkNotNullParameter(error, "error");
            UiUtil.INSTANCE.showToast(R.string.exo_download_failed);
            contentView.voiceView.stopPlaying();
        }


        @Override
        public void onCompleted(Download task) {
            Intrinsics.checkNotNullParameter(task, "download");
            ThreadUtils.INSTANCE.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    contentView.playVoiceFileInternal(file.getPath());
                }
            });
        }

        @Override
        public void onStarted(Download task) {
            Intrinsics.checkNotNullParameter(task, "download");
        }
    }

    /**
     * A single stateless instance is shared by every content view.
     */
    private static final class TagClickListener implements MomentTagLayout.OnTagClickListener {
        public static final TagClickListener instance = new TagClickListener();

        @Override
        public final void onTagClick(String it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // Navigates straight through ArouterUtils with the clicked tag text, without involving
            // ContentClickListener.
            ArouterUtils.instance.openTag(it, true, 0);
        }
    }
}
