/*
 * Builds and sends HTTP calls to the API through two client instances shared by every request,
 * attaching a server-issued system token to each call. A caller configures the instance with the
 * chained setters and put methods, then calls execute, which checks the URL and connectivity, runs
 * fetchToken to reuse a cached token or fetch a new one, and only then dispatches by method.
 * Synchronous calls route the reply through a response handler that writes it into the response
 * field, which execute returns. When a check fails, a marker string or error text is returned
 * instead. Headers switch to an upload set when uploadMode is on.
 */
package com.quatabex.biyinjishi.image;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.HttpEntity;
import cz.msebera.android.httpclient.entity.InputStreamEntity;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import android.content.Context;
import android.os.Build;
import android.os.Looper;

import cn.tan.lib.util.ACache;
import cn.tan.lib.util.AppUtils;
import cn.tan.lib.util.DateUtils;
import cn.tan.lib.util.MD5Util;
import cn.tan.lib.util.NetUtils;
import cn.tan.lib.util.StringUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RangeFileAsyncHttpResponseHandler;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.orhanobut.logger.Logger;
import com.quatabex.biyinjishi.model.SysToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * http请求工具类
 */
public class ApiRequest {
    /**
     * GET方式请求
     */
    public static final String METHOD_GET = "GET";

    /**
     * POST方式请求
     */
    public static final String METHOD_POST = "POST";

    /**
     * POST BODY 方式请请求
     */
    public static final String METHOD_BODY = "BODY";
    /**
     * 用于同步网络请求的client
     */

    public static final SyncHttpClient syncClient = new SyncHttpClient();
    /**
     * 用于异步网络请求的client
     */
    public static final AsyncHttpClient asyncClient = new AsyncHttpClient();

    // //////////////////////////////成员变量区域////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 文件描述entity
     */
    private InputStreamEntity fileEntity;

    /**
     * 请求的数据类型
     */
    public String contentType = "application/x-www-form-urlencoded";

    /**
     * 下载处理器
     */
    private RangeFileAsyncHttpResponseHandler downloadHandler;

    /**
     * 监听器
     */
    StringCallback resultListener;

    /**
     * 下载回调接口
     */
    FileCallback downloadListener;

    /**
     * 请求参数
     */
    private RequestParams params = new RequestParams();

    /**
     * 使用body 方式传输时,bodyBuffer用于存放传输的参数
     */
    private StringBuffer bodyBuffer = new StringBuffer();

    /**
     * 是否使用自定义的参数加密方式
     */
    private boolean wrapParams = true;

    /**
     * 是否使用上传模式
     */
    private boolean uploadMode = false;

    /**
     * 请求超时时间
     */
    private int timeout = 1 * 60 * 1000;

    /**
     * HttpContext
     */
    private Context context;

    /**
     * 用户的token
     */
    private String userToken = "";

    /**
     * 数据版本标识
     */
    private String dataVersion = "0";

    /**
     * Last token read from the cache or fetched by fetchToken; its CurrentTime and Expires fields
     * decide whether it is reused.
     */
    public SysToken token;

    /**
     * 服务器对应的根地址
     */
    private String baseUrl = "http://www.app.example/API4S/";
    /**
     * 请求地址
     */
    private String url;
    /**
     * 块名
     */
    public String block;

    /**
     * 用户上传的文件路劲
     */
    public String filePath;

    /**
     * 文件名称
     */
    public String fileName;

    /**
     * 是否是图片文件
     */
    public String isImageFile;
    /**
     * Sent as IMG_ThumbPicWidth in upload mode; uploadImage passes "90" and uploadAvatar passes
     * "72".
     */
    public String thumbWidth;

    /**
     * 请求方式
     */
    private String method = METHOD_POST;
    /**
     * 返回的数据
     */
    String response = "";
    /**
     * Handle of the latest call started by this instance, kept so cancel can abort it; each send
     * or download overwrites it.
     */
    public RequestHandle requestHandle;
    /**
     * 返回结果代码
     */
    public int responseCode = -1;
    /**
     * 返回结果信息
     */
    public String responseMessage = ErrorMessages.CODE_NET_FAILED;
    /**
     * token是否失效
     */
    public boolean tokenExpired = true;
    /**
     * token
     */
    public String sysToken = null;

