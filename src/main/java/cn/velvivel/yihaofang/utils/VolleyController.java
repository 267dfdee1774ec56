/*
 * Holds one process-wide Volley request queue. The queue is built on the first getInstance call,
 * and its HTTP stack passes every request URL through Api.rewriteUrl before connecting. Callers
 * add requests under a tag and can later cancel every queued request that carries the same tag.
 */
package cn.velvivel.yihaofang.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.velvivel.yihaofang.mvp.api.Api;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * 全局唯一的Volley请求队列. 每个请求的地址都经过Api.rewriteUrl (系统属性 yihaofang.host).
 */
public class VolleyController {

    private static final String TAG = "VolleyController";

    /**
     * Created lazily; getInstance is synchronized, so two threads making the first call at the
     * same time still build only one queue.
     */
    private static VolleyController instance;

    private final RequestQueue requestQueue;

    private VolleyController(Context context) {
        // The application context is used so the queue does not keep hold of an Activity that was
        // passed to getInstance.
        requestQueue = Volley.newRequestQueue(context.getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
            @Override
            public String rewriteUrl(String originalUrl) {
                return Api.rewriteUrl(originalUrl);
            }
        }));
    }

    public static synchronized VolleyController getInstance(Context context) {
        if (instance == null) {
            // The context matters only on this first call; later calls ignore their argument and
            // return the same instance.
            instance = new VolleyController(context);
        }
        return instance;
    }

    public RequestQueue getRequestQueue() {
        return requestQueue;
    }

    /**
     * 以tag标记后加入队列, 之后可用cancelPendingRequests(tag)取消; tag为空时用默认tag
     */
    public <T> void addToRequestQueue(Request<T> request, String tag) {
        // A null or empty tag falls back to TAG, so all such requests can be cancelled together
        // with cancelPendingRequests(TAG).
        request.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        requestQueue.add(request);
    }

    /**
     * 取消队列中标记为tag的所有请求
     */
    public void cancelPendingRequests(Object tag) {
        // Volley matches tags by reference, so pass the same object that was given to
        // addToRequestQueue.
        requestQueue.cancelAll(tag);
    }
}
