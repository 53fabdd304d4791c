/*
 * Walks from the album list to one album's pictures and then to a download, using the local
 * server's gallery data. The album tap is checked through the intent it starts. That same intent
 * is then used to launch the picture screen, so the screen gets exactly what the app would pass.
 * The storage permission is granted before the picture screen starts, so the picture tap can go on
 * to queue a download, and the download manager's first queued request is inspected.
 */
package com.garnorio.club.activity;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.garnorio.club.ClubTestCase;
import com.garnorio.club.R;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GalleryActivityTest extends ClubTestCase {

    @Test
    public void anAlbumOpensItsPicturesAndATapDownloadsOne() throws Exception {
        GalleryActivity albums = launch(GalleryActivity.class, intent(GalleryActivity.class));
        final InfinitePlaceHolderView albumList = albums.findViewById(R.id.gallery_list_view);
        // The count is handed to await as a condition because the list fills only after the server
        // answers.
        await(() -> albumList.getAdapter().getItemCount() == 2);
        assertEquals("Annual Day 2026", text(albumList, 0, R.id.titleTxt));
        click(row(albumList, 0).findViewById(R.id.tile));
        Intent open = nextStartedActivity();
        assertEquals(GalleryViewActivity.class.getName(), open.getComponent().getClassName());
        // The album id travels under "id", and the same intent is reused unchanged to open the
        // picture screen below.
        assertEquals(1, open.getIntExtra("id", 0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        GalleryViewActivity pictures = launch(GalleryViewActivity.class, open);
        final InfinitePlaceHolderView pictureList = pictures.findViewById(R.id.gallery_view_list_view);
        await(() -> pictureList.getAdapter().getItemCount() == 2);
        click(row(pictureList, 1).findViewById(R.id.imageView));
        DownloadManager downloads = (DownloadManager) pictures.getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(downloads).getRequest(0));
        // Only the end of the URI is checked, so the test holds for whatever host and port the app
        // is built with; the server's upload/ branch serves such paths from its files folder.
        assertTrue(request.getUri().toString().endsWith("/LCM/upload/gallery2.png"));
    }
}
