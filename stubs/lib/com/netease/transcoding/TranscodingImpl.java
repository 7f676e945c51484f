// Stand-in for the NetEase transcoding SDK (com.netease.transcoding, not served by any registry):
// what a probe of an input file finds.
package com.netease.transcoding;

public class TranscodingImpl {
    public static class SInputFileInfo {
        public int iVideoWidth;
        public int iVideoHeight;
        /** Length in milliseconds. */
        public int iDuration;
    }
}
