/*
 * Entry activity that picks the first screen and owns the content container that every fragment
 * replaces. onCreate prepares the shared preferences and the database singleton first. It then
 * either opens a quote's budget directly or runs two chained requests: the catalogue-online call
 * stores the brand's scheme url, name and icon in Preferences, and only its success starts
 * loadConfigs, whose own success shows CatalogFragment. An error at either step shows a long toast
 * and leaves the screen empty.
 */
package com.telravia.vesti;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telravia.vesti.budget.BudgetDetailFragment;
import com.telravia.vesti.rest.ApiUtil;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.Store;
import com.telravia.vesti.room.AppDatabase;
import com.telravia.vesti.search.CatalogFragment;
import com.telravia.vesti.util.Preferences;

/**
 * The app's start: sets up the preferences and the cart database, loads the brand of this flavour
 * and its settings and shows its catalogue, or, when started with EXTRA_QUOTE_ID, the budget of
 * that quote.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Intent extra holding a quote id as a String; when it is present, the catalogue and config
     * requests are skipped entirely.
     */
    public static final String EXTRA_QUOTE_ID = "quote_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up ahead of the Preferences.getToken reads further down.
        Preferences.setSharePreference(this);
        AppDatabase.getInstance(this);
        // On recreation the fragment manager restores the shown fragment itself. Running the
        // requests again would put a second copy on the back stack.
        if (savedInstanceState != null) {
            return;
        }
        String quoteId = getIntent().getStringExtra(EXTRA_QUOTE_ID);
        if (quoteId != null) {
            show(BudgetDetailFragment.newInstance(quoteId));
            return;
        }
        // The observer is tied to the activity, so results that arrive after it is destroyed are
        // not delivered. resource.data is read only on SUCCESS, and LOADING emissions are ignored.
        ApiUtil.getCatalogueOnline(this, Preferences.getToken(), getString(R.string.scheme_url)).observe(this, resource -> {
            if (resource.status == Resource.Status.SUCCESS) {
                Store brand = resource.data.getResponse();
                // These are stored before loadConfigs runs, so they are already in Preferences by
                // the time CatalogFragment can be shown.
                Preferences.setSpCatalogueOnlineSchemeUrl(brand.getSchemeUrl());
                Preferences.setSpCatalogueOnlineSocialName(brand.getName());
                Preferences.setSpCatalogueOnlineIcon(brand.getIcon());
                loadConfigs();
            } else if (resource.status == Resource.Status.ERROR) {
                Toast.makeText(this, resource.message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Stores the brand's settings (stock control, freight auction, brand name), then shows the catalogue. */
    private void loadConfigs() {
        // Runs only after the catalogue call succeeded, so the catalogue is never shown without
        // the stored brand values and these settings.
        ApiUtil.getConfigs(this, Preferences.getToken(), getString(R.string.scheme_url)).observe(this, resource -> {
            if (resource.status == Resource.Status.SUCCESS) {
                Preferences.setHasStockControl(resource.data.getHasStockControl());
                Preferences.setFreightAuction(resource.data.getFreightAuction());
                Preferences.setShowBrandName(resource.data.getShowBrandName());
                show(new CatalogFragment());
            } else if (resource.status == Resource.Status.ERROR) {
                Toast.makeText(this, resource.message, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** Shows the fragment in the content view; any screen after the first goes on the back stack. */
    public void show(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment);
        // The container is checked before this transaction commits. The first screen finds it
        // empty and is not added to the back stack, so back from it closes the activity; for
        // example, catalogue then product leaves one back-stack entry.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
