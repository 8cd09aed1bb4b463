/*
 * Checks the pay question screen. On start it must show a non-cancelable GamePayQuertionDialog and
 * dim its window to half alpha, going back to full once the dialog is gone. The pay and back
 * buttons close the screen, scan pay opens the help page just once, and the back key reports "-1"
 * to the game's pay callback. Each test starts from a fresh activity built after a 6.00 order
 * price is set.
 */
package com.weldatra.paysdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.weldatra.open.ApiCallback;
import com.weldatra.paysdk.R;
import com.weldatra.paysdk.bean.MCPayModel;
import com.weldatra.paysdk.dialog.pay.GamePayQuertionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MCHPayQuestionActivityTest {

    private MCHPayQuestionActivity activity;

    @Before
    public void startAsTheGame() {
        ApiCallback.order().setGoodsPriceYuan("6.00");
        activity = Robolectric.buildActivity(MCHPayQuestionActivity.class).setup().get();
    }

    private DialogFragment dialog() {
        return (DialogFragment) activity.getFragmentManager().getFragments().get(0);
    }

    @Test
    public void showsPayDialogAndDimsScreenWhileItsViewExists() {
        DialogFragment dialog = dialog();
        assertTrue(dialog instanceof GamePayQuertionDialog);
        assertTrue(dialog.getDialog().isShowing());
        assertFalse(dialog.isCancelable());
        assertEquals("扫码支付", ((android.widget.TextView) dialog.getView().findViewById(R.id.btn_saoma_pay_question)).getText());
        assertEquals(0.5f, activity.getWindow().getAttributes().alpha, 0f);

        dialog.dismiss();
        // The dismissal runs as a posted fragment transaction, so the main looper is idled before
        // the alpha is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, activity.getWindow().getAttributes().alpha, 0f);
        // A null FragmentManager is expected to make the builder return null.
        assertNull(new GamePayQuertionDialog.Builder().show(activity, null));
    }

    @Test
    public void restoredDialogStillWorksAfterRotation() {
        // recreate destroys and rebuilds the activity as on a rotation, so the dialog used below
        // is the one the FragmentManager restored.
        activity = Robolectric.buildActivity(MCHPayQuestionActivity.class).setup().recreate().get();

        dialog().getView().findViewById(R.id.btn_mch_pay_question).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payAndBackButtonsCloseTheScreen() {
        dialog().getView().findViewById(R.id.btn_mch_pay_question).performClick();
        assertTrue(activity.isFinishing());

        activity = Robolectric.buildActivity(MCHPayQuestionActivity.class).setup().get();
        dialog().getView().findViewById(R.id.btn_mch_back_question).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scanPayOpensHelpPageOnceAndClosesTheScreen() {
        dialog().getView().findViewById(R.id.btn_saoma_pay_question).performClick();
        // The second click comes at once, and the test expects it to start nothing more.
        dialog().getView().findViewById(R.id.btn_saoma_pay_question).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MCHWapPayQuestionActivity.class.getName(), started.getComponent().getClassName());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backKeyReportsFailureToTheGameAndCloses() {
        List<String> codes = new ArrayList<>();
        MCPayModel.Instance().setPck(codes::add);

        // Down and up are both sent, as the system would do for one press of the back key.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        // Exactly one report is expected: a second callback or any other code fails the test.
        assertEquals(List.of("-1"), codes);
        assertTrue(activity.isFinishing());
    }
}
