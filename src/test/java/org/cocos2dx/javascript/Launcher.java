package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches the app as Android does, then plays the script's side, calling the static
 * methods named in the file -Dcalls=FILE, one "Class.method arg ..." a line, as the engine's bridge
 * does.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    /** The manifest's Application is up already; its launcher activity is made, to be created, started and resumed. */
    public static ActivityController<? extends Activity> launcher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(activity, intent);
    }

    /** Launches the app and lets the SDKs answer. */
    public static Activity launch() throws Exception {
        Activity activity = launcher().setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The script lines that the engine was given to evaluate. */
    public static List<String> script() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Calls a static method of org.cocos2dx.javascript, private ones too, with String arguments. */
    public static Object call(String name, String... args) throws Exception {
        int dot = name.lastIndexOf('.');
        Class<?> target = Class.forName("org.cocos2dx.javascript." + name.substring(0, dot));
        for (Method method : target.getDeclaredMethods()) {
            if (method.getName().equals(name.substring(dot + 1)) && method.getParameterCount() == args.length) {
                method.setAccessible(true);
                Object result = method.invoke(null, (Object[]) args);
                idle();
                return result;
            }
        }
        throw new NoSuchMethodException(name + " with " + args.length + " arguments");
    }

    /** Whether a line that starts so was logged under the tag. */
    public static boolean logged(String tag, String start) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void start() throws Exception {
        launch();
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            String[] args = new String[words.length - 1];
            for (int i = 0; i < args.length; i++) {
                args[i] = words[i + 1].equals("\"\"") ? "" : words[i + 1];
            }
            try {
                System.out.println("call " + line.trim() + " -> " + call(words[0], args));
            } catch (Exception e) {
                System.out.println("call " + line.trim() + " failed: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
    }
}
