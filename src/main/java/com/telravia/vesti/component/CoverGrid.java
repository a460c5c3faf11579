/*
 * Renders the order grid for one BrandSalesItem. Each item of a pack becomes a header column and a
 * row of size cells, and the Size and Packs objects the caller passes in are changed in place.
 * setData stores the item, its type code and its packs, inflates a fresh base layout through
 * startViews, then calls renderGrid once per pack. The type code decides whether rows get color
 * swatches, whether size cells take taps, or whether a pack total with less and more buttons is
 * shown. Every change is reported through OnBoxChange, or through OnMaxReached when a limit blocks
 * an increase. setCanSell, setStockControllable and setOnShowToolTip are read while rendering, so
 * they take effect at the next setData; the other callbacks are read only when events fire.
 */
package com.telravia.vesti.component;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.telravia.vesti.R;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.Color;
import com.telravia.vesti.rest.models.api.Iten;
import com.telravia.vesti.rest.models.api.Packs;
import com.telravia.vesti.rest.models.api.Size;
import com.telravia.vesti.util.FontsOverride;
import com.telravia.vesti.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Works as a host only: renderGrid removes every child and adds the inflated base layout back as
 * the single child.
 */
public class CoverGrid extends LinearLayout {
    private static final String TAG = "CoverGrid";
    private View mainView;
    private TextView totalView;

    private LinearLayout baseView;



    private OnBoxChange mBoxChange;
    private OnMaxReached mOnMaxReached;
    private OnShowToolTip mOnShowToolTip;

    public interface OnBoxChange {
        void proccess(BrandSalesItem item, boolean fromUser);
    }

    public interface OnMaxReached {
        void maxReached();
    }

    public interface OnShowToolTip {
        void onShowToolTip();
    }

    private LinearLayout gridHeaderView;
    private LinearLayout gridRowView;
    private View packBoxView;
    private View moreView;
    private TextView viewUp;
    private View lessView;
    private RelativeLayout rlItemCount;
    private LinearLayout boxHeader;


    private BrandSalesItem mItem;
    /**
     * Type code copied from the item. It is compared as a string by isClosedPack, isColorPack and
     * isOpenPackColor, so it must not be null once setData has run.
     */
    private String mType;
    private List<Packs> mPacks;
    private List<Color> mColors;
    /**
     * When true, closed packs show the requested quantity with less and more buttons. When false,
     * they show the attended quantity and both buttons are gone.
     */
    private boolean mCanSell = true;
    /**
     * Boxes of the item being rendered. The Each callbacks in renderGrid append to whatever these
     * fields hold, so both are reassigned before each item is looped.
     */
    private FlexboxLayout col;
    private FlexboxLayout row;
    private boolean mDisableCancelButton = false;
    /**
     * While true, size cells get no text, taps and long presses do nothing, no cells are collected
     * for the tooltip and no tooltip is requested.
     */
    private boolean isLoading = false;
    private View mButtonClear;
    /**
     * Set only by the four-argument setData. It persists through later three-argument calls,
     * including the re-render done by zeroAllData.
     */
    private boolean hideClear = false;
    /**
     * When true, quantities may not pass the max value. When false, any positive max allows
     * unlimited increases and only a zero max blocks them.
     */
    private boolean stockControllable = false;

    public CoverGrid(Context context) {
        super(context);
        mPacks = new ArrayList<>();
        init(null, 0, context);
    }

