package org.cocos2dx.javascript.FCM;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.f.c;
import com.google.android.gms.f.h;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.a_2;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.cocos2dx.javascript.AppActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /** Firebase推送消息 **/
    public  void getFirebaseInstanceId() {
        FirebaseInstanceId.a().d().a(
                new c<a_2>() {
                    /**
                     * 推送配置
                     */
                    @Override
                    public void onComplete(@NonNull h<a_2> task) {
                        if (!task.b()) {
                            Log.w("TAG", "///// FCM getId failed: ", task.e());
                            return;
                        }
                        String newToken = task.d().a();
                        Log.w("TAG", "///// FCM token: " + newToken);
                        if (newToken != null) {
                            AppActivity.pushClientid = newToken;
                        }

                    }
                });
    }

}
