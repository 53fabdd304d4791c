/*
 * Builds the home screen: a navigation drawer, a three-column grid of dashboard tiles, a scrolling
 * birthday banner with a horizontal strip of people, and an advert pop-up. onCreate wires the
 * views and fills the grid locally. It then starts several CallEndPoint requests, for the profile,
 * the system settings, member birthdays and spouse birthdays, and each reply is parsed as JSON in
 * its own AsyncResponse callback that updates the views. The two birthday callbacks share
 * horizontalModelList and the notification buffer, so whichever runs last renders both sets.
 * onResume fetches adverts on every return to the screen, and logout can be reached from both the
 * options menu and the drawer.
 */
package com.garnorio.club;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garnorio.club.adapter.HorizontalAdapter;
import com.garnorio.club.adapter.HorizontalModel;
import com.garnorio.club.adapter.RecyclerAdapter;
import com.garnorio.club.adapter.RecyclerModel;
import com.garnorio.club.client.ApiClient;
import com.garnorio.club.client.ApiInterface;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.client.SessionManagement;
import com.garnorio.club.database.DBHandler;
import com.garnorio.club.models.Advertisement;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.CircleTransform;
import com.garnorio.club.utils.DataUtil;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the drawer's item listener itself; postParams, url, app, session and apiInterface come
 * from BaseActivity and are reassigned before each request.
 */
