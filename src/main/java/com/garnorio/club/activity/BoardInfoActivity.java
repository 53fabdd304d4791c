/*
 * Shows the members of one board as a scrolling list. onCreate reads the board id from the
 * launching intent and passes it to load, which posts a search request and shows a progress
 * dialog. The response callback parses the "list" array into BoardMember objects with Gson and
 * hands them to setupView. setupView fills the InfinitePlaceHolderView and installs a
 * BoardInfoMoreView, built from the same list, as its load-more resolver. The dialog is dismissed
 * on both the success and the exception path.
 */
package com.garnorio.club.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.garnorio.club.models.BoardMember;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.garnorio.club.view.BoardInfo;
import com.garnorio.club.view.BoardInfoMoreView;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BoardInfoActivity  extends BaseActivity {
    @BindView(R.id.board_info_list_view)
    InfinitePlaceHolderView mLoadMoreView;

    @BindView(R.id.board_info_toolbar)
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_board_info);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("Board Information");
        app = (LionClub) getApplicationContext();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A missing "id" extra falls back to 0, which is still sent as boardId "0".
        int id = getIntent().getIntExtra("id",0);
        load(String.valueOf(id));
        super.onCreate(savedInstanceState);
    }

    private void setupView(List<BaseBean> feedList){
        // Clearing first keeps a repeated call from stacking a second set of rows on top of the
        // first.
        mLoadMoreView.removeAllViews();
        // show the first six entries, the rest is paged in by the resolver
        for (int i=0;i<=5 && i<feedList.size();i++){
            mLoadMoreView.addView(new BoardInfo(this,feedList.get(i)));

        }
        // The resolver receives the whole list, including the entries already added above.
        BoardInfoMoreView boardInfoMoreView = new BoardInfoMoreView(mLoadMoreView,feedList);
        mLoadMoreView.setLoadMoreResolver(boardInfoMoreView);

    }

    public void load(String id) {
        this.postParams = new HashMap<>();
        this.postParams.put("boardId", id);
        this.postParams.put("pageNo", "1");
        // This requests page 1 with a page size of 10000 in a single call.
        this.postParams.put("pageSize", "10000");
        this.url = getString(R.string.board_search);
        ProgressDialogLoader.progressdialog_creation(this, "Fetching Boards....");
        new CallEndPoint(new AsyncResponse() {
            public List<BaseBean> processFinish(NCSResponseData ncsResponseData) {
                try {
                    JSONArray list = new JSONObject(ncsResponseData.getResponseString()).getJSONArray("list");
                    // An empty list leaves the view's visibility unchanged and skips setupView, so
                    // only the dialog is dismissed.
                    if (list.length() > 0) {
                        Log.d("Member", "processFinish: " + list);
                        mLoadMoreView.setVisibility(View.VISIBLE);
                        List<BaseBean> board = new ArrayList<>();
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < list.length(); i++) {
                            // Each array element is read back as JSON text and mapped onto a
                            // BoardMember by field name.
                            BoardMember feed = gson.fromJson(list.getString(i), BoardMember.class);
                            board.add(feed);
                        }
                        setupView(board);
                    }
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    ProgressDialogLoader.progressdialog_dismiss();
                    e.printStackTrace();
                }
                return null;
            }
        }, this.app, this.url, this.postParams).execute("");
    }

}
