/*
 * Shows one member's profile. onCreate reads the member id from the intent and calls getDetail,
 * which sends a GET to the member-edit URL with that id appended and shows a progress dialog. The
 * callback reads the "form" object, loads the profile and spouse photos with Picasso, fills the
 * text views, and hides each child field whose value is the text "null". The spouse number it
 * stores in spouseMobile feeds the call, message and share click handlers. Until the response sets
 * that number, each handler only shows a toast.
 */
package com.garnorio.club.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnorio.club.BaseActivity;
import com.garnorio.club.LionClub;
import com.garnorio.club.R;
import com.garnorio.club.client.ApiClient;
import com.garnorio.club.client.ApiInterface;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPointGet;
import com.garnorio.club.utils.CircleTransform;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class DetailsActivity extends BaseActivity {
    private static final String TAG = "DetailsActivity";
    @BindView(R.id.tv_name)
    TextView name;
    @BindView(R.id.firm_name)
    TextView firm;
    @BindView(R.id.email)
    TextView email;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.occupation)
    TextView occupation;
    @BindView(R.id.altMobile)
    TextView altMobile;
    @BindView(R.id.dob)
    TextView dob;
    @BindView(R.id.member_id)
    TextView memberId;
    @BindView(R.id.anniversaryDate)
    TextView annivaersaryDate;
    @BindView(R.id.officeAddress)
    TextView officeAddress;
    @BindView(R.id.homeaddress)
    TextView address;
    @BindView(R.id.hobbies)
    TextView hobbies;
    @BindView(R.id.detail_toolbar)
    Toolbar toolbar;
    @BindView(R.id.avatar)
    ImageView profileImage;
    @BindView(R.id.iv_background)
    ImageView bg_view;
    @BindView(R.id.name)
    TextView fullName;
    @BindView(R.id.spouse_avatar)
    ImageView spouseImage;
    @BindView(R.id.spouse_name)
    TextView spouse_name;
    @BindView(R.id.spouse_mobile)
    TextView spouse_mobile;
    @BindView(R.id.spouse_dob)
    TextView spouse_dob;
    @BindView(R.id.spouse_call)
    ImageView spouse_call;
    @BindView(R.id.spouse_message)
    ImageView spouse_message;
    @BindView(R.id.spouse_share)
    ImageView spouse_share;
    @BindView(R.id.kids_name_1)
    TextView kids_name_1;
    @BindView(R.id.kids_dob_1)
    TextView kids_dob_1;
    @BindView(R.id.kids_gender_1)
    TextView kids_gender_1;
    @BindView(R.id.kids_age_1)
    TextView kids_age_1;
    @BindView(R.id.kids_name_2)
    TextView kids_name_2;
    @BindView(R.id.kids_dob_2)
    TextView kids_dob_2;
    @BindView(R.id.kids_gender_2)
    TextView kids_gender_2;
    @BindView(R.id.kids_age_2)
    TextView kids_age_2;
    @BindView(R.id.kids_name_3)
    TextView kids_name_3;
    @BindView(R.id.kids_dob_3)
    TextView kids_dob_3;
    @BindView(R.id.kids_gender_3)
    TextView kids_gender_3;
    @BindView(R.id.kids_age_3)
    TextView kids_age_3;
    /**
     * Starts empty and is set only when the response carries a non-null spouse mobile. The click
     * handlers treat both "" and "null" as no number.
     */
    public String spouseMobile = "";
    @OnClick(R.id.spouse_call)
    void goToCall() {
        try {
            Log.d(TAG, "goToCall1: ");
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call
            // itself.
            if (!"null".equals(spouseMobile) && !spouseMobile.isEmpty()) {
                Log.d(TAG, "goToCall2: ");
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + spouseMobile));
                startActivity(callIntent);
            }else{
                Log.d(TAG, "goToCall3: ");
                Toast.makeText(getApplicationContext(),"Spouse mobile is not inserted!",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Opens an smsto compose screen with a preset greeting for the spouse number, limited to the
     * app whose package is set below. If that app is not installed, startActivity throws and the
     * catch only prints the stack trace.
     */
    @OnClick(R.id.spouse_share)
    void goToWhatsapp() {
        try {
            if (!"null".equals(spouseMobile) && !spouseMobile.isEmpty()) {
                Uri uri = Uri.parse("smsto:" + spouseMobile);
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.putExtra("sms_body", "Hi, I would like to contact you!");
                i.setPackage("com.whatsapp");
                startActivity(i);
            }else{
                Toast.makeText(getApplicationContext(),"Spouse mobile is not inserted!",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This is the same compose intent as goToWhatsapp but without a package, so the system picks
     * any app that handles smsto links.
     */
    @OnClick(R.id.spouse_message)
    void goToMessage() {
        try {
            if (!"null".equals(spouseMobile) && !spouseMobile.isEmpty()) {
                Uri uri = Uri.parse("smsto:"+spouseMobile);
                Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                i.putExtra("sms_body", "Hi, I would like to contact you!");
                startActivity(i);
            }else{
                Toast.makeText(getApplicationContext(),"Spouse mobile is not inserted!",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setTitle("Details");
        app = (LionClub) getApplicationContext();
        // apiInterface is built here, but the detail request itself goes through CallEndPointGet.
        apiInterface = ApiClient.getClient(getApplicationContext()).create(ApiInterface.class);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // A missing "id" extra becomes 0, and 0 is then appended to the request URL.
        int id = getIntent().getIntExtra("id",0);
        getDetail(id);
        super.onCreate(savedInstanceState);
    }
    private void setupView(){


    }

    /**
     * Builds the full URL for an uploaded image file name. A null name, or the text "null" that
     * getString gives for a JSON null, maps to the placeholder image instead.
     */
    private String getImagePath(String img){

        String imagePath = getString(R.string.image_upload_path) + img;
        if(img==null || "null".equals(img))
            imagePath = getString(R.string.unknown_image);

        return imagePath;
    }
    private void getDetail(int id) {
        this.postParams = new HashMap<>();
        this.postParams.put("pageNo", "1");
        this.postParams.put("pageSize", "10000");
        // The id is appended directly to the resource string, so id 42 gives that string followed
        // by 42. The page parameters are passed along with the GET call.
        this.url = getString(R.string.memberedit)+id;
        ProgressDialogLoader.progressdialog_creation(this, "Fetching Members....");
        new CallEndPointGet(new AsyncResponse() {
            public List<BaseBean> processFinish(NCSResponseData ncsResponseData) {
                try {
                    // Each getString below throws JSONException when its key is absent. The catch
                    // then dismisses the dialog and leaves any views not yet filled as the layout
                    // defines them.
                    JSONObject form = new JSONObject(ncsResponseData.getResponseString()).getJSONObject("form");
                    Log.d(TAG, "processFinish: "+form.getString("imagePath"));
                    // The same profile image feeds both the full background and, through
                    // CircleTransform, the round avatar.
                    Picasso.with(DetailsActivity.this.getApplicationContext())
                            .load(getImagePath(form.getString("imagePath")))
                            .into(bg_view);
                    Picasso.with(DetailsActivity.this.getApplicationContext())
                            .load(getImagePath(form.getString("imagePath")))
                            .transform(new CircleTransform())
                            .into(profileImage);
                    // getString also returns non-string values, such as a numeric id, as text, so
                    // setText always receives a String.
                    memberId.setText(form.getString("id"));
                    occupation.setText(form.getString("occupation"));
                    name.setText(form.get("firstName") + " " + form.get("lastName"));
                    fullName.setText(form.get("firstName") + " " + form.get("lastName"));
                    dob.setText(form.getString("dob"));
                    annivaersaryDate.setText(form.getString("anniversaryDate"));
                    mobile.setText(form.getString("mobile"));
                    altMobile.setText(form.getString("altMobile"));
                    email.setText(form.getString("email"));
                    firm.setText(form.getString("firmName"));
                    hobbies.setText(form.getString("memberHobbies"));
                    officeAddress.setText(form.getString("officeAddress"));
                    address.setText(form.getString("homeAddress"));
                    spouse_name.setText(form.getString("spouseFname")+form.getString("spouseLname"));
                    // When the field is JSON null, the text view keeps its layout value and
                    // spouseMobile stays empty.
                    if(!"null".equals(form.getString("spouseMobile"))) {
                        spouse_mobile.setText(form.getString("spouseMobile"));
                        // Reading the number back from the view keeps spouseMobile equal to what
                        // is shown on screen.
                        spouseMobile = spouse_mobile.getText().toString();
                    }
                    spouse_dob.setText(form.getString("spouseDob"));
                    // The same rule as getImagePath is applied inline to the spouse photo, which
                    // is then cropped round.
                    String spouseimagePath = getString(R.string.image_upload_path) + form.getString("spouseImagePath");
                    if("null".equals(form.getString("spouseImagePath")))
                        spouseimagePath = getString(R.string.unknown_image);

                    Picasso.with(DetailsActivity.this.getApplicationContext())
                            .load(spouseimagePath)
                            .transform(new CircleTransform())
                            .into(spouseImage);
                    String noOfKids = form.getString("noOfKids");
                    String kids1Name = form.getString("kid1Name");
                    String kids1Dob = form.getString("kid1Dob");
                    String kids1Gender = form.getString("kid1Gender");
                    String kids1Age = form.getString("kid1Age");
                    // Each of the four fields for a child is hidden on its own. A child with a
                    // name but a JSON null age shows the name and collapses only the age view, and
                    // GONE also frees that view's space in the layout.
                    if(!"null".equals(kids1Name)){
                        kids_name_1.setText(kids1Name);
                    }else{
                        kids_name_1.setVisibility(View.GONE);
                    }

                    if(!"null".equals(kids1Dob)){
                        kids_dob_1.setText(kids1Dob);
                    }else{
                        kids_dob_1.setVisibility(View.GONE);
                    }

                    if(!"null".equals(kids1Gender)){
                        kids_gender_1.setText(kids1Gender);
                    }else{
                        kids_gender_1.setVisibility(View.GONE);
                    }
                    if(!"null".equals(kids1Age)){
                        kids_age_1.setText(kids1Age);
                    }else{
                        kids_age_1.setVisibility(View.GONE);
                    }

                    // The second child follows the same per-field rule. A missing kid2 key throws
                    // and skips both this child and the third.
                    String kids2Name = form.getString("kid2Name");
                    String kids2Dob = form.getString("kid2Dob");
                    String kids2Gender = form.getString("kid2Gender");
                    String kids2Age = form.getString("kid2Age");
                    if(!"null".equals(kids2Name)){
                        kids_name_2.setText(kids2Name);
                    }else{
                        kids_name_2.setVisibility(View.GONE);
                    }

                    if(!"null".equals(kids2Dob)){
                        kids_dob_2.setText(kids2Dob);
                    }else{
                        kids_dob_2.setVisibility(View.GONE);
                    }

                    if(!"null".equals(kids2Gender)){
                        kids_gender_2.setText(kids2Gender);
                    }else{
                        kids_gender_2.setVisibility(View.GONE);
                    }
                    if(!"null".equals(kids2Age)){
                        kids_age_2.setText(kids2Age);
                    }else{
                        kids_age_2.setVisibility(View.GONE);
                    }


                    // The third child follows the same rule. Views hidden here are never made
                    // visible again, and getDetail runs only once, from onCreate.
                    String kids3Name = form.getString("kid3Name");
                    String kids3Dob = form.getString("kid3Dob");
                    String kids3Gender = form.getString("kid3Gender");
                    String kids3Age = form.getString("kid3Age");
                    if(!"null".equals(kids3Name)){
                        kids_name_3.setText(kids3Name);
                    }else{
                        kids_name_3.setVisibility(View.GONE);
                    }

                    if(!"null".equals(kids3Dob)){
                        kids_dob_3.setText(kids3Dob);
                    }else{
                        kids_dob_3.setVisibility(View.GONE);
                    }

                    if(!"null".equals(kids3Gender)){
                        kids_gender_3.setText(kids3Gender);
                    }else{
                        kids_gender_3.setVisibility(View.GONE);
                    }
                    if(!"null".equals(kids3Age)){
                        kids_age_3.setText(kids3Age);
                    }else{
                        kids_age_3.setVisibility(View.GONE);
                    }
                    // The dialog is dismissed only after every view is filled, so it covers the
                    // whole binding step.
                    ProgressDialogLoader.progressdialog_dismiss();
                } catch (Exception e) {
                    // The failure path still closes the dialog so it does not stay on screen.
                    ProgressDialogLoader.progressdialog_dismiss();
                    e.printStackTrace();
                }
                // The callback builds no list for this screen, so it returns null.
                return null;
            }
        }, this.app, this.url, this.postParams).execute("");
    }
}
