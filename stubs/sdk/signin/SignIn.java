// Stand-in for the account sign-in service (Google+), which is not rebuilt here: it signs in at
// once with the device's one account.
package signin;

import android.content.Context;

public class SignIn {
	public static String getAccountName(Context context) {
		return "player@example.com";
	}
}
