/*
 * Collects the app's screen navigation in static methods that each build an Intent, or call a
 * screen's own start helper, with the given Context. Order screens receive the order id and the
 * OrderVO as extras keyed ORDER_UUID and ORDER_VO. openOrderByStatus reads an order's status
 * fields to choose which of these screens to open. openOrderPopup first calls bringAppToFront,
 * which checks through ActivityManager whether the app's process is in the foreground and, if it
 * is not, moves the app's task forward before the popup starts. The class holds no state, and
 * openOrderSetting casts its Context to Activity, so it needs one.
 */
package com.bravevel.driver.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.bravevel.driver.data.entity.ISRealTimeOrderEntity;
import com.bravevel.driver.module.account.modify.PwdModifyActivity;
import com.bravevel.driver.module.immediate.ImmediateActivity;
import com.bravevel.driver.module.login.LoginActivity;
import com.bravevel.driver.module.main.MainActivity;
import com.bravevel.driver.module.main.mine.evaluation.EvaluationActivity;
import com.bravevel.driver.module.main.mine.help.HelpCenterActivity;
import com.bravevel.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.bravevel.driver.module.main.mine.help.problem.ProblemActivity;
import com.bravevel.driver.module.main.mine.message.MessageActivity;
import com.bravevel.driver.module.main.mine.setting.SettingActivity;
import com.bravevel.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.bravevel.driver.module.main.mine.wallet.MyWalletActivity;
import com.bravevel.driver.module.main.mine.wallet.bill.BillActivity;
import com.bravevel.driver.module.main.mine.wallet.oldwallet.OldWalletActivity;
import com.bravevel.driver.module.main.mine.wallet.rules.RulesActivity;
import com.bravevel.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import com.bravevel.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import com.bravevel.driver.module.mainpool.minepool.couple.CoupleBackActivity;
import com.bravevel.driver.module.mainpool.minepool.couple.history.CoupleHistoryActivity;
import com.bravevel.driver.module.mainpool.routecode.RouteCodeActivity;
import com.bravevel.driver.module.mainpool.walletpool.WalletPoolActivity;
import com.bravevel.driver.module.mainpool.walletpool.cash.DrawdActivity;
import com.bravevel.driver.module.order.begin.OrderBeginActivity;
import com.bravevel.driver.module.order.detail.OrderDetailActivity;
import com.bravevel.driver.module.order.detailpass.DetailPassActivity;
import com.bravevel.driver.module.order.listpool.ListPoolActvitiy;
import com.bravevel.driver.module.order.ongoing.OrderOngoingActivity;
import com.bravevel.driver.module.order.popup.OrderPopupActivity;
import com.bravevel.driver.module.order.price.PriceCheckActivity;
import com.bravevel.driver.module.order.price.PriceInputActivity;
import com.bravevel.driver.module.order.setting.OrderSettingActivity;
import com.bravevel.driver.module.vo.FaqVO;
import com.bravevel.driver.module.vo.OrderVO;

import java.util.List;

/**
 * 类描述：应用层页面路由类
 * 统一管理跳转逻辑
 */
public class Navigate {

    public static void openLogin(Context context){
        Intent loginIntent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets this start from a non-Activity context. CLEAR_TOP removes screens stacked
        // above an existing login screen in that task, and SINGLE_TOP reuses that instance if it
        // is already on top instead of creating another.
        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(loginIntent);
    }

    public static void openMain(Context context){
        Intent mainIntent = new Intent(context, MainActivity.class);
        context.startActivity(mainIntent);
    }

    public static void openOrderPopup(Context context,String orderUuid,OrderVO orderVO){
        Log.v("","openOrderPopup Navigate ---------- dealwithNewOrder orderUuid="+orderUuid);
        // This runs even when orderUuid is empty, so a background app is raised even though no
        // popup follows.
        bringAppToFront(context);
        // A null or empty id skips the popup, because TextUtils.isEmpty treats both cases the
        // same.
        if (!TextUtils.isEmpty(orderUuid)) {
            OrderPopupActivity.actionStart(context,orderUuid,orderVO);
        }
    }

    public static void openOrderBegin(Context context, String orderUuid, OrderVO orderVO){
        // The extras use the ORDER_UUID and ORDER_VO keys shared with the other order screens
        // here. OrderVO travels whole as a Parcelable or Serializable extra.
        Intent intent = new Intent(context,OrderBeginActivity.class);
        intent.putExtra("ORDER_UUID",orderUuid);
        intent.putExtra("ORDER_VO",orderVO);
        context.startActivity(intent);
    }

    public static void openOrderDetail(Context context, String orderUuid, OrderVO orderVO){
        Intent intent = new Intent(context,OrderDetailActivity.class);
        intent.putExtra("ORDER_UUID",orderUuid);
        intent.putExtra("ORDER_VO",orderVO);
        context.startActivity(intent);
    }

