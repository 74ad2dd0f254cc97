// Stand-in for the Youmi ad SDK's setup, which no registry serves: it contacts no server.
package net.youmi.android;

public class AdManager {

	public static void init(String appId, String appSecret, int refreshSeconds,
			boolean testMode, double version) {
	}
}
