/*
 * Fills a feed row from one BaseBean: title, caption and time text, plus an image that Picasso
 * loads from the resolved path without cropping. Unlike the detail rows, it handles no clicks.
 */
package com.garnorio.club.view;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.club.R;
import com.garnorio.club.models.BaseBean;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.squareup.picasso.Picasso;

@Layout(R.layout.feed_item)
public class EventView {
    private static final String TAG = "ItemView";
    private Context mContext;

    private BaseBean mInfo;

    @View(R.id.titleTxt)
    private TextView titleTxt;

    @View(R.id.captionTxt)
    private TextView captionTxt;

    @View(R.id.timeTxt)
    private TextView timeTxt;

    @View(R.id.avatar)
    private ImageView imageView;

    public EventView(Context context, BaseBean info) {
        mContext = context;
        mInfo = info;

    }
    @Resolve
    private void onResolved() {

        titleTxt.setText(mInfo.getTitle());
        captionTxt.setText(mInfo.getCaption());
        timeTxt.setText(mInfo.getCaptime());
        // getImagePath runs twice per bind, once for the log and once for the load. Both calls
        // return the same string because they read the same fields.
        Log.d(TAG, "onResolved: " +getImagePath() );
        Picasso.with(mContext).load(getImagePath()).into(imageView);

    }
    private String getImagePath() {
        String imagePath = mContext.getString(R.string.image_upload_path) + mInfo.getImagePath();
        // Null, the text "null" and an empty path all map to the unknown-image resource; any other
        // value is appended to the upload-path prefix.
        if(mInfo.getImagePath() == null || "null".equals(mInfo.getImagePath()) || "".equals(mInfo.getImagePath())) {
            imagePath = mContext.getString(R.string.unknown_image);
        }
        return imagePath;
    }

}
