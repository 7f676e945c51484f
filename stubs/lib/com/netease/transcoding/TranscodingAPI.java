// Stand-in for the NetEase transcoding SDK (com.netease.transcoding, not served by any registry): a
// renderer stand-in with no codec. A snapshot writes a placeholder JPEG of the asked size; a
// combination joins its main inputs, in order, into the output file (so the clip lines of the
// capture stand-in add up). Colour and sound settings are accepted but change no bytes.
package com.netease.transcoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TranscodingAPI {
    public static final int ERROR_INPUT = -1;
    public static final int ERROR_OUTPUT = -2;

    public interface ProgressListener {
        void onProgress(int current, int total);
    }

    public static class SnapshotPara {
        private String inputFile;
        private String outputFile;
        private float offset;
        private float interval;
        private int picWidth;
        private int picHeight;

        public void setInputFile(String inputFile) {
            this.inputFile = inputFile;
        }

        public void setOutputFile(String outputFile) {
            this.outputFile = outputFile;
        }

        public String getOutputFile() {
            return outputFile;
        }

        /** Seconds into the input. */
        public void setOffset(float offset) {
            this.offset = offset;
        }

        /** Seconds between pictures; 0 takes one. */
        public void setInterval(float interval) {
            this.interval = interval;
        }

        public void setPicWidth(int picWidth) {
            this.picWidth = picWidth;
        }

        public void setPicHeight(int picHeight) {
            this.picHeight = picHeight;
        }
    }

    public static class InputFilePara {
        private String[] mainFiles = new String[0];
        private int videoFadeDuration;

        public void setInputMainFileArray(String[] files) {
            mainFiles = files == null ? new String[0] : files;
        }

        public void setVideoFadeDuration(int seconds) {
            videoFadeDuration = seconds;
        }
    }

    public static class OutputFilePara {
        private String outputFile;

        public void setOutputFile(String outputFile) {
            this.outputFile = outputFile;
        }
    }

    public static class ColourAdjustPara {
        private float brightness;
        private float contrast = 1f;
        private float saturation = 1f;
        private float hue;
        private float sharpenness;

        public void setBrightness(float brightness) {
            this.brightness = brightness;
        }

        public void setContrast(float contrast) {
            this.contrast = contrast;
        }

        public void setSaturation(float saturation) {
            this.saturation = saturation;
        }

        public void setHue(float hue) {
            this.hue = hue;
        }

        public void setSharpenness(float sharpenness) {
            this.sharpenness = sharpenness;
        }
    }

    public static class MixAudioPara {
        private float volumeLevel = 1f;
        private String secondaryFile;
        private float mixAudioVolumeLevel;

        public void setVolumeLevel(float volumeLevel) {
            this.volumeLevel = volumeLevel;
        }

        public void setInputSecondaryFile(String secondaryFile) {
            this.secondaryFile = secondaryFile;
        }

        public void setMixAudioVolumeLevel(float level) {
            this.mixAudioVolumeLevel = level;
        }
    }

    private static TranscodingAPI instance;

    public static synchronized TranscodingAPI getInstance() {
        if (instance == null) {
            instance = new TranscodingAPI();
        }
        return instance;
    }

    /** Blocks until the picture is written; returns 0 or an ERROR_ code. */
    public int snapShot(SnapshotPara para) {
        TranscodingImpl.SInputFileInfo info = new TranscodingImpl.SInputFileInfo();
        if (para.inputFile == null || TranscodingNative.FfmpegTranscodingGetInputInfo(para.inputFile, info) != 0) {
            return ERROR_INPUT;
        }
        // Offset and interval are stored but never read, so this stub writes a single placeholder
        // picture whatever they ask, unlike the real SDK, which takes its frames from the video at
        // those times.
        int w = para.picWidth > 0 ? para.picWidth : Math.max(info.iVideoWidth, 1);
        int h = para.picHeight > 0 ? para.picHeight : Math.max(info.iVideoHeight, 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.DKGRAY);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(h / 12f);
        canvas.drawText(new File(para.inputFile).getName(), w / 20f, h / 2f, paint);
        if (para.outputFile == null) {
            return ERROR_OUTPUT;
        }
        File out = new File(para.outputFile);
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, os) ? 0 : ERROR_OUTPUT;
        } catch (IOException e) {
            return ERROR_OUTPUT;
        } finally {
            bitmap.recycle();
        }
    }

    /** Blocks until the inputs are joined into the output; returns 0 or an ERROR_ code. */
    public int combine(InputFilePara input, OutputFilePara output, ColourAdjustPara colour, MixAudioPara mix,
                       ProgressListener listener) {
        long total = 0;
        for (String path : input.mainFiles) {
            File f = path == null ? null : new File(path);
            if (f == null || !f.isFile()) {
                return ERROR_INPUT;
            }
            total += f.length();
        }
        // The fade duration is never read either, so the clips are joined byte for byte with no
        // fade between them, unlike the real SDK, which blends the clips over that time.
        if (input.mainFiles.length == 0 || (mix != null && mix.secondaryFile != null && !new File(mix.secondaryFile).isFile())) {
            return ERROR_INPUT;
        }
        if (output.outputFile == null) {
            return ERROR_OUTPUT;
        }
        File out = new File(output.outputFile);
        out.getParentFile().mkdirs();
        long done = 0;
        byte[] buf = new byte[8192];
        try (OutputStream os = new FileOutputStream(out)) {
            for (String path : input.mainFiles) {
                try (InputStream in = new FileInputStream(path)) {
                    for (int n; (n = in.read(buf)) > 0; ) {
                        os.write(buf, 0, n);
                        done += n;
                        if (listener != null) {
                            listener.onProgress((int) (done * 100 / Math.max(total, 1)), 100);
                        }
                    }
                }
            }
            return 0;
        } catch (IOException e) {
            return ERROR_OUTPUT;
        }
    }
}
