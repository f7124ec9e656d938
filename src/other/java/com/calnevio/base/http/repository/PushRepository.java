/*
 * Subclass of BaseRepository that declares no members of its own.
 */
package com.calnevio.base.http.repository;

import com.calnevio.base.model.BaseRepository;

public final class PushRepository extends BaseRepository {
}
