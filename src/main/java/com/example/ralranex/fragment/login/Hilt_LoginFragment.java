package com.example.ralranex.fragment.login;

import com.example.ralranex.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of LoginFragment.
 * Hilt_BaseFragment attaches the component and calls inject(), which here fills the fields of
 * this fragment and those of BaseFragment.
 */
public abstract class Hilt_LoginFragment extends BaseFragment {
  /**
   * Guards against a second injection when the fragment is attached again.
   */
  private boolean injected = false;

  Hilt_LoginFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((LoginFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectLoginFragment(((LoginFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
