/*
 * Shows club birthdays in two lists, members in the upper one and spouses in the lower one, loaded
 * from JSON endpoints through CallEndPoint callbacks. On create, search fetches the whole birthday
 * list and builds both lists from the same JSON array. The options menu then opens a month picker,
 * and choosing a month runs memberBirthday and spouseBirthday, which clear and refill the lists
 * from month-specific URLs. The parsing callbacks share the birthday scratch field and the
 * inherited postParams, url and app fields with the code that starts each request.
 */
package com.garnorio.club.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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
import com.garnorio.club.adapter.MovieAdapter;
import com.garnorio.club.adapter.RecyclerViewAdapter;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.models.Birthday;
import com.garnorio.club.models.Month;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.ProgressDialogLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BirhthdayActivity extends BaseActivity {

    private static final String TAG = "BirhthdayActivity";

    /**
     * Filled by prepareList with twelve months, so list position p holds month id p+1; the picker
     * dialog reads it by clicked position.
     */
    ArrayList<Month> monthList = new ArrayList<>();
    /**
     * Shown by the first RecyclerView; search appends to it and memberBirthday clears it before
     * refilling.
     */
    private List<Birthday> memberList = new ArrayList<>();
    /**
     * Shown by the second RecyclerView; only married rows enter it during search, while
     * spouseBirthday adds every returned row.
     */
    private List<Birthday> spouseList = new ArrayList<>();

    /**
     * Kept as a field so the picker's click listener can dismiss the dialog it belongs to.
     */
    AlertDialog alert;
    @BindView(R.id.birthday_toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView firstRecyclerView;
    @BindView(R.id.recycler_1)
    RecyclerView secondRecyclerView;
    @BindView(R.id.member_msg)
    TextView memberMsg;
    @BindView(R.id.spouse_msg)
    TextView spouseMsg;
    RecyclerViewAdapter firstAdapter;
    RecyclerViewAdapter secondAdapter;
    /**
     * Scratch object replaced for each parsed row; after a loop it still points at the last row
     * built.
     */
    private Birthday birthday;
    private ListView listView;
    private MovieAdapter mAdapter;
    private static final String nullVal = "Not Filled!";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_birhtday);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("Birthday");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        app = (LionClub) getApplicationContext();
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager is attached
        // to one RecyclerView at a time.
        RecyclerView.LayoutManager firstLayoutManager = new LinearLayoutManager(this);
        RecyclerView.LayoutManager secondLayoutManager = new LinearLayoutManager(this);
        firstRecyclerView.setLayoutManager(firstLayoutManager);
        secondRecyclerView.setLayoutManager(secondLayoutManager);
        // The empty-month messages stay hidden until a month query returns no rows.
        memberMsg.setVisibility(View.GONE);
        spouseMsg.setVisibility(View.GONE);
        search();
        prepareList();
        super.onCreate(savedInstanceState);
    }
    /**
     * Requests page 1 with size 10000, so the full list arrives in a single page, and fills both
     * lists from the "list" array of the reply.
     */
    private void search() {
        birthday = new Birthday();
        String[] params = new String[]{""};
        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");
        url = getString(R.string.birthday_list);
        ProgressDialogLoader.progressdialog_creation(this, "Fetching Birthday....");
        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData result) {
                try {
                    JSONObject response = new JSONObject(result.getResponseString());
                    JSONArray birthdayArray = response.getJSONArray("list");
                    // On an empty array neither adapter is set, so both lists stay blank and no
                    // message is shown.
                    if (birthdayArray.length() > 0) {

                        for (int a = 0; a < birthdayArray.length(); a++) {
                            JSONObject birthdayObject = (JSONObject) birthdayArray.get(a);
                            // Runs once per key of the row object, and each pass rebuilds the same
                            // values from that one object, so the entry appended afterward is the
                            // one built last.
                            for (int bi = 0; bi < birthdayObject.length(); bi++) {
                                birthday = new Birthday();
                                birthday.setId(Integer.parseInt(birthdayObject.get("id").toString()));
                                birthday.setImagePath(String.valueOf(birthdayObject.get("imagePath")));
                                birthday.setFirstName(String.valueOf(birthdayObject.get("firstName")));
                                birthday.setLastName(String.valueOf(birthdayObject.get("lastName")));
                                birthday.setMobile(String.valueOf(birthdayObject.get("mobile")));
                                birthday.setEmail(String.valueOf(birthdayObject.get("email")));
                                // A dob given as the text "null" becomes 0L; any other non-numeric
                                // value throws, and the catch below dismisses the progress dialog
                                // with the lists only partly filled.
                                if (!"null".equals(birthdayObject.getString("dob"))) {
                                    birthday.setDob(Long.parseLong(birthdayObject.getString("dob")));
                                } else {
                                    birthday.setDob(0L);
                                }
                            }
                            memberList.add(birthday);
                        }
                        firstAdapter = new RecyclerViewAdapter(getApplicationContext(), memberList);
                        firstRecyclerView.setAdapter(firstAdapter);
                        firstRecyclerView.setVisibility(View.VISIBLE);

                        // Second pass over the same array: rows whose maritalStatus equals
                        // "Married" in any case yield a spouse entry, using the spouse fields but
                        // the member's email.
                        for (int a = 0; a < birthdayArray.length(); a++) {
                            JSONObject birthdayObject = (JSONObject) birthdayArray.get(a);
                            for (int bi = 0; bi < birthdayObject.length(); bi++) {
                                if (birthdayObject.getString("maritalStatus").equalsIgnoreCase("Married")) {
                                    birthday = new Birthday();
                                    birthday.setId(Integer.parseInt(birthdayObject.get("id").toString()));
                                    // When spouseImagePath or spouseDob is the text "null", that
                                    // field stays at the Birthday default instead of being set;
                                    // for dob this differs from the member path, which stores 0L.
                                    if (!"null".equals(birthdayObject.getString("spouseImagePath"))) {
                                        birthday.setImagePath(String.valueOf(birthdayObject.get("spouseImagePath")));
                                    }
                                    birthday.setFirstName(String.valueOf(birthdayObject.get("spouseFname")));
                                    birthday.setLastName(String.valueOf(birthdayObject.get("spouseLname")));
                                    birthday.setMobile(String.valueOf(birthdayObject.get("spouseMobile")));
                                    birthday.setEmail(String.valueOf(birthdayObject.get("email")));
                                    if (!"null".equals(birthdayObject.getString("spouseDob"))) {
                                        birthday.setDob(Long.parseLong(birthdayObject.getString("spouseDob")));
                                    }
                                }
                            }
                            // Repeats the marital check, so rows for unmarried members add nothing
                            // and the leftover birthday from an earlier row is not appended.
                            if (birthdayObject.getString("maritalStatus").equalsIgnoreCase("Married")) {
                                spouseList.add(birthday);
                            }
                        }
                        secondAdapter = new RecyclerViewAdapter(getApplicationContext(), spouseList);
                        secondRecyclerView.setAdapter(secondAdapter);
                        secondRecyclerView.setVisibility(View.VISIBLE);

                    }
                    // The dialog is dismissed on both the success path and the exception path, so
                    // a malformed reply never leaves it on screen.
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                    ProgressDialogLoader.progressdialog_dismiss();
                }
                return null;

            }
        }, app, url, postParams).execute(params);
    }

    /**
     * Month ids 1 to 12 are sent to the month endpoints as the URL suffix.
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


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.addmenu, menu);
        // The menu file also defines a calendar item, which is hidden here; only the viewSite item
        // is handled below.
        menu.findItem(R.id.item_calender).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.viewSite) {
            dialogView();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Builds a new adapter over monthList each time the picker opens; the -1 passed as checked
     * item means no month starts selected.
     */
    public void dialogView() {
        mAdapter = new MovieAdapter(this, monthList);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose a Month  .");
        builder.setSingleChoiceItems(mAdapter, -1,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: tapping position 2 gives Month(3, "March"), so the title
                        // becomes "March" and both fetches receive the id "3".
                        String selectedText = monthList.get(which).getName();
                        int monthId = monthList.get(which ).getId();
                        Toast.makeText(getApplicationContext(), "You are selected " + selectedText , Toast.LENGTH_SHORT).show();
                        setTitle(selectedText);
                        // The member and spouse fetches run independently, each opening its own
                        // progress dialog and updating only its own list and message.
                        memberBirthday(String.valueOf(monthId));
                        spouseBirthday(String.valueOf(monthId));
                        // alert is assigned before show(), so it is already set by the time a
                        // click can arrive.
                        alert.dismiss();
                    }
                });
        alert = builder.create();
        alert.show();
    }

    /**
     * Clearing the list and notifying the old adapter first removes last month's rows at once,
     * before the new reply arrives.
     */
    private void memberBirthday(String monthId) {
        memberList.clear();
        if (firstAdapter != null) firstAdapter.notifyDataSetChanged();
        birthday = new Birthday();
        String[] params = new String[]{""};
        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");
        // The month id is appended directly to the URL string, e.g. the base path followed by "3"
        // for March.
        url = getString(R.string.member_birthday) + monthId;
        ProgressDialogLoader.progressdialog_creation(this, "Fetching Birthday....");
        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData result) {
                try {
                    JSONObject birthdayResponse = new JSONObject(result.getResponseString());
                    JSONArray birthdayArray = birthdayResponse.getJSONArray("list");
                // A non-empty reply shows the list and hides the message; an empty one does the
                // reverse, so exactly one of the two is visible.
                if (birthdayArray.length() > 0) {
                    for (int a=0; a<birthdayArray.length();a++) {
                        JSONObject bJson = (JSONObject) birthdayArray.get(a);
                        for (int b=0; b<bJson.length();b++) {
                            birthday = new Birthday();
                            birthday.setId(Integer.parseInt(bJson.get("id").toString()));
                            birthday.setImagePath(String.valueOf(bJson.get("imagePath")));
                            birthday.setFirstName(String.valueOf(bJson.get("firstName")));
                            birthday.setLastName(String.valueOf(bJson.get("lastName")));
                            birthday.setMobile(String.valueOf(bJson.get("mobile")));
                            birthday.setEmail(String.valueOf(bJson.get("email")));
                            if (!"null".equals(bJson.getString("dob"))) {
                                birthday.setDob(Long.parseLong(bJson.getString("dob")));
                            }
                            else {
                                birthday.setDob(0L);
                            }
                        }
                        memberList.add(birthday);
                    }
                    memberMsg.setVisibility(View.GONE);
                    firstRecyclerView.setVisibility(View.VISIBLE);
                }else {
                    firstRecyclerView.setVisibility(View.GONE);
                    memberMsg.setVisibility(View.VISIBLE);
                }
                    Log.d(TAG, "processFinish: "+memberList.size());

                // A fresh adapter is attached even when the list is empty, so the RecyclerView
                // never keeps rows from an earlier month.
                firstAdapter = new RecyclerViewAdapter(getApplicationContext(), memberList);
                firstRecyclerView.setAdapter(firstAdapter);
                    ProgressDialogLoader.progressdialog_dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                ProgressDialogLoader.progressdialog_dismiss();
            }
            return null;
            }
        }, app, url, postParams).execute(params);
    }

    /**
     * Mirrors memberBirthday for the second list, but it reads the spouse fields from every
     * returned row and does not check maritalStatus.
     */
    private void spouseBirthday(String monthId) {
        spouseList.clear();
        if (secondAdapter != null) secondAdapter.notifyDataSetChanged();
        birthday = new Birthday();
        String[] params = new String[]{""};
        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");
        url = getString(R.string.spouse_birthday) + monthId;
        ProgressDialogLoader.progressdialog_creation(this, "Fetching Birthday....");
        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData result) {
                try {
                    JSONObject birthdayResponse = new JSONObject(result.getResponseString());
                    JSONArray birthdayArray = birthdayResponse.getJSONArray("list");
                if (birthdayArray.length() > 0) {
                    for (int a=0; a<birthdayArray.length();a++) {
                        JSONObject bJson = (JSONObject) birthdayArray.get(a);
                        for (int b=0; b<bJson.length();b++) {
                            birthday = new Birthday();
                            birthday.setId(Integer.parseInt(bJson.get("id").toString()));
                            if (!"null".equals(bJson.getString("spouseImagePath"))) {
                                birthday.setImagePath(String.valueOf(bJson.get("spouseImagePath")));
                            }
                            birthday.setFirstName(String.valueOf(bJson.get("spouseFname")));
                            birthday.setLastName(String.valueOf(bJson.get("spouseLname")));
                            birthday.setMobile(String.valueOf(bJson.get("spouseMobile")));
                            birthday.setEmail(String.valueOf(bJson.get("email")));
                            // A dob given as the text "null" leaves dob at the Birthday default,
                            // whereas memberBirthday stores 0L.
                            if (!"null".equals(bJson.getString("spouseDob"))) {
                                birthday.setDob(Long.parseLong(bJson.getString("spouseDob")));
                            }
                        }
                        spouseList.add(birthday);
                    }

                    spouseMsg.setVisibility(View.GONE);
                    secondRecyclerView.setVisibility(View.VISIBLE);
                }else {
                    secondRecyclerView.setVisibility(View.GONE);
                    spouseMsg.setVisibility(View.VISIBLE);
                }



                    secondAdapter = new RecyclerViewAdapter(getApplicationContext(), spouseList);
                    secondRecyclerView.setAdapter(secondAdapter);
                    ProgressDialogLoader.progressdialog_dismiss();
            } catch (Exception e) {
                e.printStackTrace();
                ProgressDialogLoader.progressdialog_dismiss();
            }
            return null;
            }
        }, app, url, postParams).execute(params);
    }


}
