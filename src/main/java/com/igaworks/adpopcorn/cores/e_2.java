/*
 * Runs a client reward exchange. Parameters and two URL builders configured from them turn into
 * request URLs, which daemon j threads carry: mode 2 for reward info and mode 3 for completion of
 * a reward key. When parameters.h() is false, each request waits for
 * DeviceIDManger.getAndroidADID, given a callback object g, h or i built with the same arguments.
 * Reward-info JSON goes through a(String, Context), which stores values into rewardInfo and passes
 * the items to onGetRewardInfo. Completion JSON goes through a(String, String, Context) to
 * onDidGiveRewardItemResult, and both callbacks go to rewardItemEventListener only when one is
 * set.
 */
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
 * The two event listeners are static, so every instance shares them and the last setter wins.
 * Other per-instance state is not shared.
 */
public class e_2
{
	public static boolean a_3 = false;
	protected static IAdPOPcornEventListener eventListener = null;
	protected static IAdPOPcornExtensionEventListener extensionEventListener = null;
	protected String b = "";
	protected String e = "";
	protected j requestThread;
	protected String g = null;
	protected IgawRewardItemEventListener rewardItemEventListener = null;
	protected Context context;
	protected a_2 parameters;
	/**
	 * These start unconfigured and are set up in the constructor. b(key, value) rebuilds both for
	 * the app key and the hash key, while d(usn) rebuilds only rewardInfoUrlBuilder.
	 */
	protected b rewardInfoUrlBuilder = new b();
	protected a rewardConfirmUrlBuilder = new a();
	/**
	 * Filled by a(String json). Its e() and c() values go into every completion URL, and its a()
	 * and b() values go to onGetRewardInfo.
	 */
	protected c rewardInfo = new c();
	/**
	 * Set to this at the end of the constructor, and handed to each response parser d.
	 */
	protected e_2 core;
	/**
	 * Gates b(): the reward-info request is sent only after a(true).
	 */
	protected boolean rewardCheckEnabled = false;
	/**
	 * Bound to the main looper, so messages posted to it are handled on the main thread whichever
	 * thread posts them.
	 */
	Handler handler = new f(this, Looper.getMainLooper());

	// Accessors used by the helper classes of this package.
	static InputStream access$800(e_2 core, URLConnection connection)
	{
		return core.openFollowingRedirects(connection);
	}

	static void access$1100(e_2 core, String adid)
	{
		core.sendRewardInfoRequest(adid);
	}

	static void access$1200(e_2 core, String rewardKey, String adid)
	{
		core.sendCompleteClientRewardRequest(rewardKey, adid);
	}

	static void access$1300(e_2 core, String unityValue, String rewardKey, String adid)
	{
		core.sendCompleteClientRewardRequestForUnity(unityValue, rewardKey, adid);
	}

