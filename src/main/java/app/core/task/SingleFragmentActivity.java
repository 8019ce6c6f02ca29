/*
 * Base activity that shows one MvpFragment in a container and pairs it with a presenter.
 * Subclasses supply the fragment, the presenter and, if they wish, the container id. onCreate adds
 * the fragment only when the container is empty, and attaches a fresh presenter in both cases.
 * Back presses go to the fragment first, and reach the default dispatcher only when the fragment
 * does not handle them.
 */
package app.core.task;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flash.clean.R;
import com.galsalia.room.base.ui.BaseActivity;

public abstract class SingleFragmentActivity<V extends MvpFragment, P extends TaskCallback> extends BaseActivity {

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(getContainerId());
        // An empty container or a fragment that is not an MvpFragment counts as unhandled.
        final boolean handled = fragment instanceof MvpFragment && ((MvpFragment) fragment).onBackPressed();
        if (!handled) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After recreation the fragment manager restores the old fragment, so a new one is added
        // only on first creation; the restored one gets a new presenter.
        final V frag = (V) getSupportFragmentManager().findFragmentById(getContainerId());
        if (frag == null) {
            final V fragment = createFragment();
            // A null from createFragment leaves the container empty, and no presenter is created.
            if(fragment != null){
                FragmentManager fm = getSupportFragmentManager();
                int containerId = getContainerId();
                FragmentTransaction fragmentTransaction = fm.beginTransaction();
                fragmentTransaction.add(containerId, fragment);
                fragmentTransaction.commit();
                // commit is asynchronous, so the fragment is usually not yet added here, and
                // attachPresenter leaves the onResult call to the fragment's onCreate.
                fragment.attachPresenter(createPresenter());
            }
        } else {
            frag.attachPresenter(createPresenter());
        }
    }

    public abstract V createFragment();

    public abstract P createPresenter();

    /**
     * Subclasses override this when their layout uses a different container view.
     */
    public int getContainerId() {
        return R.id.common_frag_container;
    }
}
