/*
 * Activity that downloads question and answer pairs in the background and lists the questions once
 * they arrive. LoadAnswersTask shows a progress indicator, sends a GET request and parses the JSON
 * reply into the parallel questions and answers lists, so index i of one belongs to index i of the
 * other. On success the questions list backs a new adapter; on failure a toast is shown. Taps are
 * handled by an AnswerItemClickListener given this activity, and the answers field is
 * package-visible.
 */
package louis.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalvira.alipay.R;

import java.io.UnsupportedEncodingException;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import crypto.Strings;
import app.net.http.HttpRequester;
import app.net.http.HttpUtils;
import per.louis.application.App;
import louis.baseapplication.BaseAct;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnswerAct extends BaseAct {
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private Map<String, String> answerMap;
    private List<String> questions;
    List<String> answers;
    private Object lock = new Object();

    {
        answerMap = new HashMap<String, String>();
        questions = new ArrayList<String>();
        answers = new ArrayList<String>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answer);
        listView = findViewById(R.id.list);
        listView.setOnItemClickListener(new AnswerItemClickListener(this));

        // Loading starts on every onCreate, so a recreated activity fetches the data again.
        new LoadAnswersTask().execute();
    }

    private final class LoadAnswersTask extends AsyncTask<Void, Void, Boolean> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgress(Strings.decrypt(new byte[]{}, ""));
        }

        private Boolean loadAnswers() {
            Map<String, Object> data = new HashMap<>();
            Map<String, Object> headers = new HashMap<String, Object>();
            // The only header sent carries the app's package name, and the data map stays empty.
            headers.put(Strings.decrypt(new byte[]{}, ""),
                    getPackageName());
            Object result = HttpUtils.createRequester().request(
                    Proxy.NO_PROXY, HttpRequester.getMethod,
                    Strings.decrypt(new byte[]{}, ""),
                    data, headers, null);
            // Anything other than a byte array, including null, counts as a failed request.
            if (result == null || !(result instanceof byte[])) {
                return false;
            }
            try {
                answerMap.clear();
                // The bytes are decoded with a named charset, which is where
                // UnsupportedEncodingException can come from. A missing key, a malformed reply or
                // a pair shorter than two elements raises JSONException, and pairs added before
                // the failure stay in the lists.
                JSONObject json = new JSONObject(new String((byte[]) result, Strings.decrypt(new byte[]{}, "")));
                // A reply whose flag is absent or false falls through to return false.
                if (json.optBoolean(Strings.decrypt(new byte[]{}, ""), false)) {
                    JSONArray array = json.getJSONArray(Strings.decrypt(new byte[]{}, ""));
                    // each entry is a [question, answer] pair
                    for (int i = 0; i < array.length(); i++) {
                        JSONArray innerArray = array.getJSONArray(i);
                        questions.add(innerArray.getString(0));
                        answers.add(innerArray.getString(1));
                    }
                    return true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            return false;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            // Runs on a worker thread, so the lists are filled off the UI thread and bound to an
            // adapter only afterwards, in onPostExecute.
            return loadAnswers();
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // The progress indicator is dismissed on both outcomes. success is never null, because
            // loadAnswers returns only true or false.
            dismissProgress();
            if (success) {
                adapter = new ArrayAdapter<String>(activity,
                        android.R.layout.simple_list_item_1,
                        questions);
                listView.setAdapter(adapter);
            } else {
                App.toast(Strings.decrypt(new byte[]{}, ""));
            }
        }
    }
}
