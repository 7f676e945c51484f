/*
 * Holds the four parameter objects a combination needs and pre-fills them from a recording. The
 * constructor sets the input and output files and leaves the colour and audio objects as freshly
 * created library defaults. VideoProcessController reads all four through the getters when it
 * starts the job.
 */
package com.torvelix.live.module.wangyi.earning;

import com.netease.transcoding.TranscodingAPI;

/**
 * 合成参数。默认以录制文件为唯一输入、输出到其旁边的 "_edit.mp4"，色彩与音量不变；调用方再按需修改。
 */
public class VideoProcessOptions {
    private TranscodingAPI.InputFilePara inputFilePara = new TranscodingAPI.InputFilePara();
    private TranscodingAPI.OutputFilePara outputFilePara = new TranscodingAPI.OutputFilePara();
    private TranscodingAPI.ColourAdjustPara colourAdjustPara = new TranscodingAPI.ColourAdjustPara();
    /**
     * Final with no setter: callers change audio mixing by editing the object returned from the
     * getter.
     */
    private final TranscodingAPI.MixAudioPara mixAudioPara = new TranscodingAPI.MixAudioPara();

    public VideoProcessOptions(MediaCaptureOptions captureOptions) {
        // Fails fast instead of building an input array that holds null.
        if (captureOptions == null || captureOptions.mFilePath == null) {
            throw new IllegalArgumentException("no capture options");
        }
        inputFilePara.setInputMainFileArray(new String[]{captureOptions.mFilePath});
        // Replaces the last extension, or appends when there is none. For example, "/sd/rec/a.mp4"
        // and "/sd/rec/a" both become "/sd/rec/a_edit.mp4". "/sd/v.1/a" becomes
        // "/sd/v.1/a_edit.mp4", because the extension part may not contain a slash.
        outputFilePara.setOutputFile(captureOptions.mFilePath.replaceFirst("(\\.[^./]*)?$", "_edit.mp4"));
    }

    public TranscodingAPI.InputFilePara getInputFilePara() {
        return inputFilePara;
    }

    public void setInputFilePara(TranscodingAPI.InputFilePara inputFilePara) {
        this.inputFilePara = inputFilePara;
    }

    public TranscodingAPI.OutputFilePara getOutputFilePara() {
        return outputFilePara;
    }

    public void setOutputFilePara(TranscodingAPI.OutputFilePara outputFilePara) {
        this.outputFilePara = outputFilePara;
    }

    public TranscodingAPI.ColourAdjustPara getColourAdjustPara() {
        return colourAdjustPara;
    }

    public void setColourAdjustPara(TranscodingAPI.ColourAdjustPara colourAdjustPara) {
        this.colourAdjustPara = colourAdjustPara;
    }

    public TranscodingAPI.MixAudioPara getMixAudioPara() {
        return mixAudioPara;
    }
}
