/*
 * ArrayAdapter of Month choices whose rows use the platform's single-choice list item layout.
 */
package com.garnorio.club.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garnorio.club.models.Month;

import java.util.ArrayList;

/**
 * The rows of the month and blood group pickers: a row per Month, showing its name.
 */
public class MovieAdapter extends ArrayAdapter<Month> {

    public MovieAdapter(Context context, ArrayList<Month> months) {
        super(context, android.R.layout.simple_list_item_single_choice, months);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The parent builds or reuses the checkable row, whose root is a TextView; its text is
        // then replaced with the month name instead of toString.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(getItem(position).getName());
        return view;
    }
}
