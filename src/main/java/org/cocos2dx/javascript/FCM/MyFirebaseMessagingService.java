/*
 * Requests the device's Firebase instance ID token asynchronously and, when the request succeeds
 * with a non-null token, stores it in the shared static AppActivity.pushClientid field.
 */
package org.cocos2dx.javascript.FCM;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.FirebaseMessagingService;

import org.cocos2dx.javascript.AppActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /** Firebase推送消息 **/
    public  void getFirebaseInstanceId() {
        // The call returns at once and the listener runs later, so pushClientid keeps its old
        // value until the task completes.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(
                new OnCompleteListener<InstanceIdResult>() {
                    /**
                     * 推送配置
                     */
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // On failure only the exception is logged and any earlier pushClientid
                        // value is kept.
                        if (!task.isSuccessful()) {
                            Log.w("TAG", "///// FCM getId failed: ", task.getException());
                            return;
                        }
                        String newToken = task.getResult().getToken();
                        Log.w("TAG", "///// FCM token: " + newToken);
                        // A null token is not written, so an earlier token is not replaced by
                        // null.
                        if (newToken != null) {
                            AppActivity.pushClientid = newToken;
                        }

                    }
                });
    }

}
