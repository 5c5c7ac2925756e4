/*
 * Retrofit service used by HttpUtils: each method sends to a relative path filled in from filePath
 * and returns the raw ResponseBody, leaving parsing to the caller. The variants differ in where
 * the data goes: a JSON body, form fields, the query string or multipart parts.
 */
package com.gartanor.b2bshop.framwork.net;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

/**
 * Description：    网络请求接口
 */

public interface Params {
    /**
     * The Object body is turned into JSON by the Retrofit instance's converter, so
     * HttpUtils.postJson adds the Gson converter before creating this service.
     */
    @Headers("Content-Type:application/json;charset=UTF-8")
    @POST(value = "{filePath}")
    Call<ResponseBody> post(@Path("filePath") String filePath, @Body Object object);

    @FormUrlEncoded
    @POST(value = "{filePath}")
    Call<ResponseBody> post(@Path("filePath") String filePath, @FieldMap Map<String, String> dataMap);

    /**
     * Values of params appear in the URL and those of dataMap in the body.
     */
    @FormUrlEncoded
    @POST(value = "{filePath}")
    Call<ResponseBody> post(@Path("filePath") String filePath, @QueryMap Map<String, String> params,
                            @FieldMap Map<String, String> dataMap);

    @GET(value = "{filePath}")
    Call<ResponseBody> get(@Path("filePath") String filePath,@QueryMap Map<String, String> params);

    @Multipart
    @POST(value = "{filePath}")
    Call<ResponseBody> uploadImage(@Path("filePath") String filePath, @PartMap Map<String, RequestBody> image);

    @Multipart
    @POST(value = "{filePath}")
    Call<ResponseBody> uploadImageWithParams(@Path("filePath") String filePath,
                                             @QueryMap Map<String, String> params,
                                             @PartMap Map<String, RequestBody> image);

    /**
     * The part name puts a filename into the Content-Disposition header, so the file always goes
     * as part file with filename image.png whatever the real file is called.
     */
    @Multipart
    @POST(value = "{filePath}")
    Call<ResponseBody> uploadSingleImage(@Path("filePath") String filePath,
                                       @Part("file\"; filename=\"image.png\"") RequestBody imgs,
                                       @QueryMap Map<String, String> params);



}
