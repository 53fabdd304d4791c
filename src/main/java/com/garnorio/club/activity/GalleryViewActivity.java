/*
 * Shows the images of one gallery. onCreate binds the views, asks for storage write permission,
 * reads the gallery id from the intent and calls load. load posts that id with paging values
 * through CallEndPoint while a progress dialog is open. Its callback parses the JSON "list" array
 * with Gson into Gallery beans and passes them to setupView, which fills the
 * InfinitePlaceHolderView. The permission answer arrives separately in onRequestPermissionsResult,
 * and loading does not wait for it.
 */
package com.garnorio.club.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garnorio.club.BaseActivity;
import com.garnorio.club.LionClub;
import com.garnorio.club.R;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.models.Gallery;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.garnorio.club.view.GallerInfoMoreView;
import com.garnorio.club.view.GalleryItem;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryViewActivity extends BaseActivity {

    @BindView(R.id.gallery_view_toolbar)
    Toolbar toolbar;

    /**
     * Request code that ties the request made in checkPermissions to its case in
     * onRequestPermissionsResult; any other code is passed to the superclass.
     */
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;

    @BindView(R.id.gallery_view_list_view)     InfinitePlaceHolderView mLoadMoreView;

    /**
     * Checked on every onCreate, and only the entries not yet granted are requested.
     */
    private String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.acitivity_gallery_view);
        // Binding has to follow setContentView, because the toolbar and list view are looked up in
        // the layout it inflates.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("Gallery View");
        checkPermissions();
        app = (LionClub) getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A missing "id" extra falls back to gallery 1.
        int id =getIntent().getIntExtra("id",1);
        load(String.valueOf(id));
        super.onCreate(savedInstanceState);
    }
    /**
     * Collects each permission whose check is not PERMISSION_GRANTED and requests them all in one
     * call. It returns true only when nothing needed asking, and false when a request was started
     * and its answer is still pending.
     */
    public  boolean checkPermissions() {
        int result;
        List<String> listPermissionsNeeded = new ArrayList<>();
        for (String p:permissions) {
            result = ContextCompat.checkSelfPermission(this,p);
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(p);
            }
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }


    /**
     * Removes rows left from an earlier load, then adds at most the first six items directly and
     * hands the whole list to the load-more resolver. With 20 items, rows 0 to 5 appear at once;
     * with 3 items, all 3 are added.
     */
    private void setupView(List<BaseBean> feedList){
        mLoadMoreView.removeAllViews();
        for (int i=0;i < 6 && i < feedList.size();i++){
            mLoadMoreView.addView(new GalleryItem(this,feedList.get(i)));
        }

        mLoadMoreView.setLoadMoreResolver(new GallerInfoMoreView(mLoadMoreView,feedList));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ID_MULTIPLE_PERMISSIONS: {
                // Only the first result is read, which matches the single entry in the permissions
                // array. An empty result array counts as denied.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                } else {
                    Toast.makeText(this, "Permission denied to read your External storage", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
    /**
     * Each call rebuilds the inherited postParams and url fields before starting the request, so
     * they hold the values of the latest request.
     */
    public void load(String id){
        String params[] = new String[]{""};
        postParams=new HashMap<>();
        postParams.put("galleryId", id);
        // Asks for page 1 with a page size of 10000, so a single request covers the gallery.
        postParams.put("pageNo","1");
        postParams.put("pageSize","10000");
        url=getString(R.string.gallery_doc);
        ProgressDialogLoader.progressdialog_creation(GalleryViewActivity.this,"Fetching Members....");
        CallEndPoint endPoint = new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData ncsResponseData) {
                try {
                    // A malformed body or a missing "list" key throws here, and the catch below
                    // still closes the dialog.
                    JSONObject response=new JSONObject(ncsResponseData.getResponseString());
                    JSONArray list=response.getJSONArray("list");
                    Log.d("Debug", "processFinish: "+list);
                    // An empty list leaves the view unchanged, with no rows and no message.
                    if(list.length()>0){
                        List<BaseBean> gallery=new ArrayList<>();
                        Gson gson= new GsonBuilder().create();
                        for(int i=0;i<list.length();i++) {
                            // Each array entry is read back as a JSON string and mapped onto a
                            // Gallery.
                            Gallery feed=gson.fromJson(list.getString(i),Gallery.class);
                            gallery.add(feed);
                            Log.d("Debug", "processFinish: "+feed.getImagePath());
                        }
                        setupView(gallery);
                    }
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    ProgressDialogLoader.progressdialog_dismiss();
                    e.printStackTrace();
                }
               // The return value is always null; the parsed items reach the screen only through
               // setupView.
               return null;
            }
        },app,url,postParams);
        endPoint.execute(params);
    }
}
