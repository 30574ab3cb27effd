/*
 * Base view model that builds a Retrofit service for its type argument T and reports each call's
 * outcome through the inherited LiveData fields mToastMessage, mLoadStatus, mLogi and mLoge. The
 * base URL comes from the cached token's pc URL, or falls back to a loopback address. Every
 * request carries fixed app headers plus the token key, and an interceptor posts each request and
 * response body. executeResult unwraps HttpResult and checks its status code, while
 * executeBaseResult passes the whole body through.
 */
package com.lannelia.base.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.lannelia.base.HttpResult;
import com.lannelia.base.LoadStatus;
import com.lannelia.base.model.Token;
import com.brivitro.families.ztofamilies.ApiBuilder;
import com.brivitro.families.ztofamilies.CacheManager;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HttpViewModel<T> extends BaseViewModel {

  public T service;
  public String baseUrl;

  public HttpViewModel() {
    // Reads T from the direct superclass: class UserVm extends HttpViewModel<UserApi> gives
    // UserApi, and any class whose superclass is not parameterized fails this cast.
    Class<T> serviceClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    service = createService(serviceClass);
  }

  @SuppressWarnings("unchecked")
  public HttpViewModel(String baseUrl) {
    Class<T> serviceClass = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    service = createService( baseUrl, serviceClass);
  }

  public <T> T createService(Class<T> tClass) {
    Token token = CacheManager.instance().get("token", Token.class);
    if (token == null || token.getApiUrl() == null || token.getApiUrl().getPc() == null) {
      return createService("http://127.0.0.1", tClass);
    } else {
      return createService(token.getApiUrl().getPc(), tClass);
    }
  }

  public <T> T createService(String baseUrl, Class<T> tClass) {
    // Records the URL chosen, so baseUrl reflects the last service this instance built.
    this.baseUrl = baseUrl;
    // The App-Token value is taken from the token read here, when the service is built.
    Token token = CacheManager.instance().get("token", Token.class);
    ApiBuilder apiBuilder = new ApiBuilder(baseUrl);
    apiBuilder.addInterceptor(new Interceptor() {
      @Override
      public okhttp3.Response intercept(Chain chain) throws IOException {
        Buffer requestBuffer = new Buffer();
        // A request without a body makes body() null, and the exception is swallowed so only the
        // URL gets posted.
        try {
          RequestBody requestBody = chain.request().body();
          requestBody.writeTo(requestBuffer);
        } catch (Exception e) {
        }
        // Posts the URL followed by the body text, so a POST to /a with {"x":1} gives
        // ".../a{"x":1}". postValue is used because interceptors run off the main thread.
        mLogi.postValue(chain.request().url().toString()
            + requestBuffer.readString(Charset.forName("UTF-8")));

        okhttp3.Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();

        BufferedSource source = body.source();
        // Buffers the whole response; reading a clone of the buffer leaves the bytes in place for
        // Retrofit to parse.
        source.request(Long.MAX_VALUE);
        // Picks the charset from a byte-order mark if one is present, otherwise UTF-8.
        Charset charset = Util.bomAwareCharset(source, Charset.forName("UTF-8"));
        mLoge.postValue(response.body().source().buffer().clone()
            .readString(charset));
        okhttp3.Response newResponse = response.newBuilder().build();
        return newResponse;
      }
    });

    apiBuilder.addHeader("App-Name", "shop_h5");
    apiBuilder.addHeader("App-Type", "h5");
    apiBuilder.addHeader("App-Token", token==null?"":token.getKey());
    apiBuilder.addHeader("App-Version", "1.0.0");
    return apiBuilder.create(tClass);
  }

  public <T> void executeResult(Call<HttpResult<T>> call, final MutableLiveData<T> liveData) {
    if (liveData == null) {
      new RuntimeException("liveData not null");
    }
    call.enqueue(new Callback<HttpResult<T>>() {
      @Override
      public void onResponse(Call<HttpResult<T>> call, Response<HttpResult<T>> response) {
        HttpResult<T> body = response.body();
        if (body != null) {
          // Both "200" and "SYS000" count as success. statusCode must be non-null for this
          // comparison.
          if(body.statusCode.equals("200") || body.statusCode.equals("SYS000") ){
            // The LiveData receives only the result field, not the wrapper.
            liveData.setValue(response.body().result);
            mLoadStatus.setValue(LoadStatus.SUCCESS);
          }else {
            mToastMessage.setValue(body.message);
            mLoadStatus.setValue(LoadStatus.FAIL);
          }
        }else{
          // A null body, as Retrofit gives for non-2xx HTTP responses, shows a fixed network
          // message.
          mToastMessage.setValue("网络错误");
          mLoadStatus.setValue(LoadStatus.FAIL);
        }
      }

      @Override
      public void onFailure(Call<HttpResult<T>> call, Throwable t) {
        mToastMessage.setValue(t.getMessage());
        // Transport failures are marked ERROR_NET, not FAIL.
        mLoadStatus.setValue(LoadStatus.ERROR_NET);
      }
    });
  }

  public <T> void executeBaseResult(Call<T> call, final MutableLiveData<T> liveData) {
    if (liveData == null) {
      new RuntimeException("liveData not null");
    }
    call.enqueue(new Callback<T>() {
      @Override
      public void onResponse(Call<T> call, Response<T> response) {
        // Stores the whole body, possibly null, before it is inspected.
        liveData.setValue(response.body());
        if(liveData.getValue() instanceof HttpResult){
          HttpResult httpResult = (HttpResult) liveData.getValue();
          // these status codes are not shown as a toast
          switch (httpResult.statusCode){
            case "200":
            case "412":
            case "423":
            case "422":
              break;
            default:
              mToastMessage.setValue(httpResult.message);
          }
        }
        // Marks SUCCESS whatever the status code or body, so callers read error details from
        // liveData.
        mLoadStatus.setValue(LoadStatus.SUCCESS);
      }

      @Override
      public void onFailure(Call<T> call, Throwable t) {
        mToastMessage.setValue(t.getMessage());
        mLoadStatus.setValue(LoadStatus.ERROR_NET);
      }
    });
  }
}
