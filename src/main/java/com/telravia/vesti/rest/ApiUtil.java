/*
 * Wraps each call to the app's REST service in a static method that builds the request, enqueues
 * it asynchronously with Retrofit, and returns a LiveData that the callback fills in later. The
 * validation, login, password, registration, profile, contact and email-change calls report
 * through result objects. Each carries a numeric state (1 when any HTTP response arrived, 0 on
 * network failure) and an action code chosen from the body. The remaining calls post Resource
 * values: loading first, then success or error. Most handlers treat a missing body as an error and
 * then require the body's Result flag through isResponseOk. A page-one store listing is cached
 * statically for thirty minutes, and invalidateCache clears it together with the catalog filter
 * cache.
 */
package com.telravia.vesti.rest;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.telravia.vesti.R;
import com.telravia.vesti.login.UserRegistrationModel;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.aac.ContactResult;
import com.telravia.vesti.rest.models.aac.LoginResult;
import com.telravia.vesti.rest.models.aac.RecoverPasswordResult;
import com.telravia.vesti.rest.models.aac.RegisterResult;
import com.telravia.vesti.rest.models.aac.UpdateProfileResult;
import com.telravia.vesti.rest.models.aac.ValidateResult;
import com.telravia.vesti.rest.models.api.Address;
import com.telravia.vesti.rest.models.api.AddressByZipCodeModel;
import com.telravia.vesti.rest.models.api.AddressModel;
import com.telravia.vesti.rest.models.api.AddressesModel;
import com.telravia.vesti.rest.models.api.ApplianceResponse;
import com.telravia.vesti.rest.models.api.ApplianceSendModel;
import com.telravia.vesti.rest.models.api.BrandSalesItem;
import com.telravia.vesti.rest.models.api.BudgetDetailModel;
import com.telravia.vesti.rest.models.api.BudgetDetailResponse;
import com.telravia.vesti.rest.models.api.BudgetModel;
import com.telravia.vesti.rest.models.api.BudgetResponse;
import com.telravia.vesti.rest.models.api.CatalogFilterModel;
import com.telravia.vesti.rest.models.api.CatalogModel;
import com.telravia.vesti.rest.models.api.CatalogueOnlineModel;
import com.telravia.vesti.rest.models.api.ConfigResponse;
import com.telravia.vesti.rest.models.api.ContactModel;
import com.telravia.vesti.rest.models.api.FollowModel;
import com.telravia.vesti.rest.models.api.Freight;
import com.telravia.vesti.rest.models.api.FreightModel;
import com.telravia.vesti.rest.models.api.FreightSendModel;
import com.telravia.vesti.rest.models.api.LoginModel;
import com.telravia.vesti.rest.models.api.ProductModel;
import com.telravia.vesti.rest.models.api.QuoteModel;
import com.telravia.vesti.rest.models.api.QuoteSendModel;
import com.telravia.vesti.rest.models.api.QuotesDetail;
import com.telravia.vesti.rest.models.api.RegisterModel;
import com.telravia.vesti.rest.models.api.ResponseSellers;
import com.telravia.vesti.rest.models.api.ResponseUsers;
import com.telravia.vesti.rest.models.api.Result;
import com.telravia.vesti.rest.models.api.ResultModel;
import com.telravia.vesti.rest.models.api.SellerResponse;
import com.telravia.vesti.rest.models.api.SendChangeEmail;
import com.telravia.vesti.rest.models.api.StoreModel;
import com.telravia.vesti.rest.models.api.StoresModel;
import com.telravia.vesti.rest.models.api.StoresResponse;
import com.telravia.vesti.rest.models.api.UpdateProfileModel;
import com.telravia.vesti.rest.models.api.UserResponse;
import com.telravia.vesti.rest.models.api.ValidateModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds only static members. The cache fields are shared by every caller in the process and are
 * written from inside the Retrofit callbacks, so a change to them is visible to all later
 * requests.
 */
public class ApiUtil {
    /**
     * The last unsearched page-one store listing. getStores returns it only when the ordering
     * matches and it is still fresh, and it sets this field to null on every call that does not
     * hit the cache.
     */
    private static StoresResponse storesResponseCache;
    /**
     * Wall-clock milliseconds from System.currentTimeMillis at the moment storesResponseCache was
     * filled. invalidateCache sets it to 0, which makes the elapsed time in isValidCacheTime equal
     * to the current epoch time, far beyond the limit.
     */
    private static double storesCacheDate;
    private static double CACHE_VALIDATE_MINUTES = 30;
    /**
     * Cache lifetime in milliseconds: 30 × 60 × 1000 = 1,800,000. It is evaluated once when the
     * class initializes, so assigning CACHE_VALIDATE_MINUTES later would not change this value.
     */
    private static double CACHE_VALIDATE_TIME = CACHE_VALIDATE_MINUTES * 60 * 1000;

    /**
     * Catalog filter response written by getCatalogFilter. Each filter request first resets it to
     * an empty model, and invalidateCache sets it to null.
     */
    private static CatalogFilterModel filterResultCache;

