/*
 * Handles a tapped push notification. onMessage parses the JSON in the intent's body extra, reads
 * its custom field into a MessageBean, and then routes the bean. If neither SplashActivity nor
 * HomeActivity is the base of a recent task, it starts SplashActivity with the bean as an extra.
 * Otherwise it posts the bean on the default EventBus. The activity finishes only after a
 * successful parse and route.
 */
package com.selnerex.panda;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.tellefen.home.view.HomeActivity;
import com.tellefen.home.view.SplashActivity;
import com.tellefen.model.user.MessageBean;
import com.google.gson.Gson;
import com.selnerex.config.tool.LogUtils;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PushActivity extends UmengNotifyClickActivity {
    private static String TAG = PushActivity.class.getName();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        try {
            JSONObject bodyJson = new JSONObject(body);
            UMessage msg = new UMessage(bodyJson);

            MessageBean messageBean = new Gson().fromJson(msg.custom, MessageBean.class);

            LogUtils.logd("PushActivity", msg.custom);

            // Both checks must fail before the app is relaunched through the splash screen; a task
            // rooted at either activity is enough for the bean to go out as an event instead.
            if (!isExistMainActivity(SplashActivity.class) && !isExistMainActivity(HomeActivity.class)) {
                Intent intent1 = new Intent(PushActivity.this, SplashActivity.class);
                intent1.putExtra("messageBean", messageBean);
                startActivity(intent1);
            } else {
                EventBus.getDefault().post(messageBean);
            }

            finish();

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    @TargetApi(29)
    private boolean isExistMainActivity(final Class<?> activity) {
        boolean isExist = false;
        // The activity must first resolve through the package manager; if it does not, the method
        // returns false without examining any tasks.
        Intent intent = new Intent(PushActivity.this, activity);
        ComponentName cmpName = intent.resolveActivity(getPackageManager());
        if (cmpName != null) { // 说明系统中存在这个activity
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            //以获得当前所有运行的task(任务)
            List<ActivityManager.RunningTaskInfo> taskInfoList = am.getRunningTasks(10);
            ActivityManager.RunningTaskInfo taskInfo = taskInfoList.get(0);
            int size = taskInfoList.get(0).numActivities;
            // A match means the activity is the root of one of at most 10 recent tasks. An
            // activity sitting above the root of a task is not counted.
            for (ActivityManager.RunningTaskInfo taskInfo1 : taskInfoList) {
                //找到task(任务)的栈底activity
                if (taskInfo1.baseActivity.equals(cmpName)) {
                    //说明activity已在栈中存在
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;
    }
}
