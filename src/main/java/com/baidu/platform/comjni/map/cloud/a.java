/*
 * Builds signed URLs for three kinds of cloud request (search, detail search and reverse geocode),
 * sends each as an asynchronous GET and hands the parsed result or an error code to one registered
 * listener. The public entry methods a(String), b and c set the request type in b and the token
 * flag in d, then e builds the URL and d sends it with a callback that keeps that type. Responses
 * are parsed in f, while a missing token goes to private a(int,int). Lock a guards both replacing
 * the listener and each listener call.
 */
package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs cloud search, detail and reverse-geocode requests over HTTP. Field b holds the type of the
 * request being sent (10001, 10002 or 10003); each request's callback keeps its own type, which picks
 * both the empty error result and the parser for its response.
 */
public class a implements ICloudCenter
{
  /**
   * Held during each listener call and while replacing the listener, so a callback never sees the
   * listener change halfway.
   */
  protected final Lock a = new ReentrantLock();
  /**
   * Type of the request most recently started; e reads it when reporting a missing token, and d
   * copies it into the callback.
   */
  private int b;
  private CloudListener c;
  Handler g = new Handler(Looper.getMainLooper());
  String h;
  /**
   * Whether e appends the token: c sets it to true, while a(String) and b set it to false.
   */
  private boolean d = true;
  /**
   * Whether e appends a sign; this class never sets it to false.
   */
  private boolean e = true;

  private AsyncHttpClient f = new AsyncHttpClient();

  // Reports an error code to the listener with an empty result of the given request type
  private void a(int type, int result)
  {
    // Any type other than the three request codes returns without calling the listener.
    switch (type)
    {
      default:
        return;
      case 10001:
      {
        CloudSearchResult csResult = new CloudSearchResult();
        this.a.lock();
        try
        {
          this.c.onGetSearchResult(csResult, result);
        }
        finally
        {
          this.a.unlock();
        }
        break;
      }
      case 10002:
      {
        DetailSearchResult dsResult = new DetailSearchResult();
        this.a.lock();
        try
        {
          this.c.onGetDetailSearchResult(dsResult, result);
        }
        finally
        {
          this.a.unlock();
        }
        break;
      }
      case 10003:
      {
        CloudRgcResult rgcResult = new CloudRgcResult();
        this.a.lock();
        try
        {
          this.c.onGetCloudRgcResult(rgcResult, result);
        }
        finally
        {
          this.a.unlock();
        }
        break;
      }
    }
  }

  /**
   * Static entry point that forwards to the private error reporter.
   */
  static void access$3500(a manager, int type, int result)
  {
    manager.a(type, result);
  }

  /**
   * True only when called on the main thread.
   */
  final boolean a()
  {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  private boolean d(String requestUrl)
  {
    // A null URL means e failed, and e has already reported any token error, so nothing is sent.
    if (requestUrl == null) {
      return false;
    }
    // The callback gets the current type, so a later request that changes b does not change how
    // this response is handled.
    this.f.get(requestUrl, new b(this, this.b));

    return true;
  }

  /**
   * Returns null without telling the listener for an empty URL, but reports -4 when no token
   * exists. For input "u?q=1" with d true, the result is "u?q=1&token=<encoded token>", then the
   * phone info, then "&sign=<md5 of the encoded query>".
   */
  private String e(String url)
  {
    if ((url == null) || (url.equals(""))) return null;

    String token = HttpClient.getAuthToken();

    if (token == null) {
      a(this.b, -4);
      return null;
    }

    String sdkUrl = url;

    if (this.d) {
      sdkUrl = sdkUrl + "&token=";
      sdkUrl = sdkUrl + AppMD5.encodeUrlParamsValue(token);
    }

    sdkUrl = sdkUrl + HttpClient.getPhoneInfo();

    // The sign covers the whole query, including the token and phone info, so it has to be
    // appended last.
    if (this.e) {
      Uri uri = Uri.parse(sdkUrl);
      uri = uri.buildUpon().build();
      String sign = AppMD5.getSignMD5String(uri.getEncodedQuery());
      sdkUrl = sdkUrl + "&sign=";
      sdkUrl = sdkUrl + sign;
    }
    return sdkUrl;
  }

  /**
   * Malformed JSON returns after printing the trace, so the listener is not called. A failure
   * inside parseFromJSON still delivers the partly filled result with whatever status it holds.
   */
  final void f(String response, int type)
  {
    JSONObject JSONresponse = null;
    try {
      JSONresponse = new JSONObject(response);
    } catch (JSONException e) {
      e.printStackTrace();
      return;
    }
    switch (type)
    {
      default:
        return;
      case 10001:
      {
        CloudSearchResult csResult = new CloudSearchResult();
        try
        {
          csResult.parseFromJSON(JSONresponse);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        this.a.lock();
        try
        {
          this.c.onGetSearchResult(csResult, csResult.status);
        }
        finally
        {
          this.a.unlock();
        }
        break;
      }
      case 10002:
      {
        DetailSearchResult dsResult = new DetailSearchResult();
        try
        {
          dsResult.parseFromJSON(JSONresponse);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        this.a.lock();
        try
        {
          this.c.onGetDetailSearchResult(dsResult, dsResult.status);
        }
        finally
        {
          this.a.unlock();
        }
        break;
      }
      case 10003:
      {
        CloudRgcResult rgcResult = new CloudRgcResult();
        try
        {
          rgcResult.parseFromJSON(JSONresponse);
        } catch (JSONException e) {
          e.printStackTrace();
        }
        this.a.lock();
        try
        {
          this.c.onGetCloudRgcResult(rgcResult, rgcResult.status);
        }
        finally
        {
          this.a.unlock();
        }
        break;
      }
    }
  }

  /**
   * Takes the lock so the listener is not swapped while a callback is using it.
   */
  @Override
  public void a(CloudListener listener)
  {
    this.a.lock();
    this.c = listener;
    this.a.unlock();
  }

  @Override
  public boolean a(String url)
  {
    // The type is set before e runs, so a token error is reported as a search result.
    this.b = 10001;
    this.d = false;
    String requestUrl = e(url);
    return d(requestUrl);
  }

  @Override
  public boolean b(String url)
  {
    this.b = 10002;
    this.d = false;
    String requestUrl = e(url);
    return d(requestUrl);
  }

  @Override
  public boolean c(String url)
  {
    this.b = 10003;
    this.d = true;
    String requestUrl = e(url);
    return d(requestUrl);
  }
}
