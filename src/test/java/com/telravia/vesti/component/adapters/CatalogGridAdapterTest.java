/*
 * Renders the catalogue grid with CatalogGridAdapter on fragment_catalog's rvCatalog in a
 * two-column GridLayoutManager. Products come from JSON parsed by Gson into BrandSalesItem. Rows
 * are reached through row(), which scrolls and idles the main looper so a bound holder exists.
 * shown() flattens a row's texts and visibilities into one string. The single test then checks the
 * id-only rows, price layouts, image clearing on rebind, the click callback, the loading footer
 * and clear.
 */
package com.telravia.vesti.component.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telravia.vesti.R;
import com.telravia.vesti.databinding.FragmentCatalogBinding;
import com.telravia.vesti.rest.models.api.BrandSalesItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

/** The catalogue grid (fragment_catalog's rvCatalog) with products as getCatalog returns them. */
@RunWith(RobolectricTestRunner.class)
public class CatalogGridAdapterTest {
    /**
     * Set inside the test before the helpers use it.
     */
    private RecyclerView recyclerView;

    private View row(int position) {
        // Scrolling and then idling the looper for 100 ms runs the layout pass that creates and
        // binds the holder. Without it, findViewHolderForAdapterPosition can return null for
        // positions not yet laid out.
        recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private String shown(int position) {
        View row = row(position);
        StringBuilder sb = new StringBuilder(((TextView) row.findViewById(R.id.tvName)).getText());
        int[] ids = {R.id.llNormalPrice, R.id.tvPrice, R.id.llPromoPrice, R.id.tvOldPrice, R.id.tvPromoPrice,
                R.id.llSeePrice, R.id.productOutOfStockInfo};
        for (int id : ids) {
            View v = row.findViewById(id);
            boolean isText = v instanceof TextView && id != R.id.productOutOfStockInfo;
            // TextViews add their text and other views add "on" or "-" by visibility.
            // productOutOfStockInfo always counts as a visibility. So "Calça|on|129,90|-|||-|-"
            // reads as: normal price shown with 129,90, promo layout hidden with empty texts,
            // see-price and out-of-stock hidden.
            sb.append('|').append(isText ? ((TextView) v).getText() : v.getVisibility() == View.VISIBLE ? "on" : "-");
        }
        return sb.toString();
    }

    @Test
    public void productsPricesFooterAndClick() throws InterruptedException {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentCatalogBinding binding = FragmentCatalogBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        recyclerView = binding.rvCatalog;
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        // A one-element array, so the lambda can record the clicked position.
        int[] clicked = {-1};
        CatalogGridAdapter adapter = new CatalogGridAdapter(activity, (v, position) -> clicked[0] = position);
        recyclerView.setAdapter(adapter);

        // Single quotes are swapped for double quotes before parsing. g1 and g2 carry only an id,
        // p1 has one image, p2 is a promotion, and p3 is marked stockout with no price.
        List<BrandSalesItem> products = new Gson().fromJson(("[{'id':'g1'},{'id':'g2'},"
                + "{'id':'p1','name':'Calça','price':'129.9','promotion':false,"
                + "'images':[{'url':'data:image/png;base64,','sizes':{'large':{'path':'iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNQcGgAAAFkAOHHE8n2AAAAAElFTkSuQmCC'}}}]},"
                + "{'id':'p2','name':'Saia','price':'80','price_off':'64.5','promotion':true},"
                + "{'id':'p3','name':'Blusa','stockout':true}]").replace('\'', '"'),
                new TypeToken<List<BrandSalesItem>>() { }.getType());
        adapter.addAll(products);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));

        // Items with only an id get rows that have no tvName view.
        for (int gap = 0; gap < 2; gap++) {
            assertNull(row(gap).findViewById(R.id.tvName));
        }
        assertEquals("Calça|on|129,90|-|||-|-", shown(2));
        // Prices are shown with two decimals and a comma: '80' becomes 80,00 and '64.5' becomes
        // 64,50, in the old and promo price views.
        assertEquals("Saia|-||on|80,00|64,50|-|-", shown(3));
        assertEquals("Blusa|-||-|||on|on", shown(4));

        // the row of a product without images, bound again to another, drops the picture
        ImageView image = row(2).findViewById(R.id.ivCatalogImage);
        // The image loads asynchronously, so this polls up to 1500 times, sleeping 10 ms and
        // idling the looper 20 ms each time, until a drawable appears.
        for (int i = 0; i < 1500 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertNotNull(image.getDrawable());
        // Binding the holder of row 2 with position 3 (p2, which has no images) must clear p1's
        // picture, so a reused row never keeps the previous product's image.
        adapter.onBindViewHolder(recyclerView.findViewHolderForAdapterPosition(2), 3);
        assertNull(image.getDrawable());

        row(3).performClick();
        assertEquals(3, clicked[0]);

        adapter.addLoadingFooter();
        assertTrue(adapter.isLoadingAdded());
        // The footer is one extra item: 5 products give 6, with a ProgressBar row at position 5.
        // Removing it brings the count back to 5 and keeps the products.
        assertEquals(6, adapter.getItemCount());
        assertTrue(((android.view.ViewGroup) row(5)).getChildAt(0) instanceof ProgressBar);
        adapter.removeLoadingFooter();
        assertFalse(adapter.isLoadingAdded());
        assertEquals(5, adapter.getItemCount());
        assertEquals("Blusa", adapter.getItem(4).getName());

        adapter.clear();
        assertEquals(0, adapter.getItemCount());
    }
}
