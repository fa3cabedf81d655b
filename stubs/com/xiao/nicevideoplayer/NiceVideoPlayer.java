// Stand-in for NiceVideoPlayer (com.xiao.nicevideoplayer, not served). A player is not rebuilt: this plain view
// keeps the URL, headers, controller (with its title), player type and the playing / full-screen / released state.
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    public static final int TYPE_IJK = 111;
    public static final int TYPE_NATIVE = 222;

    private int playerType = TYPE_IJK;
    private String url;
    private Map<String, String> headers;
    private TxVideoPlayerController controller;
    private boolean playing;
    private boolean fullScreen;

    public NiceVideoPlayer(Context context) {
        super(context);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        removeView(this.controller);
        this.controller = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Nothing is loaded or played: the URL and headers are never opened and isPlaying turns true
     * at once, where the real player prepares the stream first and reports playing only once it
     * starts.
     */
    public void start() {
        NiceVideoPlayerManager.instance().setCurrentNiceVideoPlayer(this);
        playing = true;
    }

    public void enterFullScreen() {
        fullScreen = true;
    }

    /** Returns true if it was full screen. */
    public boolean exitFullScreen() {
        boolean was = fullScreen;
        fullScreen = false;
        return was;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void release() {
        playing = false;
        fullScreen = false;
        NiceVideoPlayerManager.instance().forget(this);
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return controller == null ? null : controller.getTitle();
    }

    public boolean isPlaying() {
        return playing;
    }
}
