/*
 * Start-up screen that fires a token check, then routes straight to the main or login screen and
 * closes itself. checkToken only enqueues the request, so routing uses UserHelper.isLogin() as it
 * stands before any reply. A later reply records a token time: the current time if the server
 * returned a user, otherwise null. Failures are ignored.
 */
package rainbow.wind.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import rainbow.wind.R;
import rainbow.wind.Rainbow;
import rainbow.wind.repo.RespWrapper;
import rainbow.wind.repo.req.CheckTokenBody;
import rainbow.wind.repo.resp.User;
import rainbow.wind.ui.login.LoginActivity;
import rainbow.wind.utils.LogHelper;
import rainbow.wind.utils.UserHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        checkToken();

        if (UserHelper.isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        LogHelper.d("regId == " + JPushInterface.getRegistrationID(this));
        // finish() drops the splash from the back stack, so pressing back on the next screen does
        // not return here.
        finish();
    }

    private void checkToken() {
        CheckTokenBody reqBody = new CheckTokenBody();
        // Without a stored token, the body is sent with no token set.
        if (UserHelper.getUser()!=null && !TextUtils.isEmpty(UserHelper.getUser().getAccessToken())) {
            reqBody.setAccessToken(UserHelper.getUser().getAccessToken());
        }
        Rainbow.getApiService().checkTokenWithoutLife(reqBody).enqueue(new Callback<RespWrapper<User>>() {
            @Override
            public void onResponse(Call<RespWrapper<User>> call, Response<RespWrapper<User>> response) {
                if (response == null) return;
                RespWrapper<User> respWrapper = response.body();
                if (respWrapper == null) return;
                User user = respWrapper.getT();
                UserHelper.saveTokenTime(user == null ? null : System.currentTimeMillis());
            }

            @Override
            public void onFailure(Call<RespWrapper<User>> call, Throwable t) {

            }
        });


    }
}
