package com.dtk.lib_base.mvp;

import android.support.v4.app.Fragment;

// A page told when it is shown or hidden, whether by its pager (the user-visible hint) or by its manager (hide and show)
public abstract class VisibilityFragment extends Fragment {

    protected abstract void visibilityChanged(boolean visible);

    // shown to the user now: visible in its pager and not hidden
    protected boolean isShownToUser() {
        return getUserVisibleHint() && !isHidden();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibilityChanged(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        visibilityChanged(!hidden);
    }
}
