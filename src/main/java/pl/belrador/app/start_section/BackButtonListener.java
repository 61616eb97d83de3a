/*
 * Closes the password-reset screen by finishing its activity when the attached view is clicked.
 */
package pl.belrador.app.start_section;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

  final ResetPasswordActivity activity;

  BackButtonListener(ResetPasswordActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
