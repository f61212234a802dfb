// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): just the members the app calls.
package com.facebook.ads;

/**
 * The error an ad listener is given; the stand-in never fails, so nothing creates one.
 */
public class AdError {
}