    /**
     * Posts one ValidateResult for the email. State 1 with action 3 means the server answered with
     * Result success true. State 1 with action 1 means it answered false. State 1 with action 0
     * means no body arrived. State 0 means the request failed before any response.
     */
    public static LiveData<ValidateResult> validateEmail(final String email) {
        MutableLiveData data = new MutableLiveData();
        // A single result object per call, captured by the anonymous callback and posted exactly
        // once, from either onResponse or onFailure.
        final ValidateResult validateResult = new ValidateResult();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ValidateModel> callRetrofit = apiInterface.validateEmail(email);

        callRetrofit.enqueue(new Callback<ValidateModel>() {
            @Override
            public void onResponse(Call<ValidateModel> call, Response<ValidateModel> response) {
                // State is set to 1 before the body is inspected, so an HTTP error status still
                // counts as the server having been reached; only the action code tells it apart.
                validateResult.setState(1);
                if (response.body() != null) {
                    // The message is read before the success check, so actions 1 and 3 both carry
                    // the server's text. This requires any non-null body to contain a Result
                    // object.
                    String message = response.body().getResult().getMessage();
                    validateResult.setMessage(message);
                    if (!response.body().getResult().getSuccess()) {
                        validateResult.setAction(1);
                    } else {
                        validateResult.setAction(3);
                    }
                } else {
                    // Retrofit leaves body() null for unsuccessful HTTP status codes, so this
                    // branch covers server-side errors and empty responses alike.
                    validateResult.setAction(0);
                }
                // postValue hands the value to the main thread, so observers see it there
                // regardless of which thread runs this callback.
                data.postValue(validateResult);
            }

            @Override
            public void onFailure(Call<ValidateModel> call, Throwable t) {
                // Only the state is set here. Action and message keep the values ValidateResult
                // has on construction, so observers should check the state first.
                validateResult.setState(0);
                data.postValue(validateResult);
            }
        });
        return data;
    }

    /**
     * Reads the success flag of a Result. Every caller passes a Result taken from a body it has
     * already checked for null, so any successful body must include the Result object for this
     * call to work.
     */
    private static boolean isResponseOk(Result result) {
        return result.getSuccess();
    }

    /**
     * Validates a tax document through the same flow and the same state and action codes as
     * validateEmail. Only the endpoint and the argument differ.
     */
    public static LiveData<ValidateResult> validateDocument(final String document) {
        MutableLiveData data = new MutableLiveData();
        final ValidateResult validateResult = new ValidateResult();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ValidateModel> callRetrofit = apiInterface.validateDocument(document);

        callRetrofit.enqueue(new Callback<ValidateModel>() {
            @Override
            public void onResponse(Call<ValidateModel> call, Response<ValidateModel> response) {
                validateResult.setState(1);
                if (response.body() != null) {
                    String message = response.body().getResult().getMessage();
                    validateResult.setMessage(message);
                    if (!response.body().getResult().getSuccess()) {
                        validateResult.setAction(1);
                    } else {
                        validateResult.setAction(3);
                    }
                } else {
                    validateResult.setAction(0);
                }
                data.postValue(validateResult);
            }

            @Override
            public void onFailure(Call<ValidateModel> call, Throwable t) {
                validateResult.setState(0);
                data.postValue(validateResult);
            }
        });
        return data;
    }

    /**
     * Sends email, password and scheme URL as a JSON object. Action 1 means the login succeeded
     * and the model is attached. Action 2 means a handled rejection with the model attached.
     * Action 0 covers every other response. A network failure yields state 0.
     */
    public static LiveData<LoginResult> login(final String email, final String password, final String schemeUrl) {
        MutableLiveData data = new MutableLiveData();
        final LoginResult loginResult = new LoginResult();
        final JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("password", password);
        body.addProperty("scheme_url", schemeUrl);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<LoginModel> callRetrofit = apiInterface.login(body);

        callRetrofit.enqueue(new Callback<LoginModel>() {
            @Override
            public void onResponse(Call<LoginModel> call, Response<LoginModel> response) {
                loginResult.setState(1);
                if (response.body() != null) {
                    // The Result flag decides between accepted and rejected; the HTTP status code
                    // is only consulted in the rejected branch.
                    if (isResponseOk(response.body().getResult())) {
                        loginResult.setAction(1);
                        loginResult.setLoginModel(response.body());
                    } else {
                        // A rejection becomes action 2 only when the HTTP status is 200 and the
                        // body carries a non-null message. For example, a 200 response with
                        // success false and a message gives action 2, while the same response with
                        // a null message gives action 0. The model is kept in the action 2 case so
                        // observers can read that message.
                        if (response.code() == 200 && response.body() != null && response.body().getResult() != null && response.body().getResult().getMessage() != null) {
                            loginResult.setAction(2);
                            loginResult.setLoginModel(response.body());
                        } else {
                            loginResult.setAction(0);
                        }
                    }
                } else {
                    loginResult.setAction(0);
                }
                data.postValue(loginResult);
            }

            @Override
            public void onFailure(Call<LoginModel> call, Throwable t) {
                loginResult.setState(0);
                data.postValue(loginResult);
            }
        });
        return data;
    }

