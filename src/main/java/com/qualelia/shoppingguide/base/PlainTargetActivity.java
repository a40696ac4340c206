package com.qualelia.shoppingguide.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dataoke.shoppingguide.app552419.R;

// A screen that other pages open and that shows only its title (its manifest label)
public class PlainTargetActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain_target);
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
    }
}
