/*
 * Shows one product fetched from the API and lets the user set quantities in the size grid.
 * `onViewCreated` wires the grid to the cart DAO, starts the product request, and on success reads
 * the matching cart row once. It then copies that row's order id and packs into the fetched item
 * before `show` fills the views. After that, each grid change writes the whole item back to the
 * cart. The badge's view model sees those writes through its own database query. The share button
 * is bound inside `show`, so it always uses the loaded item.
 */
package com.telravia.vesti.search;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telravia.vesti.R;
import com.telravia.vesti.databinding.FragmentProductBinding;
import com.telravia.vesti.rest.ApiUtil;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.Image;
import com.telravia.vesti.room.AppDatabase;
import com.telravia.vesti.room.CartDAO;
import com.telravia.vesti.util.Preferences;
import com.telravia.vesti.util.Utils;

import java.util.List;

/**
 * One product: texts, prices, images and the size grid. Each change in the grid is saved to the
 * cart; an item already in the cart shows its stored quantities.
 */
public class ProductFragment extends Fragment {
    /**
     * Argument keys for `newInstance`; `onViewCreated` reads them back with `requireArguments`.
     */
    private static final String ARG_PRODUCT_ID = "product_id";
    private static final String ARG_STORE_ID = "store_id";

    private FragmentProductBinding binding;