	// Follows at most five http(s) redirects by hand; any failure returns the last stream opened.
	private InputStream openFollowingRedirects(URLConnection connection)
	{
		InputStream inputStream = null;
		int redirected;
		int redirectCount = 0;
		do
		{
			redirected = 0;
			try
			{
				// Turning off automatic redirects makes each hop come back here, so the protocol
				// check and the hop counter apply to every one.
				if (connection instanceof HttpURLConnection)
				{
					((HttpURLConnection)connection).setInstanceFollowRedirects(false);
				}
				// If this throws, the catch returns the stream kept from the previous hop, which
				// is null on the first hop.
				inputStream = connection.getInputStream();
				if (connection instanceof HttpURLConnection)
				{
					HttpURLConnection httpConnection = (HttpURLConnection)connection;
					int responseCode = httpConnection.getResponseCode();
					k.a(this.context, "IGAW_QA", "URL status: " + responseCode, 3);
					// Counts 300, 301, 302, 303, 305 and 307 as redirects. 304 and 306 are
					// excluded, and 308 falls outside the range, so its stream is returned as is.
					if (responseCode >= 300 && responseCode <= 307 && responseCode != 306 && responseCode != 304)
					{
						URL baseUrl = httpConnection.getURL();
						String location = httpConnection.getHeaderField("Location");
						URL redirectUrl = null;
						if (location != null) {
							// A relative Location is resolved against the current URL, so a value
							// like ../x replaces path segments and keeps the host.
							redirectUrl = new URL(baseUrl, location);
						}
						httpConnection.disconnect();
						// redirectCount starts at 0 and grows by one per hop. A sixth redirect
						// response finds it at 5 and gets null, so five hops are followed.
						if (redirectUrl == null || (!redirectUrl.getProtocol().equals("http") && !redirectUrl.getProtocol().equals("https")) || redirectCount >= 5)
						{
							k.a(this.context, "IGAW_QA", "illegal URL redirect", 3);
							return null;
						}
						connection = redirectUrl.openConnection();
						redirected = 1;
						redirectCount++;
					}
				}
				// Only a non-redirect response ends the loop with its own stream.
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
	 * Same as sendCompleteClientRewardRequest, except the unity value takes the place of
	 * rewardInfo.d() in the URL.
	 */
	private void sendCompleteClientRewardRequestForUnity(String unityValue, String rewardKey, String adid)
	{
		try
		{
			// The rewardInfo values come from the latest reward-info response parsed by a(String
			// json).
			String requestUrl = this.rewardConfirmUrlBuilder.a(this.rewardInfo.e(), this.rewardInfo.c(), unityValue, rewardKey, adid);
			// requestThread holds only the latest request thread; earlier ones keep running. As a
			// daemon thread it does not keep the JVM alive.
			this.requestThread = new j(this, requestUrl, 3, rewardKey);
			this.requestThread.setDaemon(true);
			this.requestThread.start();
		}
		catch (Exception exception)
		{
			// Failures in the URL builder or in thread start end here, with nothing sent and no
			// listener callback.
			k.a(this.context, "IGAW_ADPOPCORN_CLIENT_REWARD", "sendCompleteClientRewardRequestForUnity Exception - \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	/**
	 * Static, so it notifies whichever eventListener was set last on any instance, and does
	 * nothing when none is set.
	 */
	public static void c()
	{
		if (eventListener != null)
		{
			Log.d("IGAW_QA", "called onClosedOfferWallPage");
			eventListener.OnClosedOfferWallPage();
		}
	}

	/**
	 * Builds the completion URL from rewardInfo and the given reward key and adid, then starts a
	 * mode 3 j thread carrying the reward key.
	 */
	private void sendCompleteClientRewardRequest(String rewardKey, String adid)
	{
		try
		{
			String requestUrl = this.rewardConfirmUrlBuilder.a(this.rewardInfo.e(), this.rewardInfo.c(), this.rewardInfo.d(), rewardKey, adid);
			this.requestThread = new j(this, requestUrl, 3, rewardKey);
			this.requestThread.setDaemon(true);
			this.requestThread.start();
		}
		catch (Exception exception)
		{
			k.a(this.context, "IGAW_ADPOPCORN_CLIENT_REWARD", "sendCompleteClientRewardRequest Exception - \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	/**
	 * A null URL from the builder starts no thread and reports nothing beyond the URL message
	 * already passed to k.a.
	 */
	private void sendRewardInfoRequest(String adid)
	{
		try
		{
			String requestUrl = this.rewardInfoUrlBuilder.b(adid);
			k.a(this.context, "IGAW_ADPOPCORN_CLIENT_REWARD", "CONNECT TO ADPOPCORN REWARD SERVER by URL : " + requestUrl, 3);
			if (requestUrl != null)
			{
				this.requestThread = new j(this, requestUrl, 2);
				this.requestThread.setDaemon(true);
				this.requestThread.start();
				return;
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * rewardInfo is updated from the parser even when the item list is null. A JSONException
	 * propagates to the caller.
	 */
	protected List a(String json) throws JSONException
	{
		d parser = new d(this.context, json, this.core);
		List rewardItems = parser.a();
		this.rewardInfo.a(parser.b());
		this.rewardInfo.a(parser.d());
		this.rewardInfo.a(parser.c());
		this.rewardInfo.c(parser.e());
		this.rewardInfo.b(parser.f());
		this.rewardInfo.d(parser.g());
		return rewardItems;
	}

	/**
	 * parameters must be an a_2, or the cast throws. Its media key is set first because the two URL
	 * builders are configured from its values.
	 */
	public e_2(Context context, com.igaworks.adpopcorn.interfaces.b parameters)
	{
		this.context = context;
		this.parameters = (a_2)parameters;
		this.parameters.b(com.igaworks.adpopcorn.cores.common.a.b(context));
		this.rewardInfoUrlBuilder.a(this.parameters.b(), this.parameters.c(), this.parameters.d(), this.context);
		this.rewardConfirmUrlBuilder.a(this.parameters.b(), this.parameters.d(), this.context);
		Log.d("IGAW_QA", "adpopcorn sdk version : " + APUpdateLog.SDK_VERSION);
		Log.d("IGAW_QA", "adpopcorn sdk media key : " + this.parameters.b());
		this.core = this;
	}

	/**
	 * getSharedPreferences mode 0 is the private mode. A stored usn such as "u1" is applied
	 * through d("u1"), which also rebuilds the reward-info URL builder, and the sentinel default
	 * means nothing was saved.
	 */
	public void a(Context context)
	{
		String usn = context.getSharedPreferences("adpopcorn_parameter", 0).getString("adpopcorn_sdk_usn", "__UNDEFINED__USN__");
		if (!usn.equals("__UNDEFINED__USN__"))
		{
			Log.d("IGAW_QA", "restoreUsn : " + usn);
			d(usn);
		}
	}

	public void a(IAdPOPcornEventListener listener)
	{
		eventListener = listener;
	}

	public void a(IAdPOPcornExtensionEventListener listener)
	{
		extensionEventListener = listener;
	}

	/**
	 * Per instance, unlike the static listeners. a() may fill it from CommonFrameworkImpl.
	 */
	public void a(IgawRewardItemEventListener listener)
	{
		this.rewardItemEventListener = listener;
	}

	protected void a(Exception exception, int code)
	{
		// The stack trace comes from a new Throwable, so it shows this call site, not the trace of
		// the exception.
		StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		k.a(this.context, "IGAW_ADPOPCORN", stackTrace, exception.toString(), 0);
	}

	/**
	 * A null item list is only passed to k.a, and an empty list gives no callback. Parse errors
	 * are caught here, so no callback fires for them either.
	 */
	public void a(String json, Context context)
	{
		try
		{
			List rewardItems = a(json);
			if (rewardItems == null) {
				k.a(context, "IGAW_ADPOPCORN_CLIENT_REWARD", "rewardItem null", 0);
			}
			if (rewardItems != null && rewardItems.size() > 0)
			{
				// The zero-length array lets toArray allocate one of the right size. The cast
				// relies on the raw list holding IgawRewardItem objects.
				IgawRewardItem[] items = (IgawRewardItem[])rewardItems.toArray(new IgawRewardItem[0]);
				onGetRewardInfo(this.rewardInfo.a(), this.rewardInfo.b(), items);
			}
		}
		catch (Exception exception)
		{
			k.a(context, "IGAW_ADPOPCORN_CLIENT_REWARD", "아이템 지급 요청 실패 = \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	/**
	 * Unity variant of b(rewardKey). unityValue takes the place of rewardInfo.d() in the
	 * completion URL.
	 */
	public void a(String unityValue, String rewardKey)
	{
		k.a(this.context, "IGAW_ADPOPCORN_CLIENT_REWARD", "Did Give Reward Item For Unity", 3);
		try
		{
			// When parameters.h() is false, the request waits for the asynchronous ADID lookup instead
			// of using parameters.f().
			if (this.parameters.h()) {
				sendCompleteClientRewardRequestForUnity(unityValue, rewardKey, this.parameters.f());
			} else {
				DeviceIDManger.getInstance(this.context).getAndroidADID(this.context, new h(this, unityValue, rewardKey));
			}
		}
		catch (Exception exception)
		{
			k.a(this.context, "IGAW_ADPOPCORN_CLIENT_REWARD", "didGiveRewardItemForUnity Exception - \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	public void a(String json, String rewardKey, Context context)
	{
		com.igaworks.adpopcorn.cores.c.c result;
		try
		{
			k.a(context, "IGAW_ADPOPCORN_CLIENT_REWARD", "아이템 지급 처리 확정 요청", 3);
			// Any exception from parsing or reading the result skips the listener callback and
			// goes to the catch.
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
		this.rewardCheckEnabled = enabled;
	}

	public boolean a()
	{
		// When no listener is set, it adopts the framework's client reward listener. Once one is
		// set, later framework changes are not picked up.
		if (this.rewardItemEventListener == null && CommonFrameworkImpl.getClientRewardListener() != null) {
			a(CommonFrameworkImpl.getClientRewardListener());
		}
		return this.rewardItemEventListener != null;
	}

	/**
	 * Asks the reward server for reward info with the ADID. When parameters.h() is true it uses
	 * parameters.f() at once; otherwise it waits for the ADID lookup with callback i.
	 */
	public void b()
	{
		try
		{
			// Does nothing unless the check was enabled and a reward listener is available.
			if (this.rewardCheckEnabled && a())
			{
				if (this.parameters.h()) {
					sendRewardInfoRequest(this.parameters.f());
				} else {
					DeviceIDManger.getInstance(this.context).getAndroidADID(this.context, new i(this));
				}
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	/**
	 * Restores a saved market the same way a(Context) restores the usn. Here e(market) only stores
	 * it, and no builder is rebuilt.
	 */
	public void b(Context context)
	{
		String market = context.getSharedPreferences("adpopcorn_parameter", 0).getString("adpopcorn_sdk_market", "__UNDEFINED__MARKET__");
		if (!market.equals("__UNDEFINED__MARKET__")) {
			e(market);
		}
	}

	/**
	 * Reports a given reward key. The completion request uses parameters.f() directly, or the
	 * looked-up ADID through callback g.
	 */
	public void b(String rewardKey)
	{
		k.a(this.context, "IGAW_ADPOPCORN_CLIENT_REWARD", "Did Give Reward Item", 3);
		try
		{
			if (this.parameters.h()) {
				sendCompleteClientRewardRequest(rewardKey, this.parameters.f());
			} else {
				DeviceIDManger.getInstance(this.context).getAndroidADID(this.context, new g(this, rewardKey));
			}
		}
		catch (Exception exception)
		{
			k.a(this.context, "IGAW_ADPOPCORN_CLIENT_REWARD", "didGiveRewardItem Exception - \n " + exception.getMessage(), 0);
			exception.printStackTrace();
		}
	}

	/**
	 * Only the app key and hash key rebuild the two URL builders. Other keys are stored only.
	 */
	public void b(String key, String value)
	{
		// The value is stored before the rebuild so the builders read the new app key or hash key.
		this.parameters.a(key, value);
		if (key.equals("igaworks_app_key"))
		{
			this.rewardInfoUrlBuilder.a(this.parameters.b(), this.parameters.c(), this.parameters.d(), this.context);
			this.rewardConfirmUrlBuilder.a(this.parameters.b(), this.parameters.d(), this.context);
		}
		else if (key.equals("igaworks_hash_key"))
		{
			this.rewardInfoUrlBuilder.a(this.parameters.b(), this.parameters.c(), this.parameters.d(), this.context);
			this.rewardConfirmUrlBuilder.a(this.parameters.b(), this.parameters.d(), this.context);
		}
	}

	/**
	 * Passes the raw response and a stack trace to k.a at level 2. result.a() runs before the
	 * result is returned, and a JSONException reaches the caller.
	 */
	protected com.igaworks.adpopcorn.cores.c.c c(String json)
			throws JSONException
	{
		String message = "HTTP JSON Response = " + json;
		StackTraceElement[] stackTrace = new Throwable().getStackTrace();
		k.a(this.context, "IGAW_ADPOPCORN_CLIENT_REWARD", stackTrace, message, 2);
		com.igaworks.adpopcorn.cores.c.c result = new com.igaworks.adpopcorn.cores.c.c(this.context, json);
		result.a();
		return result;
	}

	/**
	 * Returns the live parameter object, so changes made through it affect this instance's later
	 * URL rebuilds.
	 */
	public a_2 d()
	{
		return this.parameters;
	}

	/**
	 * Rebuilds the reward-info URL builder only. Unlike b(key, value), the confirm URL builder is
	 * left unchanged.
	 */
	public void d(String usn)
	{
		Log.d("IGAW_QA", "adpopcorn sdk setUsn :" + usn);
		this.parameters.d(usn);
		this.rewardInfoUrlBuilder.a(this.parameters.b(), this.parameters.c(), this.parameters.d(), this.context);
	}

	/**
	 * Stores the market without rebuilding either URL builder.
	 */
	public void e(String market)
	{
		this.parameters.a(market);
	}

	/**
	 * Drops the result when no reward listener is set; call a() first to adopt one from the
	 * framework.
	 */
	public void onDidGiveRewardItemResult(boolean success, String message, int resultCode, String rewardKey)
	{
		if (this.rewardItemEventListener != null) {
			this.rewardItemEventListener.onDidGiveRewardItemResult(success, message, resultCode, rewardKey);
		}
	}

	public void onGetRewardInfo(boolean success, String message, IgawRewardItem[] items)
	{
		if (this.rewardItemEventListener != null) {
			this.rewardItemEventListener.onGetRewardInfo(success, message, items);
		}
	}
}
