/*
 * Shows a full-screen page with a toolbar and a flag image, with no further behaviour. onCreate
 * removes the title bar and sets the fullscreen flag, then binds the views. It then sets up the
 * toolbar with an up arrow and creates the session object.
 */
package com.garnorio.club.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garnorio.club.BaseActivity;
import com.garnorio.club.LionClub;
import com.garnorio.club.R;
import com.garnorio.club.client.SessionManagement;

public class FlagSalutationActivity extends BaseActivity {
	@BindView(R.id.flag_toolbar)
	Toolbar toolbar;
	@BindView(R.id.flag_image)
	ImageView imageView;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// requestWindowFeature must be called before setContentView, so the window is configured
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_flag_salutation);
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		setTitle("Flag Salutation");
		app = (LionClub) getApplicationContext();
		session = new SessionManagement(getApplicationContext());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		super.onCreate(savedInstanceState);
	}
}
