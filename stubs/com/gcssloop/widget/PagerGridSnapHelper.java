// Stand-in for PagerGridSnapHelper (com.gcssloop.widget, not served): settles a paged list on whole pages.
package com.gcssloop.widget;

import androidx.recyclerview.widget.PagerSnapHelper;

/**
 * Adds nothing to PagerSnapHelper, which centres single items, where the real helper settles on
 * page boundaries.
 */
public class PagerGridSnapHelper extends PagerSnapHelper {
}
