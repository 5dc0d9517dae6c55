/*
 * Shows the contract layout; a tap on the sign button sends the sign request through
 * MyCourseApiFactory, whose answer arrives on the main thread so the toasts and finish can run
 * there. A "success" msg toasts, posts RefreshContractsEvent on the default EventBus and closes
 * the screen. Any other msg, or an error, only toasts and leaves the screen open for another try.
 * The request is kept so onDestroy can dispose it.
 */
package com.client.ytkorean.netschool.ui.Contracts;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.client.ytkorean.netschool.R;
import com.client.ytkorean.netschool.event.RefreshContractsEvent;
import com.client.ytkorean.netschool.ui.my.MyCourseApiFactory;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * The course contract: the student reads it and signs. Once signed, the net school reads the
 * contract state again (RefreshContractsEvent) and this screen closes.
 */
public class ContractsActivity extends FragmentActivity {
    private Disposable request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contracts);
        findViewById(R.id.bt_sign).setOnClickListener(v -> {
            request = MyCourseApiFactory.signContract().subscribe(bean -> {
                if ("success".equals(bean.getMsg())) {
                    Toast.makeText(this, R.string.contracts_sign_success, Toast.LENGTH_SHORT).show();
                    // Posted before finish, so listeners start reading the contract state again as
                    // this screen closes.
                    EventBus.getDefault().post(new RefreshContractsEvent());
                    finish();
                } else {
                    // Shows the server's msg as it came.
                    Toast.makeText(this, bean.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }, throwable -> Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show());
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when the button was never tapped.
        if (request != null) {
            request.dispose();
        }
    }
}