    public static void openDetailPass(Context context,String orderUuid,String finishTime){

        // Both values are handed to DetailPassActivity.start, and no Intent is built here.
        DetailPassActivity.start(context,orderUuid,finishTime);

    }
    /**
     * 打开核价界面
     * @param context
     * @param orderUuid
     */
    public static void openPriceCheck(Context context,  String orderUuid){
        // Only the order id is passed here, unlike openPriceByCalculation, which also passes the
        // OrderVO through PriceCheckActivity.actionStart.
        Intent intent = new Intent(context, PriceCheckActivity.class);
        intent.putExtra("ORDER_UUID",orderUuid);
        context.startActivity(intent);
    }

    public static void openOrderOngoing(Context context, String orderUuid, OrderVO orderVO){
        // This behaves like openOrderOngoingWithReport with the REPORT flag set to false.
        openOrderOngoingWithReport(context,orderUuid,orderVO,false);
    }
    public static void openOrderOngoingWithReport(Context context, String orderUuid, OrderVO orderVO, boolean isFromReport){
        Intent intent = new Intent(context,OrderOngoingActivity.class);
        intent.putExtra("ORDER_UUID",orderUuid);
        intent.putExtra("ORDER_VO",orderVO);
        // REPORT is a boolean extra. It is false when the screen is reached through
        // openOrderOngoing or openOrderWithTempPrice.
        intent.putExtra("REPORT",isFromReport);
        context.startActivity(intent);
    }
    /**
     * 打开接单设置界面
     * @param context
     */
    public static void openOrderSetting(Context context){
        // overridePendingTransition(0, 0) right after starting the screen removes its open
        // animation. The cast throws ClassCastException if context is not an Activity.
        context.startActivity(new Intent(context, OrderSettingActivity.class));
        ((Activity)context).overridePendingTransition(0,0);
    }

    /**
     * 打开到钱包
     * @param context
     */
    public static void openWallet(Context context){
        // This is an alias for openMyWallet, and both open MyWalletActivity. openOldWallet opens a
        // separate screen.
        openMyWallet(context);
    }

    /**
     * 旧的钱包
     * @param context
     */
    public static void openOldWallet(Context context){
        context.startActivity(new Intent(context, OldWalletActivity.class));
    }


    /**
     * 打开我的钱包页面
     * @param context
     */
    public static void openMyWallet(Context context){
        context.startActivity(new Intent(context, MyWalletActivity.class));
    }

    /**
     * 我的钱包页面提现入口，跳到提现界面
     * @param context
     */
    public static void openWithdrawal(Context context){
        context.startActivity(new Intent(context, WithdrawalActivity.class));
    }
    /**
     * 我的钱包页面账单
     * @param context
     */
    public static void openBill(Context context){
        context.startActivity(new Intent(context, BillActivity.class));
    }

    /**
     * 从我的钱包内打开提现记录
     * @param context
     */
    public static void openWithdrawalRecord(Context context){
        context.startActivity(new Intent(context, WithdrawaleRecordActivity.class));
    }

    /**
     * 从钱包打开规则说明
     * @param context
     */
    public static void openRules(Context context){
        context.startActivity(new Intent(context, RulesActivity.class));
    }

    /**
     * 打开司机评价
     * @param context
     */
    public static void openEvaluation(Context context){
        context.startActivity(new Intent(context, EvaluationActivity.class));
    }

    /**
     * 打开考核统计
     * @param context
     */
    public static void openAssessmentStatistical(Context context){
        context.startActivity(new Intent(context, AssessmentStatisticalActivity.class));
    }
    /**
     * 打开设置
     * @param context
     * @param status
     */
    public static void openSetting(Context context,int status){
        // status is passed on unchanged to SettingActivity.start.
        SettingActivity.start(context,status);
    }

    /**
     * 打开返程
     * @param context
     */
    public static void openCoupleBack(Context context){
        CoupleBackActivity.actionStart(context);
    }
    /**
     * 打开返程历史
     * @param context
     */
    public static void openCoupleHistory(Context context){
        CoupleHistoryActivity.start(context);
    }

    /**
     * 打开帮助中心
     * @param context
     */
    public static void openHelpCenter(Context context,int status){
        // status is passed on unchanged to HelpCenterActivity.start.
        HelpCenterActivity.start(context,status);
    }

    /**
     * 打开消息列表
     * @param context
     */
    public static void openMessage(Context context){
        context.startActivity(new Intent(context, MessageActivity.class));
    }

    /**
     * 打开密码修改界面
     * @param context
     */
    public static void openPwdModify(Context context){
        context.startActivity(new Intent(context, PwdModifyActivity.class));
    }

