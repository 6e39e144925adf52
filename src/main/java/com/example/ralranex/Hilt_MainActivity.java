/*
 * Injects MainActivity's fields once a context exists: the constructor registers a listener that
 * calls inject(), which gets the component from this activity and hands the activity to its
 * generated injector.
 */
package com.example.ralranex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MainActivity extends BaseActivity {
  /**
   * Makes any call to inject() after the first do nothing.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before injecting, so a nested call during injection returns at once.
      injected = true;
      ((MainActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectMainActivity(((MainActivity) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }
}
