/*
 * Hosts the home screen and the in-app update flow. onCreate shows a HomeFragment, then asks the
 * Play update manager whether an update is available and starts a flexible update (registering
 * this activity as install-state listener) or an immediate one. The isImmediateUpdate flag chosen
 * there is shared state. It decides how onResume resumes the update, how onActivityResult treats a
 * refusal and whether onDestroy unregisters. The public open methods are navigation targets called
 * from HomeFragment clicks; they push fragments or start FromToActivity.
 * openNearestStationFragment first gates the location map behind the fine-location permission,
 * then reopens it from the permission and activity-result callbacks.
 */
package metro.amateurapps.com.cairometro.home.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.OnSuccessListener;
import com.google.android.play.core.tasks.Task;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.about.ContactInfoFragment;
import metro.amateurapps.com.cairometro.base.ui.BaseActivity;
import metro.amateurapps.com.cairometro.fromto.ui.FromToActivity;
import metro.amateurapps.com.cairometro.fromto.ui.FromToFragment;
import metro.amateurapps.com.cairometro.line_stations.ui.ui.MetroLinesFragment;
import metro.amateurapps.com.cairometro.line_stations.ui.ui.StationDetailsFragment;
import metro.amateurapps.com.cairometro.managers.SharedPreferenceManager;
import metro.amateurapps.com.cairometro.maps.ui.MetroMapFragment;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.stations_image.MetroImageMapFragment;
import metro.amateurapps.com.cairometro.subscriptions.SubscriptionsInfoFragment;
import metro.amateurapps.com.cairometro.ticket_price.ui.TicketPriceDialog;

public class HomeActivity extends BaseActivity implements InstallStateUpdatedListener {
    /**
     * Shared by both the flexible and the immediate update flows; onActivityResult tells the two
     * apart only through isImmediateUpdate, not through this code.
     */
    private static final int REQUEST_CODE_FLEXIBLE_UPDATE = 5485;
    /**
     * Request code for the system fine-location prompt; its answer arrives in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_ACCESS_FINE_LOCATION = 1;
    /**
     * Request code for the app-details settings screen opened from the permission dialog;
     * onActivityResult retries the map with it once the permission is granted.
     */
    private final int REQUEST_PERMISSION_CODE = 2;
    /**
     * When a result with this code comes back with RESULT_OK, onActivityResult opens the map in
     * nearest-station-to-place mode with the returned data.
     */
    public static final int PLACE_PICKER_REQUEST_FROM_HOME = 4;
    /**
     * Starts true and becomes false only when a flexible update is requested, which is also when
     * the install-state listener is registered.
     */
    boolean isImmediateUpdate =true;
    /**
     * Read only through getAppUpdateManager, which creates it on first use, so callers never see
     * null.
     */
    AppUpdateManager appUpdateManager;

    private MetroLinesFragment linesFragment = null;
    private FromToFragment fromToFragment = null;
    /**
     * Holds the most recently opened map fragment so onActivityResult can forward request-code-1
     * results to it; it stays null until a map is opened.
     */
    private MetroMapFragment metroMapFragment = null;
    /**
     * Created in onCreate and reused by startStartUpFragment, so going back home re-adds the same
     * instance.
     */
    private HomeFragment startupFragment = null;

    public HomeActivity() {
        super();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only on the flexible path, the same condition under which the update check
        // registers.
        if(!isImmediateUpdate)
            getAppUpdateManager().unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        AppUpdateManager updateManager = getAppUpdateManager();

        Task<AppUpdateInfo> appUpdateInfoTask = updateManager.getAppUpdateInfo();
        // Runs on every resume, including the one right after onCreate, and branches on the flag
        // set by the update check in onCreate.
        appUpdateInfoTask.addOnSuccessListener(appUpdateInfo -> {
            if(isImmediateUpdate)
                checkIfUpdateIsInProgress(appUpdateInfo);
            else
                checkIfDownloadComplete(appUpdateInfo);

        });
    }

