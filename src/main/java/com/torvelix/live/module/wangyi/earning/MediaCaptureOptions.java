/*
 * Public fields that MediaCaptureController reads directly for the preview size and the output
 * file.
 */
package com.torvelix.live.module.wangyi.earning;

import java.io.Serializable;

/**
 * 一段录制的参数：输出文件与预览尺寸。会随 Intent 传给编辑页。
 */
public class MediaCaptureOptions implements Serializable {
    public String mFilePath;
    public int mVideoPreviewWidth;
    public int mVideoPreviewHeight;
}
