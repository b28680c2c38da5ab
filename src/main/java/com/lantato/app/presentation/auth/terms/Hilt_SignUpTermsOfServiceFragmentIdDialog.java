/*
 * Connects this dialog fragment to the dependency-injection component of its host. On attach it
 * wraps the host context, builds a FragmentComponentManager once, and asks the resulting
 * component, through SignUpTermsOfServiceFragmentIdDialog_GeneratedInjector, to fill the
 * subclass's fields. getContext and the layout inflater return wrappers around the fragment, so
 * later lookups reach that same component. The view-model factory is routed through the library as
 * well. Attach has to come first, and the cached wrapper ties the fragment to a single activity.
 */
package com.lantato.app.presentation.auth.terms;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.dialog.BaseFragmentInDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SignUpTermsOfServiceFragmentIdDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
    /**
     * Created on the first initComponentContext call and never replaced afterwards.
     */
    private ContextWrapper componentContext;
    /**
     * True when the library reports its context fix as disabled. In that case getContext keeps
     * returning the cached wrapper after the fragment's own context has gone null.
     */
    private boolean contextFixApplied;
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            // Once the volatile field is set, callers skip the lock. The second check under the
            // lock stops two threads from each building a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        // Both onAttach overloads reach this method, so the flag limits field injection to one
        // pass per instance.
        if (!this.injected) {
            // The component must implement the injector interface, and the cast of this assumes
            // the concrete class is SignUpTermsOfServiceFragmentIdDialog.
            this.injected = true;
            ((SignUpTermsOfServiceFragmentIdDialog_GeneratedInjector) generatedComponent()).injectSignUpTermsOfServiceFragmentIdDialog((SignUpTermsOfServiceFragmentIdDialog) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder, dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before the first attach the flag is false, so a missing host context returns null
        // instead of a wrapper around null.
        if (super.getContext() == null && !this.contextFixApplied) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the cloned inflater see a context that wraps this fragment.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override // androidx.fragment.app.Fragment
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // For example, if the wrapper was built on activity A and the fragment is now attached to
        // B, findActivity returns A, the check fails, and it throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        inject();
    }
}
