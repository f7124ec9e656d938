/*
 * Pairs a label name, lab, with a mutable isSelected flag.
 */
package com.calnevio.conversation.ui.label

data class LabelsSelect(var isSelected: Boolean, var lab: String)