    /**
     * Passing ids through the arguments bundle, rather than fields, lets them survive when the
     * system recreates the fragment.
     */
    public static ProductFragment newInstance(String productId, String storeId) {
        Bundle args = new Bundle();
        args.putString(ARG_PRODUCT_ID, productId);
        args.putString(ARG_STORE_ID, storeId);
        ProductFragment fragment = new ProductFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // `attachToParent` is false because the fragment manager adds the returned root itself.
        binding = FragmentProductBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The scheme URL in preferences identifies the brand whose cart count the badge shows.
        String schemeUrl = Preferences.getSpCatalogueOnlineSchemeUrl();
        ProductViewModel viewModel = new ViewModelProvider(this).get(ProductViewModel.class);
        viewModel.init(requireContext(), schemeUrl);
        // Giving the binding the view's lifecycle owner lets `LiveData` expressions in the layout,
        // such as the badge count, refresh and stop with the view.
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        CartDAO cart = AppDatabase.getInstance(requireContext()).cartDAO();
        // With no stored setting, the grid runs without stock control.
        boolean stockControl = Preferences.getHasStockControl(false);
        binding.gridProduct.setStockControllable(stockControl);
        // Fires on every grid change. A total of 0 under the current stock rule deletes the cart
        // row; any other total writes the whole item, with all its packs.
        binding.gridProduct.setSizeChange((item, fromUser) -> {
            if (item.getTotalQuantityForCount(stockControl) == 0) {
                cart.removeItem(item.getId());
            } else {
                cart.insert(item);
            }
        });
        // Raised by the grid when a tap would pass a size's or pack's maximum.
        binding.gridProduct.setOnMaxReached(() ->
                Toast.makeText(requireContext(), R.string.max_reached, Toast.LENGTH_SHORT).show());
        // Both the arrow and the button go through the back dispatcher, so they behave exactly
        // like the system back key.
        View.OnClickListener back = v -> requireActivity().getOnBackPressedDispatcher().onBackPressed();
        binding.backHome.setOnClickListener(back);
        binding.buttonContinueShopping.setOnClickListener(back);
        // The OR keeps the text view's existing paint flags and adds only the strike-through. It
        // is set once here rather than in `show`, so the old price is struck out whether or not it
        // is visible.
        binding.productOldCurrencyTextView.setPaintFlags(
                binding.productOldCurrencyTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.productOldPriceTextView.setPaintFlags(
                binding.productOldPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // The request is observed with the view's lifecycle, so a response arriving after the view
        // is destroyed is never delivered. Statuses other than `SUCCESS` and `ERROR` are ignored.
        ApiUtil.getProduct(requireContext(), Preferences.getToken(), requireArguments().getString(ARG_PRODUCT_ID),
                requireArguments().getString(ARG_STORE_ID)).observe(getViewLifecycleOwner(), resource -> {
            if (resource.status == Resource.Status.SUCCESS) {
                BrandSalesItem item = resource.data;
                // Looks up the stored copy of the fetched product, keyed by the product's id.
                LiveData<BrandSalesItem> stored = cart.getCartItem(item.getId());
                stored.observe(getViewLifecycleOwner(), new Observer<BrandSalesItem>() {
                    @Override
                    public void onChanged(BrandSalesItem cartItem) {
                        // Only the first value is used. Without this removal, any later emission,
                        // such as one after the grid saves to the cart, would call `show` again
                        // and rebuild the grid while it is being edited.
                        stored.removeObserver(this);
                        // A null value means the product is not in the cart; the fetched item is
                        // then shown with its own packs.
                        if (cartItem != null) {
                            item.setOrderId(cartItem.getOrderId());
                            item.setPacks(cartItem.getPacks());
                        }
                        show(item);
                    }
                });
            } else if (resource.status == Resource.Status.ERROR) {
                Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show();
            }
        });
    }

    private void show(BrandSalesItem item) {
        binding.productTitleTextView.setText(item.getName());
        binding.productReferenceTextView.setText(item.getCode());
        binding.productBrandNameTextView.setText(item.getBrandName());
        binding.productCompanyNameTextView.setText(item.getCompanyName());
        binding.productCompositionTextView.setText(item.getComposition());
        binding.productDescriptionTextView.setText(item.getDescription());
        Glide.with(this).load(item.getIcon()).into(binding.brandIconImageView);
        // A product without a price shows the "see price" text instead of a number, and the
        // currency label is hidden.
        if (item.getPrice() == null) {
            binding.productCurrencyTextView.setVisibility(View.GONE);
            binding.productPriceTextView.setText(R.string.see_price);
        } else {
            boolean promo = item.isPromotion();
            // On promotion the main price is `priceOff`, and the full `price` appears as the
            // struck-out old price. Otherwise both old-price views are hidden.
            binding.productPriceTextView.setText(Utils.getFormattedPrice(promo ? item.getPriceOff() : item.getPrice()));
            binding.productOldPriceTextView.setText(Utils.getFormattedPrice(item.getPrice()));
            binding.productOldPriceTextView.setVisibility(promo ? View.VISIBLE : View.GONE);
            binding.productOldCurrencyTextView.setVisibility(promo ? View.VISIBLE : View.GONE);
        }
        // With no image list the pager is left without an adapter, so it shows no pages.
        if (item.getImages() != null) {
            binding.productImageViewPager.setAdapter(new ImagesAdapter(item.getImages()));
            binding.circleIndicator.setViewPager(binding.productImageViewPager);
        }
        // The last argument false keeps cells tappable. With true the grid shows "-" in its cells
        // and ignores taps.
        binding.gridProduct.setData(item, item.getPacks(), false);
        binding.productShareButton.setOnClickListener(v -> share(item));
    }

    /**
     * Shares the picture shown in the pager and the product's name; the name alone while no
     * picture has loaded.
     */
    private void share(BrandSalesItem item) {
        // Pages are tagged with their position in `instantiateItem`, so the current item's boxed
        // index finds the page being shown. The result is null if that page is not in the pager.
        ImageView shown = binding.productImageViewPager.findViewWithTag(binding.productImageViewPager.getCurrentItem());
        // Only a `BitmapDrawable`, which appears once Glide has finished loading, yields a bitmap.
        // A missing page or any other drawable leaves the bitmap null.
        Bitmap bitmap = shown != null && shown.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) shown.getDrawable()).getBitmap() : null;
        Uri uri = Utils.getLocalBitmapUri(bitmap, requireContext());
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, item.getName());
        // When a URI is produced, the type changes from text to JPEG and the picture is attached.
        // The read grant lets the receiving app open the content URI.
        if (uri != null) {
            send.setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // A null title leaves the chooser with its default heading.
        startActivity(Intent.createChooser(send, null));
    }

    /** The product's images, one ImageView per page. */
    private class ImagesAdapter extends PagerAdapter {
        /**
         * The list from the item is used as is, not copied; its size is the page count.
         */
        private final List<Image> images;

        ImagesAdapter(List<Image> images) {
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its `ImageView` itself, as returned by `instantiateItem`.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            // the pager measures its pages with free height: without a minimum the page stays 0 high
            imageView.setMinimumHeight(Utils.getMaxImageHeight(requireActivity()));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag is the page position, which `share` uses to find the page on screen.
            imageView.setTag(position);
            Image image = images.get(position);
            // The full image address is the image's base URL followed by the path of its large
            // size.
            Glide.with(ProductFragment.this).load(image.getUrl() + image.getSizes().getLarge().getPath()).into(imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // `object` is the `ImageView` returned by `instantiateItem` for this position.
            container.removeView((View) object);
        }
    }
}
