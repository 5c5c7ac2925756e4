/*
 * Sends requests to the shop server with Retrofit over OkHttp and turns the raw reply into the
 * callback's own result type. A caller fills one instance through the fluent param, url and
 * baseUrl setters or through setParamsFile and setJsonObject, then calls one send method. Each
 * send method builds a fresh service from the shared builder, stores the call in mCall and hands
 * it to request. request parses the body with the type argument read from the callback's class and
 * picks onSuccess, onDataFailure or onFailure from the NetResponse fields; cancel stops the last
 * call.
 */
package com.gartanor.b2bshop.framwork.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.gartanor.b2bshop.app.login.LoginActivity;
import com.gartanor.b2bshop.app.main.ErrorActivity;
import com.gartanor.b2bshop.app.newIndex.model.IndexTopicDetailBean;
import com.gartanor.b2bshop.framwork.Log.LogLee;
import com.gartanor.b2bshop.framwork.Log.LogTag;
import com.gartanor.b2bshop.framwork.net.response.NetResponse;
import com.gartanor.b2bshop.framwork.utils.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * E only labels the callback at compile time; request reads the real parse type from the
 * callback's class at run time.
 */
public class HttpUtils<E> {
    /**
     * Defaults from the shop.baseUrl system property when the object is built; baseUrl() replaces
     * it for later sends on this instance.
     */
    private   String baseUrl = System.getProperty("shop.baseUrl", "https://shop.example/");


    /**
     * Shared by every send method on this instance, so a converter factory added by one send stays
     * on the builder for later sends.
     */
    private Retrofit.Builder   mReBuilder      = new Retrofit.Builder();
    /**
     * Filled by the param overloads and never cleared, so every later send on the same instance
     * carries these values again.
     */
    private Map<String,String> params          = new HashMap<>();

    private boolean            isGzip          = false;
    private Call<ResponseBody> mCall;
    private String             url             = "api/SeaShopApi.ashx";
    private String             firstUrl;
    private boolean            isGet;
    private String             cacheKey;
    private Context            mContext;
    /**
     * Read by the multipart send methods: File values become file parts and, in some methods,
     * other values become text parts.
     */
    private Map<String,Object> paramsFile      = new HashMap<>();
    private Object             jsonObject;


    public HttpUtils(Activity activity) {
        this.mContext = activity;
    }
    public HttpUtils(Context context) {
        this.mContext = context;
    }

    private void goLogin() {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Any type other than 1 or 3 selects the AppShop handler, so 2 and 0 behave alike:
     * setUrlType(3) sets the default.txt data path, setUrlType(2) sets
     * AppShop/AppShopHandler.ashx.
     */
    public void setUrlType(int type) {

            if (type == 1) {
                url = "api/SeaShopApi.ashx";
            } else if (type == 3 ) {
                url = "Templates/appshop/data/default.txt";
            }else {
                url = "AppShop/AppShopHandler.ashx";
            }


    }

    public void post(BaseNetCallBack<E> back) {
        // The params are sent only as form fields, so none of them shows in the URL.
        mCall = mReBuilder.baseUrl(baseUrl).client(getTokenHeaderClient())
                .build().create(Params.class)
                .post(url, params);
        firstUrl = url;
        isGet = false;

        request(back);
    }

    /**
     * Sends each File value in paramsFile as a JPEG part; non-File entries are skipped and params
     * are not sent. The part key puts a filename into the Content-Disposition header, so the name
     * avatar gives part image with filename avatar.jpg.
     */
    public void postUploadImgByName(BaseNetCallBack<E> back, String name) {
        mReBuilder.addConverterFactory(GsonConverterFactory.create());

        Map<String,RequestBody> requestBodyMap = new HashMap<>();
        for (String key : paramsFile.keySet()) {
            if (paramsFile.get(key) instanceof File) {
                File file = (File) paramsFile.get(key);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);
                requestBodyMap.put("image\"; filename=\""+name+".jpg", requestBody);
            }
        }
        mCall = mReBuilder.baseUrl(baseUrl).client(
                getTokenHeaderClient()).build().create(
                Params.class).uploadImage(url, requestBodyMap);
        firstUrl = url;
        isGet = false;

        request(back);
    }

    public void setJsonObject(Object jsonObject) {
        this.jsonObject = jsonObject;
    }

    /**
     * Call setJsonObject first; the Gson converter added here turns jsonObject into the request
     * body, and the JSON is logged only when HTTP_NET info logging is on.
     */
    public void postJson(BaseNetCallBack<E> back) {
        mReBuilder.addConverterFactory(GsonConverterFactory.create());

        mCall = mReBuilder.baseUrl(baseUrl).client(
                getTokenHeaderClient()).build().create(Params.class).post(url, jsonObject);
        firstUrl = url;
        isGet = false;
        if (LogLee.isLoggable(LogTag.HTTP_NET, Log.INFO)) {
            LogLee.i(LogTag.HTTP_NET, "json:" + GsonUtils.toJson(jsonObject));
        }
        request(back);
    }

