/*
 * Stand-in for PlaceHolderView (com.mindorks.placeholderview), which no registry here serves.
 * Written from this app's calls, not from the library's source.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mindorks.placeholderview.annotations.Parent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * A PlaceHolderView of headings, each followed by its rows. A heading is a row object marked
 * @Parent; its rows are hidden until a tap on the heading shows them, and a second tap hides them.
 */
public class ExpandablePlaceHolderView extends PlaceHolderView {
    private final Set<Object> mExpanded = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());

    public ExpandablePlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected List<Object> shownItems() {
        List<Object> shown = new ArrayList<>();
        boolean open = true;
        for (Object item : mItems) {
            if (item.getClass().isAnnotationPresent(Parent.class)) {
                open = mExpanded.contains(item);
                shown.add(item);
            } else if (open) {
                shown.add(item);
            }
        }
        return shown;
    }

    @Override
    protected void bind(final Object item, View row) {
        super.bind(item, row);
        if (item.getClass().isAnnotationPresent(Parent.class)) {
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mExpanded.remove(item)) {
                        mExpanded.add(item);
                    }
                    refresh();
                }
            });
        }
    }
}
