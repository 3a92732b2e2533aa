/*
 * Uploads one file as multipart form data and reports whether the server accepted it. Unlike the
 * comment tasks, the request is prepared once in the constructor, so doInBackground only executes
 * it and checks the reply for 0. onPostExecute closes the dialog and sends the resulting Message
 * to the WeakHandler.
 */
package com.quatabex.biyinjishi.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Message;

import cn.tan.lib.base.WeakHandler;

import com.litesuits.android.async.AsyncTask;
import com.quatabex.biyinjishi.image.ApiRequest;
import com.quatabex.biyinjishi.image.ErrorMessages;

import java.io.File;

class FileUploadTask extends AsyncTask<String, Integer, Message> {
    private final ApiService service;
    private final Context context;
    private final String formField;
    private final File file;
    private final WeakHandler handler;
    private final ProgressDialog progressDialog;
    /**
     * Kept as a field so that doInBackground and FileUploadDismissListener act on the same request
     * instance.
     */
    private final ApiRequest request;

    FileUploadTask(ApiService service, Context context, String formField, File file, WeakHandler handler) {
        super();
        this.progressDialog = ProgressDialog.show(context, "", "上传中......", false, true);
        this.service = service;
        this.context = context;
        this.formField = formField;
        this.file = file;
        this.handler = handler;
        this.request = new ApiRequest(context)
                .setUrl("http://www.service.example/Handlers/BYWHandlers/ResDyn4FileUpload.ashx")
                .setContentType("multipart/form-data")
                .setMethod("BODY")
                .uploadAvatar(formField)
                .setFile(file);
        // Cancel-on-dismiss is wired here, on the UI thread, before the task can start.
        progressDialog.setOnDismissListener(new FileUploadDismissListener(this, request));
    }

    @Override
    protected Message doInBackground(String... params) {
        String json = request.execute();
        Message msg = handler.obtainMessage();
        try {
            // A reply of exactly the string 0 gives what 149; anything else gives 150.
            if ("0".equals(json)) {
                msg.what = 149;
            } else {
                msg.obj = json;
                msg.what = 150;
            }
            msg.obj = ErrorMessages.getInstance().getMessage(json);
        } catch (Exception ex) {
            ex.printStackTrace();
            msg.obj = ErrorMessages.getInstance().getMessage(json);
            msg.what = -999;
        }

        return msg;
    }

    @Override
    protected void onPostExecute(Message msg) {
        deliverResult(msg);
    }

    /**
     * The dialog is dismissed before the Message goes out, which also runs the listener's cancel
     * on the finished request.
     */
    protected void deliverResult(Message msg) {
        if (progressDialog != null && progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        handler.sendMessage(msg);
        super.onPostExecute(msg);
    }
}
