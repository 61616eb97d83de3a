/*
 * Subclasses get their layout, optional toolbar and view bindings set up in onCreate from the
 * ActivityConfig that ContentViews returns for them. They then use openActivity to start other
 * screens, with the intent flags chosen by the overload.
 */
package app.ui.base2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import app.ui.annotation.ActivityConfig;
import app.ui.binding.ContentViews;

/**
 * Base class for activities. Initializes layout and toolbar from the screen descriptor. Provides methods for easy navigation.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Copied from the descriptor in onCreate; stays false until then.
     */
    private boolean eventBusEnabled = false;
    /**
     * Stays null when the descriptor's toolbar id is -1.
     */
    private Toolbar toolbar;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        // Must come before setContentView because the descriptor supplies the layout id.
        ActivityConfig screenDescriptor = ContentViews.getContentView( this );

        setContentView( screenDescriptor.value() );

        // -1 means no toolbar; any other id must exist in the inflated layout, or findViewById
        // returns null and the next line throws.
        if ( screenDescriptor.toolbar() != -1 ) {
            toolbar = findViewById( screenDescriptor.toolbar() );
            toolbar.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            // From here getSupportActionBar returns an action bar backed by this toolbar.
            setSupportActionBar( toolbar );
        }

        eventBusEnabled = screenDescriptor.withEventBus();

        ButterKnife.setDebug( true );
        // Binding runs after setContentView so the annotated views already exist in the hierarchy.
        ButterKnife.bind( this );
    }

    @Override
    public void onPause() {
        if ( eventBusEnabled ) {
        }
        super.onPause();
    }



    @Override
    public void onResume() {
        super.onResume();

        if ( eventBusEnabled ) {
        }
    }

    /**
     * Opens activity determined by destination parameter
     *
     * @param destination - unique activity reference
     */
    public void openActivity( Class<?> destination ) {
        // The one-argument form also sets FLAG_ACTIVITY_CLEAR_TOP, exactly like the two-argument
        // form.
        openActivity( destination, null, true );
    }

    /**
     * Opens activity determined by destination parameter with FLAG_ACTIVITY_CLEAR_TOP set
     *
     * @param destination - activity for opening
     * @param data        - data to send with intent
     */
    public void openActivity( Class<?> destination, Bundle data ) {
        openActivity( destination, data, true );
    }

    /**
     * Opens activity determined by destination parameter
     *
     * @param destination - activity for opening
     * @param data        - data to send with intent
     * @param clearFlag   - set true to open the activity with FLAG_ACTIVITY_CLEAR_TOP
     */
    public void openActivity( Class<?> destination, Bundle data, boolean clearFlag ) {
        Intent intent = new Intent( this, destination );

        if ( data != null ) {
            intent.putExtras( data );
        }

        if ( clearFlag ) {
            // setFlags replaces any flags already on the intent; with CLEAR_TOP, if the
            // destination already runs in this task, the activities above it are closed.
            intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        }

        startActivity( intent );
    }
}
