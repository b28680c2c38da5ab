/*
 * Injects the remote control receiver's fields on its first onReceive, using the application-level
 * component reached through the Context passed to onReceive.
 */
package com.lantato.app.presentation.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_RemoteControlReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object lock = new Object();
  private final boolean injectionDisabled;

  public Hilt_RemoteControlReceiver() {
    injectionDisabled = false;
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (lock) {
        // The second check under the lock lets concurrent broadcasts inject only once; the flag is
        // set after inject returns, so an injection that throws is tried again on the next
        // broadcast.
        if (!injected) {
          ((RemoteControlReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .inject((RemoteControlReceiver) UnsafeCasts.unsafeCast(this));
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }
}
