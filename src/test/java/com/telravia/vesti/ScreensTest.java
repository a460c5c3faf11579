/*
 * Runs the whole app in Robolectric against the shared `ApiStandIn` server, with an empty cart
 * before each test. Each test builds `MainActivity`, then drives the screens through real clicks
 * and views. Because network answers and Room's `LiveData` arrive on the main looper, every check
 * that waits on them goes through `await`, which alternates real sleeps with looper time. Helpers
 * find rows and size cells by walking the view tree, not through fragment internals.
 */
package com.telravia.vesti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telravia.vesti.apistub.ApiStandIn;
import com.telravia.vesti.component.adapters.CatalogGridAdapter;
import com.telravia.vesti.rest.ApiUtil;
import com.telravia.vesti.rest.models.aac.LoginResult;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.room.AppDatabase;
import com.telravia.vesti.room.CartDAO;
import com.telravia.vesti.util.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Each screen, from the app's start, against the API stand-in and its seeded brand. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreensTest {
    /**
     * The brand's scheme URL, which the app stores as the current catalogue and which keys cart
     * counts.
     */
    private static final String BRAND = "mariadutrajeans";
    private MainActivity activity;

    /**
     * Emptying the cart makes every test start with a badge of 0, whatever earlier tests stored.
     */
    @Before
    public void startStandInWithEmptyCart() {
        ApiStandIn.startShared();
        AppDatabase.getInstance(RuntimeEnvironment.getApplication()).cartDAO().deleteAll();
    }

    /** FileProvider keeps each authority's roots in a static cache; Robolectric gives each test new directories. */
    @Before
    @After
    public void forgetFileProviderRoots() throws Exception {
        // Runs both before and after each test, so neither this class nor a later one sees roots
        // from another test's directories.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void catalogueListsTheBrandPageByPageAndReloads() throws Exception {
        CatalogGridAdapter adapter = startCatalogue();
        assertEquals(BRAND, Preferences.getSpCatalogueOnlineSchemeUrl());
        assertEquals("Marca Jeans", text(R.id.actionbar_title));
        assertEquals("0", text(R.id.cartCountTextView));

        // swipe: the list starts again from page 1; its end loads the next page behind a footer
        List<Integer> insertedTypes = new ArrayList<>();
        // Records the view type of the first row in each insertion, which shows whether a loading
        // footer was ever added.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                insertedTypes.add(adapter.getItemViewType(start));
            }
        });
        // Robolectric can't drive the swipe gesture itself, so the layout's registered refresh
        // listener is taken by reflection and called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipeContainer))).onRefresh();
        // The refresh empties the adapter at once, before any page has arrived.
        assertEquals(0, adapter.getItemCount());
        RecyclerView list = activity.findViewById(R.id.rvCatalog);
        // Each round scrolls to the last row, so the list's end can request the next page. The
        // wait ends once there are 8 rows, no footer, and row 7 is bound.
        await(() -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getItemCount() == 8 && !adapter.isLoadingAdded() && list.findViewHolderForAdapterPosition(7) != null;
        });
        assertTrue(insertedTypes.contains(2)); // the loading footer's view type
        List<String> names = new ArrayList<>();
        // Rows 2 to 7 are the six products checked here, in catalogue order.
        for (int i = 2; i < 8; i++) {
            names.add(adapter.getItem(i).getName());
        }
        assertEquals(Arrays.asList("Calça Skinny Azul", "Shorts Jeans Destroyed", "Jaqueta Jeans Oversized",
                "Saia Midi Jeans", "Vestido Chemise Floral", "Macacão Jeans"), names);
        // Checks the bound view, not just the adapter data, for the last row.
        assertEquals("Macacão Jeans", ((TextView) list.findViewHolderForAdapterPosition(7).itemView
                .findViewById(R.id.tvName)).getText().toString());
    }

    @Test
    public void productGridChangesReachTheCartAndTheBadge() throws Exception {
        CartDAO cart = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).cartDAO();
        startCatalogue();
        openProduct(2, "Calça Skinny Azul");
        assertEquals("MD-101", text(R.id.productReferenceTextView));
        assertEquals("129,90", text(R.id.productPriceTextView));
        assertEquals("98% algodão, 2% elastano", text(R.id.productCompositionTextView));

        sizeCells().get(0).performClick();
        // The instant query reads the cart at once; the badge follows later through `LiveData`,
        // hence the `await`.
        assertEquals(1, cart.getNumberOfProductsInst(BRAND));
        await(() -> "1".equals(text(R.id.cartCountTextView)));
        sizeCells().get(5).performClick(); // black 40 has max 0
        assertEquals("Quantidade máxima atingida", ShadowToast.getTextOfLatestToast());

        // the back arrow: in the catalogue the badge counts it; the product again shows the stored quantity
        activity.findViewById(R.id.back_home).performClick();
        await(() -> "1".equals(text(R.id.cartCountTextView)));
        openProduct(2, "Calça Skinny Azul");
        // The first cell's "1" comes from the cart copy that `ProductFragment` merges in before
        // showing the product.
        await(() -> "1".equals(((TextView) sizeCells().get(0).findViewById(R.id.text)).getText().toString()));

        // share: a chooser sends the picture shown, through the FileProvider, and the product's name
        ViewGroup pager = activity.findViewById(R.id.productImageViewPager);
        // Waits until the first page's image has a drawable, so `share` finds a bitmap and
        // attaches a URI.
        await(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        activity.findViewById(R.id.productShareButton).performClick();
        // The chooser carries the real send intent in `EXTRA_INTENT`.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Calça Skinny Azul", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .startsWith("content://com.telravia.samplebrand.fileprovider/"));
        TextView oldPrice = activity.findViewById(R.id.productOldPriceTextView);
        // The strike-through is present even without a promotion, because `onViewCreated` sets it
        // unconditionally.
        assertTrue((oldPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        // a long press clears the only quantity: the item leaves the cart
        sizeCells().get(0).performLongClick();
        assertEquals(0, cart.getNumberOfProductsInst(BRAND));
        await(() -> "0".equals(text(R.id.cartCountTextView)));

        // "Continuar comprando" returns to the catalogue
        activity.findViewById(R.id.buttonContinueShopping).performClick();
        // The product views are gone and the catalogue list is back.
        await(() -> activity.findViewById(R.id.productTitleTextView) == null && activity.findViewById(R.id.rvCatalog) != null);
    }

    @Test
    public void theBrandsStockControlStopsSizesAndPacksAtTheirMax() throws Exception {
        CartDAO cart = AppDatabase.getInstance(RuntimeEnvironment.getApplication()).cartDAO();
        startCatalogue();
        openProduct(2, "Calça Skinny Azul");
        // Five taps on a size with maximum 4: four are stored and the fifth shows the toast.
        for (int i = 0; i < 5; i++) {
            sizeCells().get(3).performClick(); // black 36 has max 4
        }
        assertEquals("Quantidade máxima atingida", ShadowToast.getTextOfLatestToast());
        // The stored item's first pack, second colour row, first size holds the 4 accepted taps.
        assertEquals(4, stored(cart, "101").getPacks().get(0).getItens().get(1).getSizes().get(0).getInt());

        activity.findViewById(R.id.back_home).performClick();
        openProduct(7, "Macacão Jeans");
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.pack_more).performClick(); // the closed pack's max is 3
        }
        // The toast count covers the whole test: one from the fifth size tap above and one from
        // the fourth pack tap, 1 + 1 = 2.
        assertEquals(2, ShadowToast.shownToastCount());
        // Three packs were stored; the refused fourth tap changed nothing.
        assertEquals(3, stored(cart, "106").getPacks().get(0).getQty());
    }

    @Test
    public void brandScreenShowsTheStoreAndItsPolicies() throws Exception {
        startCatalogue();
        activity.findViewById(R.id.brand_icon).performClick();
        await(() -> "Marca Jeans".equals(text(R.id.brandTitleTextView)));
        assertEquals("www.marcajeans.example", text(R.id.siteTextView));
        assertEquals("Carla Mendes", text(R.id.sellerNameTextView));
        assertEquals("(11) 98765-4321", text(R.id.whatsappPhoneNumberTextView));
        RecyclerView policies = activity.findViewById(R.id.rv_policies);
        await(() -> policies.getChildCount() == 3);
        assertEquals("Trocas em até 30 dias", ((TextView) policies.getChildAt(1).findViewById(R.id.tvPolicyName)).getText());

        activity.findViewById(R.id.whatsappPhoneNumberTextView).performClick();
        // The phone number reaches the started activity reduced to its digits, behind a country
        // prefix, in the send URL.
        assertEquals("http://api.whatsapp.com/send?phone=5511987654321",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void budgetScreenShowsTheQuoteOfTheExtra() throws Exception {
        // `Preferences` needs its storage set up before the token can be saved.
        Preferences.setSharePreference(RuntimeEnvironment.getApplication());
        LiveData<LoginResult> login = ApiUtil.login("compras@lojaexemplo.com.br", "vesti123", BRAND);
        await(() -> login.getValue() != null);
        // The token must be stored before the activity starts, since the quote request reads it
        // from preferences.
        Preferences.setToken(login.getValue().getLoginModel().getToken());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_QUOTE_ID, "500");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        await(() -> "Marca Jeans".equals(text(R.id.budgetBrandNameTextView)));
        assertEquals("20/07/2025", text(R.id.budgetDateTextView));
        assertEquals("Atendido", text(R.id.budgetStatusTextView));
        assertEquals("1299,00", text(R.id.budgetValueTextView));

        activity.findViewById(R.id.back_home).performClick();
        // The quote screen was the only screen, so back finishes the activity.
        assertTrue(activity.isFinishing());

        // a quote the server does not have: the screen shows the message of the failed load
        intent.putExtra(MainActivity.EXTRA_QUOTE_ID, "999999");
        activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The failed load reports itself only through a toast, so the test waits for its text.
        await(() -> "Ocorreu um erro inesperado. Tente novamente.".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Ready means more than two rows in the catalogue adapter, which is the same condition
     * `StartExample` waits for.
     */
    private CatalogGridAdapter startCatalogue() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> activity.findViewById(R.id.rvCatalog) != null
                && ((RecyclerView) activity.findViewById(R.id.rvCatalog)).getAdapter().getItemCount() > 2);
        return (CatalogGridAdapter) ((RecyclerView) activity.findViewById(R.id.rvCatalog)).getAdapter();
    }

    private void openProduct(int position, String name) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.rvCatalog);
        await(() -> {
            // Scrolling is capped at the last loaded row, because later positions may not exist
            // until more pages arrive. The loop retries until the row is bound.
            list.scrollToPosition(Math.min(position, list.getAdapter().getItemCount() - 1));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        await(() -> name.equals(text(R.id.productTitleTextView)));
    }

    /** The cart's stored item, as the product screen reads it back. */
    private BrandSalesItem stored(CartDAO cart, String productId) throws InterruptedException {
        LiveData<BrandSalesItem> item = cart.getCartItem(productId);
        item.observe(activity, value -> { });
        await(() -> item.getValue() != null);
        return item.getValue();
    }

    /** The size cells of the product grid, in order. */
    private List<View> sizeCells() {
        List<View> cells = new ArrayList<>();
        collectCells(activity.findViewById(R.id.grid_product), cells);
        return cells;
    }

    private static void collectCells(View view, List<View> cells) {
        // A size cell is recognised as a view that is both long-clickable and has a click
        // listener. Recursion stops there, so nothing inside a cell is collected.
        if (view.isLongClickable() && view.hasOnClickListeners()) {
            cells.add(view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCells(((ViewGroup) view).getChildAt(i), cells);
            }
        }
    }

    /**
     * Returns null when the view is not on screen, so `await` conditions can poll across screen
     * changes without failing.
     */
    private String text(int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    /** Runs the main looper until done, as the network and the cart answer on it. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
