/*
 * Blocking HTTP helper on Apache HttpClient that sends string maps as JSON or a file as multipart,
 * then wraps the reply as NCSResponseData. A single instance, created with the application object,
 * shares per-request state in fields, so each call overwrites the previous call's url, response
 * and body. The session cookie lives on LionClub: every request sends it as the Cookie header, and
 * doGet, doPost and doPostWithJson replace it with any Set-Cookie value in the reply. Calls block
 * and must run off the main thread. On an IOException the methods return an empty result and post
 * a toast to the main thread.
 */
package com.garnorio.club.client;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.garnorio.club.LionClub;
import com.garnorio.club.exception.ConnectionTimeOutException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

public class RestClient {

    /**
     * A new DefaultHttpClient is created per request; this field only holds the latest one.
     */
    private HttpClient client;

    private JSONObject jsonObject = null;
    /**
     * Lazily created by getInstance and shared by every caller.
     */
    private static RestClient restClient = null;
    /**
     * Supplies the stored session cookie and serves as the Context for toasts.
     */
    private LionClub app;
    private String url, json;
    private HttpResponse response;
    private String responseString;
    private InputStream inputStream;
    private HttpPost httpPost;
    private HttpGet httpGet;
    /**
     * Replaced on every call; the method returns whatever this field holds at its end.
     */
    private NCSResponseData ncsResponse;

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Holds the body text of the latest request, or null when its stream was null; an IOException
     * leaves the earlier value in place.
     */
    public String getResponseString() {
        return this.responseString;
    }

    public void setResponseString(String responseString) {
        this.responseString = responseString;
    }

    private RestClient() {
    }

    private RestClient(LionClub lionClub) {
        this.app = lionClub;
    }

