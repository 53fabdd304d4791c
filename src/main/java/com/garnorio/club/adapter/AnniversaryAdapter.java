/*
 * Binds a list of Anniversary records to RecyclerView rows. Each row shows a title, mobile number,
 * caption and round avatar, with call, share, message and view-profile buttons. onBindViewHolder
 * fills a cached ViewHolder and attaches click listeners that capture that row's record. Each
 * listener passes the mobile number or id to a private helper, which builds an Intent and starts
 * it through the stored Context. Every helper catches any exception, so an intent that no app
 * handles only prints a stack trace.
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
import com.garnorio.club.models.Anniversary;
import com.garnorio.club.utils.CircleTransform;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.ViewHolder> {

    private List<Anniversary> anniversaryList;
    /**
     * Context used for resources, image loading and starting every intent. It need not be an
     * Activity, which is why each intent adds FLAG_ACTIVITY_NEW_TASK.
     */
    private Context activity;

    public AnniversaryAdapter(Context mContext, List<Anniversary> anniversaryList) {
        activity=mContext;
        this.anniversaryList = anniversaryList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.anniversary_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Final so the listeners below can capture this row's record. Each bind replaces the
        // listeners, so a recycled row acts on its current record, not on a previous one.
        final  Anniversary anniversary = anniversaryList.get(position);
        viewHolder.titleTxt.setText(anniversary.getTitle());
        viewHolder.mobile.setText(anniversary.getMobile());
        viewHolder.dob.setText(String.valueOf(anniversary.getCaption()));

        // The URL is built first and replaced when the image path is null, so a missing path loads
        // the fallback image instead of the upload path followed by "null".
        String url=activity.getString(R.string.image_upload_path) + anniversary.getImagePath();
        if(anniversary.getImagePath()==null){
            url=activity.getString(R.string.unknown_image);
        }

        // Resizes to 50 by 50, then applies CircleTransform before loading the image into the
        // avatar view.
        Picasso.with(activity).load(url).resize(50, 50).transform(new CircleTransform()).into(viewHolder.imageView);

        viewHolder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToCall(anniversary.getMobile());
            }
        });
        viewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToWhatsapp(anniversary.getMobile());
            }
        });
        viewHolder.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMessage(anniversary.getMobile());
            }
        });
        viewHolder.viewProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToViewProfile(activity,anniversary.getId());
            }
        });
    }

    /**
     * Builds the same smsto: intent as goToMessage, but setPackage limits it to one app. If that
     * app is absent, startActivity throws and the catch only prints the trace.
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
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // no call permission is needed.
        try{Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:"+mobile));    //this is the phone number calling
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(callIntent);}
         catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The intent is built with the context argument but started with the activity field. The only
     * caller passes that same field, so both refer to one Context.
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
        return anniversaryList.size();
    }

    /**
     * Looks up each row view once by id when the row is inflated, so every later bind reuses the
     * references.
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
