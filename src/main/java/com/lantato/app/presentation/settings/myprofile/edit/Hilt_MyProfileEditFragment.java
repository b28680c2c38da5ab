/*
 * Connects the profile-edit fragment to Hilt's fragment-scoped dependency graph. When the fragment
 * attaches, this class wraps the host context and builds a FragmentComponentManager on first use.
 * It then asks that component to inject the concrete MyProfileEditFragment, at most once per
 * instance, as tracked by injectionDone. getContext and onGetLayoutInflater hand out Hilt-wrapped
 * contexts, so views inflated by the fragment can also reach the component. The default ViewModel
 * factory is routed through Hilt as well.
 */
package com.lantato.app.presentation.settings.myprofile.edit;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyProfileEditFragment extends BaseFragment implements GeneratedComponentManagerHolder {
   /**
    * Built from the host context on the first attach and then reused; onAttach(Activity) uses it
    * to check that a later attach names the same activity.
    */
   private ContextWrapper contextWrapper;
   /**
    * Set from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
    * returning the wrapper even after the host context becomes null.
    */
   private boolean contextFixRequired;
   /**
    * Volatile so that the double-checked initialisation in componentManager makes a fully built
    * manager visible to other threads.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injectionDone = false;

   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // With no host context and the flag false, this returns null like a plain detached fragment;
      // otherwise it returns the cached wrapper, building it first if needed.
      if (super.getContext() == null && !this.contextFixRequired) {
         return null;
      } else {
         this.ensureContextWrapper();
         return this.contextWrapper;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the superclass factory so that Hilt can supply ViewModels, with the base factory
      // used as the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   @CallSuper
   public void onAttach(Context context) {
      super.onAttach(context);
      // The wrapper is built from the now-attached context before injection runs; both steps are
      // idempotent, so a second attach callback does no extra work.
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater with a Hilt context wrapper so that views inflated through it can look
      // up this fragment's component.
      return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
   }

   public final FragmentComponentManager componentManager() {
      if (this.componentManager == null) {
         // Double-checked locking: the lock is taken only while the manager is still null, and the
         // inner check stops two racing threads from each creating one.
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * An overridable hook; the default builds a manager bound to this fragment instance.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   protected void injectIfNeeded() {
      if (!this.injectionDone) {
         // The flag is set before the injection call, so a repeated or re-entrant attach cannot
         // inject the fields twice.
         this.injectionDone = true;
         ((MyProfileEditFragment_GeneratedInjector)this.generatedComponent()).injectMyProfileEditFragment((MyProfileEditFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   @CallSuper
   @MainThread
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper contextWrapper = this.contextWrapper;
      // Throws IllegalStateException if the fragment is reattached to a different activity,
      // because the cached wrapper and component still belong to the first one.
      Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.injectIfNeeded();
   }
}