    // ////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 构造方法
     *
     * @param context
     */
    public ApiRequest(Context context) {
        // Unlike the other constructor this one sets no URL, so setUrl must be called before
        // execute, which checks the URL first.
        this.context = context;

        // These settings change the static syncClient, so they affect every ApiRequest and not
        // just this one; failed sends are retried up to 6 times.
        syncClient.setTimeout(timeout);
        syncClient.setMaxRetriesAndTimeout(6, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
        syncClient.setEnableRedirects(true);
        syncClient.setLoggingEnabled(false);
    }

    /**
     * 构造方法
     *
     * @param url
     * @param context
     */
    public ApiRequest(String url, Context context) {
        syncClient.setTimeout(timeout);
        syncClient.setMaxRetriesAndTimeout(6, AsyncHttpClient.DEFAULT_RETRY_SLEEP_TIME_MILLIS);
        syncClient.setEnableRedirects(true);

        // Added to the shared asyncClient on every construction, asking the server to send replies
        // without content encoding.
        asyncClient.addHeader("Accept-Encoding", "identity");

        this.context = context;
        // The path is appended to baseUrl, e.g. "SYS/SysTokenGet" becomes baseUrl followed by
        // "SYS/SysTokenGet".
        setUrl(baseUrl + url);
    }

    /**
     * 执行一个Http异步的Get请求
     *
     * @return
     */
    public String executeAsyncGet() {
        // asyncClient returns at once, so the returned value is whatever response held before; the
        // reply is delivered later through the handler.
        requestHandle = asyncClient.get(context, url, buildHeaders(), buildParams(), new PrimaryStringResponseHandler(this, Looper.getMainLooper()));
        return response;
    }

    /**
     * 执行一个同步的Get请求
     *
     * @return
     */
    private String executeGet() {
        // syncClient runs the call on this thread and invokes the handler before returning, so
        // response already holds the reply body or the failure status code.
        requestHandle = syncClient.get(context, url, buildHeaders(), buildParams(), new DefaultResponseHandler(this, Looper.getMainLooper()));
        return response;
    }

    /**
     * 执行一个同步的POST请求
     *
     * @return
     */
    private String executePost() {
        requestHandle = syncClient.post(context, url, buildHeaders(), buildParams(), contentType, new DefaultResponseHandler(this, Looper.getMainLooper()));
        return response;
    }


    /**
     * 执行一个同步的POST请求
     *
     * @return
     */
    private String executeBodyPost() {
        // Sends buildEntity as the raw body instead of form parameters, so values collected in
        // BODY mode reach the server only on this path.
        requestHandle = syncClient.post(context, url, buildHeaders(), buildEntity(), contentType, new BodyResponseHandler(this, Looper.getMainLooper()));
        return response;
    }

    /**
     * 执行一个异步的POST请求
     *
     * @return
     */
    private String executeAsyncPost() {
        requestHandle =
                asyncClient.post(context, url, buildHeaders(), buildParams(), contentType,
                        new SecondaryStringResponseHandler(this, Looper.getMainLooper()));

        return response;
    }

    /**
     * Does nothing if no call has been started; passing true allows a running request to be
     * interrupted.
     */
    public void cancel() {
        if (requestHandle != null) {
            requestHandle.cancel(true);
        }
    }

    /**
     * 构建请求参数
     *
     * @return
     */
    private RequestParams buildParams() {
        RequestParams entity;
        // encodeParams returns its argument unchanged, so both branches send the same params
        // object.
        if (this.wrapParams) {
            entity = encodeParams(this.params);
        } else {
            entity = this.params;
        }

        // A repeatable entity lets the client resend the same body on each retry.
        entity.setHttpEntityIsRepeatable(true);
        entity.setAutoCloseInputStreams(true);
        Logger.d("请求地址:" + url + "\n请求参数:" + entity.toString());
        // Applies this request's timeout to the shared client just before sending, since
        // setTimeout only stores the value.
        syncClient.setTimeout(timeout);
        return entity;
    }

    /**
     * 设置请求超时时间
     *
     * @param timeout
     * @return
     */
    public ApiRequest setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    /**
     * 设置参数
     *
     * @param requestParams
     * @return
     */
    public ApiRequest setParams(RequestParams requestParams) {
        this.params = requestParams;
        return this;
    }


    /**
     * 设置结果监听器
     *
     * @param listener
     * @return
     */
    public ApiRequest setResultListener(StringCallback listener) {
        this.resultListener = listener;
        return this;
    }

    /**
     * 设置需要上传的文件
     *
     * @param file
     */
    public ApiRequest setFile(File file) {
        try {
            FileInputStream fileStream = new FileInputStream(file);
            this.fileEntity = new InputStreamEntity(fileStream, file.length());
            fileEntity.setChunked(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 设置请求的url地址
     *
     * @param url
     * @return
     */
    public ApiRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * 设置整型参数
     *
     * @param key   键
     * @param value 值
     * @return
     */
    public ApiRequest putInt(String key, int value) {
        // Where a value goes depends on the method at call time, so setMethod must come before the
        // put calls; a method other than the three constants drops the value.
        if (METHOD_GET.equals(getMethod()) || METHOD_POST.equals(getMethod())) {
            this.params.put(key, value);
        } else if (METHOD_BODY.equals(getMethod())) {
        // BODY values are joined as key=value& pairs; buildBodyEntity trims the trailing
        // ampersand.
        bodyBuffer.append(key + "=" + value + "&");
        }
        return this;
    }

    /**
     * 设置长整型参数
     *
     * @param key   键
     * @param value 值
     * @return
     */
    public ApiRequest putLong(String key, long value) {
        if (METHOD_GET.equals(getMethod())
                || METHOD_POST.equals(getMethod())) {
            this.params.put(key, value);
        } else if (METHOD_BODY.equals(getMethod())) {
            bodyBuffer.append(key + "=" + value + "&");
        }
        return this;
    }

    /**
     * 设置Flie参数
     *
     * @param key
     * @param file
     * @return
     */
    public ApiRequest putFile(String key, File file) {
        // Files always go into params whatever the method, so they never become part of a BODY
        // request's text.
        try {
            this.params.put(key, file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * 设置输入流参数
     *
     * @param key         键
     * @param inputStream 值
     * @return
     */
    public ApiRequest putStream(String key, InputStream inputStream) {
        this.params.put(key, inputStream);
        return this;
    }

    /**
     * 设置字符串参数
     *
     * @param key   键
     * @param value 值
     * @return
     */
    public ApiRequest putString(String key, String value) {
        if (METHOD_GET.equals(getMethod())
                || METHOD_POST.equals(getMethod())) {
            this.params.put(key, value);
        } else if (METHOD_BODY.equals(getMethod())) {
            // Values are appended as given, without URL encoding, e.g. putString("a", "x y") adds
            // "a=x y&".
            this.bodyBuffer.append(key + "=" + value + "&");
        }
        return this;
    }

    /**
     * 下载文件
     *
     * @param url  下载地址
     * @param name 存放的本机路径
     */
    public ApiRequest download(String url, String name, FileCallback callback) {
        Logger.d("下载地址" + url + "\n下载名称" + name);
        // Uses the async client, so this returns before the download finishes; cancel aborts it
        // through requestHandle.
        downloadHandler = new DownloadHandler(this, new File(name), callback);
        requestHandle = asyncClient.get(url, downloadHandler);
        return this;
    }

    /**
     * 上传图片
     *
     * @param userCode 用户代码
     * @param floderName 文件夹名称
     * @param fileName 文件名
     * @return
     */
    public ApiRequest uploadImage(String userCode, String floderName, String fileName) {
        this.setUploadMode(true);
        // Upload headers then carry block "S", folder /userCode/UC/folderName/, image flag "1" and
        // thumbnail width "90".
        this.setFileInfo("S", "/" + userCode + "/UC/" + floderName + "/", fileName, "1", "90");
        return this;
    }

    /**
     * 检验token
     */
    public String fetchToken() {
        try {
            // Reads the token saved under the same key as the token endpoint path; a null entry or
            // any read error ends with tokenExpired set and a new token requested below.
            token = (SysToken) ACache.get().getAsObject("SYS/SysTokenGet");
            if (token != null) {
                // Age in whole minutes, e.g. a token fetched 600000 ms ago gives 10.
                long deviation = ((System.currentTimeMillis() - token.CurrentTime) / 1000) / 60;
                Logger.d("TOKEN:获取的时间" + token.CurrentTime + "当前时间" + System.currentTimeMillis() + " 时间差" + deviation + "时间期限" + token.Expires);
                // A token is reused only with at least 5 minutes left: Expires 30 and age 10
                // leaves 20 and passes, while Expires 12 and age 10 leaves 2 and triggers a
                // refresh.
                if (token.Expires - deviation < 5) {// 不足5分钟即将过期,提前更新
                    tokenExpired = true;
                } else if (deviation >= token.Expires) {// 超过期限则一定需要校验更新
                    tokenExpired = true;
                } else {
                    // Besides a valid token, execute also requires responseCode to be 0 before it
                    // sends.
                    responseCode = 0;
                    tokenExpired = false;
                }
            }
            sysToken = token.SysToken;
        } catch (Exception e) {
            tokenExpired = true;
            Logger.e(e, "TOKEN无效");
        }
        if (token == null || tokenExpired) {// 过期的token或者不存在的token则神请求一个新的token
            String deviceid = AppUtils.getUniquePsuedoID();
            // The secret differs per device and per second through the yyyyMMddHHmmss timestamp.
            String secret = "www.app.example" + deviceid + DateUtils.getTime(new Date(), "yyyyMMddHHmmss");

            RequestParams params = new RequestParams();
            // Sends the secret followed by 12 characters, positions 8 to 19, of its MD5 digest.
            params.add("SecretKey", secret + MD5Util.md532(secret).substring(8, 20));
            params.add("DeviceID", deviceid);
            List<Header> headers = new ArrayList<>();
            headers.add(new BasicHeader("appVersion", AppUtils.getVersionName(context)));
            headers.add(new BasicHeader("dataVersion", getDataVersion()));
            headers.add(new BasicHeader("platform", "Android"));
            headers.add(new BasicHeader("platformVersion", Build.MODEL + "|" + Build.VERSION.SDK + "|" + Build.VERSION.RELEASE));
            headers.add(new BasicHeader("DeviceID", AppUtils.getUniquePsuedoID()));
            // SysToken is sent empty because this call is what obtains it; the other headers match
            // buildHeaders' non-upload set.
            headers.add(new BasicHeader("SysToken", ""));
            headers.add(new BasicHeader("UserToken", getUserToken()));
            // Synchronous, so the BodyResponseHandler has written response before the next line
            // reads it; a failure leaves only the status code as text.
            syncClient.post(context, baseUrl + "SYS/SysTokenGet", headers.toArray(new Header[headers.size()]),
                    params, "application/x-www-form-urlencoded", new BodyResponseHandler(this, Looper.getMainLooper()));
            String result = response;
            try {
                JSONObject root = JSON.parseObject(result);
                // Overwrites responseCode and responseMessage, so a non-zero code makes execute
                // return this message instead of sending the request.
                responseCode = root.getInteger("ResponseCode");
                responseMessage = root.getString("ResponseMessage");
                if (responseCode == 0) {
                    JSONObject data = JSON.parseObject(root.getString("ResponseData"));
                    SysToken token = new SysToken(data.getString("SysToken"), data.getInteger("Expires"), System.currentTimeMillis());
                    // Caches the token together with the local time of receipt, which the age
                    // check above measures from.
                    ACache.get().put("SYS/SysTokenGet", token);
                    this.token = token;
                    sysToken = token.SysToken;
                    tokenExpired = false;
                    Logger.d("最新的Token已获取");
                } else {
                    Logger.d("Token获取失败:" + response);
                }
            } catch (Exception e1) {
                // Unparseable replies are only logged; tokenExpired is still true here, so execute
                // will not send the request.
                e1.printStackTrace();
            }
        }
        // Logs only whether a token exists, never its value.
        Logger.d("请求的Token" + (sysToken == null ? "null" : "******"));
        return sysToken;
    }

    public void setDownloadListener(FileCallback listener) {
        this.downloadListener = listener;
    }

    /**
     * 设置文件信息
     *
     * @param block 块名
     * @param folderPath 用户上传的文件路劲
     * @param fileName  文件名称
     * @param isImageFile 是否是图片文件
     * @param thumbWidth 缩略图宽度
     */
    public ApiRequest setFileInfo(String block, String folderPath, String fileName, String isImageFile, String thumbWidth) {
        this.block = block;
        this.filePath = folderPath;
        this.fileName = fileName;
        this.isImageFile = isImageFile;
        this.thumbWidth = thumbWidth;
        return this;
    }

    public ApiRequest setWrapParams(boolean wrapParams) {
        this.wrapParams = wrapParams;
        return this;
    }

    /**
     * Called by buildParams when wrapParams is set; it returns params unchanged.
     */
    public RequestParams encodeParams(RequestParams params) {
        return params;
    }

    public ApiRequest setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public ApiRequest setUploadMode(boolean uploadMode) {
        this.uploadMode = uploadMode;
        return this;
    }

    /**
     * Falls back to the cached "UserToken" entry when none was set, and keeps it for later calls.
     */
    public String getUserToken() {
        if (StringUtils.isEmpty(this.userToken)) {
            this.userToken = (ACache.get().getAsString("UserToken"));
        }
        return this.userToken;
    }

    public ApiRequest setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
        return this;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public ApiRequest setMethod(String method) {
        this.method = method;
        return this;
    }

    public String getMethod() {
        return method;
    }

    public ApiRequest uploadAvatar(String userCode) {
        this.setUploadMode(true);
        // Avatar uploads go to block "U" under /Prf/userCode/ as head.jpg with thumbnail width
        // "72".
        this.setFileInfo("U", "/Prf/" + userCode + "/", "head.jpg", "1", "72");
        return this;
    }

    public String execute() {
        long start = System.currentTimeMillis();
        // Returns marker strings that ErrorMessages maps to text, such as "net_no_connect",
        // without touching the network.
        if (!StringUtils.isUrl(url)) {
            response = "http_url_error";
        } else if (!NetUtils.isConnected(context)) {
            response = "net_no_connect";
        } else {
            fetchToken();
            // Both must hold: responseCode starts at -1 and becomes 0 only after a token is reused
            // or newly fetched.
            if (responseCode == 0 && !tokenExpired) {
                if (METHOD_GET.equals(getMethod())) {// Get请求
                    // A listener selects the asynchronous path, whose reply arrives later rather
                    // than in the returned string.
                    response = resultListener == null ? executeGet() : executeAsyncGet();
                } else if (METHOD_POST.equals(getMethod())) {// Post请求
                    response = resultListener == null ? executePost() : executeAsyncPost();
                } else if (METHOD_BODY.equals(getMethod())) {// Body请求
                    response = resultListener == null ? executeBodyPost() : executeBodyPost();
                }
            } else {
                // Returns the token endpoint's message, or the default "0" when none was received.
                response = responseMessage;
            }
        }
        long end = System.currentTimeMillis();
        Logger.d("Http请求花费时间:" + (end - start)
                + "\nhttp请求结果:" + response);
        return response;
    }

    /**
     * 基本的header设置,每次访问API接口的必须信息
     *
     * @return
     */
    public Header[] buildHeaders() {
        List<Header> headers = new ArrayList<>();
        // Upload requests combine the device id and token into one Authorization value instead of
        // separate headers.
        if (!uploadMode) {// 非上传模式
            headers.add(new BasicHeader("appVersion", AppUtils.getVersionName(context)));
            headers.add(new BasicHeader("dataVersion", getDataVersion()));
            headers.add(new BasicHeader("platform", "Android"));
            headers.add(new BasicHeader("platformVersion", Build.MODEL + "|" + Build.VERSION.SDK + "|" + Build.VERSION.RELEASE));
            headers.add(new BasicHeader("DeviceID", AppUtils.getUniquePsuedoID()));
            // sysToken is filled by fetchToken, which execute runs before any send.
            headers.add(new BasicHeader("SysToken", sysToken));
            headers.add(new BasicHeader("UserToken", getUserToken()));
        } else {// 上传模式
            headers.add(new BasicHeader("Authorization", "APP-Android" + "|" + AppUtils.getUniquePsuedoID() + "|" + sysToken));
            headers.add(new BasicHeader("Block", block));
            headers.add(new BasicHeader("FilePath", filePath));
            headers.add(new BasicHeader("FileName", fileName));
            headers.add(new BasicHeader("IsIMGFile", isImageFile));
            headers.add(new BasicHeader("IMG_WidthResizeTo", "0"));
            headers.add(new BasicHeader("IMG_ThumbPicWidth", thumbWidth));
            headers.add(new BasicHeader("IMG_ThumbPicWidth_1", "0"));
            headers.add(new BasicHeader("IMG_ThumbPicWidth_2", "0"));
            headers.add(new BasicHeader("IMG_ThumbPicWidth_3", "0"));
            headers.add(new BasicHeader("IMG_ThumbPicWidth_4", "0"));
            headers.add(new BasicHeader("IMG_ThumbPicWidth_5", "0"));
            headers.add(new BasicHeader("IMG_IsAddWatermark", "0"));
            headers.add(new BasicHeader("IMG_Condition4WidthMin", "0"));
            headers.add(new BasicHeader("IMG_Condition4WidthMax", "0"));
            headers.add(new BasicHeader("IMG_Condition4WithVSHeight", ""));
        }
        // 只记录header名称,不记录其中的token
        StringBuffer logInfo = new StringBuffer();
        for (int i = 0; i < headers.size(); i++) {
            logInfo.append(headers.get(i).getName() + "\n");
        }
        Logger.d("请求的head " + logInfo);
        return headers.toArray(new Header[headers.size()]);
    }

    public InputStreamEntity getFileEntity() {
        return fileEntity;
    }

    /**
     * Body请求中的实体
     */
    public HttpEntity buildEntity() {
        // A file set through setFile takes precedence over BODY text; with neither, the body is
        // null.
        if (fileEntity != null) {
            return this.getFileEntity();
        }
        if (bodyBuffer.length() > 0) {
            return this.buildBodyEntity();
        }
        return null;
    }

    /**
     * 构造Body请求的Entity
     *
     * @return
     */
    public StringEntity buildBodyEntity() {
        StringEntity entity = null;
        try {
            // Trims one trailing ampersand, e.g. "a=1&b=2&" becomes "a=1&b=2"; the buffer itself
            // is changed, so a second call sends the same text.
            if (!StringUtils.isEmpty(bodyBuffer.toString()) && "&"
                    .equals(bodyBuffer.substring(bodyBuffer.length() - 1))) {
                bodyBuffer.replace(0, bodyBuffer.length(), bodyBuffer.substring(0, bodyBuffer.length() - 1));
            }
            Logger.d("请求地址:" + this.url + "\n请求参数:" + bodyBuffer.toString());
            // Encoded as UTF-8; any failure is only logged, and null is returned.
            entity = new StringEntity(bodyBuffer.toString(), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entity;
    }

    public ApiRequest setContentType(String contentType) {
        this.contentType = contentType;
        return this;
    }
}
