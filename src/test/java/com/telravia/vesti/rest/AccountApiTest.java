/*
 * Drives the account calls of ApiUtil, waiting on each result with await and comparing its action,
 * state, message or Resource status. The first test relies on its own order. Registering midway
 * changes the answers of the same validation calls. Login data saved to Preferences supplies the
 * token and user id that the later calls use. The second test covers answers without a 2xx status,
 * then sets ApiStandIn offline and checks how each result type reports no connection.
 */
package com.telravia.vesti.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.telravia.vesti.apistub.ApiStandIn;
import com.telravia.vesti.login.UserRegistrationModel;
import com.telravia.vesti.rest.models.Resource;
import com.telravia.vesti.rest.models.aac.LoginResult;
import com.telravia.vesti.rest.models.aac.RecoverPasswordResult;
import com.telravia.vesti.rest.models.aac.UpdateProfileResult;
import com.telravia.vesti.rest.models.aac.ValidateResult;
import com.telravia.vesti.rest.models.api.ApplianceResponse;
import com.telravia.vesti.rest.models.api.SendChangeEmail;
import com.telravia.vesti.rest.models.api.StoreModel;
import com.telravia.vesti.util.Preferences;
import com.telravia.vesti.util.Utils;

import org.junit.Test;

public class AccountApiTest extends ApiTestSupport {

    @Test
    public void registerLoginAndAccountCalls() throws Exception {
        // Before registration both validations answer action 3, and after it they answer 1, for
        // the document given with and without punctuation.
        assertEquals(3, await(ApiUtil.validateEmail("nova@loja.com.br")).getAction());
        assertEquals(3, await(ApiUtil.validateDocument("45.723.174/0001-10")).getAction());
        UserRegistrationModel m = new UserRegistrationModel("45.723.174/0001-10", "nova@loja.com.br", "s3nha", "Bia", "11955554444", BRAND);
        assertEquals(1, await(ApiUtil.registerUser(m)).getAction());
        assertEquals(1, await(ApiUtil.validateEmail("nova@loja.com.br")).getAction());
        assertEquals(1, await(ApiUtil.validateDocument("45723174000110")).getAction());
        // Registering the same model a second time answers action 2.
        assertEquals(2, await(ApiUtil.registerUser(m)).getAction());

        // A wrong password answers action 2 and carries the message in the login model's result.
        LoginResult wrong = await(ApiUtil.login("nova@loja.com.br", "errada", BRAND));
        assertEquals(2, wrong.getAction());
        assertEquals("E-mail ou senha inválidos", wrong.getLoginModel().getResult().getMessage());
        LoginResult login = await(ApiUtil.login("nova@loja.com.br", "s3nha", BRAND));
        assertEquals(1, login.getAction());
        // Preferences gets its context before the login data is saved. getCnpj then returns digits
        // only, although the registration used the punctuated document.
        Preferences.setSharePreference(ctx);
        Utils.saveUserLoginPreferences(login.getLoginModel().getUser(), login.getLoginModel().getToken());
        assertEquals("45723174000110", Preferences.getCnpj());
        String token = Preferences.getToken();
        String userId = Preferences.getUserId();

        assertEquals(1, await(ApiUtil.updateProfile(token, userId, "nova@loja.com.br", "Bia Lima", "11955553333")).getAction());
        // Keeping the account's own email answers action 1, while changing it to EMAIL answers 2.
        assertEquals(2, await(ApiUtil.updateProfile(token, userId, EMAIL, "Bia Lima", "11955553333")).getAction());
        assertEquals("Mensagem enviada. Retornaremos em breve", await(ApiUtil.contactForm(token, "Olá")).getMessage());
        assertEquals(Resource.Status.SUCCESS, await(ApiUtil.appliance(userId, "device-1", token)).status);

        // Recovery by document answers 1 with a message naming the registered email. The
        // unregistered email on the next line answers 2.
        RecoverPasswordResult recover = await(ApiUtil.recoverPassword("45723174000110", BRAND));
        assertEquals(1, recover.getAction());
        assertEquals("Enviamos as instruções para nova@loja.com.br", recover.getMessage());
        assertEquals(2, await(ApiUtil.recoverPassword("ninguem@loja.com.br", BRAND)).getAction());
        assertEquals(1, await(ApiUtil.sendChangeEmail(ctx, new SendChangeEmail("45723174000110", "bia@loja.com.br", BRAND))).getAction());
        assertEquals(2, await(ApiUtil.sendChangeEmail(ctx, new SendChangeEmail("00000000000000", "x@loja.com.br", BRAND))).getAction());
    }

    @Test
    public void non2xxAnswerAndNoConnection() throws Exception {
        // a wrong token gets HTTP 401 with no body
        UpdateProfileResult profile = await(ApiUtil.updateProfile("wrong", "10", EMAIL, "Ana", "11999990000"));
        assertEquals(1, profile.getState());
        assertEquals(0, profile.getAction());
        Resource<ApplianceResponse> appliance = await(ApiUtil.appliance("10", "device-1", "wrong"));
        assertEquals(Resource.Status.ERROR, appliance.status);
        assertEquals("Unauthorized", appliance.message);

        // While offline, validation gives state 0 with no message, login gives state 0, and
        // appliance reports "Sem conexão". getStore reports the internetError string with no data.
        // The finally block switches back online, because the shared instance outlives this test.
        ApiStandIn.shared().setOffline(true);
        try {
            ValidateResult v = await(ApiUtil.validateEmail(EMAIL));
            assertEquals(0, v.getState());
            assertNull(v.getMessage());
            assertEquals(0, await(ApiUtil.login(EMAIL, PASSWORD, BRAND)).getState());
            assertEquals("Sem conexão", await(ApiUtil.appliance("10", "device-1", "x")).message);
            Resource<StoreModel> store = await(ApiUtil.getStore(ctx, null, "1"));
            assertEquals(ctx.getString(com.telravia.vesti.R.string.internetError), store.message);
            assertNull(store.data);
        } finally {
            ApiStandIn.shared().setOffline(false);
        }
    }
}
