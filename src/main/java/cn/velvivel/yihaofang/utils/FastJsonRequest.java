/*
 * Implements a Volley Request that decodes the response body to a string, logs it in readable
 * form, and parses it into clazz with fastjson. The public constructors default to GET and install
 * a retry policy with a one-minute timeout. deliverResponse passes the parsed object to the
 * listener when one was given. The decoded body stays in responseString, which getS returns.
 */
package cn.velvivel.yihaofang.utils;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import com.dalvinia.common.utils.LogUtils;

public class FastJsonRequest<T> extends Request<T> {
	/**
	 * 60 * 1000 = 60000 milliseconds, the socket timeout handed to DefaultRetryPolicy.
	 */
	public static final int MY_SOCKET_TIMEOUT_MS = 60 * 1000;
	protected final String DEFALUT_CHARSET = "utf-8";
	protected Response.Listener<T> mListener;
	private String responseString;

	/**
	 * Returns the body of the most recently parsed response, or null before any response has been
	 * parsed.
	 */
	public String getS() {
		return responseString;
	}

	protected Class<T> clazz;

	private FastJsonRequest(int method, String url, Response.ErrorListener listener) {
		super(method, url, listener);
	}
	
	private FastJsonRequest(int method, String url, Class<T> clazz, Response.ErrorListener listener) {
		super(method, url, listener);
		this.clazz = clazz;
		// A maximum of 0 retries and a backoff multiplier of 1 mean a single attempt that gets the
		// full 60-second timeout.
		this.setRetryPolicy(new DefaultRetryPolicy(MY_SOCKET_TIMEOUT_MS, 0, 1f));//1min

	}

	public FastJsonRequest(String url, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		this(Request.Method.GET, url, clazz, listener, errorListener);
	}


	public FastJsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> mListener, Response.ErrorListener errorListener) {
		this(method, url, clazz, errorListener);
		this.mListener = mListener;
	}

	@Override
	protected void deliverResponse(T response) {
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		Map<String, String> mHeaders = response.headers;
		try {
			// The charset comes from the Content-Type header and falls back to utf-8 when the
			// header names none.
			responseString = new String(data, HttpHeaderParser.parseCharset(response.headers, DEFALUT_CHARSET));
			String s = responseString.toString();
			// The unicode-decoded, reformatted text is used only for logging; the object is parsed
			// from the raw responseString.
			String decodeUnicode = JsonUtil.decodeUnicode(s);
			String s1 = JsonUtil.formatJson(decodeUnicode);
			// 只有post请求才打印请求参数
			if (this.getMethod() == Method.POST) {
				LogUtils.printRequest(mHeaders, this.getParams(), this.getUrl(), s1);
			} else {
				LogUtils.printRequest(mHeaders, new HashMap<String, String>(),
						this.getUrl(), s1);
			}
			T t = JSONObject.parseObject(responseString, clazz);
			// Cache headers are parsed so that Volley can store a cache entry along with the
			// result.
			return  Response.success(t,HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			LogUtils.printErrorRequest(mHeaders, this.getUrl(), e.getMessage());
			return Response.error(new ParseError(e));
		} catch (AuthFailureError authFailureError) {
			authFailureError.printStackTrace();
			LogUtils.printErrorRequest(mHeaders, this.getUrl(), authFailureError.getMessage());
			return Response.error(new ParseError(authFailureError));
		}
	}

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return super.getParams();
	}


}
