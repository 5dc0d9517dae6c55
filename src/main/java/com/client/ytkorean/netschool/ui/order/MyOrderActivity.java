/*
 * Shows the shared net-school title layout with a fixed title text and nothing else.
 */
package com.client.ytkorean.netschool.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.client.ytkorean.netschool.R;

/**
 * The student's orders: opened from the my-courses menu of paying students.
 * Nothing in the app tells more of this screen than that it is opened: it shows its title.
 */
public class MyOrderActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast below needs activity_net_school_title to contain a TextView with id tv_title,
        // or it throws on start.
        setContentView(R.layout.activity_net_school_title);
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
    }
}
