/*
 * Shows one gallery image with Glide. On tap it downloads that image through the system
 * DownloadManager, but only if the hosting GalleryViewActivity reports that storage permission is
 * granted. The bind and the tap handler both use getImagePath, so the downloaded URL is the one
 * displayed. @NonReusable stops the library from recycling this item's view for another item, and
 * @Animate sets its entry animation.
 */
package com.garnorio.club.view;

import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.garnorio.club.R;
import com.garnorio.club.activity.GalleryViewActivity;
import com.garnorio.club.models.BaseBean;
import com.mindorks.placeholderview.annotations.Animate;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.NonReusable;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

import java.io.File;

@Animate(15)
@Layout(R.layout.gallery_item)
@NonReusable

public class GalleryItem {

    private Context mContext;

    private BaseBean mInfo;

    @View(R.id.imageView)
    private ImageView imageView;

    public GalleryItem(Context context, BaseBean info) {
        mContext = context;
        mInfo = info;

    }

    @Resolve
    private void onResolved() {
        Glide.with(mContext)
                .load(getImagePath())
                .apply(new RequestOptions().encodeQuality(0))
                .into(imageView);
    }
    @Click(R.id.imageView)
    private void downladImage() {
        // The cast requires the item to be built with a GalleryViewActivity as its context; any
        // other context throws ClassCastException before the permission check runs.
        boolean permission = ((GalleryViewActivity)mContext).checkPermissions();
        Log.d("Download", "downladImage: " + permission);
        // Without permission the tap does nothing further here.
        if (permission) {
            saveImageToExternalStorage(getImagePath());
            Log.d("Debug", "downladImage: " + getImagePath());
        }
    }
    private String getImagePath() {
        String imagePath = mContext.getString(R.string.image_upload_path) + mInfo.getImagePath();
        // Only null falls back to the unknown-image resource; an empty or "null" path still
        // produces the prefix followed by that text.
        if (mInfo.getImagePath() == null) {
            imagePath = mContext.getString(R.string.unknown_image);
        }
        return imagePath;
    }
    /**
     * Inserts a MediaStore image row that records the given file path as a JPEG taken now, so
     * media queries can list the file.
     */
    public void addImageToGallery(final String filePath, final Context context) {

        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    private void saveImageToExternalStorage(String downloadUrlOfImage) {

        // The file is named after the current time in milliseconds, e.g. 1700000000000.jpg.
        String filename = String.valueOf(System.currentTimeMillis()) + ".jpg";
        File direct = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/Indore Legends/");

        // mkdir creates only the last path segment, so the parent Pictures directory must already
        // exist.
        if (!direct.exists()) {
            direct.mkdir();
        }

        DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(downloadUrlOfImage);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        // The request allows Wi-Fi and mobile data but not roaming, and it shows a notification
        // that stays after completion. The file is saved as Pictures/Downloads/<filename> in
        // public external storage.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle(filename)
                .setMimeType("image/jpeg")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, File.separator + "Downloads" + File.separator + filename);
        Toast.makeText(mContext, "Downloading image" + filename, Toast.LENGTH_LONG).show();
        // enqueue returns at once, and the system service performs the download in the background
        // after the toast is shown.
        dm.enqueue(request);
    }

}