public class MainActivity extends BaseActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;

    @BindView(R.id.nav_view)
    NavigationView navigationView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.horizontal_view)
    RecyclerView horizontalRecyclerView;

    @BindView(R.id.notification_text)
    WebView notificationText;

    /**
     * The RecyclerAdapter holds this same list instance, so prepareTiles fills the grid by adding
     * to it in place.
     */
    private List<RecyclerModel> tileList;
    /**
     * Member and spouse birthday replies both append here and nothing ever clears it, so it only
     * grows while this activity lives.
     */
    private List<HorizontalModel> horizontalModelList;
    // The banner's names: members' and spouses' birthdays together.
    private StringBuffer notification;
    private  RecyclerAdapter adapter;
    private HorizontalAdapter horizontalAdapter;

    ImageView profileImage;
    TextView name;
    String mobileNumber;
    /**
     * Profile object from the get_profile reply, from which loadImage reads the picture path, name
     * and mobile.
     */
    private JSONObject form;
    private View navHeader;

    /**
     * Version text from the server's system settings, compared as plain text with appVersion, the
     * installed versionName.
     */
    private String webVersion;
    private String appVersion;
    /**
     * Update link from the same settings reply, placed in the update dialog's anchor.
     */
    private String appURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open,
                R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        toolbar.setTitle(R.string.app_name);

        // The inherited app, session and apiInterface are set before any request below, because
        // every CallEndPoint is handed app.
        app = (LionClub)getApplicationContext();
        session = new SessionManagement(getApplicationContext());
        apiInterface = ApiClient.getClient(getApplicationContext()).create(ApiInterface.class);

        navigationView.setNavigationItemSelectedListener(this);
        // Header view 0 holds the profile picture and name that loadImage fills in.
        navHeader = navigationView.getHeaderView(0);
        profileImage = navHeader.findViewById(R.id.profile_image);
        name = navHeader.findViewById(R.id.nav_name);


        // The list has to exist before the adapter is built, since the adapter is given this
        // reference.
        tileList = new ArrayList<>();
        adapter = new RecyclerAdapter(getApplicationContext(), tileList);

        // Three columns, so the eight tiles fall into rows of 3, 3 and 2.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        prepareTiles();
        loadImage();
        showDashboard();

        // Both are created before load and spouseNotification, whose callbacks append to them.
        horizontalModelList = new ArrayList<>();
        notification = new StringBuffer();

        // Member and spouse birthdays are requested separately; each callback rebuilds the banner
        // from the shared buffer, so once both have run it lists everyone.
        load();
        spouseNotification();
        DBHandler dbHandler = new DBHandler(this ,null ,null ,1);


    }

    /**
     * Fills the dashboard grid with its tiles
     */
    private void prepareTiles() {
        // Icons by tile position: covers[i] belongs to the i-th tile added below, so reordering
        // the tiles means reordering this array too.
        int[] covers = new int[]{
                R.mipmap.ic_members,
                R.mipmap.ic_birthday,
                R.mipmap.ic_anniversary,
                R.mipmap.ic_events,
                R.mipmap.ic_gallery,
                R.mipmap.ic_community,
                R.mipmap.flag3,
                R.mipmap.ic_blood_group};

        RecyclerModel tile = new RecyclerModel("Member", covers[0]);
        tileList.add(tile);

        tile = new RecyclerModel("Bithday", covers[1]);
        tileList.add(tile);

        tile = new RecyclerModel("Anniversary", covers[2]);
        tileList.add(tile);

        tile = new RecyclerModel("Events", covers[3]);
        tileList.add(tile);

        adapter.notifyDataSetChanged();

        tile = new RecyclerModel("Gallery", covers[4]);
        tileList.add(tile);

        tile = new RecyclerModel("Board", covers[5]);
        tileList.add(tile);

        tile = new RecyclerModel("Flag Salutation", covers[6]);
        tileList.add(tile);
        tile = new RecyclerModel("Blood Group", covers[7]);
        tileList.add(tile);
    }

    /**
     * Requests the profile with no parameters and fills the drawer header from the form object in
     * the reply; any parse failure is only printed and leaves the header unchanged.
     */
    public void loadImage() {
        postParams = new HashMap<>();
        url = getString(R.string.get_profile);

        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {

                    JSONObject jObj = new JSONObject(response
                            .getResponseString());
                    // getJSONObject throws when form is missing or is not an object, so such a
                    // reply goes straight to the catch.
                    form = jObj.getJSONObject("form");

                    if (form != null) {
                        String profileImagePath = DataUtil.getStringValue(form.getString("imagePath"));

                        // A missing picture arrives as the text null, not a Java null, and is
                        // replaced by unknown_image; otherwise the stored path gets
                        // image_upload_path in front, e.g. p.jpg becomes image_upload_path +
                        // p.jpg.
                        if("null".equals(profileImagePath)) {
                            profileImagePath = getString(R.string.unknown_image);
                        }else {
                            profileImagePath = getString(R.string.image_upload_path) + profileImagePath;
                        }
                        // Picasso loads the picture into the header view, cropped to a circle by
                        // CircleTransform.
                        Picasso.with(MainActivity.this)
                                .load(profileImagePath)
                                .transform(new CircleTransform())
                                .into(profileImage);

                        // getString turns a JSON null into the text null, so a missing first or
                        // last name shows as that word.
                        name.setText(form.getString("firstName")+ " " +form.getString("lastName"));

                        // Only a real mobile number adds the App information section, and
                        // mobileNumber has to be set first because addMenuItemInNavMenuDrawer
                        // reads it.
                        if(!"null".equals(form.getString("mobile"))){
                            mobileNumber = form.getString("mobile");
                            addMenuItemInNavMenuDrawer();
                        }
                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }

                return null;
            }
        }, app, url, postParams).execute("");
    }

    /**
     * Runs on first start and on every return, so a fresh advert request and pop-up happen each
     * time the screen comes back.
     */
    @Override
    protected void onResume() {
        checkSession();
        getAdvertisement();
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the activity is left only when the drawer is already
        // closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the logout item is handled here; every other id goes to the superclass.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.logout) {
            logout();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads list[0].systemSetting from the system_setting reply, takes appVersion and appURL, and
     * compares the server version with the installed one. Example: server 2.1 against installed
     * 2.0 differs, and so do 2.0 and 2.0.0, while an empty list does nothing.
     */
    public void showDashboard(){

        String[] params = {""};

        postParams = new HashMap<>();

        url = getString(R.string.system_setting);

        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {

                    JSONObject jObj = new JSONObject(response.getResponseString());
                    JSONArray parser = jObj.getJSONArray("list");
                    if (parser.length() > 0) {
                        JSONObject root = (JSONObject) parser.get(0);
                        // getJSONObject throws instead of returning null, so a missing
                        // systemSetting skips the rest, including the version check, by way of the
                        // catch.
                        JSONObject items = root.getJSONObject("systemSetting");
                        if (items != null) {
                            webVersion = DataUtil.getStringValue(items.get("appVersion"));
                            appURL = DataUtil.getStringValue(items.get("appURL"));
                            Log.d("Debug", "processFinish show dash: "+webVersion+"::::"+appURL);
                        }

                        // The installed version is read inside the callback, so appVersion stays
                        // null until the first settings reply arrives.
                        final PackageManager pm = app.getPackageManager();
                        PackageInfo pInfo = null;
                        try {
                            pInfo = pm.getPackageInfo(app.getPackageName(), 0);
                            appVersion = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }

                        // Both values have to be present, and plain string equality means any
                        // mismatch, older or newer, prompts an update.
                        if(webVersion != null && appVersion != null && !webVersion.equals(appVersion)){
                            showVersionUpdateDialog();
                        }

                    }

                } catch (Exception e) {

                    e.printStackTrace();
                }

                return null;
            }
        }, app, url,postParams).execute(params);
    }

    @SuppressLint("InflateParams")
    public void showVersionUpdateDialog(){
        String link = "<a href='"+appURL+"'>click here to update!</a>";
        String msg = "New version is available. Please update your app ";

        SpannableString linkText= new SpannableString(Html.fromHtml(link));
        Linkify.addLinks(linkText, Linkify.ALL);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .setTitle(msg)
                .setMessage(Html.fromHtml(link))
                .create();
        dialog.show();

        // The dialog's message view exists only after show(), so it is looked up here;
        // LinkMovementMethod is what makes the anchor respond to taps.
        TextView message = dialog.findViewById(android.R.id.message);
        message.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @SuppressLint("InflateParams")
    public void showAdvertisement(String imgPath){
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.ad_popup);

        ImageView cancel = dialog.findViewById(R.id.cancel);
        ImageView imageView = dialog.findViewById(R.id.ad_image);
        Picasso.with(this).load(imgPath).into(imageView);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });



    }

    /**
     * Calls user_logout. A successful reply clears the session ID held by app and the stored
     * session; an exception clears only the stored session and reports no connection; an
     * unsuccessful reply changes nothing.
     */
    public void logout() {


        postParams = new HashMap<>();

        url = getString(R.string.user_logout);

        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {

                    if (response.isSuccess()) {
                        // Empty the Session
                        app.setJsessionId("");
                        session.logoutUser();

                        Toast.makeText(MainActivity.this,
                                "You are Logged Out successfully.", Toast.LENGTH_LONG).show();

                    }

                } catch (Exception e) {

                    // The local session is ended even though the reply could not be read, while
                    // app's session ID stays as it was.
                    session.logoutUser();
                    Toast.makeText(MainActivity.this,
                            getString(R.string.internet_disconneted), Toast.LENGTH_LONG).show();
                }

                return null;
            }
        }, app, url, postParams).execute("");
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        // Logout is the only drawer item acted on; every selection closes the drawer and is
        // reported as handled.
        int id = item.getItemId();
        if(id == R.id.logout){
            logout();
        }

        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Appends an App information section holding the version and mobileNumber; each call adds
     * another section, and it is called only from loadImage's callback.
     */
    private void addMenuItemInNavMenuDrawer() {

        NavigationView navView = findViewById(R.id.nav_view);
        Menu menu = navView.getMenu();
        Menu subMenu = menu.addSubMenu("App information");

        subMenu.add(R.id.group1,1,0, "Version " + getVersionInfo()).setIcon(R.mipmap.version);
        subMenu.add(R.id.group2,1,0, mobileNumber).setIcon(R.mipmap.whatsapp);

        navView.invalidate();
    }

    /**
     * Returns the installed versionName, or an empty string if the package lookup fails, so the
     * menu item then reads just Version.
     */
    private String getVersionInfo() {
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Requests the birthday_list_dashboard list as one page of up to 10000 rows, maps each entry
     * to a HorizontalModel with Gson and appends First Last , to the shared buffer. Example:
     * entries A B and C D give A B , C D , inside the banner.
     */
    public void load() {
        String[] params = {""};

        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");

        url = getString(R.string.birthday_list_dashboard);

        // Opens a progress dialog that the callback dismisses on every path; spouseNotification
        // opens one as well.
        ProgressDialogLoader.progressdialog_creation(this, "Fetching Todays Notification....");

        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {

                    JSONObject jObj = new JSONObject(response.getResponseString());
                    JSONArray parser = jObj.getJSONArray("list");
                    if (parser.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < parser.length(); i++) {
                            String dnDetails = parser.getString(i);
                            // Each entry is read back as a JSON string and parsed by Gson, so the
                            // reply's field names must match HorizontalModel's.
                            HorizontalModel feed = gson.fromJson(dnDetails, HorizontalModel.class);
                            horizontalModelList.add(feed);
                            String data = feed.getFirsName()+" "+feed.getLastName()+" , ";
                            notification.append(data);
                        }
                        if(parser.length() > 0){
                            // The banner is rebuilt from the whole buffer, so it also holds names
                            // that spouseNotification appended if its reply came first.
                            String data = "<html><FONT color='#000' FACE='courier'><marquee behavior='scroll' direction='left' scrollamount=5>\n" +
                                    "\t\tHappy birthday\n" +
                                    "\t\t"+notification.toString()+"  I wish that\n" +
                                    "\t\tyou be blessed with all the happiness, good luck and success in your\n" +
                                    "\t\tlife and may you have a long life.</marquee></FONT></html>";
                            notificationText.loadData(data, "text/html", "utf-8");

                            // A new adapter and layout manager are attached on each reply over the
                            // same shared list, so the strip shows member and spouse entries
                            // together.
                            horizontalAdapter = new HorizontalAdapter(getApplicationContext(), horizontalModelList);
                            RecyclerView.LayoutManager hLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            horizontalRecyclerView.setLayoutManager(hLayoutManager);
                            horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            horizontalRecyclerView.setAdapter(horizontalAdapter);
                        }
                    }
                    // Dismissed on the success, empty-list and exception paths alike, so the
                    // progress dialog does not stay up.
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    ProgressDialogLoader.progressdialog_dismiss();
                    e.printStackTrace();
                }

                return null;
            }
        }, app, url, postParams).execute(params);
    }

    /**
     * Same flow as load but for the spouse birthday list. Each HorizontalModel is built by hand
     * from spouseImagePath, spouseFname, spouseLname and spouseMobile, then added to the same list
     * and buffer.
     */
    public void spouseNotification() {
        String[] params = {""};

        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");

        url = getString(R.string.spouse_birthday_list_dashboard);

        ProgressDialogLoader.progressdialog_creation(this, "Fetching Todays Notification....");

        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {

                    JSONObject jObj = new JSONObject(response.getResponseString());
                    JSONArray parser = jObj.getJSONArray("list");
                    if (parser.length() > 0) {
                        Gson gson = new GsonBuilder().create();
                        HorizontalModel feed = null;
                        for (int i = 0; i < parser.length(); i++) {

                            JSONObject item = (JSONObject) parser.get(i);
                            // The inner loop runs once for each key of the entry and sets the same
                            // four values on every pass, so the model added below is the one from
                            // its last pass.
                            for(int j=0;j<item.length();j++) {
                                feed = new HorizontalModel();
                                feed.setImagePath(item.getString("spouseImagePath"));
                                feed.setFirsName(item.getString("spouseFname"));
                                feed.setLastName(item.getString("spouseLname"));
                                // spouseMobile goes through String.valueOf, so a number or a JSON
                                // null still becomes text.
                                feed.setMobile(String.valueOf(item.get("spouseMobile")));

                            }

                                horizontalModelList.add(feed);

                                String data = feed.getFirsName() + " " + feed.getLastName() + " , ";
                                notification.append(data);

                        }
                        if(parser.length() > 0){
                            String data = "<html><FONT color='#000' FACE='courier'><marquee behavior='scroll' direction='left' scrollamount=5>\n" +
                                    "\t\tHappy birthday\n" +
                                    "\t\t"+notification.toString()+"  I wish that\n" +
                                    "\t\tyou be blessed with all the happiness, good luck and success in your\n" +
                                    "\t\tlife and may you have a long life.</marquee></FONT></html>";
                            notificationText.loadData(data, "text/html", "utf-8");

                            // Shares horizontalModelList with load, so the strip rebuilt here also
                            // holds any member entries already received.
                            horizontalAdapter = new HorizontalAdapter(getApplicationContext(), horizontalModelList);
                            RecyclerView.LayoutManager hLayoutManager = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
                            horizontalRecyclerView.setLayoutManager(hLayoutManager);
                            horizontalRecyclerView.setItemAnimator(new DefaultItemAnimator());
                            horizontalRecyclerView.setAdapter(horizontalAdapter);
                        }
                    }
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    ProgressDialogLoader.progressdialog_dismiss();
                    e.printStackTrace();
                }

                return null;
            }
        }, app, url, postParams).execute(params);
    }

    /**
     * Fetches the advert list on every onResume, parses each entry into an Advertisement with Gson
     * and shows one chosen at random; an empty list shows nothing.
     */
    public void getAdvertisement() {

        String[] params = {""};

        postParams = new HashMap<>();
        postParams.put("pageNo", "1");
        postParams.put("pageSize", "10000");

        url = getString(R.string.get_ads);

        new CallEndPoint(new AsyncResponse() {
            @Override
            public List<BaseBean> processFinish(NCSResponseData response) {
                try {
                    JSONObject jObj = new JSONObject(response.getResponseString());
                    JSONArray parser = jObj.getJSONArray("list");
                    if (parser.length() > 0) {

                        Random r = new Random();
                        List<Advertisement> advertisements = new ArrayList<Advertisement>();
                        Gson gson = new GsonBuilder().create();
                        for (int i = 0; i < parser.length(); i++) {
                            String dnDetails = parser.getString(i);
                            Advertisement feed = gson.fromJson(dnDetails, Advertisement.class);

                            advertisements.add(feed);
                        }
                        Log.d("Debug", "processFinish: "+advertisements.get(r.nextInt(advertisements.size())).getDesktopImage());

                        // nextInt(size) gives an index from 0 to size - 1, e.g. 0, 1 or 2 for
                        // three adverts, and getImagePath puts image_upload_path in front of that
                        // advert's desktop image.
                        String imgPath = getImagePath(advertisements.get(r.nextInt(advertisements.size())).getDesktopImage());
                        showAdvertisement(imgPath);

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                return null;
            }
        }, app, url, postParams).execute(params);
    }

    /**
     * Puts image_upload_path in front of img; a null img, which concatenation would turn into the
     * text null, is replaced by unknown_image.
     */
    private String getImagePath(String img){
        String imgPath = getString(R.string.image_upload_path) + img;
        if(img == null) {
            imgPath =getString(R.string.unknown_image);
        }

        return imgPath;
    }

}
