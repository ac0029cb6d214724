package metro.amateurapps.com.cairometro.fromto.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.base.ui.BaseActivity;

public class FromToActivity extends BaseActivity {

    private FrameLayout frameLayout;
    /**
     * the fragment in the container frame layout
     */
    private FromToFragment fromToFragment;

    public final String FROM_TO_FRAGMENT_TAG  = "from_to_fragment_tag";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a configuration change the fragment manager has already restored the fragment.
        if (savedInstanceState == null)
            openFromToFragment();
        else
            fromToFragment = (FromToFragment) getSupportFragmentManager().findFragmentByTag(FROM_TO_FRAGMENT_TAG);
    }

    /**
     * Opens the from-to fragment, passing the deep link path segments as arguments when present
     */
    private void openFromToFragment() {

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri uri = intent.getData();

        // With no data URI, or no path segments, the fragment gets null arguments. A URI path such
        // as /a/b becomes the list ["a", "b"].
        if (uri != null) {
            List<String> path = uri.getPathSegments();

            if (path != null) {
                ArrayList<String> arguments = new ArrayList<>(path);
                addFromToFragmentToView(arguments);
            } else
                addFromToFragmentToView(null);

        } else {
            addFromToFragmentToView(null);
        }
    }


    /**
     * Forwards the activity result to the from-to fragment
     *
     * @param requestCode Passed in
     * @param resultCode  the result code
     * @param data        Passed
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only after openFromToFragment has created the fragment.
        if(fromToFragment != null)
            fromToFragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * This Method is called for first show of fromToFragment
     * We add the fragment to the view
     */
    private void addFromToFragmentToView(ArrayList<String> arguments) {

        frameLayout = findViewById(R.id.container_frame_layout);

        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();

        fromToFragment = FromToFragment.newInstance(arguments);
        trans.add(R.id.container_frame_layout, fromToFragment,
                FROM_TO_FRAGMENT_TAG);
        // Commits even if the activity state has already been saved; the add may then be missing
        // after state restoration.
        trans.commitAllowingStateLoss();
    }

    @Override
    public boolean showChangeLanguageIcon() {
        return false;
    }


    @Override
    public boolean showAboutUsIcon() {
        return false;
    }
}
