/*
 * Receives row clicks and selection changes, with the current selected count.
 */
package com.dorlarix.basic.filepicker.ui;

import android.view.View;

interface OnItemClickListener {

  void onItemClick(View view, int position);

  void onSelectionChanged(boolean isSelected, int position, int selectedSize);
}
