// Stand-in for WebRTC's MediaStream (org.webrtc, native code that cannot run on the JVM). Only the
// media engine makes one.
package org.webrtc;

import java.util.ArrayList;
import java.util.List;

public abstract class MediaStream {
    public final List<AudioTrack> audioTracks = new ArrayList<>();
    public final List<VideoTrack> videoTracks = new ArrayList<>();

    public abstract boolean addTrack(AudioTrack track);

    public abstract boolean addTrack(VideoTrack track);

    public abstract boolean removeTrack(VideoTrack track);
}
