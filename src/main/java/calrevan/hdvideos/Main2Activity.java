/*
 * Fetches videos matching the intent's keyword on a worker thread and shows them in a results
 * fragment. search returns a parsed list, or null on any exception. The worker posts that result
 * through the handler to showResults on the main thread, which swaps null for an empty list after
 * a toast.
 */
package calrevan.hdvideos;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Searches the YouTube Data API for the "keyword" extra and shows the results in
 * fragment_search_video_song. The API's base URL is the system property youtube.api.url.
 */
public class Main2Activity extends AppCompatActivity {
    private static final String DEFAULT_API_URL = "https://www.googleapis.com/youtube/v3/";
    private static final String API_KEY = "YOUR_YOUTUBE_API_KEY";
    /**
     * One reply holds at most this many items; only one page is requested.
     */
    private static final int MAX_RESULTS = 25;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        final String keyword = getIntent().getStringExtra("keyword");
        setTitle(keyword);
        // Bound to the main thread's looper, since onCreate runs there; it must be set before the
        // worker starts, because the worker reads it.
        handler = new Handler();
        // The request runs off the main thread; the results come back to it through the handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<VideoItem> results = search(keyword);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showResults(results);
                    }
                });
            }
        }).start();
    }

    /**
     * Returns the videos found for the keyword, or null when the request fails.
     */
    private List<VideoItem> search(String keyword) {
        try {
            // An override must end with a slash, as the path is appended directly. The keyword is
            // form-encoded, e.g. "lo fi" becomes q=lo+fi; a null keyword throws here, giving null.
            URL url = new URL(System.getProperty("youtube.api.url", DEFAULT_API_URL)
                    + "search?part=snippet&type=video&q=" + URLEncoder.encode(keyword, "UTF-8")
                    + "&maxResults=" + MAX_RESULTS + "&key=" + API_KEY);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // A status of 400 or above makes getInputStream throw, so API errors also yield null.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                List<VideoItem> results = new ArrayList<>();
                // Each item needs id.videoId, snippet.title and snippet.thumbnails.default.url;
                // one missing field loses the whole list, and an empty items array gives an empty
                // list.
                for (JsonElement element : new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = element.getAsJsonObject();
                    JsonObject snippet = item.getAsJsonObject("snippet");
                    results.add(new VideoItem(item.getAsJsonObject("id").get("videoId").getAsString(),
                            snippet.get("title").getAsString(),
                            snippet.getAsJsonObject("thumbnails").getAsJsonObject("default").get("url").getAsString()));
                }
                return results;
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void showResults(List<VideoItem> results) {
        // The reply may arrive after the user has left; a finishing activity gets no fragment.
        if (isFinishing()) {
            return;
        }
        if (results == null) {
            Toast.makeText(this, "Could not load the videos", Toast.LENGTH_LONG).show();
            results = new ArrayList<>();
        }
        // The post may run after the state was saved, where a plain commit would throw; this
        // applies the replace anyway.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new fragment_search_video_song(results))
                .commitAllowingStateLoss();
    }
}
