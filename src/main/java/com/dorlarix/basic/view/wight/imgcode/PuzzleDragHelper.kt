package com.dorlarix.basic.view.wight.imgcode

import androidx.recyclerview.widget.ItemTouchHelper

/**
 * 这里对ItemTouch做了轻微的修改
 */
class PuzzleDragHelper(onMoveListener: PuzzleImageCodeDragHelper.OnMoveListener) :
    ItemTouchHelper(PuzzleImageCodeDragHelper(onMoveListener))
