/*
 * Marker type extending ARouter's IProvider; it declares no methods of its own.
 */
package com.calnevio.base.utils.download;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DownloadTransmit extends IProvider {

}
