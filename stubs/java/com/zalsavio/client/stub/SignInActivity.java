/*
 * Stand-in for the sign-in service, which the app does not include: a plain screen that
 * signs a user in with a phone number against the backend. The backend hands out a token, which
 * every later request carries, and the user's detail, which becomes Constants.User and, as the app's
 * own sign-in would, goes out as a LoginSuccessEvent for the screens that show the account.
 * BaseApplication.checkLogin opens it when nobody is signed in.
 */
package com.zalsavio.client.stub;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.client.ytkorean.library_base.base.BaseApplication;
import com.client.ytkorean.library_base.net.ApiClient;
import com.zalsavio.client.event.LoginSuccessEvent;
import com.zalsavio.client.module.user.UserDetailBean;
import com.zalsavio.client.net.HttpUrl;
import com.zalsavio.client.utils.RxSchedulers;
import com.zalsavio.client.utils.SharedPreferenceUtil;
import com.zalsavio.client.utils.UserInfoUtils;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SignInActivity extends Activity {
    private final CompositeDisposable disposables = new CompositeDisposable();
    public EditText phone;
    public Button signIn;

    interface SignInService {
        @POST("api/user/login")
        Observable<SignInResult> login(@Query("phone") String phone);
    }

    static class SignInResult {
        String msg;
        Data data;

        static class Data {
            String token;
            UserDetailBean.DataBean user;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(48, 96, 48, 48);
        TextView title = new TextView(this);
        title.setText("登录");
        title.setTextSize(22);
        root.addView(title);
        phone = new EditText(this);
        phone.setHint("手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        root.addView(phone, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        signIn = new Button(this);
        signIn.setText("登录");
        signIn.setOnClickListener(v -> signIn(phone.getText().toString().trim()));
        root.addView(signIn, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void signIn(String number) {
        disposables.add(ApiClient.getRetrofit(HttpUrl.BaseURL.BASE_URL).create(SignInService.class)
                .login(number)
                .compose(RxSchedulers.ioMain())
                .subscribe(result -> {
                    if (!"success".equals(result.msg)) {
                        Toast.makeText(this, result.msg, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    BaseApplication.token = result.data.token;
                    SharedPreferenceUtil.put(this, "token", result.data.token);
                    UserDetailBean.DataBean u = result.data.user;
                    UserInfoUtils.saveUserInfos(this, u, u.getNickName(), u.getIcon(), u.getUid(), u.getSex(), u.getCreateTime(),
                            u.getIsMembers(), u.getIsOldMembers(), u.getEndTime(), u.getLikeNum(), u.getWorksCnt());
                    UserDetailBean detail = new UserDetailBean();
                    detail.setData(u);
                    EventBus.getDefault().post(new LoginSuccessEvent(detail));
                    finish();
                }, throwable -> Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }
}
