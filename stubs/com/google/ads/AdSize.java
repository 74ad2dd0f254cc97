// Stand-in for the AdMob banner sizes, which no registry serves: only the size the app asks for.
package com.google.ads;

public enum AdSize {
	BANNER
}
