/*
 * Uploads a list of local images for a comment, one multipart request each, and reports which
 * images the server accepted. The task asks ApiService for ids. The last id names the shared
 * folder, and the i-th id names image i. Before each upload it checks a one-element flag shared
 * with CommentImagesDismissListener, so a dismissed dialog skips the rest. The result Message
 * carries the accepted file names and the folder id, or an error text.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;
import cn.tan.lib.util.FileUtil;
import cn.tan.lib.util.ImageUtil;

import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;
import com.quatabex.biyinjishi.model.GuId;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class CommentImagesUploadTask extends AsyncTask<String, Integer, Message> {
    private final ApiService service;
    private final Context context;
    private final List<String> imagePaths;
    private final String sellerCode;
    private final WeakHandler handler;
    private final ProgressDialog progressDialog;

    CommentImagesUploadTask(ApiService service, Context context, List<String> imagePaths, String sellerCode, WeakHandler handler) {
        super();
        this.progressDialog = ProgressDialog.show(context, "", "上传评论照片中.....", false, true);
        this.service = service;
        this.context = context;
        this.imagePaths = imagePaths;
        this.sellerCode = sellerCode;
        this.handler = handler;
    }

    @Override
    protected Message doInBackground(String... params) {
        List<String> imageNames = new ArrayList<>();
        List<String> new_imagePaths = new ArrayList<>();
        String id = null;
        // This is an array so the dismiss listener can change the value this loop reads. It stays
        // true until the dialog is dismissed.
        final boolean[] isPost = {true};
        progressDialog.setOnDismissListener(new CommentImagesDismissListener(this, isPost));
        String msg_error = "上传评论图片失败";
        // If no ids come back, nothing is uploaded, and the task falls through to code 150 with
        // the default error text.
        List<GuId> guIds = service.getGuIds(context, 6);
        if (guIds.size() > 0) {
            // Each image is decoded and saved again. The saved copy's path is kept so the second
            // loop can delete it.
            for (int i = 0; i < imagePaths.size(); i++) {
                Bitmap bitmap = ImageUtil.getBitmapFromFile(imagePaths.get(i), context);
                String new_path = ImageUtil.saveImage(context, bitmap, 50);
                new_imagePaths.add(new_path);
            }
            // The last id is the folder segment for every image, and its id field is the value
            // returned in the result Bundle.
            String _guId = guIds.get(guIds.size() - 1).Id86;
            id = guIds.get(guIds.size() - 1).id;
            for (int i = 0; i < imagePaths.size(); i++) {
                if (isPost[0]) {
                    // Image i is named after guIds.get(i), so guIds must hold at least as many
                    // entries as imagePaths. For example, three images with six ids take their
                    // names from ids 0 to 2 and the folder from id 5.
                    String imageName = guIds.get(i).Id86 + ".jpg";
                    String imageUrl = "http://res.service.example/img/dyn/s/" + sellerCode + "/UC/" + _guId + "/" + imageName;
                    String json = new ApiRequest(context)
                            .setUrl("http://www.service.example/Handlers/BYWHandlers/ResDyn4FileUpload.ashx")
                            .setContentType("multipart/form-data")
                            .setMethod("BODY")
                            .uploadImage(sellerCode, _guId, imageName)
                            .setFile(new File(imagePaths.get(i)))
                            .execute();
                    com.orhanobut.logger.Logger.d("上传结果" + json + "  地址" + imageUrl, new Object[0]);
                    // The endpoint answers the plain string 0 on success. Any other reply is kept
                    // as the error text, so the last failure's reply wins.
                    if ("0".equals(json)) {
                        imageNames.add(imageName);
                    } else {
                        msg_error = json;
                    }
                }
                // This runs whether or not the upload was attempted, so the saved copies are
                // deleted even after the dialog is dismissed.
                FileUtil.deleteFile(new_imagePaths.get(i));
            }
        }
        Message msg = handler.obtainMessage();
        try {
            com.orhanobut.logger.Logger.d("上传结束成功" + imageNames.size() + "失败" + (imagePaths.size() - imageNames.size()), new Object[0]);
            // One accepted image is enough for 149. For example, three images with one failure
            // give 149 with two names in obj.
            if (imageNames.size() > 0) {
                Bundle data = new Bundle();
                data.putString("Id", id);
                msg.setData(data);
                msg.obj = imageNames;
                msg.what = 149;
            } else {
                msg.obj = ErrorMessages.getInstance().getMessage(msg_error);
                msg.what = 150;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(msg_error);
            msg.what = -999;
        }

        return msg;
    }

    @Override
    protected void onPostExecute(Message msg) {
        deliverResult(msg);
    }

    protected void deliverResult(Message msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }
}
