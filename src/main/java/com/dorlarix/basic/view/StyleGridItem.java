/*
 * Grid item contract: span width, header flag and group title.
 */
package com.dorlarix.basic.view;

import org.jetbrains.annotations.NotNull;

public interface StyleGridItem {
	int getSpanSize();

	boolean isHeader();

	@NotNull
	public String getTitle();
}
