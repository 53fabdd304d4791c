/*
 * Binds a list of BloodGroup records to RecyclerView rows. Each row shows a title, mobile number,
 * caption, blood donor text and round avatar, with call, share, message and view-profile buttons.
 * onBindViewHolder fills a cached ViewHolder and sets click listeners that capture the row's
 * record. The listeners pass the mobile number or id to private helpers, which start intents
 * through the stored Context. Each helper swallows any exception after printing it, so a failed
 * launch leaves the list as it was.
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
import com.garnorio.club.models.BloodGroup;
import com.garnorio.club.utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BloodGroupAdapter extends RecyclerView.Adapter<BloodGroupAdapter.ViewHolder> {

    private List<BloodGroup> bloodGroupList;
    /**
     * Used for string resources, Picasso and every startActivity call. It may be a non-Activity
     * Context, which is why each intent sets FLAG_ACTIVITY_NEW_TASK.
     */
    private Context activity;

    public BloodGroupAdapter(Context mContext, List<BloodGroup> bloodGroupList) {
        activity=mContext;
        this.bloodGroupList = bloodGroupList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself, while parent still supplies
        // the layout parameters.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.blood_group_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Captured by the listeners below. Each bind replaces them, so a recycled row acts on its
        // current record and not on an earlier one.
        final  BloodGroup bloodGroup = bloodGroupList.get(position);
        viewHolder.titleTxt.setText(bloodGroup.getTitle());
        viewHolder.mobile.setText(bloodGroup.getMobile());
        viewHolder.dob.setText(String.valueOf(bloodGroup.getCaption()));
        // The prefix and path are joined before the null check, and the result is then swapped for
        // the fallback image when the path is null. This avoids loading a URL that ends in "null".
        String url=activity.getString(R.string.image_upload_path) + bloodGroup.getImagePath();
        if(bloodGroup.getImagePath()==null){
            url=activity.getString(R.string.unknown_image);
        }
        // The image is scaled to 50 by 50 and then passed through CircleTransform before it fills
        // the avatar.
        Picasso.with(activity).load(url).resize(50, 50).transform(new CircleTransform()).into(viewHolder.imageView);

        viewHolder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCall(bloodGroup.getMobile());
            }
        });
        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWhatsapp(bloodGroup.getMobile());
            }
        });
        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMessage(bloodGroup.getMobile());
            }
        });
        viewHolder.viewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewProfile(activity,bloodGroup.getId());
            }
        });
        // Set last, after the listeners, from the record's blood donor value.
        viewHolder.blood_donor.setText(bloodGroup.getBloodDonor());
    }

    /**
     * Same smsto: intent and message body as goToMessage, but setPackage restricts delivery to a
     * single app. When that app is missing, the thrown exception is caught and only printed.
     */
    private void goToWhatsapp(String mobile) {
        try{
            Uri uri = Uri.parse("smsto:"+mobile);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "Hi, I would like to contact you!");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            i.setPackage("com.whatsapp");
            activity.startActivity(i);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private void goToMessage(String mobile) {
        try{
            Uri uri = Uri.parse("smsto:"+mobile);
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "Hi, I would like to contact you!");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(i);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void goToCall(String mobile) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user places the call,
        // so no call permission is required.
        try{Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:"+mobile));    //this is the phone number calling
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(callIntent);}
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes the record id as the int extra "id" to DetailsActivity. The context parameter builds
     * the intent and the activity field starts it; the single caller passes the same field as
     * both.
     */
    private void goToViewProfile(Context context,int id) {
        try{
            Intent viewProfile = new Intent(context, DetailsActivity.class);
            Log.d("Adapter", "goToViewProfile: "+id+"-----");
            viewProfile.putExtra("id",id);
            viewProfile.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(viewProfile);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return bloodGroupList.size();
    }

    /**
     * Holds the views of one inflated row, each looked up once by id so that later binds skip the
     * lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView titleTxt,mobile,dob;
        private ImageView   share,call,message;
        private TextView viewProfile;
        private ImageView imageView;
        private TextView blood_donor;

        public ViewHolder(View view) {
            super(view);
            titleTxt = view.findViewById(R.id.titleTxt);
            mobile = view.findViewById(R.id.mobile);
            dob = view.findViewById(R.id.dob);
            imageView= view.findViewById(R.id.avatar);
            share= view.findViewById(R.id.share);
            call= view.findViewById(R.id.call);
            message= view.findViewById(R.id.message);
            viewProfile= view.findViewById(R.id.view_profile);
            blood_donor= view.findViewById(R.id.donor);
        }
    }
}
