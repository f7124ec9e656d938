package org.jaaksi.pickerview.dataset;

import java.util.List;

/** Stand-in for pickerview (not served): one option of an option picker and its sub-options. */
public interface OptionDataSet {
    CharSequence getCharSequence();

    List<? extends OptionDataSet> getSubs();

    String getValue();
}
