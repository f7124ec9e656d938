/*
 * An ItemTouchHelper whose callback forwards drag moves to the given listener.
 */
package com.calnevio.base.view.wight.imgcode

import androidx.recyclerview.widget.ItemTouchHelper

class PuzzleDragHelper(onMoveListener: PuzzleImageCodeDragHelper.OnMoveListener) :
    ItemTouchHelper(PuzzleImageCodeDragHelper(onMoveListener))
