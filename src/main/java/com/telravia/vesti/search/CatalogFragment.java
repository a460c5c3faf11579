/*
 * Pages through a brand's catalogue. load requests one page through ApiUtil.getCatalog and appends
 * its items to a CatalogGridAdapter, while page, lastPage and loading track how far paging has
 * got. A scroll or any layout of the list calls loadNextPageAtEnd, which asks for the next page
 * only when the last row is visible and no request is open. Swipe-to-refresh clears the adapter
 * and starts again from page 1.
 */
package com.telravia.vesti.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telravia.vesti.MainActivity;
import com.telravia.vesti.component.adapters.CatalogGridAdapter;
import com.telravia.vesti.databinding.FragmentCatalogBinding;
import com.telravia.vesti.rest.ApiUtil;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.CatalogModel;
import com.telravia.vesti.rest.models.api.CatalogResponse;
import com.telravia.vesti.util.Preferences;

/**
 * The brand's catalogue: its products page by page in a two-column grid, the cart badge, swipe to
 * reload. A product opens the product screen, the brand icon the brand screen.
 */
public class CatalogFragment extends Fragment {
    /**
     * Items asked for per page; with two columns that is two rows, which can fit on screen without
     * any scrolling, so paging also runs on layout.
     */
    public static final int PER_PAGE = 4;

    private FragmentCatalogBinding binding;
    private CatalogGridAdapter adapter;
    private String schemeUrl;
    /**
     * page and lastPage both start at 0, so no next page is asked for before the first answer sets
     * them.
     */
    private int page;
    private int lastPage;
    /**
     * True from a request's start until its first answer that is not LOADING; blocks a second page
     * request in the meantime.
     */
    private boolean loading;
    private LiveData<Resource<CatalogModel>> request;
    /**
     * Kept in a field so onDestroyView removes this same listener object; it reads binding, so it
     * must go before the view does.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener atEnd =
            () -> loadNextPageAtEnd((GridLayoutManager) binding.rvCatalog.getLayoutManager());

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCatalogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        schemeUrl = Preferences.getSpCatalogueOnlineSchemeUrl();
        CatalogViewModel viewModel = new ViewModelProvider(this).get(CatalogViewModel.class);
        viewModel.init(requireContext(), schemeUrl);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        binding.actionbarTitle.setText(Preferences.getSpCatalogueOnlineSocialName());
        Glide.with(this).load(Preferences.getSpCatalogueOnlineIcon()).into(binding.brandIcon);
        MainActivity activity = (MainActivity) requireActivity();
        // The scheme URL is passed as the id the brand screen loads.
        binding.brandIcon.setOnClickListener(v -> activity.show(BrandDetailFragment.newInstance(schemeUrl)));

        adapter = new CatalogGridAdapter(activity, (v, position) -> {
            BrandSalesItem item = adapter.getItem(position);
            activity.show(ProductFragment.newInstance(item.getId(), schemeUrl));
        });
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        binding.rvCatalog.setLayoutManager(layoutManager);
        binding.rvCatalog.setAdapter(adapter);
        // the next page loads once the list's end is on screen, after a scroll or a layout (a
        // page that fits on the screen without scrolling)
        binding.rvCatalog.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                loadNextPageAtEnd(layoutManager);
            }
        });
        binding.rvCatalog.getViewTreeObserver().addOnGlobalLayoutListener(atEnd);
        // Clears first so the page-1 answer, with its two gap rows, fills an empty grid.
        binding.swipeContainer.setOnRefreshListener(() -> {
            adapter.clear();
            load(1);
        });
        load(1);
    }

    @Override
    public void onDestroyView() {
        binding.rvCatalog.getViewTreeObserver().removeOnGlobalLayoutListener(atEnd);
        super.onDestroyView();
    }

    private void loadNextPageAtEnd(GridLayoutManager layoutManager) {
        // Example: on page 2 of 5 with 9 items in the adapter, a last visible position of 8 calls
        // load(3); position 7 visible, or page 5 of 5, loads nothing.
        if (!loading && page < lastPage
                && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
            load(page + 1);
        }
    }

    /** Loads a page; a page still on its way is dropped, so a reload is not mixed with it. */
    private void load(int pageToLoad) {
        // Removing the earlier observer means a slow answer to the old request is ignored when it
        // arrives.
        if (request != null) {
            request.removeObservers(getViewLifecycleOwner());
        }
        loading = true;
        if (pageToLoad > 1) {
            adapter.addLoadingFooter();
        }
        request = ApiUtil.getCatalog(requireContext(), Preferences.getToken(), schemeUrl, null, pageToLoad, PER_PAGE, null);
        request.observe(getViewLifecycleOwner(), resource -> {
            // LOADING is skipped so the flags and the footer change only on the final answer.
            if (resource.status == Resource.Status.LOADING) {
                return;
            }
            loading = false;
            binding.swipeContainer.setRefreshing(false);
            if (adapter.isLoadingAdded()) {
                adapter.removeLoadingFooter();
            }
            if (resource.status == Resource.Status.SUCCESS) {
                CatalogResponse response = resource.data.getResponse();
                // Taken from the answer rather than from pageToLoad, so the server's page numbers
                // drive the next request.
                page = response.getCurrentPage();
                lastPage = response.getLastPage();
                if (page == 1) {
                    // adapter positions 0 and 1 are the grid's gap row
                    adapter.add(new BrandSalesItem());
                    adapter.add(new BrandSalesItem());
                }
                adapter.addAll(response.getData());
            } else if (resource.status == Resource.Status.ERROR) {
                // On an error, page and lastPage keep their values, so the next time the end comes
                // into view the same next page is requested again.
                Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
