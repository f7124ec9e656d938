/*
 * Supplies the detail screen's repository: lazy calls invoke, which returns a new instance each
 * time.
 */
package com.calnevio.user.activity.collection.detail

object RepositoryFactory : () ->CollectionDetailRepository{
    override fun invoke(): CollectionDetailRepository {
        return CollectionDetailRepository()
    }
}
