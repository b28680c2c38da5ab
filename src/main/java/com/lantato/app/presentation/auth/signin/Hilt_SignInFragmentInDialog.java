/*
 * Base class for the sign-in dialog fragment that ties it to the fragment-level dependency graph.
 * Attaching through either onAttach overload builds a ContextWrapper around the host context. It
 * then lazily creates a FragmentComponentManager and injects the fragment once through
 * SignInFragmentInDialog_GeneratedInjector. getContext and onGetLayoutInflater return wrapped
 * contexts so views and lookups share that component. ViewModels are created through a factory
 * obtained from DefaultViewModelFactories.
 */
package com.lantato.app.presentation.auth.signin;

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

public abstract class Hilt_SignInFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
    /**
     * Created on the first attach or getContext call that finds it null, then kept;
     * onAttach(Activity) compares its activity with any later attach.
     */
    private ContextWrapper componentContext;

    /**
     * Result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; while
     * false, getContext yields null once the base context is gone.
     */
    private boolean contextFixApplied;

    /**
     * Volatile, paired with componentLock, so the double-checked creation in componentManager
     * publishes one fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Keeps injection to one run even though both onAttach overloads reach injectInternal.
     */
    private boolean injected = false;

    private void initComponentContext() {
        // Later calls keep the first wrapper and flag, even if the base context has changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectInternal() {
        // Marked first so a nested call made while injection is still running is skipped.
        if (!this.injected) {
            this.injected = true;
            ((SignInFragmentInDialog_GeneratedInjector)generatedComponent()).injectSignInFragment(UnsafeCasts.<SignInFragmentInDialog>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Returns null only when the base context is absent and the flag is false; otherwise it
        // builds or reuses the wrapper.
        if (super.getContext() == null && !this.contextFixApplied)
            return null;
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectInternal();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a component-aware wrapper so views it inflates can resolve
        // this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first attach always passes because the wrapper is null; any later attach must bring
        // the same activity the wrapper was built around.
        Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectInternal();
    }
}
