/*
 * Plays the game's part end to end. It sets an order price and a pay callback, opens the pay
 * question screen and prints its dialog's button labels. It then starts the loopback verify server
 * in a child JVM and signs in with a one-tap token through YiDunQuickVerifyRequest. The reply
 * comes back as a Message to a main-looper Handler and is printed as a login or a failure.
 */
package com.weldatra.paysdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.http.RequestParams;
import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.activity.MCHPayQuestionActivity;
import com.weldatra.paysdk.bean.MCPayModel;
import com.weldatra.paysdk.entity.UserLogin;
import com.weldatra.paysdk.http.ydquick.YiDunQuickVerifyRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The game's part, under Robolectric as the game's host: run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySdkExample {

    @Test
    public void run() throws Exception {
        ApiCallback.order().setGoodsPriceYuan("12.00");
        MCPayModel.Instance().setPck(code -> System.out.println("pay callback: " + code));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MCHPayQuestionActivity.class);
        MCHPayQuestionActivity activity = Robolectric.buildActivity(MCHPayQuestionActivity.class, intent).setup().get();
        View dialog = ((DialogFragment) activity.getFragmentManager().getFragments().get(0)).getView();
        for (int id : new int[]{R.id.btn_saoma_pay_question, R.id.btn_mch_pay_question, R.id.btn_mch_back_question}) {
            System.out.println("pay dialog button: " + ((TextView) dialog.findViewById(id)).getText());
        }

        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // Passing 0 makes the server pick a free port, which it prints as the last word of its
        // first output line.
        Process server = new ProcessBuilder(java, "stubs/server/VerifyServer.java", "0").redirectErrorStream(true).start();
        try {
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            System.out.println(line);
            // E.g. "VerifyServer listening on port 41234" gives "41234".
            String port = line.substring(line.lastIndexOf(' ') + 1);
            Message[] reply = new Message[1];
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // Copied, since the looper recycles msg once handleMessage returns.
                    reply[0] = Message.obtain(msg);
                }
            };
            RequestParams params = new RequestParams();
            params.addBodyParameter("token", "one-tap-token-from-the-phone");
            new YiDunQuickVerifyRequest(handler).post("http://127.0.0.1:" + port + "/verify", params);
            // Robolectric runs main-looper posts only when the looper is idled, so this polls
            // every 20 ms and idles it, giving up after 10 seconds.
            for (long end = System.currentTimeMillis() + 10000; reply[0] == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // what 1 means a UserLogin in obj; otherwise obj holds a failure text, or reply[0] is
            // still null after the time-out.
            if (reply[0] != null && reply[0].what == 1) {
                UserLogin login = (UserLogin) reply[0].obj;
                System.out.println("login: user id " + login.getAccountUserId() + ", account " + login.getUserName());
            } else {
                System.out.println("login failed: " + (reply[0] == null ? "no reply" : reply[0].obj));
            }
        } finally {
            // The child JVM would keep serving, so it is ended even when the request throws.
            server.destroy();
        }
    }
}
