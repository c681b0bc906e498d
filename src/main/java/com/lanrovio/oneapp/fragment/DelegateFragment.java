/*
 * Fixes the view model type to DelegateFragmentViewModel and gives every state and event hook an
 * empty body, so subclasses override only the ones they use.
 */
package com.lanrovio.oneapp.fragment;

import androidx.lifecycle.ViewModelProvider;

public class DelegateFragment extends BaseFragment<DelegateFragmentViewModel> {
    @Override
    public DelegateFragmentViewModel getViewModel() {
        // The provider is scoped to this fragment, so repeated calls return the same instance.
        return new ViewModelProvider(this).get(DelegateFragmentViewModel.class);
    }

    @Override
    public void listenToEvent() {

    }

    @Override
    public void onIdleState() {

    }

    @Override
    public void onBusyState() {

    }

    @Override
    public void onEmptyState(String message) {

    }

    @Override
    public void onErrorState(String message) {

    }

    @Override
    public void onEvent(Object event) {

    }
}
