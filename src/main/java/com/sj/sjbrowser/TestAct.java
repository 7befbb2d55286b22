/*
 * Test screen that places an AgentWeb view with the default progress indicator inside the layout's
 * ll container and loads one fixed page as soon as it is created.
 */
package com.sj.sjbrowser;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;

public class TestAct extends AppCompatActivity {
    private AgentWeb agentWeb;
    /**
     * Fixed page that onCreate loads; to show something else, change this value.
     */
    String url = "http://mini.eastday.com/mobile/190312121022841.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);
        // The web view fills ll and loads url straight away.
        agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .useDefaultIndicator()// 使用默认进度条
                .createAgentWeb()
                .ready()
                .go(url);


    }
}
