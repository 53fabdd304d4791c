/*
 * Stand-in for PlaceHolderView (com.mindorks.placeholderview), which no registry here serves.
 * Written from this app's calls, not from the library's source.
 */
package com.mindorks.placeholderview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * A vertical list whose rows are plain objects. A row object names its layout with @Layout; its
 * @View fields get the views of those ids, its @Click methods run when those views are tapped,
 * and its @Resolve method runs once they are bound. Each row keeps its own view.
 */
public class PlaceHolderView extends RecyclerView {
    protected final List<Object> mItems = new ArrayList<>();
    private final List<Object> mShown = new ArrayList<>();
    private final Map<Object, View> mRows = new IdentityHashMap<>();

    public PlaceHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new RowAdapter());
    }

    public PlaceHolderView addView(Object item) {
        mItems.add(item);
        refresh();
        return this;
    }

    /**
     * Removes every row. RecyclerView calls this too, from setLayoutManager, which this view calls
     * once, before it has rows or an adapter.
     */
    @Override
    public void removeAllViews() {
        mItems.clear();
        refresh();
    }

    public int getViewCount() {
        return mItems.size();
    }

    /**
     * The rows that show, in order.
     */
    protected List<Object> shownItems() {
        return mItems;
    }

    protected void refresh() {
        mShown.clear();
        mShown.addAll(shownItems());
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    protected void bind(final Object item, View row) {
        for (Class<?> c = item.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                com.mindorks.placeholderview.annotations.View view =
                        field.getAnnotation(com.mindorks.placeholderview.annotations.View.class);
                if (view != null) {
                    try {
                        field.setAccessible(true);
                        field.set(item, row.findViewById(view.value()));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            for (final Method method : c.getDeclaredMethods()) {
                Click click = method.getAnnotation(Click.class);
                if (click != null) {
                    row.findViewById(click.value()).setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            call(item, method);
                        }
                    });
                }
            }
        }
        invoke(item, Resolve.class);
    }

    /**
     * Calls the item's methods that carry the annotation.
     */
    protected static void invoke(Object item, Class<? extends Annotation> annotation) {
        for (Class<?> c = item.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(annotation)) {
                    call(item, method);
                }
            }
        }
    }

    private static void call(Object item, Method method) {
        try {
            method.setAccessible(true);
            method.invoke(item);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private View rowFor(Object item, ViewGroup parent) {
        View row = mRows.get(item);
        if (row == null) {
            row = LayoutInflater.from(getContext())
                    .inflate(item.getClass().getAnnotation(Layout.class).value(), parent, false);
            mRows.put(item, row);
            // Binding, including the @Resolve call, happens here only the first time an item is
            // shown, because its view is then kept in mRows; the library binds a row, and calls
            // its @Resolve method, each time the row is bound to a view holder.
            bind(item, row);
        }
        return row;
    }

    private class RowAdapter extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            return new ViewHolder(frame) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            View row = rowFor(mShown.get(position), frame);
            if (row.getParent() != frame) {
                frame.removeAllViews();
                if (row.getParent() != null) {
                    ((ViewGroup) row.getParent()).removeView(row);
                }
                frame.addView(row);
            }
        }

        @Override
        public int getItemCount() {
            return mShown.size();
        }
    }
}
