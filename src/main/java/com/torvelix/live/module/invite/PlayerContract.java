package com.torvelix.live.module.invite;

/**
 * 播放页与 VideoPlayerController 之间的约定。
 */
public interface PlayerContract {

    /** 播放器状态回到界面，都在主线程。 */
    interface PlayerUi {
        /** 正在从网络读入。 */
        void onBufferingUpdate();

        void onSeekComplete();

        /** 播放完；返回 true 表示界面已自行处理，否则控制条重新显示供重播。 */
        boolean onCompletion();

        /** 返回 true 表示界面已提示，否则控制器弹出"播放失败"。 */
        boolean onError(String errorInfo);

        void setFileName(String name);

        void showLoading(boolean show);

        /** 播放中为 true，暂停或结束为 false。 */
        void showAudioAnimate(boolean show);
    }
}
