/*
 * Uploads one image file as a multipart POST for a ChildUpLoadImageView. Progress is shown before
 * sending and hidden when the request ends. On success the view gets the raw response before the
 * indicator is hidden; on failure the indicator is hidden first.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.view.ChildUpLoadImageView;

import java.io.File;

public class ChildUpLoadImagePresenter {
    private ChildUpLoadImageView mChildUpLoadImageView;

    public ChildUpLoadImagePresenter(ChildUpLoadImageView childUpLoadImageView) {
        this.mChildUpLoadImageView = childUpLoadImageView;
    }

    public void upLoadImage(File file, int uploadType) {
        mChildUpLoadImageView.showProgress();
        final String url = "https://api.example/api/v1/child/upload";
        RequestParams params = new RequestParams();
        // The file goes into fileParams under the part name "file", kept apart from the plain text
        // fields added with put.
        params.fileParams.put("file", file);
        // uploadType travels as a text field, so 2 becomes "2".
        params.put("uploadType", String.valueOf(uploadType));

        OkHttpHelper.MultiPostRequest(url,params, new ResultCallback() {
            @Override
            public void onSuccess(Object response) {
                mChildUpLoadImageView.UploadImageResult(response);
                mChildUpLoadImageView.hideProgress();
            }

            @Override
            public void onFailure(Object errorObject) {
                mChildUpLoadImageView.hideProgress();
                mChildUpLoadImageView.showLoadFailMsg(errorObject.toString());

            }
        });
    }
}
