package com.telravia.vesti.search;

/**
 * State of the product screen: the number of products of the brand in the cart, for the badge, as
 * on the catalogue screen.
 */
public class ProductViewModel extends CatalogViewModel {
}
