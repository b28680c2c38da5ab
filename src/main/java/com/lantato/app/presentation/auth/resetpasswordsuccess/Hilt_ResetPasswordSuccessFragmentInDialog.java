/*
 * Base class for the reset-password-success dialog fragment that connects it to the fragment-level
 * dependency graph. On either onAttach overload it wraps the host context in a component-aware
 * ContextWrapper. It then asks the lazily created FragmentComponentManager for its component and
 * passes the fragment to ResetPasswordSuccessFragmentInDialog_GeneratedInjector once. getContext
 * and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated views resolve the
 * same component. getDefaultViewModelProviderFactory sends ViewModel creation through
 * DefaultViewModelFactories.
 */
package com.lantato.app.presentation.auth.resetpasswordsuccess;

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

public abstract class Hilt_ResetPasswordSuccessFragmentInDialog extends BaseFragmentInDialog implements GeneratedComponentManagerHolder {
    /**
     * Built once, on the first attach or getContext call that finds it null, and reused afterward;
     * onAttach(Activity) compares its activity against later attaches.
     */
    private ContextWrapper componentContext;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled for the base context; while
     * false, getContext returns null whenever the base context is null.
     */
    private boolean contextFixApplied;

    /**
     * Volatile so that the unlocked null check in componentManager sees a fully published manager
     * from another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards against running the injector twice, since both onAttach overloads call
     * injectInternal.
     */
    private boolean injected = false;

    private void initComponentContext() {
        // Only the first call does work, so the wrapper and the flag both reflect the first base
        // context seen.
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
        // The flag is set before the injector call, so a re-entrant call during injection does
        // nothing.
        if (!this.injected) {
            this.injected = true;
            ((ResetPasswordSuccessFragmentInDialog_GeneratedInjector)generatedComponent()).injectResetPasswordSuccessFragment(UnsafeCasts.<ResetPasswordSuccessFragmentInDialog>unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no base context and the flag false, this returns null instead of a wrapper built
        // around null.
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
        // The clone carries a wrapper, so views inflated by this fragment get a context that
        // resolves this fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    @MainThread
    @CallSuper
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach, when the wrapper is still null; a later attach passes only
        // if the wrapper's activity is the same activity object.
        Preconditions.checkState((this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectInternal();
    }
}
