/*
 * Follows the same flow as CallEndPoint, but sends the request through RestClient.doGet with the
 * stored map. The constructor captures the url, the parameters and the application, and any
 * execute arguments are ignored. Exceptions are printed and become a null response, which is
 * handed to the delegate on the main thread.
 */
package com.garnorio.club.utils;

import android.os.AsyncTask;

import com.garnorio.club.LionClub;
import com.garnorio.club.client.NCSResponseData;
import com.garnorio.club.client.RestClient;

import java.util.HashMap;

/**
 * Class to serve the RestFul requests to define the Async calls
 * 
 *
 */
public class CallEndPointGet extends AsyncTask<String, Void, NCSResponseData> {

	/**
	 * Must not be null: onPostExecute calls it on every completion, failures included.
	 */
	private AsyncResponse delegate = null;

	private String url;
	private HashMap<String, String> postParams = null;
	private RestClient restClient;
	private LionClub app;

	/**
	 * Constructor method to initialize the
	 * required data
	 * @param delegate
	 * @param app
	 * @param url
	 * @param postParams
	 */
	public CallEndPointGet(AsyncResponse delegate, LionClub app,
			String url, HashMap<String, String> postParams) {
		this.delegate = delegate;
		this.app = app;
		this.url = url;
		this.postParams = postParams;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPreExecute()
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
	 */
	@Override
	protected void onPostExecute(NCSResponseData ncsResponseData) {
		delegate.processFinish(ncsResponseData);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.os.AsyncTask#doInBackground(Params[])
	 */
	@Override
	protected NCSResponseData doInBackground(String... params) {
		NCSResponseData ncsResponseData = null;

		try {
			restClient = RestClient.getInstance(app);
			// The stored map goes to doGet exactly as given, including when it is null.
			ncsResponseData = restClient.doGet(url, postParams);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return ncsResponseData;
	}
}
