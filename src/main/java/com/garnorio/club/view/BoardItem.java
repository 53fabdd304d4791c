/*
 * Binds a BaseBean's title and caption to a tile. Tapping the tile runs the inner AsyncTask, which
 * shows the shared progress dialog and then opens BoardInfoActivity with the bean's id as the "id"
 * extra. Inside this file the nested class name shadows the BoardInfo view class from the same
 * package, so the name refers to the task.
 */
package com.garnorio.club.view;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnorio.club.R;
import com.garnorio.club.activity.BoardInfoActivity;
import com.garnorio.club.models.BaseBean;
import com.garnorio.club.utils.ProgressDialogLoader;
import com.mindorks.placeholderview.annotations.Click;
import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;

@Layout(R.layout.gallery_view)
public class BoardItem {
    private static final String TAG = "ItemView";
    private Context mContext;

    private BaseBean mInfo;

    @View(R.id.titleTxt)
    private TextView titleTxt;

    @View(R.id.captionTxt)
    private TextView captionTxt;

    @View(R.id.view)
    private ImageView imageView;

    public BoardItem(Context context, BaseBean info) {
        mContext = context;
        mInfo = info;

    }

    @Click(R.id.tile)
    private void goToBoardInfo() {
        // Each tap creates a new task instance, because an AsyncTask object can be executed only
        // once.
        new BoardInfo().execute();
    }

    @Resolve
    private void onResolved() {
        titleTxt.setText(mInfo.getTitle());
        captionTxt.setText(mInfo.getCaption());
    }

    class BoardInfo extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // This goes through the static loader, so if a dialog is already showing the call does
            // nothing and the earlier message stays.
            ProgressDialogLoader.progressdialog_creation(mContext, "Fetching Member Details....");
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The intent is started only after onPreExecute has shown the dialog.
            Intent i = new Intent(mContext, BoardInfoActivity.class);
            i.putExtra("id", mInfo.getId());
            mContext.startActivity(i);
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }

    }
}
