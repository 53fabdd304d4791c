/*
 * Shows a list of members' anniversaries in a RecyclerView. The full list loads when the screen
 * opens, and it reloads for a month picked from an options-menu dialog. Both search() and
 * searchByMonth() send the same paging parameters and parse the reply's list array into
 * Anniversary objects in anniversaryList. They then install a new AnniversaryAdapter, or show msg
 * when the array is empty. monthList is filled once by prepareList() in onCreate and read by
 * dialogView(), whose choice passes a month id to searchByMonth(). Each request's progress dialog
 * is dismissed on success and failure alike.
 */
package com.garnorio.club.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnorio.club.BaseActivity;
import com.garnorio.club.LionClub;
import com.garnorio.club.R;
import com.garnorio.club.adapter.AnniversaryAdapter;
import com.garnorio.club.adapter.MovieAdapter;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.models.Anniversary;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.models.Month;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.garnorio.club.view.ItemView;
import com.garnorio.club.view.LoadMoreView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnniversaryActivity extends BaseActivity {

    private static final String TAG = "BirhthdayActivity";
    @BindView(R.id.anniversary_toolbar)
    Toolbar toolbar;
    @BindView(R.id.anniversary_recycler)
    RecyclerView anniversaryRecycler;
    @BindView(R.id.msg)
    TextView msg;
    /**
     * Stored so the dialog's item listener can dismiss it after a month is chosen.
     */
    AlertDialog alert;
    private ListView listView;
    /**
     * Shared by both loaders: search() only appends to it, while searchByMonth() clears it first.
     */
    private List<Anniversary> anniversaryList = new ArrayList<>();
    private Anniversary anniversary;
    /**
     * Holds twelve entries in calendar order once prepareList() has run.
     */
    ArrayList<Month> monthList = new ArrayList<>();
    /**
     * Null until the first non-empty load, hence the null check in searchByMonth().
     */
    AnniversaryAdapter firstAdapter;
    private MovieAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be inflated and bound before the toolbar is set as the action bar, since
        // toolbar is a bound field.
        setContentView(R.layout.acitivity_anniversary);

        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("Anniversary");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        app = (LionClub) getApplicationContext();
        // A vertical list layout is set here, ahead of the adapter that the load callback
        // installs.
        RecyclerView.LayoutManager firstLayoutManager = new LinearLayoutManager(this);
        anniversaryRecycler.setLayoutManager(firstLayoutManager);
        search();

        // The month dialog reads monthList, so it has to be filled during creation, before the
        // menu can open it.
        prepareList();

        super.onCreate(savedInstanceState);
    }

    /**
     * Rebuilds mLoadMoreView from feedList. The loop adds ItemViews for indices 0 through 6
     * inclusive, seven in all, so feedList needs at least seven entries. A LoadMoreView resolver
     * built over the whole list is then attached.
     */
    private void setupView(List<BaseBean> feedList) {

        mLoadMoreView.removeAllViews();

        for (int i = 0; i <= 6; i++) {

            ItemView itemView = new ItemView(this.getApplicationContext(), feedList.get(i));
            mLoadMoreView.addView(itemView);
        }

        LoadMoreView loadMoreView = new LoadMoreView(mLoadMoreView, feedList);
        mLoadMoreView.setLoadMoreResolver(loadMoreView);
    }

    private void search() {
        postParams = new HashMap<>();
        // Page 1 with a page size of 10000 asks for the whole list in a single response.
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");
        url = getString(R.string.birthday_list);
        ProgressDialogLoader.progressdialog_creation(this, "Fetching Birthday....");
        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {
                    // The reply is read as a JSON object whose list key holds an array; a missing
                    // key or malformed text throws and lands in the catch block.
                    JSONObject data = new JSONObject(response.getResponseString());
                    JSONArray list = data.getJSONArray("list");
                    if (list.length() > 0) {
                        JSONObject anniversaryObject;
                        if (list.length() > 0) {
                            // Exactly one Anniversary is appended per array element: the one left
                            // in the anniversary field after the inner loop.
                            for (int i = 0; i < list.length(); i++) {
                                anniversaryObject = (JSONObject) list.get(i);
                                for (int j = 0; j < anniversaryObject.length(); j++) {
                                    anniversary = new Anniversary();
                                    // id must parse as an int. A non-numeric id throws, which
                                    // leaves the entries already appended in anniversaryList but
                                    // sets no adapter.
                                    anniversary.setId(Integer.parseInt(anniversaryObject.get("id").toString()));
                                    anniversary.setImagePath(String.valueOf(anniversaryObject.get("imagePath")));
                                    anniversary.setFirstName(String.valueOf(anniversaryObject.get("firstName")));
                                    anniversary.setLastName(String.valueOf(anniversaryObject.get("lastName")));
                                    anniversary.setMobile(String.valueOf(anniversaryObject.get("mobile")));
                                    anniversary.setEmail(String.valueOf(anniversaryObject.get("email")));
                                    anniversary.setDob(String.valueOf(anniversaryObject.get("dob")));
                                    // getString yields the text null for a JSON null, so such
                                    // records keep no anniversary date instead of failing in
                                    // Long.parseLong.
                                    if (!"null".equals(anniversaryObject.getString("anniversaryDate"))) {
                                        anniversary.setAnniversaryDate(Long.parseLong(anniversaryObject.getString("anniversaryDate")));
                                    }
                                }
                                anniversaryList.add(anniversary);
                            }

                        }
                        msg.setVisibility(View.GONE);
                        // A fresh adapter is built over the shared list on every successful load
                        // rather than notifying an existing one.
                        firstAdapter = new AnniversaryAdapter(AnniversaryActivity.this.getApplicationContext(), anniversaryList);
                        anniversaryRecycler.setAdapter(firstAdapter);
                        anniversaryRecycler.setVisibility(View.VISIBLE);
                    } else {
                        // An empty result hides the list and shows msg in its place.
                        anniversaryRecycler.setVisibility(View.GONE);
                        msg.setVisibility(View.VISIBLE);
                    }
                    // Dismissed here and again in the catch block, so the dialog closes whether
                    // parsing succeeds or fails.
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    // On failure the recycler and msg keep whatever visibility they had before.
                    ProgressDialogLoader.progressdialog_dismiss();
                }
                return null;
            }
        }, app, url, postParams).execute("");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The calendar item from addmenu is hidden on this screen.
        this.getMenuInflater().inflate(R.menu.addmenu, menu);
        MenuItem item = menu.findItem(R.id.item_calender);
        item.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only viewSite is handled here; every item, including it, still goes on to the
        // superclass, whose result is returned.
        switch (item.getItemId()) {
            case R.id.viewSite:
                dialogView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void dialogView() {
        // A new MovieAdapter over monthList is made each time the dialog opens.
        mAdapter = new MovieAdapter(this, monthList);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a Month  .");
        // Passing -1 as the checked item opens the list with no month preselected.
        builder.setSingleChoiceItems(mAdapter, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The clicked position indexes monthList, which prepareList fills in calendar
                // order. Position 0 gives January with id 1.
                String selectedText = monthList.get(item).getName();
                int selectedid = monthList.get(item).getId();
                Toast.makeText(getApplicationContext(), "Anniversary of month " + selectedText, Toast.LENGTH_SHORT).show();
                setTitle(selectedText);
                searchByMonth(String.valueOf(selectedid));
                alert.dismiss();
            }
        });
        // Kept in the alert field because the item listener dismisses the dialog through it.
        alert = builder.create();
        alert.show();
    }

    /**
     * Appends rather than replaces, so it relies on being called once, from onCreate.
     */
    private void prepareList() {
        monthList.add(new Month(1, "January"));
        monthList.add(new Month(2, "February"));
        monthList.add(new Month(3, "March"));
        monthList.add(new Month(4, "April"));
        monthList.add(new Month(5, "May"));
        monthList.add(new Month(6, "June"));
        monthList.add(new Month(7, "July"));
        monthList.add(new Month(8, "August"));
        monthList.add(new Month(9, "September"));
        monthList.add(new Month(10, "October"));
        monthList.add(new Month(11, "November"));
        monthList.add(new Month(12, "December"));
    }

    private void searchByMonth(String month) {
        // Clearing and notifying first removes the previous month's rows from the screen at once,
        // before the new reply is parsed.
        anniversaryList.clear();
        if (firstAdapter != null) firstAdapter.notifyDataSetChanged();
        anniversary = new Anniversary();
        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");
        // The month id is appended straight to the anniversary_list URL string. Choosing March
        // gives id 3, so the request goes to that URL followed by 3.
        url = getString(R.string.anniversary_list) + month;
        ProgressDialogLoader.progressdialog_creation(this, "Fetching Birthday....");
        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {
                    JSONObject data = new JSONObject(response.getResponseString());
                    JSONArray list = data.getJSONArray("list");
                    JSONObject anniversaryObject;
                    // Parsing mirrors search(): one Anniversary per element, with a JSON null date
                    // skipped.
                    if (list.length() > 0) {
                        for (int i = 0; i < list.length(); i++) {
                            anniversaryObject = (JSONObject) list.get(i);
                            for (int j = 0; j < anniversaryObject.length(); j++) {
                                anniversary = new Anniversary();
                                anniversary.setId(Integer.parseInt(anniversaryObject.get("id").toString()));
                                anniversary.setImagePath(String.valueOf(anniversaryObject.get("imagePath")));
                                anniversary.setFirstName(String.valueOf(anniversaryObject.get("firstName")));
                                anniversary.setLastName(String.valueOf(anniversaryObject.get("lastName")));
                                anniversary.setMobile(String.valueOf(anniversaryObject.get("mobile")));
                                anniversary.setEmail(String.valueOf(anniversaryObject.get("email")));
                                anniversary.setDob(String.valueOf(anniversaryObject.get("dob")));
                                if (!"null".equals(anniversaryObject.getString("anniversaryDate"))) {
                                    anniversary.setAnniversaryDate(Long.parseLong(anniversaryObject.getString("anniversaryDate")));
                                }
                            }
                            anniversaryList.add(anniversary);
                        }
                        msg.setVisibility(View.GONE);
                        firstAdapter = new AnniversaryAdapter(AnniversaryActivity.this.getApplicationContext(), anniversaryList);
                        anniversaryRecycler.setAdapter(firstAdapter);
                        anniversaryRecycler.setVisibility(View.VISIBLE);
                    } else {
                        // As in search(), an empty month hides the recycler so earlier results
                        // are not left on screen.
                        anniversaryRecycler.setVisibility(View.GONE);
                        msg.setVisibility(View.VISIBLE);
                    }
                    // Dismissed on both paths, as in search().
                    ProgressDialogLoader.progressdialog_dismiss();


                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogLoader.progressdialog_dismiss();

                }
                return null;
            }

        }, app, url, postParams).execute("");
    }

    @Override
    protected void onStart() {
        super.onStart();
    }


}