    public CoverGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPacks = new ArrayList<>();
        init(attrs, 0, context);
    }

    public CoverGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPacks = new ArrayList<>();
        init(attrs, defStyle, context);
    }

    public CoverGrid(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        mPacks = new ArrayList<>();
        init(attrs, defStyle, context);
    }

    private void init(AttributeSet attrs, int defStyle, Context context) {
        // Runs from every constructor, so all view fields are non-null before the first setData.
        startViews();
    }

    private void startViews() {

        // Every call inflates a new layout and rebinds all view fields to it. Because setData
        // calls this again, rows from an earlier render are dropped rather than cleared one by
        // one.
        baseView = coverGridView();

        mainView = getPackMain(baseView);
        viewUp = getPackUp(baseView);
        lessView = getLess(baseView);
        moreView = getMore(baseView);
        rlItemCount = getItemCount(baseView);
        totalView = getPackTotal(baseView);
        packBoxView = getPackBox(baseView);
        gridRowView = getGridRows(baseView);
        gridHeaderView = getGridHeader(baseView);

        // Empty header kept ready for open color packs, where it sits above the color column.
        boxHeader = addBoxHeader("");

        mButtonClear = getButtonClear(baseView);
    }

    private View getButtonClear(LinearLayout baseView) {
        View ret = baseView.findViewById(R.id.clear);
        TextView tv = baseView.findViewById(R.id.clear_button);
        // OR-ing the flag adds the underline and keeps the flags the text view already had.
        tv.setPaintFlags(tv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tv.setTypeface(FontsOverride.fontMedium(getContext().getAssets()));
        return ret;
    }

    private LinearLayout coverGridView() {
        LinearLayout v = (LinearLayout) inflate(getContext(), R.layout.component_cover_grid, null);
        v.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }


    private FlexboxLayout getGridColor(View v) {
        return v.findViewById(R.id.grid_color);
    }

    private LinearLayout getGridHeader(View v) {
        return v.findViewById(R.id.grid_header);
    }

    private LinearLayout getGridRows(View v) {
        return v.findViewById(R.id.grid_rows);
    }

    private View getPackBox(View v) {
        return v.findViewById(R.id.grid_rows);
    }

    private View getPackMain(View view) {
        return view.findViewById(R.id.pack_box);
    }

    private TextView getPackTotal(View v) {
        return v.findViewById(R.id.pack_total);
    }

    private TextView getPackUp(View v) {
        return v.findViewById(R.id.pack_text_up);
    }

    private View getLess(LinearLayout v) {
        return v.findViewById(R.id.pack_less);
    }

    private View getMore(LinearLayout v) {
        return v.findViewById(R.id.pack_more);
    }

    private RelativeLayout getItemCount(LinearLayout v) {
        return v.findViewById(R.id.rl_item_count);
    }

    public void setCanSell(boolean canSell) {
        mCanSell = canSell;
    }

    public boolean isStockControllable() {
        return stockControllable;
    }

    public void setStockControllable(boolean stockControllable) {
        this.stockControllable = stockControllable;
    }

    public void setData(BrandSalesItem item, List<Packs> data, Boolean isLoading, boolean hideClear) {
        this.hideClear = hideClear;
        setData(item, data, isLoading);
    }

    /**
     * Rebuilds the whole grid from the given models. With null data no pack is rendered and the
     * new layout is never attached, so the old children stay on screen.
     */
    public void setData(BrandSalesItem item, List<Packs> data, Boolean isLoading) {
        this.isLoading = isLoading;
        mPacks = data;
        mItem = item;
        mColors = item.getColors();
        mType = item.getPtype();
        startViews();
        if (data != null) {

            for (Packs p : data) {
                renderGrid(p);
            }
        }
    }

    /**
     * Visits each size of an item. When attended sizes exist, it pairs them with the requested
     * sizes by index, so the attended list needs at least as many entries as the size list. A null
     * item or an empty size list visits nothing.
     */
    private void loop(Each fn, Iten iten) {
        if (iten != null && iten.getSizes() != null && !iten.getSizes().isEmpty()) {

            if (iten.getAttended() != null) {
                for (int i = 0; i < iten.getSizes().size(); i++) {
                    // sizes
                    Size realSize = iten.getSizes().get(i);
                    Size bookedSize = iten.getAttended().get(i);
                    fn.eachSizeAttended(realSize, bookedSize);
                }
            } else {
                for (Size sizeField : iten.getSizes()) {
                    // sizes
                    fn.eachSize(sizeField);
                }
            }
        }
    }

    private ArrayList<TextView> itemsList = new ArrayList<>();

    private void renderGrid(final Packs pack) {
        // For several packs the same base layout is re-added each time, so rows from all packs
        // build up in grid_rows, while itemsList ends up holding only the last pack's cells.
        removeAllViews();
        addView(baseView);
        itemsList.clear();

        // Zeroes every size, re-renders, and then reports the change through callBack.
        mButtonClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                zeroAllData();
                callBack();
            }
        });

        // Swatches for every item color go into the strip above the grid, only for the color-pack
        // type codes.
        if (isColorPack(mType)) {
            if (mColors != null && !mColors.isEmpty()) {
                getGridColor(baseView).setVisibility(View.VISIBLE);
                for (Color color : mColors) {
                    getGridColor(baseView).addView(addBoxColor(color, true));
                }
            }
        }

        boolean headerAdded = false;
        // Stays false only for the first item of each pack. Size header cells and tooltip cells
        // come from that item alone, because later items share the same size columns.
        boolean firstTimeHeader = false;
        for (Iten item : pack.getItens()) {

            col = addBox();
            row = addBox();

            if (isOpenPackColor()) {
                // the empty header is added once a pack; a later pack gets its own, since the
                // first one still stands in the earlier pack's header row
                if (!headerAdded) {
                    if (boxHeader.getParent() != null) boxHeader = addBoxHeader("");
                    col.addView(boxHeader);
                    headerAdded = true;
                }
                row.addView(addBoxColor(item.getColor(), false));
            }
            final boolean finalFirstTimeHeader = firstTimeHeader;
            loop(new Each() {
                @Override
                public void eachSizeAttended(Size sizeField, Size attended) {
                    // A nonzero attended amount means there is something to clear.
                    if (attended.getInt() != 0) {
                        showButtonClear(true);
                    }
                    if (!finalFirstTimeHeader) {
                        col.addView(addBoxHeader(sizeField.getKey()));
                    }
                    ViewGroup tb;
                    // When attended differs from requested, the attended value is the main text
                    // and the requested value sits above it. For example, requested 3 and attended
                    // 2 shows 2 with 3 on top. Attended cells are never clickable.
                    if (attended.getInt() != sizeField.getInt()) {
                        tb = addBoxRow(attended, null, sizeField.getValue(), false);
                    } else {
                        tb = addBoxRow(attended, null, null, false);
                    }
                    row.addView(tb);
                }

                @Override
                public void eachSize(Size sizeField) {
                    if (sizeField.getInt() != 0) {
                        showButtonClear(true);
                    }
                    if (!finalFirstTimeHeader) {
                        col.addView(addBoxHeader(sizeField.getKey()));
                    }
                    // Requested-size cells get the size's max value and are clickable.
                    ViewGroup tb = addBoxRow(sizeField, sizeField.getMaxValue(), null, true);
                    row.addView(tb);
                    if (!isLoading) {
                        if (!finalFirstTimeHeader) {
                            itemsList.add(tb.findViewById(R.id.text));
                        }
                    }

                }
            }, item);
            gridRowView.addView(row);
            gridHeaderView.addView(col);
            // The pack total is redrawn for each item of a closed pack. Setting listeners again
            // replaces them, so the last item's call decides the final state.
            if (isClosedPack(mType)) {
                renderClosedPack(pack, item);
            }
            firstTimeHeader = true;
        }
        // Runs once per rendered pack, after the cells have been collected.
        showToolTip();
    }

    /**
     * A true request shows the button only when every condition below also holds. A false request,
     * or any failed condition, hides it; hideClear skips the update entirely.
     */
    private void showButtonClear(boolean shouldShow) {
        if (hideClear) {
            return;
        }
        // The clear button is shown only if the caller asks for it, the item is a BrandSalesItem
        // that is not stockout, and the type is not a closed pack.
        boolean isNotClosedPack = !isClosedPack(mType);
        boolean cancelButtonEnabled = !mDisableCancelButton;
        // The field is declared as BrandSalesItem, so this test amounts to a null check.
        boolean isInstanceOfBrandSalesItem = mItem instanceof BrandSalesItem;
        boolean itemIsStockout = false;
        if (isInstanceOfBrandSalesItem) {
            itemIsStockout = mItem.isStockout();
        }


        boolean canShow = shouldShow && cancelButtonEnabled && isInstanceOfBrandSalesItem && !itemIsStockout && isNotClosedPack;
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // it toggles.
        mButtonClear.setVisibility(canShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows one total for the whole pack. The less and more buttons step pack.qty instead of
     * single sizes.
     */
    private void renderClosedPack(final Packs pack, Iten i) {
        mainView.setVisibility(VISIBLE);
        packBoxView.setVisibility(VISIBLE);

        totalView.setTypeface(FontsOverride.fontBook(getContext().getAssets()));

        if (mCanSell) {
            viewUp.setVisibility(GONE);
            totalView.setText(String.valueOf(pack.getQty()));

            if (stockControllable) {
                // For example, qty 7 with max 5 shows 5 in the max color. The pack still holds 7
                // until a button press changes it.
                if (pack.getQty() > pack.getMaxQtde()) {
                    totalView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMaxValue));
                    totalView.setText(String.valueOf(pack.getMaxQtde()));
                } else {
                    totalView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorProductTitle));
                }
            } else {
                // Without stock control, only a zero max is flagged, and it is shown as 0.
                if (pack.getMaxQtde() == 0) {
                    totalView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMaxValue));
                    totalView.setText(String.valueOf(pack.getMaxQtde()));
                } else {
                    totalView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorProductTitle));
                }
            }
        } else {
            int pkQty = pack.getQty();
            int qtdAtt = pack.getQtyAttended();
            int stAtt = mItem.getStatusAttended();
            rlItemCount.setBackground(getResources().getDrawable(R.drawable.shape_grid_pack));

            // Unless the status is 1, a partly attended pack shows the attended amount with the
            // requested amount above. For example, qty 10 and attended 8 shows 8 with 10 on top.
            if (stAtt != 1) {
                if (pkQty != qtdAtt) {
                    totalView.setText(String.valueOf(qtdAtt));
                    viewUp.setText(String.valueOf(pkQty));
                    viewUp.setTypeface(FontsOverride.fontBook(getContext().getAssets()));
                    viewUp.setVisibility(VISIBLE);
                } else {
                    totalView.setText(String.valueOf(pkQty));
                    viewUp.setVisibility(GONE);
                }

            } else {
                totalView.setText(String.valueOf(pkQty));
                viewUp.setVisibility(GONE);
            }
        }

        // A stockout item hides the whole total box while selling.
        if (mCanSell && mItem.isStockout()) {
            mainView.setVisibility(GONE);
        }

        lessView.setVisibility(mCanSell ? VISIBLE : GONE);

        lessView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A zero max makes the button do nothing. Otherwise the quantity is first capped
                // to the max under stock control, then lowered by one and floored at 0. For
                // example, qty 7 and max 5 becomes 4, and qty 0 stays 0.
                if (pack.getMaxQtde() != 0) {
                    int qtd = pack.getQty();
                    if (stockControllable && qtd > pack.getMaxQtde()) {
                        qtd = pack.getMaxQtde();
                    }
                    qtd--;
                    if (qtd < 0) qtd = 0;
                    showButtonClear(false);

                    pack.setQty(qtd);
                    totalView.setText(String.valueOf(qtd));
                    callBack();
                }
            }
        });

        moreView.setVisibility(mCanSell ? View.VISIBLE : View.GONE);
        moreView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allowed when stock is not controlled and max is positive, or when one more stays
                // within max. For example, with stock control, qty 5 and max 5 gives 6 > 5, so
                // maxReached fires instead.
                if ((!stockControllable && pack.getMaxQtde() > 0) || pack.getQty() + 1 <= pack.getMaxQtde()) {
                    int qtd = pack.getQty() + 1;
                    pack.setQty(qtd);
                    showButtonClear(true);
                    totalView.setText(String.valueOf(qtd));
                    callBack();
                } else {
                    maxReachedCallBack();
                }
            }
        });
    }

    private void callBack() {
        // Always reports fromUser as false, including for taps.
        if (mBoxChange != null) mBoxChange.proccess(mItem, false);
    }

    private void maxReachedCallBack() {
        if (mOnMaxReached != null) mOnMaxReached.maxReached();
    }

    private void loadImage(String thumb, final String highQuality, final ImageView image) {

        Glide.with(getContext())
                .load(thumb)
                .apply(RequestOptions.circleCropTransform())
                .into(image);

    }

    /**
     * With background true the cell is a wrapped swatch in the header strip, padded 30 px on the
     * right. With false it fills the row cell of an open color pack.
     */
    private LinearLayout addBoxColor(final Color color, boolean background) {
        LinearLayout cell = (LinearLayout) View.inflate(getContext(), R.layout.component_cover_grid_color, null);
        if (background) {
            cell.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_grid_white_no_border));
            cell.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setPadding(0, 0, 30, 0);
        } else {
            cell.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_grid_row_right));
            cell.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        ImageView image = cell.findViewById(R.id.image);
        // Keeps the color on the image under R.id.color so it can be read back from the view.
        image.setTag(R.id.color, color);
        if (color.isStamp()) {
            // Stamped colors load their small image with a circular crop. Other colors tint a
            // shape with the parsed color using MULTIPLY.
            loadImage(color.getStampSmall(), color.getStamp(), image);
        } else {
            Drawable currentDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_grid_color);
            currentDrawable.setColorFilter(new PorterDuffColorFilter(Utils.parseColor(getContext(), color), PorterDuff.Mode.MULTIPLY));
            image.setImageDrawable(currentDrawable);
        }
        image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped color is passed to PopColor.show.
                PopColor.show(getContext(), color);
            }
        });
        return cell;
    }

    public FlexboxLayout addBox() {
        return (FlexboxLayout) View.inflate(getContext(), R.layout.component_cover_grid_flex_container, null);
    }

    /**
     * Applies the same rules as the closed-pack total, but to one size cell. Under stock control a
     * value over max shows the max in the max color; otherwise a zero max shows 0 in that color.
     */
    private void checkTextColor(TextView textView, int qtyValue, int maxQtyValue) {
        if (stockControllable) {
            if (qtyValue > maxQtyValue) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMaxValue));
                textView.setText(String.valueOf(maxQtyValue));
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorProductTitle));
            }
        } else {
            if (maxQtyValue == 0) {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorMaxValue));
                textView.setText(String.valueOf(maxQtyValue));
            } else {
                textView.setTextColor(ContextCompat.getColor(getContext(), R.color.colorProductTitle));
            }
        }
    }


    /**
     * Builds one size cell. maxValue, when present, must parse as a decimal integer. textUp, when
     * present, is shown above the value. canClick allows taps only on sellable sizes outside
     * closed packs.
     */
    private ViewGroup addBoxRow(final Size sizeField, final String maxValue, final String textUp, final Boolean canClick) {
        ConstraintLayout cell = (ConstraintLayout) View.inflate(getContext(), R.layout.component_cover_grid_size, null);
        cell.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        final TextView textValue = cell.findViewById(R.id.text);
        textValue.setTypeface(FontsOverride.fontBook(getContext().getAssets()));
        // While loading, the cell stays blank, and its listeners also ignore input.
        if (!isLoading) {
            textValue.setText(sizeField.getValue());
        }

        if (textUp != null) {
            TextView textTop = cell.findViewById(R.id.text_up);
            textTop.setVisibility(View.VISIBLE);
            textTop.setTypeface(FontsOverride.fontBook(getContext().getAssets()));
            textTop.setText(textUp);
        }

        if (maxValue != null) {
            checkTextColor(textValue, sizeField.getInt(), Integer.valueOf(maxValue));
        }
        if (canClick) {
            if (sizeField.getSell() && !isClosedPack(mType)) {
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!isLoading) {
                            Integer currentMax;
                            // A null max falls back to Integer.MAX_VALUE, so only stock control
                            // limits the increase.
                            if (maxValue == null) {
                                currentMax = Integer.MAX_VALUE;
                            } else {
                                currentMax = Integer.valueOf(maxValue);
                            }
                            // Same rule as the pack more button. For example, with stock control,
                            // value 2 and max 3 goes to 3, and value 3 and max 3 fires maxReached.
                            if ((!stockControllable && currentMax > 0) || sizeField.getInt() + 1 <= currentMax) {
                                sizeField.setValue(sizeField.getInt() + 1);
                                textValue.setText(sizeField.getValue());
                                showButtonClear(true);
                                callBack();
                            } else {
                                maxReachedCallBack();
                            }
                        }
                    }
                });
                // A long press resets the size to zero. Returning true consumes the press, so no
                // tap increment follows.
                cell.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if (!isLoading) {
                            sizeField.setValue(0);
                            textValue.setText(String.valueOf(0));
                            // The clear button stays only while some quantity remains.
                            showButtonClear(hasQuantity());
                            callBack();
                        }
                        return true;
                    }
                });

            } else if (mCanSell && (!isClosedPack(mType)
                    || (mItem instanceof BrandSalesItem && mItem.isStockout()))) {
                // While selling, a clickable cell whose size cannot be sold is greyed and emptied.
                // That holds outside closed packs, or for a stockout item.
                cell.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorItemUnavailable));
                textValue.setText(null);
            }
        }
        return cell;
    }

    /**
     * Returns a new header cell on each call, since a view can have only one parent.
     */
    private LinearLayout addBoxHeader(final String header) {
        LinearLayout borderHeaderView = (LinearLayout) View.inflate(getContext(), R.layout.component_cover_grid_header, null);
        borderHeaderView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView = borderHeaderView.findViewById(R.id.text);
        textView.setTypeface(FontsOverride.fontBook(getContext().getAssets()));
        textView.setText(header);

        return borderHeaderView;
    }

    /**
     * Only size values are reset; pack quantities are left as they are. Empty or null packs leave
     * everything unchanged.
     */
    public void zeroAllData() {
        if (mPacks == null || mPacks.isEmpty()) {
            return;
        }
        for (Packs p : mPacks) {
            for (Iten i : p.getItens()) {
                if (i == null || i.getSizes() == null) {
                    continue;
                }
                for (Size s : i.getSizes()) {
                    s.setValue(0);
                }
            }
        }
        // The re-render passes isLoading false, so the grid becomes interactive even if it was
        // loading.
        setData(mItem, mPacks, false);
    }


    /**
     * Codes 3 to 6 are closed packs, and the color-pack codes below are a subset of them. A null
     * type throws.
     */
    public static boolean isClosedPack(String type) {
        return type.equals("3") || type.equals("4") || type.equals("5") || type.equals("6");
    }

    public static boolean isColorPack(String type) {
        return type.equals("4") || type.equals("5") || type.equals("6");
    }

    /**
     * Only code 1 adds a color cell at the start of each row.
     */
    public boolean isOpenPackColor() {
        return mType.equals("1");
    }

    public void setSizeChange(OnBoxChange boxChange) {
        mBoxChange = boxChange;
    }

    public void setOnMaxReached(OnMaxReached onMaxReached) {
        mOnMaxReached = onMaxReached;
    }

    /**
     * Callbacks used by loop. eachSizeAttended receives the requested size and its attended
     * counterpart; eachSize receives a size that has no attended data.
     */
    public interface Each {
        void eachSizeAttended(Size sizeField, Size attended);

        void eachSize(Size sizeField);
    }

    /**
     * True when any size in any pack is nonzero, or when a closed pack has a nonzero attended
     * quantity. Null items and null size lists are skipped.
     */
    public boolean hasQuantity() {
        if (mPacks == null || mPacks.isEmpty()) {
            return false;
        }
        boolean hasQuantity = false;
        for (Packs p : mPacks) {
            for (Iten i : p.getItens()) {
                if (i == null || i.getSizes() == null) {
                    continue;
                }
                for (Size s : i.getSizes()) {
                    if (s.getInt() != 0) hasQuantity = true;
                }
            }

            if (isClosedPack(mType) && p.getQtyAttended() != 0) {
                hasQuantity = true;
            }
        }
        return hasQuantity;
    }


