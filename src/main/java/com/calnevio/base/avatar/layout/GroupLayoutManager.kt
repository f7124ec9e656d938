/*
 * Composites up to nine source bitmaps into one square bitmap. compose fills a canvasSize square,
 * stretches each source to an itemSize square and places it by the total count and its index: two
 * side by side, three to nine in rows of at most three, with a shorter top row centred. Nothing
 * clamps positions, so the caller's sizes must make the rows fit.
 */
package com.calnevio.base.avatar.layout

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

class GroupLayoutManager : ILayoutManager {
    override fun compose(
        canvasSize: Int,
        itemSize: Int,
        gap: Int,
        background: Int,
        bitmaps: Array<out Bitmap>
    ): Bitmap {
        // createBitmap and createScaledBitmap throw for sizes of zero or less.
        val bitmap = Bitmap.createBitmap(canvasSize, canvasSize, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 0 falls back to white, so a transparent background cannot be asked for.
        canvas.drawColor(if (background == 0) Color.WHITE else background)
        val total = bitmaps.size
        bitmaps.forEachIndexed { index, source ->
            if (source == null) return@forEachIndexed
            // Stretched to the square without keeping the source's aspect ratio.
            val scaled = Bitmap.createScaledBitmap(source, itemSize, itemSize, true)
            val left: Float
            val top: Float
            when (total) {
                // One vertically centred row; e.g. canvas 100, item 40, gap 6 gives lefts 6 and
                // 52, top 30.
                2 -> {
                    left = gap + index * (itemSize + gap).toFloat()
                    top = (canvasSize - itemSize) / 2f
                }

                // First item centred at y = gap, the other two below it at y = itemSize + 2*gap.
                3 -> {
                    if (index == 0) {
                        left = (canvasSize - itemSize) / 2f
                        top = gap.toFloat()
                    } else {
                        left = gap + (index - 1) * (itemSize + gap).toFloat()
                        top = (itemSize + 2 * gap).toFloat()
                    }
                }

                // A 2x2 grid: index % 2 picks the column, index < 2 the row.
                4 -> {
                    left = gap + (index % 2) * (itemSize + gap).toFloat()
                    top = if (index < 2) gap.toFloat() else (itemSize + 2 * gap).toFloat()
                }

                // Two rows centred vertically as a block: the top pair sits half a gap either side
                // of the centre, and three fill the bottom. E.g. canvas 130, item 40, gap 5 puts
                // index 0 at (22.5, 22.5) and index 1 at (67.5, 22.5).
                5 -> {
                    when {
                        index == 0 -> {
                            left = (canvasSize - 2 * itemSize - gap) / 2f
                            top = left
                        }

                        index == 1 -> {
                            left = (canvasSize + gap) / 2f
                            top = (canvasSize - 2 * itemSize - gap) / 2f
                        }

                        else -> {
                            left = gap + (index - 2) * (itemSize + gap).toFloat()
                            top = (canvasSize + gap) / 2f
                        }
                    }
                }

                // Two vertically centred rows of three.
                6 -> {
                    left = gap + (index % 3) * (itemSize + gap).toFloat()
                    top = if (index < 3) (canvasSize - 2 * itemSize - gap) / 2f else (canvasSize + gap) / 2f
                }

                // One centred on top, then rows of three for indices 1 to 3 and 4 to 6.
                7 -> {
                    when {
                        index == 0 -> {
                            left = (canvasSize - itemSize) / 2f
                            top = gap.toFloat()
                        }

                        index < 4 -> {
                            left = gap + (index - 1) * (itemSize + gap).toFloat()
                            top = (itemSize + 2 * gap).toFloat()
                        }

                        else -> {
                            left = gap + (index - 4) * (itemSize + gap).toFloat()
                            top = (gap + 2 * (itemSize + gap)).toFloat()
                        }
                    }
                }

                // A centred top pair, then rows of three for indices 2 to 4 and 5 to 7.
                8 -> {
                    when {
                        index == 0 -> {
                            left = (canvasSize - 2 * itemSize - gap) / 2f
                            top = gap.toFloat()
                        }

                        index == 1 -> {
                            left = (canvasSize + gap) / 2f
                            top = gap.toFloat()
                        }

                        index < 5 -> {
                            left = gap + (index - 2) * (itemSize + gap).toFloat()
                            top = (itemSize + 2 * gap).toFloat()
                        }

                        else -> {
                            left = gap + (index - 5) * (itemSize + gap).toFloat()
                            top = (gap + 2 * (itemSize + gap)).toFloat()
                        }
                    }
                }

                // A plain 3x3 grid.
                9 -> {
                    left = gap + (index % 3) * (itemSize + gap).toFloat()
                    top = when {
                        index < 3 -> gap.toFloat()
                        index < 6 -> (itemSize + 2 * gap).toFloat()
                        else -> (gap + 2 * (itemSize + gap)).toFloat()
                    }
                }

                else -> {
                    // One item, or more than nine, all land at the origin and overlap; zero items
                    // draws only the background.
                    left = 0f
                    top = 0f
                }
            }
            canvas.drawBitmap(scaled, left, top, null)
        }
        return bitmap
    }
}
