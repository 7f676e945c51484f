// Stand-in for lzy ImagePicker (not served by any registry): one picked image.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    /** Absolute file path of the image. */
    public String path;
    /** The image's MIME type; the app also puts "1" here to mark its "add" cell. */
    public String mimeType;
}
