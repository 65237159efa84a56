/*
 * Exercises the mine page of MainActivity and the screens its menu rows open, for a taxi driver
 * signed in before each test. mine() finds the MineFragment among the activity's fragments. tap()
 * clears that fragment's click throttle, clicks a row and idles the main looper, and Ui.opened
 * then pulls the started intent. Robolectric records a started activity but does not launch it, so
 * each target screen is built from that very intent. Its server-fetched content is then awaited
 * with waitUntil. Account switching is checked with the stored duty flag set.
 */
package com.bravevel.driver.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravevel.driver.R;
import com.bravevel.driver.ServerTestBase;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.mine.MineFragment;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationActivity;
import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.bravevel.driver.module.task.TaskDetailActivity;
import com.bravevel.driver.module.task.TaskListActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine menu of the main screen and the screens it opens: evaluations, assessment, tasks. */
public class MineTest extends ServerTestBase {

    private MainActivity main;

    /**
     * Runs before every test, so each test begins on a fresh MainActivity with the taxi driver
     * logged in.
     */
    @Before
    public void signIn() {
        loginAs(TAXI_DRIVER);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Fragment mine() {
        // Scans the fragments currently added to the activity. It throws an AssertionError rather
        // than returning null when none is a MineFragment, so a missing page fails loudly.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f;
            }
        }
        throw new AssertionError("no mine page");
    }

    /** A tap on the menu. */
    private void tap(int id) {
        // Clearing the throttle before each tap lets several rows be tapped in quick succession
        // within one test.
        Ui.unhurried(mine());
        mine().getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }


    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void menuShowsDriverAndOpensItsScreens() {
        TextView name = mine().getView().findViewById(R.id.tv_driver_name);
        waitUntil(() -> "张建国".equals(name.getText().toString()));
        assertEquals("白色•大众 朗逸", ((TextView) mine().getView().findViewById(R.id.tv_car_type)).getText().toString());
        tap(R.id.rl_assess_statistical);
        assertNotNull(Ui.opened(main, AssessmentStatisticalActivity.class));
        tap(R.id.rl_task_center);
        assertNotNull(Ui.opened(main, TaskListActivity.class));
        tap(R.id.rl_passengers_evaluation);
        waitUntil(() -> Ui.opened(main, EvaluationActivity.class) != null);
        // on duty the account can't be switched
        Hawk.put("isOnDuty", true);
        try {
            tap(R.id.rl_switch_taxi_account);
            assertEquals("请先收车再切换账号", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
        } finally {
            Hawk.put("isOnDuty", false);
        }
    }

    @Test
    public void evaluationsOfPassengers() {
        tap(R.id.rl_passengers_evaluation);
        Intent[] intent = new Intent[1];
        // The intent is captured inside the condition because Ui.opened consumes what it returns;
        // a second call after the wait would find nothing. The one-element array lets the lambda
        // store it.
        waitUntil(() -> (intent[0] = Ui.opened(main, EvaluationActivity.class)) != null);
        // Built from the captured intent so the screen gets whatever extras the mine page put into
        // it.
        EvaluationActivity a = Robolectric.buildActivity(EvaluationActivity.class, intent[0]).setup().get();
        assertEquals("1", text(a, R.id.tv_score5));
        assertEquals("1", text(a, R.id.tv_score4));
        assertEquals("4.5", text(a, R.id.tv_cumulative_score));
        ViewGroup comments = a.findViewById(R.id.ll_comments);
        assertEquals("师傅很准时，车很干净", ((TextView) comments.getChildAt(0)).getText().toString());
    }

    @Test
    public void assessmentOfToday() {
        tap(R.id.rl_assess_statistical);
        AssessmentStatisticalActivity a = Robolectric.buildActivity(AssessmentStatisticalActivity.class,
                Ui.opened(main, AssessmentStatisticalActivity.class)).setup().get();
        ViewGroup items = a.findViewById(R.id.ll_items);
        // Waits until all 13 rows have been added before reading the last one, at index 12.
        waitUntil(() -> items.getChildCount() == 13);
        View last = items.getChildAt(12);
        assertEquals("绩效评分", ((TextView) last.findViewById(R.id.tv_label)).getText().toString());
        // Only the date's shape is checked (four digits, then two, then two, joined by dashes),
        // not a particular value.
        assertTrue(text(a, R.id.tv_date).matches("\\d{4}-\\d{2}-\\d{2}"));
    }

    @Test
    public void taskListToDetail() {
        tap(R.id.rl_task_center);
        TaskListActivity list = Robolectric.buildActivity(TaskListActivity.class, Ui.opened(main, TaskListActivity.class)).setup().get();
        ViewGroup rows = list.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() == 2);
        assertEquals("完成3单奖励", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.layout_item).performClick();
        // The list activity itself started the detail, so its own shadow is asked, not
        // MainActivity's.
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("task-1", detail.getStringExtra("TASK_UUID"));
        TaskDetailActivity a = Robolectric.buildActivity(TaskDetailActivity.class, detail).setup().get();
        waitUntil(() -> "完成3单奖励".equals(text(a, R.id.tv_name)));
        assertEquals("完成3笔订单\n服务分不低于90", text(a, R.id.tv_require));
        assertEquals("奖励20元", text(a, R.id.tv_award));
    }
}
