/*
 * Shows one store. onViewCreated binds a BrandDetailViewModel to the layout, asks it to load the
 * store whose id is in the arguments, and observes the raw answer. While loading, the progress bar
 * shows; an error shows a toast. On success the policy list is filled and, when the first phone
 * passes the WhatsApp check, a tap on the phone text opens a WhatsApp chat. The remaining fields
 * reach the layout through the view model's BrandDetailModel.
 */
package com.telravia.vesti.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telravia.vesti.databinding.FragmentBrandDetailBinding;
import com.telravia.vesti.databinding.ItemListBrandDetailPolicyBinding;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.Store;
import com.telravia.vesti.util.Preferences;
import com.telravia.vesti.util.Utils;

import java.util.List;

/**
 * The brand (store): its contacts, bio and seller through the binding, its policies in a list, and
 * the WhatsApp contact when its first phone is a WhatsApp number.
 */
public class BrandDetailFragment extends Fragment {
    /**
     * newInstance writes this key and onViewCreated reads it back with requireArguments, so the
     * fragment must be created through newInstance.
     */
    private static final String ARG_STORE_ID = "store_id";

    private FragmentBrandDetailBinding binding;

    public static BrandDetailFragment newInstance(String storeId) {
        Bundle args = new Bundle();
        args.putString(ARG_STORE_ID, storeId);
        BrandDetailFragment fragment = new BrandDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBrandDetailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Scoped to this fragment, so the view model outlives a recreated view; each new view
        // calls load again, which replaces the earlier request.
        BrandDetailViewModel viewModel = new ViewModelProvider(this).get(BrandDetailViewModel.class);
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the binding would not observe getMyModel, and myModel would
        // never follow the request.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.rvPolicies.setLayoutManager(new LinearLayoutManager(requireContext()));
        viewModel.load(requireContext(), Preferences.getToken(), requireArguments().getString(ARG_STORE_ID))
                .observe(getViewLifecycleOwner(), resource -> {
                    // Every state except LOADING hides the progress bar.
                    binding.pbLoading.setVisibility(resource.status == Resource.Status.LOADING ? View.VISIBLE : View.GONE);
                    if (resource.status == Resource.Status.ERROR) {
                        Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show();
                    }
                    // LOADING and ERROR end here, leaving whatever was shown before in place.
                    if (resource.status != Resource.Status.SUCCESS) {
                        return;
                    }
                    Store store = resource.data.getResponse();
                    // A new adapter for each answer; a null policy list shows as an empty list.
                    binding.rvPolicies.setAdapter(new PolicyAdapter(store.getPolicies()));
                    String phone = store.getPhone1();
                    // Without a WhatsApp number no listener is set, and a tap on the phone text
                    // does nothing.
                    if (Utils.isWhatsAppNumber(phone)) {
                        binding.whatsappPhoneNumberTextView.setOnClickListener(v ->
                                Utils.sendWhatsAppMessage(requireActivity(), phone));
                    }
                });
    }

    /**
     * Shows each policy string in one row binding; it keeps the list it is given and does not copy
     * it.
     */
    private static class PolicyAdapter extends RecyclerView.Adapter<PolicyAdapter.Holder> {
        private final List<String> policies;

        PolicyAdapter(List<String> policies) {
            this.policies = policies;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemListBrandDetailPolicyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.binding.setPolicy(policies.get(position));
        }

        @Override
        public int getItemCount() {
            // A store without policies shows zero rows instead of failing.
            return policies == null ? 0 : policies.size();
        }

        static class Holder extends RecyclerView.ViewHolder {
            final ItemListBrandDetailPolicyBinding binding;

            Holder(ItemListBrandDetailPolicyBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
