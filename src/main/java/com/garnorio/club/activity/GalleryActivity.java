/*
 * Fetches gallery items from the server and shows them in a list that loads more as the user
 * scrolls. load posts a request for page 1 with a page size of 10000 to the gallery URL from
 * resources, and shows a progress dialog while it waits. The JSON list in the response is parsed
 * into Gallery objects and passed to setupView. setupView adds the first items directly and gives
 * the full list to a GalleryMoreView as the load-more resolver.
 */
package com.garnorio.club.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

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
import com.garnorio.club.view.GalleryMoreView;
import com.garnorio.club.view.GalleryView;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class GalleryActivity extends BaseActivity {
    @BindView(R.id.gallery_toolbar)
    Toolbar toolbar;
    @BindView(R.id.gallery_list_view)
    InfinitePlaceHolderView mLoadMoreView;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("Gallery");
        app = (LionClub)getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        load();
        super.onCreate(savedInstanceState);
    }

    private void setupView(List<BaseBean> feedList) {
        // Clears old rows first so that a repeated call does not stack them. With 10 items, rows
        // for indices 0 to 5 are added here, and the full ten-item list, including those six, goes
        // to the resolver.
        mLoadMoreView.removeAllViews();
        // Show up to the first six items; the rest are loaded on scroll
        for(int i=0;i<Math.min(6, feedList.size());i++){
          mLoadMoreView.addView(new GalleryView(this, feedList.get(i)));
        }
        mLoadMoreView.setLoadMoreResolver(new GalleryMoreView(mLoadMoreView, feedList));
    }

    public void load() {
        String[] urlParams = new String[]{""};

        postParams = new HashMap<String, String>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");

        url = getString(R.string.gallery);

        ProgressDialogLoader.progressdialog_creation(this,
                "Fetching Gallery....");
        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData ncsResponseData) {
                try {
                    JSONArray list = new JSONObject(
                            ncsResponseData.getResponseString())
                            .getJSONArray("list");
                    // The list view is made visible only when items arrived. With an empty list,
                    // setupView is never called and nothing is shown.
                    if (list.length() > 0) {
                        mLoadMoreView.setVisibility(View.VISIBLE);
                        List<BaseBean> gallery = new ArrayList<>();
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < list.length(); i++) {
                            // Each element is read back as a JSON string and mapped by Gson onto
                            // Gallery. Fields absent from the JSON keep Gallery's defaults.
                            Gallery feed = gson.fromJson(
                                    list.getString(i), Gallery.class);
                            gallery.add(feed);
                        }
                        setupView(gallery);
                    }
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    // A body that is not JSON or lacks the list key still dismisses the dialog and
                    // leaves the list as it was.
                    ProgressDialogLoader.progressdialog_dismiss();
                    e.printStackTrace();
                }
                // Returns null, because the results are applied to the view directly rather than
                // returned.
                return null;
            }
        }, this.app, this.url, this.postParams)
                .execute(urlParams);
    }
}
