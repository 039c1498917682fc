/*
 * Builds its list from the field names of R.raw by reflection, so every raw resource name appears,
 * and the name shown is the very string passed back.
 */
package com.Quavotia.IPc.loveedge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.Quavotia.IPc.R;

import java.lang.reflect.Field;

/**
 * Lists the bundled videos of res/raw. A pick goes back to the video settings with the video's
 * raw name in the "MESSAGE" extra, which the set-wallpaper control reads.
 */
public class List_Video_Activity extends Activity {
    public ListView videoList;
    public String[] videoNames;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_video_activity);
        // Class.getFields returns fields in no fixed order, so the list order is not fixed; with
        // no raw resources the list is empty.
        Field[] fields = R.raw.class.getFields();
        videoNames = new String[fields.length];
        for (int index = 0; index < fields.length; ++index) {
            videoNames[index] = fields[index].getName();
        }
        videoList = findViewById(R.id.video_list);
        videoList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videoNames));
        videoList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(List_Video_Activity.this, VideoLiveWallpaperSettings.class);
                // position indexes videoNames directly because the adapter was built from that
                // same array.
                intent.putExtra("MESSAGE", videoNames[position]);
                startActivity(intent);
                // Finishing after each move keeps only one of the two screens on the back stack.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, VideoLiveWallpaperSettings.class));
        finish();
    }
}
