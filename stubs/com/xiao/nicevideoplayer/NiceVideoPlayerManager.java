// Stand-in for NiceVideoPlayer's manager (com.xiao.nicevideoplayer, not served): tracks the player last started.
package com.xiao.nicevideoplayer;

public final class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    private NiceVideoPlayer current;

    private NiceVideoPlayerManager() {
    }

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    /** A newly started player stops the one playing before it. */
    void setCurrentNiceVideoPlayer(NiceVideoPlayer player) {
        if (current != player && current != null) {
            current.release();
        }
        current = player;
    }

    void forget(NiceVideoPlayer player) {
        if (current == player) {
            current = null;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (current != null) {
            current.release();
        }
    }
}