    /**
     * 打开意见反馈
     * @param context
     */
    public static void openFeedback(Context context){
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    /**
     * 打开提现详情
     * @param context
     * @param cashUuid
     */
    public static void openWithdrawDetails(Context context,String cashUuid){
        Intent intent = new Intent(context, WithdrawDetailsActivity.class);
        // The extra key here is cashUuid, in camel case, unlike the upper-case order keys.
        intent.putExtra ( "cashUuid", cashUuid );
        context.startActivity(intent);
    }
    public static void openProblem(Context context,FaqVO faqVO){
        Intent intent = new Intent(context, ProblemActivity.class);
        // The FaqVO goes in whole under the key faq, so it must be Parcelable or Serializable for
        // this putExtra overload.
        intent.putExtra ( "faq", faqVO );
        context.startActivity(intent);
    }

    /**
     * 打开钱包
     * @param context
     */
    public static void openWalletPool(Context context){
        WalletPoolActivity.start(context);
    }

    /**
     * 提款
     * @param context
     */
    public static void openDrawd(Context context){
        DrawdActivity.start(context);
    }

    /**
     * 打开路线码页面
     * @param context
     */
    public static void openRouteCode(Context context){
        RouteCodeActivity.start(context);
    }
    /**
     * 打开拼客列表
     * @param context
     */
    public static void openListPool(Context context, int status){
        // status is passed on unchanged to ListPoolActvitiy.actionStart.
        ListPoolActvitiy.actionStart(context,status);
    }
    /**
     * 选择跳转界面
     * @param context
     * @param orderVO
     */
    public static void openOrderByStatus(Context context,OrderVO orderVO){
        // orderVO must not be null, because its fields are read directly. Only mainStatus 20
        // reaches the status switch, and any other mainStatus opens the detail screen.
        if(orderVO.mainStatus==20){
            // For example, subStatus 20100 opens the begin screen, 20500 goes through
            // openPriceByCalculation, and any other value, such as 20300, falls to the default
            // branch.
            switch (orderVO.subStatus){
                case 20100:
                    Navigate.openOrderBegin(context,orderVO.uuid,orderVO);
                    break;
                case 20500:
                    Navigate.openPriceByCalculation(context,orderVO);
                    break;
                default:
                    // typeTime 3 opens ImmediateActivity with an entity copied from the order, and
                    // any other typeTime opens the ongoing screen.
                    if (orderVO.typeTime==3){
                        ISRealTimeOrderEntity isRealTimeOrderEntity=new ISRealTimeOrderEntity();
                        isRealTimeOrderEntity.setBusiUuid(orderVO.busiUuid);
                        isRealTimeOrderEntity.setVehLvUuid(orderVO.vehLvUuid);
                        // orderStatus is always 20 here, since only that mainStatus reaches this
                        // branch.
                        isRealTimeOrderEntity.setOrderStatus(orderVO.mainStatus);
                        isRealTimeOrderEntity.setOrderUuid(orderVO.uuid);
                        ImmediateActivity.start(context,isRealTimeOrderEntity);
                    }else {
                        Navigate.openOrderOngoing(context, orderVO.uuid, orderVO);
                    }
                    break;
            }
        }else {
            Navigate.openOrderDetail(context,orderVO.uuid,orderVO);
        }
    }

    /**
     * 根据是否需要计算价格，打开核价或输入价格界面
     * @param context
     * @param orderVO
     */
    public static void openPriceByCalculation(Context context,OrderVO orderVO){
        // isNeedCalculate decides the screen: true opens price check and false opens price input.
        // Both receive the id and the whole OrderVO.
        if(orderVO.isNeedCalculate()){
            PriceCheckActivity.actionStart(context,orderVO.uuid,orderVO);
        }else {
            PriceInputActivity.start(context,orderVO.uuid,orderVO);
        }
    }

    /**
     * 继续服务（orderVO已带临时价格，行程中从该价格继续计价），回到行程中界面
     * @param context
     * @param orderUuid
     * @param orderVO
     */
    public static void openOrderWithTempPrice(Context context, String orderUuid, OrderVO orderVO){
        // No price is passed separately. Whatever the OrderVO carries reaches the ongoing screen,
        // with REPORT false.
        openOrderOngoing(context,orderUuid,orderVO);
    }

    /**
     * 从后台拉出页面
     * @param context
     * @return 应用处于后台时返回true
     */

    public static boolean bringAppToFront(Context context) {
        // The method scans running processes for one whose name equals the package name, which is
        // the app's default process name.
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        // getRunningAppProcesses answers null when it lists no process: not listed either.
        if (list == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
            if (appProcess.processName.equals( context.getPackageName())) {
                // Anything below full foreground importance, even a visible process, counts as
                // background here.
                if (appProcess.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    Log.i("", "dealwithNewOrder is Background" + appProcess.processName);
                    // The loop looks at up to five running tasks and raises the first whose top
                    // activity belongs to this package. moveTaskToFront needs the REORDER_TASKS
                    // permission.
                    List<ActivityManager.RunningTaskInfo> list2 = am.getRunningTasks(5);
                    for(int i=0; i<list2.size(); i++) {
                        if( context.getPackageName().equals(list2.get(i).topActivity.getPackageName())){
                            // MOVE_TASK_WITH_HOME places the home screen behind the raised task,
                            // so leaving the task returns to home.
                            am.moveTaskToFront(list2.get(i).id, ActivityManager.MOVE_TASK_WITH_HOME);
                            return true;
                        }
                    }
                    // This returns true even when no task of this package was found, because the
                    // result reports background state and not whether a task moved.
                    return true;
                } else {
                    Log.i("", "dealwithNewOrder is front"+ appProcess.processName);
                }
                // The loop stops at the first matching process, and a foreground app falls through
                // to return false.
                break;
            }
        }
        // This is also reached when no process name matches, which counts as not in the
        // background.
        return false;
    }



}
