/*
 * Activity that shows the app's version name above a two-item list and reacts to taps on that
 * list. Item 0 opens a dialog whose negative button is wired to an OpenUriClickListener. Item 1
 * opens BrowserAct with a fixed string when a network is available, and shows a toast otherwise.
 * The public bbs and sm methods take a View, matching the signature Android uses for click
 * handlers declared in a layout, and either start an intent or show a toast. The home action
 * closes the activity.
 */
package louis.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvira.alipay.R;

import java.util.ArrayList;

import crypto.Strings;
import louis.baseapplication.BaseAct;
import tools.AppInfo;

public class AboutAct extends BaseAct implements AdapterView.OnItemClickListener {
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private ArrayList<String> aboutItems;
    private TextView versionView;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_about);
        super.onCreate(savedInstanceState);
        versionView = findViewById(R.id.v);
        versionView.setText(AppInfo.getVersionName(this));
        listView = findViewById(R.id.lv);

        // The list has exactly two entries, which fixes the positions handled in onItemClick.
        aboutItems = new ArrayList<String>();
        aboutItems.add(Strings.decrypt(new byte[]{}, ""));
        aboutItems.add(Strings.decrypt(new byte[]{}, ""));

        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_list_item_1, aboutItems);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    public void bbs(View view) {
        try {
            Intent intent = new Intent(Strings.decrypt(new byte[]{}, ""), Uri.parse(
                    Strings.decrypt(new byte[]{}, "")));
            // The intent is built from a fixed action and a parsed URI.
            startActivity(intent);
        } catch (Exception e) {
            // Reached, for example, when no installed app handles the intent; the exception's text
            // is appended to the toast.
            showToast(Strings.decrypt(new byte[]{}, "")
                    + e);
        }
    }

    public void sm(View view) {
        showToast(Strings.decrypt(new byte[]{}, ""));
    }

    public final void showToast(String s) {
        Toast.makeText(this, s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions other than 0 and 1 match no case and do nothing.
        switch (position) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(Strings.decrypt(new byte[]{}, ""));
                builder.setMessage(Strings.decrypt(new byte[]{}, ""));
                // With a null listener, this button only dismisses the dialog.
                builder.setPositiveButton(Strings.decrypt(new byte[]{}, ""), null);
                builder.create();
                builder.setNegativeButton(Strings.decrypt(new byte[]{}, ""), new OpenUriClickListener(this));
                builder.show();
                break;
            }
            case 1: {
                if (!AppInfo.isNetworkAvailable(this)) {
                    showToast(Strings.decrypt(new byte[]{}, ""));
                } else {
                    BrowserAct.start(activity, Strings.decrypt(new byte[]{}, ""));
                }

                break;
            }
        }
    }

}
