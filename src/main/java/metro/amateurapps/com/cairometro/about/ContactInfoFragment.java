/*
 * Inflates the contact info layout into the container without attaching it, keeps the inflated
 * view in a field, and returns it as the fragment's UI.
 */
package metro.amateurapps.com.cairometro.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.ui.BaseFragment;

public class ContactInfoFragment extends BaseFragment {
    private View fragmentView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_contact_info, container, false);
        initUI();
        return fragmentView;

    }

    private void initUI() {
    }
}
