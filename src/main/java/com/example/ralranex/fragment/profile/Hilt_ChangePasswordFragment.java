package com.example.ralranex.fragment.profile;

import com.example.ralranex.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of ChangePasswordFragment.
 * Hilt_BaseFragment attaches the component and calls inject(), which here fills the fields of
 * this fragment and those of BaseFragment.
 */
public abstract class Hilt_ChangePasswordFragment extends BaseFragment {
  /**
   * Guards against a second injection when the fragment is attached again.
   */
  private boolean injected = false;

  Hilt_ChangePasswordFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((ChangePasswordFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectChangePasswordFragment(((ChangePasswordFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
