/*
 * Host activity for the app's fragments. attachBaseContext picks an Arabic or English locale from
 * ApplicationClass.appLanguage. addFragmentToView swaps fragments in one container and sets up the
 * toolbar as each fragment asks. Changing the language saves the choice and restarts HomeActivity
 * so the new locale takes effect. Station picks from a chooser go back to whichever fragment is
 * shown under it.
 */
package metro.amateurapps.com.cairometro.base.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.Locale;

import metro.amateurapps.com.cairometro.R;
import metro.amateurapps.com.cairometro.about.AboutAppFragment;
import metro.amateurapps.com.cairometro.base.ApplicationClass;
import metro.amateurapps.com.cairometro.base.ContextWrapper;
import metro.amateurapps.com.cairometro.fromto.ui.FromToFragment;
import metro.amateurapps.com.cairometro.home.ui.HomeActivity;
import metro.amateurapps.com.cairometro.managers.SharedPreferenceManager;
import metro.amateurapps.com.cairometro.managers.UIController;
import metro.amateurapps.com.cairometro.model.Station;
import metro.amateurapps.com.cairometro.station_chooser.ChooserListItemOnClickInterface;
import metro.amateurapps.com.cairometro.ticket_price.ui.TicketPriceDialog;

public class BaseActivity extends AppCompatActivity implements ChooserListItemOnClickInterface {
    private TextView titleView;
    private Toolbar toolbar;
    private FrameLayout containerFrameLayout;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Any value other than the Arabic constant, null included, gives the English locale.
        String langString = "en";
        if (UIController.ARABIC_LANGUAGE.equals(ApplicationClass.appLanguage)){
            langString = "ar";
        }else {
            langString = "en";
        }
        Locale locale = new Locale(langString);
        // The locale has to be applied here, before the activity's resources are created, so
        // strings and layouts load in the chosen language.
        super.attachBaseContext(ContextWrapper.wrap(newBase, locale));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity);
        containerFrameLayout = findViewById(R.id.container_frame_layout);
        toolbar = findViewById(R.id.toolbar);
    }

    /**
     * The about and language buttons are set up according to the overridable show flags, and the
     * toolbar is left hidden at the end.
     */
    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setVisibility(View.GONE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(null);
        titleView = findViewById(R.id.title_view);
        titleView.setText(R.string.app_name);
        ImageButton imageButton = findViewById(R.id.about_app_button);
        ImageButton changeLanguageButton = findViewById(R.id.change_language_button);
        if (this.showAboutUsIcon()) {
            imageButton.setVisibility(View.VISIBLE);
            imageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAboutClicked();
                }
            });
            // A long press shows the button's meaning as a short toast, and returning true keeps
            // it from also counting as a click.
            imageButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Toast.makeText(BaseActivity.this, getString(R.string.about), Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
        } else {
            imageButton.setVisibility(View.GONE);
        }
        if (this.showChangeLanguageIcon()) {
            changeLanguageButton.setVisibility(View.VISIBLE);

            changeLanguageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChangeAppLanguageClicked();
                }
            });

            changeLanguageButton.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Toast.makeText(BaseActivity.this, R.string.change_app_language, Toast.LENGTH_SHORT).show();
                    return true;
                }
            });
        } else {
            changeLanguageButton.setVisibility(View.GONE);
        }
        toolbar.setVisibility(View.GONE);
    }

    public void onAboutClicked() {
        // If About is already the fragment on screen, nothing happens, so repeated taps don't
        // stack copies on the back stack.
        if (!(getCurrentDisplayedFragment() instanceof AboutAppFragment)) {
            AboutAppFragment aboutAppFragment = new AboutAppFragment();
            addFragmentToView(aboutAppFragment, true);
        }
    }

    /**
     * The current fragment is whichever one occupies the container, found by its container id.
     */
    public Fragment getCurrentDisplayedFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.container_frame_layout);
    }

    /**
     * Replaces the container contents. When addToBackStack is true, the change goes on the back
     * stack under an empty name, so Back restores the previous fragment. commitAllowingStateLoss
     * lets this run after state is saved, but the change is lost if the activity is then restored.
     */
    public void addFragmentToView(BaseFragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerFrameLayout.getId(), fragment);
        if (addToBackStack) {
            fragmentTransaction.addToBackStack("");
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * A null fragment does nothing.
     */
    public void addFragmentToView(BaseFragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragment != null) {
            // isFragmentAdded returns true by default, so the fragment is added on top of the
            // current one and a back-stack entry named after its class is recorded. Returning
            // false replaces the content with no back-stack entry.
            if (fragment.isFragmentAdded()) {
                fragmentTransaction.add(containerFrameLayout.getId(), fragment);
                fragmentTransaction.addToBackStack(fragment.getClass().getName());
                fragmentTransaction.commit();
            } else {
                getSupportFragmentManager().beginTransaction().replace(containerFrameLayout.getId(), fragment).commitAllowingStateLoss();
            }
            // The toolbar changes are posted through runOnUiThread and run after the transaction
            // has been committed.
            if (!fragment.showToolBar()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        toolbar.setVisibility(View.GONE);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initToolbar();
                    }
                });

            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
    }

    /**
     * Subclasses override this and showChangeLanguageIcon to hide the matching toolbar button;
     * both return true by default.
     */
    public boolean showAboutUsIcon() {
        return true;
    }


    public boolean showChangeLanguageIcon() {
        return true;
    }


    public void onChangeAppLanguageClicked() {
        // The dialog takes a title, a message, confirm and cancel labels, a confirm action, a
        // cancel action that does nothing, and a final flag.
        UIController.getInstance().displayAlertDialog(BaseActivity.this, this.getString(R.string.change_language_dialog_title)
                , this.getString(R.string.change_language_dialog_message)
                , this.getString(R.string.dialog_yes)
                , this.getString(R.string.dailog_cancel), new Runnable() {
                    @Override
                    public void run() {
                        // The current language comes from a localized resource, so its value
                        // follows the locale now in use. English becomes Arabic and Arabic becomes
                        // English; any other value changes nothing, but the restart still happens.
                        String value = BaseActivity.this.getString(R.string.app_langauge);
                        if (value.equals(UIController.ENGLISH_LANGUAGE)) {
                            SharedPreferenceManager.getInstance().saveAppLanguage(UIController.ARABIC_LANGUAGE);
                            ApplicationClass.appLanguage = UIController.ARABIC_LANGUAGE;
                        } else if (value.equals(UIController.ARABIC_LANGUAGE)) {
                            SharedPreferenceManager.getInstance().saveAppLanguage(UIController.ENGLISH_LANGUAGE);
                            ApplicationClass.appLanguage = UIController.ENGLISH_LANGUAGE;
                        }
                        // The restart is what makes the new language visible, because
                        // attachBaseContext only runs when an activity is created.
                        BaseActivity.this.restartTheApp(ApplicationClass.getAppLanguage(), true);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {

                    }
                }, true);
    }

    /**
     * When restart is true, this activity is finished and a fresh HomeActivity is started, and
     * that new activity picks up the updated locale. When it is false, nothing happens.
     */
    public void restartTheApp(String language, boolean restart) {
        if (restart) {
            Intent intent = new Intent(this, HomeActivity.class);
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onChooserListItemClick(Station station) {
        // Back is handled first so the chooser entry on top is popped before the current fragment
        // is checked. The station goes only to a FromToFragment or TicketPriceDialog; for any
        // other fragment it is ignored.
        super.onBackPressed();
        if (getCurrentDisplayedFragment() instanceof FromToFragment) {
            ((FromToFragment) getCurrentDisplayedFragment()).onChooserListItemClick(station);
        } else if (getCurrentDisplayedFragment() instanceof TicketPriceDialog) {
            ((TicketPriceDialog) getCurrentDisplayedFragment()).onChooserListItemClick(station);
        }
    }
}
