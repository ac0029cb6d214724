/*
 * Base for the app's fragments, with defaults that BaseActivity.addFragmentToView reads: add on
 * top of the back stack and show the toolbar.
 */
package metro.amateurapps.com.cairometro.base.ui;

import androidx.fragment.app.Fragment;

import metro.amateurapps.com.cairometro.R;

public class BaseFragment extends Fragment {
    @Override
    public void onResume() {
        super.onResume();

    }

    public boolean isAppOperatesInEnglish() {
        // Compares the localized app_langauge resource with "en", so the result follows the
        // current locale.
        return this.getString(R.string.app_langauge).equals("en");
    }
    public boolean isFragmentAdded() {
        return true;
    }

    public boolean showToolBar() {
        return true;
    }


}
