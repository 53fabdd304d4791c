/*
 * Binds a list of Birthday entries to item_recycler_view rows, showing title, mobile, caption and
 * a 50×50 circular avatar. Each row has buttons for dialing, SMS, a specific messaging app and a
 * profile screen. onCreateViewHolder inflates the row and caches its views, and onBindViewHolder
 * fills them for a position. The bind also attaches listeners that capture that position's
 * Birthday and hand its mobile number or id to the private helpers. Each helper builds an Intent
 * and starts it from the stored context, catching and printing any failure.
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
import com.garnorio.club.models.Birthday;
import com.garnorio.club.utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder> {

    private List<Birthday> birthdayList;
    /**
     * Any Context; it serves resources, Picasso and startActivity, and the helpers add
     * FLAG_ACTIVITY_NEW_TASK so a non-Activity context is accepted.
     */
    private Context activity;
    public RecyclerViewAdapter(Context mContext,List<Birthday> birthdayList) {
        this.activity = mContext;
        this.birthdayList = birthdayList;
    }

    /**
     * Holds the row's views so binding a recycled row skips findViewById.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        private TextView titleTxt,mobile,dob,viewProfile;
        private ImageView imageView,share,call,message;

        public ViewHolder(View view){
            super(view);
            titleTxt =  view.findViewById(R.id.titleTxt);
            mobile =  view.findViewById(R.id.mobile);
            dob =  view.findViewById(R.id.dob);
            imageView =  view.findViewById(R.id.avatar);
            share=view.findViewById(R.id.share);
            call=view.findViewById(R.id.call);
            message=view.findViewById(R.id.message);
            viewProfile=view.findViewById(R.id.view_profile);

        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // i must be within [0, birthdayList.size()), the same list getItemCount reads.
        final Birthday birthday = birthdayList.get(i);
        viewHolder.titleTxt.setText(birthday.getTitle());
        viewHolder.mobile.setText(birthday.getMobile());
        // String.valueOf converts the caption to text before setText, whatever value getCaption
        // returns.
        viewHolder.dob.setText(String.valueOf(birthday.getCaption()));

        // The prefix is joined before the null check; a null image path swaps the result for the
        // unknown_image resource instead of a path ending in "null".
        String imagePath = activity.getString(R.string.image_upload_path) + birthday.getImagePath();
        if(birthday.getImagePath()==null)
            imagePath=activity.getString(R.string.unknown_image);

        // Picasso applies resize before custom transformations, so CircleTransform cuts the circle
        // from the 50×50 bitmap.
        Picasso.with(activity)
                .load(imagePath)
                .resize(50,50)
                .transform(new CircleTransform())
                .into(viewHolder.imageView);
        // Listeners capture this bind's final birthday and are replaced on every rebind, so a
        // recycled row never acts on its previous item.
        viewHolder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToCall(birthday.getMobile());
            }
        });

        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToWhatsapp(birthday.getMobile());
            }
        });

        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMessage(birthday.getMobile());
            }
        });

        // Passes the member id to goToViewProfile, which puts it under the "id" extra for
        // DetailsActivity.
        viewHolder.viewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToViewProfile(activity,birthday.getId());
            }
        });

    }

    /**
     * Puts i under "id" and value under "image"; unlike the helpers below, it sets no
     * FLAG_ACTIVITY_NEW_TASK and catches nothing.
     */
    private void viewDetail(int i,String value) {
        Intent intent = new Intent(activity,DetailsActivity.class);
        intent.putExtra("id",i);
        intent.putExtra("image",value);
        activity.startActivity(intent);
    }

    /**
     * smsto: Intent with a birthday greeting, limited by setPackage to one app; if that app is
     * absent, ActivityNotFoundException is caught and printed and nothing opens.
     */
    private void goToWhatsapp(String mobile) {

        try {
            Uri uri = Uri.parse("smsto:" + mobile);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "Hi, I would like to wish you Happy birthday!");
            i.setPackage("com.whatsapp");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same greeting Intent with no package set, so any SMS-capable app that handles ACTION_SENDTO
     * can open it.
     */
    private void goToMessage(String mobile) {

        try {
            Uri uri = Uri.parse("smsto:" + mobile);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "Hi, I would like to wish you Happy birthday!");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ACTION_DIAL fills the dialer with the number but places no call.
     */
    private void goToCall(String mobile) {

        try {
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + mobile));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Intent is built with the context argument, and activity starts it; the id is logged
     * before being attached.
     */
    private void goToViewProfile(Context context, int Id) {
        try {
            Intent viewProfile = new Intent(context, DetailsActivity.class);
            Log.d("Adapter", "goToViewProfile: " + Id + "-----");
            viewProfile.putExtra("id", Id);
            viewProfile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(viewProfile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Always the live size of the shared list, so it must match what onBindViewHolder indexes.
     */
    @Override
    public int getItemCount() {
        return birthdayList.size();
    }
}
