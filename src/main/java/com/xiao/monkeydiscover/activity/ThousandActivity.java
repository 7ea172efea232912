/*
 * Tips screen with a title, a back control and two text views. Tapping back finishes the activity,
 * and tapping the copy text view passes the invite text view's current text to
 * AppUtils.copyToBorad.
 */
package com.xiao.monkeydiscover.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.g;
import com.xiao.monkeydiscover.R;
import com.xiao.monkeydiscover.jobs.AppUtils;

public class ThousandActivity extends Activity implements View.OnClickListener{
    private TextView copyView;
    private TextView inviteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.thounsand);
        initViews();
    }

    private void initViews() {
        TextView title = (TextView) findViewById(R.id.tv_title);
        title.setText("怎样赚更多的钱");
        LinearLayout backImg = (LinearLayout) findViewById(R.id.ll_back);
        backImg.setOnClickListener(this);
        backImg.setVisibility(View.VISIBLE);
        copyView = (TextView) findViewById(R.id.tv_copyContent);
        copyView.setOnClickListener(this);
        inviteView = (TextView) findViewById(R.id.tv_inviteContent);
        inviteView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.ll_back){
            finish();
        }else if(view.getId() == R.id.tv_copyContent){
            // The text comes from inviteView, not from the tapped copyView. inviteView also has
            // this activity as its click listener, but neither branch matches its id.
            AppUtils.copyToBorad(this, inviteView.getText().toString());
        }
    }

    /**
     * Both lifecycle hooks pass this activity to g after the superclass call.
     */
    @Override
    public void onResume(){
        super.onResume();
        g.onResume(this);
    }

    @Override
    public void onPause(){
        super.onPause();
        g.onPause(this);
    }
}