    /**
     * Only the first call's lionClub is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static RestClient getInstance(LionClub lionClub) {

        if (restClient == null) {
            restClient = new RestClient(lionClub);
        }
        return restClient;

    }

    /**
     * The params map is turned into JSON only for the log line; the GET itself carries headers and
     * no body.
     */
    public NCSResponseData doGet(String url,HashMap<String,String> params) throws ConnectionTimeOutException {
        try {

            client = new DefaultHttpClient();

            jsonObject = new JSONObject(params);
            json = jsonObject.toString();
            Log.e("URL ", url);
            Log.e("Input ", json);
            httpGet = new HttpGet(url);
            httpGet.setHeader("Content-Type", "application/json");
            httpGet.setHeader("Accept-Encoding", "application/json");
            httpGet.setHeader("Accept-Language", "en-US");
            // Sends the stored session value verbatim as the Cookie header.
            httpGet.setHeader("Cookie", app.getJsessionId());

            response = client.execute(httpGet);


            // Every Set-Cookie header overwrites the stored session, so the last one wins, and its
            // full value is stored with its attributes. For example, "JSESSIONID=abc; Path=/" is
            // stored and sent back whole as the next Cookie.
            Header[] headers = response.getAllHeaders();
            for (Header header : headers) {
                if ("Set-Cookie".equals(header.getName())) {
                    app.setJsessionId(header.getValue());
                }
            }

            inputStream = response.getEntity().getContent();
            ncsResponse = new NCSResponseData();

            if (inputStream != null)
                responseString = convertInputStreamToString(inputStream);
            else
                responseString = null;

            // Both "success" and "message" are read before any setter runs. A missing key or
            // non-JSON body throws a JSONException, which is caught, and the fresh object comes
            // back with none of its three fields set. getString turns a JSON boolean into text, so
            // true or "true" yields true and "yes" yields false.
            try {
                Log.e("Response ", responseString);
                JSONObject parser = new JSONObject(responseString);
                boolean status = Boolean.parseBoolean(parser.getString("success"));
                String message=parser.getString("message");
                ncsResponse.setSuccess(status);
                ncsResponse.setMessage(message);
                ncsResponse.setResponseString(responseString);
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // No answer: the caller gets an empty response, not the previous call's.
            ncsResponse = new NCSResponseData();
            showToast("Internet is not connected. Please check your internet connection.");
        }

        return ncsResponse;
    }

    /**
     * Same flow as doGet, but the map goes out as the JSON body; since values are strings, {"id" →
     * "5"} is sent as {"id":"5"}.
     */
    public NCSResponseData doPost(String url, HashMap<String, String> input)
            throws ConnectionTimeOutException {
        try {


            client = new DefaultHttpClient();

            jsonObject = new JSONObject(input);
            json = jsonObject.toString();

            Log.e("URL ", url);
            Log.e("Input ", json);
            httpPost = new HttpPost(url);

            // Encodes the body as UTF-8 so non-ASCII values keep their bytes.
            httpPost.setEntity(new StringEntity(json, "UTF-8"));

            httpPost.setHeader("Content-Type", "application/json");
            httpPost.setHeader("Accept-Encoding", "application/json");
            httpPost.setHeader("Accept-Language", "en-US");
            httpPost.setHeader("Cookie", app.getJsessionId());
            response = client.execute(httpPost);

            Header[] headers = response.getAllHeaders();
            for (Header header : headers) {
                if ("Set-Cookie".equals(header.getName())) {
                    app.setJsessionId(header.getValue());
                }
            }

            inputStream = response.getEntity().getContent();
            ncsResponse = new NCSResponseData();

            if (inputStream != null)
                responseString = convertInputStreamToString(inputStream);
            else
                responseString = null;

            try {
                Log.e("Response ", responseString);
                JSONObject parser = new JSONObject(responseString);
                boolean status = Boolean.parseBoolean(parser.getString("success"));
                String message=parser.getString("message");
                ncsResponse.setSuccess(status);
                ncsResponse.setMessage(message);
                ncsResponse.setResponseString(responseString);
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ncsResponse = new NCSResponseData();
            showToast("Internet is not connected. Please check your internet connection.");
        }

        return ncsResponse;
    }

    /**
     * Posts the file at path as a multipart part named "file". No Content-Type header is set, so
     * the multipart entity supplies it with its boundary. The session cookie is sent, but
     * Set-Cookie headers in the reply are not read.
     */
    public NCSResponseData uploadImage(String url, String path) throws ConnectionTimeOutException {
        try {

            client = new DefaultHttpClient();

            File file = new File(path);

            httpPost = new HttpPost(url);
            httpPost.setHeader("Cookie", app.getJsessionId());
            httpPost.setHeader("Accept-Language", "en-US");
            MultipartEntity multiPartEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);

            multiPartEntity.addPart("file", new FileBody(file));
            httpPost.setEntity(multiPartEntity);

            response = client.execute(httpPost);

            inputStream = response.getEntity().getContent();
            ncsResponse = new NCSResponseData();

            if (inputStream != null)
                responseString = convertInputStreamToString(inputStream);
            else
                responseString = null;

            // Same parsing as doGet: a body lacking either key leaves the returned object
            // untouched.
            try {
                Log.e("Response ", responseString);
                JSONObject parser = new JSONObject(responseString);
                boolean status = Boolean.parseBoolean(parser.getString("success"));
                String message=parser.getString("message");
                ncsResponse.setSuccess(status);
                ncsResponse.setMessage(message);
                ncsResponse.setResponseString(responseString);
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ncsResponse = new NCSResponseData();
            showToast("Internet is not connected. Please check your internet connection.");
        }

        return ncsResponse;
    }

    /**
     * Sends the same request as doPost, but on reply it sets only responseString, and only when
     * the body parses as JSON. success and message stay unset, so callers read the body
     * themselves.
     */
    public NCSResponseData doPostWithJson(String url, HashMap<String, String> input)
            throws ConnectionTimeOutException {
        try {

            client = new DefaultHttpClient();

            jsonObject = new JSONObject(input);
            json = jsonObject.toString();

            Log.e("URL ", url);
            Log.e("Input ", json);
            httpPost = new HttpPost(url);

            httpPost.setEntity(new StringEntity(json, "UTF-8"));
            httpPost.setHeader("Content-Type", "application/json");
            httpPost.setHeader("Accept-Encoding", "application/json");
            httpPost.setHeader("Accept-Language", "en-US");
            httpPost.setHeader("Cookie", app.getJsessionId());
            response = client.execute(httpPost);


            Header[] headers = response.getAllHeaders();
            for (Header header : headers) {
                if ("Set-Cookie".equals(header.getName())) {
                    app.setJsessionId(header.getValue());
                }
            }

            inputStream = response.getEntity().getContent();
            ncsResponse = new NCSResponseData();

            if (inputStream != null)
                responseString = convertInputStreamToString(inputStream);
            else
                responseString = null;

            try {
                Log.e("Response ", responseString);

                // only checks that the response is valid JSON
                new JSONObject(responseString);
                ncsResponse.setResponseString(responseString);
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (IOException e) {
            e.printStackTrace();
            ncsResponse = new NCSResponseData();
            showToast("Internet is not connected. Please check your internet connection.");
        }

        return ncsResponse;
    }


    /**
     * readLine drops line terminators, so the lines are joined with nothing between them, e.g.
     * "a\nb" becomes "ab". The reader uses the platform default charset. The finally block closes
     * the stream even when reading throws.
     */
    private static String convertInputStreamToString(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                inputStream));
        String line = "";
        String result = "";
        try {
            while ((line = bufferedReader.readLine()) != null)
                result += line;
        } finally {
            inputStream.close();
        }
        return result;

    }

    /**
     * Requests run on a worker thread, which has no looper for a Toast; the main thread shows it.
     */
    private void showToast(final String text) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The application object serves as the Context, so the toast does not depend on
                // any Activity still being alive.
                Toast.makeText(app, text, Toast.LENGTH_LONG).show();
            }
        });
    }

}
