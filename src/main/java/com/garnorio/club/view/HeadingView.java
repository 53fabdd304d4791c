/*
 * PlaceHolderView parent row that stores the heading text at construction and shows it once the
 * library binds the layout; the context argument is unused.
 */
package com.garnorio.club.view;

import android.content.Context;
import android.widget.TextView;

import com.garnorio.club.R;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Parent;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

/**
 * An event's heading in the expandable events list; a tap shows or hides the event's row.
 */
@Parent
@Layout(R.layout.heading_view)
public class HeadingView {
    private String mHeading;

    @View(R.id.headingTxt)
    private TextView headingTxt;

    public HeadingView(Context context, String heading) {
        mHeading = heading;
    }

    /**
     * Runs after the library injects headingTxt, which is still null in the constructor.
     */
    @Resolve
    private void onResolved() {
        headingTxt.setText(mHeading);
    }
}
