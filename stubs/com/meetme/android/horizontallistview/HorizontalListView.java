// Replacement for MeetMe's HorizontalListView, a library that is not served here: it hands the work
// of a horizontal, scrolling adapter view on to the framework's own, android.widget.Gallery.
package com.meetme.android.horizontallistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
