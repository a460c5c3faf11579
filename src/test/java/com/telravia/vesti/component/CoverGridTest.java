/*
 * Drives the product grid inside the real product layout, with products built from JSON in the
 * API's shape. Each test calls `setData` through `show`, then taps cells, long-presses them or
 * uses the pack buttons. It checks the texts, colours and visibility the grid shows, plus the
 * size-change and max-reached callbacks it fires. Cell texts are read row by row through `texts`.
 * That helper marks text drawn in the maximum colour with "!" and image-only cells with "#".
 */
package com.telravia.vesti.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.telravia.vesti.R;
import com.telravia.vesti.databinding.FragmentProductBinding;
import com.telravia.vesti.rest.models.api.BrandSalesItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The size grid of the product screen (fragment_product's grid_product), fed as getProduct returns a product. */
@RunWith(RobolectricTestRunner.class)
public class CoverGridTest {
    private AppCompatActivity activity;
    private CoverGrid grid;
    /**
     * Counts the size-change callbacks; tests reset it before each case.
     */
    private int changes;
    /**
     * Counts max-reached callbacks.
     */
    private int maxReached;
    /**
     * The item passed with the last change, to show the grid reports the item it was given.
     */
    private BrandSalesItem changed;

    @Before
    public void setUp() {
        // The real product layout gives the grid the same parents and resources as on the product
        // screen.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FragmentProductBinding binding = FragmentProductBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        grid = binding.gridProduct;
        grid.setSizeChange((item, fromUser) -> {
            changes++;
            changed = item;
        });
        grid.setOnMaxReached(() -> maxReached++);
    }

    /** A product as the API sends it; single quotes stand for double quotes. */
    static BrandSalesItem product(String ptype, String packs) {
        // Builds the JSON with single quotes to keep it readable, then swaps them for double
        // quotes before Gson parses it. The two colours differ: one has a colour code and the
        // other a stamp image.
        return new Gson().fromJson(("{'id':'p1','name':'Calça','price':'10.50','ptype':'" + ptype + "','colors':["
                + "{'name':'Azul','code':'#0000FF'},{'name':'Floral','stamp':'https://img.test/f.jpg',"
                + "'stamp_small':'https://img.test/fs.jpg'}],'packs':[" + packs + "]}").replace('\'', '"'),
                BrandSalesItem.class);
    }

    private BrandSalesItem show(String ptype, String packs, boolean stockControl) {
        BrandSalesItem item = product(ptype, packs);
        grid.setStockControllable(stockControl);
        grid.setData(item, item.getPacks(), false);
        return item;
    }

    /**
     * Rows sit under `grid_rows`; each row's children are its cells in column order.
     */
    private View cell(int row, int col) {
        return ((ViewGroup) ((ViewGroup) grid.findViewById(R.id.grid_rows)).getChildAt(row)).getChildAt(col);
    }

    private TextView text(int row, int col) {
        return cell(row, col).findViewById(R.id.text);
    }

    /**
     * Joins the texts of the first `rows` rows under `idParent`, separated by spaces. For example,
     * cells "0", "0" in the max colour, empty and "1" in the max colour give "0 0!  1!"; the empty
     * text leaves a double space.
     */
    private String texts(int rows, int idParent, int id) {
        List<String> out = new ArrayList<>();
        ViewGroup parent = grid.findViewById(idParent);
        for (int i = 0; i < rows; i++) {
            ViewGroup row = (ViewGroup) parent.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView tv = row.getChildAt(j).findViewById(id);
                out.add(tv == null ? "#" : tv.getText() + (tv.getCurrentTextColor() == color(R.color.colorMaxValue) ? "!" : ""));
            }
        }
        return String.join(" ", out);
    }

    private int color(int id) {
        return activity.getColor(id);
    }

    private View view(int id) {
        return grid.findViewById(id);
    }

    private TextView tv(int id) {
        return grid.findViewById(id);
    }

    @Test
    public void openPackTapsLongPressAndClear() {
        // P max 2, M value 1 but max 0, G not sold, GG value 3 above max 1
        String pack = "{'itens':[{'sizes':[{'key':'P','value':'0','max_value':'2','sell':true},"
                + "{'key':'M','value':'1','max_value':'0','sell':true},{'key':'G','value':'0','sell':false},"
                + "{'key':'GG','value':'3','max_value':'1','sell':true}]}]}";
        for (boolean stockControl : new boolean[]{false, true}) {
            changes = 0;
            maxReached = 0;
            BrandSalesItem item = show("2", pack, stockControl);
            assertEquals("P M G GG", texts(1, R.id.grid_header, R.id.text));
            // With stock control, GG's 3 is capped to its maximum 1 and marked. Without it, 3
            // stays unmarked, while M still shows 0 in the max colour because its maximum is 0.
            assertEquals(stockControl ? "0 0!  1!" : "0 0!  3", texts(1, R.id.grid_rows, R.id.text));
            assertEquals(color(R.color.colorItemUnavailable), ((ColorDrawable) cell(0, 2).getBackground()).getColor());
            assertEquals(View.VISIBLE, view(R.id.clear).getVisibility());
            assertEquals(View.GONE, view(R.id.pack_box).getVisibility());

            // P, with maximum 2, is tapped three times; under stock control the third tap is
            // refused. The tap on M is always refused, and the tap on G, which is not sold, does
            // nothing.
            for (int i = 0; i < 3; i++) {
                cell(0, 0).performClick();
            }
            cell(0, 1).performClick();
            cell(0, 2).performClick();
            // without stock control a positive max does not limit taps; a max of 0 always does
            assertEquals(stockControl ? "2" : "3", text(0, 0).getText().toString());
            assertEquals(stockControl ? 2 : 1, maxReached);
            assertEquals(stockControl ? 2 : 3, changes);
            assertSame(item, changed);
            // Totals: with stock control 2 + 0 + 1 = 3. Without it 3 + 0 + 3 = 6, because M's
            // maximum of 0 keeps it at 0 in both modes.
            assertEquals(stockControl ? 3 : 6, item.getTotalQuantityForCount(stockControl));

            // A long press clears only that cell. Clear stays visible while other cells still have
            // quantities.
            assertTrue(cell(0, 0).performLongClick());
            assertEquals("0", text(0, 0).getText().toString());
            assertEquals(View.VISIBLE, view(R.id.clear).getVisibility());

            view(R.id.clear).performClick();
            assertEquals("0 0  0", texts(1, R.id.grid_rows, R.id.text).replace("!", ""));
            assertEquals(0, item.getTotalQuantityForCount(stockControl));
            assertEquals(View.INVISIBLE, view(R.id.clear).getVisibility());
            // The long press and the clear each add one change: 2 + 2 = 4 with stock control and 3
            // + 2 = 5 without.
            assertEquals(stockControl ? 4 : 5, changes);
        }
    }

    @Test
    public void colourRowsOpenPopColor() {
        String pack = "{'itens':["
                + "{'color':{'name':'Azul','code':'#0000FF'},'sizes':[{'key':'P','value':'0','sell':true},{'key':'M','value':'2','sell':true}]},"
                + "{'color':{'name':'Floral','stamp':'https://img.test/f.jpg','stamp_small':'https://img.test/fs.jpg'},"
                + "'sizes':[{'key':'P','value':'1','sell':true},{'key':'M','value':'0','sell':true}]}]}";
        // two packs: each has its own header row with its empty cell
        show("1", pack + "," + pack, false);
        // With two packs, each pack has its own header row, each starting with an empty cell above
        // the colour column.
        assertEquals(" P M  P M", texts(4, R.id.grid_header, R.id.text));
        BrandSalesItem item = show("1", pack, false);
        assertEquals(" P M", texts(1, R.id.grid_header, R.id.text));
        // "#" marks each row's colour cell, which has no text view.
        assertEquals("# 0 2 # 1 0", texts(2, R.id.grid_rows, R.id.text));
        assertEquals(View.GONE, view(R.id.grid_color).getVisibility());
        cell(1, 2).performClick();
        // Tapping Floral M raises it from 0 to 1, so the total is 0 + 2 + 1 + 1 = 4.
        assertEquals(4, item.getTotalQuantityForCount(false));

        cell(0, 0).findViewById(R.id.image).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Azul", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // A colour given by code is drawn by multiplying the swatch with that colour at full
        // alpha.
        assertEquals(new PorterDuffColorFilter(0xFF0000FF, PorterDuff.Mode.MULTIPLY),
                ((ImageView) dialog.findViewById(R.id.imageSmall)).getDrawable().getColorFilter());
        // Tapping the dialog's box dismisses it.
        dialog.findViewById(R.id.box_dialog).performClick();
        assertFalse(dialog.isShowing());

        cell(1, 0).findViewById(R.id.image).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Floral", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
        // A stamped colour sets no drawable on the small image at this point.
        assertNull(((ImageView) dialog.findViewById(R.id.imageSmall)).getDrawable());
    }

    @Test
    public void closedPackPlusMinusAndStockMax() {
        // one pack = 1 P + 2 M; stock 5 P and 4 M: at most 2 packs
        String pack = "{'qty':3,'itens':[{'sizes':[{'key':'P','value':'1','max_value':'5','sell':true},"
                + "{'key':'M','value':'2','max_value':'4','sell':true}]}]}";
        for (boolean stockControl : new boolean[]{false, true}) {
            changes = 0;
            maxReached = 0;
            BrandSalesItem item = show("4", pack, stockControl);
            assertEquals(2, ((ViewGroup) grid.findViewById(R.id.grid_color)).getChildCount());
            assertEquals(View.VISIBLE, view(R.id.pack_box).getVisibility());
            assertEquals(View.INVISIBLE, view(R.id.clear).getVisibility());
            assertEquals("1 2", texts(1, R.id.grid_rows, R.id.text));
            // With stock control the requested 3 is capped to 2 and shown in the max colour;
            // without it, 3 is shown in the normal colour.
            assertEquals(stockControl ? "2" : "3", tv(R.id.pack_total).getText().toString());
            assertEquals(color(stockControl ? R.color.colorMaxValue : R.color.colorProductTitle),
                    tv(R.id.pack_total).getCurrentTextColor());
            // Cells of a closed pack don't react to taps, so no change is reported.
            cell(0, 0).performClick();
            assertEquals(0, changes);

            // With stock control both plus taps are refused at 2, and the quantity is 2 packs × 3
            // pieces = 6. Without it the count goes 3 to 5, and 5 × 3 = 15.
            view(R.id.pack_more).performClick();
            view(R.id.pack_more).performClick();
            assertEquals(stockControl ? "2" : "5", tv(R.id.pack_total).getText().toString());
            assertEquals(stockControl ? 2 : 0, maxReached);
            assertEquals(stockControl ? 6 : 15, item.getTotalQuantityForCount(stockControl));

            view(R.id.pack_less).performClick();
            assertEquals(stockControl ? "1" : "4", tv(R.id.pack_total).getText().toString());
            // Minus stops at 0, as the next two asserts show.
            for (int i = 0; i < 5; i++) {
                view(R.id.pack_less).performClick();
            }
            assertEquals("0", tv(R.id.pack_total).getText().toString());
            assertEquals(0, item.getPacks().get(0).getQty());
            // Every one of the six minus taps reports a change, while refused plus taps report
            // none: 6 with stock control and 2 + 6 = 8 without.
            assertEquals(stockControl ? 6 : 8, changes);
        }

        // no stock for one pack: shown 0, minus ignored, plus refused, also without stock control
        changes = 0;
        maxReached = 0;
        // With P's stock at 0 no pack fits, so even without stock control the count shows 0 in the
        // max colour and plus is refused.
        show("3", pack.replace("'5'", "'0'"), false);
        assertEquals("0", tv(R.id.pack_total).getText().toString());
        assertEquals(color(R.color.colorMaxValue), tv(R.id.pack_total).getCurrentTextColor());
        view(R.id.pack_less).performClick();
        view(R.id.pack_more).performClick();
        assertEquals(0, changes);
        assertEquals(1, maxReached);
    }

    @Test
    public void attendedItemIsReadOnly() {
        grid.setCanSell(false);
        BrandSalesItem open = show("2", "{'itens':[{'sizes':[{'key':'P','value':'2','sell':true},{'key':'M','value':'3','sell':true}],"
                + "'attended':[{'key':'P','value':'2'},{'key':'M','value':'1'}]}]}", false);
        // Cells show the attended values, not the ordered ones.
        assertEquals("2 1", texts(1, R.id.grid_rows, R.id.text));
        // no size cell to point at
        assertNull(grid.getToolTipPosition());
        // The ordered value appears above a cell only where it differs from the attended one: M
        // ordered 3 and got 1, while P got its 2.
        assertEquals(View.GONE, cell(0, 0).findViewById(R.id.text_up).getVisibility());
        assertEquals("3", ((TextView) cell(0, 1).findViewById(R.id.text_up)).getText().toString());
        assertEquals(View.VISIBLE, cell(0, 1).findViewById(R.id.text_up).getVisibility());
        cell(0, 0).performClick();
        assertEquals(0, changes);
        assertEquals(BrandSalesItem.STATUS_PARTIALLY_ATTENDED, open.getStatusAttended());

        String closed = "{'qty':4,%s'itens':[{'sizes':[{'key':'P','value':'2','sell':true}]}]}";
        // The pack count shows the 2 attended, with the 4 ordered shown above it and no buttons.
        show("3", String.format(closed, "'qty_attended':2,"), false);
        assertEquals("2", tv(R.id.pack_total).getText().toString());
        assertEquals("4", tv(R.id.pack_text_up).getText().toString());
        assertEquals(View.VISIBLE, tv(R.id.pack_text_up).getVisibility());
        assertEquals(View.GONE, view(R.id.pack_less).getVisibility());
        assertEquals(View.GONE, view(R.id.pack_more).getVisibility());

        // With no attended count the pack is not attended; its ordered 4 is shown and nothing
        // appears above it.
        BrandSalesItem notYet = show("3", String.format(closed, ""), false);
        assertEquals(BrandSalesItem.STATUS_NOT_ATTENDED, notYet.getStatusAttended());
        assertEquals("4", tv(R.id.pack_total).getText().toString());
        assertEquals(View.GONE, tv(R.id.pack_text_up).getVisibility());
    }

    @Test
    public void toolTipOnTheMiddleSize() {
        int[] shown = {0};
        grid.setOnShowToolTip(() -> shown[0]++);
        String sizes = "{'key':'P','value':'0','sell':true},{'key':'M','value':'0','sell':true},"
                + "{'key':'G','value':'0','sell':true},{'key':'GG','value':'0','sell':true}";
        for (String extra : new String[]{",{'key':'XG','value':'0','sell':true}", ""}) {
            show("2", "{'itens':[{'sizes':[" + sizes + extra + "]}]}", false);
            // Running the looper lets the grid lay out and post its tooltip before the position is
            // read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // 5 sizes: the third; 4 sizes: the second
            TextView middle = text(0, extra.isEmpty() ? 1 : 2);
            int[] at = new int[2];
            middle.getLocationOnScreen(at);
            assertTrue(at[0] > 0);
            // The point is the cell's horizontal centre at its top edge, in screen coordinates.
            assertEquals(new Point(at[0] + middle.getWidth() / 2, at[1]), grid.getToolTipPosition());
        }
        assertEquals(2, shown[0]);

        BrandSalesItem item = product("2", "{'itens':[{'sizes':[" + sizes + "]}]}");
        // With true as the last argument, the grid offers no tooltip, shows "-" in its cells and
        // ignores taps.
        grid.setData(item, item.getPacks(), true);
        assertNull(grid.getToolTipPosition());
        assertEquals("-", text(0, 0).getText().toString());
        cell(0, 0).performClick();
        assertEquals(0, changes);
        // A closed pack has no tooltip either, and the callback count stays at the 2 from the open
        // grids.
        show("3", "{'qty':1,'itens':[{'sizes':[" + sizes + "]}]}", false);
        assertNull(grid.getToolTipPosition());
        assertEquals(2, shown[0]);
    }
}
