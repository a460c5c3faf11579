package com.telravia.vesti.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.telravia.vesti.budget.BudgetModel;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.BudgetDetailResponse;
import com.telravia.vesti.rest.models.api.Store;
import com.telravia.vesti.room.AppDatabase;
import com.telravia.vesti.search.BrandDetailModel;
import com.telravia.vesti.search.BrandDetailViewModel;
import com.telravia.vesti.search.CatalogViewModel;
import com.telravia.vesti.search.ProductViewModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The six binding layouts inflate through their binding classes, and the bound texts follow the
 * view models once a lifecycle owner is set.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private AppCompatActivity activity;
    private LayoutInflater inflater;
    private final Gson gson = new Gson();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        inflater = LayoutInflater.from(activity);
    }

    private void waitFor(TextView view, String text) throws InterruptedException {
        for (int i = 0; i < 3000 && !text.contentEquals(view.getText()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void cartBadgesFollowTheCartCount() throws Exception {
        FragmentCatalogBinding catalog = FragmentCatalogBinding.inflate(inflater);
        FragmentProductBinding product = FragmentProductBinding.inflate(inflater);
        assertNotNull(catalog.rvCatalog);
        assertNotNull(catalog.swipeContainer);
        assertNotNull(product.gridProduct);
        assertNotNull(product.productImageViewPager);
        assertNotNull(product.circleIndicator);

        CatalogViewModel catalogViewModel = new CatalogViewModel();
        catalogViewModel.init(activity, "binding-brand");
        catalog.setViewModel(catalogViewModel);
        catalog.setLifecycleOwner(activity);
        ProductViewModel productViewModel = new ProductViewModel();
        productViewModel.init(activity, "binding-brand");
        product.setLifecycleOwner(activity);
        product.setViewModel(productViewModel);
        waitFor(catalog.cartCountTextView, "0");
        waitFor(product.cartCountTextView, "0");

        BrandSalesItem item = gson.fromJson("{\"id\":\"binding-1\",\"scheme_url\":\"binding-brand\"}", BrandSalesItem.class);
        AppDatabase.getInstance(activity).cartDAO().insert(item);
        waitFor(catalog.cartCountTextView, "1");
        waitFor(product.cartCountTextView, "1");
    }

    @Test
    public void brandTextsFollowTheModel() throws Exception {
        final MutableLiveData<BrandDetailModel> model = new MutableLiveData<>();
        FragmentBrandDetailBinding brand = FragmentBrandDetailBinding.inflate(inflater);
        assertNotNull(brand.rvPolicies);
        assertNotNull(brand.svBrandDetail);
        brand.setViewModel(new BrandDetailViewModel() {
            @Override
            public LiveData<BrandDetailModel> getMyModel() {
                return model;
            }
        });
        brand.setLifecycleOwner(activity);
        model.setValue(new BrandDetailModel(gson.fromJson("{\"name\":\"Marca\",\"phone1\":\"11987654321\","
                + "\"bio\":\"Jeans\",\"seller\":{\"name\":\"Ana\",\"phone\":\"21999998888\"}}", Store.class)));
        waitFor(brand.brandTitleTextView, "Marca");
        waitFor(brand.whatsappPhoneNumberTextView, "(11) 98765-4321");
        waitFor(brand.sellerPhoneTextView, "(21) 99999-8888");
        waitFor(brand.biographyTextView, "Jeans");
    }

    @Test
    public void budgetAndListRowsShowTheirValues() {
        FragmentBudgetDetailBinding budget = FragmentBudgetDetailBinding.inflate(inflater);
        assertNotNull(budget.itemBudgetDetailRecyclerView);
        assertNotNull(budget.budgetDetailNestedScrollView);
        budget.setBudget(new BudgetModel(gson.fromJson("{\"company_name\":\"Loja\",\"status\":\"Pendente\","
                + "\"date\":\"2026-03-05 10:20:00\",\"price\":\"12.5\"}", BudgetDetailResponse.class)));
        budget.executePendingBindings();
        assertEquals("Loja", budget.budgetBrandNameTextView.getText().toString());
        assertEquals("05/03/2026", budget.budgetDateTextView.getText().toString());
        assertEquals("12,50", budget.budgetValueTextView.getText().toString());
        assertNotNull(budget.budgetStatusTextView.getBackground());

        ItemListBrandDetailPolicyBinding policy = ItemListBrandDetailPolicyBinding.inflate(inflater);
        policy.setPolicy("Troca em 7 dias");
        policy.executePendingBindings();
        assertEquals("Troca em 7 dias", policy.tvPolicyName.getText().toString());
        ItemListBrandDetailTagBinding tag = ItemListBrandDetailTagBinding.inflate(inflater);
        tag.setTag("Jeans");
        tag.executePendingBindings();
        assertEquals("Jeans", tag.filterTextView.getText().toString());
        assertNotNull(tag.checkImageView);
    }
}
