/*
 * Shows events fetched from the server as an expandable list. onCreate sets the layout, view
 * binding and toolbar, then calls load. load posts a request for page 1 with a page size of 10000
 * to the URL from the event string resource, and shows a progress dialog while it waits. When the
 * response arrives, each entry of its JSON list is parsed twice: into an EventHeader for a heading
 * row and into an Event for a body row. Both rows are added to the list view.
 */
package com.garnorio.club.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garnorio.club.BaseActivity;
import com.garnorio.club.LionClub;
import com.garnorio.club.R;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.models.Event;
import com.garnorio.club.models.EventHeader;
import com.garnorio.club.utils.AsyncResponse;
import com.garnorio.club.utils.CallEndPoint;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.garnorio.club.view.EventView;
import com.garnorio.club.view.HeadingView;
import com.mindorks.placeholderview.ExpandablePlaceHolderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventActivity extends BaseActivity {
	private static final String TAG = "BirhthdayActivity";

	@BindView(R.id.event_toolbar)
	Toolbar toolbar;

	@BindView(R.id.event_list_view)
	ExpandablePlaceHolderView mExpandableView;

	@BindView(R.id.msg)
	TextView msg;

	private Event event;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// The layout is set and bound before load runs, because the callback writes into
		// mExpandableView.
		setContentView(R.layout.acitivity_events);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		setTitle("Events");
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		app = (LionClub) getApplicationContext();

		load();
		super.onCreate(savedInstanceState);
	}

	private void load() {
		event = new Event();
		// execute receives a single empty string. The endpoint and the form values are handed to
		// CallEndPoint's constructor instead.
		String[] urlParams = new String[] { "" };

		postParams = new HashMap<String, String>();
		postParams.put("pageNo", "1");
		postParams.put("pageSize", "10000");

		url = getString(R.string.event);

		ProgressDialogLoader.progressdialog_creation(this,
				"Fetching Events....");
		new CallEndPoint(new AsyncResponse() {
			@Override
			public List<BaseBean> processFinish(NCSResponseData ncsResponseData) {
				try {
					JSONArray list = new JSONObject(
							ncsResponseData.getResponseString())
							.getJSONArray("list");
					// An empty list adds nothing and leaves the view empty, but the dialog is
					// still dismissed below.
					if (list.length() > 0) {
						List<BaseBean> events = new ArrayList<>();
						Gson gson = new GsonBuilder().create();
						for (int i = 0; i < list.length(); i++) {
							// Each element is read as a string and parsed into both types from the
							// same JSON, so one server object yields a heading row followed by its
							// detail row. For three entries the view gets six rows, alternating
							// heading and detail.
							EventHeader feed = gson.fromJson(
									list.getString(i), EventHeader.class);
							Event event = gson.fromJson(list.getString(i),
									Event.class);
							mExpandableView
									.addView(new HeadingView(
											getApplicationContext(), feed.getTitle()));

							mExpandableView.addView(new EventView(
									getApplicationContext(),event));
						}
					}
					ProgressDialogLoader.progressdialog_dismiss();
				} catch (Exception e) {
					// Also dismissed on failure, so a body that is not JSON or lacks the list key
					// does not leave the dialog on screen.
					ProgressDialogLoader.progressdialog_dismiss();
					e.printStackTrace();
				}
				return null;
			}
		}, this.app, this.url, this.postParams)
				.execute(urlParams);
	}
}
