package com.telravia.vesti.search;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import com.telravia.vesti.room.AppDatabase;

/**
 * State of the product screen: the number of products of the brand in the cart, for the badge.
 */
public class ProductViewModel extends ViewModel {

    /** Same instance for the life of the view model, so a binding can take it before init. */
    private final MediatorLiveData<Integer> countToShow = new MediatorLiveData<>();
    private LiveData<Integer> source;

    /**
     * Points the count at the cart of the brand with this scheme URL. Calling it again with
     * another brand replaces the previous source.
     */
    public void init(Context context, String schemeUrl) {
        if (source != null) {
            countToShow.removeSource(source);
        }
        source = AppDatabase.getInstance(context).cartDAO().getNumberOfProducts(schemeUrl);
        countToShow.addSource(source, new Observer<Integer>() {
            @Override
            public void onChanged(Integer count) {
                countToShow.setValue(count);
            }
        });
    }

    public LiveData<Integer> getCountToShow() {
        return countToShow;
    }
}
