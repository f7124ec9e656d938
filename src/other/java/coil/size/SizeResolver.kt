package coil.size

import androidx.annotation.MainThread

/**
 * The create factory is visible from Java as a static method named create.
 */
interface SizeResolver {

    /**
     * Return the image's size.
     */
    @MainThread
    suspend fun a(): Size?

    companion object {
        /**
         * Returns a [RealSizeResolver] for [size].
         */
        @JvmStatic
        @JvmName("create")
        fun create(size: Size): SizeResolver = RealSizeResolver(size)
    }
}
