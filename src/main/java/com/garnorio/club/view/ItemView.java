/*
 * Renders a member row with name, caption, time and a circular avatar, and handles four taps:
 * details, the phone dialer, a message through one chat app's package, and a plain SMS compose
 * screen. Each contact action builds a URI from the bean's mobile number. Any failure, such as no
 * app handling the intent, is caught and its stack trace printed, so the tap does not crash the
 * app.
 */
package com.garnorio.club.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.club.R;
import com.garnorio.club.activity.DetailsActivity;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.utils.CircleTransform;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.squareup.picasso.Picasso;

@Layout(R.layout.load_more_item_view)
public class ItemView {
    private static final String TAG = "ItemView";

    private BaseBean mInfo;
    private Context mContext;

    @View(R.id.titleTxt)
    private TextView  titleTxt;

    @View(R.id.captionTxt)
    private TextView  caption;

    @View(R.id.timeTxt)
    private TextView  timeTxt;

    @View(R.id.avatar)
    private ImageView imageView;


    public ItemView(Context context, BaseBean info) {
        mContext = context;
        mInfo = info;

    }
    @Click(R.id.viewDetail)
    void viewDetail() {
        Intent i = new Intent(mContext, DetailsActivity.class);
        // Unlike BoardInfo, this passes the bean's own id rather than its member id.
        i.putExtra("id", mInfo.getId());
        i.putExtra("image", getImagePath());
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }
    @Resolve
    private void onResolved() {
        titleTxt.setText(mInfo.getTitle());
        timeTxt.setText(mInfo.getCaptime());
        caption.setText(mInfo.getCaption());
        Picasso.with(mContext)
                .load(getImagePath())
                .transform(new CircleTransform())
                .into(imageView);
    }
    @Click(R.id.callBT)
    private void goToCall() {
        try {
            Log.d(TAG, "goToCall: " + mInfo.getMobileNumber());
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed; a null number yields "tel:null".
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + mInfo.getMobileNumber()));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(callIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Click(R.id.whatsappBT)
    private void goToWhatsapp() {

        try {
            Uri uri = Uri.parse("smsto:"+ mInfo.getMobileNumber());
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "Hi, I would like to contact you!");
            // setPackage limits resolution to that one app. If it is not installed, startActivity
            // throws ActivityNotFoundException, which the catch logs.
            i.setPackage("com.whatsapp");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        } catch (Exception e){
            e.printStackTrace();
        }


    }
    @Click(R.id.smsBT)
    private void goToMessage() {
        try {

            // Uses the same smsto URI and body as the chat action, but any installed messaging app
            // can handle it.
            Uri uri = Uri.parse("smsto:" + mInfo.getMobileNumber());
            Intent i = new Intent(Intent.ACTION_SENDTO, uri);
            i.putExtra("sms_body", "Hi, I would like to contact you!");
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private String getImagePath() {
        String imagePath = mContext.getString(R.string.image_upload_path) + mInfo.getImagePath();
        // Only a null path falls back to the unknown image; an empty path yields the bare upload
        // prefix.
        if (mInfo.getImagePath() == null) {
            imagePath = mContext.getString(R.string.unknown_image);
        }
        return imagePath;
    }

}
