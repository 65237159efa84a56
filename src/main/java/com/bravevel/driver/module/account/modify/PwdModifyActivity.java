package com.bravevel.driver.module.account.modify;

import com.bravevel.driver.module.account.newpwd.InnerOldPwdActivity;

/**
 * 修改密码（Navigate.openPwdModify）：与设置页进入的修改密码是同一流程，先验证原密码
 */
public class PwdModifyActivity extends InnerOldPwdActivity {
}
