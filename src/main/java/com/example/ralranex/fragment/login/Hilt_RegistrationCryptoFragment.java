package com.example.ralranex.fragment.login;

import com.example.ralranex.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of RegistrationCryptoFragment.
 * Hilt_BaseFragment attaches the component and calls inject(), which here fills the fields of
 * this fragment and those of BaseFragment.
 */
public abstract class Hilt_RegistrationCryptoFragment extends BaseFragment {
  /**
   * Guards against a second injection when the fragment is attached again.
   */
  private boolean injected = false;

  Hilt_RegistrationCryptoFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((RegistrationCryptoFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectRegistrationCryptoFragment(((RegistrationCryptoFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
