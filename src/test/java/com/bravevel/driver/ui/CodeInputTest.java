/*
 * Exercises two four-box code entries under Robolectric with a bare Activity as host: a CodeInput
 * set as the content view, and the boxes inside RandomImgDialog. Each test types one digit per box
 * with setText and checks where focus lands after every digit. It also checks that the completion
 * callback fires exactly once, with the joined code, only when the fourth box fills. Finally it
 * checks that deleting, emptying or clearing steps focus backward.
 */
package com.bravevel.driver.ui;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;

import com.bravevel.driver.R;
import com.bravevel.driver.dialog.RandomImgDialog;
import com.bravevel.driver.widget.code.CodeInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The four-box code entries: widget/code's CodeInput (SMS code screen) and VerifyCodeEditText in the image-code
 * dialog RandomImgDialog (sign-up, bank card).
 */
@RunWith(RobolectricTestRunner.class)
public class CodeInputTest {

    @Test
    public void codeInputMovesFocusAndReportsTheFullCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code with no attribute set, and set as the content view so the boxes are
        // attached and can actually take focus.
        CodeInput input = new CodeInput(activity, null);
        activity.setContentView(input);
        List<String> completed = new ArrayList<>();
        // The listener reads getCode when it is called, so the list records the code as it stood
        // at the moment the fourth box filled.
        input.setCodeInputListener(() -> completed.add(input.getCode()));
        EditText[] boxes = {input.findViewById(R.id.et0), input.findViewById(R.id.et1),
                input.findViewById(R.id.et2), input.findViewById(R.id.et3)};

        // Focus is placed on the first box by hand, because each step below checks the advance
        // with hasFocus on the next box.
        boxes[0].requestFocus();
        for (int i = 0; i < 3; i++) {
            boxes[i].setText(String.valueOf(i + 1));
            assertTrue(boxes[i + 1].hasFocus());
        }
        // Three filled boxes are not enough: completion waits for all four.
        assertTrue(completed.isEmpty());
        boxes[3].setText("4");
        assertEquals("[1234]", completed.toString());

        boxes[3].setText("");            // emptying a box steps back
        assertTrue(boxes[2].hasFocus());
        // Still one entry: emptying the last box moves focus back but does not report completion
        // again.
        assertEquals(1, completed.size());
        input.clearCode();
        assertEquals("", input.getCode());
        assertTrue(boxes[0].hasFocus());
    }

    @Test
    public void imageCodeDialogCollectsDeletesAndClears() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> codes = new ArrayList<>();
        // The dialog's other constructor arguments are empty strings and null; codes::add is the
        // completion callback, so codes and the "retry" marker land in one list in the order they
        // happen.
        RandomImgDialog dialog = new RandomImgDialog(activity, "", "", null, codes::add);
        dialog.setRetryListener(() -> codes.add("retry"));
        EditText[] boxes = {dialog.findViewById(R.id.et_code_1), dialog.findViewById(R.id.et_code_2),
                dialog.findViewById(R.id.et_code_3), dialog.findViewById(R.id.et_code_4)};

        boxes[0].setText("7");
        boxes[1].setText("3");
        assertTrue(boxes[2].hasFocus());
        // delete in the empty third box clears the second and goes back to it
        boxes[2].dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("", boxes[1].getText().toString());
        assertTrue(boxes[1].hasFocus());

        boxes[1].setText("5");
        boxes[2].setText("0");
        // Still nothing reported: the second box was retyped and the third filled, but the fourth
        // is empty.
        assertTrue(codes.isEmpty());
        boxes[3].setText("9");
        assertEquals("[7509]", codes.toString());

        // a new image clears what was typed
        dialog.findViewById(R.id.tv_random_retry).performClick();
        // The retry listener fires after the earlier completed code, so the list keeps both, in
        // that order.
        assertEquals("[7509, retry]", codes.toString());
        for (EditText box : boxes) {
            assertEquals("", box.getText().toString());
        }
        // After the clear, focus returns to the first box, ready for the new image's code.
        assertTrue(boxes[0].hasFocus());
    }
}
