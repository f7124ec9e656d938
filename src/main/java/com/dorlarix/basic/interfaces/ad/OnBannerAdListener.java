/*
 * Banner ad listener that adds nothing to OnAdListener, so banner events arrive only through
 * onAdEvent.
 */
package com.dorlarix.basic.interfaces.ad;

public interface OnBannerAdListener extends OnAdListener {
}
