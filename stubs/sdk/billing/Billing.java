// Stand-in for the app store's in-app billing, which is not rebuilt here: no payment is taken, so
// every purchase answers unpaid.
package billing;

import android.content.Context;

public class Billing {
	/** What the store answers; it stays unpaid. */
	public static boolean paid = false;

	public static boolean purchase(Context context, String product) {
		return paid;
	}
}
