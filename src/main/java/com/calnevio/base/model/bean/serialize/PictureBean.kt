package com.calnevio.base.model.bean.serialize

/**
 * A picture with its size and on-screen bounds; one bean with com.calnevio.base.bean.serialize's.
 */
typealias PictureBean = com.calnevio.base.bean.serialize.PictureBean
