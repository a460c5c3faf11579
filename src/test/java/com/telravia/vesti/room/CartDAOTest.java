/*
 * Exercises CartDAO against a fresh in-memory Room AppDatabase that is built before and closed
 * after each test. The first test covers cart items keyed by id and grouped by schemeUrl: order
 * within a brand, counts, the per-brand summary, nested fields read back, replacement by id, and
 * removals followed through a watched count. The second test covers the per-brand address,
 * freights and observation. LiveData queries are read with the local await, which observes the
 * data and idles the main looper until a value arrives, or one that passes a check.
 */
package com.telravia.vesti.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravia.vesti.rest.models.api.Address;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.City;
import com.telravia.vesti.rest.models.api.Color;
import com.telravia.vesti.rest.models.api.Freight;
import com.telravia.vesti.rest.models.api.Image;
import com.telravia.vesti.rest.models.api.Observation;
import com.telravia.vesti.rest.models.api.Packs;
import com.telravia.vesti.rest.models.api.State;
import com.telravia.vesti.room.model.BrandsOnCart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class CartDAOTest {
    private static final String BRAND_A = "brand-a";
    private static final String BRAND_B = "brand-b";
    /**
     * Gson builds the nested images, packs, colours, state and city from JSON, so the test checks
     * how the DAO stores and restores these nested objects.
     */
    private static final Gson GSON = new Gson();

    private AppDatabase db;
    private CartDAO dao;

    @Before
    public void setUp() {
        // Being in memory, nothing carries over between tests. allowMainThreadQueries lets the
        // synchronous calls such as insert and getNumberOfProductsInst run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class)
                .allowMainThreadQueries()
                .build();
        dao = db.cartDAO();
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void itemsPerBrandCountsReplaceAndRemove() throws Exception {
        BrandSalesItem jeans = item("p1", "Jeans", BRAND_A);
        // Only p1 gets images, packs and colours; the other items keep them null, and the
        // read-back later expects null.
        jeans.setImages(GSON.<List<Image>>fromJson(
                "[{\"url\":\"https://img.test/\",\"sizes\":{\"large\":{\"path\":\"p1-large.jpg\"}}}]",
                new TypeToken<List<Image>>() { }.getType()));
        // Size value and max_value are given as strings and are read back as "2" and "10".
        jeans.setPacks(GSON.<List<Packs>>fromJson(
                "[{\"itens\":[{\"color\":{\"name\":\"Blue\",\"code\":\"#0000FF\"},"
                        + "\"sizes\":[{\"key\":\"P\",\"value\":\"2\",\"max_value\":\"10\",\"sell\":true}]}],\"qty\":3}]",
                new TypeToken<List<Packs>>() { }.getType()));
        jeans.setColors(GSON.<List<Color>>fromJson(
                "[{\"name\":\"Blue\",\"code\":\"#0000FF\"},"
                        + "{\"name\":\"Floral\",\"stamp\":\"https://img.test/floral.jpg\",\"stamp_small\":\"https://img.test/floral-s.jpg\"}]",
                new TypeToken<List<Color>>() { }.getType()));
        // Brands are interleaved (A, A, B, A), so the list for brand A shows the order of
        // insertion within a brand.
        dao.insert(jeans);
        dao.insert(item("p2", "Shirt", BRAND_A));
        dao.insert(item("p3", "Dress", BRAND_B));
        dao.insert(item("p4", "Skirt", BRAND_A));

        // A brand's items in the order they were added; counts and brands on the cart.
        assertEquals(Arrays.asList("p1", "p2", "p4"), ids(await(dao.getBrandList(BRAND_A))));
        // Items are filtered by schemeUrl: brand A gets p1, p2 and p4, and brand B gets only p3.
        assertEquals(Arrays.asList("p3"), ids(await(dao.getBrandList(BRAND_B))));
        assertEquals(4, await(dao.getAll()).size());
        // The synchronous count returns 0, not an error, for a brand with no items; the LiveData
        // count does the same below.
        assertEquals(3, dao.getNumberOfProductsInst(BRAND_A));
        assertEquals(1, dao.getNumberOfProductsInst(BRAND_B));
        assertEquals(0, dao.getNumberOfProductsInst("brand-none"));
        assertEquals(Integer.valueOf(3), await(dao.getNumberOfProducts(BRAND_A)));
        assertEquals(Integer.valueOf(0), await(dao.getNumberOfProducts("brand-none")));
        Map<String, Integer> expected = new TreeMap<>();
        expected.put(BRAND_A, 3);
        expected.put(BRAND_B, 1);
        // Comparing through a TreeMap makes the check independent of the order in which
        // getAllBrandsOnCart lists brands.
        assertEquals(expected, brandCounts(await(dao.getAllBrandsOnCart())));

        // An item by id, with its fields, images, packs and colours read back.
        BrandSalesItem read = await(dao.getCartItem("p1"));
        // item() never sets an order id, so a non-null value shows one is assigned on insert.
        assertNotNull(read.getOrderId());
        assertEquals("Jeans", read.getName());
        assertEquals(BRAND_A, read.getSchemeUrl());
        // Domain 7, price "99.90", active and promotion all come from the item() helper.
        assertEquals(7, read.getDomainId());
        assertEquals("99.90", read.getPrice());
        assertTrue(read.isActive());
        // Stockout is never set, so the default false must survive storage.
        assertFalse(read.isStockout());
        assertTrue(read.isPromotion());
        assertEquals("https://img.test/", read.getImages().get(0).getUrl());
        assertEquals("p1-large.jpg", read.getImages().get(0).getSizes().getLarge().getPath());
        Packs pack = read.getPacks().get(0);
        assertEquals(3, pack.getQty());
        assertEquals("Blue", pack.getItens().get(0).getColor().getName());
        assertEquals("2", pack.getItens().get(0).getSizes().get(0).getValue());
        assertEquals("10", pack.getItens().get(0).getSizes().get(0).getMaxValue());
        assertEquals(2, read.getColors().size());
        assertEquals("#0000FF", read.getColors().get(0).getCode());
        // The first colour has only a code, so isStamp is false. The second keeps its stamp_small
        // link.
        assertFalse(read.getColors().get(0).isStamp());
        assertEquals("https://img.test/floral-s.jpg", read.getColors().get(1).getStampSmall());
        BrandSalesItem shirt = await(dao.getCartItem("p2"));
        assertNull(shirt.getImages());
        assertNull(shirt.getPacks());
        assertNull(shirt.getColors());
        // An unknown id emits null rather than failing.
        assertNull(await(dao.getCartItem("p-none")));

        // Adding an item again by id replaces it.
        dao.insert(item("p2", "Shirt 2", BRAND_A));
        // Inserting p2 again leaves brand A at 3 and changes the name, so the row is replaced, not
        // added.
        assertEquals(3, dao.getNumberOfProductsInst(BRAND_A));
        assertEquals("Shirt 2", await(dao.getCartItem("p2")).getName());

        // A watched count follows removals of an item and of a brand.
        LiveData<Integer> countA = dao.getNumberOfProducts(BRAND_A);
        // countA stays one LiveData across the changes. The predicate makes await wait for the new
        // count, since the latest value seen may still be the old one right after a change.
        assertEquals(Integer.valueOf(3), await(countA));
        dao.removeItem("p1");
        assertEquals(Integer.valueOf(2), await(countA, c -> c == 2));
        assertNull(await(dao.getCartItem("p1")));
        // Removing the brand deletes its remaining items, p2 and p4, so the watched count drops
        // from 2 to 0.
        dao.removeBrand(BRAND_A);
        assertEquals(Integer.valueOf(0), await(countA, c -> c == 0));
        assertTrue(await(dao.getBrandList(BRAND_A)).isEmpty());
        expected.remove(BRAND_A);
        assertEquals(expected, brandCounts(await(dao.getAllBrandsOnCart())));
        assertEquals(1, dao.getNumberOfProductsInst(BRAND_B));

        // deleteAll clears items of every brand, and the brand summary becomes empty.
        dao.deleteAll();
        assertEquals(0, dao.getNumberOfProductsInst(BRAND_B));
        assertTrue(await(dao.getAll()).isEmpty());
        assertTrue(await(dao.getAllBrandsOnCart()).isEmpty());
    }

    @Test
    public void addressFreightsAndObservationPerBrand() throws Exception {
        // Address: one per brand, state and city kept, billing null stays null.
        dao.insertAddress(address(BRAND_A, "Rua A", true));
        // Brand B's address has billing, state and city all null, to check that nulls are kept
        // rather than turned into defaults.
        Address other = address(BRAND_B, "Rua B", null);
        other.setState(null);
        other.setCity(null);
        dao.insertAddress(other);
        Address readA = await(dao.getAddress(BRAND_A));
        assertEquals("addr-" + BRAND_A, readA.getId());
        assertEquals("Rua A", readA.getAddress());
        assertEquals("12", readA.getAddressNumber());
        assertEquals("01310-100", readA.getCep());
        assertEquals(Boolean.TRUE, readA.getBilling());
        assertEquals("Home", readA.getTittle());
        assertTrue(readA.isMarked());
        assertEquals(BRAND_A, readA.getSchemeUrl());
        assertEquals("SP", readA.getState().getId());
        assertEquals("Sao Paulo", readA.getState().getName());
        assertEquals("3550308", readA.getCity().getId());
        Address readB = await(dao.getAddress(BRAND_B));
        assertEquals("Rua B", readB.getAddress());
        assertNull(readB.getBilling());
        assertNull(readB.getState());
        assertNull(readB.getCity());

        // address() derives the id from the brand, so this insert reuses "addr-brand-a" and
        // replaces the row: new street, billing false.
        dao.insertAddress(address(BRAND_A, "Rua A2", false));
        Address replaced = await(dao.getAddress(BRAND_A));
        assertEquals("Rua A2", replaced.getAddress());
        assertEquals(Boolean.FALSE, replaced.getBilling());
        dao.deleteAddress(BRAND_A);
        assertNull(await(dao.getAddress(BRAND_A)));
        // Deleting brand A's address leaves brand B's; deleteAllAddress then removes the rest.
        assertNotNull(await(dao.getAddress(BRAND_B)));
        dao.deleteAllAddress();
        assertNull(await(dao.getAddress(BRAND_B)));

        // Freights: several per brand, each with its own id.
        dao.insertFreight(freight(BRAND_A, "PAC", 12.5f, false));
        dao.insertFreight(freight(BRAND_A, "SEDEX", 30.25f, true));
        dao.insertFreight(freight(BRAND_B, "PAC", 9f, true));
        List<Freight> freightsA = await(dao.getFreights(BRAND_A));
        assertEquals(2, freightsA.size());
        assertTrue(freightsA.get(0).getId() > 0);
        assertNotEquals(freightsA.get(0).getId(), freightsA.get(1).getId());
        // The order of the two freights is not assumed; SEDEX is picked by its description.
        Freight sedex = "SEDEX".equals(freightsA.get(0).getDescricao()) ? freightsA.get(0) : freightsA.get(1);
        assertEquals("SEDEX", sedex.getDescricao());
        // getValor_frete returns a boxed Float, so the expected value is boxed too.
        assertEquals(Float.valueOf(30.25f), sedex.getValor_frete());
        assertEquals("5 dias", sedex.getPrazo());
        assertTrue(sedex.isMarked());
        assertEquals(BRAND_A, sedex.getSchemeUrl());
        dao.deleteFreights(BRAND_A);
        assertTrue(await(dao.getFreights(BRAND_A)).isEmpty());
        assertEquals(1, await(dao.getFreights(BRAND_B)).size());
        dao.deleteAllFreights();
        assertTrue(await(dao.getFreights(BRAND_B)).isEmpty());

        // Observation: stored with a new id, replaced by that id, deleted per brand and all.
        dao.insertObservation(observation(BRAND_A, "Deliver after 2 pm"));
        // observation() sets no id, so the stored note gets a generated id above 0.
        Observation note = await(dao.getObservation(BRAND_A));
        assertTrue(note.getId() > 0);
        assertEquals(BRAND_A, note.getSchemeUrl());
        assertEquals("Deliver after 2 pm", note.getObservation());
        note.setObservation("Deliver in the morning");
        // Inserting the read-back note with its id replaces it: same id, new text.
        dao.insertObservation(note);
        Observation updated = await(dao.getObservation(BRAND_A));
        assertEquals(note.getId(), updated.getId());
        assertEquals("Deliver in the morning", updated.getObservation());
        dao.insertObservation(observation(BRAND_B, "Gift wrap"));
        dao.deleteObservation(BRAND_A);
        assertNull(await(dao.getObservation(BRAND_A)));
        assertEquals("Gift wrap", await(dao.getObservation(BRAND_B)).getObservation());
        dao.deleteAllObservations();
        assertNull(await(dao.getObservation(BRAND_B)));
    }

    /**
     * Shared item fields checked in the first test; images, packs and colours stay null unless set
     * afterwards.
     */
    private static BrandSalesItem item(String id, String name, String schemeUrl) {
        BrandSalesItem item = new BrandSalesItem();
        item.setId(id);
        item.setName(name);
        item.setSchemeUrl(schemeUrl);
        item.setDomainId(7);
        item.setPrice("99.90");
        item.setActive(true);
        item.setPromotion(true);
        return item;
    }

    /**
     * Every address gets street number "12", CEP "01310-100", title "Home", marked true, and a
     * state and city parsed from JSON.
     */
    private static Address address(String schemeUrl, String street, Boolean billing) {
        Address address = new Address();
        address.setId("addr-" + schemeUrl);
        address.setAddress(street);
        address.setAddressNumber("12");
        address.setCep("01310-100");
        address.setBilling(billing);
        address.setTittle("Home");
        address.setMarked(true);
        address.setSchemeUrl(schemeUrl);
        address.setState(GSON.fromJson("{\"id\":\"SP\",\"name\":\"Sao Paulo\"}", State.class));
        address.setCity(GSON.fromJson("{\"id\":\"3550308\",\"name\":\"Sao Paulo\"}", City.class));
        return address;
    }

    /**
     * Every freight gets the delivery time "5 dias".
     */
    private static Freight freight(String schemeUrl, String description, float price, boolean marked) {
        Freight freight = new Freight();
        freight.setDescricao(description);
        freight.setValor_frete(price);
        freight.setPrazo("5 dias");
        freight.setMarked(marked);
        freight.setSchemeUrl(schemeUrl);
        return freight;
    }

    private static Observation observation(String schemeUrl, String text) {
        Observation observation = new Observation();
        observation.setSchemeUrl(schemeUrl);
        observation.setObservation(text);
        return observation;
    }

    /**
     * Keeps the DAO's order, so list comparisons also check ordering.
     */
    private static List<String> ids(List<BrandSalesItem> items) {
        List<String> ids = new ArrayList<>();
        for (BrandSalesItem item : items) {
            ids.add(item.getId());
        }
        return ids;
    }

    /**
     * One entry per schemeUrl; a brand listed twice would keep only its last count.
     */
    private static Map<String, Integer> brandCounts(List<BrandsOnCart> brands) {
        Map<String, Integer> counts = new TreeMap<>();
        for (BrandsOnCart brand : brands) {
            counts.put(brand.getSchemeUrl(), brand.getCount());
        }
        return counts;
    }

    /** The first value the LiveData emits. */
    private static <T> T await(LiveData<T> live) throws InterruptedException {
        // Accepts any value, so it returns the first emission even if a newer one is still on its
        // way.
        return await(live, value -> true);
    }

    /**
     * Observes the LiveData and idles the main looper until it emits a value that passes the
     * check. Room computes the value on its executor and posts it to the main looper.
     */
    private static <T> T await(LiveData<T> live, Predicate<T> check) throws InterruptedException {
        // Every emission is kept in order, and only the latest is tested. For example, a count
        // that emits 3 and then 2 passes c == 2 only once the 2 has been delivered. Polling ends
        // after 30 seconds, with the values seen included in the failure message.
        List<T> seen = new CopyOnWriteArrayList<>();
        live.observeForever(seen::add);
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!seen.isEmpty() && check.test(seen.get(seen.size() - 1))) {
                return seen.get(seen.size() - 1);
            }
            Thread.sleep(10);
        }
        throw new AssertionError("LiveData gave no matching value; seen " + seen);
    }
}
