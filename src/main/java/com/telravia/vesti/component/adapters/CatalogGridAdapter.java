/*
 * Shows a paged product catalog in a RecyclerView grid, one row per BrandSalesItem in an internal
 * list. Callers fill and empty that list through add, addAll, remove and clear, and each change
 * posts the matching item notification. getItemViewType picks the layout by position: list entries
 * 0 and 1 render as gap rows, the last entry renders as a progress row while the loading flag is
 * on, and all others become CatalogVH product cells. onBindViewHolder fills those cells with name,
 * price state, stock label and a Glide image. The loading footer is a blank BrandSalesItem
 * appended to the same list, so addLoadingFooter and removeLoadingFooter must be called as a pair.
 */
package com.telravia.vesti.component.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.telravia.vesti.R;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.util.FontsOverride;
import com.telravia.vesti.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CatalogGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the window size, resources and assets that CatalogVH uses to size and style cells,
     * and the scope of each Glide request.
     */
    private Activity activity;
    private List<BrandSalesItem> brandSalesItems;
    private CustomItemClickListener listener;
    /**
     * True while the last list entry is the blank placeholder added by addLoadingFooter;
     * getItemViewType reads it to render that entry as a progress row.
     */
    private boolean isLoadingAdded = false;

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int GAP = 0;
    private static final int ITEM = 1;
    private static final int LOADING = 2;

    public CatalogGridAdapter(Activity activity, CustomItemClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.brandSalesItems = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewTypeToLoad) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewTypeToLoad) {
            // Gap rows reuse the empty LoadingVH holder, since nothing is bound to them.
            case GAP:
                View gapItem = inflater.inflate(R.layout.item_list_catalog_gap, parent, false);
                viewHolder = new LoadingVH(gapItem);
                break;
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View loadingItem = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(loadingItem);
                break;
        }

        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        return new CatalogVH(inflater.inflate(R.layout.item_list_catalog_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only product cells are bound; gap and progress rows keep their inflated layout as is.
        if (getItemViewType(position) == ITEM) {
            final CatalogVH viewHolder = (CatalogVH) holder;

            // The list index equals the adapter position because gap and footer rows occupy list
            // entries too, not extra positions.
            final BrandSalesItem itemAtPosition = brandSalesItems.get(position);

            viewHolder.bind(position, listener);

            viewHolder.mItemName.setText(itemAtPosition.getName());
            // There are three price states, and each shows exactly one of the three price layouts:
            // a null price shows the see-price prompt, a promotion shows the struck-through
            // regular price next to getPriceOff, and otherwise the regular price shows alone.
            // Every branch sets all three visibilities because holders are recycled between rows.
            if (itemAtPosition.getPrice() != null) {
                viewHolder.mSeePriceLayout.setVisibility(View.GONE);

                if (!itemAtPosition.isPromotion()) {
                    viewHolder.mNormalPriceLayout.setVisibility(View.VISIBLE);
                    viewHolder.mPromoPriceLayout.setVisibility(View.GONE);
                    viewHolder.mPrice.setText(Utils.getFormattedPrice(itemAtPosition.getPrice()));
                } else {
                    viewHolder.mNormalPriceLayout.setVisibility(View.GONE);
                    viewHolder.mPromoPriceLayout.setVisibility(View.VISIBLE);
                    viewHolder.mOldPrice.setText(Utils.getFormattedPrice(itemAtPosition.getPrice()));
                    viewHolder.mPromoPrice.setText(Utils.getFormattedPrice(itemAtPosition.getPriceOff()));
                }
            } else {
                viewHolder.mNormalPriceLayout.setVisibility(View.GONE);
                viewHolder.mPromoPriceLayout.setVisibility(View.GONE);
                viewHolder.mSeePriceLayout.setVisibility(View.VISIBLE);
            }

            // Set in both branches so a recycled cell does not keep the previous product's
            // out-of-stock label.
            if (itemAtPosition.isStockout()) {
                viewHolder.productOutOfStockInfo.setVisibility(View.VISIBLE);
            } else {
                viewHolder.productOutOfStockInfo.setVisibility(View.GONE);
            }

            // ALL keeps both the downloaded source and the resized result in the disk cache, so
            // scrolling back can load from disk instead of the network.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL);

            // Any failure while building the URL skips the load without error: an empty image
            // list, a null sizes or large entry. The view is cleared then, so a recycled row
            // does not keep the previous product's picture.
            try {
                // The URL is the first image's base url followed by the path of its large size.
                String imageUrl = itemAtPosition.getImages().get(0).getUrl() + itemAtPosition.getImages().get(0).getSizes().getLarge().getPath();

                // Returning false from both callbacks lets Glide go on with its default handling,
                // placing the drawable or the error result into the target itself.
                Glide.with(activity)
                        .load(imageUrl)
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                                return false;
                            }
                        })
                        .apply(options)
                        .into(viewHolder.mCatalogImage);
            } catch (Exception e) {
                Glide.with(activity).clear(viewHolder.mCatalogImage);
            }
        }
    }

    @Override
    public int getItemCount() {
        return brandSalesItems == null ? 0 : brandSalesItems.size();
    }

    /**
     * Positions 0 and 1 are gaps whatever the list holds there, so a loading footer at position 0
     * or 1 also shows as a gap. Example with five entries and the flag on: 0 and 1 are GAP, 2 and
     * 3 are ITEM, and 4 is LOADING.
     */
    @Override
    public int getItemViewType(int position) {
        if (position <= 1) {
            return GAP;
        } else {
            return (position == brandSalesItems.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
        }
    }

    /**
     * Finds the first entry equal to the argument and removes it with a single removal
     * notification; an item not in the list is ignored.
     */
    public void remove(BrandSalesItem brandSalesItem) {
        int position = brandSalesItems.indexOf(brandSalesItem);
        if (position > -1) {
            brandSalesItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the flag first, then empties the list front to back with one removal notification per
     * entry. Removing getItem(0) by equality always hits index 0, as indexOf returns the first
     * match.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * Appends and notifies only the new last position, so rows already shown are not rebound.
     */
    public void add(BrandSalesItem brandSalesItem) {
        brandSalesItems.add(brandSalesItem);
        notifyItemInserted(brandSalesItems.size() - 1);
    }

    /**
     * Posts one insertion notification per item rather than one range notification; an empty
     * argument changes nothing.
     */
    public void addAll(List<BrandSalesItem> lBrandSalesItems) {
        for (BrandSalesItem brandSalesItem : lBrandSalesItems) {
            add(brandSalesItem);
        }
    }

    public boolean isLoadingAdded() {
        return isLoadingAdded;
    }

    public BrandSalesItem getItem(int position) {
        return brandSalesItems.get(position);
    }

    /**
     * The flag is set before the blank item is appended, so the new last position already reports
     * LOADING when RecyclerView queries its type.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new BrandSalesItem());
    }

    /**
     * Removes whatever entry is last, so it must follow addLoadingFooter with no add in between,
     * or a product goes instead of the placeholder. On an empty list getItem(-1) throws
     * IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = brandSalesItems.size() - 1;
        BrandSalesItem item = getItem(position);

        if (item != null) {
            brandSalesItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Holds the views of one product cell. The constructor resolves them and applies the paint
     * flags, fonts and computed image size once per holder, so binding only sets text and
     * visibility.
     */
    protected class CatalogVH extends RecyclerView.ViewHolder {
        private TextView mItemName;
        private ImageView mCatalogImage;
        private TextView mPrice;
        private TextView mCurrency;
        private TextView mOldPrice;
        private TextView mOldCurrency;
        private TextView mPromoPrice;
        private TextView mPromoCurrency;
        private TextView mSeePrice;
        private LinearLayout mSeePriceLayout;
        private LinearLayout mNormalPriceLayout;
        private LinearLayout mPromoPriceLayout;
        private TextView productOutOfStockInfo;

        /**
         * Scales by densityDpi over the 160 dpi baseline and truncates; at 420 dpi, 10 dp gives
         * (int) 26.25 = 26 px.
         */
        private int convertDpToPixel(float dp){
            return (int) (dp * (activity.getResources().getDisplayMetrics().densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
        }

        /**
         * Splits the display width into two columns with three 10 dp gaps, at both edges and
         * between, and makes the image 1.25 times as tall as it is wide. Example: a display 1080
         * px wide at 420 dpi gives (1080 - 26 * 3) / 2 = 501 px wide and (int) 626.25 = 626 px
         * tall.
         */
        @SuppressWarnings("deprecation")
        private void setImageSize(ImageView image) {
            int columnNum = 2;
            int columnPadding = 10;
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;

            int imageSize = (width - convertDpToPixel(columnPadding) * (columnNum + 1)) / columnNum;
            image.getLayoutParams().width = imageSize;
            image.getLayoutParams().height = (int) (imageSize * 1.25);
        }

        private CatalogVH(View itemView) {
            super(itemView);

            mItemName = itemView.findViewById(R.id.tvName);
            mCatalogImage = itemView.findViewById(R.id.ivCatalogImage);
            mSeePrice = itemView.findViewById(R.id.tvSeePrice);
            mCurrency = itemView.findViewById(R.id.tvCurrency);
            mPrice = itemView.findViewById(R.id.tvPrice);
            mOldCurrency = itemView.findViewById(R.id.tvOldCurrency);
            mOldPrice = itemView.findViewById(R.id.tvOldPrice);
            mPromoCurrency = itemView.findViewById(R.id.tvPromoCurrency);
            mPromoPrice = itemView.findViewById(R.id.tvPromoPrice);
            mSeePriceLayout = itemView.findViewById(R.id.llSeePrice);
            mNormalPriceLayout = itemView.findViewById(R.id.llNormalPrice);
            mPromoPriceLayout = itemView.findViewById(R.id.llPromoPrice);
            productOutOfStockInfo = itemView.findViewById(R.id.productOutOfStockInfo);

            // Flags are OR-ed onto the existing paint flags so the others stay set; the old price
            // and its currency are struck through for promotions.
            mSeePrice.setPaintFlags(mSeePrice.getPaintFlags()| Paint.UNDERLINE_TEXT_FLAG);
            mOldCurrency.setPaintFlags(mOldCurrency.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            mOldPrice.setPaintFlags(mOldPrice.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);

            setImageSize(mCatalogImage);

            // Needed because the layout params were changed in place, which by itself does not
            // trigger a new measure pass.
            mCatalogImage.requestLayout();

            mItemName.setTypeface(FontsOverride.fontMedium(activity.getAssets()));
            mSeePrice.setTypeface(FontsOverride.fontHeavy(activity.getAssets()));
            mCurrency.setTypeface(FontsOverride.fontHeavy(activity.getAssets()));
            mPrice.setTypeface(FontsOverride.fontHeavy(activity.getAssets()));
            mOldCurrency.setTypeface(FontsOverride.fontMedium(activity.getAssets()));
            mOldPrice.setTypeface(FontsOverride.fontMedium(activity.getAssets()));
            mPromoCurrency.setTypeface(FontsOverride.fontHeavy(activity.getAssets()));
            mPromoPrice.setTypeface(FontsOverride.fontHeavy(activity.getAssets()));
            productOutOfStockInfo.setTypeface(FontsOverride.fontHeavy(activity.getAssets()));
        }

        /**
         * The click reports the row's current adapter position, which stays right after rows
         * above it are removed; a row that is no longer in the list reports nothing.
         */
        public void bind(final int position, final CustomItemClickListener listener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int current = getAdapterPosition();
                    if (current != RecyclerView.NO_POSITION) listener.rowItemClick(view, current);
                }
            });
        }
    }

    /**
     * Empty holder shared by gap and progress rows, which bind nothing.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder {
        LoadingVH(View itemView) {
            super(itemView);
        }
    }
}
