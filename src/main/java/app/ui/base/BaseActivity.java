/*
 * Configures each subclass activity in onCreate from its ActivityConfig: content layout, an
 * optional toolbar set as the support action bar, the event-bus flag, then ButterKnife view
 * binding. All navigation helpers go through launchActivity.
 */
package app.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.ui.annotation.ActivityConfig;
import app.ui.binding.ContentViews;

import butterknife.ButterKnife;

public abstract class BaseActivity extends AppCompatActivity {

    private boolean eventBusEnabled = false;
    private Toolbar toolbar;


    public void openActivity(Class<?> cls) {
        launchActivity(cls, null, true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityConfig activityConfig = ContentViews.getContentView(this);
        setContentView(activityConfig.value());

        // A -1 toolbar id means none; any other id must name a Toolbar in the layout just set.
        if (activityConfig.toolbar() != -1) {
            toolbar = findViewById(activityConfig.toolbar());
            toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            setSupportActionBar(toolbar);
        }

        eventBusEnabled = activityConfig.withEventBus();


        butterknife.ButterKnife.setDebug(true);
        // Binding has to follow setContentView so that the annotated views exist when they are
        // looked up.
        ButterKnife.bind(this);

    }


    @Override
    public void onPause() {
        if (eventBusEnabled) {

        }
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (eventBusEnabled) {

        }
    }


    public void openActivityWithBundle(Class<?> cls, Bundle bundle) {
        launchActivity(cls, bundle, true);
    }

    public void launchActivity(Class<?> c, Bundle bundle, boolean addClearTopFlag) {

        Intent intent = new Intent(BaseActivity.this, c);

        if (bundle != null) { // Add data if specified
            intent.putExtras(bundle);
        }

        if (addClearTopFlag) {
            // setFlags replaces any existing flags. With CLEAR_TOP, if the target is already in
            // the task, the activities above it are finished instead of a new copy being stacked
            // on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        startActivity(intent);
    }


}
