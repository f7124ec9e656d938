package tv.danmaku.ijk.media.exo2;

/** Stand-in for GSYVideoPlayer's exo2 module (not served): the ExoPlayer-based player manager. */
public class Exo2PlayerManager {
}