    public void setParamsFile(Map<String,Object> paramsFile) {
        this.paramsFile = paramsFile;
    }

    /**
     * Builds the multipart body from paramsFile alone: a File becomes a PNG part named after the
     * file, and any other value becomes a text part under its own key through String.valueOf, so
     * 12 is sent as 12 and null as the text null.
     */
    public void postUploadFile(BaseNetCallBack<E> back) {
        mReBuilder.addConverterFactory(GsonConverterFactory.create());

        Map<String,RequestBody> requestBodyMap = new HashMap<>();
        for (String key : paramsFile.keySet()) {
            if (paramsFile.get(key) instanceof File) {
                File file = (File) paramsFile.get(key);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                requestBodyMap.put("image\"; filename=\""+file.getName() ,requestBody);
            }else {
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(paramsFile.get(key)));
                requestBodyMap.put(key,requestBody);
            }
        }
        mCall = mReBuilder.baseUrl(baseUrl).client(
                getTokenHeaderClient()).build().create(
                Params.class).uploadImage(url, requestBodyMap);
        firstUrl = url;
        isGet = false;

        request(back);
    }

    /**
     * The file travels as the part declared in Params.uploadSingleImage, and params go in the
     * query string.
     */
    public void postUploadSingeFile(BaseNetCallBack<E> back, File file) {
        mReBuilder.addConverterFactory(GsonConverterFactory.create());
        Map<String,RequestBody> requestBodyMap = new HashMap<>();

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        requestBodyMap.put("image\"; filename=\""+file.getName() ,requestBody);

        mCall = mReBuilder.baseUrl(baseUrl).client(
                getTokenHeaderClient()).build().create(
                Params.class).uploadSingleImage(url, requestBody, params);
        firstUrl = url;
        isGet = false;

        request(back);
    }


    /**
     * Like postUploadFile, but each file part takes its map key as the filename instead of the
     * file's name, and params are added to the query string.
     */
    public void postUploadFileByParams(BaseNetCallBack<E> back) {
        mReBuilder.addConverterFactory(GsonConverterFactory.create());

        Map<String,RequestBody> requestBodyMap = new HashMap<>();
        for (String key : paramsFile.keySet()) {
            if (paramsFile.get(key) instanceof File) {
                File file = (File) paramsFile.get(key);
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                requestBodyMap.put("image\"; filename=\""+key ,requestBody);
            }else {
                RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(paramsFile.get(key)));
                requestBodyMap.put(key,requestBody);
            }
        }
        mCall = mReBuilder.baseUrl(baseUrl).client(
                getTokenHeaderClient()).build().create(
                Params.class).uploadImageWithParams(url, params, requestBodyMap);
        firstUrl = url;
        isGet = false;

        request(back);
    }


    /**
     * Hands the raw reply straight to the caller's Retrofit callback, skipping request's logging,
     * parsing and error screen; params go in the query string.
     */
    public void getUserPhoto(Callback<ResponseBody> back) {
        	mReBuilder.addConverterFactory(GsonConverterFactory.create());
        mCall = mReBuilder.baseUrl(baseUrl).client(
                getTokenHeaderClient()).build().create(
                Params.class).get(url, params);
        firstUrl = url;
        isGet = false;
        mCall.enqueue(back);
    }


    /**
     * params go in the query string; the reply then goes through request like the POST methods.
     */
    public void get(BaseNetCallBack<E> back) {
        mCall = mReBuilder.baseUrl(baseUrl).client(
                getTokenHeaderClient()).build().create(
                Params.class).get(url, params);
        firstUrl = url;
        isGet = true;
        request(back);
    }


    /**
     * Only the send methods call this, each right after setting mCall.
     */
    private void request(final BaseNetCallBack<E> callBack) {
        if (LogLee.isLoggable(LogTag.HTTP_NET, Log.INFO)) {
            LogLee.i(LogTag.HTTP_NET, "url="+baseUrl+url);
            for (Map.Entry<String, String> e : params.entrySet()) {
                LogLee.i(LogTag.HTTP_NET, "param=" + e.getKey() + "; value=" + e.getValue());
            }
        }
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (LogLee.isLoggable(LogTag.HTTP_NET, Log.INFO)) {
                    LogLee.i(LogTag.HTTP_NET, baseUrl+url + "\n---Throwable=" + t.toString());
                }

                // A transport failure, such as no connection or a timeout, calls
                // ErrorActivity.open with a maintenance message and the exception message, except
                // for the getCustInfo action; the callback itself is not told.
                if (!NetConfig.ACTION_getcusdhinfo.equals(params.get("action"))) {
                    ErrorActivity.open(mContext, "系统维护中,请稍候重试!", t.getMessage());
                }
            }

            private void handleResponse(Response<ResponseBody> response) {
                // Only 200 is parsed; any other status, other 2xx codes included, goes to the else
                // branch below.
                if (response.code() == 200) {//接口调通
                    try {
                        // string() reads and closes the body, so it can be read only once; an
                        // IOException here reaches onFailure with its message.
                        String body = response.body().string();
                        if (LogLee.isLoggable(LogTag.HTTP_NET, Log.INFO)) {
                            LogLee.i(LogTag.HTTP_NET,baseUrl+url + "\n----response=" + body);
                        }
                        NetResponse res = null;
                        E e = null;
                        // 取回调的泛型参数作为解析类型
                        if (callBack.getClass().getInterfaces().length > 0) {
                            Type[] genType = callBack.getClass().getGenericInterfaces();
                            Type[] params = ((ParameterizedType) genType[0]).getActualTypeArguments();
                            Type  type    = params[0];
                            e = GsonUtils.toBeanJsonMethod(body, type);
                        } else {
                            try {
                                Type genType = callBack.getClass().getGenericSuperclass();
                                Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
                                Type  type    = params[0];
                                e = GsonUtils.toBeanJsonMethod(body, type);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                                callBack.onFailure("数据解析失败");
                                return;
                            }
                        }

                        if (e instanceof NetResponse) {
                            res = (NetResponse) e;
                        }

                        // IndexTopicDetailBean replies skip the flag checks below and go straight
                        // to onSuccess.
                        if (e instanceof IndexTopicDetailBean) {
                            callBack.onSuccess(e);
                            return;
                        }

                        // FIsSuccess 1 with a non-null FObject calls onSuccess; 0 calls
                        // onDataFailure whatever FObject holds; anything else, such as 1 with a
                        // null FObject or 2, calls onFailure with FErrorMsg.
                        if (res!=null) {
                            if (res.FIsSuccess == 1 && res.FObject != null) {
                                callBack.onSuccess(e);
                            } else if (res.FIsSuccess == 0){
                                callBack.onDataFailure(e);
                            }else{
                                callBack.onFailure(res.FErrorMsg);
                            }

                        }else {
                            // Reached when the parsed type is not a NetResponse or when parsing
                            // returned null.
                            callBack.onFailure("参数类型错误");
                        }
                    } catch (IOException e) {
                        callBack.onFailure(e.getMessage());
                        e.printStackTrace();
                    }
                } else {//没有联通接口
                    if (LogLee.isLoggable(LogTag.HTTP_NET, Log.INFO)) {
                        try {
                            LogLee.i(LogTag.HTTP_NET, baseUrl+url + "\n---response=" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Codes above 500 get the busy-server message; every other code, 3xx and 4xx
                    // included, gets the code and the request failure.
                    if (response.code() > 500) {
                        callBack.onFailure("服务器繁忙，请稍后重试");
                    } else {
                        // A 404 whose reason is Not Found gives 404:(Not Found) followed by the
                        // failure phrase; an empty reason drops the parentheses.
                        callBack.onFailure(
                                response.code() + ":"
                                        + (TextUtils.isEmpty(response.message()) ? "" : "(" + response.message() + ")")
                                        + "请求数据失败！");
                    }
                }
            }
        });
    }

    /**
     * 取消请求的Call对象
     *
     */
    public void cancel() {
        // The null check and reset make a second cancel, or a cancel before any send, do nothing.
        if (mCall != null) {
            mCall.cancel();
            mCall = null;
        }
    }


    /**
     * build the http client, gzipping request bodies when enabled
     */
    private OkHttpClient getTokenHeaderClient() {

        // A new client and interceptor are built for every send, and isGzip is read each time a
        // request goes out.
        return new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request originRequest = chain.request();

                Request.Builder builder = originRequest.newBuilder();
                // The body is replaced by a gzip stream of the original and a Content-Encoding
                // header is added, keeping the same method.
                if (isGzip) {
                    builder.addHeader("Content-Encoding", "gzip")
                            .method(originRequest.method(), gzip(originRequest.body()));
                }
                Request newRequest = builder.build();
                return chain.proceed(newRequest);

            }
        }).build();
    }

    private RequestBody gzip(final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() {
                return -1; // 无法知道压缩后的数据大小
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // Closing writes the gzip trailer and closes the wrapped sink; without it the
                // server would get an incomplete stream.
                BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(gzipSink);
                gzipSink.close();
            }
        };
    }

    public HttpUtils baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public HttpUtils<E> url(String url) {
        this.url = url;
        return this;
    }

    /**
     * Each overload stores its value as a string under the key, replacing any earlier value for
     * that key.
     */
    public HttpUtils param(String key, String value) {
        params.put(key,value);
        return this;
    }


    public HttpUtils param(String key, int value) {
        params.put(key,String.valueOf(value));
        return this;
    }

    public HttpUtils param(String key, float value) {
        params.put(key,String.valueOf(value));
        return this;
    }

    /**
     * The list is stored as the text GsonUtils.toJson returns for it.
     */
    public HttpUtils param(String key, List<E> value) {
        params.put(key,GsonUtils.toJson(value));
        return this;
    }

    public HttpUtils param(String key, boolean value) {
        params.put(key, String.valueOf(value));
        return this;
    }
}
