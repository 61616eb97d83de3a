/*
 * Forwards a debounced click on the privacy text to RegisterActivity.onPolicyPrivacyClick, which
 * makes the presenter open the privacy policy page.
 */
package pl.belrador.app.start_section.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivacyClickListener extends DebouncingOnClickListener {
  final RegisterActivity_ViewBinding binding;
  final RegisterActivity activity;

  PrivacyClickListener(RegisterActivity_ViewBinding binding, RegisterActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onPolicyPrivacyClick();
  }
}
