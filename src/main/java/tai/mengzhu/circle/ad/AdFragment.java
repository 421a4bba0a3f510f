/*
 * Base for the tab fragments: the context field is set in onAttach, which runs before
 * onCreateView, so initViews can already use it; showAd runs afterAd directly.
 */
package tai.mengzhu.circle.ad;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base tab: inflates getLayoutId(), binds the views, then runs initViews().
 * The ad service behind the ad methods is not part of this app: no ad shows, and the step that
 * follows an ad runs at once.
 */
public abstract class AdFragment extends Fragment {

    protected Context context;

    protected abstract int getLayoutId();

    protected void initViews() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding to the inflated view, not to the activity, fills the fragment's annotated fields
        // before initViews reads them.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    /**
     * The banner ad place; with no ad service it stays empty.
     */
    protected void attachAd(FrameLayout adView) {
    }

    /**
     * The ad step before opening the selection; with no ad service it opens at once.
     */
    protected void showAd() {
        afterAd();
    }

    protected void afterAd() {
    }
}
