/*
 * Retrofit declaration of the HTTP endpoints; each method returns an unstarted Call whose body
 * Gson turns into the given model type. Paths are relative to ApiClient's base URL. @Path values
 * fill URL segments, @Query values become query parameters, and @Body objects are sent as JSON.
 * The sections group account, store, catalogue, quote and address calls, and most of them take the
 * Authorization header first.
 */
package com.telravia.vesti.rest;

import com.google.gson.JsonObject;
import com.telravia.vesti.rest.models.api.Address;
import com.telravia.vesti.rest.models.api.AddressByZipCodeModel;
import com.telravia.vesti.rest.models.api.AddressModel;
import com.telravia.vesti.rest.models.api.AddressesModel;
import com.telravia.vesti.rest.models.api.ApplianceResponse;
import com.telravia.vesti.rest.models.api.ApplianceSendModel;
import com.telravia.vesti.rest.models.api.BudgetDetailModel;
import com.telravia.vesti.rest.models.api.BudgetModel;
import com.telravia.vesti.rest.models.api.CatalogFilterModel;
import com.telravia.vesti.rest.models.api.CatalogModel;
import com.telravia.vesti.rest.models.api.CatalogueOnlineModel;
import com.telravia.vesti.rest.models.api.ConfigResponse;
import com.telravia.vesti.rest.models.api.ContactModel;
import com.telravia.vesti.rest.models.api.FollowModel;
import com.telravia.vesti.rest.models.api.FreightModel;
import com.telravia.vesti.rest.models.api.FreightSendModel;
import com.telravia.vesti.rest.models.api.LoginModel;
import com.telravia.vesti.rest.models.api.ProductModel;
import com.telravia.vesti.rest.models.api.QuoteModel;
import com.telravia.vesti.rest.models.api.QuoteSendModel;
import com.telravia.vesti.rest.models.api.RegisterModel;
import com.telravia.vesti.rest.models.api.ResponseSellers;
import com.telravia.vesti.rest.models.api.ResponseUsers;
import com.telravia.vesti.rest.models.api.ResultModel;
import com.telravia.vesti.rest.models.api.SendChangeEmail;
import com.telravia.vesti.rest.models.api.StoreModel;
import com.telravia.vesti.rest.models.api.StoresModel;
import com.telravia.vesti.rest.models.api.UpdateProfileModel;
import com.telravia.vesti.rest.models.api.ValidateModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The app's REST API, one method per ApiUtil call. The token is sent as it is given
 * ("Bearer ..." or empty); a null header or query value is left out of the request.
 */
public interface ApiInterface {

    // account

    @GET("api/validate/email")
    Call<ValidateModel> validateEmail(@Query("email") String email);

    /**
     * The document travels as a query parameter, so it appears in the request URL.
     */
    @GET("api/validate/document")
    Call<ValidateModel> validateDocument(@Query("document") String document);

    /**
     * Takes a raw JsonObject, so the field names of the login body are chosen by the caller rather
     * than by a model class.
     */
    @POST("api/login")
    Call<LoginModel> login(@Body JsonObject body);

    @POST("api/appliances")
    Call<ApplianceResponse> appliance(@Header("Authorization") String token, @Body ApplianceSendModel applianceSendModel);

    @POST("api/password/recover")
    Call<ResultModel> recoverPassword(@Body JsonObject body);

    /**
     * The header comes after the body here, unlike in the other authorised calls. Retrofit binds
     * by annotation, so the order only matters to callers.
     */
    @POST("api/register")
    Call<RegisterModel> registerUser(@Body JsonObject body, @Header("Authorization") String token);

    /**
     * userId fills the {userId} segment, URL-encoded by Retrofit.
     */
    @PUT("api/users/{userId}")
    Call<UpdateProfileModel> updateProfile(@Header("Authorization") String token, @Path("userId") String userId, @Body JsonObject body);

    @POST("api/contact")
    Call<ContactModel> contactForm(@Header("Authorization") String token, @Body JsonObject body);

    /**
     * No Authorization header: only the body describes the change.
     */
    @POST("api/change-email")
    Call<ResultModel> sendChangeEmail(@Body SendChangeEmail sendChangeEmail);

    // stores

    @GET("api/stores")
    Call<StoresModel> getStores(@Header("Authorization") String token, @Query("search") String searchText, @Query("order_by") String orderBy, @Query("page") int currentPage, @Query("per_page") int perPage);

    /**
     * Addresses a store by its id, while follow below addresses it by scheme url.
     */
    @GET("api/stores/{storeId}")
    Call<StoreModel> getStore(@Header("Authorization") String token, @Path("storeId") String storeId);

