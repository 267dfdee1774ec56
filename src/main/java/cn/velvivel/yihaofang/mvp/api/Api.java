/*
 * Builds one Retrofit ApiService per host type, all sharing a single OkHttpClient whose
 * interceptor passes each request URL through rewriteUrl. Both lazy caches are filled under the
 * class lock, since getOkHttpClient is only called from the synchronized getDefault. Because
 * rewriteUrl reads the system property on every call, changing it redirects later requests even
 * for services already cached.
 */
package cn.velvivel.yihaofang.mvp.api;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit入口: 每种域名类型 (ApiConstants.getHost) 一个ApiService, 用到时创建并缓存.
 * 设置了系统属性 yihaofang.host (如 http://127.0.0.1:8089) 时, 所有请求都发到那个地址, 路径和参数不变.
 */
public class Api {

    /**
     * 系统属性名: 覆盖所有请求的协议、主机和端口
     */
    public static final String HOST_PROPERTY = "yihaofang.host";

    /**
     * All three timeouts are in seconds, applied through TimeUnit.SECONDS in getOkHttpClient.
     */
    private static final int CONNECT_TIMEOUT = 15;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;

    /**
     * Keyed by host type; filled lazily and never emptied, so each base URL is read from
     * ApiConstants once.
     */
    private static final Map<Integer, ApiService> SERVICES = new HashMap<>();
    private static OkHttpClient okHttpClient;

    /**
     * @param hostType 域名类型, 见ApiConstants.getHost
     */
    public static synchronized ApiService getDefault(int hostType) {
        ApiService service = SERVICES.get(hostType);
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(ApiConstants.getHost(hostType))
                    .client(getOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            SERVICES.put(hostType, service);
        }
        return service;
    }

    /**
     * 系统属性 yihaofang.host 设置时, 把url的协议、主机和端口换成它的, 路径和参数保留;
     * 未设置或url不是http(s)地址时原样返回.
     * 例: 属性为 http://127.0.0.1:8089 时, http://agentapi.app.example/api/v1/x/?a=1 变为 http://127.0.0.1:8089/api/v1/x/?a=1
     */
    public static String rewriteUrl(String url) {
        String host = System.getProperty(HOST_PROPERTY);
        // A missing or blank property, or a null url, returns the input unchanged.
        if (host == null || host.trim().length() == 0 || url == null) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(host.trim());
        HttpUrl original = HttpUrl.parse(url);
        if (target == null || original == null) {
            return url;
        }
        return original.newBuilder()
                .scheme(target.scheme())
                .host(target.host())
                .port(target.port())
                .build()
                .toString();
    }

    private static OkHttpClient getOkHttpClient() {
        // Lazy init without its own lock; it relies on being reached only from the synchronized
        // getDefault.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                    .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)
                    .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request();
                            String url = request.url().toString();
                            String rewritten = rewriteUrl(url);
                            // A new request is built only when the URL actually changed; otherwise
                            // the original goes on as it is.
                            if (!url.equals(rewritten)) {
                                request = request.newBuilder().url(rewritten).build();
                            }
                            return chain.proceed(request);
                        }
                    })
                    .build();
        }
        return okHttpClient;
    }
}
