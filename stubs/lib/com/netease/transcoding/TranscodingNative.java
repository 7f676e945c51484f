// Stand-in for the NetEase transcoding SDK (com.netease.transcoding, not served by any registry): the
// probe of an input file. Files from the capture stand-in are lines "NEMEDIA <kind> <w>x<h> <ms> ...",
// whose lengths add up; any other file (such as a recorder's AAC clip) is timed by its size at the
// app's 96 kbit/s recording rate and has no picture.
package com.netease.transcoding;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class TranscodingNative {
    static final String MARK = "NEMEDIA ";

    /** Returns 0 and fills info, or -1 when the file can't be read or is empty. */
    public static int FfmpegTranscodingGetInputInfo(String path, TranscodingImpl.SInputFileInfo info) {
        File file = new File(path);
        if (!file.isFile() || file.length() == 0) {
            return -1;
        }
        info.iVideoWidth = 0;
        info.iVideoHeight = 0;
        info.iDuration = 0;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.ISO_8859_1))) {
            String line = in.readLine();
            if (line == null || !line.startsWith(MARK)) {
                info.iDuration = (int) (file.length() * 8 / 96);
                return 0;
            }
            for (; line != null; line = in.readLine()) {
                String[] f = line.split(" ");
                if (f.length < 4 || !line.startsWith(MARK)) {
                    continue;
                }
                String[] size = f[2].split("x");
                if (info.iVideoWidth == 0 && size.length == 2) {
                    info.iVideoWidth = Integer.parseInt(size[0]);
                    info.iVideoHeight = Integer.parseInt(size[1]);
                }
                info.iDuration += Integer.parseInt(f[3]);
            }
            return 0;
        } catch (IOException | NumberFormatException e) {
            return -1;
        }
    }
}
