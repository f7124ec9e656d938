/*
 * Declares a class implementing the GDT unified banner listener interface.
 */
package com.calnevio.advertising.loader

import com.qq.e.ads.banner2.UnifiedBannerADListener

class GDTBannerViewListener : UnifiedBannerADListener
