/*
 * Uploads one image file for a parent as a multipart POST, showing progress while it runs. It
 * reports the raw response to UploadImageResult or the error text to showLoadFailMsg. The view
 * contract is the nested ParentUpLoadImageView, which adds that one result method to what BaseView
 * already supplies.
 */
package com.telrodex.student.ui.mvp.presenter;

import com.telrodex.student.core.network.okhttp.OkHttpHelper;
import com.telrodex.student.core.network.okhttp.callback.ResultCallback;
import com.telrodex.student.core.network.okhttp.request.RequestParams;
import com.telrodex.student.ui.mvp.base.BaseView;

import java.io.File;

/**
 * 家长上传图片
 */
public class ParentUpLoadImagePresenter {

    private ParentUpLoadImageView mParentUpLoadImageView;

    public ParentUpLoadImagePresenter(ParentUpLoadImageView parentUpLoadImageView) {
        mParentUpLoadImageView = parentUpLoadImageView;
    }

    //家长上传图片
    public void upLoadImage(File image) {
        mParentUpLoadImageView.showProgress();
        RequestParams requestParams = new RequestParams();
        // The file is put into fileParams under the part name "file" rather than through put, so
        // it is carried as a file entry; no other fields are sent.
        requestParams.fileParams.put("file", image);
        OkHttpHelper.MultiPostRequest("https://api.example/api/v1/parent/common/upload", requestParams, new ResultCallback() {
            @Override
            public void onSuccess(Object t) {
                mParentUpLoadImageView.UploadImageResult(t);
                mParentUpLoadImageView.hideProgress();
            }

            @Override
            public void onFailure(Object t) {
                mParentUpLoadImageView.hideProgress();
                mParentUpLoadImageView.showLoadFailMsg(t.toString());
            }
        });

    }

    /**
     * Any screen that calls upLoadImage must implement this interface, so it gets both the
     * BaseView progress and error calls and UploadImageResult.
     */
    public interface ParentUpLoadImageView extends BaseView {

        void UploadImageResult(Object result);
    }

}
