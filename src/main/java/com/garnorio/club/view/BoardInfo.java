/*
 * Binds one BaseBean to a list row: on resolve it fills the title, caption and time and loads a
 * circle-cropped avatar with Picasso. A tap on the detail view opens DetailsActivity. The image
 * load and the details intent both use getImagePath, so the detail screen receives the same URL
 * the row shows.
 */
package com.garnorio.club.view;

import android.content.Context;
import android.content.Intent;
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

@Layout(R.layout.board_info_item)
public class BoardInfo {
    private static final String TAG = "ItemView";

    private BaseBean mInfo;
    private Context mContext;

    @View(R.id.titleTxt)
    private TextView titleTxt;

    @View(R.id.captionTxt)
    private TextView captionTxt;

    @View(R.id.timeTxt)
    private TextView timeTxt;

    @View(R.id.avatar)
    private ImageView imageView;

    public BoardInfo(Context context, BaseBean info) {
        mContext = context;
        mInfo = info;

    }
    @Click(R.id.viewDetail)

    void viewDetail() {
        Intent i = new Intent(mContext, DetailsActivity.class);
        // The detail screen is keyed by the bean's member id here, not by its own id.
        i.putExtra("id", mInfo.getMemberId());
        i.putExtra("image", getImagePath());
        // NEW_TASK lets startActivity work when mContext is not an Activity, such as an
        // application context.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(i);
    }

    @Resolve
    private void onResolved() {
        titleTxt.setText(mInfo.getTitle());
        captionTxt.setText(mInfo.getCaption());
        timeTxt.setText(mInfo.getCaptime());

        Picasso.with(mContext)
                .load(getImagePath())
                .transform(new CircleTransform())
                .into(imageView);

    }

    private String getImagePath() {
        String imagePath = mContext.getString(R.string.image_upload_path) + mInfo.getImagePath();
        // A null path, the literal text "null" or an empty string all fall back to the
        // unknown-image resource; otherwise the upload-path prefix is joined to the stored path,
        // e.g. prefix + "a.jpg".
        if (mInfo.getImagePath() == null  || "null".equals(mInfo.getImagePath()) || "".equals(mInfo.getImagePath())) {
            imagePath = mContext.getString(R.string.unknown_image);
        }
        return imagePath;
    }
}
