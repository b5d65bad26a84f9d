/*
 * onCreate reads the stored video rows of that cartoon through DataBase, one call per row, into
 * videos, whose ids also serve as the list's text. A tap builds a YouTube watch link from the id
 * and hands it to whatever app handles ACTION_VIEW. Each onResume, including the first one after
 * onCreate, calls Admob.show.
 */
package air.com.bullstudios.coolgirl.twosisterstoystyle;

import air.com.bullstudios.coolgirl.twosisterstoystyle.API.Admob;
import air.com.bullstudios.coolgirl.twosisterstoystyle.API.DataBase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists the videos of cartoon "5start" and opens the one tapped.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * This list backs the adapter, so a list position is also an index into it.
     */
    public ArrayList<String> videos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int count = DataBase.CartoonVideoRowCount(this, "5start");
        for (int i = 0; i < count; i++)
            videos.add(DataBase.getCartoonVideo(this, i, "5start").pic);
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videos));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 2 of the seeded list gives watch?v=PWryzpWKVpY, as MainActivityTest
                // expects.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videos.get(position))));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen is one chance for an ad.
        Admob.show(this);
    }
}
