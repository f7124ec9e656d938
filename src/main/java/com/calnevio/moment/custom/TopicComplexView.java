/*
 * Composite editor panel that shows a grid of picked pictures, one video thumbnail and one voice
 * clip, and forwards user actions on them to a single ViewListener. The picture list medias is
 * shared by reference with the PicAdapter, so every add or remove on it is followed by an adapter
 * notification. The constructor inflates the layout and then, through applyAlpha, wires the
 * recycler, the voice player and the video thumbnail, so the imageRecycler, voicePlayer and
 * videoThumbView ids must exist in that layout. The current video is held in selectedMedia from
 * setVideoFile until the thumbnail's remove action. Child views are looked up through a lazily
 * built id-to-view cache.
 */
package com.calnevio.moment.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnevio.base.model.bean.serialize.PicLocalMedia;
import com.calnevio.base.utils.UiUtil;
import com.calnevio.moment.R;
import com.calnevio.moment.adapter.PicAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class TopicComplexView extends LinearLayout {
    /**
     * Backing list for the picture grid; the adapter is constructed over this same list, and the
     * listener's onItemClick receives this field itself.
     */
    private ArrayList<PicLocalMedia> medias = new ArrayList<>();
    private PicAdapter adapter;
    /**
     * Grid column count; defaults to three and only takes effect when initRecycler runs.
     */
    private int spanCount = 3;
    private ViewListener viewListener;
    /**
     * Video currently shown in the thumbnail, set by setVideoFile and cleared after the
     * thumbnail's remove action; null means no video is selected.
     */
    private PicLocalMedia selectedMedia;
    private HashMap viewCache;

    /**
     * Host callbacks for picture, video and voice actions; every call site checks for a null
     * listener, so actions before setOnViewClickListener only change local state.
     */
    public interface ViewListener {
        void onVideoPlay();

        void onItemClick(int position, ArrayList<PicLocalMedia> pics);

        void onVideoRemoved(PicLocalMedia media);

        /**
         * 点击录音, 开始播放,
         */
        void onVoiceStart(VoiceAnimationView actionView);

        /**
         * 录音播放结束
         */
        void onVoiceStop(VoiceAnimationView actionView);

        /**
         * 删除录音
         */
        void onVoiceRemoved();

        /**
         * 移除图片
         */
        void onItemRemoved(PicLocalMedia media);

    }

    public void setOnViewClickListener(ViewListener viewListener) {
        Intrinsics.checkNotNullParameter(viewListener, "viewListener");
        this.viewListener = viewListener;
    }

    public TopicComplexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.custom_topic_complex_view, this);
        Intrinsics.checkNotNull(context);
        // applyAlpha also triggers initViews, so without this call the recycler, voice and video
        // listeners would never be set.
        applyAlpha(context);

    }

    private final void applyAlpha(Context context) {
        // Dims the whole panel to 40% opacity in dark mode and keeps full opacity otherwise.
        setAlpha(UiUtil.INSTANCE.isDarkMode(context) ? 0.4f : 1.0f);
        initViews();
    }

    private final void initViews() {
        initRecycler();
        initVoicePlayer();
        initVideoThumb();
    }

    private final void initRecycler() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new adapter is built on every call, always wrapping the same shared medias list.
        adapter = new PicAdapter(context, medias);
        PicAdapter picAdapter = adapter;
        if (picAdapter != null) {
            picAdapter.setOnItemClickListener(new PicAdapter.PicActionListener() {

                @Override
                public void onItemClick(int position, PicLocalMedia data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    ViewListener viewListener = TopicComplexView.this.viewListener;
                    if (viewListener != null) {
                        // The clicked item is not forwarded; the host gets the position plus the
                        // whole shared list.
                        viewListener.onItemClick(position, TopicComplexView.this.medias);
                    }
                }

                @Override
                public void onItemDelete(int position, PicLocalMedia data) {
                    Intrinsics.checkNotNullParameter(data, "data");
                    // The listener is told before the item leaves the list, so medias still
                    // contains it during the callback.
                    ViewListener viewListener = TopicComplexView.this.viewListener;
                    if (viewListener != null) {
                        viewListener.onItemRemoved(data);
                    }
                    TopicComplexView.this.medias.remove(data);
                    RecyclerView.Adapter<?> adapter = TopicComplexView.this.adapter;
                    if (adapter != null) {
                        // Removal is announced first, then the same position is rebound with the
                        // new list size as payload; e.g. deleting position 1 of 3 items notifies a
                        // removal at 1, then a change at 1 with payload 2.
                        adapter.notifyItemRemoved(position);
                    }
                    RecyclerView.Adapter<?> adapter2 = TopicComplexView.this.adapter;
                    if (adapter2 != null) {
                        adapter2.notifyItemChanged(position, Integer.valueOf(TopicComplexView.this.medias.size()));
                    }
                }
            });
        }
        RecyclerView imageRecycler = (RecyclerView) findCachedViewById(R.id.imageRecycler);
        Intrinsics.checkNotNullExpressionValue(imageRecycler, "imageRecycler");
        // The layout manager is replaced on every call so that a changed spanCount takes effect.
        imageRecycler.setLayoutManager(new GridLayoutManager(getContext(), spanCount));
        RecyclerView imageRecycler2 = (RecyclerView) findCachedViewById(R.id.imageRecycler);
        Intrinsics.checkNotNullExpressionValue(imageRecycler2, "imageRecycler");
        imageRecycler2.setAdapter(adapter);
    }

    /**
     * 初始化视频布局
     */
    private final void initVideoThumb() {
        ((VideoThumbView) findCachedViewById(R.id.videoThumbView)).setSetVideoThumbListener(new VideoThumbView.ThumbActionListener() {
            @Override
            public void onRemove() {
                VideoThumbView videoThumbView = (VideoThumbView) TopicComplexView.this.findCachedViewById(R.id.videoThumbView);
                Intrinsics.checkNotNullExpressionValue(videoThumbView, "videoThumbView");
                videoThumbView.setVisibility(View.GONE);
                ViewListener viewListener = TopicComplexView.this.viewListener;
                if (viewListener != null) {
                    PicLocalMedia media = TopicComplexView.this.selectedMedia;
                    // Requires setVideoFile to have run first: with a listener set and no selected
                    // video, this check throws NullPointerException.
                    Intrinsics.checkNotNull(media);
                    viewListener.onVideoRemoved(media);
                }
                // Cleared whether or not a listener is attached.
                TopicComplexView.this.selectedMedia = null;
            }

            @Override
            public void onPlay() {
                ViewListener viewListener = TopicComplexView.this.viewListener;
                if (viewListener != null) {
                    viewListener.onVideoPlay();
                }
            }
        });
    }

    public final void setSpanCount(int spanCount) {
        this.spanCount = spanCount;
        // Rebuilds the adapter and the grid layout so the new column count applies; the picture
        // list itself is kept.
        initRecycler();
    }

    // 设置视频
    public final void setVideoFile(PicLocalMedia media) {
        Intrinsics.checkNotNullParameter(media, "media");
        selectedMedia = media;
        VideoThumbView videoThumbView = (VideoThumbView) findCachedViewById(R.id.videoThumbView);
        String path = media.getPath();
        Intrinsics.checkNotNullExpressionValue(path, "media.path");
        long duration = media.getDuration();
        String path2 = media.getPath();
        Intrinsics.checkNotNullExpressionValue(path2, "media.path");
        // The same media path is passed as both the first and the third bindThumb argument;
        // duration comes straight from the media.
        videoThumbView.bindThumb(path, duration, path2);
        VideoThumbView videoThumbView2 = (VideoThumbView) findCachedViewById(R.id.videoThumbView);
        Intrinsics.checkNotNullExpressionValue(videoThumbView2, "videoThumbView");
        videoThumbView2.setVisibility(View.VISIBLE);
    }

    // 录音播放器
    private final void initVoicePlayer() {
        ((VoiceAnimationView) findCachedViewById(R.id.voicePlayer)).setOnAudioPlayStateListener(new VoiceAnimationView.AudioPlayStateListener() {
            @Override
            public void onStart() {
                ViewListener viewListener = TopicComplexView.this.viewListener;
                if (viewListener != null) {
                    // The host receives the player view itself, not a path or duration.
                    VoiceAnimationView voicePlayer = (VoiceAnimationView) TopicComplexView.this.findCachedViewById(R.id.voicePlayer);
                    Intrinsics.checkNotNullExpressionValue(voicePlayer, "voicePlayer");
                    viewListener.onVoiceStart(voicePlayer);
                }
            }

            @Override
            public void onStop() {
                ViewListener viewListener = TopicComplexView.this.viewListener;
                if (viewListener != null) {
                    VoiceAnimationView voicePlayer = (VoiceAnimationView) TopicComplexView.this.findCachedViewById(R.id.voicePlayer);
                    Intrinsics.checkNotNullExpressionValue(voicePlayer, "voicePlayer");
                    viewListener.onVoiceStop(voicePlayer);
                }
            }
        });
        ((VoiceAnimationView) findCachedViewById(R.id.voicePlayer)).setOnRemoveClikListener(new VoiceAnimationView.RemoveClickListener() {
            @Override
            public void onRemove() {
                ViewListener viewListener = TopicComplexView.this.viewListener;
                if (viewListener != null) {
                    viewListener.onVoiceRemoved();
                }
                VoiceAnimationView voicePlayer3 = (VoiceAnimationView) TopicComplexView.this.findCachedViewById(R.id.voicePlayer);
                Intrinsics.checkNotNullExpressionValue(voicePlayer3, "voicePlayer");
                // The player is hidden after the callback, whether or not a listener is set.
                voicePlayer3.setVisibility(GONE);
            }
        });
    }

    // 显示录音
    public final void showVoice(String path, float duration) {
        // The float duration is truncated toward zero by the long cast, e.g. 12.7 becomes 12,
        // before the player is shown with its remove button.
        Intrinsics.checkNotNullParameter(path, "path");
        ((VoiceAnimationView) findCachedViewById(R.id.voicePlayer)).setData((long) duration, false);
        VoiceAnimationView voicePlayer = (VoiceAnimationView) findCachedViewById(R.id.voicePlayer);
        Intrinsics.checkNotNullExpressionValue(voicePlayer, "voicePlayer");
        voicePlayer.setVisibility(View.VISIBLE);
        ((VoiceAnimationView) findCachedViewById(R.id.voicePlayer)).setBtnRemove(true);// 显示删除按钮
    }

    public final void setAddPicture(PicLocalMedia pics) {
        Intrinsics.checkNotNullParameter(pics, "pics");
        medias.add(pics);
        RecyclerView.Adapter<?> adapter = this.adapter;
        if (adapter != null) {
            // An append triggers a full refresh, and the grid is made visible even if it was
            // hidden before.
            adapter.notifyDataSetChanged();
        }
        RecyclerView imageRecycler = (RecyclerView) findCachedViewById(R.id.imageRecycler);
        Intrinsics.checkNotNullExpressionValue(imageRecycler, "imageRecycler");
        imageRecycler.setVisibility(View.VISIBLE);
    }

    public final void setRemovePicture(PicLocalMedia pics) {
        Intrinsics.checkNotNullParameter(pics, "pics");
        int k = 0;
        int location = -1;
        final int size = medias.size();
        // Matching is by id, not by object identity, and the scan covers the whole list so the
        // last match wins; e.g. ids [5, 7, 5] with id 5 removes index 2.
        for (int i = 0; i < size; i++) {
            if (pics.getId() == medias.get(i).getId()) {
                k = 1;
                location = i;
            }
        }
        // No match means the list is unchanged and no adapter notification is sent.
        if (k == 0) {
            return;
        }
        if (location > -1) {
            medias.remove(location);
            RecyclerView.Adapter<?> adapter = this.adapter;
            if (adapter != null) {
                // Same remove-then-change notification order as the adapter's delete action, with
                // the new size as payload; unlike that action, no listener is called here.
                adapter.notifyItemRemoved(location);
            }
            RecyclerView.Adapter<?> adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.notifyItemChanged(location, Integer.valueOf(medias.size()));
            }
        }
    }

    public final void hideVideoThumb() {
        VideoThumbView videoThumbView = (VideoThumbView) findCachedViewById(R.id.videoThumbView);
        Intrinsics.checkNotNullExpressionValue(videoThumbView, "videoThumbView");
        // Only hides the thumbnail; selectedMedia and the listener are left untouched.
        videoThumbView.setVisibility(View.GONE);
    }

    /**
     * Looks a child up once and memoizes it by id; a missing id stores null, so the lookup is
     * retried on the next call.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
