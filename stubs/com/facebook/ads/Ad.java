// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): just the members the app calls.
package com.facebook.ads;

/**
 * An ad of the stand-in SDK; the app only compares ads by identity.
 */
public interface Ad {
}
