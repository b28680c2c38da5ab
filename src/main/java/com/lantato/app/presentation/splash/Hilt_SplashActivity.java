/*
 * Base for the splash activity: it injects the activity's fields when its context becomes
 * available. The constructor registers a listener that calls injectIfNeeded. That method fetches
 * the component through componentManager, which builds it lazily and at most once, and injects at
 * most once. ViewModel creation goes through the same component.
 */
package com.lantato.app.presentation.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SplashActivity extends BaseActivity implements GeneratedComponentManagerHolder {
   private volatile ActivityComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   Hilt_SplashActivity() {
      // Registered in the constructor so the listener is in place before any context-available
      // callback can fire.
      this.addContextListener();
   }

   private void addContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            Hilt_SplashActivity.this.injectIfNeeded();
         }
      });
   }

   public final ActivityComponentManager componentManager() {
      // Double-checked locking: the unlocked read of the volatile field covers the common path,
      // and the inner check keeps two threads from each building a manager.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected ActivityComponentManager createComponentManager() {
      return new ActivityComponentManager(this);
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         // Set before injecting, so repeated context callbacks do not inject again.
         this.injected = true;
         ((SplashActivity_GeneratedInjector)this.generatedComponent()).inject((SplashActivity) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets ViewModels be created through the component, with the superclass factory as the
      // fallback.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
