package com.example.ralranex.fragment.account.betRecord;

import com.example.ralranex.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of BetRecordFragment.
 * Hilt_BaseFragment attaches the component and calls inject(), which here fills the fields of
 * this fragment and those of BaseFragment.
 */
public abstract class Hilt_BetRecordFragment extends BaseFragment {
  /**
   * Guards against a second injection when the fragment is attached again.
   */
  private boolean injected = false;

  Hilt_BetRecordFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BetRecordFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectBetRecordFragment(((BetRecordFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
