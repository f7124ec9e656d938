/*
 * Declares a two-way mapping between a stored type DB and a value type T.
 */
package com.calnevio.base.database

interface RoomConverter<DB , T> {

    /**
     * Callers may omit or pass null, but an implementation must still return a non-null T.
     */
    fun convert(db: DB? = null) : T

    /**
     * Mirrors convert: a null or omitted bean must still produce a non-null DB.
     */
    fun fromData(bean: T? = null) : DB
}
