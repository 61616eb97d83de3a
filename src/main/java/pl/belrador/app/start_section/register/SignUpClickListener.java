/*
 * Forwards a debounced click on the sign-up button to RegisterActivity.signUpClick, which checks
 * the privacy checkbox before asking the presenter to register.
 */
package pl.belrador.app.start_section.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SignUpClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;
  final RegisterActivity activity;

  SignUpClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.signUpClick();
  }
}
