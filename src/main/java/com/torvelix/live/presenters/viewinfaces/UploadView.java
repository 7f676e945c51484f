/*
 * Callback that reports an upload as an ImageEntity on success or a message on failure.
 */
package com.torvelix.live.presenters.viewinfaces;

import com.torvelix.live.model.entity.ImageEntity;

public interface UploadView {

    void onUploadSucc(ImageEntity img);

    void onUploadFail(String result);
}
