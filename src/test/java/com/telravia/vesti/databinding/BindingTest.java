/*
 * Inflates the brand detail policy and tag rows through their generated binding classes, sets each
 * row's variable, and reads the bound TextView. executePendingBindings comes between the two
 * steps, because a data binding applies variable changes later, so the text would not yet be set
 * when read.
 */
package com.telravia.vesti.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The brand's policy and tag rows inflate through their binding classes and show the bound texts.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    private LayoutInflater inflater;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Inflating from the activity gives the layouts the activity's theme.
        inflater = LayoutInflater.from(activity);
    }

    @Test
    public void listRowsShowTheirValues() {
        ItemListBrandDetailPolicyBinding policy = ItemListBrandDetailPolicyBinding.inflate(inflater);
        policy.setPolicy("Troca em 7 dias");
        policy.executePendingBindings();
        assertEquals("Troca em 7 dias", policy.tvPolicyName.getText().toString());
        ItemListBrandDetailTagBinding tag = ItemListBrandDetailTagBinding.inflate(inflater);
        tag.setTag("Jeans");
        tag.executePendingBindings();
        assertEquals("Jeans", tag.filterTextView.getText().toString());
    }
}
