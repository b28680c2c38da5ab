/*
 * Connects MyProfileFragment to a Hilt fragment component. On attach it builds a context wrapper
 * once and then injects the fragment through the component, cast to
 * MyProfileFragment_GeneratedInjector. The component manager is created lazily under a lock and
 * serves both generatedComponent and inject. getContext returns the cached wrapper rather than the
 * host context. Every layout inflater is cloned onto a new wrapper bound to this fragment.
 */
package com.lantato.app.presentation.settings.myprofile;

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

import com.lantato.app.presentation.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyProfileFragment extends BaseFragment implements GeneratedComponentManagerHolder  {
    /**
     * Volatile so that componentManager's double-checked locking publishes only a fully
     * constructed manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps inject to a single run, even though each onAttach overload calls it.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;

    /**
     * Taken from the FragmentGetContextFix flag as the wrapper is created; when true, getContext
     * returns the wrapper even while super.getContext() is null.
     */
    private boolean contextFixRequired;

    private void initializeContextWrapper() {
        // The wrapper is created on the first call only; any later attach reuses it.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixRequired = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Nullable
    @Override
    public Context getContext() {
        if (super.getContext() == null && !contextFixRequired) {
            return null;
        } else {
            initializeContextWrapper();
            return contextWrapper;
        }
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory receives the platform default factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // A context wrapper made earlier must belong to the activity being attached now
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeContextWrapper();
        inject();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        // Invoked by componentManager at most once per fragment, while componentManagerLock is
        // held.
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Marked before injection runs, so an injection that throws is not attempted again on
            // a later attach.
            injected = true;
            // The cast depends on the fragment component implementing this entry-point interface,
            // as the interface's InstallIn annotation requests.
            MyProfileFragment_GeneratedInjector injector = ((MyProfileFragment_GeneratedInjector) generatedComponent());
            MyProfileFragment UnsafeCasts_inject_parameter = UnsafeCasts.unsafeCast(this);
            injector.inject(UnsafeCasts_inject_parameter);
        }
    }
}