    /**
     * follow is a primitive boolean, so it is always sent; unfollowing, for example, sends
     * follow=false.
     */
    @POST("api/stores/{schemeUrl}/follow")
    Call<FollowModel> follow(@Header("Authorization") String token, @Path("schemeUrl") String schemeUrl, @Query("follow") boolean follow);

    /**
     * Addressed by scheme url rather than by store id.
     */
    @GET("api/catalogue-online/{schemeUrl}")
    Call<CatalogueOnlineModel> getCatalogueOnline(@Header("Authorization") String token, @Path("schemeUrl") String schemeUrl);

    @GET("api/configs")
    Call<ConfigResponse> getConfigs(@Header("Authorization") String token, @Query("scheme_app_id") String schemeAppId);

    // catalogue

    @GET("api/catalog/{schemeUrl}")
    Call<CatalogModel> getCatalog(@Header("Authorization") String token, @Path("schemeUrl") String schemeUrl, @Query("filter_ids") String filterIds, @Query("page") int page, @Query("per_page") int perPage, @Query("filter_items") String filterItems);

    /**
     * recursive is a boxed Boolean, so null leaves it out of the query while true or false send
     * it.
     */
    @GET("api/catalog/{schemeUrl}/filters")
    Call<CatalogFilterModel> getCatalogFilter(@Header("Authorization") String token, @Path("schemeUrl") String schemeUrl, @Query("filter_id") String filterId, @Query("recursive") Boolean recursive);

    @GET("api/products/{productId}")
    Call<ProductModel> getProduct(@Header("Authorization") String token, @Path("productId") String productId, @Query("store_id") String storeId);

    // quotes

    @POST("api/quotes")
    Call<QuoteModel> postQuote(@Header("Authorization") String token, @Body QuoteSendModel quoteSendModel);

    /**
     * Returns rest.models.api.BudgetModel, a different class from the budget package's BudgetModel
     * used for display. perPage and currentPage are ints and always sent; for example, 20 and 2
     * give per_page=20&page=2.
     */
    @GET("api/quotes")
    Call<BudgetModel> getQuotes(@Header("Authorization") String token, @Query("per_page") int perPage, @Query("page") int currentPage, @Query("search") String search, @Query("company_id") String companyIdFilter, @Query("range") String range);

    /**
     * Same path as the quote list plus the quote id as one more segment.
     */
    @GET("api/quotes/{quoteId}")
    Call<BudgetDetailModel> getQuoteDetail(@Header("Authorization") String token, @Path("quoteId") String quoteId);

    /**
     * POST with no body; only the path tells which quote is updated.
     */
    @POST("api/quotes/{quoteId}/last-contact")
    Call<ResultModel> updateLastContact(@Header("Authorization") String token, @Path("quoteId") String quoteId);

    @GET("api/sellers")
    Call<ResponseSellers> getSellers(@Header("Authorization") String token, @Query("per_page") int perPage, @Query("page") int currentPage, @Query("search") String searchText);

    /**
     * The path segment is named userId but is filled from the sellerId parameter; storeId and role
     * go as query values.
     */
    @GET("api/users/{userId}")
    Call<ResponseUsers> sellerInfo(@Header("Authorization") String token, @Path("userId") String sellerId, @Query("store_id") String storeId, @Query("role") String role);

    // addresses and freight

    @GET("api/addresses")
    Call<AddressesModel> getCompanyAddress(@Header("Authorization") String token);

    @GET("api/zipcodes/{zipCode}")
    Call<AddressByZipCodeModel> getAddressByZipCode(@Header("Authorization") String token, @Path("zipCode") String zipCode);

    /**
     * Gson writes the fields of Address and leaves out null ones by default. The primitive
     * isMarked is always written.
     */
    @POST("api/addresses")
    Call<AddressModel> sendAddress(@Header("Authorization") String token, @Body Address address);

    /**
     * addressId in the path selects the record, not the id inside the body.
     */
    @PUT("api/addresses/{addressId}")
    Call<AddressModel> updateAddress(@Header("Authorization") String token, @Path("addressId") String addressId, @Body Address address);

    /**
     * Deletes by id only; the answer is a generic ResultModel.
     */
    @DELETE("api/addresses/{addressId}")
    Call<ResultModel> deleteAddress(@Header("Authorization") String token, @Path("addressId") String addressId);

    /**
     * A POST because the FreightSendModel body carries the request, with the brand chosen by
     * schemeUrl in the path.
     */
    @POST("api/freight/{schemeUrl}")
    Call<FreightModel> getFreight(@Header("Authorization") String token, @Path("schemeUrl") String schemeUrl, @Body FreightSendModel freightSendModel);
}