    /**
     * Registers a device key for a user under the bearer token. Any non-null body counts as
     * success, without consulting a Result flag. A missing body yields an error that carries
     * Retrofit's HTTP reason phrase.
     */
    public static LiveData<Resource<ApplianceResponse>> appliance(final String userId, final String deviceKey, final String token) {

        MutableLiveData<Resource<ApplianceResponse>> data = new MutableLiveData<>();
        String bearerToken = "Bearer " + token;

        // The loading value is posted before the request is enqueued. Because LiveData dispatches
        // posted values on the main thread and only the latest pending one is delivered, a very
        // fast response can replace loading before any observer sees it.
        data.postValue(Resource.loading(null));

        final ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        ApplianceSendModel applianceSendModel = new ApplianceSendModel();
        applianceSendModel.userId = userId;
        applianceSendModel.deviceKey = deviceKey;
        final Call<ApplianceResponse> call = apiInterface.appliance(bearerToken, applianceSendModel);

        call.enqueue(new Callback<ApplianceResponse>() {
            @Override
            public void onResponse(Call<ApplianceResponse> call, Response<ApplianceResponse> response) {
                if (response.body() != null) {
                    data.postValue(Resource.success(response.body()));
                } else {
                    data.postValue(Resource.error(response.message(), null));
                }
            }

            @Override
            public void onFailure(Call<ApplianceResponse> call, Throwable t) {
                // A network failure is reported with a fixed literal message rather than a string
                // resource, and with no data.
                data.postValue(Resource.error("Sem conex\u00e3o", null));
            }
        });

        return data;
    }

