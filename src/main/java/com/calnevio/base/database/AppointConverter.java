/*
 * Room converter for AtCollection fields; RoomTypeConverter does the work, given the class.
 */
package com.calnevio.base.database;

import com.dorlarix.basic.bean.serialize.AtCollection;

public final class AppointConverter extends RoomTypeConverter<AtCollection> {
    public AppointConverter() {
        super(AtCollection.class);
    }
}
