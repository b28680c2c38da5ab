/*
 * Connects ShareOptionsPopupFragment, a BasePopupFragment, to Hilt. Attaching wraps the host
 * context, lazily creates a FragmentComponentManager and injects the fragment once via
 * ShareOptionsPopupFragment_GeneratedInjector. Afterwards getContext, the layout inflater and the
 * default ViewModel factory return the wrapped context or Hilt-aware versions. These paths share
 * the cached wrapper, the manager and the injected flag.
 */
package com.lantato.app.presentation.sharing.popup;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lantato.app.presentation.base.popup.BasePopupFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ShareOptionsPopupFragment extends BasePopupFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapper of the host context, created once when a non-null super context is first seen, then
     * reused for the fragment's life.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    /**
     * Volatile so that the double-checked lazy creation below publishes a fully built manager to
     * every thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to create a custom component manager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Setting the flag before injecting keeps injection to one run when both onAttach
            // overloads fire. A throwing inject is not retried on a later attach.
            injected = true;
            ((ShareOptionsPopupFragment_GeneratedInjector) generatedComponent()).injectShareOptionsPopupFragment(UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attachment there is no wrapped context unless the fix is disabled.
        if (super.getContext() == null && !disableGetContextFix) {
            // Example: before the first attach the flag is still false, so this returns null.
            // After a detach with the fix disabled, the old cached wrapper comes back instead.
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The super call comes first so that super.getContext() is set before the wrapper reads
        // it.
        super.onAttach(context);
        initializeComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so inflated views reach its
        // component.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An IllegalStateException results when an earlier attach cached a wrapper for another
        // activity. Repeat attaches to the same activity pass.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");
        initializeComponentContext();
        injectIfNeeded();
    }
}
