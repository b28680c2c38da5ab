/*
 * Base class that attaches CreateSymbolFragment to Hilt's fragment component and injects its
 * fields once. On attach, the host context is wrapped with this fragment, then injectIfNeeded gets
 * the lazily created component, casts it to CreateSymbolFragment_GeneratedInjector and injects
 * this. Later getContext calls and the layout inflater use the same wrapper, and view-model
 * lookups go through a Hilt-aware factory. super.onAttach must run before the wrapper is built.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.popup.BasePopupFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CreateSymbolFragment extends BasePopupFragment implements GeneratedComponentManagerHolder
{
    /**
     * Volatile so that a thread taking the unlocked path in componentManager() never sees a
     * half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Kept from the first attach, so it identifies the activity this fragment first belonged to.
     */
    private ContextWrapper contextWrapper;

    private boolean disableGetContextFix;

    /**
     * Set before inject runs, so a repeated onAttach does not inject twice.
     */
    private boolean injected = false;

    @CallSuper
    @MainThread
    @Override
    public void onAttach( @NonNull Activity activity ) {
        super.onAttach( activity );
        // Fails with IllegalStateException if the fragment is reattached to an activity other than
        // the one the wrapper was built for.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity( contextWrapper ) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach( @NonNull Context context ) {
        super.onAttach( context );
        ensureContextWrapper();
        injectIfNeeded();
    }

    private void ensureContextWrapper() {
        if( contextWrapper == null ) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the base context, so this also needs super.onAttach to have run.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        if(componentManager == null) {
            synchronized (componentManagerLock) {
                // Re-checked under the lock so that two threads racing past the first check create
                // only one manager.
                if( componentManager == null ) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    // Returns null once detached unless the get-context fix is disabled
    @Override
    public Context getContext() {
        if( super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback for view models the Hilt factory does
        // not build.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        if( !injected) {
            injected = true;
            ((CreateSymbolFragment_GeneratedInjector)
                    generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater( @Nullable Bundle savedInstanceState ) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a context wrapped with this fragment, so they can reach its
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this) );
    }
}
