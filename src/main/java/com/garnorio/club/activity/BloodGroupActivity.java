/*
 * Shows club members and their spouses with their blood groups in two lists, and narrows both
 * lists to one chosen group. On creation it fills the eight-group choice list and sends one
 * request for all members. The reply fills memberList from the member fields and spouseList from
 * the spouse fields of the same records. The options menu opens a single-choice dialog over those
 * groups, and a pick sends two separate requests, one per list, that each clear, refill and
 * re-adapt their own list. The inherited postParams and url fields and the bloodGroup scratch
 * field are overwritten by each request before its call starts.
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
import com.garnorio.club.adapter.BloodGroupAdapter;
import com.garnorio.club.adapter.MovieAdapter;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.models.BloodGroup;
import com.garnorio.club.models.Month;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.ProgressDialogLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BloodGroupActivity extends BaseActivity {

    @BindView(R.id.blood_group_toolbar)
    Toolbar toolbar;

    @BindView(R.id.member_recycler)
    RecyclerView memberRecycler;

    @BindView(R.id.spouse_recycler)
    RecyclerView spouseRecycler;

    @BindView(R.id.member_msg)
    TextView memberMsg;

    @BindView(R.id.spouse_msg)
    TextView spouseMsg;

    /**
     * One adapter per list; each stays null until a reply builds it, which is why the filter
     * methods check for null before notifying.
     */
    BloodGroupAdapter firstAdapter, secondAdapter;
    /**
     * Scratch bean shared by every reply handler; each parsed record assigns a fresh instance to
     * it before it is added to a list.
     */
    BloodGroup bloodGroup;
    private MovieAdapter mAdapter;
    /**
     * Kept as a field because the dialog's click listener is created before builder.create()
     * returns the dialog, and reads this field only when a row is tapped, to dismiss it.
     */
    AlertDialog alert;
    private ListView listView;


    /**
     * Choice rows for the dialog, using Month as a plain id and name pair; ids run 1 to 8 in list
     * order, so row position i holds id i + 1.
     */
    ArrayList<Month> bloodGroupList = new ArrayList<>();

    /**
     * Backing lists handed to the adapters; they are cleared and refilled in place, and each new
     * adapter is built over the same list object.
     */
    private List<BloodGroup> memberList = new ArrayList<>();
    private List<BloodGroup> spouseList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_blood_group);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setTitle("Blood Group");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        app = (LionClub) getApplicationContext();

        // Each RecyclerView needs its own layout manager instance, since one manager cannot be
        // attached to two views.
        RecyclerView.LayoutManager firstLayoutManager = new LinearLayoutManager(BloodGroupActivity.this);
        RecyclerView.LayoutManager secondLayoutManager = new LinearLayoutManager(BloodGroupActivity.this);

        memberRecycler.setLayoutManager(firstLayoutManager);
        spouseRecycler.setLayoutManager(secondLayoutManager);

        // Empty-result messages start hidden; only the filter replies ever show them, the initial
        // load never does.
        memberMsg.setVisibility(View.GONE);
        spouseMsg.setVisibility(View.GONE);

        prepareList();
        search();

        super.onCreate(savedInstanceState);
    }

    /**
     * Fills the eight groups in a fixed order; it runs once from onCreate, and a second call would
     * append a copy of every entry, so the dialog would list sixteen rows.
     */
    private void prepareList() {
        Month month = new Month(1, "O+");
        bloodGroupList.add(month);
        month = new Month(2, "A+");
        bloodGroupList.add(month);
        month = new Month(3, "B+");
        bloodGroupList.add(month);
        month = new Month(4, "AB+");
        bloodGroupList.add(month);
        month = new Month(5, "O-");
        bloodGroupList.add(month);
        month = new Month(6, "A-");
        bloodGroupList.add(month);
        month = new Month(7, "B-");
        bloodGroupList.add(month);
        month = new Month(8, "AB-");
        bloodGroupList.add(month);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.addmenu, menu);
        // The shared menu resource also carries a calendar item, which this screen hides.
        menu.findItem(R.id.item_calender).setVisible(false);


        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Picking the view item opens the group dialog; every item, this one included, is then
            // passed on to the superclass.
            case R.id.viewSite:
                dialogView();
                break;
        }

        return super.onOptionsItemSelected(item);
    }


    public void dialogView() {

        // The adapter is rebuilt over the same bloodGroupList each time, so dialog position i
        // matches bloodGroupList index i.
        mAdapter = new MovieAdapter(this, bloodGroupList);

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a Blood Group  .");
        // -1 leaves no row preselected; the listener gets the tapped row position as i, which
        // indexes bloodGroupList directly.
        builder.setSingleChoiceItems(mAdapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String name = bloodGroupList.get(i).getName();
                int id = bloodGroupList.get(i).getId();
                Toast.makeText(getApplicationContext(), "You are selected " + name, Toast.LENGTH_SHORT).show();
                // Both filters receive the same name, for example "AB-" when the eighth row is
                // tapped, and each starts its own request.
                memberBloodGroup(name);
                spouseBloodGroup(name);
                alert.dismiss();

            }
        });
        alert = builder.create();
        alert.show();


    }

    /**
     * Loads every member as one page (page 1 of size 10000) and builds both lists from the one
     * reply: member fields go to memberList and spouse fields to spouseList.
     */
    private void search() {
        bloodGroup = new BloodGroup();
        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");

        url = getString(R.string.member);

        ProgressDialogLoader.progressdialog_creation(BloodGroupActivity.this, "Fetching Birthday....");

        CallEndPoint endPoint = new CallEndPoint(new AsyncResponse() {

            @Override
            public List<BaseBean> processFinish(NCSResponseData responseData) {

                try {
                    JSONObject jsonObject = new JSONObject(responseData.getResponseString());
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    // An empty list leaves both recyclers without an adapter, and no message view
                    // is shown.
                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = (JSONObject) jsonArray.get(i);

                            // Each pass of this inner loop builds a fresh bean from the same obj,
                            // so for an object with at least one key, exactly one bean per array
                            // element is added below: the one from the last pass.
                            for (int k = 0; k < obj.length(); k++) {
                                bloodGroup = new BloodGroup();
                                bloodGroup.setId(Integer.parseInt(obj.get("id").toString()));
                                bloodGroup.setImagePath(String.valueOf(obj.get("imagePath")));
                                bloodGroup.setFirstName(String.valueOf(obj.get("firstName")));
                                bloodGroup.setLastName(String.valueOf(obj.get("lastName")));
                                bloodGroup.setMobile(String.valueOf(obj.get("mobile")));
                                bloodGroup.setEmail(String.valueOf(obj.get("email")));

                                // org.json reads a JSON null back as the text "null", so the check
                                // compares against that string and writes a placeholder label in
                                // its place.
                                if (!"null".equals(obj.getString("bloodGroup"))) {
                                    bloodGroup.setBloodGroup(obj.getString("bloodGroup"));
                                } else {
                                    bloodGroup.setBloodGroup("Not filled blood group...");
                                }
                                if (!"null".equals(obj.getString("bloodDonor"))) {
                                    bloodGroup.setBloodDonor(String.valueOf(obj.get("bloodDonor")));
                                } else {
                                    bloodGroup.setBloodDonor("Not filled...");
                                }
                            }
                            memberList.add(bloodGroup);
                        }

                        // The adapter is built only after all records are added, so it sees the
                        // full list.
                        firstAdapter = new BloodGroupAdapter(getApplicationContext(), memberList);
                        memberRecycler.setAdapter(firstAdapter);
                        memberRecycler.setVisibility(View.VISIBLE);
                    }


                    // Second pass over the same array: id, imagePath and email come from the
                    // member record, while the names, mobile, group and donor flag come from the
                    // spouse fields.
                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = (JSONObject) jsonArray.get(i);

                            for (int k = 0; k < obj.length(); k++) {
                                bloodGroup = new BloodGroup();
                                bloodGroup.setId(Integer.parseInt(obj.get("id").toString()));
                                bloodGroup.setImagePath(String.valueOf(obj.get("imagePath")));
                                bloodGroup.setFirstName(String.valueOf(obj.get("spouseFname")));
                                bloodGroup.setLastName(String.valueOf(obj.get("spouseLname")));
                                bloodGroup.setMobile(String.valueOf(obj.get("spouseMobile")));
                                bloodGroup.setEmail(String.valueOf(obj.get("email")));

                                if (!"null".equals(obj.getString("spouseBloodDonor"))) {
                                    bloodGroup.setBloodDonor(String.valueOf(obj.get("spouseBloodDonor")));
                                } else {
                                    bloodGroup.setBloodDonor("Not filled...");
                                }
                                if (!"null".equals(obj.getString("spouseBloodGroup"))) {
                                    bloodGroup.setBloodGroup(obj.getString("spouseBloodGroup"));
                                } else {
                                    bloodGroup.setBloodGroup("Not filled...");
                                }
                            }
                            spouseList.add(bloodGroup);
                        }
                        secondAdapter = new BloodGroupAdapter(getApplicationContext(), spouseList);
                        spouseRecycler.setAdapter(secondAdapter);
                        spouseRecycler.setVisibility(View.VISIBLE);
                    }
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogLoader.progressdialog_dismiss();
                }
                return null;
            }
        }, app, url, postParams);

        endPoint.execute("");

    }

    /**
     * Reloads memberList with the members of one group. The list is emptied and the old adapter is
     * told at once, so stale rows vanish while the request runs, and the reply then refills it.
     * The group is both put in postParams and appended to the URL: "O+" gives the
     * member_blood_group string followed by O+.
     */
    private void memberBloodGroup(final String bg) {
        memberList.clear();
        if (firstAdapter != null) firstAdapter.notifyDataSetChanged();
        bloodGroup = new BloodGroup();
        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");

        postParams.put("bloodGroup", bg);

        url = getString(R.string.member_blood_group) + bg;

        ProgressDialogLoader.progressdialog_creation(BloodGroupActivity.this, "Fetching Birthday....");

        CallEndPoint endPoint = new CallEndPoint(new AsyncResponse() {

            @Override
            public List<BaseBean> processFinish(NCSResponseData responseData) {

                try {
                    JSONObject jsonObject = new JSONObject(responseData.getResponseString());
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = (JSONObject) jsonArray.get(i);

                            for (int k = 0; k < obj.length(); k++) {
                                bloodGroup = new BloodGroup();
                                bloodGroup.setId(Integer.parseInt(obj.get("id").toString()));
                                bloodGroup.setImagePath(String.valueOf(obj.get("imagePath")));
                                bloodGroup.setFirstName(String.valueOf(obj.get("firstName")));
                                bloodGroup.setLastName(String.valueOf(obj.get("lastName")));
                                bloodGroup.setMobile(String.valueOf(obj.get("mobile")));
                                bloodGroup.setEmail(String.valueOf(obj.get("email")));

                                // Unlike the initial load, a null group leaves the bean's group
                                // unset instead of writing a placeholder.
                                if (!"null".equals(obj.getString("bloodGroup"))) {
                                    bloodGroup.setBloodGroup(obj.getString("bloodGroup"));
                                }
                                if (!"null".equals(obj.getString("bloodDonor"))) {
                                    bloodGroup.setBloodDonor(String.valueOf(obj.get("bloodDonor")));
                                } else {
                                    bloodGroup.setBloodDonor("Not filled...");
                                }
                            }
                            memberList.add(bloodGroup);
                        }
                        // The recycler and the message swap visibility: rows are shown when the
                        // reply has records, and the empty message otherwise.
                        memberMsg.setVisibility(View.GONE);
                        memberRecycler.setVisibility(View.VISIBLE);
                    } else {
                        memberRecycler.setVisibility(View.GONE);
                        memberMsg.setVisibility(View.VISIBLE);
                    }

                    // A new adapter is set even when the list is empty, replacing the one that was
                    // notified at the start.
                    firstAdapter = new BloodGroupAdapter(getApplicationContext(), memberList);

                    memberRecycler.setAdapter(firstAdapter);

                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogLoader.progressdialog_dismiss();
                }
                return null;
            }
        }, app, url, postParams);

        endPoint.execute("");
    }


    /**
     * Spouse counterpart of memberBloodGroup: the same clear, request and refill steps against the
     * spouse_blood_group URL, reading the spouse name, mobile, group and donor fields into
     * spouseList.
     */
    private void spouseBloodGroup(final String bg) {
        spouseList.clear();
        if (secondAdapter != null) secondAdapter.notifyDataSetChanged();
        bloodGroup = new BloodGroup();
        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");

        postParams.put("bloodGroup", bg);

        url = getString(R.string.spouse_blood_group) + bg;

        ProgressDialogLoader.progressdialog_creation(BloodGroupActivity.this, "Fetching Birthday....");

        CallEndPoint endPoint = new CallEndPoint(new AsyncResponse() {

            @Override
            public List<BaseBean> processFinish(NCSResponseData responseData) {

                try {
                    JSONObject jsonObject = new JSONObject(responseData.getResponseString());
                    JSONArray jsonArray = jsonObject.getJSONArray("list");

                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject obj = (JSONObject) jsonArray.get(i);

                            for (int k = 0; k < obj.length(); k++) {
                                bloodGroup = new BloodGroup();
                                bloodGroup.setId(Integer.parseInt(obj.get("id").toString()));
                                bloodGroup.setImagePath(String.valueOf(obj.get("imagePath")));
                                bloodGroup.setFirstName(String.valueOf(obj.get("spouseFname")));
                                bloodGroup.setLastName(String.valueOf(obj.get("spouseLname")));
                                bloodGroup.setMobile(String.valueOf(obj.get("spouseMobile")));
                                bloodGroup.setEmail(String.valueOf(obj.get("email")));
                                // A null spouse group is left unset; only the donor field gets a
                                // placeholder.
                                if (!"null".equals(obj.getString("spouseBloodGroup"))) {
                                    bloodGroup.setBloodGroup(obj.getString("spouseBloodGroup"));
                                }
                                if (!"null".equals(obj.getString("spouseBloodDonor"))) {
                                    bloodGroup.setBloodDonor(String.valueOf(obj.get("spouseBloodDonor")));
                                } else {
                                    bloodGroup.setBloodDonor("Not filled blood group...");
                                }

                            }
                            spouseList.add(bloodGroup);
                        }
                        spouseMsg.setVisibility(View.GONE);
                        spouseRecycler.setVisibility(View.VISIBLE);
                    } else {
                        spouseRecycler.setVisibility(View.GONE);
                        spouseMsg.setVisibility(View.VISIBLE);
                    }

                    secondAdapter = new BloodGroupAdapter(getApplicationContext(), spouseList);

                    spouseRecycler.setAdapter(secondAdapter);


                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogLoader.progressdialog_dismiss();
                }
                return null;
            }
        }, app, url, postParams);

        endPoint.execute("");
    }

}
