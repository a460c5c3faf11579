/*
 * Holds the brand screen's data. load fetches the store through ApiUtil.getStore and feeds the
 * answer into a MediatorLiveData, which turns each successful answer into a BrandDetailModel for
 * the layout. The fragment observes load's return value for loading, errors and policies, and the
 * layout observes getMyModel.
 */
package com.telravia.vesti.search;

import android.content.Context;
import android.widget.ImageView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.bumptech.glide.Glide;
import com.telravia.vesti.rest.ApiUtil;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.api.StoreModel;

/**
 * State of the brand screen: the store loaded through ApiUtil.getStore, as a BrandDetailModel.
 */
public class BrandDetailViewModel extends ViewModel {

    /** Same instance for the life of the view model, so a binding can take it before load. */
    private final MediatorLiveData<BrandDetailModel> myModel = new MediatorLiveData<>();
    /**
     * The current request, kept so the next load can detach it from myModel.
     */
    private LiveData<Resource<StoreModel>> store;

    /**
     * Requests the store and fills myModel when it arrives. The returned LiveData is the raw
     * answer, for the screen's loading and error states and for the policies. myModel only follows
     * it while myModel itself is observed (the binding does so once it has a lifecycle owner).
     */
    public LiveData<Resource<StoreModel>> load(Context context, String token, String storeId) {
        // Detaching the old request first stops a late answer for an earlier store from
        // overwriting the new one.
        if (store != null) {
            myModel.removeSource(store);
        }
        store = ApiUtil.getStore(context, token, storeId);
        myModel.addSource(store, new Observer<Resource<StoreModel>>() {
            @Override
            public void onChanged(Resource<StoreModel> resource) {
                // LOADING, ERROR and empty answers leave myModel at its last value.
                if (resource != null && resource.status == Resource.Status.SUCCESS
                        && resource.data != null && resource.data.getResponse() != null) {
                    myModel.setValue(new BrandDetailModel(resource.data.getResponse()));
                }
            }
        });
        return store;
    }

    public LiveData<BrandDetailModel> getMyModel() {
        return myModel;
    }

    /**
     * Loads the image at url into imageView. A null url clears the image.
     */
    public static void loadRemoteImage(ImageView imageView, Context context, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
