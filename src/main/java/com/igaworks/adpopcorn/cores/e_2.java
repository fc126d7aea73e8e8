package com.igaworks.adpopcorn.cores;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.igaworks.adpopcorn.cores.c.d;
import com.igaworks.adpopcorn.cores.common.APUpdateLog;
import com.igaworks.adpopcorn.cores.common.k;
import com.igaworks.adpopcorn.cores.e.a.a;
import com.igaworks.adpopcorn.cores.e.b.b;
import com.igaworks.adpopcorn.cores.e.b.c;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornExtensionEventListener;
import com.igaworks.core.DeviceIDManger;
import com.igaworks.impl.CommonFrameworkImpl;
import com.igaworks.interfaces.IgawRewardItem;
import com.igaworks.interfaces.IgawRewardItemEventListener;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.json.JSONException;

/**
 * The listeners h and i are static, so every instance shares them and the last setter wins. Other
 * per-instance state is not shared.
 */
public class e_2
{
	public static boolean a_3 = false;
	protected static IAdPOPcornEventListener h = null;
	protected static IAdPOPcornExtensionEventListener i = null;
	protected String b = "";
	protected String e = "";
	protected j o;
	protected String g = null;
	protected IgawRewardItemEventListener j_2 = null;
	protected Context c_3;
	protected a_2 f_2;
	protected b k_2 = new b();
	protected a l = new a();
	protected c m = new c();
	protected e_2 d;
	protected boolean n = false;
	/**
	 * Bound to the main looper, so messages posted to p are handled on the main thread whichever
	 * thread posts them.
	 */
	Handler p = new f(this, Looper.getMainLooper());

	// Accessors used by the helper classes of this package.
	static InputStream access$800(e_2 core, URLConnection connection)
	{
		return core.a(connection);
	}

	static void access$1100(e_2 core, String adid)
	{
		core.f(adid);
	}

	static void access$1200(e_2 core, String rewardKey, String adid)
	{
		core.c(rewardKey, adid);
	}

	static void access$1300(e_2 core, String unityValue, String rewardKey, String adid)
	{
		core.a(unityValue, rewardKey, adid);
	}

	// Follows at most five http(s) redirects by hand; any failure returns the last stream opened.
	private InputStream a(URLConnection connection)
	{
		InputStream inputStream = null;
		int redirected;
		int redirectCount = 0;
		do
		{
			redirected = 0;
			try
			{
				if ((connection instanceof HttpURLConnection))
				{
					((HttpURLConnection)connection).setInstanceFollowRedirects(false);
				}
				inputStream = connection.getInputStream();
				if ((connection instanceof HttpURLConnection))
				{
					HttpURLConnection httpConnection = (HttpURLConnection)connection;
					int responseCode = httpConnection.getResponseCode();
					k.a(this.c_3, "IGAW_QA", "URL status: " + responseCode, 3);
					// Redirect codes are 300, 301, 302, 303, 305 and 307. 304 and 306 are treated
					// as final responses.
					if ((responseCode >= 300) && (responseCode <= 307) && (responseCode != 306) && (responseCode != 304))
					{
						URL baseUrl = httpConnection.getURL();
						String location = httpConnection.getHeaderField("Location");
						URL redirectUrl = null;
						if (location != null) {
							// A relative Location is resolved against the current URL.
							redirectUrl = new URL(baseUrl, location);
						}
						httpConnection.disconnect();
						// A missing Location, a non-http(s) target, or a sixth redirect
						// (redirectCount already 5) returns null.
						if ((redirectUrl == null) || ((!redirectUrl.getProtocol().equals("http")) && (!redirectUrl.getProtocol().equals("https"))) || (redirectCount >= 5))
						{
							k.a(this.c_3, "IGAW_QA", "illegal URL redirect", 3);
							return null;
						}
						connection = redirectUrl.openConnection();
						redirected = 1;
						redirectCount++;
					}
				}
				if (redirected == 0) {
					return inputStream;
				}
			}
			catch (Exception exception)
			{
				return inputStream;
			}
		}

		while (redirected != 0);

		return inputStream;
	}

