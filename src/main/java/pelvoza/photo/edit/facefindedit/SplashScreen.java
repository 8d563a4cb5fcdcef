/*
 * Downloads a JSON array of promoted apps on a background task. It copies each entry's name, link
 * and banner into three static lists that other screens read, then starts StratActivity and
 * finishes. The lists are cleared and refilled on the main thread in onPostExecute, only after the
 * download ends, so the home screen starts with them complete.
 */
package pelvoza.photo.edit.facefindedit;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * The launcher. Loads the promo list (names, package ids, banner URLs) from R.string.promo_url,
 * then opens StratActivity.
 */
public class SplashScreen extends Activity {

    /**
     * The three lists stay index-aligned: entry i of each comes from the same JSON object.
     */
    public static ArrayList<String> iocname = new ArrayList<>();
    public static ArrayList<String> ioclink = new ArrayList<>();
    public static ArrayList<String> iocbaner = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        new LoadApps().execute(getString(R.string.promo_url));
    }

    // reads the promo list; when it can't be read the lists stay empty and the home screen still opens
    private class LoadApps extends AsyncTask<String, Void, JSONArray> {

        @Override
        protected JSONArray doInBackground(String... url) {
            try (Scanner scanner = new Scanner(new URL(url[0]).openStream(), "UTF-8")) {
                // The \A delimiter matches only at the start of input, so next() returns the whole
                // response as one string.
                return new JSONArray(scanner.useDelimiter("\\A").next());
            } catch (IOException | JSONException e) {
                e.printStackTrace();
                // An empty array still reaches onPostExecute, which then opens the home screen
                // with empty lists.
                return new JSONArray();
            }
        }

        @Override
        protected void onPostExecute(JSONArray apps) {
            iocname.clear();
            ioclink.clear();
            iocbaner.clear();
            for (int a = 0; a < apps.length(); a++) {
                // optString yields an empty string for a missing key, so one incomplete entry
                // still adds one value to each list and the lists stay aligned.
                JSONObject app = apps.optJSONObject(a);
                iocname.add(app.optString("name"));
                ioclink.add(app.optString("link"));
                iocbaner.add(app.optString("banner"));
            }
            // Finishing right after starting the home screen keeps Back from returning to the
            // splash.
            startActivity(new Intent(SplashScreen.this, StratActivity.class));
            finish();
        }
    }
}
