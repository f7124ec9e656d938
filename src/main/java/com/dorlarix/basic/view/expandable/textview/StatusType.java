package com.dorlarix.basic.view.expandable.textview;

/** Whether an {@link ExpandableTextView} shows all its text or only the first lines. */
public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