	/**
	 * Same as c(rewardKey, adid), except the unity value takes the place of m.d() in the URL.
	 */
	private void a(String unityValue, String rewardKey, String adid)
	{
		try
		{
			String firstValue = this.m.e();
			String secondValue = this.m.c();
			String requestUrl = this.l.a(firstValue, secondValue, unityValue, rewardKey, adid);
			// o holds only the latest request thread; earlier ones keep running. As a daemon
			// thread it does not keep the JVM alive.
			this.o = new j(this, requestUrl, 3, rewardKey);
			this.o.setDaemon(true);
			this.o.start();
			return;
		}
		catch (Exception exception)
		{
			k.a(this.c_3, "IGAW_ADPOPCORN_CLIENT_REWARD", "sendCompleteClientRewardRequestForUnity Exception - \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	public static void c()
	{
		if (h != null)
		{
			Log.d("IGAW_QA", "called onClosedOfferWallPage");
			h.OnClosedOfferWallPage();
		}
	}

	private void c(String rewardKey, String adid)
	{
		try
		{
			String firstValue = this.m.e();
			String secondValue = this.m.c();
			String thirdValue = this.m.d();
			String requestUrl = this.l.a(firstValue, secondValue, thirdValue, rewardKey, adid);
			this.o = new j(this, requestUrl, 3, rewardKey);
			this.o.setDaemon(true);
			this.o.start();
			return;
		}
		catch (Exception exception)
		{
			k.a(this.c_3, "IGAW_ADPOPCORN_CLIENT_REWARD", "sendCompleteClientRewardRequest Exception - \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	/**
	 * A null URL starts nothing and reports nothing to the listener. The URL is logged before the
	 * null check.
	 */
	private void f(String adid)
	{
		try
		{
			String requestUrl = this.k_2.b(adid);
			k.a(this.c_3, "IGAW_ADPOPCORN_CLIENT_REWARD", "CONNECT TO ADPOPCORN REWARD SERVER by URL : " + requestUrl, 3);
			if (requestUrl != null)
			{
				this.o = new j(this, requestUrl, 2);
				this.o.setDaemon(true);
				this.o.start();
				return;
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * m is updated from the parser even when the item list is null. A JSONException propagates to
	 * the caller.
	 */
	protected List a(String json) throws JSONException
	{
		d parser = new d(this.c_3, json, this.d);
		List rewardItems = parser.a();
		this.m.a(parser.b());
		this.m.a(parser.d());
		this.m.a(parser.c());
		this.m.c(parser.e());
		this.m.b(parser.f());
		this.m.d(parser.g());
		return rewardItems;
	}

	/**
	 * parameters must be an a_2, or the cast throws. f_2.b is set first because k_2 and l are
	 * configured from f_2's values.
	 */
	public e_2(Context context, com.igaworks.adpopcorn.interfaces.b parameters)
	{
		this.c_3 = context;
		this.f_2 = ((a_2)parameters);
		this.f_2.b(com.igaworks.adpopcorn.cores.common.a.b(context));
		this.k_2.a(this.f_2.b(), this.f_2.c(), this.f_2.d(), this.c_3);
		this.l.a(this.f_2.b(), this.f_2.d(), this.c_3);
		Log.d("IGAW_QA", "adpopcorn sdk version : " + APUpdateLog.SDK_VERSION);
		Log.d("IGAW_QA", "adpopcorn sdk media key : " + this.f_2.b());
		this.d = this;
	}

	public void a(Context context)
	{
		// The sentinel default means no stored usn, in which case the current usn is left as it
		// is.
		String usn = context.getSharedPreferences("adpopcorn_parameter", 0).getString("adpopcorn_sdk_usn", "__UNDEFINED__USN__");
		if (!usn.equals("__UNDEFINED__USN__"))
		{
			Log.d("IGAW_QA", "restoreUsn : " + usn);
			d(usn);
		}
	}

	public void a(IAdPOPcornEventListener listener)
	{
		h = listener;
	}

	public void a(IAdPOPcornExtensionEventListener listener)
	{
		i = listener;
	}

	public void a(IgawRewardItemEventListener listener)
	{
		this.j_2 = listener;
	}

	protected void a(Exception exception, int code)
	{
		StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		k.a(this.c_3, "IGAW_ADPOPCORN", stackTrace, exception.toString(), 0);
	}

	/**
	 * The listener is called only for a non-empty list. A null list is logged, and an empty one is
	 * ignored.
	 */
	public void a(String json, Context context)
	{
		try
		{
			List rewardItems = a(json);
			if (rewardItems == null) {
				k.a(context, "IGAW_ADPOPCORN_CLIENT_REWARD", "rewardItem null", 0);
			}
			if ((rewardItems != null) && (rewardItems.size() > 0))
			{
				IgawRewardItem[] items = (IgawRewardItem[])rewardItems.toArray(new IgawRewardItem[0]);
				onGetRewardInfo(this.m.a(), this.m.b(), items);
			}
			return;
		}
		catch (Exception exception)
		{
			k.a(context, "IGAW_ADPOPCORN_CLIENT_REWARD", "아이템 지급 요청 실패 = \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	public void a(String unityValue, String rewardKey)
	{
		k.a(this.c_3, "IGAW_ADPOPCORN_CLIENT_REWARD", "Did Give Reward Item For Unity", 3);
		try
		{
			// When f_2.h() is false, the request waits for the asynchronous ADID lookup instead of
			// using f_2.f().
			if (this.f_2.h()) {
				a(unityValue, rewardKey, this.f_2.f());
			} else {
				DeviceIDManger.getInstance(this.c_3).getAndroidADID(this.c_3, new h(this, unityValue, rewardKey));
			}
			return;
		}
		catch (Exception exception)
		{
			k.a(this.c_3, "IGAW_ADPOPCORN_CLIENT_REWARD", "didGiveRewardItemForUnity Exception - \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	/**
	 * Parse failures are logged and not passed to the listener.
	 */
	public void a(String json, String rewardKey, Context context)
	{
		com.igaworks.adpopcorn.cores.c.c result;
		try
		{
			k.a(context, "IGAW_ADPOPCORN_CLIENT_REWARD", "아이템 지급 처리 확정 요청", 3);
			result = c(json);
			boolean success = result.b();
			int resultCode = result.c();
			String message = result.d();
			k.a(context, "IGAW_ADPOPCORN_CLIENT_REWARD", "callback On Reward Completed " + success + "/" + message + "/" + resultCode + "/" + rewardKey, 3);
			onDidGiveRewardItemResult(success, message, resultCode, rewardKey);
		}
		catch (Exception exception)
		{
			k.a(context, "IGAW_ADPOPCORN_CLIENT_REWARD", "아이템 지급 처리 확정 완료 실패 - \n" + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	public void a(boolean enabled)
	{
		this.n = enabled;
	}

	/**
	 * Adopts the framework's client reward listener if none is set, then reports whether a
	 * listener exists.
	 */
	public boolean a()
	{
		if ((this.j_2 == null) && (CommonFrameworkImpl.getClientRewardListener() != null)) {
			a(CommonFrameworkImpl.getClientRewardListener());
		}
		return this.j_2 != null;
	}

	public void b()
	{
		try
		{
			// Does nothing unless n was enabled and a reward listener is available.
			if ((this.n) && (a()))
			{
				if (this.f_2.h()) {
					f(this.f_2.f());
				} else {
					DeviceIDManger.getInstance(this.c_3).getAndroidADID(this.c_3, new i(this));
				}
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	public void b(Context context)
	{
		String market = context.getSharedPreferences("adpopcorn_parameter", 0).getString("adpopcorn_sdk_market", "__UNDEFINED__MARKET__");
		if (!market.equals("__UNDEFINED__MARKET__")) {
			e(market);
		}
	}

	public void b(String rewardKey)
	{
		k.a(this.c_3, "IGAW_ADPOPCORN_CLIENT_REWARD", "Did Give Reward Item", 3);
		try
		{
			if (this.f_2.h()) {
				c(rewardKey, this.f_2.f());
			} else {
				DeviceIDManger.getInstance(this.c_3).getAndroidADID(this.c_3, new g(this, rewardKey));
			}
			return;
		}
		catch (Exception exception)
		{
			k.a(this.c_3, "IGAW_ADPOPCORN_CLIENT_REWARD", "didGiveRewardItem Exception - \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	/**
	 * Only the app key and hash key rebuild k_2 and l. Other keys are stored only.
	 */
	public void b(String key, String value)
	{
		this.f_2.a(key, value);
		if (key.equals("igaworks_app_key"))
		{
			this.k_2.a(this.f_2.b(), this.f_2.c(), this.f_2.d(), this.c_3);
			this.l.a(this.f_2.b(), this.f_2.d(), this.c_3);
		}
		else if (key.equals("igaworks_hash_key"))
		{
			this.k_2.a(this.f_2.b(), this.f_2.c(), this.f_2.d(), this.c_3);
			this.l.a(this.f_2.b(), this.f_2.d(), this.c_3);
		}
	}

	protected com.igaworks.adpopcorn.cores.c.c c(String json)
			throws JSONException
	{
		// The full response body is logged before parsing.
		String message = "HTTP JSON Response = " + json;
		StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		k.a(this.c_3, "IGAW_ADPOPCORN_CLIENT_REWARD", stackTrace, message, 2);
		com.igaworks.adpopcorn.cores.c.c result = new com.igaworks.adpopcorn.cores.c.c(this.c_3, json);
		result.a();
		return result;
	}

	public a_2 d()
	{
		return this.f_2;
	}

	/**
	 * Rebuilds k_2 only. Unlike b(key, value), l is left unchanged.
	 */
	public void d(String usn)
	{
		Log.d("IGAW_QA", "adpopcorn sdk setUsn :" + usn);
		this.f_2.d(usn);
		this.k_2.a(this.f_2.b(), this.f_2.c(), this.f_2.d(), this.c_3);
	}

	public void e(String market)
	{
		this.f_2.a(market);
	}

	/**
	 * Does nothing when no reward listener is set.
	 */
	public void onDidGiveRewardItemResult(boolean success, String message, int resultCode, String rewardKey)
	{
		if (this.j_2 != null) {
			this.j_2.onDidGiveRewardItemResult(success, message, resultCode, rewardKey);
		}
	}

	public void onGetRewardInfo(boolean success, String message, IgawRewardItem[] items)
	{
		if (this.j_2 != null) {
			this.j_2.onGetRewardInfo(success, message, items);
		}
	}
}
