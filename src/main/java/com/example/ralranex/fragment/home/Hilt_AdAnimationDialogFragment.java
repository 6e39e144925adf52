package com.example.ralranex.fragment.home;

import com.example.ralranex.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of AdAnimationDialogFragment.
 * Hilt_BaseFragment attaches the component and calls inject(), which here fills the fields of
 * this fragment and those of BaseFragment.
 */
public abstract class Hilt_AdAnimationDialogFragment extends BaseFragment {
  /**
   * Guards against a second injection when the fragment is attached again.
   */
  private boolean injected = false;

  Hilt_AdAnimationDialogFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((AdAnimationDialogFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectAdAnimationDialogFragment(((AdAnimationDialogFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
