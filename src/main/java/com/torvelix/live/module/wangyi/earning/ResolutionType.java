package com.torvelix.live.module.wangyi.earning;

/**
 * 录制清晰度：HD 高清 1280x720，FLUENT 流畅 640x480。
 */
public enum ResolutionType {
    HD,
    FLUENT
}
