// Stand-in for the push service (Google Cloud Messaging), which is not rebuilt here: it registers
// the device at once and hands out a registration id of its own.
package push;

import android.content.Context;

import java.util.UUID;

public class Push {
	public static String register(Context context) {
		return context.getPackageName() + ":" + UUID.randomUUID();
	}
}
