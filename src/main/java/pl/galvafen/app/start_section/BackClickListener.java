/*
 * Click handler that closes the ResetPasswordActivity given to its constructor by calling finish
 * on it.
 */
package pl.galvafen.app.start_section;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ResetPasswordActivity activity;

    BackClickListener(ResetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();

    }
}
