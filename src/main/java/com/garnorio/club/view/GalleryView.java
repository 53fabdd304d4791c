/*
 * Binds a gallery album's title and caption to a tile; a tap on the tile opens GalleryViewActivity
 * with the bean's id as the "id" extra.
 */
package com.garnorio.club.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.club.R;
import com.garnorio.club.activity.GalleryViewActivity;
import com.garnorio.club.models.BaseBean;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.gallery_view)
public class GalleryView {
    private static final String TAG = "ItemView";
    private Context mContext;

    private BaseBean mInfo;

    @View(R.id.titleTxt)
    private TextView titleTxt;

    @View(R.id.captionTxt)
    private TextView captionTxt;

    @View(R.id.view)
    private ImageView imageView;

    public GalleryView(Context context, BaseBean info) {
        mContext = context;
        mInfo = info;

    }

    @Click(R.id.tile)
    private void goToGalleryInfo() {
        Intent i = new Intent(mContext, GalleryViewActivity.class);
        i.putExtra("id", mInfo.getId());
        // No NEW_TASK flag is set, so this start relies on mContext being an Activity; from a
        // non-Activity context Android rejects the call with an exception.
        mContext.startActivity(i);
    }

    @Resolve
    private void onResolved() {
        titleTxt.setText(mInfo.getTitle());
        captionTxt.setText(mInfo.getCaption());
    }

}
