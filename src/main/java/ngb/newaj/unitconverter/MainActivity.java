/*
 * Shows the front page list through FrontPageAdapter and, on a tap, starts the activity that
 * screens holds at the tapped position. The list position indexes screens directly, so screens
 * must keep the adapter's row order and length.
 */
package ngb.newaj.unitconverter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Front page. Lists the categories of FrontPageAdapter; a tap opens the screen of its row, where
 * this program has one.
 */
public class MainActivity extends AppCompatActivity {
    // Indexed like R.array.frontPageItems; Length, Pressure, Force and Area have no screen.
    private static final Class<?>[] screens = {null, Vollume.class, Weight.class, null, Time.class,
            null, null, Temparature.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ListView list = findViewById(R.id.frontPageList);
        list.setAdapter(new FrontPageAdapter(this));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null entry means that row has no screen, so the tap does nothing. A position
                // past the array's eight entries would throw.
                if (screens[position] != null)
                    startActivity(new Intent(MainActivity.this, screens[position]));
            }
        });
    }
}
