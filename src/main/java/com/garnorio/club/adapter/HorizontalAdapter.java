/*
 * Binds a list of HorizontalModel entries to horizontal_layout rows, showing the full name and a
 * circular photo and wiring three buttons to the dialer, the SMS composer and a messaging app. The
 * RecyclerView calls onCreateViewHolder to inflate a row and cache its views, then
 * onBindViewHolder to fill the row for a position. getItemCount tells it how many positions exist.
 * Each bind attaches click listeners that capture that position's model, and the go* helpers turn
 * the model's mobile number into an Intent started from the stored context.
 */
package com.garnorio.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.club.R;
import com.garnorio.club.activity.DetailsActivity;
import com.garnorio.club.utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.MyViewHolder> {

    /**
     * Used for string resources, for Picasso and for starting activities; since every Intent
     * carries FLAG_ACTIVITY_NEW_TASK, a non-Activity context also works here.
     */
    private Context mContext;
    private List<HorizontalModel> birthdayList;

    /**
     * Finds the row's views once per inflated row, so binding a recycled row does no view lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView imageView;
        private ImageView share,call,message;

        public MyViewHolder(View view) {
            super(view);
            title =  view.findViewById(R.id.full_name);
            imageView =  view.findViewById(R.id.imageView);

            share =  view.findViewById(R.id.share);
            call =  view.findViewById(R.id.call);
            message =  view.findViewById(R.id.message);
        }
    }


    /**
     * The list is kept by reference, not copied, and getItemCount reads its current size.
     */
    public HorizontalAdapter(Context mContext, List<HorizontalModel> birthdayList) {
        this.mContext = mContext;
        this.birthdayList = birthdayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.horizontal_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // position comes from the RecyclerView and must lie in [0, size) of the same list
        // getItemCount reported.
        final HorizontalModel birthday = birthdayList.get(position);
        // String concatenation prints a null name part as "null", e.g. first "Ann" and last null
        // show "Ann null".
        holder.title.setText(birthday.getFirsName() + " " + birthday.getLastName());

        // The prefix is joined before the null check, which would give the prefix followed by
        // "null"; in that case the unknown_image resource replaces the whole path.
        String imagePath = mContext.getString(R.string.image_upload_path) + birthday.getImagePath();

        if (birthday.getImagePath() == null) {
            imagePath = mContext.getString(R.string.unknown_image);
        }

        // Each listener captures the final birthday of this bind; rebinding a recycled holder
        // replaces the listeners, so a tap always acts on the row's current item.
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToCall(birthday.getMobile());
            }
        });

        holder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToWhatsapp(birthday.getMobile());
            }
        });

        holder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMessage(birthday.getMobile());
            }
        });

        // CircleTransform crops the loaded bitmap to a circle; Picasso cancels an earlier pending
        // load into the same recycled ImageView.
        Picasso.with(mContext).load(imagePath).transform(new CircleTransform()).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return birthdayList.size();
    }


    /**
     * Builds an smsto: URI with a prefilled body and limits the Intent to the package named in
     * setPackage. If that package is not installed, startActivity throws
     * ActivityNotFoundException, the catch prints it, and the tap does nothing.
     */
    private void goToWhatsapp(String mobile) {

        try {
            Uri uri = Uri.parse("smsto:" + mobile);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "Hi, I would like to contact you!");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setPackage("com.whatsapp");
            mContext.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same Intent as goToWhatsapp but with no package set, so any app handling ACTION_SENDTO with
     * smsto: may answer.
     */
    private void goToMessage(String mobile) {

        try {
            Uri uri = Uri.parse("smsto:" + mobile);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "Hi, I would like to contact you!");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call, so no call
     * permission is needed.
     */
    private void goToCall(String mobile) {

        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + mobile));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens DetailsActivity with the id under the "id" extra; the Intent is built from the context
     * argument but started from mContext.
     */
    private void goToViewProfile(Context context, int Id) {
        try {
            Intent viewProfile = new Intent(context, DetailsActivity.class);
            Log.d("Adapter", "goToViewProfile: " + Id + "-----");
            viewProfile.putExtra("id", Id);
            viewProfile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(viewProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
