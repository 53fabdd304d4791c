/*
 * Shows the club board as a scrolling list fed by one request. load() posts for page 1 of size
 * 10000 and parses each array element into a Board bean with Gson. It then passes the list to
 * setupView, which adds the first rows and hands the full list to a load-more resolver. An empty
 * reply leaves the list untouched.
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
import com.garnorio.club.models.Board;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.garnorio.club.view.BoardItem;
import com.garnorio.club.view.LoadMoreView;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoardActivity extends BaseActivity {

    @BindView(R.id.board_toolbar)
    Toolbar toolbar;

    @BindView(R.id.board_list_view)
    InfinitePlaceHolderView mLoadMoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_board);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setTitle("Board");

        app = (LionClub) getApplicationContext();


        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        load();

        super.onCreate(savedInstanceState);
    }


    /**
     * Clears the previous rows first, so calling it again replaces items instead of stacking them.
     * The resolver receives the whole list, including the rows already shown.
     */
    private void setupView(List<BaseBean> feedList) {
        mLoadMoreView.removeAllViews();
        // Show at most the first six entries; the rest come through load more
        for (int i = 0; i < 6 && i < feedList.size(); i++) {
            mLoadMoreView.addView(new BoardItem(this, feedList.get(i)));
        }
        mLoadMoreView.setLoadMoreResolver(new LoadMoreView(mLoadMoreView, feedList));
    }


    public void load() {

        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");

        url = getString(R.string.board);
        ProgressDialogLoader.progressdialog_creation(BoardActivity.this, "Fetching Members....");

        CallEndPoint endPoint = new CallEndPoint(new AsyncResponse() {

            @Override
            public List<BaseBean> processFinish(NCSResponseData responseData) {
                try {

                    JSONObject jsonObject = new JSONObject(responseData.getResponseString());
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    if (jsonArray.length() > 0) {
                        mLoadMoreView.setVisibility(View.VISIBLE);
                        List<BaseBean> feedList = new ArrayList<>();
                        // Each element is read back as a JSON string and mapped onto Board by
                        // field name; a malformed element throws into the catch, so setupView is
                        // skipped.
                        final Gson gson = new GsonBuilder().create();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            Board feedModel = gson.fromJson(jsonArray.getString(i), Board.class);
                            feedList.add(feedModel);
                        }
                        setupView(feedList);
                    }
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    ProgressDialogLoader.progressdialog_dismiss();
                    e.printStackTrace();
                }
                return null;
            }
        }, app, url, postParams);

        endPoint.execute("");


    }
}
