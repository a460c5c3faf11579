/*
 * Shows one quote's details, loaded by id from the API and bound into the budget detail layout.
 * newInstance stores the id in the arguments, onCreateView inflates the binding, and onViewCreated
 * starts the request. The request's states drive the progress bar, and on success they replace the
 * bound BudgetModel. The back button hands the press to the activity's back dispatcher, so it
 * behaves like the system back key.
 */
package com.telravia.vesti.budget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.telravia.vesti.databinding.FragmentBudgetDetailBinding;
import com.telravia.vesti.rest.ApiUtil;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.util.Preferences;

/**
 * One quote: brand, photo, date, status and price.
 */
public class BudgetDetailFragment extends Fragment {
    private static final String ARG_QUOTE_ID = "quote_id";

    /**
     * Set in onCreateView and read only in onViewCreated and in its observer, which is bound to
     * the view lifecycle.
     */
    private FragmentBudgetDetailBinding binding;

    public static BudgetDetailFragment newInstance(String quoteId) {
        Bundle args = new Bundle();
        args.putString(ARG_QUOTE_ID, quoteId);
        BudgetDetailFragment fragment = new BudgetDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBudgetDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Lets the binding observe LiveData with the view's lifecycle, the same owner the request
        // observer below uses.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.backHome.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        // requireArguments throws IllegalStateException when no arguments were set, so the
        // fragment has to be created through newInstance.
        ApiUtil.getQuoteDetail(requireContext(), Preferences.getToken(), requireArguments().getString(ARG_QUOTE_ID))
                .observe(getViewLifecycleOwner(), resource -> {
                    // The bar is visible only while LOADING; SUCCESS and ERROR both hide it. An
                    // ERROR leaves any budget bound earlier in place.
                    binding.budgetDetailProgressBar.setVisibility(resource.status == Resource.Status.LOADING ? View.VISIBLE : View.GONE);
                    if (resource.status == Resource.Status.SUCCESS) {
                        binding.setBudget(new BudgetModel(resource.data));
                    } else if (resource.status == Resource.Status.ERROR) {
                        Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show();
                    }
                });
    }
}