// tooltip

    private void showToolTip() {
        // Only notifies the listener. The listener is expected to ask getToolTipPosition for where
        // to draw.
        if (!shouldShowTips()) {
            return;
        }

        if (mOnShowToolTip != null) {
            mOnShowToolTip.onShowToolTip();
        }
    }


    /**
     * No tooltip while loading or for closed packs. getToolTipPosition then returns null, as it
     * does when no size cell was collected (attended sizes, or no packs).
     */
    private boolean shouldShowTips() {
        if (isLoading) {
            return false;
        }
        return !isClosedPack(mType);
    }

    /**
     * Returns a point only when tips apply and at least one size cell was collected; otherwise it
     * returns null.
     */
    public Point getToolTipPosition() {
        if (!shouldShowTips()) {
            return null;
        }
        return getToolTipPoint();
    }

    private Point getToolTipPoint() {
        if (itemsList.isEmpty()) {
            return null;
        }
        // Picks the middle cell, or the left one of the middle pair. For example, 5 cells gives
        // (6/2)-1 = 2, the third cell; 4 cells gives (5/2)-1 = 1, the second; 1 cell gives 0.
        int leftPosition = (itemsList.size() + 1) / 2 - 1;
        TextView toolTipView = itemsList.get(leftPosition);
        return getPointFromView(toolTipView);
    }

    /**
     * Returns the center of the view's top edge in screen coordinates. The values are only
     * meaningful once the view has been laid out.
     */
    private Point getPointFromView(View view) {
        int location[] = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0] + (view.getWidth() / 2);
        int y = location[1];
        return new Point(x, y);
    }

    /**
     * Must be set before setData, because renderGrid fires it at the end of each pack.
     */
    public void setOnShowToolTip(OnShowToolTip onShowToolTip) {
        mOnShowToolTip = onShowToolTip;
    }

}
