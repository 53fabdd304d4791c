/*
 * Lists club members. onCreate binds the layout, sets up the toolbar and session, then calls load,
 * which posts paging values through CallEndPoint while a progress dialog is open. The callback
 * parses the JSON "list" array into Member beans with Gson, makes the list view visible and passes
 * the beans to setupView. setupView shows the first six as ItemView rows and gives the full list
 * to a LoadMoreView resolver.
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
import com.garnorio.club.client.SessionManagement;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.models.Member;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.garnorio.club.view.ItemView;
import com.garnorio.club.view.LoadMoreView;
import com.mindorks.placeholderview.InfinitePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MemberActivity extends BaseActivity {

    private static final String TAG = "MemberActivity";
    Member memberDTO=null;

    @BindView(R.id.member_toolbar)
    Toolbar toolbar;

    @BindView(R.id.member_list_view)     InfinitePlaceHolderView mLoadMoreView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_member);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("Member");
        app=(LionClub)getApplicationContext();
        session=new SessionManagement(getApplicationContext());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        load();
        super.onCreate(savedInstanceState);
    }

    /**
     * Rows from any earlier load are removed before new ones are added. With 4 members all 4 are
     * added, with 50 only the first 6, and the full list goes to the resolver in both cases.
     */
    private void setupView(List<BaseBean> feedList){
        mLoadMoreView.removeAllViews();
        for (int i=0;i < 6 && i < feedList.size();i++){
            mLoadMoreView.addView(new ItemView(this,feedList.get(i)));
        }

        mLoadMoreView.setLoadMoreResolver(new LoadMoreView(mLoadMoreView,feedList));
    }

    public void load(){
        String params[] = new String[]{""};
        postParams=new HashMap<>();
        postParams.put("pageNo","1");
        // Page 1 with a page size of 10000, so a single response carries the member list.
        postParams.put("pageSize","10000");
        url=getString(R.string.member);
        ProgressDialogLoader.progressdialog_creation(MemberActivity.this,"Fetching Members....");
        CallEndPoint endPoint = new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData ncsResponseData) {
                try {
                    JSONObject response=new JSONObject(ncsResponseData.getResponseString());
                    JSONArray list=response.getJSONArray("list");
                    // The list view is made visible only when members came back, so an empty or
                    // failed response leaves its visibility as the layout set it.
                    if(list.length()>0){
                        mLoadMoreView.setVisibility(View.VISIBLE);
                        List<BaseBean> member=new ArrayList<>();
                        Gson gson= new GsonBuilder().create();
                        for(int i=0;i<list.length();i++) {
                            Member feed=gson.fromJson(list.getString(i),Member.class);
                            member.add(feed);
                        }
                        setupView(member);
                    }
                    // Dismissed on both the success and the exception path, so the dialog closes
                    // whether parsing works or throws.
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    ProgressDialogLoader.progressdialog_dismiss();
                    e.printStackTrace();
                }
               // Always returns null; the parsed members reach the screen only through setupView.
               return null;
            }
        },app,url,postParams);
        endPoint.execute(params);
    }

}
