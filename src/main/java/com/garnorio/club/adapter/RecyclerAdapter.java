/*
 * Adapter for the dashboard tiles: each row inflates dashboard_item, shows a RecyclerModel's name
 * and drawable, and on tap starts the activity at the same index of SCREENS. Tiles and screens are
 * matched only by position, so tileList must be in SCREENS order and no longer than it. The list
 * is held by reference, so changes to it show after a notify call.
 */
package com.garnorio.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.club.R;
import com.garnorio.club.activity.AnniversaryActivity;
import com.garnorio.club.activity.BirhthdayActivity;
import com.garnorio.club.activity.BloodGroupActivity;
import com.garnorio.club.activity.BoardActivity;
import com.garnorio.club.activity.EventActivity;
import com.garnorio.club.activity.FlagSalutationActivity;
import com.garnorio.club.activity.GalleryActivity;
import com.garnorio.club.activity.MemberActivity;

import java.util.List;

/**
 * The dashboard's tiles. The tile at a position opens the screen at the same position of SCREENS,
 * in the order MainActivity adds them.
 */
public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    /**
     * Index i opens for tile i; for example a tap on position 4 starts GalleryActivity. A ninth
     * tile would throw ArrayIndexOutOfBoundsException on tap.
     */
    private static final Class[] SCREENS = {MemberActivity.class, BirhthdayActivity.class,
            AnniversaryActivity.class, EventActivity.class, GalleryActivity.class, BoardActivity.class,
            FlagSalutationActivity.class, BloodGroupActivity.class};

    private Context mContext;
    private List<RecyclerModel> tileList;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public RecyclerAdapter(Context mContext, List<RecyclerModel> tileList) {
        this.mContext = mContext;
        this.tileList = tileList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        RecyclerModel tile = tileList.get(position);
        holder.title.setText(tile.getName());
        holder.thumbnail.setImageResource(tile.getThumbnail());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SCREENS[position]);
                // mContext need not be an Activity, and starting an activity from another kind of
                // context requires this flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tileList.size();
    }
}