    /**
     * Works alongside onStateUpdate: the listener reports a DOWNLOADED transition while
     * registered, while this check finds a download that is already complete whenever the activity
     * resumes.
     */
    private void checkIfDownloadComplete(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            notifyUser();
        }
    }

    /**
     * Restarts the immediate flow when Play reports a developer-triggered update still in
     * progress. It uses the same request code, so a cancel again reaches the finish branch in
     * onActivityResult.
     */
    private void checkIfUpdateIsInProgress(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            try {
                getAppUpdateManager()
                        .startUpdateFlowForResult(
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                this,
                                REQUEST_CODE_FLEXIBLE_UPDATE);
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is only logged; the activity keeps running without the update
                // screen.
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates one manager per activity instance. registerListener in onCreate and
     * unregisterListener in onDestroy or notifyUser therefore act on the same object.
     */
    private AppUpdateManager getAppUpdateManager() {
        if(appUpdateManager==null)
            appUpdateManager = AppUpdateManagerFactory.create(this);

        return appUpdateManager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        startupFragment = new HomeFragment();
        // The startup fragment is added with false, while every navigation target below passes
        // true.
        addFragmentToView(startupFragment, false);

        // The update check runs once per creation; carrying an update on across pauses is left to
        // onResume.
        Task<AppUpdateInfo> appUpdateInfoTask = getAppUpdateManager().getAppUpdateInfo();

        appUpdateInfoTask.addOnSuccessListener(new OnSuccessListener<AppUpdateInfo>() {
            @Override
            public void onSuccess(final AppUpdateInfo appUpdateInfo) {
                // Checks that the platform will allow the specified type of update.
                if(appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {

                    // Flexible is tried first, so immediate is only requested when the platform
                    // rules out a flexible update.
                    if(appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        try {

                            // The flag and listener are set before the flow starts, so a
                            // DOWNLOADED state reported later reaches onStateUpdate, and onDestroy
                            // knows it must unregister.
                            isImmediateUpdate=false;
                            getAppUpdateManager().registerListener(HomeActivity.this);
                            requestUpdate(appUpdateInfo);

                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    } else if(appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        isImmediateUpdate = true;
                        try {
                            requestUpdate(appUpdateInfo);
                        } catch (IntentSender.SendIntentException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // No update available
                }
            }
        });
    }

    /**
     * The update type comes from the flag: false gives FLEXIBLE, true gives IMMEDIATE, so callers
     * must set the flag first.
     */
    private void requestUpdate(AppUpdateInfo info) throws IntentSender.SendIntentException {

        getAppUpdateManager()
                .startUpdateFlowForResult(
                        info,
                        isImmediateUpdate? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE,
                        this,
                        REQUEST_CODE_FLEXIBLE_UPDATE);
    }

    public void startStartUpFragment() {
        if (startupFragment == null)
            startupFragment = new HomeFragment();

        addFragmentToView(startupFragment, true);
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Example: on the immediate path RESULT_CANCELED shows a toast and finishes the activity,
        // so the app cannot go on without the update. On the flexible path a cancel, or on either
        // path any other non-OK code, only shows the second toast.
        if(requestCode == REQUEST_CODE_FLEXIBLE_UPDATE) {
            if(resultCode == RESULT_CANCELED && isImmediateUpdate){
                Toast.makeText(this, "User refused IMMEDIATE UPDATE", Toast.LENGTH_LONG).show();
                finish();
            }
            else if(resultCode != RESULT_OK) {
                Toast.makeText(this, "User choose no thanks ", Toast.LENGTH_LONG).show();
            }
        }

        // Returning from the app settings screen retries opening the nearest-station map once the
        // permission is granted; that screen always reports a cancelled result.
        if(requestCode == REQUEST_PERMISSION_CODE && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            openNearestStationFragment(null,null);

        if(requestCode == PLACE_PICKER_REQUEST_FROM_HOME && resultCode == RESULT_OK)
            openNearestStationFragment(null,data);

        // The location settings screen, opened by the nearest-station map with request code 1,
        // reports back to the map.
        if(requestCode == 1 && metroMapFragment != null)
            metroMapFragment.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
     *  Open FromToActivity
     * */
    public void openFromToFragment(View view) {
        Intent i = new Intent(HomeActivity.this, FromToActivity.class);
        startActivity(i);
    }

    /*
     *  Open MetroImageMapFragment
     * */
    public void openMetroMapImageFragment(View view) {
        addFragmentToView(new MetroImageMapFragment(), true);
    }

    /*
     *  Open SubscriptionsInfoFragment
     * */
    public void openSubscriptionsFragment(View view) {
        addFragmentToView(new SubscriptionsInfoFragment(), true);
    }

    /*
     *  Open MetroLinesFragment
     * */
    public void openMetroLinesFragment(View view) {
        // Replaces the stored lines fragment with a fresh instance on every call.
        linesFragment = new MetroLinesFragment();
        addFragmentToView(linesFragment, true);
    }

    /*
     *  Open ContactInfoFragment
     * */
    public void openContactInfoFragment(View view) {
        addFragmentToView(new ContactInfoFragment(), true);
    }


    /**
     * Has two modes chosen by the intent. A non-null intent (HomeFragment passes an empty one)
     * opens the place-based map without any permission check. A null intent opens the map for the
     * user's own location, which needs fine-location access on API 23 and above.
     */
    public void openNearestStationFragment(View view, Intent i) {


        if(i!=null) {
            metroMapFragment = new MetroMapFragment();
            // nearest station to a chosen place
            Bundle arg = new Bundle();
            // Place mode turns the own-location flag off and the to-place flag on; the intent
            // itself is not stored in the arguments.
            arg.putBoolean(MetroMapFragment.OPEN_FOR_GET_NEAREST_STATION, false);
            arg.putBoolean(MetroMapFragment.OPEN_FOR_NEAREST_STATION_TO_PLACE, true);

            metroMapFragment.setArguments(arg);
            addFragmentToView(metroMapFragment, true);

            return;
        }

        // Below API 23 location access is granted at install time, so execution drops straight to
        // opening the map.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // shouldShowRequestPermissionRationale is false both before the first request and
                // after "don't ask again". The saved flag tells them apart: the first time the
                // system prompt shows, later the user is sent to the settings dialog.
                SharedPreferenceManager preferences = SharedPreferenceManager.getInstance();
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        || !preferences.getBoolean(SharedPreferenceManager.IS_LOCATION_PERMISSION_REQUESTED_BEFORE, false)) {
                    // The flag is saved before the prompt, so a later call that finds no rationale
                    // is read as "don't ask again" and goes to the settings dialog.
                    preferences.saveBoolean(SharedPreferenceManager.IS_LOCATION_PERMISSION_REQUESTED_BEFORE, true);
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ACCESS_FINE_LOCATION);
                }else{
                    String message = getString(R.string.permissions_need_to_be_allowed);

                    // This runs inside the not-granted branch, so the check holds and the location
                    // permission name is appended to the message.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        message += getString(R.string.location_permission) + "\n";
                    }


                    new AlertDialog.Builder(this)
                            .setTitle(R.string.permission_warn)
                            .setMessage(message)
                            .setPositiveButton(android.R.string.ok,new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            .addCategory(Intent.CATEGORY_DEFAULT);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    // The settings screen reports back under
                                    // REQUEST_PERMISSION_CODE, where onActivityResult checks the
                                    // permission again.
                                    startActivityForResult(intent,REQUEST_PERMISSION_CODE);
                                }
                            })
                            .setNegativeButton(getString(android.R.string.cancel),new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                // No map opens here; it is opened later from onRequestPermissionsResult or
                // onActivityResult once access is granted.
                return;
            }

        }

        metroMapFragment = new MetroMapFragment();
        // nearest station to the user's location
        Bundle arg = new Bundle();
        // In this mode the intent is null, so the place-picker argument is stored as null and only
        // the own-location flag is set.
        arg.putParcelable(MetroMapFragment.PLACE_PICKER_INTENT, i);
        arg.putBoolean(MetroMapFragment.OPEN_FOR_GET_NEAREST_STATION, true);

        metroMapFragment.setArguments(arg);
        addFragmentToView(metroMapFragment, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // The isFinishing check stops a map from being pushed onto an activity that is
                // already closing.
                if(!this.isFinishing()) {
                    openNearestStationFragment(null, null);
                }
                break;

            case REQUEST_CODE_ACCESS_FINE_LOCATION:
                // An empty result array, which the platform gives when the request is interrupted,
                // counts as not granted; any result other than DENIED opens the map.
                if (grantResults.length != 0 && grantResults[0] != PackageManager.PERMISSION_DENIED) {
                    openNearestStationFragment(null, null);
                }
                break;
        }
    }

    public void openTicketPriceDialog() {
        addFragmentToView(new TicketPriceDialog(), true);
    }

    public void openStationDetailsFragment(Station station) {
        addFragmentToView(StationDetailsFragment.getInstance(station), true);
    }


    @Override
    public void onStateUpdate(@NonNull InstallState state) {
        // Reacts only to DOWNLOADED and ignores other statuses; it is only called on the flexible
        // path, the only path that registers the listener.
        if (state.installStatus() == InstallStatus.DOWNLOADED)
            notifyUser();
    }

    private void notifyUser(){
        // The snackbar is indefinite, so it stays until its action is tapped. Its view is lifted
        // by a 200-pixel bottom margin, and the cast expects FrameLayout layout params.
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView(), "restart", Snackbar.LENGTH_INDEFINITE);
        View view = snackbar.getView();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.setMargins(0, 0, 0, 200);
        view.setLayoutParams(params);
        // The action is labelled with the app-name string. Tapping it installs the downloaded
        // update and then unregisters the listener.
        snackbar.setAction(R.string.app_name, view1 -> {
            getAppUpdateManager().completeUpdate();
            getAppUpdateManager().unregisterListener(HomeActivity.this);
        });
        snackbar.show();

    }

}