    /**
     * Sends the user's email or CNPJ, as given, under the key data. Action 1 carries the server's
     * message. Action 2 marks a rejection and stores no message. Action 0 means no body arrived.
     */
    public static LiveData<RecoverPasswordResult> recoverPassword(final String emailOrCnpj, final String schemeUrl) {
        MutableLiveData data = new MutableLiveData();
        final RecoverPasswordResult recoverPasswordResult = new RecoverPasswordResult();
        final JsonObject body = new JsonObject();
        body.addProperty("data", emailOrCnpj);
        body.addProperty("scheme_url", schemeUrl);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ResultModel> callRetrofit = apiInterface.recoverPassword(body);

        callRetrofit.enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                recoverPasswordResult.setState(1);
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        recoverPasswordResult.setAction(1);
                        // The message is copied only on success, so observers of action 2 have no
                        // server text to show.
                        recoverPasswordResult.setMessage(response.body().getResult().getMessage());
                    } else {
                        recoverPasswordResult.setAction(2);
                    }
                } else {
                    recoverPasswordResult.setAction(0);
                }
                data.postValue(recoverPasswordResult);
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                recoverPasswordResult.setState(0);
                data.postValue(recoverPasswordResult);
            }
        });
        return data;
    }

    /**
     * Builds the registration JSON from the model. The same password fills both password and
     * password_confirmation, so any check that the user typed the password twice must happen
     * before this call.
     */
    public static LiveData<RegisterResult> registerUser(final UserRegistrationModel userRegistrationModel) {
        MutableLiveData data = new MutableLiveData();
        final RegisterResult registerResult = new RegisterResult();
        final JsonObject body = new JsonObject();
        body.addProperty("tax_document", userRegistrationModel.getCnpj());
        body.addProperty("email", userRegistrationModel.getEmail());
        body.addProperty("password", userRegistrationModel.getPassword());
        body.addProperty("password_confirmation", userRegistrationModel.getPassword());
        body.addProperty("name", userRegistrationModel.getName());
        body.addProperty("phone", userRegistrationModel.getPhoneNumber());
        body.addProperty("scheme_url", userRegistrationModel.getSchemeUrl());

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The second argument to registerUser is passed as null for every registration made
        // through this method.
        final Call<RegisterModel> callRetrofit = apiInterface.registerUser(body, null);

        callRetrofit.enqueue(new Callback<RegisterModel>() {
            @Override
            public void onResponse(Call<RegisterModel> call, Response<RegisterModel> response) {
                registerResult.setState(1);
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        registerResult.setAction(1);
                        // On success the whole register model is attached so observers can read
                        // the server's response. Rejections (action 2) and missing bodies (action
                        // 0) attach nothing.
                        registerResult.setRegisterModel(response.body());
                    } else {
                        registerResult.setAction(2);
                    }
                } else {
                    registerResult.setAction(0);
                }
                data.postValue(registerResult);
            }

            @Override
            public void onFailure(Call<RegisterModel> call, Throwable t) {
                registerResult.setState(0);
                data.postValue(registerResult);
            }
        });
        return data;
    }

    /**
     * Updates email, name and phone for the given user ID under the bearer token. The ID is passed
     * as a separate argument to updateProfile and is not part of the JSON body. Action codes
     * follow the same 1, 2 and 0 pattern as registerUser.
     */
    public static LiveData<UpdateProfileResult> updateProfile(final String token, final String userId, final String email, final String name, final String phoneNumber) {
        MutableLiveData data = new MutableLiveData();
        final UpdateProfileResult updateProfileResult = new UpdateProfileResult();
        String bearerToken = "Bearer " + token;
        final JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("name", name);
        body.addProperty("phone", phoneNumber);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<UpdateProfileModel> callRetrofit = apiInterface.updateProfile(bearerToken, userId, body);

        callRetrofit.enqueue(new Callback<UpdateProfileModel>() {
            @Override
            public void onResponse(Call<UpdateProfileModel> call, Response<UpdateProfileModel> response) {
                updateProfileResult.setState(1);
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        updateProfileResult.setAction(1);
                        updateProfileResult.setUpdateProfileModel(response.body());
                    } else {
                        updateProfileResult.setAction(2);
                    }
                } else {
                    updateProfileResult.setAction(0);
                }
                data.postValue(updateProfileResult);
            }

            @Override
            public void onFailure(Call<UpdateProfileModel> call, Throwable t) {
                updateProfileResult.setState(0);
                data.postValue(updateProfileResult);
            }
        });
        return data;
    }

    /**
     * Sends the free-text message under the JSON key body. On success, action 1 carries the
     * server's reply message. Action 2 marks a rejection without a message, and action 0 means no
     * body arrived.
     */
    public static LiveData<ContactResult> contactForm(final String token, final String message) {
        MutableLiveData data = new MutableLiveData();
        final ContactResult contactResult = new ContactResult();
        String bearerToken = "Bearer " + token;
        final JsonObject body = new JsonObject();
        body.addProperty("body", message);

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ContactModel> callRetrofit = apiInterface.contactForm(bearerToken, body);

        callRetrofit.enqueue(new Callback<ContactModel>() {
            @Override
            public void onResponse(Call<ContactModel> call, Response<ContactModel> response) {
                contactResult.setState(1);
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        contactResult.setAction(1);
                        contactResult.setMessage(response.body().getResult().getMessage());
                    } else {
                        contactResult.setAction(2);
                    }
                } else {
                    contactResult.setAction(0);
                }
                data.postValue(contactResult);
            }

            @Override
            public void onFailure(Call<ContactModel> call, Throwable t) {
                contactResult.setState(0);
                data.postValue(contactResult);
            }
        });
        return data;
    }

    /**
     * True while no more than 1,800,000 ms have passed since storesCacheDate. For example, a
     * listing stored at 1,000,000 is still valid at 2,700,000 (elapsed 1,700,000) but stale at
     * 2,900,000 (elapsed 1,900,000). The double field keeps millisecond precision for current
     * epoch values.
     */
    private static boolean isValidCacheTime() {
        return !((System.currentTimeMillis() - storesCacheDate) > CACHE_VALIDATE_TIME);
    }

    /**
     * Clears both static caches and zeroes the timestamp. After this call, the next getStores
     * request goes to the network whatever its arguments, and an in-flight getCatalogFilter
     * response no longer reaches filterResultCache.
     */
    public static void invalidateCache() {
        storesResponseCache = null;
        filterResultCache = null;
        storesCacheDate = 0;
    }

    /**
     * Returns one page of stores. A cache hit posts success immediately, with no loading state and
     * no request. Otherwise it posts loading, fetches the page, and on success may refresh the
     * cache. Error messages come from the unknownError and internetError string resources of the
     * given context.
     */
    public static LiveData<Resource<StoresResponse>> getStores(final Context context, final String token, final String searchText, final String orderBy, final int currentPage, final int perPage, final boolean ignoreCache) {
        MutableLiveData<Resource<StoresResponse>> data = new MutableLiveData<>();
        final StoresResponse storesResponse = new StoresResponse();
        // A null token produces an empty header value instead of a bearer string, which lets
        // unauthenticated users browse stores.
        String tokenToSend = token == null ? "" : "Bearer " + token;
        // The cache serves only page 1 with no search text and a non-null orderBy equal to the
        // cached one, while the cache is fresh and ignoreCache is false. For example, two
        // consecutive page-1 calls with the same orderBy within thirty minutes hit the cache,
        // while a call with a different orderBy, page 2, or any search text misses it.
        if (storesResponseCache != null && currentPage == 1 && searchText == null && orderBy != null && orderBy.equals(storesResponseCache.getLastOrderBy()) && isValidCacheTime() && !ignoreCache) {
            // The hit is answered with a new StoresResponse holding the cached page numbers and
            // data. lastOrderBy is not set on this returned object, only on the cached one.
            storesResponse.setCurrentPage(storesResponseCache.getCurrentPage());
            storesResponse.setLastPage(storesResponseCache.getLastPage());
            storesResponse.setData(storesResponseCache.getData());
            data.postValue(Resource.success(storesResponse));
            return data;
        } else {
            // Every miss drops the cache, including requests for page 2 or a search. After
            // browsing further pages, the next page-1 request therefore goes to the network again.
            storesResponseCache = null;
        }
        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<StoresModel> call = apiInterface.getStores(tokenToSend, searchText, orderBy, currentPage, perPage);
        call.enqueue(new Callback<StoresModel>() {
            @Override
            public void onResponse(Call<StoresModel> call, Response<StoresModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        storesResponse.setLastPage(response.body().getResponse().getLastPage());
                        storesResponse.setCurrentPage(response.body().getResponse().getCurrentPage());
                        storesResponse.setData(response.body().getResponse().getData());
                        // The ordering is recorded on the response so that a later cache check can
                        // compare it with the requested orderBy.
                        storesResponse.setLastOrderBy(orderBy);
                        // Only unsearched page-one results are stored, with a fresh timestamp. The
                        // cached object is the same instance posted to observers below, so a
                        // change an observer makes to it also changes the cache.
                        if (currentPage == 1 && searchText == null) {
                            storesResponseCache = storesResponse;
                            storesCacheDate = System.currentTimeMillis();
                        }
                        data.postValue(Resource.success(storesResponse));
                    } else {
                        // A false Result flag and a missing body both map to the same generic
                        // resource string; the server's message is not passed on.
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<StoresModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));
            }
        });
        return data;
    }

    /**
     * Fetches a single store by ID. A null token sends an empty header. The store model is
     * returned only when the Result flag is true; otherwise a generic error is posted.
     */
    public static LiveData<Resource<StoreModel>> getStore(final Context context, final String token, final String storeId) {
        MutableLiveData<Resource<StoreModel>> data = new MutableLiveData<>();
        String tokenToSend = token == null ? "" : "Bearer " + token;
        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<StoreModel> call = apiInterface.getStore(tokenToSend, storeId);
        call.enqueue(new Callback<StoreModel>() {
            @Override
            public void onResponse(Call<StoreModel> call, Response<StoreModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<StoreModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));
            }
        });

        return data;
    }

    /**
     * Follows or unfollows the store identified by schemeUrl, depending on the flag. The loading
     * value uses setValue, which LiveData allows only on the main thread, so this method must be
     * called from there. On success, the customer's following value is posted as text through
     * String.valueOf.
     */
    public static LiveData<Resource<String>> follow(final Context context, final String token, final String schemeUrl, final boolean follow) {
        MutableLiveData<Resource<String>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;
        data.setValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<FollowModel> call = apiInterface.follow(tokenToSend, schemeUrl, follow);
        call.enqueue(new Callback<FollowModel>() {
            @Override
            public void onResponse(Call<FollowModel> call, Response<FollowModel> response) {
                if (response.body() != null) {
                    // The success flag is read from the body's getResponse object, not from
                    // getResult as in the other handlers.
                    if (isResponseOk(response.body().getResponse())) {
                        data.postValue(Resource.success(String.valueOf(response.body().getCustomer().getFollowing())));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<FollowModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));
            }
        });

        return data;
    }

    /**
     * Loads one catalog page for the store, passing the filter IDs, filter items, page and perPage
     * through unchanged. A null token sends an empty header, and the full CatalogModel is posted
     * on success.
     */
    public static LiveData<Resource<CatalogModel>> getCatalog(final Context context, final String token, final String schemeUrl, final String filterIds, final int page, final int perPage, final String filterItems) {
        MutableLiveData<Resource<CatalogModel>> data = new MutableLiveData<>();
        String tokenToSend = token == null ? "" : "Bearer " + token;
        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<CatalogModel> call = apiInterface.getCatalog(tokenToSend, schemeUrl, filterIds, page, perPage, filterItems);
        call.enqueue(new Callback<CatalogModel>() {
            @Override
            public void onResponse(Call<CatalogModel> call, Response<CatalogModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<CatalogModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));
            }
        });

        return data;
    }

    /**
     * Loads the catalog filter tree, recursively when the flag asks for it. Success requires a
     * true Result flag, a message other than the literal one checked below, and a non-empty
     * response list. Every outcome, errors included, posts the same catalogFilter instance as
     * data.
     */
    public static LiveData<Resource<CatalogFilterModel>> getCatalogFilter(final String token, final String schemeUrl, final String filterId, Boolean recursive) {
        MutableLiveData<Resource<CatalogFilterModel>> data = new MutableLiveData<>();
        // This model starts without a response. It is filled only on success, so error observers
        // receive an empty but non-null model.
        CatalogFilterModel catalogFilter = new CatalogFilterModel();

        String tokenToSend = token == null ? "" : "Bearer " + token;
        data.postValue(Resource.loading(null));

        // The static cache is reset to an empty model before the request, so between the call and
        // the answer it holds no filter data.
        filterResultCache = new CatalogFilterModel();
        // Uses the apiService helper, which builds the same ApiInterface the other methods create
        // inline.
        ApiInterface apiService = ApiUtil.apiService();
        final Call<CatalogFilterModel> call = apiService.getCatalogFilter(tokenToSend, schemeUrl, filterId, recursive);

        call.enqueue(new Callback<CatalogFilterModel>() {
            @Override
            public void onResponse(Call<CatalogFilterModel> call, Response<CatalogFilterModel> response) {
                if (response.body() != null) {
                    // The condition calls equals on the message and size on the response list, so
                    // a body whose flag is true must carry both. For example, a true flag with the
                    // literal no-list message, or with an empty list, falls to the error branch
                    // with the server's message.
                    if (isResponseOk(response.body().getResult()) && !response.body().getResult().getMessage().equals("Nenhuma lista encontrada") && response.body().getResponse().size() != 0) {
                        catalogFilter.setResponse(response.body().getResponse());
                        // invalidateCache may have dropped the cache while the request was out
                        if (filterResultCache != null) filterResultCache.setResponse(response.body().getResponse());
                        data.postValue(Resource.success(catalogFilter));
                    } else {
                        // This branch covers both a false flag and a true flag with the filtered
                        // message or an empty list. In each case the server's message is
                        // forwarded.
                        data.postValue(Resource.error(response.body().getResult().getMessage(), catalogFilter));
                    }
                } else {
                    // Here and in onFailure, fixed literal texts are used instead of the context
                    // string resources, since this method receives no Context.
                    data.postValue(Resource.error("Ocorreu um erro desconhecido", catalogFilter));
                }
            }

            @Override
            public void onFailure(Call<CatalogFilterModel> call, Throwable t) {
                data.postValue(Resource.error("Sem conex\u00e3o", catalogFilter));
            }
        });

        return data;
    }


    /**
     * Fetches one product of a given store. On success, the body's BrandSalesItem payload is
     * posted rather than the wrapper model.
     */
    public static LiveData<Resource<BrandSalesItem>> getProduct(final Context context, final String token, final String productId, final String storeId) {
        MutableLiveData<Resource<BrandSalesItem>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;
        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ProductModel> call = apiInterface.getProduct(tokenToSend, productId, storeId);
        call.enqueue(new Callback<ProductModel>() {
            @Override
            public void onResponse(Call<ProductModel> call, Response<ProductModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body().getResponse()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<ProductModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));
            }
        });

        return data;
    }

    /**
     * Turns the selected items into a quote request with notes, address ID and the chosen freight,
     * then posts it. On success, the full QuoteModel is posted. A server rejection posts the
     * server's message together with the body.
     */
    public static LiveData<Resource<QuoteModel>> postQuote(final Context context,
                                                           final String token,
                                                           final String schemeUrl,
                                                           final String quoteObs,
                                                           final ArrayList<BrandSalesItem> salesItems,
                                                           final String addressId,
                                                           final Freight freight) {
        MutableLiveData<Resource<QuoteModel>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;
        QuoteSendModel quoteSendModel = new QuoteSendModel();
        List<QuotesDetail> quotesDetails = new ArrayList<>();
        // One QuotesDetail is built for each item, in list order. An empty list sends a quote with
        // no details.
        for (BrandSalesItem brandSalesItem : salesItems) {
            QuotesDetail quotesDetail = new QuotesDetail();
            // Only the first pack of each item is read, here and for the quantity. Each item must
            // therefore have at least one pack, or get(0) throws before any request is made.
            quotesDetail.setItens(brandSalesItem.getPacks().get(0).getItens());
            quotesDetail.setProductId(brandSalesItem.getId());

            // Itens com ptype 1 ou 2 enviam qtde "0"
            if (!"1".equals(brandSalesItem.getPtype()) && !"2".equals(brandSalesItem.getPtype()))
            {
                quotesDetail.setQtde(String.valueOf(brandSalesItem.getPacks().get(0).getQty()));
            } else {
                quotesDetail.setQtde("0");
            }

            quotesDetails.add(quotesDetail);
        }
        // All fields are set before the request is built; the freight object is sent exactly as it
        // was passed in.
        quoteSendModel.setSchemeUrl(schemeUrl);
        quoteSendModel.setObs(quoteObs);
        quoteSendModel.setAddress_id(addressId);
        quoteSendModel.setDatafrete(freight);
        quoteSendModel.setQuotesDetails(quotesDetails);

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<QuoteModel> call = apiInterface.postQuote(tokenToSend, quoteSendModel);
        call.enqueue(new Callback<QuoteModel>() {

            @Override
            public void onResponse(Call<QuoteModel> call, Response<QuoteModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body()));
                    } else {
                        // Unlike most handlers, a rejection keeps the server's message and the
                        // body, so observers can show why the quote was refused.
                        data.postValue(Resource.error(response.body().getResult().getMessage(), response.body()));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<QuoteModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));
            }
        });

        return data;
    }

    /**
     * Loads a user profile for the seller ID within the store. The fourth argument is always the
     * literal "seller". On success, the user object from the body is posted.
     */
    public static LiveData<Resource<UserResponse>> sellerInfo(final Context context,
                                                              final String token,
                                                              final String sellerId,
                                                              final String storeId) {
        MutableLiveData<Resource<UserResponse>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ResponseUsers> call = apiInterface.sellerInfo(tokenToSend, sellerId, storeId, "seller");
        call.enqueue(new Callback<ResponseUsers>() {
            @Override
            public void onResponse(Call<ResponseUsers> call, Response<ResponseUsers> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body().getUser()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<ResponseUsers> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));
            }
        });
        return data;
    }

    /**
     * Lists sellers page by page, with optional search text. perPage and currentPage go to
     * getSellers in that order, and the response payload is posted on success.
     */
    public static LiveData<Resource<SellerResponse>> getSellers(final Context context,
                                                                final String token,
                                                                final int perPage,
                                                                final int currentPage,
                                                                final String searchText) {
        MutableLiveData<Resource<SellerResponse>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ResponseSellers> call = apiInterface.getSellers(tokenToSend, perPage, currentPage, searchText);
        call.enqueue(new Callback<ResponseSellers>() {
            @Override
            public void onResponse(Call<ResponseSellers> call, Response<ResponseSellers> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body().getResponse()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<ResponseSellers> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));

            }
        });
        return data;
    }

    /**
     * Records a last-contact action on the quote with the given ID. On success, the whole
     * ResultModel is posted; a rejection gives a generic resource error.
     */
    public static LiveData<Resource<ResultModel>> updateLastContact(final Context context,
                                                                    final String token,
                                                                    final String quoteId) {
        MutableLiveData<Resource<ResultModel>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ResultModel> call = apiInterface.updateLastContact(tokenToSend, quoteId);
        call.enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));

            }
        });
        return data;
    }

    /**
     * Lists quotes with paging, search text, a company filter and a range, all forwarded without
     * change. On success, the BudgetResponse payload from the body is posted.
     */
    public static LiveData<Resource<BudgetResponse>> getQuotes(final Context context,
                                                               final String token,
                                                               final int perPage,
                                                               final int currentPage,
                                                               final String search,
                                                               final String companyIdFilter,
                                                               final String range) {
        MutableLiveData<Resource<BudgetResponse>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<BudgetModel> call = apiInterface.getQuotes(tokenToSend, perPage, currentPage, search, companyIdFilter, range);
        call.enqueue(new Callback<BudgetModel>() {
            @Override
            public void onResponse(Call<BudgetModel> call, Response<BudgetModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body().getResponse()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<BudgetModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));

            }
        });
        return data;
    }


    /**
     * Fetches the details of one quote by ID. On success, the BudgetDetailResponse payload from
     * the body is posted.
     */
    public static LiveData<Resource<BudgetDetailResponse>> getQuoteDetail(final Context context,
                                                                          final String token,
                                                                          final String quoteId
    ) {
        MutableLiveData<Resource<BudgetDetailResponse>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<BudgetDetailModel> call = apiInterface.getQuoteDetail(tokenToSend, quoteId);
        call.enqueue(new Callback<BudgetDetailModel>() {
            @Override
            public void onResponse(Call<BudgetDetailModel> call, Response<BudgetDetailModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body().getResponse()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<BudgetDetailModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));

            }
        });
        return data;
    }

    /**
     * Loads app configuration for the given app ID. Any non-null body counts as success, with no
     * Result flag check.
     */
    public static LiveData<Resource<ConfigResponse>> getConfigs(final Context context, final String token, final String schemeAppId) {
        MutableLiveData<Resource<ConfigResponse>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The bearer string is built above in every case, but a null token is replaced here with
        // an empty header value.
        final Call<ConfigResponse> call = apiInterface.getConfigs(token == null ? "" : tokenToSend, schemeAppId);
        call.enqueue(new Callback<ConfigResponse>() {
            @Override
            public void onResponse(Call<ConfigResponse> call, Response<ConfigResponse> response) {
                if (response.body() != null) {
                    data.postValue(Resource.success(response.body()));
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<ConfigResponse> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));

            }
        });
        return data;
    }

    /**
     * Loads the company's saved addresses. On success, the address list from the body is posted.
     */
    public static LiveData<Resource<List<Address>>> getCompanyAddress(final Context context, final String token) {
        MutableLiveData<Resource<List<Address>>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<AddressesModel> call = apiInterface.getCompanyAddress(tokenToSend);
        call.enqueue(new Callback<AddressesModel>() {
            @Override
            public void onResponse(Call<AddressesModel> call, Response<AddressesModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body().getResponse()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<AddressesModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));

            }
        });
        return data;
    }

    /**
     * Looks up an address by postal code. A rejection posts the server's message together with the
     * body, so observers can show why the code was refused.
     */
    public static LiveData<Resource<AddressByZipCodeModel>> getAddressByZipCode(final Context context, final String token, final String zipCode) {
        MutableLiveData<Resource<AddressByZipCodeModel>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<AddressByZipCodeModel> call = apiInterface.getAddressByZipCode(tokenToSend, zipCode);
        call.enqueue(new Callback<AddressByZipCodeModel>() {
            @Override
            public void onResponse(Call<AddressByZipCodeModel> call, Response<AddressByZipCodeModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body()));
                    } else {
                        data.postValue(Resource.error(response.body().getResult().getMessage(), response.body()));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<AddressByZipCodeModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));

            }
        });
        return data;
    }

    /**
     * Creates an address. The error messages are diagnostic text rather than resource strings: the
     * request line, the address serialized by Gson, and then either the serialized response body
     * or the failure's exception message.
     */
    public static LiveData<Resource<Address>> sendAddress(final Context context, final String token, final Address address) {
        Gson gson = new Gson();
        MutableLiveData<Resource<Address>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<AddressModel> call = apiInterface.sendAddress(tokenToSend, address);
        call.enqueue(new Callback<AddressModel>() {
            @Override
            public void onResponse(Call<AddressModel> call, Response<AddressModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        // On success only the created Address from the body is posted, not the
                        // wrapper model.
                        data.postValue(Resource.success(response.body().getResponse()));
                    } else {
                        data.postValue(Resource.error("Request ---> " + call.request() + " <--> " + gson.toJson(address) + " ---- Response ---> " + gson.toJson(response.body()), null));
                    }
                } else {
                    // This branch runs when the body is null, so the text after Response is Gson's
                    // rendering of a null value.
                    data.postValue(Resource.error("Request ---> " + call.request() + " <--> " + gson.toJson(address) + " ---- Response ---> " + gson.toJson(response.body()), null));
                }
            }

            @Override
            public void onFailure(Call<AddressModel> call, Throwable t) {
                data.postValue(Resource.error("Request ---> " + call.request() + " <--> " + gson.toJson(address) + " ---- Erro ---> " + t.getMessage(), null));
            }
        });
        return data;
    }

    /**
     * Updates an existing address. The ID read from the address is passed separately from the
     * address itself, so the address must be non-null and carry its ID. Error texts follow the
     * diagnostic pattern of sendAddress.
     */
    public static LiveData<Resource<Address>> updateAddress(final Context context, final String token, final Address address) {
        Gson gson = new Gson();
        MutableLiveData<Resource<Address>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<AddressModel> call = apiInterface.updateAddress(tokenToSend, address.getId(), address);
        call.enqueue(new Callback<AddressModel>() {
            @Override
            public void onResponse(Call<AddressModel> call, Response<AddressModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body().getResponse()));
                    } else {
                        data.postValue(Resource.error("Request ---> " + call.request() + " <--> " + gson.toJson(address) + " ---- Response ---> " + gson.toJson(response.body()), null));
                    }
                } else {
                    // The missing-body text omits the serialized address and appends the null body
                    // through string concatenation, which renders it as null.
                    data.postValue(Resource.error("Request ---> " + call.request() + " ---- Response ---> " + response.body(), null));
                }
            }

            @Override
            public void onFailure(Call<AddressModel> call, Throwable t) {
                data.postValue(Resource.error("Request ---> " + call.request() + " <--> " + gson.toJson(address) + " ---- Erro ---> " + t.getMessage(), null));
            }
        });
        return data;
    }

    /**
     * Deletes the address with the given ID. On success, the ResultModel is posted; any rejection
     * or missing body gives a generic resource error.
     */
    public static LiveData<Resource<ResultModel>> deleteAddress(final Context context, final String token, final String addressId) {
        MutableLiveData<Resource<ResultModel>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<ResultModel> call = apiInterface.deleteAddress(tokenToSend, addressId);
        call.enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body()));
                    } else {
                        data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));

            }
        });
        return data;
    }

    /**
     * Asks for freight options for the store and the shipment described in freightSendModel. On
     * success, the option list from the body is posted. Errors carry the request line, the
     * serialized freightSendModel, and the response or exception text, as in sendAddress.
     */
    public static LiveData<Resource<List<Freight>>> getFreight(final Context context, final String token, final String schemeUrl, final FreightSendModel freightSendModel) {
        Gson gson = new Gson();
        MutableLiveData<Resource<List<Freight>>> data = new MutableLiveData<>();
        String tokenToSend = "Bearer " + token;

        data.postValue(Resource.loading(null));
        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<FreightModel> call = apiInterface.getFreight(tokenToSend, schemeUrl, freightSendModel);
        call.enqueue(new Callback<FreightModel>() {
            @Override
            public void onResponse(Call<FreightModel> call, Response<FreightModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body().getResponse()));
                    } else {
                        data.postValue(Resource.error("Request ---> " + call.request() + " <--> " + gson.toJson(freightSendModel) + " ---- Response ---> " + gson.toJson(response.body()), null));
                    }
                } else {
                    data.postValue(Resource.error("Request ---> " + call.request() + " <--> " + gson.toJson(freightSendModel) + " ---- Response ---> " + gson.toJson(response.body()), null));
                }
            }

            @Override
            public void onFailure(Call<FreightModel> call, Throwable t) {
                data.postValue(Resource.error("Request ---> " + call.request() + " <--> " + gson.toJson(freightSendModel) + " ---- Erro ---> " + t.getMessage(), null));
            }
        });
        return data;
    }

    /**
     * Loads the store's online catalogue. A null token sends an empty header. A rejection keeps
     * the server's message and the body, while a missing body or a network failure uses the
     * resource strings.
     */
    public static LiveData<Resource<CatalogueOnlineModel>> getCatalogueOnline(final Context context, final String token, final String schemeUrl) {
        MutableLiveData<Resource<CatalogueOnlineModel>> data = new MutableLiveData<>();
        String tokenToSend = token == null ? "" : "Bearer " + token;

        data.postValue(Resource.loading(null));

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        final Call<CatalogueOnlineModel> call = apiInterface.getCatalogueOnline(tokenToSend, schemeUrl);
        call.enqueue(new Callback<CatalogueOnlineModel>() {
            @Override
            public void onResponse(Call<CatalogueOnlineModel> call, Response<CatalogueOnlineModel> response) {
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        data.postValue(Resource.success(response.body()));
                    } else {
                        data.postValue(Resource.error(response.body().getResult().getMessage(), response.body()));
                    }
                } else {
                    data.postValue(Resource.error(context.getString(R.string.unknownError), null));
                }
            }

            @Override
            public void onFailure(Call<CatalogueOnlineModel> call, Throwable t) {
                data.postValue(Resource.error(context.getString(R.string.internetError), null));
            }
        });
        return data;
    }

    /**
     * Requests an email change using the given model. The result reuses RecoverPasswordResult with
     * the same codes as recoverPassword: action 1 with the server's message, action 2 on
     * rejection, action 0 when no body arrived, and state 0 on network failure.
     */
    public static LiveData<RecoverPasswordResult> sendChangeEmail(final Context context, final SendChangeEmail sendChangeEmail) {
        MutableLiveData data = new MutableLiveData();
        final RecoverPasswordResult recoverPasswordResult = new RecoverPasswordResult();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        // The model is passed to sendChangeEmail as is; unlike recoverPassword, no scheme URL is
        // added here.
        final Call<ResultModel> callRetrofit = apiInterface.sendChangeEmail(sendChangeEmail);

        callRetrofit.enqueue(new Callback<ResultModel>() {
            @Override
            public void onResponse(Call<ResultModel> call, Response<ResultModel> response) {
                recoverPasswordResult.setState(1);
                if (response.body() != null) {
                    if (isResponseOk(response.body().getResult())) {
                        recoverPasswordResult.setAction(1);
                        recoverPasswordResult.setMessage(response.body().getResult().getMessage());
                    } else {
                        recoverPasswordResult.setAction(2);
                    }
                } else {
                    recoverPasswordResult.setAction(0);
                }
                data.postValue(recoverPasswordResult);
            }

            @Override
            public void onFailure(Call<ResultModel> call, Throwable t) {
                recoverPasswordResult.setState(0);
                data.postValue(recoverPasswordResult);
            }
        });
        return data;
    }

    /**
     * Builds a fresh ApiInterface from the shared client on each call. Only getCatalogFilter uses
     * this helper; the other request methods repeat the same expression inline.
     */
    private static ApiInterface apiService() {
        return ApiClient.getClient().create(ApiInterface.class);
    }
}
