package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's exo2 module (not served): the ExoPlayer-based player manager. */
public class Exo2PlayerManager {

    /** There is no ExoPlayer behind this stand-in, so the seek mode is not applied. */
    public void setSeekParameter(com.google.android.exoplayer2.SeekParameters seekParameters) {
    }
}
