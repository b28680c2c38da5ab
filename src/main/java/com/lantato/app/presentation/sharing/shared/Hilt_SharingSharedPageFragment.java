/*
 * Base for the shared sharing page fragment: it wraps the host context and injects the fragment's
 * fields once the fragment is attached. Both onAttach overloads call ensureContext and then
 * injectIfNeeded, so the wrapper is in place before the component is fetched through
 * componentManager, which builds it lazily and at most once. getContext and the layout inflater
 * hand out the wrapped context instead of the raw one. ViewModel creation is also routed through
 * the component.
 */
package com.lantato.app.presentation.sharing.shared;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lantato.app.presentation.base.BaseFragment2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SharingSharedPageFragment<T extends ViewBinding> extends BaseFragment2<T> implements GeneratedComponentManagerHolder {
   /**
    * Built by ensureContext on its first call and reused afterward, even if the host context later
    * changes or goes null.
    */
   private ContextWrapper contextWrapper;
   /**
    * Read only by getContext: when false and the base context is null, getContext returns null
    * instead of the wrapper.
    */
   private boolean contextFixEnabled;
   /**
    * Volatile so the unlocked null check in componentManager sees a fully assigned manager written
    * under the lock.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Keeps injection to a single run, although both onAttach overloads call injectIfNeeded.
    */
   private boolean injected = false;

   private void ensureContext() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectIfNeeded() {
      if (!this.injected) {
         // Set before inject runs, so a second onAttach or a re-entrant call skips injection.
         this.injected = true;
         ((SharingSharedPageFragment_GeneratedInjector)this.generatedComponent()).inject((SharingSharedPageFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Example: after detach the base context is null. With the flag false this returns null;
      // with it true the wrapper from the earlier attach is returned.
      if (super.getContext() == null && !this.contextFixEnabled) {
         return null;
      } else {
         this.ensureContext();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Lets ViewModels be created through the component, with the base class's default factory
      // passed in as the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContext();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning keeps the inflater's settings while views inflated through it get a context that
      // wraps the inflater.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public final FragmentComponentManager componentManager() {
      // Double-checked locking: the common path reads the volatile field without taking the lock,
      // and the inner check stops a second thread from replacing a manager that was just built.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.contextWrapper;
      // A wrapper left from an earlier attach must belong to this same activity; a different
      // activity fails the state check with this message.
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContext();
      this.injectIfNeeded();
   }
}
